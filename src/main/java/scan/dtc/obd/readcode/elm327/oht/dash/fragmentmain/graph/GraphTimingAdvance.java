/*
 * Plots a live timing-advance reading polled from the vehicle adapter, and shows the latest,
 * minimum, average and maximum values. onCreateView binds the labels and sets up the series.
 * onResume starts a fresh GraphTask, and onPause and onStop cancel it. The task sends "010E"
 * through ConnectActivity on a background thread and decodes each reply with showTimingAdvance and
 * calSPARKADV. It then publishes an (x, degrees) pair, which onProgressUpdate adds, on the UI
 * thread, to both the series and arrayList.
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

public class GraphTimingAdvance extends Fragment {

    private TextView txtCalMin, txtCalAvg, txtCalMax, txtCalValue;
    private GraphView graph;
    private LineGraphSeries<DataPoint> series;
    /**
     * GraphTask polls while this is true and the task is not cancelled; nothing in this class sets
     * it to false, so cancelling is what ends polling.
     */
    boolean thoiGian = true;
    /**
     * An AsyncTask instance can be executed only once, so starTask replaces it at each start.
     */
    GraphTask graphTask = new GraphTask();
    /**
     * Holds every reading since the fragment was created. It belongs to the fragment, not the
     * task, so the statistics carry on across pause and resume.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_graph_timing_advance, null);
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
     * This must run before any GraphTask starts, because the task reads and appends to series. The
     * Y range of -64..64 covers every result calSPARKADV can give: -64 for byte 00 up to 63.5 for
     * FF.
     */
    private void addDataRealTime() {
        series = new LineGraphSeries<>();
        series.setTitle("speed");
        graph.getGridLabelRenderer().setVerticalAxisTitle("Timing Advance (°)");
        graph.getGridLabelRenderer().setVerticalAxisTitleColor(Color.WHITE);
        graph.getGridLabelRenderer().setHorizontalAxisTitleColor(Color.BLUE);
        series.setDrawBackground(true);
        series.setBackgroundColor(this.getResources().getColor(R.color.color_vung_mau_graph));
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setPathEffect(new DashPathEffect(new float[]{8, 5}, 0));

        series.setCustomPaint(paint);
        Viewport viewport = graph.getViewport();
        viewport.setXAxisBoundsManual(true);
        viewport.setMinX(0);
        viewport.setMaxX(100);
        viewport.setBackgroundColor(this.getResources().getColor(R.color.color_nen_graph));
        viewport.setYAxisBoundsManual(true);
        viewport.setMinY(-64);
        viewport.setMaxY(64);
        viewport.setScalable(true);
        graph.addSeries(series);
    }

    /**
     * This is called from both onPause and onStop; cancelling an already cancelled task has no
     * further effect. The loop checks isCancelled only at the end of a pass, so the current send
     * and read still finish.
     */
    private void stopTask() {
        graphTask.cancel(true);
    }

    private void starTask() {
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

    /**
     * Returns 0 when the reply has no "410E" or fewer than two characters follow it. With limit
     * -1, index 1 exists whenever "410E" is present. For example, "410E80" yields "80".
     */
    private float showTimingAdvance(String strTimingAdvance) {
        float f = 0;
        if (strTimingAdvance.contains("410E")) {
            String byteSplitSau410E = strTimingAdvance.split("410E", -1)[1];
            if (byteSplitSau410E.length() >= 2) {
                String byteAof410E = byteSplitSau410E.substring(0, 2);
                f = calSPARKADV(byteAof410E);
            }
        }
        return f;
    }

    /**
     * Applies X * 0.5 - 64, so "80" (128) gives 0.0 and "A0" (160) gives 16.0. Text that is not
     * hex makes Integer.valueOf throw. The default locale may format a comma, which is turned into
     * a dot so parseFloat accepts it.
     */
    private float calSPARKADV(String byteAof410E) {
        int X = Integer.valueOf(byteAof410E, 16);
        float Y = (float) (X * 0.5 - 64.0);
        String YformatReplace = String.format("%.1f", Y).replace(",", ".");
        Y = Float.parseFloat(YformatReplace);
        return Y;
    }

    private class GraphTask extends AsyncTask<Void, Float, Void> {
        double avg = 0;

        @Override
        protected Void doInBackground(Void... params) {
            // Continues x from the last plotted point, so points after a resume extend to the
            // right.
            float i = (float) series.getHighestValueX();
            do {
                try {
                    ConnectActivity.sendCommand("010E");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Waits for the reply before reading it. A reply without "410E" is dropped without
                // advancing x, and the next pass sends the command again.
                SystemClock.sleep(300);
                String strTimingAdvance = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                if (strTimingAdvance.contains("410E")) {
                    float timingAdvance = showTimingAdvance(strTimingAdvance);
                    i++;
                    publishProgress(i, timingAdvance);
                    SystemClock.sleep(100);
                }
            } while (!isCancelled() && thoiGian);
            return null;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            float iNhan = values[0], timingAdvanceNhan = values[1];
            // scrollToEnd keeps the newest point in view, and the series drops its oldest point
            // beyond 255.
            series.appendData(new DataPoint(iNhan, timingAdvanceNhan), true, 255);
            arrayList.add((double) timingAdvanceNhan);
            checkMaxMin();
            checkAvg();
            checkValue(timingAdvanceNhan);
        }

        /**
         * The list is not empty here, since onProgressUpdate adds first. For example, readings 10
         * and 20 give 15.
         */
        private void checkAvg() {
            double sum = 0;
            for (double value : arrayList) {
                sum += value;
            }
            avg = sum / arrayList.size();
        }

        /**
         * %.0f rounds half up for display, so 12.5 shows as 13.
         */
        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double max = Collections.max(arrayList);
                double min = Collections.min(arrayList);
                txtCalMin.setText(String.format("%.0f", min) + " °");
                txtCalAvg.setText(String.format("%.0f", avg) + " °");
                txtCalMax.setText(String.format("%.0f", max) + " °");
            }
        }

        private float checkValue(float value) {
            txtCalValue.setText(String.format("%.0f", value) + " °");
            return 0;
        }
    }
}
