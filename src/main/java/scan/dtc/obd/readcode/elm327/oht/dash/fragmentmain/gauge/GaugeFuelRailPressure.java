/*
 * Shows fuel pressure on a dial, polled over OBD-II with the request "010A". onResume starts a new
 * FuelRailPressureTask. Its background loop sends the request, reads the cleaned reply, takes the
 * byte after "410A" and scales it through showFuelRailPressure and calFRP before publishing.
 * onProgressUpdate runs on the main thread: it sets the needle, appends to arrayList and redraws
 * the min, average and max labels. onPause, onStop and onDestroy cancel the current task;
 * arrayList belongs to the fragment, so its statistics include readings from every resume.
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

public class GaugeFuelRailPressure extends Fragment {

    private VelocimeterView velocimeterFuelRailPressure;
    boolean thoiGian = true;
    /**
     * Exists from construction so stopTask never lacks a task to cancel; starTask installs a new
     * one on each resume because an AsyncTask can be executed once only.
     */
    FuelRailPressureTask fuelRailPressureTask = new FuelRailPressureTask();

    /**
     * Every pressure value published since the fragment was created, touched only from
     * onProgressUpdate on the main thread.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();
    private TextView txtCalMin, txtCalAvg, txtCalMax;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gauge_fuel_rail_pressure, null);

        velocimeterFuelRailPressure = (VelocimeterView) view.findViewById(R.id.velocimeterFuelPresure);
        txtCalMin = (TextView) view.findViewById(R.id.txtCalMaxMinAvgFuelPresure);
        txtCalAvg = (TextView) view.findViewById(R.id.txtCalAvgFuelPresure);
        txtCalMax = (TextView) view.findViewById(R.id.txtCalMaxFuelPresure);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);

        return view;
    }

    private void starTask() {
        fuelRailPressureTask = new FuelRailPressureTask();
        fuelRailPressureTask.execute();
    }

    private int showFuelRailPressure(String strFuelRailPressure) {
        int fuelRailPressure = 0;
        if (strFuelRailPressure.contains("410A")) {
            // After the contains() check, index 1 exists and holds the text following the first
            // "410A", e.g. "410A64" gives "64".
            String byteSplitSau410A = strFuelRailPressure.split("410A", -1)[1];
            // If fewer than two characters follow the prefix, the method returns 0, and the task
            // publishes that 0 like any other reading.
            if (byteSplitSau410A.length() >= 2) {
                String byteAof410A = byteSplitSau410A.substring(0, 2);
                fuelRailPressure = calFRP(byteAof410A);

            }
        }

        return fuelRailPressure;
    }

    // Fuel pressure: A * 3
    private int calFRP(String byteAof410A) {
        int X = Integer.valueOf(byteAof410A, 16);
        // Example: "64" is 100, giving 300; the range is 0 for "00" to 765 for "FF". Non-hex
        // characters throw NumberFormatException, which is caught in the polling loop.
        return X*3;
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
        // cancel returns false without effect on a task that has finished or was already
        // cancelled, so the lifecycle methods may all call this.
        fuelRailPressureTask.cancel(true);
    }

    private class FuelRailPressureTask extends AsyncTask<Void, Float, Void> {
        /**
         * Mean of arrayList, reset to 0 with each new task and rebuilt by checkAvg from the
         * complete list.
         */
        double avg = 0;
        @Override
        protected Void doInBackground(Void... voids) {
            do {
                try {
                    ConnectActivity.sendCommand("010A");
                    SystemClock.sleep(300);
                    String strFuelRailPressure = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    // If "410A" is missing from the reply, nothing is published and the request is
                    // simply sent again.
                    if (strFuelRailPressure.contains("410A")) {
                        // The int result from showFuelRailPressure is widened to float to match
                        // the task's progress type.
                        float fuelRailPressure = showFuelRailPressure(strFuelRailPressure);
                        publishProgress(fuelRailPressure);
                        SystemClock.sleep(10);
                    }
                    // cancel(true) cannot interrupt SystemClock.sleep, so the loop ends at this
                    // check, or at the loop condition after a failed pass.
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
        protected void onProgressUpdate(Float... fuelRailPressure) {
            super.onProgressUpdate(fuelRailPressure);
            // Only a single value is ever published per call, so index 0 holds it.
            float fuelRailPressureNhan = fuelRailPressure[0];
            velocimeterFuelRailPressure.setValue(fuelRailPressureNhan, true);

            arrayList.add((double)fuelRailPressureNhan);
            checkMaxMin();
            checkAvg();

        }

        private void checkAvg() {
            double sum = 0 ;
            for ( double value : arrayList ) {
                sum +=value;
            }
            // The size is at least 1 here, because onProgressUpdate adds the reading before
            // calling this.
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
