/*
 * Samples engine oil temperature from an OBD-II adapter (mode 01, PID 5C) in a background loop and
 * draws it as a scrolling dashed line, with running minimum, average, maximum and latest value in
 * °C. The graph and labels are set up once in onCreateView. onResume starts a new GraphTask, and
 * onPause or onStop cancel it. The task decodes the byte after "415C", subtracts 40, and publishes
 * the result with an incrementing X. onProgressUpdate, on the UI thread, appends the point, stores
 * the value in arrayList and updates the labels.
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

public class GraphEOT extends Fragment {
    private TextView txtCalMin, txtCalAvg, txtCalMax, txtCalValue;
    boolean thoiGian = true;
    GraphTask graphTask = new GraphTask();
    /**
     * Readings accumulate here across task restarts, since the list belongs to the fragment and
     * not to GraphTask.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();
    private LineGraphSeries<DataPoint> series;
    private GraphView graph;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_graph_eot, null);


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
     * Y starts at -40 because the decoding offset makes -40 °C the lowest value a reply can give.
     * The fixed top is 200, while a byte of FF decodes to 215. Zooming is left enabled.
     */
    private void addDataRealTime() {
        series = new LineGraphSeries<>();
        series.setTitle("speed");
        graph.getGridLabelRenderer().setVerticalAxisTitle("Engine Oil Temp (" + (char) 0x00B0 + "C)");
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
        viewport.setMinY(-40);
        viewport.setMaxY(200);

        viewport.setScalable(true);

        graph.addSeries(series);

    }

    /**
     * Cancellation takes effect only when the loop reaches isCancelled, since SystemClock.sleep
     * does not wake on the interrupt that cancel(true) sends. The current request may therefore
     * still complete after the fragment pauses.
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
            // Continues numbering from the last plotted X, so a resumed task extends the existing
            // line.
            float i = (float) series.getHighestValueX();
            do {
                try {
                    ConnectActivity.sendCommand("015C");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Waits for the adapter's answer before reading. A reply lacking "415C" is
                // dropped, and the request is sent again on the next pass.
                SystemClock.sleep(300);
                String strEOT = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // kiểm tra xem các phần tử lọc được có đúng không
                if (strEOT.contains("415C")) {
                    // xử lý dữ liệu trả về để in ra
                    float eot = showEOT(strEOT);
                    // tang truc x
                    i = i + 1;

                    // AsyncTask hands X and the decoded temperature to onProgressUpdate on the UI
                    // thread as values[0] and values[1].
                    publishProgress(i, eot);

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
            float eotNhan = values[1];
            // Keeps at most 255 points in the series and scrolls the view to the newest one.
            series.appendData(new DataPoint(iNhan, eotNhan), true, 255);

            // This list is never trimmed, so min, average and max cover every sample since the
            // fragment was created, not just the plotted ones.
            arrayList.add((double) eotNhan);
            // Order matters here: checkMaxMin writes into its label the avg that checkAvg has just
            // computed.
            checkAvg();
            checkMaxMin();
            checkValue(eotNhan);

        }

        private void checkAvg() {
            double sum = 0;
            for (double d : arrayList) {
                sum += d;
            }
            // Mean over every sample received; for 80, 85 and 90 °C it is 255 / 3 = 85.
            avg = sum / arrayList.size();
        }

        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double max = Collections.max(arrayList);
                double min = Collections.min(arrayList);
                // %.0f rounds to whole degrees, and 0x00B0 is the degree sign.
                txtCalMin.setText(String.format("%.0f", min) + " " + (char) 0x00B0 + "C");
                txtCalAvg.setText(String.format("%.0f", avg) + " " + (char) 0x00B0 + "C");
                txtCalMax.setText(String.format("%.0f", max) + " " + (char) 0x00B0 + "C");
            }
        }

        private float checkValue(float value) {

            txtCalValue.setText(String.format("%.0f", value) + " " + (char) 0x00B0 + "C");
            return 0;
        }
    }


    /**
     * Returns 0 °C when no "415C" is found or less than one full byte follows it.
     */
    private float showEOT(String strEOT) {
        String byteAof415C = "";
        float f = 0;

        if (strEOT.contains("415C")) {
            // Limit -1 keeps an empty trailing piece, so index 1 is present whenever the echo is,
            // including at the very end of the reply.
            String[] byteSplitSau415C = strEOT.split("415C", -1);      // loc giai ma lay byte sau chu 415C
            if (byteSplitSau415C[1].length() >= 2) {
                byteAof415C = byteSplitSau415C[1].substring(0, 2);    // lay byte o ngan 0 den 2

                int value415C = calEOT(byteAof415C);
                f = value415C;
            }
        }
        return f;
    }

    private int calEOT(String byteAof415C) {
        int X;
        X = Integer.valueOf(byteAof415C, 16);

        // Subtracts the 40-degree offset from the raw byte, so "7B" (123) gives 83 °C and "00"
        // gives -40 °C.
        return X - 40;
    }
}
