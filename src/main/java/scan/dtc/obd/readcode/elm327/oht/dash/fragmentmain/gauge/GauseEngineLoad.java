/*
 * Shows calculated engine load as a whole-number percentage on a dial, with running minimum,
 * average and maximum. onResume starts a new EngineLoadTask, which loops sending request 0104
 * through ConnectActivity, parses the 4104 reply and publishes the value. onPause, onStop and
 * onDestroy each cancel the current task. Each update runs on the UI thread: it moves the needle,
 * appends to the fragment-wide list and redraws the statistics.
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

import static scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity.cleanResponse;
import static scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity.readRawData;

public class GauseEngineLoad extends Fragment {
    private VelocimeterView velocimeterEngineLoad;
    private TextView txtCalMin, txtCalAvg, txtCalMax;

    boolean thoiGian = true;


    public GauseEngineLoad() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_gause_engine_load, null);
        velocimeterEngineLoad = (VelocimeterView) rootView.findViewById(R.id.velocimeterEngineLoad);
        txtCalMin = (TextView) rootView.findViewById(R.id.txtCalMaxMinAvgEngineLoad);
        txtCalAvg = (TextView) rootView.findViewById(R.id.txtCalAvgEngineLoad);
        txtCalMax = (TextView) rootView.findViewById(R.id.txtCalMaxEngineLoad);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);



        return rootView;
    }

    /**
     * Initial instance so stopTask has a target before the first onResume. An AsyncTask executes
     * only once, so starTask creates a new one each time.
     */
    EngineLoadTask engineLoadTask = new EngineLoadTask();

    private void starTask() {
        engineLoadTask = new EngineLoadTask();
        engineLoadTask.execute();
    }


    /**
     * Returns 0 when 4104 is missing or fewer than two characters follow it. Element 1 exists
     * because split with limit -1 keeps a trailing empty part. The int result is widened to float
     * when published.
     */
    private int showEngineLoad(String strEngineLoad) {
        int engineLoad = 0;
        if (strEngineLoad.contains("4104")) {
            String byteSplitSau4104 = strEngineLoad.split("4104", -1)[1];

            if (byteSplitSau4104.length() >= 2) {
                String byteAof4104 = byteSplitSau4104.substring(0, 2);
                engineLoad = calLOAD(byteAof4104);
            }
        }
        return engineLoad;
    }

    /**
     * Integer arithmetic truncates. For example, 0x80 is 128, 128 * 100 = 12800, and 12800 / 255 =
     * 50. Only whole percents from 0 to 100 come out.
     */
    private int calLOAD(String byteAof4104) {
        int X = Integer.valueOf(byteAof4104, 16);

        return X * 100 / 255;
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
        // cancel(true) flags and interrupts the task; the loop exits at its next isCancelled
        // check. Later calls from the other lifecycle methods return false.
        engineLoadTask.cancel(true);
    }

    private class EngineLoadTask extends AsyncTask<Void, Float, Void> {
        double avg = 0;

        @Override
        protected Void doInBackground(Void... params) {
            do {
                try {
                    ConnectActivity.sendCommand("0104");
                    // Gives the adapter 300 ms to answer 0104 before the reply is read.
                    SystemClock.sleep(300);
                    String strEngineLoad = cleanResponse(readRawData(), 1);
                    // Replies lacking 4104 publish nothing, and the dial holds its last value.
                    if (strEngineLoad.contains("4104")) {
                        float engineLoad = showEngineLoad(strEngineLoad);
                        publishProgress(engineLoad);
                        SystemClock.sleep(10);
                    }
                    // Checked inside the try; a pass that throws meets the loop condition's
                    // check instead.
                    if (isCancelled()) break;
                } catch (IOException | NumberFormatException e) {
                    // An I/O failure or a non-hex byte skips only this pass.
                    e.printStackTrace();
                }

            } while (thoiGian && !isCancelled());
            return null;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            float engineLoadNhan = values[0];
            velocimeterEngineLoad.setValue(engineLoadNhan, true);
            // Kept across task restarts, so the statistics cover all readings since this fragment
            // instance was created.
            arrayList.add((double) engineLoadNhan);
            checkAvg();
            checkMaxMin();
        }

        private void checkAvg() {
            double sum = 0;
            for (Double item : arrayList) {
                sum += item;
            }
            // The list holds at least one entry here, because a reading was just added.
            avg = sum / arrayList.size();

        }

        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double max = Collections.max(arrayList);
                double min = Collections.min(arrayList);
                // Min and max are already whole numbers and print unchanged. Only the average gets
                // rounded by %.0f.
                txtCalMin.setText(String.format("%.0f", min) + "\nMin");
                txtCalAvg.setText(String.format("%.0f", avg) + "\nAvg");
                txtCalMax.setText(String.format("%.0f", max) + "\nMax");
            }


        }
    }

    /**
     * Owned by the fragment so it outlives each task. It is touched only from onProgressUpdate on
     * the UI thread.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();
}
