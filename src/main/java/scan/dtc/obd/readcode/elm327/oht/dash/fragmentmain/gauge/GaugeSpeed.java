/*
 * Shows live vehicle speed on a dial, with running minimum, average and maximum readings. It polls
 * the adapter through ConnectActivity's static send and read calls. onCreateView binds the views
 * and loads the saved protocol name. onResume starts a fresh SpeedTask, and onPause or onStop
 * cancels it. On each background pass the task may first re-run adapter setup for that protocol,
 * then sends request 010D, parses the reply and publishes the speed. onProgressUpdate runs on the
 * UI thread: it moves the needle, appends the reading to the fragment-wide list and redraws the
 * three statistics.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge;

import android.content.Context;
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

import static scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity.cleanResponse;
import static scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity.readRawData;

public class GaugeSpeed extends Fragment {
    private VelocimeterView velocimeterSpeed;
    private TextView txtCalMin, txtCalAvg, txtCalMax;
    /**
     * Overwritten in onCreateView by the stored value. Only the seven names tested in SpeedTask
     * cause adapter setup; any other value, including this default, goes straight to polling.
     */
    private String strProtocol = "Auto";

    /**
     * Loop condition for the polling task. Nothing in this class clears it, so the loop ends
     * through its isCancelled check.
     */
    boolean thoiGian = true;


    public GaugeSpeed() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_gauge_speed, null);
        velocimeterSpeed = (VelocimeterView) rootView.findViewById(R.id.velocimeterSpeed);
        txtCalMin = (TextView) rootView.findViewById(R.id.txtCalMaxMinAvgSpeed);
        txtCalAvg = (TextView) rootView.findViewById(R.id.txtCalAvgSpeed);
        txtCalMax = (TextView) rootView.findViewById(R.id.txtCalMaxSpeed);
        // One typeface is loaded per view creation and shared by the three statistic labels.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);
        // Runs before onResume starts the task, so doInBackground sees the saved protocol from its
        // first pass.
        getProtocol();


        return rootView;
    }

    private void getProtocol() {
        // Falls back to "Unknown" when nothing was saved. That matches no branch in SpeedTask, so
        // no reset or protocol commands are sent.
        strProtocol = getActivity().getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE).getString("strProtocol", "Unknown");
    }

    /**
     * Initial instance so stopTask has a target even before the first onResume. An AsyncTask can
     * execute only once, so starTask builds a new one each time.
     */
    SpeedTask speedTask = new SpeedTask();

    private void starTask() {
        speedTask = new SpeedTask();
        speedTask.execute();
    }


    /**
     * Returns the first byte after the 410D header as the speed. For "410D3C" the text after the
     * marker is "3C", giving 60. Returns 0 when the marker is missing or fewer than two characters
     * follow it. Non-hex characters make calVSS throw NumberFormatException, which reaches the
     * task's catch.
     */
    private float showSpeed(String strSpeed) {
        float speed=0;
        if (strSpeed.contains("410D")) {
            // Limit -1 keeps trailing empty strings, so a reply ending in 410D still has an
            // element 1 (empty) instead of an index error.
            String byteSplitSau410D = strSpeed.split("410D", -1)[1];

            if (byteSplitSau410D.length() >= 2) {
                String byteAof410D = byteSplitSau410D.substring(0, 2);
                return speed = calVSS(byteAof410D);
            }
        }
        return speed;
    }

    private int calVSS(String byteAof410D) {
        // Two hex digits parse to a value in 0..255.
        int X = Integer.valueOf(byteAof410D, 16);
        return X;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task is created on each resume, but the statistics list is not cleared. Min, avg
        // and max therefore carry over from earlier visits.
        starTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause gaugeSpeed","");
        // onStop follows onPause, so the same task is usually cancelled twice. The second cancel
        // returns false and changes nothing.
        stopTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("onStop gaugeSpeed","");
        stopTask();
    }

    private void stopTask() {
        // cancel(true) interrupts the worker, but SystemClock.sleep ignores interrupts. The loop
        // ends at its isCancelled check after the current pass.
        speedTask.cancel(true);
    }

    private class SpeedTask extends AsyncTask<Void, Float, Void> {
        /**
         * Mean of every reading in the shared list, recomputed by checkAvg on each update.
         */
        double avg = 0;

        @Override
        protected Void doInBackground(Void... params) {
            do {
                try {
                    // The setup for the saved protocol is repeated on every pass. ATZ resets the
                    // adapter, then ATSPn selects protocol n (6 here), each tried up to three
                    // times.
                    if (strProtocol.equalsIgnoreCase("CAN 500k 11bit")) {
                        // Setting i to 3 ends the retries once the cleaned reply contains the
                        // command text. After three misses the code moves on anyway.
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATZ");
                            if (cleanResponse(readRawData(), 1).contains("ATZ")) {
                                i = 3;
                            }
                        }
                        // Pause after the reset before the next command. The non-CAN branches wait
                        // 500 ms instead.
                        SystemClock.sleep(100);
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATSP6");
                            if (cleanResponse(readRawData(), 1).contains("ATSP6")) {
                                i = 3;
                            }
                        }
                        // Sent only in the 11-bit branch; it limits accepted replies to CAN ID
                        // 7E8. The reply is read and discarded so it is not mistaken for the speed
                        // answer.
                        ConnectActivity.sendCommand("ATCRA7E8");
                        cleanResponse(readRawData(), 1);

                    } else if (strProtocol.equalsIgnoreCase("CAN 500k 29bit")) {
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATZ");
                            if (cleanResponse(readRawData(), 1).contains("ATZ")) {
                                i = 3;
                            }
                        }
                        SystemClock.sleep(100);
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATSP7");
                            if (cleanResponse(readRawData(), 1).contains("ATSP7")) {
                                i = 3;
                            }
                        }
                    }

                    else if (strProtocol.equalsIgnoreCase("ISO9141")) {
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATZ");
                            if (cleanResponse(readRawData(), 1).contains("ATZ")) {
                                i = 3;
                            }
                        }
                        SystemClock.sleep(500);
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATSP3");
                            if (cleanResponse(readRawData(), 1).contains("ATSP3")) {
                                i = 3;
                            }
                        }
                    }

                    else if (strProtocol.equalsIgnoreCase("KW2000 5-Baud")) {
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATZ");
                            if (cleanResponse(readRawData(), 1).contains("ATZ")) {
                                i = 3;
                            }
                        }
                        SystemClock.sleep(500);
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATSP4");
                            if (cleanResponse(readRawData(), 1).contains("ATSP4")) {
                                i = 3;
                            }
                        }
                    } else if (strProtocol.equalsIgnoreCase("KW2000 Fast")) {

                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATZ");
                            if (cleanResponse(readRawData(), 1).contains("ATZ")) {
                                i = 3;
                            }
                        }
                        SystemClock.sleep(500);
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATSP5");
                            if (cleanResponse(readRawData(), 1).contains("ATSP5")) {
                                i = 3;
                            }
                        }
                    }
                    else if (strProtocol.equalsIgnoreCase("PWM-J1850")) {
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATZ");
                            if (cleanResponse(readRawData(), 1).contains("ATZ")) {
                                i = 3;
                            }
                        }
                        SystemClock.sleep(500);
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATSP1");
                            if (cleanResponse(readRawData(), 1).contains("ATSP1")) {
                                i = 3;
                            }
                        }
                    }
                    else if (strProtocol.equalsIgnoreCase("VPW-J1850")) {
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATZ");
                            if (cleanResponse(readRawData(), 1).contains("ATZ")) {
                                i = 3;
                            }
                        }
                        SystemClock.sleep(500);
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand("ATSP2");
                            if (cleanResponse(readRawData(), 1).contains("ATSP2")) {
                                i = 3;
                            }
                        }
                    }
                    // Mode 01 PID 0D requests vehicle speed. The 300 ms wait gives the reply time
                    // to arrive before it is read.
                    ConnectActivity.sendCommand("010D");
                    SystemClock.sleep(300);
                    String strSpeed = cleanResponse(readRawData(), 1);
                    // Replies without the 410D header publish nothing, so the dial keeps its last
                    // value.
                    if (strSpeed.contains("410D")) {
                        float speed = showSpeed(strSpeed);
                        publishProgress(speed);
                        SystemClock.sleep(10);
                    }
                } catch (IOException | NumberFormatException e) {
                    // An I/O or parse failure skips only this pass; the loop continues.
                    e.printStackTrace();
                }
                // Checked after the catch so a cancel is seen even on a pass that threw.
                if (isCancelled()) break;
            } while (thoiGian);
            return null;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            float speedNhan = values[0];
            velocimeterSpeed.setValue(speedNhan, true);
            // Every published reading is kept, so the statistics cover all readings since this
            // fragment instance was created.
            arrayList.add((double) speedNhan);
            checkAvg();
            checkMaxMin();
        }

        private void checkAvg() {
            double sum = 0;
            for (Double item : arrayList) {
                sum += item;
            }
            // The divisor is at least 1 here, because onProgressUpdate adds a reading just before
            // this call.
            avg = sum / arrayList.size();

        }

        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double max = Collections.max(arrayList);
                double min = Collections.min(arrayList);
                // %.0f rounds to whole units (59.6 shows as 60), and the newline puts the number
                // and its tag on separate lines.
                txtCalMin.setText(String.format("%.0f", min) + "\nMin");
                txtCalAvg.setText(String.format("%.0f", avg) + "\nAvg");
                txtCalMax.setText(String.format("%.0f", max) + "\nMax");
            }


        }
    }

    /**
     * Owned by the fragment rather than the task, so readings survive task restarts. Only
     * onProgressUpdate on the UI thread touches it.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();
}
