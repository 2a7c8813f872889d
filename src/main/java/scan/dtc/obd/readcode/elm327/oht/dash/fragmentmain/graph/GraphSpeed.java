/*
 * Fragment that polls vehicle speed from the OBD adapter in a background loop and plots each
 * reading live on a dashed line graph, with min, average, max and current readouts. onCreateView
 * binds the views, styles the graph and reads the saved protocol name. onResume starts a
 * GraphTask, and onPause and onStop cancel it. Each pass of the task may re-initialise the adapter
 * for that protocol, then sends 010D and parses the byte after 410D as km/h. It publishes an x
 * index and the speed to the UI thread, which appends the point and recomputes the statistics from
 * arrayList.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.graph;

import android.content.Context;
import android.content.SharedPreferences;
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

//010D: Vehicle Speed
public class GraphSpeed extends Fragment
{

	private TextView txtCalAvg;
	private TextView txtCalMax;
	private TextView txtCalMin;
	private TextView txtCalValue;
	/**
	 * Replaced from preferences in getProtocol before any task starts, because onCreateView runs
	 * before onResume.
	 */
	private String strProtocol="Auto";

	// Bien tao Graph
	private LineGraphSeries<DataPoint> series;
	private GraphView graph;

	/**
	 * Holds every speed sample shown since this fragment instance was created; it is not cleared
	 * when the task restarts, so min, max and average span all resumes.
	 */
	private ArrayList<Double> arrayList = new ArrayList<Double>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.activity_graph_speed, null);

		// Set trị CalculateView
		txtCalMin = (TextView) view.findViewById(R.id.txtMinSpeed);
		txtCalAvg = (TextView) view.findViewById(R.id.txtAvgSpeed);
		txtCalMax = (TextView) view.findViewById(R.id.txtMaxSpeed);
		txtCalValue = (TextView) view.findViewById(R.id.txtValueSpeed);
		// Loaded from the app assets on each view creation and applied to all four readouts.
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "RobotoCondensed-Regular.ttf");
		txtCalMin.setTypeface(font);
		txtCalAvg.setTypeface(font);
		txtCalMax.setTypeface(font);
		txtCalValue.setTypeface(font);

		graph = (GraphView) view.findViewById(R.id.graphSpeed);
		// graph must already be bound above, because addDataRealTime configures it and attaches
		// the series.
		addDataRealTime();
		getProtocol();

		return view;
	}

	private void getProtocol()
	{
		SharedPreferences preferences = getActivity().getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
		// When no protocol was saved, "Unknown" matches none of the branches in GraphTask, so only
		// the 010D query is sent, with no adapter setup.
		strProtocol = preferences.getString("strProtocol", "Unknown");
		
	}

	private void addDataRealTime()
	{
		// Add 1 Series hoặc Series []
		series = new LineGraphSeries<DataPoint>();
		series.setTitle("speed");


		graph.getGridLabelRenderer().setVerticalAxisTitle("Vehicle Speed (km/h)");
		graph.getGridLabelRenderer().setVerticalAxisTitleColor(Color.WHITE);
		graph.getGridLabelRenderer().setHorizontalAxisTitleColor(Color.BLUE);

		// Màu vùng dưới series
		series.setDrawBackground(true);
		series.setBackgroundColor(getResources().getColor(R.color.color_vung_mau_graph));
		// Kiểu vẽ gạch gạch series
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(10);
		// Dash pattern is 8 px drawn, then a 5 px gap, starting at phase 0.
		paint.setPathEffect(new DashPathEffect(new float[] { 8, 5 }, 0));
		series.setCustomPaint(paint);

		// Set trục X,Y cho Viewport
		Viewport viewport = graph.getViewport();
		// Fixed window 100 x units wide; with one unit per sample and scrolling on append, about
		// the last 100 readings are visible.
		viewport.setXAxisBoundsManual(true);
		viewport.setMinX(00);
		viewport.setMaxX(100);
		// Màu nền graph
		viewport.setBackgroundColor(getResources().getColor(R.color.color_nen_graph));
		// Cho move tọa độ
		viewport.setYAxisBoundsManual(true);
		// Speed axis is fixed at 0–200 km/h; higher readings fall above the window unless the user
		// scales it, which setScalable allows.
		viewport.setMinY(00.00);
		viewport.setMaxY(200);
		viewport.setScalable(true);

		graph.addSeries(series);
	}

	// Biến vẽ Graph

	boolean thoiGian = true;

	/**
	 * This first instance is replaced by starTask on each resume, because an AsyncTask can be
	 * executed only once.
	 */
	GraphTask graphTask = new GraphTask();

	private void stopTask()
	{
		// cancel(true) also interrupts the worker thread, and the loop in doInBackground checks
		// isCancelled to stop; calling it from both onPause and onStop has no further effect on an
		// already cancelled task.
		graphTask.cancel(true);
	}

	private void starTask()
	{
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

	private float showSpeed(String strSpeed)
	{

		float f = 0f;
		// Returns 0 for any reply without the 410D header, so callers must check the header first,
		// as doInBackground does, to tell a real 0 km/h apart.
		if (strSpeed.contains("410D"))
		{
			String[] parts = strSpeed.split("410D");
			// split drops trailing empty strings, so a reply ending in 410D yields one part and an
			// empty tail, which returns 0 below; "410D3C" splits to "" and "3C".
			String byteSplitSau410D = parts.length > 1 ? parts[1] : "";

			if (byteSplitSau410D.length() < 2)
			{
				return f;
			}
			else
			{
				// Only the first data byte, two hex digits, is used; any text after it is ignored.
				String byteAof410D = byteSplitSau410D.substring(0, 2);
				int value410D = calVSS(byteAof410D);
				f = value410D;
				return f;
			}

		}

		return f;
	}

	private int calVSS(String byteAof410D)

	{
		// Byte A is the speed in km/h as is: "3C" gives 60. Non-hex text throws
		// NumberFormatException, which doInBackground catches.
		int X = Integer.valueOf(byteAof410D, 16);
		
		return X;

	}

	// TẠO TASK	GRAPH
		private class GraphTask extends AsyncTask<Void, Float, Void>
		{

			/**
			 * Mean written by checkAvg and read by checkMaxMin, both on the UI thread.
			 */
			double avg = 0;

			@SuppressWarnings("deprecation")
			@Override
			protected Void doInBackground(Void... params)
			{
				// Continues x from the last plotted point, so after a pause and resume new samples
				// follow the old ones instead of starting again at 0.
				float i = (float) series.getHighestValueX();
				do
				{
					try
					{
						// Protocol setup runs at the start of every loop pass, before each speed
						// query; each branch sends ATZ, then selects a protocol with ATSPn, trying
						// each command up to three times.
						if (strProtocol.equalsIgnoreCase("CAN 500k 11bit"))
						{
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATZ");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1)
										.contains("ATZ"))
								{
									// Setting j to 3 ends the retry loop once the cleaned reply
									// contains the command.
									j = 3;
								}
							}
							// Pause between reset and protocol selection; the two CAN branches
							// wait 100 ms, the others 500 ms.
							SystemClock.sleep(100);
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATSP6");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains(
										"ATSP6"))
								{
									j = 3;
								}
							}
							// Only the 11-bit CAN branch also sends ATCRA7E8; its reply is read
							// and discarded before the speed query.
							ConnectActivity.sendCommand("ATCRA7E8");
							ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

						}

						else if (strProtocol.equalsIgnoreCase("CAN 500k 29bit"))
						{
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATZ");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1)
										.contains("ATZ"))
								{
									j = 3;
								}
							}
							SystemClock.sleep(100);
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATSP7");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains(
										"ATSP7"))
								{
									j = 3;
								}
							}

						}

						else if (strProtocol.equalsIgnoreCase("ISO9141"))
						{
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATZ");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1)
										.contains("ATZ"))
								{
									j = 3;
								}
							}
							SystemClock.sleep(500);
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATSP3");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains(
										"ATSP3"))
								{
									j = 3;
								}
							}

						}

						else if (strProtocol.equalsIgnoreCase("KW2000 5-Baud"))
						{
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATZ");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1)
										.contains("ATZ"))
								{
									j = 3;
								}
							}
							SystemClock.sleep(500);
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATSP4");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains(
										"ATSP4"))
								{
									j = 3;
								}
							}

						}

						else if (strProtocol.equalsIgnoreCase("KW2000 Fast"))
						{
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATZ");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1)
										.contains("ATZ"))
								{
									j = 3;
								}
							}
							SystemClock.sleep(500);
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATSP5");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains(
										"ATSP5"))
								{
									j = 3;
								}
							}

						}

						else if (strProtocol.equalsIgnoreCase("PWM-J1850"))
						{
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATZ");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1)
										.contains("ATZ"))
								{
									j = 3;
								}
							}
							SystemClock.sleep(500);
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATSP1");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains(
										"ATSP1"))
								{
									j = 3;
								}
							}

						}

						else if (strProtocol.equalsIgnoreCase("VPW-J1850"))
						{
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATZ");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1)
										.contains("ATZ"))
								{
									j = 3;
								}
							}
							SystemClock.sleep(500);
							for (int j = 0; j < 3; j++)
							{
								ConnectActivity.sendCommand("ATSP2");
								if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains(
										"ATSP2"))
								{
									j = 3;
								}
							}

						}

						// Waits 300 ms for the adapter to answer before reading the reply.
						ConnectActivity.sendCommand("010D");
						SystemClock.sleep(300);
						String strSpeed = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
						if (strSpeed.contains("410D"))
						{
							float speed = showSpeed(strSpeed);
							// x advances only for replies containing 410D, so failed reads leave
							// no gap on the graph.
							i++;
							// Sent as two Floats, x index first and speed second, and unpacked in
							// onProgressUpdate on the UI thread.
							publishProgress(i, speed);
							SystemClock.sleep(100);
						}

						// Checked inside the pass so that a cancel during the sleeps ends the task
						// before another setup round.
						if (isCancelled())
						{
							return null;
						}
					}
					catch (IOException | NumberFormatException e)
					{
						// Read and parse failures are only logged; the loop goes on with the next
						// pass.
						e.printStackTrace();
					}
				}
				while (thoiGian && !isCancelled());

				return null;
			}

			@Override
			protected void onProgressUpdate(Float... values)
			{
				super.onProgressUpdate(values);
				float iNhan = values[0];
				float speedNhan = values[1];
				// scrollToEnd keeps the window on the newest point, and the series holds at most
				// 255 points, dropping the oldest, while arrayList keeps every value.
				series.appendData(new DataPoint(iNhan, speedNhan), true, 255);
				arrayList.add((double) speedNhan);

				checkMaxMin();

				checkAvg();

				checkValue(speedNhan);

			}

			private void checkAvg()
			{
				Double sum = 0.0;
				for (double value : arrayList)
				{
					sum += value;
				}
				// size is at least 1 here because onProgressUpdate adds a sample before calling
				// this; samples 40 and 60 give 50.
				avg = sum / arrayList.size();
				
			}

			private void checkMaxMin()
			{
				if (!arrayList.isEmpty())
				{
					double max = Collections.max(arrayList);

					double min = Collections.min(arrayList);


					// Values are rounded to whole km/h using the default locale's number format.
					txtCalMin.setText(String.format("%.0f", min) + " km/h");
					txtCalAvg.setText(String.format("%.0f", avg) + " km/h");
					txtCalMax.setText(String.format("%.0f", max) + " km/h");
				}

			}

			private float checkValue(float value)
			{
				// Shows the newest reading; onProgressUpdate ignores the returned 0.
				txtCalValue.setText(String.format("%.0f", value) + " km/h");
				return 0f;
			}

		}

}
