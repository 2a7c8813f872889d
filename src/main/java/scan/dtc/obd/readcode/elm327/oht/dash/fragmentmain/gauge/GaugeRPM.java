/*
 * Shows engine speed on a dial, with running minimum, average and maximum labels. While resumed, a
 * background AsyncTask sends 010C through ConnectActivity, reads and cleans the reply, and
 * showEngineRPM with calRPM decode the two bytes after 410C. Each result goes through
 * publishProgress to onProgressUpdate on the UI thread, which moves the dial, appends to arrayList
 * and updates the labels. onResume starts a new task, onPause, onStop and onDestroy cancel it, and
 * arrayList keeps readings from every resume because nothing clears it.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.Log;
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

public class GaugeRPM extends Fragment {

    boolean thoiGian = true;
    /**
     * This instance is built with the fragment but never executed, so a stop before the first
     * onResume cancels a task that never ran.
     */
    RpmTask rpmTask = new RpmTask();
    private VelocimeterView velocimeterRpm;
    private TextView txtCalMin, txtCalAvg, txtCalMax;
    private ArrayList<Double> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gauge_rpm, null);
        velocimeterRpm = view.findViewById(R.id.velocimeterRPM);
        txtCalMin = view.findViewById(R.id.txtCalMaxMinAvgRPM);
        txtCalAvg = view.findViewById(R.id.txtCalAvgRPM);
        txtCalMax = view.findViewById(R.id.txtCalMaxRPM);

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);
        return view;
    }

    private void starTask() {
        // A task can run only once, so each resume builds a fresh one; execute() places it on the
        // shared serial executor.
        rpmTask = new RpmTask();
        rpmTask.execute();
    }

    private int showEngineRPM(String strRpm) {
        int rpm = 0;
        if (strRpm.contains("410C")) {
            //41 0C XX(A) XX(B)
            String byteSauRespMode = strRpm.split("410C", -1)[1];
            int length = byteSauRespMode.length();
            // Under four characters after the marker leaves rpm at 0, which the caller still
            // publishes.
            if (length >= 4) {
                String byteAof410C = byteSauRespMode.substring(0, 2);
                String byteBof410C = byteSauRespMode.substring(2, 4);
                rpm = calRPM(byteAof410C, byteBof410C);
            }
        }
        return rpm;
    }

    private int calRPM(String byteAof410C, String byteBof410C) {
        int rpm;
        int A = Integer.valueOf(byteAof410C, 16);
        int B = Integer.valueOf(byteBof410C, 16);
        // Integer division drops fractions: 410C1AF8 gives A 26 and B 248, 26*256+248 is 6904, and
        // 6904/4 is 1726; the largest possible value is 65535/4, which is 16383.
        rpm = (A * 256 + B) / 4;
        return rpm;
    }

    private class RpmTask extends AsyncTask<Void, Float, Void> {
        /**
         * Recomputed from the shared list, so it also averages readings from earlier tasks.
         */
        double avg = 0;
        @Override
        protected Void doInBackground(Void... params) {
            do {
                try {
                    String cmd = "010C";
                    ConnectActivity.sendCommand(cmd);
                    // SystemClock.sleep ignores interrupts, so a cancel takes effect only after
                    // this wait.
                    SystemClock.sleep(300);
                    String resultRpm = ConnectActivity.readRawData();
                    resultRpm = ConnectActivity.cleanResponse(resultRpm, 1);
                    if (resultRpm.contains("410C")) {
                        float rpm = showEngineRPM(resultRpm);
                        // Sends the value to onProgressUpdate on the UI thread, where the views
                        // are updated.
                        publishProgress(rpm);
                        SystemClock.sleep(10);
                    }
                    // Cancellation is checked after a full request and read, and by the loop
                    // condition after a failed one. Nothing in this class clears thoiGian.
                    if (this.isCancelled()) {
                        break;
                    }

                } catch (IOException | NumberFormatException e) {
                    e.printStackTrace();
                }

            } while (thoiGian && !isCancelled());
            return null;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            float rpmNhan = values[0];
            velocimeterRpm.setValue(rpmNhan, true);
            arrayList.add((double) rpmNhan);
            checkAvg();
            checkMaxMin();
        }

        /**
         * Always follows an add, so the list holds at least one value and the division is never by
         * zero.
         */
        private void checkAvg() {
            double sum = 0;
            for(double a : arrayList)
                sum += a;
            avg = sum / arrayList.size();
        }

        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double maxValue = Collections.max(arrayList);
                double minValue = Collections.min(arrayList);
                // Values are whole rpm already, so %.0f only affects the average.
                txtCalMin.setText(String.format("%.0f", minValue) + "\nMin");
                txtCalAvg.setText(String.format("%.0f", avg) + "\nAvg");
                txtCalMax.setText(String.format("%.0f", maxValue) + "\nMax");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a new task on every resume, paired with the cancels in onPause, onStop and
        // onDestroy.
        starTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Error-level log with an empty message that only marks when this callback runs.
        Log.e("onPause gaugeRPm", "");
        stopTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("onStop gaugeRPm", "");
        stopTask();
    }

    private void stopTask() {
        // true requests an interrupt; the loop then stops once it sees isCancelled.
        rpmTask.cancel(true);
    }
}
