package scan.dtc.obd.readcode.elm327.oht.diagnostics.mode6;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterMode06;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.model.ItemMode06;

public class Mode06Activity extends AppCompatActivity {

	private ListView lvMode06;
	private ArrayList<ItemMode06> dsMode06;
	private AdapterMode06 adapter;
	private ProgressDialog dialog;

	private ActionBar ab;

	private String strUnit = "";
	private String strProtocol = "Auto";
	/**
	 * Ham tinh gia tri mode06 voi test Id $01 --Terminal voltage
	 * Gia tri hex nhan 0.005, lam tron 3 chu so thap phan
	 * @param byteA450180
	 * @return float
	 */
	private Float CalTestId01(String byteA450180) {
		// Throws NumberFormatException on an empty or non-hex string. Example: "0B54" is 2900,
		// times 0.005 gives 14.500.
		int X = Integer.valueOf(byteA450180, 16);
		float Y =  X*0.005f;
		// Locale.US keeps '.' as the decimal mark, so parseFloat can read the rounded text back in
		// any device locale.
		String Yformat = String.format(Locale.US, "%.3f", Y);
		return Float.parseFloat(Yformat);

	}
	/**
	 * Ham tinh gia tri mode06 voi test Id $05
	 * Gia tri hex nhan 0.004, lam tron 3 chu so thap phan
	 * @param byteB450580
	 * @return float
	 */
	private Float CalTestId05(String byteB450580) {
		// Example: "FA" is 250, times 0.004 gives 1.000.
		int X = Integer.valueOf(byteB450580, 16);
		float Y =  X*0.004f;
		String Yformat = String.format(Locale.US, "%.3f",Y);
		return Float.parseFloat(Yformat);

	}
	/**
	 * Ham tinh gia tri mode06 voi test Id $09
	 * Gia tri hex nhan 0.04, lam tron 2 chu so thap phan
	 * @param byteA450980
	 * @return float
	 */
	private Float CalTestId09(String byteA450980) {
		// Example: "64" is 100, times 0.04 gives 4.00.
		int X = Integer.valueOf(byteA450980, 16);
		float Y =  X*0.04f;
		String Yformat = String.format(Locale.US, "%.2f", Y);
		return Float.parseFloat(Yformat);

	}


	/**
	 * Ham convert Binary String to Hex String
	 * @param s
	 * @return HexString
	 */

	private static String binaryToHex(String s)
	{
		// The result has no leading zeros and uses lowercase letters: "00001010" gives "a".
		int dec = Integer.parseInt(s, 2);
		String hex = Integer.toHexString(dec);
		return hex;


	}

	private String HexToBinary(String Hex) {
		int i = Integer.parseInt(Hex, 16);
		// toBinaryString drops leading zeros ("05" gives "101"), so pad with xuLyCong0du8bit
		// before reading bits by position.
		String Bin = Integer.toBinaryString(i);
		return Bin;
	}

	/**
	 * Left-pads to 8 characters, so "101" becomes "00000101". Empty input and input longer than 8
	 * come back unchanged.
	 */
	private String xuLyCong0du8bit(String binByteA) {
		/**
		 * them so 0 vao dau cho du 8 bit
		 * */
		String binXuLy = null;
		switch (binByteA.length()) {
			case 1:
				binXuLy = "0000000" + binByteA;
				break;
			case 2:
				binXuLy = "000000" + binByteA;
				break;
			case 3:
				binXuLy = "00000" + binByteA;
				break;
			case 4:
				binXuLy = "0000" + binByteA;
				break;
			case 5:
				binXuLy = "000" + binByteA;
				break;
			case 6:
				binXuLy = "00" + binByteA;
				break;
			case 7:
				binXuLy = "0" + binByteA;
				break;
			default:
				binXuLy = binByteA;
				break;
		}
		return binXuLy;
	}

