/*
 * Polls an OBD-II adapter through ConnectActivity for manifold pressure and plots each reading
 * live on a GraphView, with min, average, max and current value shown as text labels. onCreateView
 * finds the labels and the graph, then configures the series. onResume starts a fresh GraphTask,
 * and onPause and onStop cancel it. The task's background loop sends the request, reads and cleans
 * the reply, decodes it with showMAP, and publishes (x, value) pairs. onProgressUpdate runs on the
 * UI thread: it appends the point, stores the sample in the shared list and refreshes the labels.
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

public class GraphMap extends Fragment {

    // value sum Graph
    private LineGraphSeries<DataPoint> series;
    /**
     * Assigned only in onCreateView, so addDataRealTime and the task both need the view to exist
     * first.
     */
    private GraphView graph;

    //thieet lap thoi gianm,
    boolean thoiGian = true; // true moi hoat dong / false dung hoat dong
    /**
     * An AsyncTask can be executed only once, so starTask replaces this instance at each start.
     */
    GraphTask graphTask = new GraphTask();
    /**
     * Holds every accepted sample since the fragment was created and has no size limit. Min, max
     * and average cover all of it, not only the points still on the graph.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();

    //TextView gia tri tra ve
    private TextView txtCalMin, txtCalAvg, txtCalMax, txtCalValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.activity_graph_map,null);

        // These four labels are written only by the task's update methods on the UI thread.
        txtCalMin = (TextView) view.findViewById(R.id.txtMinSpeed);
        txtCalAvg = (TextView) view.findViewById(R.id.txtAvgSpeed);
        txtCalMax = (TextView) view.findViewById(R.id.txtMaxSpeed);
        txtCalValue = (TextView) view.findViewById(R.id.txtValueSpeed);

        // The font is loaded from the app assets on every onCreateView; createFromAsset throws if
        // the asset cannot be found.
        Typeface tfCalSpeed = Typeface.createFromAsset(getActivity().getAssets(), "RobotoCondensed-Regular.ttf");
        txtCalMin.setTypeface(tfCalSpeed);
        txtCalAvg.setTypeface(tfCalSpeed);
        txtCalMax.setTypeface(tfCalSpeed);
        txtCalValue.setTypeface(tfCalSpeed);

        //graph
        graph = (GraphView) view.findViewById(R.id.graphSpeed);
        // Must run after graph is looked up, because it configures graph directly.
        addDataRealTime();
        return view;
    }

    /**
     * Called once per view creation, so a recreated view gets a fresh empty series while arrayList
     * keeps the older samples and their statistics.
     */
    private void addDataRealTime() {
        // add data
        series = new LineGraphSeries<DataPoint>();
        //Ten
        series.setTitle("speed");
        // rename y
        graph.getGridLabelRenderer().setVerticalAxisTitle("MAP (kPa)");
        graph.getGridLabelRenderer().setVerticalAxisTitleColor(Color.WHITE);
        graph.getGridLabelRenderer().setHorizontalAxisTitleColor(Color.BLUE);

        //nen graph
        series.setDrawBackground(true);
        series.setBackgroundColor(getResources().getColor(R.color.color_vung_mau_graph));

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        // Dash pattern of 8 px drawn then 5 px gap, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{8, 5}, 0));
        series.setCustomPaint(paint);

        Viewport viewport = graph.getViewport();
        //truc X
        viewport.setXAxisBoundsManual(true);
        viewport.setMinX(0);
        // Only 100 x-units are visible at a time while up to 255 points are kept, so older points
        // can still be reached by scrolling.
        viewport.setMaxX(100);  //nhin thay toi da x

        //mau nen
        viewport.setBackgroundColor(getResources().getColor(R.color.color_nen_graph));

        //truc y
        viewport.setYAxisBoundsManual(true);
        viewport.setMinY(0);
        // Initial y range is 0–200 kPa, while a one-byte reading can range from 0 to 255;
        // setScalable lets the user change the visible range.
        viewport.setMaxY(200); // kich thuoc khi  chay ban dau

        //cho phep zoom va scroll
        viewport.setScalable(true);


        //ve graph
        graph.addSeries(series);
    }

    /**
     * cancel(true) sets the cancelled flag and interrupts the worker, but SystemClock.sleep
     * ignores interrupts, so the loop ends at its next isCancelled check after finishing the
     * current poll.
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
        // Polling runs only while the fragment is resumed.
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
        // onPause has already cancelled the task, so this second cancel has no further effect on
        // it.
        stopTask();
    }

    /**
     * Keeps the text after the first "410B" (the mode-01 reply header and PID) and decodes the
     * next two hex characters as byte A, the pressure in kPa; for example "410B65" gives "65",
     * which is 101. Returns 0 when the marker is missing or fewer than two characters follow it.
     * The -1 limit keeps trailing empty strings, so a reply ending in "410B" yields an empty piece
     * rather than an out-of-range index.
     */
    private float showMAP (String strMAP){
        float value410B = 0;
        if (strMAP.contains("410B")){
            String byteSplitSau410B = strMAP.split("410B", -1)[1];
            if (byteSplitSau410B.length()>=2){
                String byteAof410B = byteSplitSau410B.substring(0,2);
                value410B = calMAP(byteAof410B);
            }
        }
        return value410B;
    }

    private int calMAP(String byteAof410B) {
        // Parses the pair as unsigned hex, 00–FF giving 0–255; non-hex characters throw
        // NumberFormatException, which is not caught here.
        return Integer.valueOf(byteAof410B, 16);
    }

    /**
     * Progress values are Float pairs (x index, reading). avg starts at 0 for each new task, but
     * arrayList is shared with earlier tasks.
     */
    private class GraphTask extends AsyncTask<Void, Float, Void> {

        double avg = 0;

        @Override
        protected Void doInBackground(Void... voids) {
            float map;
            // x continues from the highest x already in the series, so after a pause and resume
            // new points land to the right of the old ones instead of restarting at zero.
            float i = (float) series.getHighestValueX();
            do {
                try {
                    // A send failure is only logged; the loop still waits and attempts a read.
                    ConnectActivity.sendCommand("010B");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The 300 ms wait gives the adapter time to answer before the buffer is read; each
                // decoded sample adds another 100 ms, so a plotted point takes about 400 ms.
                SystemClock.sleep(300);
                String strMAP = ConnectActivity.readRawData();
                //Ham edt raw data nhan
                strMAP = ConnectActivity.cleanResponse(strMAP, 1);
                // A reply without the marker publishes nothing and does not advance i, so x counts
                // only decoded samples.
                if (strMAP.contains("410B")){
                    map = showMAP(strMAP);
                    i += 1;
                    // Hands the pair to onProgressUpdate on the UI thread, where all view and
                    // arrayList access happens.
                    publishProgress(i,map);
                    SystemClock.sleep(100);
                }
            }
            while (!isCancelled() && thoiGian);
            return null;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            float iNhan = values[0];
            float mapNhan = values[1];
            //x, y
            series.appendData(new DataPoint(iNhan, mapNhan), true, 255); //removeFirst
            // Grows by one sample per plotted point for the fragment's lifetime, so each update's
            // min, max and average scan is O(n).
            arrayList.add((double) mapNhan);

            checkMaxMin();
            checkAvg();
            checkValue(mapNhan);
        }

        /**
         * Sums the whole list and divides by its size. The sample is added before this runs, so
         * the size is at least 1; for example, 100, 101 and 105 give 102.
         */
        private void checkAvg() {
            double a = 0;
            for (double d : arrayList) a += d;
            avg = a / arrayList.size();
        }

        /**
         * Check MIN MAX
         */
        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double max = Collections.max(arrayList);
                double min = Collections.min(arrayList);
                // "%.0f" rounds to whole kPa using the default locale.
                txtCalMin.setText(String.format("%.0f", min) + " kPa");
                txtCalAvg.setText(String.format("%.0f", avg) + " kPa");
                txtCalMax.setText(String.format("%.0f", max) + " kPa");
            }
        }

        /**
         * Shows the newest sample, rounded the same way as the other labels.
         */
        private float checkValue(float d) {
            txtCalValue.setText(String.format("%.0f", d) + " kPa");
            return 0;
        }


    }
}
