/*
 * Shows engine coolant temperature on a dial by polling the vehicle over OBD-II. onResume starts a
 * fresh ECTTask. Its worker loop sends "0105", reads the cleaned reply, decodes the byte after
 * "4105" through showECT and calECT, and publishes the result. onProgressUpdate then runs on the
 * main thread: it moves the needle, appends the reading to arrayList and rewrites the min, average
 * and max labels from that list. onPause, onStop and onDestroy cancel the current task, while
 * arrayList belongs to the fragment, so the statistics cover readings from every resume.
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

public class GaugeECT  extends Fragment {

    private VelocimeterView velocimeterECT;
    boolean thoiGian = true;
    /**
     * Created with the fragment so stopTask always has a task to cancel, even before the first
     * onResume; starTask replaces it each time because an AsyncTask can be executed only once.
     */
    ECTTask ectTask = new ECTTask();

    /**
     * Every published reading since the fragment was created, in arrival order; it is read and
     * written only from onProgressUpdate and the helpers it calls, all on the main thread.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();
    private TextView txtCalMin, txtCalAvg, txtCalMax;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gauge_ect, null);

        velocimeterECT = (VelocimeterView) view.findViewById(R.id.velocimeterECT);
        txtCalMin = (TextView) view.findViewById(R.id.txtCalMaxMinAvgECT);
        txtCalAvg = (TextView) view.findViewById(R.id.txtCalAvgECT);
        txtCalMax = (TextView) view.findViewById(R.id.txtCalMaxECT);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);

        return view;
    }

    private void starTask() {
        ectTask = new ECTTask();
        ectTask.execute();
    }

    private int showECT(String strECT) {
        int ect = 0;
        if (strECT.contains("4105")) {
            // contains() has already matched, so index 1 exists; it holds the text after the first
            // "4105" (up to a second one, if any), e.g. "41055A" gives "5A".
            String byteSplitSau4105 = strECT.split("4105", -1)[1];
            // With fewer than two characters after the prefix nothing is parsed and 0 is returned,
            // and the task still publishes that 0 as a reading.
            if (byteSplitSau4105.length() >= 2) {
                String byteAof4105 = byteSplitSau4105.substring(0, 2);
                ect = calECT(byteAof4105);
            }
        }

        return ect;
    }

    // Coolant temperature: A - 40
    private int calECT(String byteAof4105) {
        int X = Integer.valueOf(byteAof4105, 16);
        // Example: byte "5A" is 90, giving 50; the range runs from -40 for "00" to 215 for "FF".
        // Non-hex text makes Integer.valueOf throw NumberFormatException, which the task loop
        // catches.
        return X-40;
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
        // cancel on a task that is already cancelled or finished just returns false, so the
        // repeated calls from onPause, onStop and onDestroy do no harm.
        ectTask.cancel(true);
    }

    private class ECTTask extends AsyncTask<Void, Float, Void> {
        /**
         * Mean of arrayList; a new task starts it at 0, but checkAvg rebuilds it from the whole
         * list on each update.
         */
        double avg = 0;
        @Override
        protected Void doInBackground(Void... voids) {
            do {
                try {
                    ConnectActivity.sendCommand("0105");
                    SystemClock.sleep(300);
                    String strECT = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    // A reply without "4105" publishes nothing, and the loop sends the request
                    // again.
                    if (strECT.contains("4105")) {
                        float ect = showECT(strECT);
                        publishProgress(ect);
                        SystemClock.sleep(10);
                    }
                    // SystemClock.sleep ignores interrupts, so cancel(true) ends the loop at this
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
        protected void onProgressUpdate(Float... ect) {
            super.onProgressUpdate(ect);
            // Each publishProgress call passes exactly one value, so index 0 is the whole payload.
            float ectNhan = ect[0];
            velocimeterECT.setValue(ectNhan, true);

            arrayList.add((double)ectNhan);
            checkMaxMin();
            checkAvg();

        }

        private void checkAvg() {
            double sum = 0 ;
            for ( double value : arrayList ) {
                sum +=value;
            }
            // arrayList is never empty here, because onProgressUpdate adds a reading before
            // calling this, so there is no division by zero.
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
