/*
 * Displays the fuel tank level as a percentage on a dial, read over OBD-II with the request
 * "012F". Each onResume starts a new FuelLevelTask. Its worker loop sends the request, reads the
 * cleaned reply, finds the byte after "412F" and converts it through showFuelLevel and calFLI. The
 * result is published to onProgressUpdate, which sets the needle on the main thread, appends to
 * arrayList and recomputes the min, average and max labels. onPause, onStop and onDestroy cancel
 * the task, and because arrayList is kept by the fragment, the figures accumulate across resumes.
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

public class GaugeFuelLevel  extends Fragment {

    private VelocimeterView velocimeterFuelLevel;
    boolean thoiGian = true;
    /**
     * Initialised here so stopTask has an instance even if the fragment is paused or destroyed
     * before any resume; starTask replaces it on every resume, since one AsyncTask runs only once.
     */
    FuelLevelTask fuelLevelTask = new FuelLevelTask();

    /**
     * Readings received since the fragment was created; only main-thread code reaches it, via
     * onProgressUpdate.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();
    private TextView txtCalMin, txtCalAvg, txtCalMax;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gauge_fuel_level, null);

        velocimeterFuelLevel = (VelocimeterView) view.findViewById(R.id.velocimeterFuelLevel);
        txtCalMin = (TextView) view.findViewById(R.id.txtCalMaxMinAvgFuelLevel);
        txtCalAvg = (TextView) view.findViewById(R.id.txtCalAvgFuelLevel);
        txtCalMax = (TextView) view.findViewById(R.id.txtCalMaxFuelLevel);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);

        return view;
    }

    private void starTask() {
        fuelLevelTask = new FuelLevelTask();
        fuelLevelTask.execute();
    }

    private float showFuelLevel(String strFuelLevel) {
        float fuelLevel = 0;
        if (strFuelLevel.contains("412F")) {
            // The contains() test guarantees at least two pieces; piece 1 is what follows the
            // first "412F", e.g. "412F80" yields "80".
            String byteSplitSau412F = strFuelLevel.split("412F", -1)[1];
            // Fewer than two trailing characters leave the level at 0, which is still published
            // and counted in the statistics.
            if (byteSplitSau412F.length() >= 2) {
                String byteAof412F = byteSplitSau412F.substring(0, 2);
                fuelLevel = calFLI(byteAof412F);

            }
        }

        return fuelLevel;
    }

    // Percentage: A * 100 / 255, rounded to one decimal
    private float calFLI(String byteAof412F) {
        int X = Integer.valueOf(byteAof412F, 16);
        // Example: "80" is 128, and 128 * 100 / 255 is about 50.196; "FF" gives exactly 100.0 and
        // "00" gives 0.
        float Y = X*100.0f/255;
        // The default locale may print a comma as the decimal mark, which Float.parseFloat would
        // reject; after the replace, 50.196 becomes "50.2" and then 50.2.
        String YformatReplace = String.format("%.1f", Y).replace(",", ".");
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
        // Repeated cancels from onPause, onStop and onDestroy are fine, because cancel on a
        // finished or cancelled task just returns false.
        fuelLevelTask.cancel(true);
    }

    private class FuelLevelTask extends AsyncTask<Void, Float, Void> {
        /**
         * Average of arrayList; a fresh task starts it at 0, and checkAvg then recomputes it over
         * every stored reading.
         */
        double avg = 0;
        @Override
        protected Void doInBackground(Void... voids) {
            do {
                try {
                    ConnectActivity.sendCommand("012F");
                    SystemClock.sleep(300);
                    String strFuelLevel = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    // A reply lacking "412F" yields no update; the loop just issues the request
                    // again.
                    if (strFuelLevel.contains("412F")) {
                        float fuelLevel = showFuelLevel(strFuelLevel);
                        publishProgress(fuelLevel);
                        SystemClock.sleep(10);
                    }
                    // SystemClock.sleep is not cut short by cancel(true), so the loop ends here,
                    // or at the loop condition after a failed pass.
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
        protected void onProgressUpdate(Float... fuelLevel) {
            super.onProgressUpdate(fuelLevel);
            // publishProgress is called with a single value, so element 0 carries it.
            float fuelLevelNhan = fuelLevel[0];
            velocimeterFuelLevel.setValue(fuelLevelNhan, true);

            arrayList.add((double)fuelLevelNhan);
            checkMaxMin();
            checkAvg();

        }

        private void checkAvg() {
            double sum = 0 ;
            for ( double value : arrayList ) {
                sum +=value;
            }
            // The list always holds at least one reading at this point, since onProgressUpdate
            // appends before calling this.
            avg = sum/arrayList.size();
        }

        private void checkMaxMin() {
            if ( !arrayList.isEmpty() ) {
                double max =   Collections.max(arrayList);
                double min =   Collections.min(arrayList);
                txtCalMin.setText(String.format("%.0f", min) + "\nMin");
                txtCalAvg.setText(String.format("%.0f", avg) + "\nAvg");
                txtCalMax.setText(String.format("%.0f", max) + "\nMax");
            }
        }
    }

}
