/*
 * Fragment that polls throttle position from the OBD adapter and plots it live as a percentage,
 * with min, average, max and current readouts. onResume starts a new GraphTask, and onPause and
 * onStop cancel it. Each pass sends 0111, parses the first byte after 4111 and scales it from
 * 0–255 to 0–100 %, rounded to one decimal. It publishes an x index and the value to the UI
 * thread, which appends the point and updates the statistics.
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

//0111: Throttle Position
public class GraphTP extends Fragment
{

	private TextView txtCalAvg;
	private TextView txtCalMax;
	private TextView txtCalMin;
	private TextView txtCalValue;

	// Bien tao Graph
	private LineGraphSeries<DataPoint> series;
	private GraphView graph;

	/**
	 * Holds all throttle samples since this fragment instance was created; it is kept across task
	 * restarts.
	 */
	private ArrayList<Double> arrayList = new ArrayList<Double>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.activity_graph_tp, null);

		// Set trị CalculateView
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

	private void addDataRealTime()
	{
		// Add 1 Series hoặc Series []
		series = new LineGraphSeries<DataPoint>();
		series.setTitle("speed");


		graph.getGridLabelRenderer().setVerticalAxisTitle("Throttle Position (%)");
		graph.getGridLabelRenderer().setVerticalAxisTitleColor(Color.WHITE);
		graph.getGridLabelRenderer().setHorizontalAxisTitleColor(Color.BLUE);

		// Màu vùng dưới series
		series.setDrawBackground(true);
		series.setBackgroundColor(getResources().getColor(R.color.color_vung_mau_graph));
		// Kiểu vẽ gạch gạch series
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(10);
		paint.setPathEffect(new DashPathEffect(new float[] { 8, 5 }, 0));
		series.setCustomPaint(paint);

		// Set trục X,Y cho Viewport
		Viewport viewport = graph.getViewport();
		viewport.setXAxisBoundsManual(true);
		viewport.setMinX(00);
		viewport.setMaxX(100);
		// Màu nền graph
		viewport.setBackgroundColor(getResources().getColor(R.color.color_nen_graph));
		// Cho move tọa độ
		viewport.setYAxisBoundsManual(true);
		viewport.setMinY(00.00);
		// The Y axis spans 0–100, the full range calTP can return.
		viewport.setMaxY(100);
		viewport.setScalable(true);

		graph.addSeries(series);
	}

	// Biến vẽ Graph

	boolean thoiGian = true;

	GraphTask graphTask = new GraphTask();

	private void stopTask()
	{
		graphTask.cancel(true);
	}

	private void starTask()
	{
		// Builds a new task on each resume, since an AsyncTask can run only once.
		graphTask = new GraphTask();
		graphTask.execute();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		starTask();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		stopTask();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		stopTask();

	}

	private float showTP(String strTP)
	{

		float f = 0f;
		if (strTP.contains("4111"))
		{
			String[] parts = strTP.split("4111");
			// A reply ending in 4111 leaves no second part, so the tail is empty and 0 is
			// returned; "411180" gives the tail "80".
			String byteSplitSau4111 = parts.length > 1 ? parts[1] : "";

			if (byteSplitSau4111.length() < 2)
			{
				return f;
			}
			else
			{
				String byteAof4111 = byteSplitSau4111.substring(0, 2);
				f = calTP(byteAof4111);
				return f;
			}

		}

		return f;
	}

	private float calTP(String byteABof4111)

	{
		int X = Integer.valueOf(byteABof4111, 16);
		// Scales the byte from 0–255 to percent: "80" is 128, and 128 × 100 / 255 ≈ 50.196, which
		// rounds to 50.2.
		float Y = (X * 100f) / 255;
		// Round to one decimal, normalising a locale comma to a dot before parsing
		String YformatReplace = String.format("%.1f", Y).replace(",", ".");
		Float f = Float.parseFloat(YformatReplace);
		
		return f;

	}

	// TẠO TASK	GRAPH
		private class GraphTask extends AsyncTask<Void, Float, Void>
		{

			double avg = 0;

			@SuppressWarnings("deprecation")
			@Override
			protected Void doInBackground(Void... params)
			{
				// Starts from the last plotted x so that a resumed task continues the existing
				// trace.
				float i = (float) series.getHighestValueX();
				do
				{
					try
					{

						// No protocol setup is done here; the query goes out on whatever protocol
						// the adapter already uses, and after a send failure is logged the read
						// below still runs.
						ConnectActivity.sendCommand("0111");
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}

					SystemClock.sleep(300);
					String strTP = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
					if (strTP.contains("4111"))
					{
						float tp = showTP(strTP);
						i++;
						publishProgress(i, tp);
						SystemClock.sleep(100);
					}

					// thoiGian is never cleared in this class, so cancellation is the only way out
					// of the loop.
					if (isCancelled())
					{
						return null;
					}
				}
				while (thoiGian);

				return null;
			}

			@Override
			protected void onProgressUpdate(Float... values)
			{
				super.onProgressUpdate(values);
				float iNhan = values[0];
				float tpNhan = values[1];
				// The series keeps at most 255 points and scrolls to the newest; the statistics
				// use the full arrayList.
				series.appendData(new DataPoint(iNhan, tpNhan), true, 255);
				arrayList.add((double) tpNhan);


				checkMaxMin();

				checkAvg();

				checkValue(tpNhan);

			}

			private void checkAvg()
			{
				Double sum = 0.0;
				for (double value : arrayList)
				{
					sum += value;
				}
				// size is at least 1 because a sample is added just before; 20.0 and 30.4 give
				// 25.2.
				avg = sum / arrayList.size();
			}

			private void checkMaxMin()
			{
				if (!arrayList.isEmpty())
				{
					double max = Collections.max(arrayList);

					double min = Collections.min(arrayList);


					// Percent values are shown as whole numbers, although calTP keeps one decimal.
					txtCalMin.setText(String.format("%.0f", min) + "  %");
					txtCalAvg.setText(String.format("%.0f", avg) + "  %");
					txtCalMax.setText(String.format("%.0f", max) + "  %");
				}

			}

			private float checkValue(float value)
			{
				// Shows the newest throttle reading as a whole percent; the returned 0 is not
				// used.
				txtCalValue.setText(String.format("%.0f", value) + "  %");
				return 0f;
			}

		}

}
