/*
 * Shows a live reading from the OBD adapter on a velocimeter and keeps the minimum, average and
 * maximum of every reading this fragment has received. A BaroTask polls in the background over the
 * already open link, using ConnectActivity's static helpers. Each cycle may re-initialise the
 * adapter for the saved protocol, then sends 0133, reads the reply and publishes the byte after
 * 4133. onProgressUpdate then updates the gauge and the three labels on the UI thread. A new task
 * starts on every onResume, and the current one is cancelled on pause, stop and destroy.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge;

import android.content.Context;
import android.content.SharedPreferences;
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

import static scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity.cleanResponse;
import static scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity.readRawData;
import static scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity.sendCommand;

public class GaugeBaro extends Fragment {

    private VelocimeterView velocimeterBaro;
    private TextView txtCalMin, txtCalAvg, txtCalMax;

    /**
     * Overwritten in onCreateView from SharedPreferences; with nothing stored it becomes
     * 'Unknown', which matches none of the protocol names in BaroTask, so each cycle only sends
     * the query.
     */
    private String strProtocol = "Auto";

    /**
     * Loop flag for BaroTask; nothing in this class sets it to false, so the loop ends through
     * cancellation.
     */
    boolean thoiGian = true;
    BaroTask baroTask = new BaroTask();
    /**
     * Every reading received since the fragment was created; it outlives each task, so the
     * statistics carry over a pause and resume.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gauge_baro, null);
        velocimeterBaro = (VelocimeterView) view.findViewById(R.id.velocimeterBaro);
        txtCalMin = (TextView) view.findViewById(R.id.txtCalMaxMinAvgBaro);
        txtCalAvg = (TextView) view.findViewById(R.id.txtCalAvgBaro);
        txtCalMax = (TextView) view.findViewById(R.id.txtCalMaxBaro);

        // Loaded from the app assets on each view creation and shared by the three statistic
        // labels.
        Typeface font  = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);
        getProtocol();
        return view;
    }

    private void getProtocol() {
        SharedPreferences pref = getActivity().getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
        // Read only here, so a protocol saved elsewhere takes effect the next time this view is
        // created.
        strProtocol = pref.getString("strProtocol", "Unknown");
    }

    private void starTask() {
        // An AsyncTask instance can run only once, so each start from onResume makes a new one.
        baroTask = new BaroTask();
        baroTask.execute();
    }

    /**
     * Takes the two characters right after the first '4133' and reads them as hex. Example:
     * '41336A' splits into '' and '6A', giving 106. Returns 0 when '4133' is missing or fewer than
     * two characters follow it.
     */
    private int showBaro(String strBaro) {
        int baroThuc = 0;

        if (strBaro.contains("4133")) {
            String byteSplitSau4133 = strBaro.split("4133", -1)[1];
            if (byteSplitSau4133.length() >= 2) {
                String byteAof4133 = byteSplitSau4133.substring(0, 2);
                baroThuc = calBARO(byteAof4133);
            }
        }

        return baroThuc;
    }

    private int calBARO(String byteAof4133) {
        // Radix 16, so 'FF' gives 255; text that is not hex throws NumberFormatException, which
        // BaroTask's catch absorbs.
        int value = Integer.valueOf(byteAof4133, 16);
        return value;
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

    /**
     * cancel(true) also interrupts the worker thread, but the loop stops only at its isCancelled
     * checks; on a task already finished or cancelled it has no effect.
     */
    private void stopTask(){
        baroTask.cancel(true);
    }

    /**
     * Polls off the UI thread; readings reach the UI thread through publishProgress, and only
     * onProgressUpdate touches views.
     */
    private class BaroTask extends AsyncTask<Void, Integer, Void>{
        double avg = 0;
        @Override
        protected Void doInBackground(Void... params) {
            do {
                try {
                    // For each known protocol name the adapter is re-initialised on every cycle,
                    // not just once: ATZ is sent until its echo appears, up to three tries, then
                    // after a pause the matching ATSP command is retried the same way.
                    if (strProtocol.equalsIgnoreCase("CAN 500k 11bit")) {
                        for (int j = 0; j < 3; j++) {
                            sendCommand("ATZ");
                            // Setting j to 3 ends the loop after this try; cleanResponse type 1
                            // keeps the command echo, so the contains check can see it.
                            if ((cleanResponse(readRawData(), 1)).contains("ATZ")) {
                                j = 3;
                            }
                        }
                        SystemClock.sleep(100);
                        for (int i = 0; i < 3; i++) {
                            sendCommand("ATSP6");
                            if ((cleanResponse(readRawData(), 1)).contains("ATSP6")) {
                                i = 3;
                            }
                        }
                        // Its reply is read and discarded so it is not mixed into the next
                        // readRawData call, which reads up to the next '>'.
                        sendCommand("ATCRA7E8");
                        cleanResponse(readRawData(), 1);
                    } else if (strProtocol.equalsIgnoreCase("CAN 500k 29bit")) {
                        for (int j = 0; j < 3; j++) {
                            sendCommand("ATZ");
                            if ((cleanResponse(readRawData(), 1)).contains("ATZ")) {
                                j = 3;
                            }
                        }
                        SystemClock.sleep(100);
                        for (int i = 0; i < 3; i++) {
                            sendCommand("ATSP7");
                            if ((cleanResponse(readRawData(), 1)).contains("ATSP7")) {
                                i = 3;
                            }
                        }
                    } else if (strProtocol.equalsIgnoreCase("ISO9141")) {
                        for (int j = 0; j < 3; j++) {
                            sendCommand("ATZ");
                            if ((cleanResponse(readRawData(), 1)).contains("ATZ")) {
                                j = 3;
                            }
                        }
                        SystemClock.sleep(500);
                        for (int i = 0; i < 3; i++) {
                            sendCommand("ATSP3");
                            if ((cleanResponse(readRawData(), 1)).contains("ATSP3")) {
                                i = 3;
                            }
                        }
                    } else if (strProtocol.equalsIgnoreCase("KW2000 5-Baud")) {
                        for (int j = 0; j < 3; j++) {
                            sendCommand("ATZ");
                            if ((cleanResponse(readRawData(), 1)).contains("ATZ")) {
                                j = 3;
                            }
                        }
                        SystemClock.sleep(500);
                        for (int i = 0; i < 3; i++) {
                            sendCommand("ATSP4");
                            if ((cleanResponse(readRawData(), 1)).contains("ATSP4")) {
                                i = 3;
                            }
                        }
                    } else if (strProtocol.equalsIgnoreCase("KW2000 Fast")) {
                        for (int j = 0; j < 3; j++) {
                            sendCommand("ATZ");
                            if ((cleanResponse(readRawData(), 1)).contains("ATZ")) {
                                j = 3;
                            }
                        }
                        SystemClock.sleep(500);
                        for (int i = 0; i < 3; i++) {
                            sendCommand("ATSP5");
                            if ((cleanResponse(readRawData(), 1)).contains("ATSP5")) {
                                i = 3;
                            }
                        }
                    } else if (strProtocol.equalsIgnoreCase("PWM-J1850")) {
                        for (int j = 0; j < 3; j++) {
                            sendCommand("ATZ");
                            if ((cleanResponse(readRawData(), 1)).contains("ATZ")) {
                                j = 3;
                            }
                        }
                        SystemClock.sleep(500);
                        for (int i = 0; i < 3; i++) {
                            sendCommand("ATSP1");
                            if ((cleanResponse(readRawData(), 1)).contains("ATSP1")) {
                                i = 3;
                            }
                        }
                    } else if (strProtocol.equalsIgnoreCase("VPW-J1850")) {
                        for (int j = 0; j < 3; j++) {
                            sendCommand("ATZ");
                            if ((cleanResponse(readRawData(), 1)).contains("ATZ")) {
                                j = 3;
                            }
                        }
                        SystemClock.sleep(500);
                        for (int i = 0; i < 3; i++) {
                            sendCommand("ATSP2");
                            if ((cleanResponse(readRawData(), 1)).contains("ATSP2")) {
                                i = 3;
                            }
                        }
                    }
                    // readRawData blocks until the '>' prompt, so this query is answered before
                    // the next cycle starts.
                    sendCommand("0133");
                    SystemClock.sleep(300);
                    String strBaro = (cleanResponse(readRawData(), 1));
                    // A cycle whose reply lacks '4133' publishes nothing, so the gauge and
                    // statistics keep their last values.
                    if (strBaro.contains("4133")) {
                        int baro = showBaro(strBaro);
                        publishProgress(baro);
                        SystemClock.sleep(10);
                    }
                    // Cancellation is checked here after a full cycle, and by the loop condition.
                    if (isCancelled()) {
                        return null;
                    }
                } catch (IOException | NumberFormatException e) {
                    // A failed exchange or a reply that is not hex ends only this cycle.
                    e.printStackTrace();
                }
            } while (thoiGian && !isCancelled());
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int baroNhan = values[0];
            velocimeterBaro.setValue(baroNhan, true);
            // Runs on the UI thread, and the background loop never touches arrayList, so these
            // adds do not race with it.
            arrayList.add((double) baroNhan);
            checkMaxMin();
            checkAvg();
        }

        /**
         * Arithmetic mean of every stored reading; it is called only after an add, so the list is
         * never empty here. Example: readings 100, 101 and 102 give 101.0.
         */
        private void checkAvg() {
            double average = 0;
            for (double mark : arrayList) {
                average += mark;

            }
            avg = average / arrayList.size();
        }

        /**
         * '%.0f' rounds to whole numbers in the default locale, so 100.6 shows as '101'.
         */
        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double max = Collections.max(arrayList);
                double min = Collections.min(arrayList);

                txtCalMin.setText(String.format("%.0f", min) + "\nMin");
                txtCalAvg.setText(String.format("%.0f", avg) + "\nAvg");
                txtCalMax.setText(String.format("%.0f", max) + "\nMax");
            }
        }
    }
}
