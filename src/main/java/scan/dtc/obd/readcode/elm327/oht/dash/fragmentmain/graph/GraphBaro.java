/*
 * Polls an OBD-II adapter for barometric pressure (mode 01, PID 33) on a background thread and
 * plots each reading live, with a running minimum, average, maximum and current value.
 * onCreateView binds the labels and configures the graph. onResume starts a fresh GraphTask, and
 * onPause or onStop cancel it. Each pass sends the request through ConnectActivity and decodes the
 * byte after the "4133" echo. It then publishes an (x, kPa) pair, which the UI-thread callback
 * appends to the series and to arrayList before refreshing the labels.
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

public class GraphBaro extends Fragment {
    private TextView txtCalMin, txtCalAvg, txtCalMax, txtCalValue;
    boolean thoiGian = true;
    GraphTask graphTask = new GraphTask();
    /**
     * Holds every decoded reading on the fragment rather than the task, so the statistics carry
     * over each pause and restart of GraphTask.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();
    private LineGraphSeries<DataPoint> series;
    private GraphView graph;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_graph_baro, null);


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
     * Both axes are set manually so the view does not rescale as data arrives. X spans a
     * 100-sample window, Y runs from 0 to 200 kPa, and setScalable still allows zooming. graph
     * must already be assigned before this runs.
     */
    private void addDataRealTime() {
        series = new LineGraphSeries<>();
        series.setTitle("speed");
        graph.getGridLabelRenderer().setVerticalAxisTitle("Baro Pressure (kPa)");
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
        viewport.setMaxY(200);
        viewport.setScalable(true);

        graph.addSeries(series);

    }

    /**
     * cancel(true) interrupts the worker, but SystemClock.sleep ignores interrupts, so the loop
     * exits only at its isCancelled check. A second cancel from onStop after onPause has no
     * further effect.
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
            // Starting from the series' highest X makes points after a resume continue to the
            // right of the old ones instead of overlapping them.
            float i = (float) series.getHighestValueX();
            do {
                try {
                    ConnectActivity.sendCommand("0133");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Gives the adapter 300 ms to reply. With the later 100 ms pause, a plotted sample
                // takes about 400 ms and an unmatched pass about 300 ms.
                SystemClock.sleep(300);
                String strBaro = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // kiểm tra xem các phần tử lọc được có đúng không
                if (strBaro.contains("4133")) {
                    // xử lý dữ liệu trả về để in ra
                    float baro = showBaro(strBaro);
                    // tang truc x
                    i = i + 1;

                    publishProgress(i, baro);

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
            float baroNhan = values[1];
            // scrollToEnd keeps the newest point in view, and beyond 255 points the series drops
            // its oldest ones.
            series.appendData(new DataPoint(iNhan, baroNhan), true, 255);

            // This list is never trimmed, so min, average and max cover every sample since the
            // fragment was created, not just the plotted ones.
            arrayList.add((double) baroNhan);
            // checkAvg must come first, because checkMaxMin prints the avg field it stores.
            checkAvg();
            checkMaxMin();
            checkValue(baroNhan);

        }

        private void checkAvg() {
            double sum = 0;
            for (double d : arrayList) {
                sum += d;
            }
            // arrayList has just gained a value, so size is at least one. Readings of 100, 101 and
            // 99 give 300 / 3 = 100.
            avg = sum / arrayList.size();
        }

        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double max = Collections.max(arrayList);
                double min = Collections.min(arrayList);
                txtCalMin.setText(String.format("%.0f", min) + " kPa");
                txtCalAvg.setText(String.format("%.0f", avg) + " kPa");
                txtCalMax.setText(String.format("%.0f", max) + " kPa");
            }
        }

        private float checkValue(float value) {

            txtCalValue.setText(String.format("%.0f", value) + " kPa");
            return 0;
        }
    }


    /**
     * Yields 0 when "4133" is absent or fewer than two characters follow it, so such a reply plots
     * as 0 kPa.
     */
    private float showBaro(String strBaro) {
        String byteAof4133 = "";
        float f = 0;

        if (strBaro.contains("4133")) {
            // The -1 limit keeps trailing empty strings, so element 1 exists even when the echo
            // ends the reply, and the length check below then rejects it.
            String[] byteSplitSau4133 = strBaro.split("4133", -1);      // loc giai ma lay byte sau chu 4133
            if (byteSplitSau4133[1].length() >= 2) {
                byteAof4133 = byteSplitSau4133[1].substring(0, 2);    // lay byte o ngan 0 den 2

                float value4133 = calBARO(byteAof4133);
                f = value4133;
            }
        }
        return f;
    }
    private int calBARO(String byteAof4133) {
        int X;
        // The byte is the pressure in kPa directly, from 0 to 255; for example "65" parses to 101.
        // A non-hex pair throws NumberFormatException, which nothing here catches.
        X = Integer.valueOf(byteAof4133, 16);
        return X;
    }
}
