/*
 * Shows the engine fuel rate on a dial, polled over OBD-II with the request "015E". Each onResume
 * executes a new FuelRateTask. Its background loop sends the request, waits, reads the cleaned
 * reply and, when "415E" is present, turns the next two bytes into a rate through showFuelRate and
 * calFUEL_RATE before publishing it. On the main thread onProgressUpdate moves the needle and adds
 * the value to arrayList, which feeds the min, average and max labels. onPause, onStop and
 * onDestroy cancel the running task; arrayList stays on the fragment, so its statistics span every
 * resume.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.glomadrian.velocimeterlibrary.VelocimeterView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;

public class GaugeEngineFuelRate extends Fragment {

    private VelocimeterView velocimeterFuelRate;
    boolean thoiGian = true;
    /**
     * Built up front so stopTask can cancel before any onResume; starTask swaps in a new instance
     * because an executed AsyncTask cannot be run again.
     */
    FuelRateTask fuelRateTask = new FuelRateTask();

    /**
     * All fuel-rate values received since the fragment was created; only onProgressUpdate and its
     * helpers touch it, on the main thread.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();
    private TextView txtCalMin, txtCalAvg, txtCalMax;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gauge_engine_fuel_rate, null);

        velocimeterFuelRate = (VelocimeterView) view.findViewById(R.id.velocimeterFuelRate);
        txtCalMin = (TextView) view.findViewById(R.id.txtCalMaxMinAvgFuelRate);
        txtCalAvg = (TextView) view.findViewById(R.id.txtCalAvgFuelRate);
        txtCalMax = (TextView) view.findViewById(R.id.txtCalMaxFuelRate);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);

        return view;
    }

    private void starTask() {
        fuelRateTask = new FuelRateTask();
        fuelRateTask.execute();
    }

    private float showFuelRate(String strFuelRate) {
        float fuelRate = 0;
        if (strFuelRate.contains("415E")) {
            // Limit -1 keeps empty trailing pieces, and the contains() check guarantees a second
            // element: for "415E01F4" it is "01F4".
            String byteSplitSau415E = strFuelRate.split("415E", -1)[1];
            // This PID carries two data bytes, so four hex characters are required; a shorter tail
            // leaves the rate at 0, and that 0 is still published.
            if (byteSplitSau415E.length() >= 4) {
                String byteAof415E = byteSplitSau415E.substring(0, 4);
                fuelRate = calFUEL_RATE(byteAof415E);

            }
        }

        return fuelRate;
    }

    // Two data bytes AB: AB / 20 L/h, rounded to two decimals
    private float calFUEL_RATE(String byteABof415E) {
        // Example: "01F4" is 500, and 500 / 20 gives 25.00. The full range is 0 to 3276.75.
        int X = Integer.valueOf(byteABof415E, 16);
        // The float divisor keeps the fraction: 510 gives 25.5, where integer division would give
        // 25.
        float Y =  X/20f;
        // String.format follows the default locale, which may write a comma as the decimal mark;
        // replacing it lets Float.parseFloat read the text, so 25.5 becomes "25.50" and then 25.5.
        String YformatReplace = String.format("%.2f", Y).replace(",", ".");
        return Float.parseFloat(YformatReplace);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        starTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTask();
    }

    private void stopTask() {
        // Cancelling an already cancelled or finished task only returns false, so the calls from
        // several lifecycle methods can overlap.
        fuelRateTask.cancel(true);
    }

    private class FuelRateTask extends AsyncTask<Void, Float, Void> {
        /**
         * Mean of every value in arrayList; starts at 0 in each new task, then checkAvg recomputes
         * it over the full list.
         */
        double avg = 0;
        @Override
        protected Void doInBackground(Void... voids) {
            do {
                try {
                    ConnectActivity.sendCommand("015E");
                    SystemClock.sleep(300);
                    String strFuelRate = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    // Without "415E" in the reply nothing is published and the next pass repeats
                    // the request.
                    if (strFuelRate.contains("415E")) {
                        float fuelRate = showFuelRate(strFuelRate);
                        publishProgress(fuelRate);
                        SystemClock.sleep(10);
                    }
                    // cancel(true) cannot cut SystemClock.sleep short, so the loop stops here, or
                    // at the loop condition after a failed pass.
                    if (isCancelled()) {
                        return null;
                    }
                } catch (IOException | NumberFormatException e) {
                    e.printStackTrace();
                }
            } while (thoiGian && !isCancelled());

            return null;
        }

        @Override
        protected void onProgressUpdate(Float... fuelRate) {
            super.onProgressUpdate(fuelRate);
            // Only one value is published at a time, so the first element is the reading.
            float fuelRateNhan = fuelRate[0];
            velocimeterFuelRate.setValue(fuelRateNhan, true);

            arrayList.add((double)fuelRateNhan);
            checkMaxMin();
            checkAvg();

        }

        private void checkAvg() {
            double sum = 0 ;
            for ( double value : arrayList ) {
                sum +=value;
            }
            // onProgressUpdate always adds a value before calling this, so the size is at least 1.
            avg = sum/arrayList.size();
        }

        private void checkMaxMin() {
            if ( !arrayList.isEmpty() ) {
                double max =   Collections.max(arrayList);
                double min =   Collections.min(arrayList);
                // "%.0f" drops the decimals calFUEL_RATE kept, so 5.00 shows as "5".
                txtCalMin.setText(String.format("%.0f", min) + "\nMin");
                txtCalAvg.setText(String.format("%.0f", avg) + "\nAvg");
                txtCalMax.setText(String.format("%.0f", max) + "\nMax");
            }
        }
    }

}