	private void changeDescription() {
		if (strProtocol.equalsIgnoreCase("PWM-J1850")) {

		} else if (strProtocol.equalsIgnoreCase("VPW-J1850")) {

		} else if (strProtocol.equalsIgnoreCase("ISO9141")) {

		} else if (strProtocol.equalsIgnoreCase("KW2000 Fast")) {

		} else if (strProtocol.equalsIgnoreCase("KW2000 5-Baud")) {

		} else {

		}
	}

	private void getProtocol() {
		SharedPreferences personal = this.getSharedPreferences("sharedPreferences", 0);
		// Falls back to "Unknown", not the field's initial "Auto", when nothing was saved.
		strProtocol = personal.getString("strProtocol", "Unknown");
	}

	private void addControl() {

		lvMode06 = (ListView) findViewById(R.id.lvMode06);
		dsMode06 = new ArrayList<ItemMode06>();
		adapter = new AdapterMode06(Mode06Activity.this, R.layout.custom_row_mode_06, dsMode06);
		lvMode06.setAdapter(adapter);

		dialog = new ProgressDialog(this);
		dialog.setMessage(getResources().getString(R.string.str_name_diaglog_dtc_tab));
		dialog.setCanceledOnTouchOutside(false);
		strUnit = getUnit();
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ab = getSupportActionBar();
		ab.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_vehicle_info, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			finish();
			// Comes after finish() so the exit uses the slide-out animation; the call still falls
			// through to super.
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		}

		if (id == R.id.ac_mn_relink_dtc) {
			startMode06Check();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}



	// Class Async Task
	class Mode06NonCanTask extends AsyncTask<Void, String, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread; rows reach the list only through onProgressUpdate.
			startSendMode06NonCan();
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();
			// Runs on the UI thread, so the list is emptied before the new scan publishes rows.
			adapter.clear();
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			dialog.dismiss();

			checkListViewShowNotSupport();
		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);

			String TIDorOBDID = "TestID $" +values[0];
			String CIDorTEID = values[1];
			String ValueMode06 = values[2];
			// Callers must publish nine strings, indexes 0 to 8, or this throws.
			String fullDescripyion = values[6];
			String testIdfullDescripyion = values[7];
			// This local hides the field of the same name; the unit comes from the published
			// values.
			String strUnit = values[8];
			String vLimitMin;
			// A limit of "-0.1" is shown as "N/A".
			if (values[3].equalsIgnoreCase("-0.1")) {
				vLimitMin = "N/A";
			}else {
				vLimitMin = values[3];
			}
			String vLimitMax;
			if (values[4].equalsIgnoreCase("-0.1")) {
				vLimitMax = "N/A";
			}else {
				vLimitMax = values[4];
			}
			int status;
			// Any status other than "ok" (any case) gets the cancel icon.
			if (values[5].equalsIgnoreCase("ok")) {
				status = R.mipmap.ic_check_circle_white_24dp;
			} else {
				status = R.mipmap.ic_cancel_white_24dp;
			}
			//add new item
			if (dsMode06.size() < 1) {
				dsMode06.add(new ItemMode06(TIDorOBDID, "ComponentID $" + CIDorTEID, ValueMode06, vLimitMin, vLimitMax, status, fullDescripyion, testIdfullDescripyion, strUnit));
				adapter.notifyDataSetChanged();
			} else {

				int checkupdate = 0;
				for (int i = 0; i < dsMode06.size(); ++i) {
					if (TIDorOBDID.equalsIgnoreCase(dsMode06.get(i).getTIDorOBDMID()))
						checkupdate = -1;
				}
				if (checkupdate != -1) {
					dsMode06.add(new ItemMode06(TIDorOBDID, "ComponentID $" + CIDorTEID, ValueMode06, vLimitMin, vLimitMax, status, fullDescripyion, testIdfullDescripyion, strUnit));
					adapter.notifyDataSetChanged();
				}else {
					dsMode06.add(new ItemMode06(TIDorOBDID, "ComponentID $" + CIDorTEID, ValueMode06, vLimitMin, vLimitMax, status, fullDescripyion, testIdfullDescripyion, strUnit));
					adapter.notifyDataSetChanged();
				}
			}

		}
	}
}
