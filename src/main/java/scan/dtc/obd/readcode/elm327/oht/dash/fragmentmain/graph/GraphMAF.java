/*
 * Reads mass air flow from an OBD-II adapter (mode 01, PID 10) on a background thread and graphs
 * it live in g/s, alongside running minimum, average, maximum and current value. The reply carries
 * two bytes after the "4110" echo, which calMAF turns into a value with two decimals. The
 * lifecycle drives polling: onResume creates and executes a GraphTask, and onPause and onStop
 * cancel it. The series and arrayList outlive each task, so the plot and statistics continue
 * across restarts.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.graph;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;

public class GraphMAF extends Fragment {
    private TextView txtCalMin, txtCalAvg, txtCalMax, txtCalValue;
    boolean thoiGian = true;
    GraphTask graphTask = new GraphTask();
    /**
     * Grows by one entry per accepted reply. It is read by checkAvg and checkMaxMin on the UI
     * thread, the same thread that adds to it.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();
    private LineGraphSeries<DataPoint> series;
    private GraphView graph;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_graph_maf, null);


        txtCalMin = (TextView) view.findViewById(R.id.txtMinSpeed);
        txtCalAvg = (TextView) view.findViewById(R.id.txtAvgSpeed);
        txtCalMax = (TextView) view.findViewById(R.id.txtMaxSpeed);
        txtCalValue = (TextView) view.findViewById(R.id.txtValueSpeed);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "RobotoCondensed-Regular.ttf");
        txtCalMin.setTypeface(font);
        txtCalAvg.setTypeface(font);
        txtCalMax.setTypeface(font);
        txtCalValue.setTypeface(font);

        graph = (GraphView) view.findViewById(R.id.graphSpeed);

        addDataRealTime();

        return view;
    }


    /**
     * Fixed axes show a 100-sample X window and 0 to 600 g/s on Y, while the two-byte decoding can
     * reach 655.35. graph must already be assigned before this runs.
     */
    private void addDataRealTime() {
        series = new LineGraphSeries<>();
        series.setTitle("speed");
        graph.getGridLabelRenderer().setVerticalAxisTitle("MAF (g/s)");
        graph.getGridLabelRenderer().setVerticalAxisTitleColor(Color.WHITE);
        graph.getGridLabelRenderer().setHorizontalAxisTitleColor(Color.BLUE);
        series.setDrawBackground(true);


        series.setBackgroundColor(getResources().getColor(R.color.color_vung_mau_graph));

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setPathEffect(new DashPathEffect(new float[]{8, 5}, 0));
        series.setCustomPaint(paint);

        Viewport viewport = graph.getViewport();
        viewport.setXAxisBoundsManual(true);
        viewport.setMinX(0);
        viewport.setMaxX(100);
        viewport.setBackgroundColor(getResources().getColor(R.color.color_nen_graph));
        viewport.setYAxisBoundsManual(true);
        viewport.setMinY(0);
        viewport.setMaxY(600);

        viewport.setScalable(true);

        graph.addSeries(series);

    }

    /**
     * Cancelling an already cancelled task changes nothing. The running loop notices cancellation
     * only at its isCancelled check, because SystemClock.sleep ignores the interrupt.
     */
    private void stopTask() {
        graphTask.cancel(true);
    }

    private void starTask() {
        // An AsyncTask can run only once, so each start from onResume makes a new one.
        graphTask = new GraphTask();
        graphTask.execute();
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

    private class GraphTask extends AsyncTask<Void, Float, Void> {
        double avg = 0;

        @Override
        protected Void doInBackground(Void... params) {
            // X resumes from the highest plotted X, so the line continues after a pause instead of
            // restarting at the left.
            float i = (float) series.getHighestValueX();
            do {
                try {
                    ConnectActivity.sendCommand("0110");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Each pass waits 300 ms for the reply. A reply without "4110" is skipped, and the
                // request repeats.
                SystemClock.sleep(300);
                String strMAF = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // kiểm tra xem các phần tử lọc được có đúng không
                if (strMAF.contains("4110")) {
                    // xử lý dữ liệu trả về để in ra
                    float maf = showMAF(strMAF);
                    // tang truc x
                    i = i + 1;

                    publishProgress(i, maf);

                    // thoi gian refresh graph
                    SystemClock.sleep(100);
                }
                if (isCancelled() || !thoiGian) break;
            } while (true);
            return null;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);

            float iNhan = values[0];
            float mafNhan = values[1];
            // Appends with scrollToEnd, and the series keeps only its latest 255 points while
            // arrayList keeps all.
            series.appendData(new DataPoint(iNhan, mafNhan), true, 255);

            // This list is never trimmed, so min, average and max cover every sample since the
            // fragment was created, not just the plotted ones.
            arrayList.add((double) mafNhan);
            // checkAvg runs before checkMaxMin because the latter prints the avg field.
            checkAvg();
            checkMaxMin();
            checkValue(mafNhan);

        }

        private void checkAvg() {
            double sum = 0;
            for (double d : arrayList) {
                sum += d;
            }
            // Example: 5.00, 6.50 and 7.00 g/s sum to 18.5, and 18.5 / 3 ≈ 6.17.
            avg = sum / arrayList.size();
        }

        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double max = Collections.max(arrayList);
                double min = Collections.min(arrayList);
                txtCalMin.setText(String.format("%.0f", min) + " g/s");
                // %.0f drops the two decimals calMAF kept, so an average of 6.17 shows as "6 g/s".
                txtCalAvg.setText(String.format("%.0f", avg) + " g/s");
                txtCalMax.setText(String.format("%.0f", max) + " g/s");
            }
        }

        private float checkValue(float value) {

            txtCalValue.setText(String.format("%.0f", value) + " g/s");
            return 0;
        }
    }


    /**
     * Returns 0 when "4110" is missing or fewer than four hex digits follow it, so a reply with
     * only one data byte plots as 0 g/s.
     */
    private float showMAF(String strMAF) {
        String byteAof4110 = "";
        float f = 0;

        if (strMAF.contains("4110")) {
            String[] byteSplitSau4110 = strMAF.split("4110", -1);      // loc giai ma lay byte sau chu 4110
            // Both data bytes are required, which means four hex characters.
            if (byteSplitSau4110[1].length() >= 4) {
                byteAof4110 = byteSplitSau4110[1].substring(0, 4);    // lay byte o ngan 0 den 4

                float value4110 = calMAF(byteAof4110);
                f = value4110;
            }
        }
        return f;
    }

    private float calMAF(String byteABof4110) {
        int X;
        float Y;
        // The four digits form one 16-bit number, 256·A+B, from 0 to 65535. For example "01F4"
        // gives 500, and times 0.01 that is 5.00 g/s. A non-hex piece throws
        // NumberFormatException, which nothing here catches.
        X = Integer.valueOf(byteABof4110, 16);
        Y = X * 0.01F;
        // round to two decimals; the comma swap keeps parseFloat working in comma-decimal locales
        String YformatReplace = String.format("%.2f", Y).replace(",", ".");
        return Float.parseFloat(YformatReplace);
    }
}
