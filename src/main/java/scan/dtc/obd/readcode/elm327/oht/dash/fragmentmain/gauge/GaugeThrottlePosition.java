/*
 * Shows live throttle position as a percentage on a dial, with running minimum, average and
 * maximum. onResume starts a new TPTask, which repeatedly sends request 0111 through
 * ConnectActivity, parses the 4111 reply and publishes the value. onPause, onStop and onDestroy
 * each cancel the current task. onProgressUpdate runs on the UI thread: it moves the needle,
 * appends to the fragment-wide list and redraws the statistics. No adapter reset or protocol
 * selection is sent before polling.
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

public class GaugeThrottlePosition extends Fragment {
    private VelocimeterView velocimeterTP;
    private TextView txtCalMin, txtCalAvg, txtCalMax;

    boolean thoiGian = true;


    public GaugeThrottlePosition() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_gauge_throttle_position, null);
        velocimeterTP = (VelocimeterView) rootView.findViewById(R.id.velocimeterTP);
        txtCalMin = (TextView) rootView.findViewById(R.id.txtCalMaxMinAvgTP);
        txtCalAvg = (TextView) rootView.findViewById(R.id.txtCalAvgTP);
        txtCalMax = (TextView) rootView.findViewById(R.id.txtCalMaxTP);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);



        return rootView;
    }

    /**
     * Initial instance so stopTask has a target before the first onResume. An AsyncTask runs only
     * once, so starTask creates a new one each time.
     */
    TPTask tpTask = new TPTask();

    private void starTask() {
        tpTask = new TPTask();
        tpTask.execute();
    }

    /**
     * Returns 0 when the 4111 marker is missing or fewer than two characters follow it. Split with
     * limit -1 keeps a trailing empty part, so element 1 exists whenever the marker does.
     */
    private float showTP(String strTP) {
        float tp=0;
        if (strTP.contains("4111")) {
            String byteSplitSau4111 = strTP.split("4111", -1)[1];

            if (byteSplitSau4111.length() >= 2) {
                String byteAof4111 = byteSplitSau4111.substring(0, 2);
                tp = calTP(byteAof4111);
            }
        }
        return tp;
    }

    /**
     * Scales the byte to percent. For example, 0x80 is 128, and 128 * 100 / 255f is about 50.196,
     * which is formatted to "50.2" and parsed back as 50.2. The 255f makes the division
     * floating-point.
     */
    private float calTP(String byteABof4111) {
        int X = Integer.valueOf(byteABof4111, 16);

        float Y = X * 100 / 255f;
        // Locales with a decimal comma would produce "50,2", which Float.parseFloat rejects, so
        // the comma is replaced with a point.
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
        // cancel(true) flags and interrupts the task; the loop leaves at its next isCancelled
        // check. Repeat calls from the other lifecycle methods return false and have no further
        // effect.
        tpTask.cancel(true);
    }

    private class TPTask extends AsyncTask<Void, Float, Void> {
        double avg = 0;

        @Override
        protected Void doInBackground(Void... params) {
            do {
                try {
                    ConnectActivity.sendCommand("0111");
                    // Gives the adapter 300 ms to answer 0111 before reading. Replies lacking 4111
                    // publish nothing.
                    SystemClock.sleep(300);
                    String strTP = cleanResponse(readRawData(), 1);
                    if (strTP.contains("4111")) {
                        float tp = showTP(strTP);
                        publishProgress(tp);
                        SystemClock.sleep(10);
                    }
                    // Checked inside the try; a pass that throws meets the loop condition's
                    // check instead.
                    if (isCancelled()) break;
                } catch (IOException | NumberFormatException e) {
                    // A failed read or a non-hex byte skips only this pass.
                    e.printStackTrace();
                }

            } while (thoiGian && !isCancelled());
            return null;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            float tpNhan = values[0];
            velocimeterTP.setValue(tpNhan, true);
            // Readings accumulate across resumes, so the statistics cover everything since this
            // fragment instance was created.
            arrayList.add((double) tpNhan);
            checkAvg();
            checkMaxMin();
        }

        private void checkAvg() {
            double sum = 0;
            for (Double item : arrayList) {
                sum += item;
            }
            // The list holds at least one entry here, because a reading is added just before.
            avg = sum / arrayList.size();

        }

        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double max = Collections.max(arrayList);
                double min = Collections.min(arrayList);
                // %.0f rounds to whole percent, so 50.2 shows as 50.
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
