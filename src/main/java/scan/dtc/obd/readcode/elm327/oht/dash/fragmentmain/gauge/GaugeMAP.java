/*
 * Shows the one-byte reading for OBD-II PID 0B, intake manifold pressure, on a dial with running
 * minimum, average and maximum labels. While resumed, a background AsyncTask sends 010B through
 * ConnectActivity, reads and cleans the reply, and showMAP with calMAP turns the byte after 410B
 * into an int. onProgressUpdate on the UI thread moves the dial, appends to arrayList and redraws
 * the labels. onResume starts a fresh task and onPause, onStop and onDestroy cancel it; arrayList
 * persists across resumes, so the statistics cover every session of this fragment.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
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

public class GaugeMAP extends Fragment {

    boolean thoiGian = true;
    /**
     * This instance is built with the fragment but never executed, so a stop before the first
     * onResume cancels a task that never ran.
     */
    MAPTask mapTask = new MAPTask();
    private VelocimeterView velocimeterMAP;
    private TextView txtCalMin, txtCalAvg, txtCalMax;
    private ArrayList<Double> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gauge_map, null);
        velocimeterMAP = view.findViewById(R.id.velocimeterMAP);
        txtCalMin = view.findViewById(R.id.txtCalMaxMinAvgMAP);
        txtCalAvg = view.findViewById(R.id.txtCalAvgMAP);
        txtCalMax = view.findViewById(R.id.txtCalMaxMAP);

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);
        return view;
    }

    private void starTask() {
        // An AsyncTask executes only once, so every resume creates a new one; execute() queues it
        // on the shared serial executor.
        mapTask = new MAPTask();
        mapTask.execute();
    }

    private int showMAP(String strMAP) {
        int map = 0;
        if (strMAP.contains("410B")) {
            //41 0B XX(A)
            String byteSauRespMode = strMAP.split("410B", -1)[1];
            int length = byteSauRespMode.length();
            // If fewer than two characters follow the marker, map stays 0 and that 0 is still
            // published and counted.
            if (length >= 2) {
                String byteAof410B = byteSauRespMode.substring(0, 2);
                map = calMAP(byteAof410B);
            }
        }
        return map;
    }

    private int calMAP(String byteAof410B) {
        int map;
        // The byte is used with no scaling: 410B65 gives 0x65, which is 101, and every result lies
        // in 0 to 255.
        int A = Integer.valueOf(byteAof410B, 16);
        map = A;
        return map;
    }

    private class MAPTask extends AsyncTask<Void, Float, Void> {
        /**
         * Recomputed over the fragment-level list, so earlier tasks' readings are included.
         */
        double avg = 0;
        @Override
        protected Void doInBackground(Void... params) {
            do {
                try {
                    String cmd = "010B";
                    ConnectActivity.sendCommand(cmd);
                    // SystemClock.sleep cannot be interrupted, so cancellation is only seen after
                    // this pause.
                    SystemClock.sleep(300);
                    String resultMAP = ConnectActivity.readRawData();
                    resultMAP = ConnectActivity.cleanResponse(resultMAP, 1);
                    if (resultMAP.contains("410B")) {
                        // The int widens to float only because the task's progress type is Float.
                        float map = showMAP(resultMAP);
                        publishProgress(map);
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
            float mapNhan = values[0];
            velocimeterMAP.setValue(mapNhan, true);
            arrayList.add((double) mapNhan);
            checkAvg();
            checkMaxMin();
        }

        /**
         * Runs just after an add, so the list holds at least one value and the size is never zero
         * here.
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
                // Readings are whole numbers, so %.0f only rounds the average.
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
        // A new polling task starts on each resume; the cancels in onPause, onStop and onDestroy
        // end it, and repeated cancels are harmless no-ops.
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
        // true asks for an interrupt; the loop exits once isCancelled is true.
        mapTask.cancel(true);
    }

}
