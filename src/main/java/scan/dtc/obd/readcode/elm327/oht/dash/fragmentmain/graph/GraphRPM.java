/*
 * Polls an OBD-II adapter through ConnectActivity for engine speed and plots each reading live,
 * with min, average, max and current rpm shown as text. onCreateView binds the labels and the
 * graph and sets up the series. A new GraphTask starts in onResume and is cancelled in onPause and
 * onStop. Its background loop sends the request, cleans the reply, decodes two bytes with showRPM
 * and publishes (x, rpm) pairs. On the UI thread, onProgressUpdate plots each pair, records the
 * sample and refreshes the labels.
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

public class GraphRPM extends Fragment {

    // value sum Graph
    private LineGraphSeries<DataPoint> series;
    /**
     * Set only in onCreateView; addDataRealTime and the task rely on it being non-null.
     */
    private GraphView graph;

    //thieet lap thoi gian,
    boolean thoiGian = true; // true moi hoat dong / false dung hoat dong
    /**
     * An AsyncTask can be executed only once, so starTask replaces this instance at each start.
     */
    GraphTask graphTask = new GraphTask();
    /**
     * Holds every accepted rpm sample since the fragment was created, with no size limit, so the
     * statistics cover all of them and not only the points still on the graph.
     */
    private ArrayList<Double> arrayList = new ArrayList<>();

    //TextView gia tri tra ve
    private TextView txtCalMin, txtCalAvg, txtCalMax, txtCalValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.activity_graph_rpm,null);

        txtCalMin = (TextView) view.findViewById(R.id.txtMinSpeed);
        txtCalAvg = (TextView) view.findViewById(R.id.txtAvgSpeed);
        txtCalMax = (TextView) view.findViewById(R.id.txtMaxSpeed);
        txtCalValue = (TextView) view.findViewById(R.id.txtValueSpeed);

        // Loaded from the app assets on each view creation and applied to all four labels.
        Typeface tfCalSpeed = Typeface.createFromAsset(getActivity().getAssets(), "RobotoCondensed-Regular.ttf");
        txtCalMin.setTypeface(tfCalSpeed);
        txtCalAvg.setTypeface(tfCalSpeed);
        txtCalMax.setTypeface(tfCalSpeed);
        txtCalValue.setTypeface(tfCalSpeed);

        //graph
        graph = (GraphView) view.findViewById(R.id.graphSpeed);
        // Needs graph to be set already, since it configures graph directly.
        addDataRealTime();
        return view;
    }

    /**
     * Runs once per created view; a recreated view starts with an empty series while arrayList
     * keeps earlier samples.
     */
    private void addDataRealTime() {
        // add data
        series = new LineGraphSeries<DataPoint>();
        //Ten
        series.setTitle("speed");
        // rename y
        graph.getGridLabelRenderer().setVerticalAxisTitle("Engine RPM");
        graph.getGridLabelRenderer().setVerticalAxisTitleColor(Color.WHITE);
        graph.getGridLabelRenderer().setHorizontalAxisTitleColor(Color.BLUE);

        //nen graph
        series.setDrawBackground(true);
        series.setBackgroundColor(getResources().getColor(R.color.color_vung_mau_graph));

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setPathEffect(new DashPathEffect(new float[]{8, 5}, 0));
        series.setCustomPaint(paint);

        Viewport viewport = graph.getViewport();
        //truc X
        viewport.setXAxisBoundsManual(true);
        viewport.setMinX(0);
        // A 100-unit window of x is visible, while the series keeps up to 255 points that can be
        // scrolled back to.
        viewport.setMaxX(100);  //nhin thay toi da x

        //mau nen
        viewport.setBackgroundColor(getResources().getColor(R.color.color_nen_graph));

        //truc y
        viewport.setYAxisBoundsManual(true);
        viewport.setMinY(0);
        // Initial y range is 0–8000 rpm; the decoded value can reach 16383, and setScalable lets
        // the user change the range.
        viewport.setMaxY(8000); // kich thuoc khi  chay ban dau

        //cho phep zoom va scroll
        viewport.setScalable(true);


        //ve graph
        graph.addSeries(series);
    }

    private void stopTask() {
        // SystemClock.sleep is not interrupted, so the loop stops at its next isCancelled check,
        // after the current poll completes.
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
        // The task was already cancelled in onPause, so this repeat call changes nothing.
        stopTask();
    }

    /**
     * Takes the first four hex characters after "410C" as bytes A and B; for example "410C1AF8"
     * gives A=26 and B=248. It returns 0 if the marker is missing or fewer than four characters
     * follow it. The -1 split limit keeps an empty trailing piece, so index 1 exists whenever the
     * marker is present.
     */
    private float showRPM (String strRPM){
        float value410C = 0;
        if (strRPM.contains("410C")){
            String byteSplitSau410C = strRPM.split("410C", -1)[1];
            if (byteSplitSau410C.length()>=4){
                String byteAof410C = byteSplitSau410C.substring(0,2);
                String byteBof410C = byteSplitSau410C.substring(2,4);
                value410C = calRPM(byteAof410C, byteBof410C);
            }
        }
        return value410C;
    }

    /**
     * Integer division drops any quarter-rpm: 26*256+248 = 6904, and 6904/4 = 1726, while A=0, B=3
     * gives 0; FFFF gives 16383. Non-hex input throws NumberFormatException, which is not caught
     * here.
     */
    private int calRPM(String byteAof410C, String byteBof410C){
        int A = Integer.valueOf(byteAof410C,16);
        int B = Integer.valueOf(byteBof410C,16);
        return (A*256+B)/4;
    }

    private class GraphTask extends AsyncTask<Void, Float, Void>{

        /**
         * Reset to 0 for each new task, while arrayList persists across tasks.
         */
        double avg = 0;

        @Override
        protected Void doInBackground(Void... voids) {
            float rpm;
            // Resumes x from the series' highest x, so points keep moving rightward across pause
            // and resume.
            float i = (float) series.getHighestValueX();
            do {
                try {
                    ConnectActivity.sendCommand("010C");
                } catch (IOException e) {
                    // The error is only logged, and the loop still waits and reads.
                    e.printStackTrace();
                }
                // Waits 300 ms for the adapter's answer, then 100 ms more after each published
                // sample.
                SystemClock.sleep(300);
                String strRPM = ConnectActivity.readRawData();
                //Ham edt raw data nhan
                strRPM = ConnectActivity.cleanResponse(strRPM, 1);
                // Replies without the marker are skipped without advancing i.
                if (strRPM.contains("410C")){
                    rpm = showRPM(strRPM);
                    i += 1;
                    publishProgress(i,rpm);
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
            float rpmNhan = values[1];
            //x, y
            series.appendData(new DataPoint(iNhan, rpmNhan), true, 255); //removeFirst
            arrayList.add((double) rpmNhan);

            checkMaxMin();
            checkAvg();
            checkValue(rpmNhan);
        }

        private void checkAvg() {
            double a = 0;
            for (double d : arrayList) a += d;
            // The list always holds at least one sample here because onProgressUpdate adds it
            // first; 800, 900 and 1000 average to 900.
            avg = a / arrayList.size();
        }

        /**
         * Check MIN MAX
         */
        private void checkMaxMin() {
            if (!arrayList.isEmpty()) {
                double max = Collections.max(arrayList);
                double min = Collections.min(arrayList);
                // Values are rounded to whole rpm with "%.0f" in the default locale.
                txtCalMin.setText(String.format("%.0f", min) + " rpm");
                txtCalAvg.setText(String.format("%.0f", avg) + " rpm");
                txtCalMax.setText(String.format("%.0f", max) + " rpm");
            }
        }

        private float checkValue(float d) {
            txtCalValue.setText(String.format("%.0f", d) + " rpm");
            return 0;
        }


    }
}
