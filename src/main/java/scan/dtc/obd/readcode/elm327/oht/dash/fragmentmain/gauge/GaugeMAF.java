/*
 * Shows live mass-air-flow readings on a dial, with running minimum, average and maximum labels.
 * While the fragment is resumed, a background AsyncTask sends the 0110 request through
 * ConnectActivity. It reads and cleans the reply and turns the hex after 4110 into a value through
 * showMAF and calMAF. Each value reaches onProgressUpdate on the UI thread, which moves the dial,
 * appends to arrayList and refreshes the labels. onResume starts a fresh task and onPause, onStop
 * and onDestroy cancel it; arrayList is never cleared, so the figures span every resume.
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

public class GaugeMAF extends Fragment {

    boolean thoiGian = true;
    /**
     * This instance is built with the fragment but never executed, so a stop before the first
     * onResume cancels a task that never ran.
     */
    MAFTask mafTask = new MAFTask();
    private VelocimeterView velocimeterMAF;
    private TextView txtCalMin, txtCalAvg, txtCalMax;
    private ArrayList<Double> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gauge_maf, null);
        velocimeterMAF = view.findViewById(R.id.velocimeterMAF);
        txtCalMin = view.findViewById(R.id.txtCalMaxMinAvgMAF);
        txtCalAvg = view.findViewById(R.id.txtCalAvgMAF);
        txtCalMax = view.findViewById(R.id.txtCalMaxMAF);

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digit.TTF");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);
        return view;
    }

    private void starTask() {
        // An AsyncTask can execute only once, so each resume needs a new instance; plain execute()
        // runs tasks one after another on the shared serial executor.
        mafTask = new MAFTask();
        mafTask.execute();
    }

    private float showMAF(String strMAF) {
        float maf = 0;
        if (strMAF.contains("4110")) {
            //41 10 XX(A) XX(B)
            String byteSauRespMode = strMAF.split("4110", -1)[1];
            int length = byteSauRespMode.length();
            // With fewer than four characters after the marker, maf stays 0, and the caller still
            // publishes that 0.
            if (length >= 4) {
                String byteAof4110 = byteSauRespMode.substring(0, 4);
                maf = calMAF(byteAof4110);
            }
        }
        return maf;
    }

    private float calMAF(String byteABof4110) {
        float MAF;
        // The four hex digits are read as one 16-bit number, which equals A*256+B; for 01F4, X is
        // 500 and MAF is 5.00.
        int X = Integer.valueOf(byteABof4110, 16);
        MAF = X * 0.01f;

        // String.format uses the default locale, which may write a comma decimal; replacing it
        // lets parseFloat read the text, and the round trip rounds to two decimals.
        String YformatReplace = String.format("%.2f", MAF).replace(",", ".");
        MAF = Float.parseFloat(YformatReplace);
        return MAF;
    }

    private class MAFTask extends AsyncTask<Void, Float, Void> {
        /**
         * Rebuilt from the whole fragment-level list, so it also covers readings taken by earlier
         * tasks.
         */
        double avg = 0;
        @Override
        protected Void doInBackground(Void... params) {
            do {
                try {
                    String cmd = "0110";
                    ConnectActivity.sendCommand(cmd);
                    // SystemClock.sleep ignores interrupts, so cancel(true) is only noticed after
                    // this wait ends.
                    SystemClock.sleep(300);
                    String resultMAF = ConnectActivity.readRawData();
                    resultMAF = ConnectActivity.cleanResponse(resultMAF, 1);
                    if (resultMAF.contains("4110")) {
                        float maf = showMAF(resultMAF);
                        // Delivers the value to onProgressUpdate on the UI thread, the only place
                        // the views are touched.
                        publishProgress(maf);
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
            float mafNhan = values[0];
            velocimeterMAF.setValue(mafNhan, true);
            arrayList.add((double) mafNhan);
            checkAvg();
            checkMaxMin();
        }

        /**
         * Called right after an add, so the list holds at least one value and the division never
         * divides by zero.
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
                // %.0f rounds to whole numbers, so 5.00 shows as 5 while the dial gets the
                // two-decimal value.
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
        // Each resume starts a new polling task, matched by the cancels in onPause, onStop and
        // onDestroy; cancelling an already cancelled task changes nothing.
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
        // true requests an interrupt of the worker thread; the loop stops once it sees
        // isCancelled.
        mafTask.cancel(true);
    }


}
