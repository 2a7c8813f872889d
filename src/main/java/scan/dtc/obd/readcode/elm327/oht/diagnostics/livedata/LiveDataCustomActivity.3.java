package scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterLiveDataCustom;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveDataCustom;

public class LiveDataCustomActivity extends AppCompatActivity {
	protected ArrayList<CharSequence> selectedReceivers = new ArrayList<CharSequence>();
	private ListView listView1;
	private ArrayList<ItemLiveDataCustom> dsSelectedReceivers = new ArrayList<ItemLiveDataCustom>();
	private AdapterLiveDataCustom adapter;
	private ActionBar ab;
	private ProgressDialog dialog;
	private List<String> arrPIDs = new ArrayList<String>();
	protected ArrayList<String> arrPIDSSelect = new ArrayList<String>();
	protected CharSequence[] receivers;

	private sendCmdUpdateValueTask taskSendCmdUpdate;

	private String HexToBinary(String Hex) {
		// Parsing throws NumberFormatException on an empty or non-hex string, and toBinaryString
		// drops leading zeros, so "0A" becomes "1010", not "00001010".
		int i = Integer.parseInt(Hex, 16);
		String Bin = Integer.toBinaryString(i);
		return Bin;
	}

	/* pad a binary string with leading zeros up to 8 bits */
	private String xuLyCong0du8bit(String A) {
		// Left-pads to 8 bits, e.g. "1010" becomes "00001010". An empty string or one already 8 or
		// more characters long is returned unchanged.
		switch (A.length()) {
			case 1:
				A = "0000000" + A;
				break;
			case 2:
				A = "000000" + A;
				break;
			case 3:
				A = "00000" + A;
				break;
			case 4:
				A = "0000" + A;
				break;
			case 5:
				A = "000" + A;
				break;
			case 6:
				A = "00" + A;
				break;
			case 7:
				A = "0" + A;
				break;
			default:
				break;
		}
		return A;
	}

    /* nhận xự kiện */
	private void addEvents() {
	}

	private void addControl() {
		/* khởi tạo */
		dialog = new ProgressDialog(this);
		dialog.setMessage(getResources().getString(R.string.str_name_diaglog_get_pid));
		dialog.setCanceledOnTouchOutside(false);
		/* nhận diện */
		listView1 = (ListView) findViewById(R.id.listView1);
		/* gán dữ liệu */
		adapter = new AdapterLiveDataCustom(this, R.layout.custom_row_live_data, dsSelectedReceivers);
		listView1.setAdapter(adapter);
		/* lấy danh sách PIDs */
		if (selectedReceivers.size() == 0) {
			// The PID lookup starts only when nothing has been selected yet.
			new LDCheckSupportTask().execute();
		}

	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(com.google.android.gms.R.id.toolbar);
		setSupportActionBar(toolbar);
		ab = getSupportActionBar();
		// Enable the Up button
		ab.setDisplayHomeAsUpEnabled(true);
		// Enable Home button on Actionbar
		ab.setHomeButtonEnabled(true);
		/* đổi nút back */
		ab.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);

	}

	/* bật hộp lựa chọn bộ cãm biến */
	protected void showSelectPIDsDialog() {
		  /* thiết lập giá trị */
		arrPIDSSelect.clear();
			/* chuyển đổi dữ liệu */
		receivers = arrPIDs.toArray(new CharSequence[arrPIDs.size()]);

		/* ghi nhớ thông tin */
		boolean[] checkedReceivers = new boolean[receivers.length];
		int count = receivers.length;
		// selectedReceivers persists between openings, so earlier choices come up already ticked.
		for (int i = 0; i < count; i++)
			checkedReceivers[i] = selectedReceivers.contains(receivers[i]);
        /* hộp thoại lựa cọn đa chế độ */
		DialogInterface.OnMultiChoiceClickListener receiversDialogListener =
				new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which,
										boolean isChecked) {
						// 'which' indexes the receivers array built just above, which is a
						// snapshot of arrPIDs taken when the dialog opened.
						if (isChecked)
							selectedReceivers.add(receivers[which]);
						else
							selectedReceivers.remove(receivers[which]);
					}
				};
       /* xây dựng lựa chọn - Nhiều */

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select PIDs")
				.setMultiChoiceItems(receivers, checkedReceivers, receiversDialogListener)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						// Rows are appended with "N/A" as their value. dsSelectedReceivers is not
						// cleared here, so rows from an earlier selection stay unless the caller
						// empties the list first.
						for (int i = 0; i < selectedReceivers.size(); i++) {

							dsSelectedReceivers.add(new ItemLiveDataCustom(""
									+ String.valueOf(selectedReceivers.get(i)), "N/A"));
							adapter.notifyDataSetChanged();
						}
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	/* đăng ký sư kiện */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		/* ngắt luồng */
		if (taskSendCmdUpdate != null) {
			// cancel(true) may interrupt the running task. It is called after
			// super.onBackPressed() has already begun finishing the activity.
			taskSendCmdUpdate.cancel(true);
		}
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}
	/* tạo menu */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_live_data_custom, menu);
		return true;
	}
  /* sự kiện item menu đã lựa chọn */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		/* home */
		if (id == android.R.id.home) {
			/* stop task */
			if (taskSendCmdUpdate != null)
				taskSendCmdUpdate.cancel(true);
			finish();
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		}
		/* them cam bien */
		if (id == R.id.ac_add_pid) {

			/* stop task */
			if (taskSendCmdUpdate != null)
				taskSendCmdUpdate.cancel(true);

			Handler handler = new Handler();
			// Runs 1500 ms after the cancel request above, on the thread that created this
			// Handler.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					/* clear data adapter */
					int count = adapter.getCount();

					// Runs count + 1 times, so clear() is called even when the adapter starts out
					// empty.
					for (int z = 0; z <= count; z++) {
						adapter.clear();
						adapter.notifyDataSetChanged();
					}

					// The selection dialog opens only once the adapter reports no rows. Otherwise
					// the backing list is emptied, and the user must choose the menu item again.
					int i = adapter.getCount();
					if (i > 0) {
						dsSelectedReceivers.clear();
						adapter.clear();
						adapter.notifyDataSetChanged();
					} else {

						/* chon pids */

						showSelectPIDsDialog();
					}

				}
			}, 1500);

		}
		/* stop */
		if (id == R.id.ac_mn_live_data_pause) {
			/* stop task */
			if (taskSendCmdUpdate != null)
				taskSendCmdUpdate.cancel(true);
		}
		/* start */
		if (id == R.id.ac_mn_live_data_start) {
			/* check PID */
			if (selectedReceivers.size() == 0) {
				// Live updates need at least one selected PID.
				Toast.makeText(LiveDataCustomActivity.this, "Please! Add PIDs", Toast.LENGTH_SHORT).show();
			} else {
				/* live data update */
				taskSendCmdUpdate = new sendCmdUpdateValueTask();
				taskSendCmdUpdate.execute();

			}

		}
		return super.onOptionsItemSelected(item);
	}
}
