package scan.dtc.obd.readcode.elm327.oht.diagnostics.mode6;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;
import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterMode06;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.model.ItemMode06;
import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import java.util.Locale;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;

/**
 * Mode 06 screen: shows the ad banner, picks the CAN or non-CAN test task by protocol,
 * and turns test IDs, units and raw values into readable text.
 */
public class Mode06Activity extends AppCompatActivity {
	

	private AdapterMode06 adapter;
	private ListView lvMode06;
	private ProgressDialog dialog;
    //get protocol
	private String strProtocol="Auto";
	/**
	 * "46" is the mode 06 request plus 0x40, the offset an OBD positive response adds.
	 */
	private String MODE_06_REQ="06";
	private String MODE_06_RES="46";
	private String strUnit="";
	

	private ArrayList<ItemMode06> dsMode06;
	private AdView mAdView;

	private ActionBar ab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mode06);

		setupToolbar();
		// Runs before startMode06Check, which can read the adapter and list view.
		addControl();
		// mAdView stays null when there is no network at this point, which is why the lifecycle
		// methods check for null.
		checkShowAds();
		// Must run before startMode06Check, because strProtocol picks which task starts.
		getProtocol();
        changeDescription();
		startMode06Check();
		addEvent();
	}
	/**
	 * Reads the unit setting from private preferences. When nothing is saved it falls back to the
	 * SI string, the value the unit checks compare against.
	 */
	private String getUnit(){
		final String PREFS_NAME="sharedPreferences";
		SharedPreferences sharedPreferences=getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
		return sharedPreferences.getString("strUnit","SI(International Units)");
	}
	private void checkShowAds() {
		if (isNetworkAvailable(this)) {
			mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("285589D39896671AE3F8D92BCAB56C52").build();
			mAdView.loadAd(adRequest);
		}
	}

	/**
	 * getActiveNetworkInfo returns null when no network is active, so it is checked before
	 * isConnected.
	 */
	public boolean isNetworkAvailable(Context ct) {
		ConnectivityManager cm = (ConnectivityManager) ct
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnected();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onPause() {
		// The ad is paused before the activity's own pause.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// The ad is released before the activity is torn down.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
	private void addEvent()
	{

	}
	/**
	 * Protocol names must match these strings, ignoring case. The default "Auto" or any other name
	 * runs no task and falls through to the not-supported check.
	 */
	private void startMode06Check()
	{
		if(strProtocol.equalsIgnoreCase("PWM-J1850")||strProtocol.equalsIgnoreCase("VPW-J1850")||strProtocol.equalsIgnoreCase("ISO9141")||strProtocol.equalsIgnoreCase("KW2000 Fast")||strProtocol.equalsIgnoreCase("KW2000 5-Baud"))
			startMode06NonCanTask();
		else if(strProtocol.equalsIgnoreCase("CAN 500k 11bit")||strProtocol.equalsIgnoreCase("CAN 500k 29bit")||strProtocol.equalsIgnoreCase("CAN 250k 11bit")||strProtocol.equalsIgnoreCase("CAN 250k 29bit"))
			startMode06CanTask();
		else
			checkListViewShowNotSupport();
	}
	/**
	 * The background is set only when the adapter holds no rows, so adapter must already exist
	 * when this runs.
	 */
	private void checkListViewShowNotSupport()
	{
		if(adapter.getCount()==0)
			lvMode06.setBackgroundResource(R.drawable.mode06_not_support);
	}
	private void startMode06CanTask()
	{
		Mode06CanTask task = new Mode06CanTask();
		task.execute();
	}
	private void startMode06NonCanTask()
	{
		Mode06NonCanTask task = new Mode06NonCanTask();
		task.execute();
	}

	/**
	 * Only test IDs 01 through 0C get fixed text. Every other ID shares one generic label.
	 */
	private String hamTraVeTidDescription(String strTID)
	{
		String tesID;
		switch (strTID)
		{
			case "01":tesID="Rich to lean sensor threshold volt";break;
			case "02":tesID="Lean to rich sensor threshold volt";break;
			case "03":tesID="Low sensor volt for sw time calculation";break;
			case "04":tesID="High sensor volt for sw time calculation";break;
			case "05":tesID="Rich to lean sensor sw time";break;
			case "06":tesID="Lean to rich sensor switch time";break;
			case "07":tesID="Minimum sensor volt for test cycle";break;
			case "08":tesID="Maximum sensor volt for test cycle";break;
			case "09":tesID="Time between sensor transitions";break;
			case "0A":tesID="Sensor period";break;
			case "0B":tesID="Exponential Weighted Moving Average misfire counts for previous driving cycles";break;
			case "0C":tesID="Misfire counts for last/current driving cycles";break;
			default:tesID="Manufacturer Test ID description";break;
		}
		return tesID;
	}

	/**
	 * Maps the same scaling code to a unit label. Codes without a case get "n/a". Keep this in
	 * step with CalOBDMID when adding codes.
	 */
	private String hamTraVeUnit(String strFormulaof4102)
	{
		String unit;
		switch (strFormulaof4102)
		{
			case "01":unit="n/a";break;
			case "02":unit="n/a";break;
			case "03":unit="n/a";break;
			case "04":unit="n/a";break;
			case "05":unit="n/a";break;
			case "06":unit="n/a";break;
			case "07":unit="rpm";break;
			case "08":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					unit="km/h";
				else
					unit="mph";
				break;
			case "0A":unit="v";break;
			case "0B":unit="v";break;
			case "0C":unit="v";break;
			case "0D":unit="mA";break;
			case "10":unit="s";break;
			case "11":unit="s";break;
			case "12":unit="s";break;
			case "13":unit="Ohm";break;
			case "14":unit="kOhm";break;
			case "15":unit="kOhm";break;
			case "16":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					unit="°C";
				else
					unit="°F";
				break;
			case "17":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					unit="kPa";
				else
					unit="PSI";
				break;
			case "18":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					unit="kPa";
				else
					unit="PSI";
				break;
			case "19":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					unit="kPa";
				else
					unit="PSI";
				break;
			case "1A":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					unit="kPa";
				else
					unit="PSI";
				break;
			case "1B":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					unit="kPa";
				else
					unit="PSI";
				break;
			case "1C":unit="°";break;
			case "1D":unit="°";break;
			case "1E":unit="lambda";break;
			case "1F":unit="A/F";break;
			case "20":unit="n/a";break;
			case "21":unit="Hz";break;
			case "22":unit="Hz";break;
			case "23":unit="MHz";break;
			case "24":unit="n/a";break;
			case "25":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					unit="km";
				else
					unit="miles";
				break;
			case "26":unit="V/ms";break;
			case "27":unit="g/s";break;
			case "28":unit="g/s";break;
			case "29":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					unit="kPa/s";
				else
					unit="inH2O/s";
				break;
			case "2A":unit="kg/h";break;
			default:unit="n/a";
		}
		return unit;
	}
	/**
	 * Turns a raw hex test value into a scaled number for the given unit-and-scaling code. Codes
	 * with no case here return the raw integer unscaled. Example: "01F4" with "02" gives 500 * 0.1
	 * = 50.0.
	 */
	private Float CalOBDMID(String Minof4101,String Formulaof4101) {
		// Parses base 16, so "01F4" is 500. Text that is not hex throws NumberFormatException
		// here.
		int X = Integer.valueOf(Minof4101,16);// convert hexString to int
		float Y=0;
		Float giaTri = 0.0f;
		switch (Formulaof4101) {
			case "01":
				Y = X;//format 0
				// Formatting and then parsing back rounds the stored value to the shown decimals,
				// not just the display.
				giaTri=Float.parseFloat(String.format(Locale.US, "%.0f",Y));
				break;
			case "02":
				Y = X * 0.1f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "03":
				Y = X * 0.01f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "04":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "05":
				Y = X * 0.0000305f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "06":
				Y = X * 0.000305f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "07":
				Y = X * 0.25f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "08":
				// The unit check must use the same literal as the getUnit default, and the same
				// test as hamTraVeUnit, so the number and its label agree. Any other setting gets
				// the imperial factor. Example: X = 10000 gives 100.0 km/h, or 10000 * 0.62137 *
				// 0.01 = 62.137, shown as 62.1 mph.
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.01f;
				else
					Y = X * 0.62137f * 0.01f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "09":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 1.0f;
				else
					Y = X * 0.62137f * 1.0f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "0A":
				Y = X * 0.000122f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "0B":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "0C":
				Y = X * 0.01f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "0D":
				Y = X * 0.00390625f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "0E":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "0F":
				Y = X * 0.01f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "10":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "11":
				Y = X * 0.1f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "12":
				Y = X * 1.0f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "13":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "14":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "15":
				Y = X * 1.0f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "16":
				// Celsius to Fahrenheit after the 0.1 scaling and the -40 offset. Example: X = 1400
				// gives 100.0 °C, or 100 * 1.8 + 32 = 212.0 °F.
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.1f - 40;
				else
					Y = (X * 0.1f - 40) * 1.8f + 32.0f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "17":
				// 0.1450377 converts kPa to PSI. Example: X = 10000 gives 100.00 kPa, or about
				// 14.50 PSI.
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.01f;
				else
					Y = X * 0.1450377f * 0.01f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "18":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.0117f;
				else
					Y = X * 0.0117f * 0.1450377f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "19":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.079f;
				else
					Y = X * 0.079f * 0.1450377f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "1A":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 1.0f;
				else
					Y = X * 1.0f * 0.1450377f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "1B":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 10.0f;
				else
					Y = X * 10.0f * 0.1450377f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.1f",Y));
				break;
			case "1C":
				Y = X * 0.01f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "1D":
				Y = X * 0.5f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "1E":
				Y = X * 0.0000305f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.3f",Y));
				break;
			case "1F":
				Y = X * 0.05f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "20":
				Y = X * 0.0039062f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "21":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "22":
				Y = X * 1.0f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "23":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "24":
				Y = X * 1.0f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "25":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 1.0f;
				else
					Y = X * 1.0f * 0.62137f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "26":
				Y = X * 0.1f * 0.001f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "27":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.01f;
				else
					Y = X * 0.01f * 0.0022046f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "28":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 1.0f;
				else
					Y = X * 1.0f * 0.0022046f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "29":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.25f * 0.001f;
				else
					Y = X * 0.25f * 0.001f * 4.0146f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			case "2A":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format(Locale.US, "%.2f",Y));
				break;
			default:giaTri=(float)X;
		}
		return giaTri;
	}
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
		return Integer.toHexString(dec);


	}

	private String HexToBinary(String Hex) {
		int i = Integer.parseInt(Hex, 16);
		// toBinaryString drops leading zeros ("05" gives "101"), so pad with xuLyCong0du8bit
		// before reading bits by position.
		return Integer.toBinaryString(i);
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
		SharedPreferences personal = this.getSharedPreferences("sharedPreferences", MODE_PRIVATE);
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

        /**
         * Initialises the adapter for the chosen non-CAN protocol, then reads the
         * supported Mode 06 test IDs and reports each result through publishProgress.
         */
        private void startSendMode06NonCan() {
            try {
                // Only these five names send a reset and a protocol number, and the match ignores
                // case. The default "Auto", or any other string, sends no ATZ or ATSP and goes
                // straight to the AT settings below.
                if (strProtocol.equalsIgnoreCase("ISO9141")) {
                    String Resp = "";
                    // Up to three resets, and i = 3 ends the loop once the reply contains the
                    // command text. After three misses the code continues anyway, and Resp is not
                    // checked again.
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATZ")) {
                            i = 3;
                        }
                    }
                    // Waits 500 ms between the reset loop and the protocol selection.
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        // ATSP3 for ISO9141; the branches below use 4 and 5 for the two KW2000
                        // names, 1 for PWM and 2 for VPW. The retry rule is the same as for the
                        // reset.
                        ConnectActivity.sendCommand("ATSP3");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATSP3")) {
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("KW2000 5-Baud")) {
                    // Same reset-then-select sequence as ISO9141, with ATSP4.
                    String Resp = "";
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATZ")) {
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP4");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATSP4")) {
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("KW2000 Fast")) {
                    // Same sequence, with ATSP5.
                    String Resp = "";
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATZ")) {
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP5");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATSP5")) {
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("PWM-J1850")) {
                    // Same sequence, with ATSP1.
                    String Resp = "";
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATZ")) {
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP1");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATSP1")) {
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("VPW-J1850")) {
                    // Same sequence, with ATSP2.
                    String Resp = "";
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATZ")) {
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP2");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATSP2")) {
                            i = 3;
                        }
                    }
                }
                //headers off, line feeds on, echo on
                ConnectActivity.sendCommand("ATH0");
                // Each AT reply is read and discarded so that it is not picked up by the next
                // read.
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                ConnectActivity.sendCommand("ATL1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                ConnectActivity.sendCommand("ATE1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                String Resp="";
                for (int i = 0; i <2 ; i++) {
                    // Up to two attempts. Setting i to 3 ends the loop as soon as the marker
                    // appears.
                    ConnectActivity.sendCommand(MODE_06_REQ + "00");
                    Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    // With echo on, the reply also repeats the request "0600". Matching on "4600"
                    // accepts only the positive response, not the echo.
                    if (Resp.contains(MODE_06_RES + "00"))
                        i=3;
                }
                if (Resp.contains(MODE_06_RES + "00")) {
                    // Takes the text after the first "4600". If the marker ends the reply, split
                    // drops the trailing empty piece, index 1 does not exist and the catch ends
                    // the scan.
                    String list_PID_4100 = Resp.split(MODE_06_RES + "00")[1];
                    // Characters 0–2 after the marker are skipped. Characters 2–4 are the byte
                    // whose eight bit characters gate test IDs 01 to 08, with index 0 gating 01
                    // and index 7 gating 08.
                    String byteA4100 = list_PID_4100.substring(2,4);
                    String binByteA4100 = HexToBinary(byteA4100);
                    String binXuLyByteA4100 = xuLyCong0du8bit(binByteA4100);
                    char bitA7of4100 = binXuLyByteA4100.charAt(0);
                    // Test ID 01 is requested only when its bit character is '1'. Each later block
                    // checks its own bit, so an unsupported ID does not stop the others.
                    if (bitA7of4100 == '1') {
                        String Resp0101 = "";
                        // Up to three requests. If no reply carries the marker after three tries,
                        // this test ID is skipped without any message.
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ+"01");
                            Resp0101 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0101.contains(MODE_06_RES+"01"))
                                i=3;
                        }
                        if(Resp0101.contains(MODE_06_RES+"01")) {
                            // Splitting on the marker with a limit of 9 gives at most nine pieces.
                            // Piece 0 is the text before the first marker and is skipped, so at
                            // most eight records are decoded, and any text after the eighth marker
                            // stays inside the last piece.
                            String[] list_msg_0101 = Resp0101.split(MODE_06_RES+"01", 9);
                            for (int i = 1; i < list_msg_0101.length; i++) {
                                String line = list_msg_0101[i];
                                // Record layout as read here: characters 0–2 are one byte, 2–6 are
                                // the test value and 6–10 are the single limit. A record shorter
                                // than ten characters makes substring throw, and the catch below
                                // then ends the whole scan.
                                String byteAof4101 = line.substring(0, 2);
                                String binByteAof4101 = HexToBinary(byteAof4101);
                                String binXuLyByteAof4101 = xuLyCong0du8bit(binByteAof4101);
                                // The first bit character picks the limit kind and the other seven
                                // form the CID, so the CID covers 0 to 127. If the eight
                                // characters are 10000101, index 0 gives "min" and 0000101 goes to
                                // binaryToHex.
                                String CID = binaryToHex(binXuLyByteAof4101.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4101.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4101 = line.substring(2, 6);
                                // CalTestId01 scales the value and the limit for IDs 01–04, 07 and
                                // 08, and the unit sent with them is "v".
                                Float value = CalTestId01(byteBCof4101);
                                String byteDEof4101 = line.substring(6, 10);
                                // Each record carries only one limit, so only one of these two is
                                // filled from the reply. The other keeps -0.1 and is published as
                                // the text "-0.1"; that value is what marks the limit the record
                                // did not carry.
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                // A min limit passes when value >= limit and a max limit when
                                // value <= limit, so equality passes either way. The value and the
                                // limit go through the same scaling method, which keeps the
                                // comparison in one unit.
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4101);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4101);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                // The receiver gets the arguments in this order: test ID, CID,
                                // value, min limit, max limit, status, test description, CID
                                // description, unit.
                                publishProgress("01", CID, value + "", vLimitMin + "", vLimitMax + "", status, "Rich to lean sensor threshold volt", "Manufacturer CID description", "v");
                                // Pauses 100 ms after each published record before decoding the
                                // next one.
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Test ID 02 is gated by index 1 and handled the same way as 01.
                    char bitA6of4100 = binXuLyByteA4100.charAt(1);
                    if (bitA6of4100 == '1') {
                        String Resp0102 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ+"02");
                            Resp0102 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0102.contains(MODE_06_RES+"02"))
                                i=3;
                        }
                        if(Resp0102.contains(MODE_06_RES+"02")) {
                            String[] list_msg_0102 = Resp0102.split(MODE_06_RES+"02", 9);
                            for (int i = 1; i < list_msg_0102.length; i++) {
                                String line = list_msg_0102[i];
                                String byteAof4102 = line.substring(0, 2);
                                String binByteAof4102 = HexToBinary(byteAof4102);
                                String binXuLyByteAof4102 = xuLyCong0du8bit(binByteAof4102);
                                String CID = binaryToHex(binXuLyByteAof4102.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4102.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4102 = line.substring(2, 6);
                                Float value = CalTestId01(byteBCof4102);
                                String byteDEof4102 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4102);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4102);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("02", CID, value + "", vLimitMin + "", vLimitMax + "", status, "Lean to rich sensor threshold volt", "Manufacturer CID description", "v");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    // Test ID 03 is gated by index 2 and uses the same decoding and scaling as 01.
                    char bitA5of4100 = binXuLyByteA4100.charAt(2);
                    if (bitA5of4100 == '1') {
                        String Resp0103 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ+"03");
                            Resp0103 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0103.contains(MODE_06_RES+"03"))
                                i=3;
                        }
                        if(Resp0103.contains(MODE_06_RES+"03")) {
                            String[] list_msg_0103 = Resp0103.split(MODE_06_RES+"03", 9);
                            for (int i = 1; i < list_msg_0103.length; i++) {
                                String line = list_msg_0103[i];
                                String byteAof4103 = line.substring(0, 2);
                                String binByteAof4103 = HexToBinary(byteAof4103);
                                String binXuLyByteAof4103 = xuLyCong0du8bit(binByteAof4103);
                                String CID = binaryToHex(binXuLyByteAof4103.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4103.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4103 = line.substring(2, 6);
                                Float value = CalTestId01(byteBCof4103);
                                String byteDEof4103 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4103);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4103);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("03", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Low sensor volt for sw time calculation", "Manufacturer CID description", "v");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    char bitA4of4100 = binXuLyByteA4100.charAt(3);
                    if (bitA4of4100 == '1') {
                        String Resp0104 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ+"04");
                            Resp0104 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0104.contains(MODE_06_RES+"04"))
                                i=3;
                        }
                        if(Resp0104.contains(MODE_06_RES+"04")) {
                            String[] list_msg_0104 = Resp0104.split(MODE_06_RES+"04", 9);
                            for (int i = 1; i < list_msg_0104.length; i++) {
                                String line = list_msg_0104[i];
                                String byteAof4104 = line.substring(0, 2);
                                String binByteAof4104 = HexToBinary(byteAof4104);
                                String binXuLyByteAof4104 = xuLyCong0du8bit(binByteAof4104);
                                String CID = binaryToHex(binXuLyByteAof4104.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4104.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4104 = line.substring(2, 6);
                                Float value = CalTestId01(byteBCof4104);
                                String byteDEof4104 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4104);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4104);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("04", CID, value + "", vLimitMin + "", vLimitMax + "", status,"High sensor volt for sw time calculation", "Manufacturer CID description", "v");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    // Test ID 05 is gated by index 4. From here the scaling switches to
                    // CalTestId05.
                    char bitA3of4100 = binXuLyByteA4100.charAt(4);
                    if (bitA3of4100 == '1') {
                        String Resp0105 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ+"05");
                            Resp0105 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0105.contains(MODE_06_RES+"05"))
                                i=3;
                        }
                        if(Resp0105.contains(MODE_06_RES+"05")) {
                            String[] list_msg_0105 = Resp0105.split(MODE_06_RES+"05", 9);
                            for (int i = 1; i < list_msg_0105.length; i++) {
                                String line = list_msg_0105[i];
                                String byteAof4105 = line.substring(0, 2);
                                String binByteAof4105 = HexToBinary(byteAof4105);
                                String binXuLyByteAof4105 = xuLyCong0du8bit(binByteAof4105);
                                String CID = binaryToHex(binXuLyByteAof4105.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4105.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4105 = line.substring(2, 6);
                                // CalTestId05 scales both numbers for IDs 05 and 06, and the unit
                                // sent is "s".
                                Float value = CalTestId05(byteBCof4105);
                                String byteDEof4105 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId05(byteDEof4105);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId05(byteDEof4105);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("05", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Rich to lean sensor sw time", "Manufacturer CID description", "s");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    char bitA2of4100 = binXuLyByteA4100.charAt(5);
                    if (bitA2of4100 == '1') {
                        String Resp0106 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ+"06");
                            Resp0106 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0106.contains(MODE_06_RES+"06"))
                                i=3;
                        }
                        if(Resp0106.contains(MODE_06_RES+"06")) {
                            String[] list_msg_0106 = Resp0106.split(MODE_06_RES+"06", 9);
                            for (int i = 1; i < list_msg_0106.length; i++) {
                                String line = list_msg_0106[i];
                                String byteAof4106 = line.substring(0, 2);
                                String binByteAof4106 = HexToBinary(byteAof4106);
                                String binXuLyByteAof4106 = xuLyCong0du8bit(binByteAof4106);
                                String CID = binaryToHex(binXuLyByteAof4106.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4106.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4106 = line.substring(2, 6);
                                Float value = CalTestId05(byteBCof4106);
                                String byteDEof4106 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId05(byteDEof4106);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId05(byteDEof4106);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("06", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Lean to rich sensor switch time", "Manufacturer CID description", "s");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    // Test IDs 07 and 08, gated by indexes 6 and 7, go back to CalTestId01 and
                    // volts.
                    char bitA1of4100 = binXuLyByteA4100.charAt(6);
                    if (bitA1of4100 == '1') {
                        String Resp0107 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ+"07");
                            Resp0107 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0107.contains(MODE_06_RES+"07"))
                                i=3;
                        }
                        if(Resp0107.contains(MODE_06_RES+"07")) {
                            String[] list_msg_0107 = Resp0107.split(MODE_06_RES+"07", 9);
                            for (int i = 1; i < list_msg_0107.length; i++) {
                                String line = list_msg_0107[i];
                                String byteAof4107 = line.substring(0, 2);
                                String binByteAof4107 = HexToBinary(byteAof4107);
                                String binXuLyByteAof4107 = xuLyCong0du8bit(binByteAof4107);
                                String CID = binaryToHex(binXuLyByteAof4107.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4107.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4107 = line.substring(2, 6);
                                Float value = CalTestId01(byteBCof4107);
                                String byteDEof4107 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4107);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4107);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("07", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Minimum sensor volt for test cycle", "Manufacturer CID description", "v");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    char bitA0of4100 = binXuLyByteA4100.charAt(7);
                    if (bitA0of4100 == '1') {
                        String Resp0108 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ+"08");
                            Resp0108 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0108.contains(MODE_06_RES+"08"))
                                i=3;
                        }
                        if(Resp0108.contains(MODE_06_RES+"08")) {
                            String[] list_msg_0108 = Resp0108.split(MODE_06_RES+"08", 9);
                            for (int i = 1; i < list_msg_0108.length; i++) {
                                String line = list_msg_0108[i];
                                String byteAof4108 = line.substring(0, 2);
                                String binByteAof4108 = HexToBinary(byteAof4108);
                                String binXuLyByteAof4108 = xuLyCong0du8bit(binByteAof4108);
                                String CID = binaryToHex(binXuLyByteAof4108.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4108.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4108 = line.substring(2, 6);
                                Float value = CalTestId01(byteBCof4108);
                                String byteDEof4108 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4108);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4108);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("08", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Maximum sensor volt for test cycle", "Manufacturer CID description", "v");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    // The next two characters gate 09 at index 0 and 0A at index 1. The other six
                    // positions of this byte are not read, so no test ID after 0A is ever
                    // requested.
                    String byteB4100 = list_PID_4100.substring(4,6);
                    String binByteB = HexToBinary(byteB4100);
                    String binXuLyByteB4100 = xuLyCong0du8bit(binByteB);

                    char bitB7of4100 = binXuLyByteB4100.charAt(0);
                    if (bitB7of4100 == '1') {
                        String Resp0109 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ+"09");
                            // For 09 and 0A only, the task waits 100 ms between sending and
                            // reading.
                            SystemClock.sleep(100);
                            Resp0109 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0109.contains(MODE_06_RES+"09"))
                                i=3;
                        }
                        if(Resp0109.contains(MODE_06_RES+"09")) {
                            String[] list_msg_0109 = Resp0109.split(MODE_06_RES+"09", 9);
                            for (int i = 1; i < list_msg_0109.length; i++) {
                                String line = list_msg_0109[i];
                                String byteAof4109 = line.substring(0, 2);
                                String binByteAof4109 = HexToBinary(byteAof4109);
                                String binXuLyByteAof4109 = xuLyCong0du8bit(binByteAof4109);
                                String CID = binaryToHex(binXuLyByteAof4109.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4109.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4109 = line.substring(2, 6);
                                // CalTestId09 scales both numbers for IDs 09 and 0A, and the unit
                                // sent is "s".
                                Float value = CalTestId09(byteBCof4109);
                                String byteDEof4109 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId09(byteDEof4109);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId09(byteDEof4109);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("09", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Time between sensor transitions", "Manufacturer CID description", "s");
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    char bitB6of4100 = binXuLyByteB4100.charAt(1);
                    if (bitB6of4100 == '1') {
                        String Resp010A = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ+"0A");
                            SystemClock.sleep(100);
                            Resp010A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp010A.contains(MODE_06_RES+"0A"))
                                i=3;
                        }
                        if(Resp010A.contains(MODE_06_RES+"0A")) {
                            String[] list_msg_010A = Resp010A.split(MODE_06_RES+"0A", 9);
                            for (int i = 1; i < list_msg_010A.length; i++) {
                                String line = list_msg_010A[i];
                                String byteAof410A = line.substring(0, 2);
                                String binByteAof410A = HexToBinary(byteAof410A);
                                String binXuLyByteAof410A = xuLyCong0du8bit(binByteAof410A);
                                String CID = binaryToHex(binXuLyByteAof410A.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof410A.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof410A = line.substring(2, 6);
                                Float value = CalTestId09(byteBCof410A);
                                String byteDEof410A = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId09(byteDEof410A);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId09(byteDEof410A);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("0A", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Sensor period", "Manufacturer CID description", "s");
                                SystemClock.sleep(100);
                            }
                        }
                    }
                } else {
                    // Reached when no reply to "0600" contained "4600". Nothing is published in
                    // that case.
                    // The scan runs on a worker thread, and a toast must be shown from the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Mode06Activity.this, getResources().getString(R.string.str_mode06_mode_not_supported), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception, including a short record or a missing piece after a split, ends
                // the rest of the scan. Records already published stay, and the error is only
                // logged.
                Log.e("loi mode6", e.toString());
            }
        }
	}

    /*
     * Runs the Mode 06 CAN request in the background, adds each reported result
     * to the list and refreshes the adapter.
     */
    class Mode06CanTask extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
            // Runs on the UI thread before the request starts, so results from an earlier run are
            // not mixed in. The dialog and adapter must exist before execute().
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
            // Each progress update must carry at least nine strings in this order: MID, test ID,
            // value, min limit, max limit, status, description, test description, unit. The MID
            // and test ID arrive as bare hex and get their "$" labels here.
            String TIDorOBDID = "OBDMID $" + values[0];
            String CIDorTEID = values[1];
            String ValueMode06 = values[2];
            String vLimitMin = values[3];
            String vLimitMax = values[4];

            String fullDescripyion = values[6];
            String testIdfullDescripyion = values[7];
            String strUnit = values[8];

            int status;
            // A status of "ok" in any letter case shows the check icon; any other text shows the
            // cancel icon.
            if (values[5].equalsIgnoreCase("ok")) {
                status = R.mipmap.ic_check_circle_white_24dp;
            } else {
                status = R.mipmap.ic_cancel_white_24dp;
            }
            if (dsMode06.size() < 1) {
                dsMode06.add(new ItemMode06(TIDorOBDID, "TestID $" + CIDorTEID, ValueMode06,
                        vLimitMin, vLimitMax, status, fullDescripyion, testIdfullDescripyion, strUnit));
                adapter.notifyDataSetChanged();
            } else {
                int checkupdate = 0;
                for (int i = 0; i < dsMode06.size(); i++) {
                    if (TIDorOBDID.equalsIgnoreCase(dsMode06.get(i).getTIDorOBDMID())) {
                        checkupdate = -1;
                    }
                }
                if (checkupdate != -1) {
                    dsMode06.add(new ItemMode06(TIDorOBDID, "TestID $" + CIDorTEID, ValueMode06,
                            vLimitMin, vLimitMax, status, fullDescripyion, testIdfullDescripyion, strUnit));
                    adapter.notifyDataSetChanged();
                } else {
                    dsMode06.add(new ItemMode06(TIDorOBDID, "TestID $" + CIDorTEID, ValueMode06,
                            vLimitMin, vLimitMax, status, fullDescripyion, testIdfullDescripyion, strUnit));
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // This runs off the UI thread, so it must not touch the list; the list only changes in
            // onProgressUpdate.
            startSendMode06Can();
            return null;
        }

        /**
         * Runs the whole scan in one blocking pass. First the adapter setup, then the
         * supported-OBDMID bitmap for 01–20, then one request per flagged OBDMID. It descends into
         * the 21–40, 41–60, 61–80 and 81–A0 bitmaps only while bit 0 of byte D of the previous
         * bitmap is set. Every step sleeps on the calling thread, so a single scan takes seconds
         * and has to stay off the main thread. Each parsed record leaves through publishProgress
         * as nine strings.
         */
        private void startSendMode06Can()
        {
            // One handler covers the whole scan. The first exception ends every request still to
            // come: a reply too short for a substring, a missing split part, or a null unboxed
            // from CalOBDMID. Rows already published stay published.
            try
            {
                // Only the two named CAN settings reset the adapter and force a protocol. For
                // every other value the setup begins at ATH0.
                if(strProtocol.equalsIgnoreCase("CAN 500k 11bit"))
                {
                    // Reset the device (ATZ Command)
                    for(int i=0; i<3;i++)
                    {
                        // Up to three tries. Setting i to 3 ends the loop after the pass that
                        // succeeds. Running out of tries does not stop the setup: the next command
                        // goes out regardless.
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        // Success is judged by the echoed command text inside the reply, so this
                        // check can only pass while the adapter echoes commands.
                        if(strATZ.contains("ATZ"))
                        {
                            // Assigning the loop bound leaves the retry loop at the end of this
                            // pass, the same as a break.
                            i=3;
                        }
                    }
                    // This is the only pause in the adapter setup. No other setup command is
                    // followed by a wait.
                    SystemClock.sleep(100);
                    //Set protocol ISO 15765-4 CAN 11 bit ID, 500 kbit/s (ATSP6)
                    for(int i=0; i<3;i++)
                    {
                        // Same three-try pattern. The check looks for the echoed "ATSP6", not for
                        // an OK.
                        ConnectActivity.sendCommand("ATSP6");
                        String strATSP6 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        if(strATSP6.contains("ATSP6"))
                        {
                            i=3;
                        }
                    }
                    // Only receive messages from CAN ID 7E8 (ATCRA7E8)
                    for(int i=0; i<3;i++)
                    {
                        // Only the 11-bit branch sets a receive filter. The 29-bit branch selects
                        // its protocol and sets no filter.
                        ConnectActivity.sendCommand("ATCRA7E8");
                        String respATCRA7E8 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        // The match text joins the echo and "OK" with nothing between them. It
                        // succeeds only if the cleaned reply has no separator at that point.
                        if(respATCRA7E8.contains("ATCRA7E8OK"))
                        {
                            i=3;
                        }
                    }
                }
                else if(strProtocol.equalsIgnoreCase("CAN 500k 29bit"))
                {
                    // Reset the device (ATZ Command)
                    for(int i=0; i<3;i++)
                    {
                        // Same reset as in the 11-bit branch. It is repeated here because the two
                        // branches exclude each other.
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        if(strATZ.contains("ATZ"))
                        {
                            i=3;
                        }
                    }
                    SystemClock.sleep(100);
                    //Set protocol ISO 15765-4 CAN 29 bit ID, 500 kbit/s (ATSP7)
                    for(int i=0; i<3;i++)
                    {
                        // Three tries on the echoed "ATSP7". Unlike the 11-bit branch, no ATCRA
                        // receive filter follows.
                        ConnectActivity.sendCommand("ATSP7");
                        String strATSP7 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        if(strATSP7.contains("ATSP7"))
                        {
                            i=3;
                        }
                    }
                }
                //Remove headers from RX (ATH0)
                for(int i=0; i<3;i++)
                {
                    // Runs for every protocol value. With headers off, no CAN ID precedes the data
                    // in a reply line, so the service byte is the first data the splits below
                    // meet.
                    ConnectActivity.sendCommand("ATH0");
                    String respATH0 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                    if(respATH0.contains("ATH0"))
                    {
                        i=3;
                    }
                }
                //Enable linefeed characters (ATL1)
                for(int i=0; i<3;i++)
                {
                    ConnectActivity.sendCommand("ATL1");
                    String respATL1 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                    if(respATL1.contains("ATL1"))
                    {
                        i=3;
                    }
                }
                //Enable Echo (ATE1)
                for(int i=0; i<3;i++)
                {
                    // Keeps echo on for the rest of the scan. The echo-based checks depend on it,
                    // and later replies may carry the echoed request ahead of the data.
                    ConnectActivity.sendCommand("ATE1");
                    String respATE1 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                    if(respATE1.contains("ATE1"))
                    {
                        i=3;
                    }
                }
                //Mode 06 PID 00 (Supported PID [01 - 20])
                String Resp = "";
                // Up to three tries, each with a 100 ms wait, stopping at the first reply that
                // holds "4600". Resp keeps the last reply read so the check after the loop sees
                // it.
                for(int i=0; i<3;i++)
                {
                    ConnectActivity.sendCommand(MODE_06_REQ+"00");
                    // Fixed 100 ms wait before the read. Every single-OBDMID request below uses
                    // the same wait. The range bitmaps for 20, 40, 60 and 80 wait 400 ms instead.
                    SystemClock.sleep(100);
                    Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                    // Matches "4600" anywhere in the cleaned reply, not only at its start.
                    if(Resp.contains(MODE_06_RES+"00"))
                    {
                        i=3;
                    }
                }
                // No "4600" after three tries ends the scan here: the user sees a short toast and
                // no OBDMID is requested.
                if(!Resp.contains(MODE_06_RES+"00"))
                {
                    // The scan runs on a worker thread, and a toast must be shown from the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Mode06Activity.this,getResources().getString(R.string.str_mode06_mode_not_supported), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else
                {
                    String byteSplitSau4100 = "";
                    // Split without a limit. Part 1 is the text between the first "4600" and the
                    // next one, or the end of the reply. If nothing follows "4600", split drops
                    // the trailing empty part, index 1 does not exist, and the exception goes to
                    // the catch at the end.
                    String[] byteSplit = Resp.split(MODE_06_RES+"00");
                    // Bytes A to D need eight hex digits here. A shorter remainder throws at the
                    // first substring past its end. By then, the OBDMIDs flagged in the bytes
                    // already read have been requested and published.
                    byteSplitSau4100 = byteSplit[1];
                    // Byte A
                    String byteA4100 = byteSplitSau4100.substring(0, 2);
                    // Byte A flags OBDMIDs 01–08, highest bit first. Written most significant bit
                    // first, A = C0 hex becomes "11000000" and requests only 01 and 02.
                    String binByteA = HexToBinary(byteA4100);
                    // The padded text must be exactly eight characters. Index 0 gates OBDMID 01
                    // and index 7 gates 08. charAt past the end of a shorter string throws
                    // StringIndexOutOfBoundsException.
                    String binXuLyByteA4100 = xuLyCong0du8bit(binByteA);
                    // Index 0 of byte A is the flag for OBDMID 01 (00 + 0 + 1). Only the character
                    // '1' sends the request; anything else skips it.
                    char bitA7of4100 = binXuLyByteA4100.charAt(0);
                    if (bitA7of4100 == '1') {
                        // PID 01
                        ConnectActivity.sendCommand(MODE_06_REQ + "01");
                        // One send and one read after a fixed 100 ms. Single OBDMIDs get no retry,
                        // so one missed reply drops that OBDMID's rows without any message.
                        SystemClock.sleep(100);
                        String Resp0101 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        // The check looks for "4601", but the split below cuts at the first "46"
                        // in the reply, wherever that sits.
                        if (Resp0101.contains(MODE_06_RES + "01")) {
                            // A limit of 2 leaves every later "46" inside the remainder, so test
                            // values that contain those digits are not cut apart. For a reply that
                            // begins "4601", the remainder begins at "01", the OBDMID field of the
                            // first record.
                            String[] byteSplit0101 = Resp0101.split(MODE_06_RES, 2);
                            // The remainder is a run of nine-byte records of eighteen hex digits
                            // each: OBDMID, test ID, unit-and-scaling byte, then value, minimum
                            // and maximum at two bytes each.
                            String byteSplitSau4101 = byteSplit0101[1];

                            // Integer division happens first, giving whole records times 9 bytes.
                            // A remainder of 40 digits gives 40 / 18 = 2, times 9 = 18.
                            int vByteLeght = byteSplitSau4101.length() / 18 * 9;
                            // The bound works out to whole records × 18 − 4, so each whole record
                            // is visited once and trailing digits are ignored. With 40 digits the
                            // bound is 32 and the loop starts at 0 and 18. Under 18 digits the
                            // bound is negative and nothing is published.
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                // i + 18 never runs past the end, because the last start is at
                                // most (records − 1) × 18 and the bound keeps i below records ×
                                // 18.
                                String byteSplitTheo9byte = byteSplitSau4101.substring(i, i + 18);
                                // Example record "01810B00640000FFFF": OBDMID "01", test ID "81",
                                // unit byte "0B", value "0064", minimum "0000", maximum "FFFF".
                                String strOBDMIDof4101 = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof4101 = byteSplitTheo9byte.substring(2, 4);
                                // The same unit byte is passed with value, minimum and maximum, so
                                // all three are converted with one shared unit byte.
                                String strFormulaof4101 = byteSplitTheo9byte.substring(4, 6);
                                // Value, minimum and maximum are four hex digits each and are
                                // handed to CalOBDMID as text, unparsed.
                                String strValueof4101 = byteSplitTheo9byte.substring(6, 10);
                                String strMinof4101 = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof4101 = byteSplitTheo9byte.substring(14, 18);
                                // The Float is unboxed for the comparison below. A null from
                                // CalOBDMID throws NullPointerException there and ends the scan
                                // through the catch at the end.
                                Float vValueof4101 = CalOBDMID(strValueof4101, strFormulaof4101);
                                Float vMinof4101 = CalOBDMID(strMinof4101, strFormulaof4101);
                                Float vMaxof4101 = CalOBDMID(strMaxof4101, strFormulaof4101);
                                String status = "";
                                // Inclusive at both ends, so a value equal to the minimum or the
                                // maximum is "ok". A NaN in any of the three makes every
                                // comparison false and gives "fail".
                                if (vValueof4101 >= vMinof4101 && vValueof4101 <= vMaxof4101) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                // The unit text depends on the unit byte alone. The test
                                // description depends on the test ID alone, without the OBDMID.
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4101);
                                String testIDDescription = hamTraVeTidDescription(strTIDof4101);
                                // Nine strings per row, in this order: OBDMID, test ID, value,
                                // minimum, maximum, status, monitor label, test description, unit.
                                // The numbers travel as Float text, so 100 becomes "100.0". The
                                // label is fixed by the OBDMID that was requested, not read from
                                // the record's own OBDMID field.
                                publishProgress(strOBDMIDof4101,
                                        strTIDof4101,
                                        vValueof4101 + "",
                                        vMinof4101 + "",
                                        vMaxof4101 + "",
                                        status,
                                        "O2 Sensor Bank 1 – Sensor 1",
                                        testIDDescription,
                                        UnitTheoFormula);
                                // 30 ms between rows for OBDMIDs 01 to 03. From 04 on the pause is
                                // 100 ms, so twenty rows spend 2 s in sleep alone.
                                SystemClock.sleep(30);
                            }
                        }
                    }
                    // Index 1 of byte A is the flag for OBDMID 02 (00 + 1 + 1).
                    char bitA6of4100 = binXuLyByteA4100.charAt(1);
                    if (bitA6of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "02");
                        SystemClock.sleep(100);
                        String Resp0102 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        // A reply without "4602" is dropped without retry. Nothing is published
                        // for 02 and the scan moves on to 03.
                        if (Resp0102.contains(MODE_06_RES + "02")) {
                            String[] byteSplit0102 = Resp0102.split(MODE_06_RES, 2);
                            String byteSplitSau4102 = byteSplit0102[1];
                            // A one-record reply of 18 digits gives 18 / 18 × 9 = 9, so the bound
                            // is 14 and only i = 0 runs.
                            int vByteLeght = byteSplitSau4102.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau4102.substring(i, i + 18);
                                String strOBDMIDof4102 = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof4102 = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof4102 = byteSplitTheo9byte.substring(4, 6);
                                String strValueof4102 = byteSplitTheo9byte.substring(6, 10);
                                String strMinof4102 = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof4102 = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof4102 = CalOBDMID(strValueof4102, strFormulaof4102);
                                Float vMinof4102 = CalOBDMID(strMinof4102, strFormulaof4102);
                                Float vMaxof4102 = CalOBDMID(strMaxof4102, strFormulaof4102);
                                String status = "";
                                if (vValueof4102 >= vMinof4102 && vValueof4102 <= vMaxof4102) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4102);
                                String testIDDescription = hamTraVeTidDescription(strTIDof4102);
                                // Label for 02 is fixed here. The en dash in the label is a
                                // non-ASCII character, so the source encoding has to keep it
                                // intact.
                                publishProgress(strOBDMIDof4102,
                                        strTIDof4102,
                                        vValueof4102 + "",
                                        vMinof4102 + "",
                                        vMaxof4102 + "",
                                        status,
                                        "O2 Sensor Bank 1 – Sensor 2",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(30);
                            }
                        }
                    }
                    // Index 2 of byte A is the flag for OBDMID 03 (00 + 2 + 1).
                    char bitA5of4100 = binXuLyByteA4100.charAt(2);
                    if (bitA5of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "03");
                        SystemClock.sleep(100);
                        String Resp0103 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0103.contains(MODE_06_RES + "03")) {
                            String[] byteSplit0103 = Resp0103.split(MODE_06_RES, 2);
                            String byteSplitSau4103 = byteSplit0103[1];
                            // Three records, 54 digits: 54 / 18 × 9 = 27, bound 50, starts 0, 18
                            // and 36.
                            int vByteLeght = byteSplitSau4103.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau4103.substring(i, i + 18);
                                String strOBDMIDof4103 = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof4103 = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof4103 = byteSplitTheo9byte.substring(4, 6);
                                String strValueof4103 = byteSplitTheo9byte.substring(6, 10);
                                String strMinof4103 = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof4103 = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof4103 = CalOBDMID(strValueof4103, strFormulaof4103);
                                Float vMinof4103 = CalOBDMID(strMinof4103, strFormulaof4103);
                                Float vMaxof4103 = CalOBDMID(strMaxof4103, strFormulaof4103);
                                String status = "";
                                if (vValueof4103 >= vMinof4103 && vValueof4103 <= vMaxof4103) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4103);
                                String testIDDescription = hamTraVeTidDescription(strTIDof4103);
                                publishProgress(strOBDMIDof4103,
                                        strTIDof4103,
                                        vValueof4103 + "",
                                        vMinof4103 + "",
                                        vMaxof4103 + "",
                                        status,
                                        "O2 Sensor Bank 1 – Sensor 3",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(30);
                            }
                        }
                    }
                    // Index 3 of byte A is the flag for OBDMID 04 (00 + 3 + 1).
                    char bitA4of4100 = binXuLyByteA4100.charAt(3);
                    if (bitA4of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "04");
                        SystemClock.sleep(100);
                        String Resp0104 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0104.contains(MODE_06_RES + "04")) {
                            String[] byteSplit0104 = Resp0104.split(MODE_06_RES, 2);
                            String byteSplitSau4104 = byteSplit0104[1];
                            // A 20-digit remainder holds one whole record: 20 / 18 = 1, bound 14.
                            // The two extra digits are never read.
                            int vByteLeght = byteSplitSau4104.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau4104.substring(i, i + 18);
                                String strOBDMIDof4104 = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof4104 = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof4104 = byteSplitTheo9byte.substring(4, 6);
                                String strValueof4104 = byteSplitTheo9byte.substring(6, 10);
                                String strMinof4104 = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof4104 = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof4104 = CalOBDMID(strValueof4104, strFormulaof4104);
                                Float vMinof4104 = CalOBDMID(strMinof4104, strFormulaof4104);
                                Float vMaxof4104 = CalOBDMID(strMaxof4104, strFormulaof4104);
                                String status = "";
                                if (vValueof4104 >= vMinof4104 && vValueof4104 <= vMaxof4104) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4104);
                                String testIDDescription = hamTraVeTidDescription(strTIDof4104);
                                publishProgress(strOBDMIDof4104,
                                        strTIDof4104,
                                        vValueof4104 + "",
                                        vMinof4104 + "",
                                        vMaxof4104 + "",
                                        status,
                                        "O2 Sensor Bank 1 – Sensor 4",
                                        testIDDescription,
                                        UnitTheoFormula);
                                // From this OBDMID on, each row is followed by 100 ms rather than
                                // 30 ms.
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 4 of byte A is the flag for OBDMID 05 (00 + 4 + 1).
                    char bitA3of4100 = binXuLyByteA4100.charAt(4);
                    if (bitA3of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "05");
                        SystemClock.sleep(100);
                        String Resp0105 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0105.contains(MODE_06_RES + "05")) {
                            String[] byteSplit0105 = Resp0105.split(MODE_06_RES, 2);
                            String byteSplitSau4105 = byteSplit0105[1];
                            // A 17-digit remainder gives 17 / 18 = 0, bound −4, no row and no
                            // error.
                            int vByteLeght = byteSplitSau4105.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau4105.substring(i, i + 18);
                                String strOBDMIDof4105 = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof4105 = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof4105 = byteSplitTheo9byte.substring(4, 6);
                                String strValueof4105 = byteSplitTheo9byte.substring(6, 10);
                                String strMinof4105 = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof4105 = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof4105 = CalOBDMID(strValueof4105, strFormulaof4105);
                                Float vMinof4105 = CalOBDMID(strMinof4105, strFormulaof4105);
                                Float vMaxof4105 = CalOBDMID(strMaxof4105, strFormulaof4105);
                                String status = "";
                                if (vValueof4105 >= vMinof4105 && vValueof4105 <= vMaxof4105) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4105);
                                String testIDDescription = hamTraVeTidDescription(strTIDof4105);
                                publishProgress(strOBDMIDof4105,
                                        strTIDof4105,
                                        vValueof4105 + "",
                                        vMinof4105 + "",
                                        vMaxof4105 + "",
                                        status,
                                        "O2 Sensor Bank 2 – Sensor 1",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 5 of byte A is the flag for OBDMID 06 (00 + 5 + 1).
                    char bitA2of4100 = binXuLyByteA4100.charAt(5);
                    if (bitA2of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "06");
                        SystemClock.sleep(100);
                        String Resp0106 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0106.contains(MODE_06_RES + "06")) {
                            // First "46" only. Later records for 06 stay in the remainder and are
                            // walked by the loop below.
                            String[] byteSplit0106 = Resp0106.split(MODE_06_RES, 2);
                            String byteSplitSau4106 = byteSplit0106[1];
                            int vByteLeght = byteSplitSau4106.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau4106.substring(i, i + 18);
                                String strOBDMIDof4106 = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof4106 = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof4106 = byteSplitTheo9byte.substring(4, 6);
                                String strValueof4106 = byteSplitTheo9byte.substring(6, 10);
                                String strMinof4106 = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof4106 = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof4106 = CalOBDMID(strValueof4106, strFormulaof4106);
                                Float vMinof4106 = CalOBDMID(strMinof4106, strFormulaof4106);
                                Float vMaxof4106 = CalOBDMID(strMaxof4106, strFormulaof4106);
                                String status = "";
                                if (vValueof4106 >= vMinof4106 && vValueof4106 <= vMaxof4106) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4106);
                                String testIDDescription = hamTraVeTidDescription(strTIDof4106);
                                publishProgress(strOBDMIDof4106,
                                        strTIDof4106,
                                        vValueof4106 + "",
                                        vMinof4106 + "",
                                        vMaxof4106 + "",
                                        status,
                                        "O2 Sensor Bank 2 – Sensor 2",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 6 of byte A is the flag for OBDMID 07 (00 + 6 + 1).
                    char bitA1of4100 = binXuLyByteA4100.charAt(6);
                    if (bitA1of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "07");
                        SystemClock.sleep(100);
                        String Resp0107 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0107.contains(MODE_06_RES + "07")) {
                            String[] byteSplit0107 = Resp0107.split(MODE_06_RES, 2);
                            String byteSplitSau4107 = byteSplit0107[1];
                            // Four records, 72 digits: 72 / 18 × 9 = 36, bound 68, starts 0, 18,
                            // 36 and 54.
                            int vByteLeght = byteSplitSau4107.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau4107.substring(i, i + 18);
                                String strOBDMIDof4107 = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof4107 = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof4107 = byteSplitTheo9byte.substring(4, 6);
                                String strValueof4107 = byteSplitTheo9byte.substring(6, 10);
                                String strMinof4107 = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof4107 = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof4107 = CalOBDMID(strValueof4107, strFormulaof4107);
                                Float vMinof4107 = CalOBDMID(strMinof4107, strFormulaof4107);
                                Float vMaxof4107 = CalOBDMID(strMaxof4107, strFormulaof4107);
                                String status = "";
                                if (vValueof4107 >= vMinof4107 && vValueof4107 <= vMaxof4107) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4107);
                                String testIDDescription = hamTraVeTidDescription(strTIDof4107);
                                publishProgress(strOBDMIDof4107,
                                        strTIDof4107,
                                        vValueof4107 + "",
                                        vMinof4107 + "",
                                        vMaxof4107 + "",
                                        status,
                                        "O2 Sensor Bank 2 – Sensor 3",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 7 of byte A is the flag for OBDMID 08 (00 + 7 + 1), the last one byte
                    // A covers.
                    char bitA0of4100 = binXuLyByteA4100.charAt(7);
                    if (bitA0of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "08");
                        SystemClock.sleep(100);
                        String Resp0108 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0108.contains(MODE_06_RES + "08")) {
                            String[] byteSplit0108 = Resp0108.split(MODE_06_RES, 2);
                            String byteSplitSau4108 = byteSplit0108[1];
                            int vByteLeght = byteSplitSau4108.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau4108.substring(i, i + 18);
                                String strOBDMIDof4108 = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof4108 = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof4108 = byteSplitTheo9byte.substring(4, 6);
                                String strValueof4108 = byteSplitTheo9byte.substring(6, 10);
                                String strMinof4108 = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof4108 = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof4108 = CalOBDMID(strValueof4108, strFormulaof4108);
                                Float vMinof4108 = CalOBDMID(strMinof4108, strFormulaof4108);
                                Float vMaxof4108 = CalOBDMID(strMaxof4108, strFormulaof4108);
                                String status = "";
                                // Same inclusive range test: value 0064 against minimum 0000 and
                                // maximum FFFF passes if CalOBDMID keeps their order.
                                if (vValueof4108 >= vMinof4108 && vValueof4108 <= vMaxof4108) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4108);
                                String testIDDescription = hamTraVeTidDescription(strTIDof4108);
                                publishProgress(strOBDMIDof4108,
                                        strTIDof4108,
                                        vValueof4108 + "",
                                        vMinof4108 + "",
                                        vMaxof4108 + "",
                                        status,
                                        "O2 Sensor Bank 2 – Sensor 4",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // A-------------------------------------------------------------------

                    // B-------------------------------------------------------------------
                    String byteB4100 = byteSplitSau4100.substring(2, 4);
                    // Byte B sits at digits 2–4 and flags OBDMIDs 09–10: 00 + 1 × 8 + 1 = 09 hex.
                    String binByteB = HexToBinary(byteB4100);
                    // Same eight-character rule as for byte A. Index 0 gates 09 and index 7 gates
                    // 10.
                    String binXuLyByteB4100 = xuLyCong0du8bit(binByteB);
                    // Index 0 of byte B is the flag for OBDMID 09 (08 + 0 + 1).
                    char bitB7of4100 = binXuLyByteB4100.charAt(0);
                    if (bitB7of4100 == '1') {
                        // PID 09
                        ConnectActivity.sendCommand(MODE_06_REQ + "09");
                        SystemClock.sleep(100);
                        String Resp0109 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        // A reply without "4609" skips 09 only. The remaining bits of byte B are
                        // still checked.
                        if (Resp0109.contains(MODE_06_RES + "09")) {
                            String[] byteSplit0109 = Resp0109.split(MODE_06_RES, 2);
                            String byteSplitSau4109 = byteSplit0109[1];
                            int vByteLeght = byteSplitSau4109.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau4109.substring(i, i + 18);
                                String strOBDMIDof4109 = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof4109 = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof4109 = byteSplitTheo9byte.substring(4, 6);
                                String strValueof4109 = byteSplitTheo9byte.substring(6, 10);
                                String strMinof4109 = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof4109 = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof4109 = CalOBDMID(strValueof4109, strFormulaof4109);
                                Float vMinof4109 = CalOBDMID(strMinof4109, strFormulaof4109);
                                Float vMaxof4109 = CalOBDMID(strMaxof4109, strFormulaof4109);
                                String status = "";
                                if (vValueof4109 >= vMinof4109 && vValueof4109 <= vMaxof4109) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4109);
                                String testIDDescription = hamTraVeTidDescription(strTIDof4109);
                                publishProgress(strOBDMIDof4109,
                                        strTIDof4109,
                                        vValueof4109 + "",
                                        vMinof4109 + "",
                                        vMaxof4109 + "",
                                        status,
                                        "O2 Sensor Bank 3 – Sensor 1",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 1 of byte B is the flag for OBDMID 0A (08 + 1 + 1).
                    char bitB6of4100 = binXuLyByteB4100.charAt(1);
                    if (bitB6of4100 == '1') {
                        // The OBDMID is written as upper-case hex here, and the reply check below
                        // uses the same spelling.
                        ConnectActivity.sendCommand(MODE_06_REQ + "0A");
                        SystemClock.sleep(100);
                        String Resp010A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        // contains is case-sensitive: "460A" does not match a reply written
                        // "460a".
                        if (Resp010A.contains(MODE_06_RES + "0A")) {
                            String[] byteSplit010A = Resp010A.split(MODE_06_RES, 2);
                            String byteSplitSau410A = byteSplit010A[1];
                            int vByteLeght = byteSplitSau410A.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau410A.substring(i, i + 18);
                                String strOBDMIDof410A = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof410A = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof410A = byteSplitTheo9byte.substring(4, 6);
                                String strValueof410A = byteSplitTheo9byte.substring(6, 10);
                                String strMinof410A = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof410A = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof410A = CalOBDMID(strValueof410A, strFormulaof410A);
                                Float vMinof410A = CalOBDMID(strMinof410A, strFormulaof410A);
                                Float vMaxof410A = CalOBDMID(strMaxof410A, strFormulaof410A);
                                String status = "";
                                if (vValueof410A >= vMinof410A && vValueof410A <= vMaxof410A) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof410A);
                                String testIDDescription = hamTraVeTidDescription(strTIDof410A);
                                publishProgress(strOBDMIDof410A,
                                        strTIDof410A,
                                        vValueof410A + "",
                                        vMinof410A + "",
                                        vMaxof410A + "",
                                        status,
                                        "O2 Sensor Bank 3 – Sensor 2",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 2 of byte B is the flag for OBDMID 0B (08 + 2 + 1).
                    char bitB5of4100 = binXuLyByteB4100.charAt(2);
                    if (bitB5of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "0B");
                        SystemClock.sleep(100);
                        String Resp010B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010B.contains(MODE_06_RES + "0B")) {
                            String[] byteSplit010B = Resp010B.split(MODE_06_RES, 2);
                            String byteSplitSau410B = byteSplit010B[1];
                            int vByteLeght = byteSplitSau410B.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau410B.substring(i, i + 18);
                                String strOBDMIDof410B = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof410B = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof410B = byteSplitTheo9byte.substring(4, 6);
                                String strValueof410B = byteSplitTheo9byte.substring(6, 10);
                                String strMinof410B = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof410B = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof410B = CalOBDMID(strValueof410B, strFormulaof410B);
                                Float vMinof410B = CalOBDMID(strMinof410B, strFormulaof410B);
                                Float vMaxof410B = CalOBDMID(strMaxof410B, strFormulaof410B);
                                String status = "";
                                if (vValueof410B >= vMinof410B && vValueof410B <= vMaxof410B) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof410B);
                                String testIDDescription = hamTraVeTidDescription(strTIDof410B);
                                publishProgress(strOBDMIDof410B,
                                        strTIDof410B,
                                        vValueof410B + "",
                                        vMinof410B + "",
                                        vMaxof410B + "",
                                        status,
                                        "O2 Sensor Bank 3 – Sensor 3",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 3 of byte B is the flag for OBDMID 0C (08 + 3 + 1).
                    char bitB4of4100 = binXuLyByteB4100.charAt(3);
                    if (bitB4of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "0C");
                        SystemClock.sleep(100);
                        String Resp010C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010C.contains(MODE_06_RES + "0C")) {
                            String[] byteSplit010C = Resp010C.split(MODE_06_RES, 2);
                            String byteSplitSau410C = byteSplit010C[1];
                            int vByteLeght = byteSplitSau410C.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau410C.substring(i, i + 18);
                                String strOBDMIDof410C = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof410C = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof410C = byteSplitTheo9byte.substring(4, 6);
                                String strValueof410C = byteSplitTheo9byte.substring(6, 10);
                                String strMinof410C = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof410C = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof410C = CalOBDMID(strValueof410C, strFormulaof410C);
                                Float vMinof410C = CalOBDMID(strMinof410C, strFormulaof410C);
                                Float vMaxof410C = CalOBDMID(strMaxof410C, strFormulaof410C);
                                String status = "";
                                if (vValueof410C >= vMinof410C && vValueof410C <= vMaxof410C) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof410C);
                                String testIDDescription = hamTraVeTidDescription(strTIDof410C);
                                publishProgress(strOBDMIDof410C,
                                        strTIDof410C,
                                        vValueof410C + "",
                                        vMinof410C + "",
                                        vMaxof410C + "",
                                        status,
                                        "O2 Sensor Bank 3 – Sensor 4",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 4 of byte B is the flag for OBDMID 0D (08 + 4 + 1).
                    char bitB3of4100 = binXuLyByteB4100.charAt(4);
                    if (bitB3of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "0D");
                        SystemClock.sleep(100);
                        String Resp010D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010D.contains(MODE_06_RES + "0D")) {
                            String[] byteSplit010D = Resp010D.split(MODE_06_RES, 2);
                            String byteSplitSau410D = byteSplit010D[1];
                            int vByteLeght = byteSplitSau410D.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau410D.substring(i, i + 18);
                                String strOBDMIDof410D = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof410D = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof410D = byteSplitTheo9byte.substring(4, 6);
                                String strValueof410D = byteSplitTheo9byte.substring(6, 10);
                                String strMinof410D = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof410D = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof410D = CalOBDMID(strValueof410D, strFormulaof410D);
                                Float vMinof410D = CalOBDMID(strMinof410D, strFormulaof410D);
                                Float vMaxof410D = CalOBDMID(strMaxof410D, strFormulaof410D);
                                String status = "";
                                if (vValueof410D >= vMinof410D && vValueof410D <= vMaxof410D) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof410D);
                                String testIDDescription = hamTraVeTidDescription(strTIDof410D);
                                publishProgress(strOBDMIDof410D,
                                        strTIDof410D,
                                        vValueof410D + "",
                                        vMinof410D + "",
                                        vMaxof410D + "",
                                        status,
                                        "O2 Sensor Bank 4 – Sensor 1",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 5 of byte B is the flag for OBDMID 0E (08 + 5 + 1).
                    char bitB2of4100 = binXuLyByteB4100.charAt(5);
                    if (bitB2of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "0E");
                        SystemClock.sleep(100);
                        String Resp010E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010E.contains(MODE_06_RES + "0E")) {
                            String[] byteSplit010E = Resp010E.split(MODE_06_RES, 2);
                            String byteSplitSau410E = byteSplit010E[1];
                            int vByteLeght = byteSplitSau410E.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau410E.substring(i, i + 18);
                                String strOBDMIDof410E = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof410E = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof410E = byteSplitTheo9byte.substring(4, 6);
                                String strValueof410E = byteSplitTheo9byte.substring(6, 10);
                                String strMinof410E = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof410E = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof410E = CalOBDMID(strValueof410E, strFormulaof410E);
                                Float vMinof410E = CalOBDMID(strMinof410E, strFormulaof410E);
                                Float vMaxof410E = CalOBDMID(strMaxof410E, strFormulaof410E);
                                String status = "";
                                if (vValueof410E >= vMinof410E && vValueof410E <= vMaxof410E) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof410E);
                                String testIDDescription = hamTraVeTidDescription(strTIDof410E);
                                publishProgress(strOBDMIDof410E,
                                        strTIDof410E,
                                        vValueof410E + "",
                                        vMinof410E + "",
                                        vMaxof410E + "",
                                        status,
                                        "O2 Sensor Bank 4 – Sensor 2",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 6 of byte B is the flag for OBDMID 0F (08 + 6 + 1).
                    char bitB1of4100 = binXuLyByteB4100.charAt(6);
                    if (bitB1of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "0F");
                        SystemClock.sleep(100);
                        String Resp010F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010F.contains(MODE_06_RES + "0F")) {
                            String[] byteSplit010F = Resp010F.split(MODE_06_RES, 2);
                            String byteSplitSau410F = byteSplit010F[1];
                            int vByteLeght = byteSplitSau410F.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau410F.substring(i, i + 18);
                                String strOBDMIDof410F = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof410F = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof410F = byteSplitTheo9byte.substring(4, 6);
                                String strValueof410F = byteSplitTheo9byte.substring(6, 10);
                                String strMinof410F = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof410F = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof410F = CalOBDMID(strValueof410F, strFormulaof410F);
                                Float vMinof410F = CalOBDMID(strMinof410F, strFormulaof410F);
                                Float vMaxof410F = CalOBDMID(strMaxof410F, strFormulaof410F);
                                String status = "";
                                if (vValueof410F >= vMinof410F && vValueof410F <= vMaxof410F) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof410F);
                                String testIDDescription = hamTraVeTidDescription(strTIDof410F);
                                publishProgress(strOBDMIDof410F,
                                        strTIDof410F,
                                        vValueof410F + "",
                                        vMinof410F + "",
                                        vMaxof410F + "",
                                        status,
                                        "O2 Sensor Bank 4 – Sensor 3",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Index 7 of byte B is the flag for OBDMID 10 (08 + 7 + 1).
                    char bitB0of4100 = binXuLyByteB4100.charAt(7);
                    if (bitB0of4100 == '1') {
                        ConnectActivity.sendCommand(MODE_06_REQ + "10");
                        SystemClock.sleep(100);
                        String Resp0110 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0110.contains(MODE_06_RES + "10")) {
                            String[] byteSplit0110 = Resp0110.split(MODE_06_RES, 2);
                            String byteSplitSau4110 = byteSplit0110[1];
                            int vByteLeght = byteSplitSau4110.length() / 18 * 9;
                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                String byteSplitTheo9byte = byteSplitSau4110.substring(i, i + 18);
                                String strOBDMIDof4110 = byteSplitTheo9byte.substring(0, 2);
                                String strTIDof4110 = byteSplitTheo9byte.substring(2, 4);
                                String strFormulaof4110 = byteSplitTheo9byte.substring(4, 6);
                                String strValueof4110 = byteSplitTheo9byte.substring(6, 10);
                                String strMinof4110 = byteSplitTheo9byte.substring(10, 14);
                                String strMaxof4110 = byteSplitTheo9byte.substring(14, 18);
                                Float vValueof4110 = CalOBDMID(strValueof4110, strFormulaof4110);
                                Float vMinof4110 = CalOBDMID(strMinof4110, strFormulaof4110);
                                Float vMaxof4110 = CalOBDMID(strMaxof4110, strFormulaof4110);
                                String status = "";
                                if (vValueof4110 >= vMinof4110 && vValueof4110 <= vMaxof4110) {
                                    status = "ok";
                                } else {
                                    status = "fail";
                                }
                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4110);
                                String testIDDescription = hamTraVeTidDescription(strTIDof4110);
                                publishProgress(strOBDMIDof4110,
                                        strTIDof4110,
                                        vValueof4110 + "",
                                        vMinof4110 + "",
                                        vMaxof4110 + "",
                                        status,
                                        "O2 Sensor Bank 4 – Sensor 4",
                                        testIDDescription,
                                        UnitTheoFormula);
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // B-------------------------------------------------------------------

                    // D-------------------------------------------------------------------
                    String byteD4100 = byteSplitSau4100.substring(6, 8);
                    // Byte D sits at digits 6–8. Digits 4–6 (byte C, OBDMIDs 11–18) are not read
                    // here, and of byte D only bit 0 is used.
                    String binByteD = HexToBinary(byteD4100);
                    // Same eight-character rule. Index 7 of byte D is the lowest bit of the whole
                    // 01–20 bitmap.
                    String binXuLyByteD4100 = xuLyCong0du8bit(binByteD);
                    //Check Bit0 of PID4100 --- XXD0
                    char bitD0of4100 = binXuLyByteD4100.charAt(7);
                    // Bit 0 of byte D is the flag for OBDMID 20 (00 + 3 × 8 + 7 + 1), which names
                    // the next bitmap. Everything from here to the end of the try runs only when
                    // it is set.
                    if (bitD0of4100 == '1') {
                        // PID 20 (Supported PID [21 - 40])
                        String Resp0120 = "";
                        // All three requests are sent, with no early exit. Only the reply to the
                        // last one is kept and tested. At 400 ms each this step waits at least 1.2
                        // s.
                        for (int i = 0; i < 3; i++) {
                            ConnectActivity.sendCommand(MODE_06_REQ + "20");
                            SystemClock.sleep(400);
                            Resp0120 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        }
                        // If the last reply lacks "4620", OBDMIDs 21 and above are never
                        // requested.
                        if (Resp0120.contains(MODE_06_RES + "20")) {
                            // Split without a limit, as for "4600". Part 1 runs from the first
                            // "4620" to the next one or the end. With nothing after "4620", index
                            // 1 does not exist and the catch ends the scan.
                            String[] byteSplit0120 = Resp0120.split(MODE_06_RES + "20");
                            // Needs eight digits for bytes A to D of the 21–40 bitmap.
                            String byteSplitSau4120 = byteSplit0120[1];
                            // Byte A
                            String byteA4120 = byteSplitSau4120.substring(0, 2);
                            // Byte A of this bitmap flags OBDMIDs 21–28: base 20 + 0 × 8 + 1 = 21
                            // hex.
                            String binByteA4120 = HexToBinary(byteA4120);
                            // Same eight-character rule as for the first bitmap.
                            String binXuLyByteA4120 = xuLyCong0du8bit(binByteA4120);
                            // Index 0 of byte A is the flag for OBDMID 21 (20 + 0 + 1).
                            char bitA7of4120 = binXuLyByteA4120.charAt(0);
                            if (bitA7of4120 == '1') {
                                // PID 21
                                ConnectActivity.sendCommand(MODE_06_REQ + "21");
                                SystemClock.sleep(100);
                                String Resp0121 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                // A reply without "4621" skips 21 and leaves the other flags of
                                // this bitmap to be checked.
                                if (Resp0121.contains(MODE_06_RES + "21")) {
                                    String[] byteSplit0121 = Resp0121.split(MODE_06_RES, 2);
                                    String byteSplitSau4121 = byteSplit0121[1];
                                    // With two records, 36 digits: 36 / 18 × 9 = 18, bound 32,
                                    // starts 0 and 18.
                                    int vByteLeght = byteSplitSau4121.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4121.substring(i, i + 18);
                                        String strOBDMIDof4121 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4121 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4121 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4121 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4121 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4121 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4121 = CalOBDMID(strValueof4121, strFormulaof4121);
                                        Float vMinof4121 = CalOBDMID(strMinof4121, strFormulaof4121);
                                        Float vMaxof4121 = CalOBDMID(strMaxof4121, strFormulaof4121);
                                        String status = "";
                                        if (vValueof4121 >= vMinof4121 && vValueof4121 <= vMaxof4121) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4121);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4121);
                                        publishProgress(strOBDMIDof4121,
                                                strTIDof4121,
                                                vValueof4121 + "",
                                                vMinof4121 + "",
                                                vMaxof4121 + "",
                                                status,
                                                "Catalyst Monitor Bank 1",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // Index 1 of byte A is the flag for OBDMID 22 (20 + 1 + 1).
                            char bitA6of4120 = binXuLyByteA4120.charAt(1);
                            if (bitA6of4120 == '1') {
                                // PID 22
                                ConnectActivity.sendCommand(MODE_06_REQ + "22");
                                SystemClock.sleep(100);
                                String Resp0122 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0122.contains(MODE_06_RES + "22")) {
                                    String[] byteSplit0122 = Resp0122.split(MODE_06_RES, 2);
                                    String byteSplitSau4122 = byteSplit0122[1];
                                    int vByteLeght = byteSplitSau4122.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4122.substring(i, i + 18);
                                        String strOBDMIDof4122 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4122 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4122 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4122 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4122 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4122 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4122 = CalOBDMID(strValueof4122, strFormulaof4122);
                                        Float vMinof4122 = CalOBDMID(strMinof4122, strFormulaof4122);
                                        Float vMaxof4122 = CalOBDMID(strMaxof4122, strFormulaof4122);
                                        String status = "";
                                        if (vValueof4122 >= vMinof4122 && vValueof4122 <= vMaxof4122) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4122);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4122);
                                        publishProgress(strOBDMIDof4122,
                                                strTIDof4122,
                                                vValueof4122 + "",
                                                vMinof4122 + "",
                                                vMaxof4122 + "",
                                                status,
                                                "Catalyst Monitor Bank 2",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // Index 2 of byte A is the flag for OBDMID 23 (20 + 2 + 1).
                            char bitA5of4120 = binXuLyByteA4120.charAt(2);
                            if (bitA5of4120 == '1') {
                                // PID 23
                                ConnectActivity.sendCommand(MODE_06_REQ + "23");
                                SystemClock.sleep(100);
                                String Resp0123 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0123.contains(MODE_06_RES + "23")) {
                                    String[] byteSplit0123 = Resp0123.split(MODE_06_RES, 2);
                                    String byteSplitSau4123 = byteSplit0123[1];
                                    int vByteLeght = byteSplitSau4123.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4123.substring(i, i + 18);
                                        String strOBDMIDof4123 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4123 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4123 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4123 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4123 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4123 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4123 = CalOBDMID(strValueof4123, strFormulaof4123);
                                        Float vMinof4123 = CalOBDMID(strMinof4123, strFormulaof4123);
                                        Float vMaxof4123 = CalOBDMID(strMaxof4123, strFormulaof4123);
                                        String status = "";
                                        if (vValueof4123 >= vMinof4123 && vValueof4123 <= vMaxof4123) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4123);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4123);
                                        publishProgress(strOBDMIDof4123,
                                                strTIDof4123,
                                                vValueof4123 + "",
                                                vMinof4123 + "",
                                                vMaxof4123 + "",
                                                status,
                                                "Catalyst Monitor Bank 3",
                                                testIDDescription,
                                                UnitTheoFormula,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // Index 3 of byte A is the flag for OBDMID 24 (20 + 3 + 1). Indexes
                            // 4–7 of this byte (25–28) are not read.
                            char bitA4of4120 = binXuLyByteA4120.charAt(3);
                            if (bitA4of4120 == '1') {
                                // PID 24
                                ConnectActivity.sendCommand(MODE_06_REQ + "24");
                                SystemClock.sleep(100);
                                String Resp0124 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0124.contains(MODE_06_RES + "24")) {
                                    String[] byteSplit0124 = Resp0124.split(MODE_06_RES, 2);
                                    String byteSplitSau4124 = byteSplit0124[1];
                                    int vByteLeght = byteSplitSau4124.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4124.substring(i, i + 18);
                                        String strOBDMIDof4124 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4124 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4124 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4124 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4124 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4124 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4124 = CalOBDMID(strValueof4124, strFormulaof4124);
                                        Float vMinof4124 = CalOBDMID(strMinof4124, strFormulaof4124);
                                        Float vMaxof4124 = CalOBDMID(strMaxof4124, strFormulaof4124);
                                        String status = "";
                                        if (vValueof4124 >= vMinof4124 && vValueof4124 <= vMaxof4124) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4124);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4124);
                                        publishProgress(strOBDMIDof4124,
                                                strTIDof4124,
                                                vValueof4124 + "",
                                                vMinof4124 + "",
                                                vMaxof4124 + "",
                                                status,
                                                "Catalyst Monitor Bank 4",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // AXXX -------------------------------------------------------------------------

                            // C-------------------------------------------------------------------
                            String byteC4120 = byteSplitSau4120.substring(4, 6);
                            // Byte C sits at digits 4–6 and flags 31–38 (20 + 2 × 8 + 1 = 31 hex).
                            // Byte B at digits 2–4, which flags 29–30, is not read in this range.
                            String binByteC4120 = HexToBinary(byteC4120);
                            // Same eight-character rule. Index 0 gates 31 and index 7 gates 38.
                            String binXuLyByteC4120 = xuLyCong0du8bit(binByteC4120);
                            //Check Bit7 of PIDC4120 --- 1XXX
                            char bitC7of4120 = binXuLyByteC4120.charAt(0);
                            // Index 0 of byte C is the flag for OBDMID 31 (30 + 0 + 1).
                            if (bitC7of4120 == '1') {
                                // PID 31
                                ConnectActivity.sendCommand(MODE_06_REQ + "31");
                                SystemClock.sleep(100);
                                String Resp0131 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                // A reply without "4631" skips 31 and leaves the other flags of
                                // byte C to be checked.
                                if (Resp0131.contains(MODE_06_RES + "31")) {
                                    String[] byteSplit0131 = Resp0131.split(MODE_06_RES, 2);
                                    String byteSplitSau4131 = byteSplit0131[1];
                                    // The remainder starts at the OBDMID field of the first
                                    // record, so a 36-digit remainder yields two rows.
                                    int vByteLeght = byteSplitSau4131.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4131.substring(i, i + 18);
                                        String strOBDMIDof4131 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4131 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4131 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4131 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4131 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4131 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4131 = CalOBDMID(strValueof4131, strFormulaof4131);
                                        Float vMinof4131 = CalOBDMID(strMinof4131, strFormulaof4131);
                                        Float vMaxof4131 = CalOBDMID(strMaxof4131, strFormulaof4131);
                                        String status = "";
                                        if (vValueof4131 >= vMinof4131 && vValueof4131 <= vMaxof4131) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4131);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4131);
                                        publishProgress(strOBDMIDof4131,
                                                strTIDof4131,
                                                vValueof4131 + "",
                                                vMinof4131 + "",
                                                vMaxof4131 + "",
                                                status,
                                                "EGR Monitor Bank 1",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // Index 1 of byte C is the flag for OBDMID 32 (30 + 1 + 1).
                            char bitC6of4120 = binXuLyByteC4120.charAt(1);
                            if (bitC6of4120 == '1') {
                                // PID 32
                                ConnectActivity.sendCommand(MODE_06_REQ + "32");
                                SystemClock.sleep(100);
                                String Resp0132 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0132.contains(MODE_06_RES + "32")) {
                                    String[] byteSplit0132 = Resp0132.split(MODE_06_RES, 2);
                                    String byteSplitSau4132 = byteSplit0132[1];
                                    int vByteLeght = byteSplitSau4132.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4132.substring(i, i + 18);
                                        String strOBDMIDof4132 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4132 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4132 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4132 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4132 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4132 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4132 = CalOBDMID(strValueof4132, strFormulaof4132);
                                        Float vMinof4132 = CalOBDMID(strMinof4132, strFormulaof4132);
                                        Float vMaxof4132 = CalOBDMID(strMaxof4132, strFormulaof4132);
                                        String status = "";
                                        if (vValueof4132 >= vMinof4132 && vValueof4132 <= vMaxof4132) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4132);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4132);
                                        publishProgress(strOBDMIDof4132,
                                                strTIDof4132,
                                                vValueof4132 + "",
                                                vMinof4132 + "",
                                                vMaxof4132 + "",
                                                status,
                                                "EGR Monitor Bank 2",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // Index 2 of byte C is the flag for OBDMID 33 (30 + 2 + 1).
                            char bitC5of4120 = binXuLyByteC4120.charAt(2);
                            if (bitC5of4120 == '1') {
                                // PID 33
                                ConnectActivity.sendCommand(MODE_06_REQ + "33");
                                SystemClock.sleep(100);
                                String Resp0133 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0133.contains(MODE_06_RES + "33")) {
                                    String[] byteSplit0133 = Resp0133.split(MODE_06_RES, 2);
                                    String byteSplitSau4133 = byteSplit0133[1];
                                    int vByteLeght = byteSplitSau4133.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4133.substring(i, i + 18);
                                        String strOBDMIDof4133 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4133 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4133 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4133 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4133 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4133 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4133 = CalOBDMID(strValueof4133, strFormulaof4133);
                                        Float vMinof4133 = CalOBDMID(strMinof4133, strFormulaof4133);
                                        Float vMaxof4133 = CalOBDMID(strMaxof4133, strFormulaof4133);
                                        String status = "";
                                        if (vValueof4133 >= vMinof4133 && vValueof4133 <= vMaxof4133) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4133);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4133);
                                        publishProgress(strOBDMIDof4133,
                                                strTIDof4133,
                                                vValueof4133 + "",
                                                vMinof4133 + "",
                                                vMaxof4133 + "",
                                                status,
                                                "EGR Monitor Bank 3",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // Index 3 of byte C is the flag for OBDMID 34 (30 + 3 + 1).
                            char bitC4of4120 = binXuLyByteC4120.charAt(3);
                            if (bitC4of4120 == '1') {
                                // PID 34
                                ConnectActivity.sendCommand(MODE_06_REQ + "34");
                                SystemClock.sleep(100);
                                String Resp0134 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0134.contains(MODE_06_RES + "34")) {
                                    String[] byteSplit0134 = Resp0134.split(MODE_06_RES, 2);
                                    String byteSplitSau4134 = byteSplit0134[1];
                                    int vByteLeght = byteSplitSau4134.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4134.substring(i, i + 18);
                                        String strOBDMIDof4134 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4134 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4134 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4134 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4134 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4134 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4134 = CalOBDMID(strValueof4134, strFormulaof4134);
                                        Float vMinof4134 = CalOBDMID(strMinof4134, strFormulaof4134);
                                        Float vMaxof4134 = CalOBDMID(strMaxof4134, strFormulaof4134);
                                        String status = "";
                                        if (vValueof4134 >= vMinof4134 && vValueof4134 <= vMaxof4134) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4134);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4134);
                                        publishProgress(strOBDMIDof4134,
                                                strTIDof4134,
                                                vValueof4134 + "",
                                                vMinof4134 + "",
                                                vMaxof4134 + "",
                                                status,
                                                "EGR Monitor Bank 4",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // Index 4 of byte C is the flag for OBDMID 35 (30 + 4 + 1).
                            char bitC3of4120 = binXuLyByteC4120.charAt(4);
                            if (bitC3of4120 == '1') {
                                // PID 35
                                ConnectActivity.sendCommand(MODE_06_REQ + "35");
                                SystemClock.sleep(100);
                                String Resp0135 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0135.contains(MODE_06_RES + "35")) {
                                    String[] byteSplit0135 = Resp0135.split(MODE_06_RES, 2);
                                    String byteSplitSau4135 = byteSplit0135[1];
                                    int vByteLeght = byteSplitSau4135.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4135.substring(i, i + 18);
                                        String strOBDMIDof4135 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4135 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4135 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4135 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4135 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4135 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4135 = CalOBDMID(strValueof4135, strFormulaof4135);
                                        Float vMinof4135 = CalOBDMID(strMinof4135, strFormulaof4135);
                                        Float vMaxof4135 = CalOBDMID(strMaxof4135, strFormulaof4135);
                                        String status = "";
                                        if (vValueof4135 >= vMinof4135 && vValueof4135 <= vMaxof4135) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4135);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4135);
                                        publishProgress(strOBDMIDof4135,
                                                strTIDof4135,
                                                vValueof4135 + "",
                                                vMinof4135 + "",
                                                vMaxof4135 + "",
                                                status,
                                                "VVT Monitor Bank 1",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // Index 5 of byte C is the flag for OBDMID 36 (30 + 5 + 1).
                            char bitC2of4120 = binXuLyByteC4120.charAt(5);
                            if (bitC2of4120 == '1') {
                                // PID 36
                                ConnectActivity.sendCommand(MODE_06_REQ + "36");
                                SystemClock.sleep(100);
                                String Resp0136 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0136.contains(MODE_06_RES + "36")) {
                                    String[] byteSplit0136 = Resp0136.split(MODE_06_RES, 2);
                                    String byteSplitSau4136 = byteSplit0136[1];
                                    int vByteLeght = byteSplitSau4136.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4136.substring(i, i + 18);
                                        String strOBDMIDof4136 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4136 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4136 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4136 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4136 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4136 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4136 = CalOBDMID(strValueof4136, strFormulaof4136);
                                        Float vMinof4136 = CalOBDMID(strMinof4136, strFormulaof4136);
                                        Float vMaxof4136 = CalOBDMID(strMaxof4136, strFormulaof4136);
                                        String status = "";
                                        if (vValueof4136 >= vMinof4136 && vValueof4136 <= vMaxof4136) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4136);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4136);
                                        publishProgress(strOBDMIDof4136,
                                                strTIDof4136,
                                                vValueof4136 + "",
                                                vMinof4136 + "",
                                                vMaxof4136 + "",
                                                status,
                                                "VVT Monitor Bank 2",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // Index 6 of byte C is the flag for OBDMID 37 (30 + 6 + 1).
                            char bitC1of4120 = binXuLyByteC4120.charAt(6);
                            if (bitC1of4120 == '1') {
                                // PID 37
                                ConnectActivity.sendCommand(MODE_06_REQ + "37");
                                SystemClock.sleep(100);
                                String Resp0137 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0137.contains(MODE_06_RES + "37")) {
                                    String[] byteSplit0137 = Resp0137.split(MODE_06_RES, 2);
                                    String byteSplitSau4137 = byteSplit0137[1];
                                    int vByteLeght = byteSplitSau4137.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4137.substring(i, i + 18);
                                        String strOBDMIDof4137 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4137 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4137 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4137 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4137 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4137 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4137 = CalOBDMID(strValueof4137, strFormulaof4137);
                                        Float vMinof4137 = CalOBDMID(strMinof4137, strFormulaof4137);
                                        Float vMaxof4137 = CalOBDMID(strMaxof4137, strFormulaof4137);
                                        String status = "";
                                        if (vValueof4137 >= vMinof4137 && vValueof4137 <= vMaxof4137) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4137);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4137);
                                        publishProgress(strOBDMIDof4137,
                                                strTIDof4137,
                                                vValueof4137 + "",
                                                vMinof4137 + "",
                                                vMaxof4137 + "",
                                                status,
                                                "VVT Monitor Bank 3",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // Index 7 of byte C is the flag for OBDMID 38 (30 + 7 + 1).
                            char bitC0of4120 = binXuLyByteC4120.charAt(7);
                            if (bitC0of4120 == '1') {
                                // PID 38
                                ConnectActivity.sendCommand(MODE_06_REQ + "38");
                                SystemClock.sleep(100);
                                String Resp0138 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0138.contains(MODE_06_RES + "38")) {
                                    String[] byteSplit0138 = Resp0138.split(MODE_06_RES, 2);
                                    String byteSplitSau4138 = byteSplit0138[1];
                                    int vByteLeght = byteSplitSau4138.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4138.substring(i, i + 18);
                                        String strOBDMIDof4138 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4138 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4138 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4138 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4138 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4138 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4138 = CalOBDMID(strValueof4138, strFormulaof4138);
                                        Float vMinof4138 = CalOBDMID(strMinof4138, strFormulaof4138);
                                        Float vMaxof4138 = CalOBDMID(strMaxof4138, strFormulaof4138);
                                        String status = "";
                                        if (vValueof4138 >= vMinof4138 && vValueof4138 <= vMaxof4138) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4138);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4138);
                                        publishProgress(strOBDMIDof4138,
                                                strTIDof4138,
                                                vValueof4138 + "",
                                                vMinof4138 + "",
                                                vMaxof4138 + "",
                                                status,
                                                "VVT Monitor Bank 4",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            // C-------------------------------------------------------------------

                            // D-------------------------------------------------------------------
                            String byteD4120 = byteSplitSau4120.substring(6, 8);
                            // Byte D sits at digits 6–8 and flags 39–40 (20 + 3 × 8 + 1 = 39 hex).
                            // A remainder shorter than eight digits throws here, after byte A and
                            // byte C have already been worked through.
                            String binByteD4120 = HexToBinary(byteD4120);
                            // Same eight-character rule. Index 7 of this byte is the 40 flag that
                            // opens the next bitmap.
                            String binXuLyByteD4120 = xuLyCong0du8bit(binByteD4120);
                            char bitD7of4120 = binXuLyByteD4120.charAt(0);
                            // Index 0 of byte D is the flag for OBDMID 39 (38 + 0 + 1).
                            if (bitD7of4120 == '1') {
                                //PID 39
                                ConnectActivity.sendCommand(MODE_06_REQ + "39");
                                SystemClock.sleep(100);
                                String Resp0139 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                // A reply without "4639" skips 39 only.
                                if (Resp0139.contains(MODE_06_RES + "39")) {
                                    String[] byteSplit0139 = Resp0139.split(MODE_06_RES, 2);
                                    String byteSplitSau4139 = byteSplit0139[1];
                                    int vByteLeght = byteSplitSau4139.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau4139.substring(i, i + 18);
                                        String strOBDMIDof4139 = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof4139 = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof4139 = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof4139 = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof4139 = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof4139 = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof4139 = CalOBDMID(strValueof4139, strFormulaof4139);
                                        Float vMinof4139 = CalOBDMID(strMinof4139, strFormulaof4139);
                                        Float vMaxof4139 = CalOBDMID(strMaxof4139, strFormulaof4139);
                                        String status = "";
                                        if (vValueof4139 >= vMinof4139 && vValueof4139 <= vMaxof4139) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4139);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof4139);
                                        publishProgress(strOBDMIDof4139,
                                                strTIDof4139,
                                                vValueof4139 + "",
                                                vMinof4139 + "",
                                                vMaxof4139 + "",
                                                status,
                                                "EVAP Monitor(Cap Off/0.150)",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            char bitD6of4120 = binXuLyByteD4120.charAt(1);
                            // Index 1 of byte D is the flag for OBDMID 3A (38 + 1 + 1).
                            if (bitD6of4120 == '1') {
                                //PID 3A
                                ConnectActivity.sendCommand(MODE_06_REQ + "3A");
                                SystemClock.sleep(100);
                                String Resp013A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013A.contains(MODE_06_RES + "3A")) {
                                    String[] byteSplit013A = Resp013A.split(MODE_06_RES, 2);
                                    String byteSplitSau413A = byteSplit013A[1];
                                    int vByteLeght = byteSplitSau413A.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau413A.substring(i, i + 18);
                                        String strOBDMIDof413A = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof413A = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof413A = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof413A = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof413A = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof413A = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof413A = CalOBDMID(strValueof413A, strFormulaof413A);
                                        Float vMinof413A = CalOBDMID(strMinof413A, strFormulaof413A);
                                        Float vMaxof413A = CalOBDMID(strMaxof413A, strFormulaof413A);
                                        String status = "";
                                        if (vValueof413A >= vMinof413A && vValueof413A <= vMaxof413A) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof413A);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof413A);
                                        publishProgress(strOBDMIDof413A,
                                                strTIDof413A,
                                                vValueof413A + "",
                                                vMinof413A + "",
                                                vMaxof413A + "",
                                                status,
                                                "EVAP Monitor(0.090)",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            char bitD5of4120 = binXuLyByteD4120.charAt(2);
                            // Index 2 of byte D is the flag for OBDMID 3B (38 + 2 + 1).
                            if (bitD5of4120 == '1') {
                                //PID 3B
                                ConnectActivity.sendCommand(MODE_06_REQ + "3B");
                                SystemClock.sleep(100);
                                String Resp013B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013B.contains(MODE_06_RES + "3B")) {
                                    String[] byteSplit013B = Resp013B.split(MODE_06_RES, 2);
                                    String byteSplitSau413B = byteSplit013B[1];
                                    int vByteLeght = byteSplitSau413B.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau413B.substring(i, i + 18);
                                        String strOBDMIDof413B = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof413B = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof413B = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof413B = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof413B = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof413B = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof413B = CalOBDMID(strValueof413B, strFormulaof413B);
                                        Float vMinof413B = CalOBDMID(strMinof413B, strFormulaof413B);
                                        Float vMaxof413B = CalOBDMID(strMaxof413B, strFormulaof413B);
                                        String status = "";
                                        if (vValueof413B >= vMinof413B && vValueof413B <= vMaxof413B) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof413B);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof413B);
                                        publishProgress(strOBDMIDof413B,
                                                strTIDof413B,
                                                vValueof413B + "",
                                                vMinof413B + "",
                                                vMaxof413B + "",
                                                status,
                                                "EVAP Monitor(0.040)",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            char bitD4of4120 = binXuLyByteD4120.charAt(3);
                            // Index 3 of byte D is the flag for OBDMID 3C (38 + 3 + 1).
                            if (bitD4of4120 == '1') {
                                //PID 3C
                                ConnectActivity.sendCommand(MODE_06_REQ + "3C");
                                SystemClock.sleep(100);
                                String Resp013C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013C.contains(MODE_06_RES + "3C")) {
                                    String[] byteSplit013C = Resp013C.split(MODE_06_RES, 2);
                                    String byteSplitSau413C = byteSplit013C[1];
                                    int vByteLeght = byteSplitSau413C.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau413C.substring(i, i + 18);
                                        String strOBDMIDof413C = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof413C = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof413C = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof413C = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof413C = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof413C = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof413C = CalOBDMID(strValueof413C, strFormulaof413C);
                                        Float vMinof413C = CalOBDMID(strMinof413C, strFormulaof413C);
                                        Float vMaxof413C = CalOBDMID(strMaxof413C, strFormulaof413C);
                                        String status = "";
                                        if (vValueof413C >= vMinof413C && vValueof413C <= vMaxof413C) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof413C);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof413C);
                                        publishProgress(strOBDMIDof413C,
                                                strTIDof413C,
                                                vValueof413C + "",
                                                vMinof413C + "",
                                                vMaxof413C + "",
                                                status,
                                                "EVAP Monitor(0.020)",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            char bitD3of4120 = binXuLyByteD4120.charAt(4);
                            // Index 4 of byte D is the flag for OBDMID 3D (38 + 4 + 1).
                            if (bitD3of4120 == '1') {
                                //PID 3D
                                ConnectActivity.sendCommand(MODE_06_REQ + "3D");
                                SystemClock.sleep(100);
                                String Resp013D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013D.contains(MODE_06_RES + "3D")) {
                                    String[] byteSplit013D = Resp013D.split(MODE_06_RES, 2);
                                    String byteSplitSau413D = byteSplit013D[1];
                                    int vByteLeght = byteSplitSau413D.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau413D.substring(i, i + 18);
                                        String strOBDMIDof413D = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof413D = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof413D = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof413D = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof413D = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof413D = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof413D = CalOBDMID(strValueof413D, strFormulaof413D);
                                        Float vMinof413D = CalOBDMID(strMinof413D, strFormulaof413D);
                                        Float vMaxof413D = CalOBDMID(strMaxof413D, strFormulaof413D);
                                        String status = "";
                                        if (vValueof413D >= vMinof413D && vValueof413D <= vMaxof413D) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof413D);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof413D);
                                        publishProgress(strOBDMIDof413D,
                                                strTIDof413D,
                                                vValueof413D + "",
                                                vMinof413D + "",
                                                vMaxof413D + "",
                                                status,
                                                "Purge Flow Monitor",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            char bitD2of4120 = binXuLyByteD4120.charAt(5);
                            // Index 5 of byte D is the flag for OBDMID 3E (38 + 5 + 1). Index 6,
                            // the flag for 3F, is not read.
                            if (bitD2of4120 == '1') {
                                //PID 3E
                                ConnectActivity.sendCommand(MODE_06_REQ + "3E");
                                SystemClock.sleep(100);
                                String Resp013E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013E.contains(MODE_06_RES + "3E")) {
                                    String[] byteSplit013E = Resp013E.split(MODE_06_RES, 2);
                                    String byteSplitSau413E = byteSplit013E[1];
                                    int vByteLeght = byteSplitSau413E.length() / 18 * 9;
                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                        String byteSplitTheo9byte = byteSplitSau413E.substring(i, i + 18);
                                        String strOBDMIDof413E = byteSplitTheo9byte.substring(0, 2);
                                        String strTIDof413E = byteSplitTheo9byte.substring(2, 4);
                                        String strFormulaof413E = byteSplitTheo9byte.substring(4, 6);
                                        String strValueof413E = byteSplitTheo9byte.substring(6, 10);
                                        String strMinof413E = byteSplitTheo9byte.substring(10, 14);
                                        String strMaxof413E = byteSplitTheo9byte.substring(14, 18);
                                        Float vValueof413E = CalOBDMID(strValueof413E, strFormulaof413E);
                                        Float vMinof413E = CalOBDMID(strMinof413E, strFormulaof413E);
                                        Float vMaxof413E = CalOBDMID(strMaxof413E, strFormulaof413E);
                                        String status = "";
                                        if (vValueof413E >= vMinof413E && vValueof413E <= vMaxof413E) {
                                            status = "ok";
                                        } else {
                                            status = "fail";
                                        }
                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof413E);
                                        String testIDDescription = hamTraVeTidDescription(strTIDof413E);
                                        // This row's label carries the OBDMID itself rather than a
                                        // monitor name.
                                        publishProgress(strOBDMIDof413E,
                                                strTIDof413E,
                                                vValueof413E + "",
                                                vMinof413E + "",
                                                vMaxof413E + "",
                                                status,
                                                "OBDMID $3E",
                                                testIDDescription,
                                                UnitTheoFormula);
                                        SystemClock.sleep(100);
                                    }
                                }
                            }
                            //D-----------------------------------------------------------------------
                            char bitD0of4120 = binXuLyByteD4120.charAt(7);
                            // Index 7 of byte D is the flag for OBDMID 40 (38 + 7 + 1), the 41–60
                            // bitmap. Everything below, down to the end of the 21–40 block,
                            // depends on it.
                            if (bitD0of4120 == '1') {
                                // PID 40 (Supported PID [41 - 60])
                                String Resp0140 = "";
                                // All three requests go out and only the last reply counts, which
                                // takes at least 1.2 s at 400 ms each.
                                for (int i = 0; i < 3; i++) {
                                    ConnectActivity.sendCommand(MODE_06_REQ + "40");
                                    SystemClock.sleep(400);
                                    Resp0140 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                }
                                // Without "4640" in that last reply, nothing from 41 upward is
                                // requested.
                                if (Resp0140.contains(MODE_06_RES + "40")) {
                                    // Part 1 runs from the first "4640" to the next one or the
                                    // end. With nothing after the header, index 1 is missing and
                                    // the catch ends the scan.
                                    String[] byteSplit0140 = Resp0140.split(MODE_06_RES + "40");
                                    String byteSplitSau4140 = byteSplit0140[1];
                                    // Byte A
                                    String byteA4140 = byteSplitSau4140.substring(0, 2);
                                    // Byte A of this bitmap flags 41–48: base 40 + 0 × 8 + 1 = 41
                                    // hex.
                                    String binByteA4140 = HexToBinary(byteA4140);
                                    // Same eight-character rule as for the earlier bitmaps.
                                    String binXuLyByteA4140 = xuLyCong0du8bit(binByteA4140);
                                    char bitA7of4140 = binXuLyByteA4140.charAt(0);
                                    // Index 0 of byte A is the flag for OBDMID 41 (40 + 0 + 1).
                                    if (bitA7of4140 == '1') {
                                        // PID 41
                                        ConnectActivity.sendCommand(MODE_06_REQ + "41");
                                        SystemClock.sleep(100);
                                        String Resp0141 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        // A reply without "4641" skips 41 and leaves the rest of
                                        // this bitmap to be checked.
                                        if (Resp0141.contains(MODE_06_RES + "41")) {
                                            String[] byteSplit0141 = Resp0141.split(MODE_06_RES, 2);
                                            String byteSplitSau4141 = byteSplit0141[1];
                                            // A 54-digit remainder gives three rows: 54 / 18 × 9 =
                                            // 27, bound 50.
                                            int vByteLeght = byteSplitSau4141.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau4141.substring(i, i + 18);
                                                String strOBDMIDof4141 = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof4141 = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof4141 = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof4141 = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof4141 = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof4141 = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof4141 = CalOBDMID(strValueof4141, strFormulaof4141);
                                                Float vMinof4141 = CalOBDMID(strMinof4141, strFormulaof4141);
                                                Float vMaxof4141 = CalOBDMID(strMaxof4141, strFormulaof4141);
                                                String status = "";
                                                if (vValueof4141 >= vMinof4141 && vValueof4141 <= vMaxof4141) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4141);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof4141);
                                                publishProgress(strOBDMIDof4141,
                                                        strTIDof4141,
                                                        vValueof4141 + "",
                                                        vMinof4141 + "",
                                                        vMaxof4141 + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 1 – Sensor 1",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitA6of4140 = binXuLyByteA4140.charAt(1);
                                    // Index 1 of byte A is the flag for OBDMID 42 (40 + 1 + 1).
                                    if (bitA6of4140 == '1') {
                                        // PID 42
                                        ConnectActivity.sendCommand(MODE_06_REQ + "42");
                                        SystemClock.sleep(100);
                                        String Resp0142 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0142.contains(MODE_06_RES + "42")) {
                                            String[] byteSplit0142 = Resp0142.split(MODE_06_RES, 2);
                                            String byteSplitSau4142 = byteSplit0142[1];
                                            int vByteLeght = byteSplitSau4142.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau4142.substring(i, i + 18);
                                                String strOBDMIDof4142 = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof4142 = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof4142 = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof4142 = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof4142 = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof4142 = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof4142 = CalOBDMID(strValueof4142, strFormulaof4142);
                                                Float vMinof4142 = CalOBDMID(strMinof4142, strFormulaof4142);
                                                Float vMaxof4142 = CalOBDMID(strMaxof4142, strFormulaof4142);
                                                String status = "";
                                                if (vValueof4142 >= vMinof4142 && vValueof4142 <= vMaxof4142) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4142);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof4142);
                                                publishProgress(strOBDMIDof4142,
                                                        strTIDof4142,
                                                        vValueof4142 + "",
                                                        vMinof4142 + "",
                                                        vMaxof4142 + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 1 – Sensor 2",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitA5of4140 = binXuLyByteA4140.charAt(2);
                                    // Index 2 of byte A is the flag for OBDMID 43 (40 + 2 + 1).
                                    if (bitA5of4140 == '1') {
                                        // PID 43
                                        ConnectActivity.sendCommand(MODE_06_REQ + "43");
                                        SystemClock.sleep(100);
                                        String Resp0143 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0143.contains(MODE_06_RES + "43")) {
                                            String[] byteSplit0143 = Resp0143.split(MODE_06_RES, 2);
                                            String byteSplitSau4143 = byteSplit0143[1];
                                            int vByteLeght = byteSplitSau4143.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau4143.substring(i, i + 18);
                                                String strOBDMIDof4143 = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof4143 = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof4143 = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof4143 = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof4143 = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof4143 = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof4143 = CalOBDMID(strValueof4143, strFormulaof4143);
                                                Float vMinof4143 = CalOBDMID(strMinof4143, strFormulaof4143);
                                                Float vMaxof4143 = CalOBDMID(strMaxof4143, strFormulaof4143);
                                                String status = "";
                                                if (vValueof4143 >= vMinof4143 && vValueof4143 <= vMaxof4143) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4143);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof4143);
                                                publishProgress(strOBDMIDof4143,
                                                        strTIDof4143,
                                                        vValueof4143 + "",
                                                        vMinof4143 + "",
                                                        vMaxof4143 + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 1 – Sensor 3",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitA4of4140 = binXuLyByteA4140.charAt(3);
                                    // Index 3 of byte A is the flag for OBDMID 44 (40 + 3 + 1).
                                    if (bitA4of4140 == '1') {
                                        // PID 44
                                        ConnectActivity.sendCommand(MODE_06_REQ + "44");
                                        SystemClock.sleep(100);
                                        String Resp0144 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0144.contains(MODE_06_RES + "44")) {
                                            String[] byteSplit0144 = Resp0144.split(MODE_06_RES, 2);
                                            String byteSplitSau4144 = byteSplit0144[1];
                                            int vByteLeght = byteSplitSau4144.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau4144.substring(i, i + 18);
                                                String strOBDMIDof4144 = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof4144 = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof4144 = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof4144 = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof4144 = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof4144 = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof4144 = CalOBDMID(strValueof4144, strFormulaof4144);
                                                Float vMinof4144 = CalOBDMID(strMinof4144, strFormulaof4144);
                                                Float vMaxof4144 = CalOBDMID(strMaxof4144, strFormulaof4144);
                                                String status = "";
                                                if (vValueof4144 >= vMinof4144 && vValueof4144 <= vMaxof4144) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4144);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof4144);
                                                publishProgress(strOBDMIDof4144,
                                                        strTIDof4144,
                                                        vValueof4144 + "",
                                                        vMinof4144 + "",
                                                        vMaxof4144 + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 1 – Sensor 4",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitA3of4140 = binXuLyByteA4140.charAt(4);
                                    // Index 4 of byte A is the flag for OBDMID 45 (40 + 4 + 1).
                                    if (bitA3of4140 == '1') {
                                        // PID 45
                                        ConnectActivity.sendCommand(MODE_06_REQ + "45");
                                        SystemClock.sleep(100);
                                        String Resp0145 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0145.contains(MODE_06_RES + "45")) {
                                            String[] byteSplit0145 = Resp0145.split(MODE_06_RES, 2);
                                            String byteSplitSau4145 = byteSplit0145[1];
                                            int vByteLeght = byteSplitSau4145.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau4145.substring(i, i + 18);
                                                String strOBDMIDof4145 = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof4145 = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof4145 = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof4145 = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof4145 = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof4145 = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof4145 = CalOBDMID(strValueof4145, strFormulaof4145);
                                                Float vMinof4145 = CalOBDMID(strMinof4145, strFormulaof4145);
                                                Float vMaxof4145 = CalOBDMID(strMaxof4145, strFormulaof4145);
                                                String status = "";
                                                if (vValueof4145 >= vMinof4145 && vValueof4145 <= vMaxof4145) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4145);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof4145);
                                                publishProgress(strOBDMIDof4145,
                                                        strTIDof4145,
                                                        vValueof4145 + "",
                                                        vMinof4145 + "",
                                                        vMaxof4145 + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 2 – Sensor 1",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitA2of4140 = binXuLyByteA4140.charAt(5);
                                    // Index 5 of byte A is the flag for OBDMID 46 (40 + 5 + 1).
                                    if (bitA2of4140 == '1') {
                                        // PID 46
                                        ConnectActivity.sendCommand(MODE_06_REQ + "46");
                                        SystemClock.sleep(100);
                                        String Resp0146 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        // The text searched here is "4646", the reply code
                                        // followed by the OBDMID 46. The echoed request "0646"
                                        // holds a "46" too, so it is cut off before the split.
                                        if (Resp0146.contains(MODE_06_RES + "46")) {
                                            String[] byteSplit0146 = Resp0146.replaceFirst(MODE_06_REQ + "46", "").split(MODE_06_RES, 2);
                                            String byteSplitSau4146 = byteSplit0146[1];
                                            int vByteLeght = byteSplitSau4146.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau4146.substring(i, i + 18);
                                                String strOBDMIDof4146 = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof4146 = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof4146 = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof4146 = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof4146 = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof4146 = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof4146 = CalOBDMID(strValueof4146, strFormulaof4146);
                                                Float vMinof4146 = CalOBDMID(strMinof4146, strFormulaof4146);
                                                Float vMaxof4146 = CalOBDMID(strMaxof4146, strFormulaof4146);
                                                String status = "";
                                                if (vValueof4146 >= vMinof4146 && vValueof4146 <= vMaxof4146) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4146);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof4146);
                                                publishProgress(strOBDMIDof4146,
                                                        strTIDof4146,
                                                        vValueof4146 + "",
                                                        vMinof4146 + "",
                                                        vMaxof4146 + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 2 – Sensor 2",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitA1of4140 = binXuLyByteA4140.charAt(6);
                                    // Index 6 of byte A is the flag for OBDMID 47 (40 + 6 + 1).
                                    if (bitA1of4140 == '1') {
                                        // PID 47
                                        ConnectActivity.sendCommand(MODE_06_REQ + "47");
                                        SystemClock.sleep(100);
                                        String Resp0147 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0147.contains(MODE_06_RES + "47")) {
                                            String[] byteSplit0147 = Resp0147.split(MODE_06_RES, 2);
                                            String byteSplitSau4147 = byteSplit0147[1];
                                            int vByteLeght = byteSplitSau4147.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau4147.substring(i, i + 18);
                                                String strOBDMIDof4147 = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof4147 = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof4147 = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof4147 = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof4147 = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof4147 = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof4147 = CalOBDMID(strValueof4147, strFormulaof4147);
                                                Float vMinof4147 = CalOBDMID(strMinof4147, strFormulaof4147);
                                                Float vMaxof4147 = CalOBDMID(strMaxof4147, strFormulaof4147);
                                                String status = "";
                                                if (vValueof4147 >= vMinof4147 && vValueof4147 <= vMaxof4147) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4147);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof4147);
                                                publishProgress(strOBDMIDof4147,
                                                        strTIDof4147,
                                                        vValueof4147 + "",
                                                        vMinof4147 + "",
                                                        vMaxof4147 + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 2 – Sensor 3",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitA0of4140 = binXuLyByteA4140.charAt(7);
                                    // Index 7 of byte A is the flag for OBDMID 48 (40 + 7 + 1).
                                    if (bitA0of4140 == '1') {
                                        // PID 48
                                        ConnectActivity.sendCommand(MODE_06_REQ + "48");
                                        SystemClock.sleep(100);
                                        String Resp0148 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0148.contains(MODE_06_RES + "48")) {
                                            String[] byteSplit0148 = Resp0148.split(MODE_06_RES, 2);
                                            String byteSplitSau4148 = byteSplit0148[1];
                                            int vByteLeght = byteSplitSau4148.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau4148.substring(i, i + 18);
                                                String strOBDMIDof4148 = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof4148 = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof4148 = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof4148 = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof4148 = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof4148 = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof4148 = CalOBDMID(strValueof4148, strFormulaof4148);
                                                Float vMinof4148 = CalOBDMID(strMinof4148, strFormulaof4148);
                                                Float vMaxof4148 = CalOBDMID(strMaxof4148, strFormulaof4148);
                                                String status = "";
                                                if (vValueof4148 >= vMinof4148 && vValueof4148 <= vMaxof4148) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4148);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof4148);
                                                publishProgress(strOBDMIDof4148,
                                                        strTIDof4148,
                                                        vValueof4148 + "",
                                                        vMinof4148 + "",
                                                        vMaxof4148 + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 2 – Sensor 4",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    // (A) -------------------------------------------------------------------------------------------------------------------

                                    // (B) -------------------------------------------------------------------------------------------------------------------
                                    String byteB4140 = byteSplitSau4140.substring(2, 4);
                                    // Byte B sits at digits 2–4 and flags 49–50: 40 + 1 × 8 + 1 =
                                    // 49 hex.
                                    String binByteB4140 = HexToBinary(byteB4140);
                                    // Same eight-character rule. Index 0 gates 49 and index 7
                                    // gates 50.
                                    String binXuLyByteB4140 = xuLyCong0du8bit(binByteB4140);
                                    char bitB7of4140 = binXuLyByteB4140.charAt(0);
                                    // Index 0 of byte B is the flag for OBDMID 49 (48 + 0 + 1).
                                    if (bitB7of4140 == '1') {
                                        // PID 49
                                        ConnectActivity.sendCommand(MODE_06_REQ + "49");
                                        SystemClock.sleep(100);
                                        String Resp0149 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0149.contains(MODE_06_RES + "49")) {
                                            String[] byteSplit0149 = Resp0149.split(MODE_06_RES, 2);
                                            String byteSplitSau4149 = byteSplit0149[1];
                                            int vByteLeght = byteSplitSau4149.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau4149.substring(i, i + 18);
                                                String strOBDMIDof4149 = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof4149 = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof4149 = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof4149 = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof4149 = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof4149 = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof4149 = CalOBDMID(strValueof4149, strFormulaof4149);
                                                Float vMinof4149 = CalOBDMID(strMinof4149, strFormulaof4149);
                                                Float vMaxof4149 = CalOBDMID(strMaxof4149, strFormulaof4149);
                                                String status = "";
                                                if (vValueof4149 >= vMinof4149 && vValueof4149 <= vMaxof4149) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4149);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof4149);
                                                publishProgress(strOBDMIDof4149,
                                                        strTIDof4149,
                                                        vValueof4149 + "",
                                                        vMinof4149 + "",
                                                        vMaxof4149 + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 3 – Sensor 1",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitB6of4140 = binXuLyByteB4140.charAt(1);
                                    // Index 1 of byte B is the flag for OBDMID 4A (48 + 1 + 1).
                                    if (bitB6of4140 == '1') {
                                        // PID 4A
                                        ConnectActivity.sendCommand(MODE_06_REQ + "4A");
                                        SystemClock.sleep(100);
                                        String Resp014A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014A.contains(MODE_06_RES + "4A")) {
                                            String[] byteSplit014A = Resp014A.split(MODE_06_RES, 2);
                                            String byteSplitSau414A = byteSplit014A[1];
                                            int vByteLeght = byteSplitSau414A.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau414A.substring(i, i + 18);
                                                String strOBDMIDof414A = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof414A = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof414A = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof414A = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof414A = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof414A = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof414A = CalOBDMID(strValueof414A, strFormulaof414A);
                                                Float vMinof414A = CalOBDMID(strMinof414A, strFormulaof414A);
                                                Float vMaxof414A = CalOBDMID(strMaxof414A, strFormulaof414A);
                                                String status = "";
                                                if (vValueof414A >= vMinof414A && vValueof414A <= vMaxof414A) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof414A);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof414A);
                                                publishProgress(strOBDMIDof414A,
                                                        strTIDof414A,
                                                        vValueof414A + "",
                                                        vMinof414A + "",
                                                        vMaxof414A + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 3 – Sensor 2",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitB5of4140 = binXuLyByteB4140.charAt(2);
                                    // Index 2 of byte B is the flag for OBDMID 4B (48 + 2 + 1).
                                    if (bitB5of4140 == '1') {
                                        // PID 4B
                                        ConnectActivity.sendCommand(MODE_06_REQ + "4B");
                                        SystemClock.sleep(100);
                                        String Resp014B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014B.contains(MODE_06_RES + "4B")) {
                                            String[] byteSplit014B = Resp014B.split(MODE_06_RES, 2);
                                            String byteSplitSau414B = byteSplit014B[1];
                                            int vByteLeght = byteSplitSau414B.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau414B.substring(i, i + 18);
                                                String strOBDMIDof414B = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof414B = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof414B = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof414B = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof414B = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof414B = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof414B = CalOBDMID(strValueof414B, strFormulaof414B);
                                                Float vMinof414B = CalOBDMID(strMinof414B, strFormulaof414B);
                                                Float vMaxof414B = CalOBDMID(strMaxof414B, strFormulaof414B);
                                                String status = "";
                                                if (vValueof414B >= vMinof414B && vValueof414B <= vMaxof414B) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof414B);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof414B);
                                                publishProgress(strOBDMIDof414B,
                                                        strTIDof414B,
                                                        vValueof414B + "",
                                                        vMinof414B + "",
                                                        vMaxof414B + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 3 – Sensor 3",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitB4of4140 = binXuLyByteB4140.charAt(3);
                                    // Index 3 of byte B is the flag for OBDMID 4C (48 + 3 + 1).
                                    if (bitB4of4140 == '1') {
                                        // PID 4C
                                        ConnectActivity.sendCommand(MODE_06_REQ + "4C");
                                        SystemClock.sleep(100);
                                        String Resp014C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014C.contains(MODE_06_RES + "4C")) {
                                            String[] byteSplit014C = Resp014C.split(MODE_06_RES, 2);
                                            String byteSplitSau414C = byteSplit014C[1];
                                            int vByteLeght = byteSplitSau414C.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau414C.substring(i, i + 18);
                                                String strOBDMIDof414C = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof414C = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof414C = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof414C = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof414C = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof414C = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof414C = CalOBDMID(strValueof414C, strFormulaof414C);
                                                Float vMinof414C = CalOBDMID(strMinof414C, strFormulaof414C);
                                                Float vMaxof414C = CalOBDMID(strMaxof414C, strFormulaof414C);
                                                String status = "";
                                                if (vValueof414C >= vMinof414C && vValueof414C <= vMaxof414C) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof414C);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof414C);
                                                publishProgress(strOBDMIDof414C,
                                                        strTIDof414C,
                                                        vValueof414C + "",
                                                        vMinof414C + "",
                                                        vMaxof414C + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 3 – Sensor 4",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitB3of4140 = binXuLyByteB4140.charAt(4);
                                    // Index 4 of byte B is the flag for OBDMID 4D (48 + 4 + 1).
                                    if (bitB3of4140 == '1') {
                                        // PID 4D
                                        ConnectActivity.sendCommand(MODE_06_REQ + "4D");
                                        SystemClock.sleep(100);
                                        String Resp014D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014D.contains(MODE_06_RES + "4D")) {
                                            String[] byteSplit014D = Resp014D.split(MODE_06_RES, 2);
                                            String byteSplitSau414D = byteSplit014D[1];
                                            int vByteLeght = byteSplitSau414D.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau414D.substring(i, i + 18);
                                                String strOBDMIDof414D = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof414D = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof414D = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof414D = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof414D = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof414D = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof414D = CalOBDMID(strValueof414D, strFormulaof414D);
                                                Float vMinof414D = CalOBDMID(strMinof414D, strFormulaof414D);
                                                Float vMaxof414D = CalOBDMID(strMaxof414D, strFormulaof414D);
                                                String status = "";
                                                if (vValueof414D >= vMinof414D && vValueof414D <= vMaxof414D) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof414D);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof414D);
                                                publishProgress(strOBDMIDof414D,
                                                        strTIDof414D,
                                                        vValueof414D + "",
                                                        vMinof414D + "",
                                                        vMaxof414D + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 4 – Sensor 1",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitB2of4140 = binXuLyByteB4140.charAt(5);
                                    // Index 5 of byte B is the flag for OBDMID 4E (48 + 5 + 1).
                                    if (bitB2of4140 == '1') {
                                        // PID 4E
                                        ConnectActivity.sendCommand(MODE_06_REQ + "4E");
                                        SystemClock.sleep(100);
                                        String Resp014E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014E.contains(MODE_06_RES + "4E")) {
                                            String[] byteSplit014E = Resp014E.split(MODE_06_RES, 2);
                                            String byteSplitSau414E = byteSplit014E[1];
                                            int vByteLeght = byteSplitSau414E.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau414E.substring(i, i + 18);
                                                String strOBDMIDof414E = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof414E = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof414E = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof414E = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof414E = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof414E = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof414E = CalOBDMID(strValueof414E, strFormulaof414E);
                                                Float vMinof414E = CalOBDMID(strMinof414E, strFormulaof414E);
                                                Float vMaxof414E = CalOBDMID(strMaxof414E, strFormulaof414E);
                                                String status = "";
                                                if (vValueof414E >= vMinof414E && vValueof414E <= vMaxof414E) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof414E);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof414E);
                                                publishProgress(strOBDMIDof414E,
                                                        strTIDof414E,
                                                        vValueof414E + "",
                                                        vMinof414E + "",
                                                        vMaxof414E + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 4 – Sensor 2",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitB1of4140 = binXuLyByteB4140.charAt(6);
                                    // Index 6 of byte B is the flag for OBDMID 4F (48 + 6 + 1).
                                    if (bitB1of4140 == '1') {
                                        // PID 4F
                                        ConnectActivity.sendCommand(MODE_06_REQ + "4F");
                                        SystemClock.sleep(100);
                                        String Resp014F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014F.contains(MODE_06_RES + "4F")) {
                                            String[] byteSplit014F = Resp014F.split(MODE_06_RES, 2);
                                            String byteSplitSau414F = byteSplit014F[1];
                                            int vByteLeght = byteSplitSau414F.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau414F.substring(i, i + 18);
                                                String strOBDMIDof414F = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof414F = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof414F = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof414F = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof414F = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof414F = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof414F = CalOBDMID(strValueof414F, strFormulaof414F);
                                                Float vMinof414F = CalOBDMID(strMinof414F, strFormulaof414F);
                                                Float vMaxof414F = CalOBDMID(strMaxof414F, strFormulaof414F);
                                                String status = "";
                                                if (vValueof414F >= vMinof414F && vValueof414F <= vMaxof414F) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof414F);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof414F);
                                                publishProgress(strOBDMIDof414F,
                                                        strTIDof414F,
                                                        vValueof414F + "",
                                                        vMinof414F + "",
                                                        vMaxof414F + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 4 – Sensor 3",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    char bitB0of4140 = binXuLyByteB4140.charAt(7);
                                    // Index 7 of byte B is the flag for OBDMID 50 (48 + 7 + 1).
                                    if (bitB0of4140 == '1') {
                                        // PID 50
                                        ConnectActivity.sendCommand(MODE_06_REQ + "50");
                                        SystemClock.sleep(100);
                                        String Resp0150 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0150.contains(MODE_06_RES + "50")) {
                                            String[] byteSplit0150 = Resp0150.split(MODE_06_RES, 2);
                                            String byteSplitSau4150 = byteSplit0150[1];
                                            int vByteLeght = byteSplitSau4150.length() / 18 * 9;
                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                String byteSplitTheo9byte = byteSplitSau4150.substring(i, i + 18);
                                                String strOBDMIDof4150 = byteSplitTheo9byte.substring(0, 2);
                                                String strTIDof4150 = byteSplitTheo9byte.substring(2, 4);
                                                String strFormulaof4150 = byteSplitTheo9byte.substring(4, 6);
                                                String strValueof4150 = byteSplitTheo9byte.substring(6, 10);
                                                String strMinof4150 = byteSplitTheo9byte.substring(10, 14);
                                                String strMaxof4150 = byteSplitTheo9byte.substring(14, 18);
                                                Float vValueof4150 = CalOBDMID(strValueof4150, strFormulaof4150);
                                                Float vMinof4150 = CalOBDMID(strMinof4150, strFormulaof4150);
                                                Float vMaxof4150 = CalOBDMID(strMaxof4150, strFormulaof4150);
                                                String status = "";
                                                if (vValueof4150 >= vMinof4150 && vValueof4150 <= vMaxof4150) {
                                                    status = "ok";
                                                } else {
                                                    status = "fail";
                                                }
                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4150);
                                                String testIDDescription = hamTraVeTidDescription(strTIDof4150);
                                                publishProgress(strOBDMIDof4150,
                                                        strTIDof4150,
                                                        vValueof4150 + "",
                                                        vMinof4150 + "",
                                                        vMaxof4150 + "",
                                                        status,
                                                        "O2 Sensor Heater Bank 4 – Sensor 4",
                                                        testIDDescription,
                                                        UnitTheoFormula);
                                                SystemClock.sleep(100);
                                            }
                                        }
                                    }
                                    // (B) -------------------------------------------------------------------------------------------------------------------

                                    // (D) -------------------------------------------------------------------------------------------------------------------
                                    String byteD4140 = byteSplitSau4140.substring(6, 8);
                                    // Byte D sits at digits 6–8. Byte C at digits 4–6 (51–58) is
                                    // not read in this range, and of byte D only bit 0 is used.
                                    String binByteD4140 = HexToBinary(byteD4140);
                                    // Same eight-character rule. Only index 7 is read from this
                                    // byte.
                                    String binXuLyByteD4140 = xuLyCong0du8bit(binByteD4140);
                                    char bitD0of4140 = binXuLyByteD4140.charAt(7);
                                    // Index 7 of byte D is the flag for OBDMID 60 (40 + 3 × 8 + 7
                                    // + 1), the 61–80 bitmap.
                                    if (bitD0of4140 == '1') {
                                        // PID 60 (Supported PID [61 - 80])
                                        String Resp0160 = "";
                                        // Same unconditional three sends at 400 ms. Only the last
                                        // reply is kept.
                                        for (int i = 0; i < 3; i++) {
                                            ConnectActivity.sendCommand(MODE_06_REQ + "60");
                                            SystemClock.sleep(400);
                                            Resp0160 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        }
                                        // Without "4660" in that last reply, nothing from 61
                                        // upward is requested.
                                        if (Resp0160.contains(MODE_06_RES + "60")) {
                                            // Part 1 runs from the first "4660" to the next one or
                                            // the end. Nothing after the header means no index 1
                                            // and the catch ends the scan.
                                            String[] byteSplit0160 = Resp0160.split(MODE_06_RES + "60");
                                            String byteSplitSau4160 = byteSplit0160[1];
                                            // A----------------------------------
                                            String byteA4160 = byteSplitSau4160.substring(0, 2);
                                            // Byte A of this bitmap flags 61–68: base 60 + 0 × 8 +
                                            // 1 = 61 hex. Only indexes 0–3 (61–64) are read.
                                            String binByteA4160 = HexToBinary(byteA4160);
                                            // Same eight-character rule as for the earlier
                                            // bitmaps.
                                            String binXuLyByteA4160 = xuLyCong0du8bit(binByteA4160);
                                            char bitA7of4160 = binXuLyByteA4160.charAt(0);
                                            // Index 0 of byte A is the flag for OBDMID 61 (60 + 0
                                            // + 1).
                                            if (bitA7of4160 == '1') {
                                                // PID 61
                                                ConnectActivity.sendCommand(MODE_06_REQ + "61");
                                                SystemClock.sleep(100);
                                                String Resp0161 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0161.contains(MODE_06_RES + "61")) {
                                                    String[] byteSplit0161 = Resp0161.split(MODE_06_RES, 2);
                                                    String byteSplitSau4161 = byteSplit0161[1];
                                                    // A single 18-digit record gives bound 14 and one
                                                    // row.
                                                    int vByteLeght = byteSplitSau4161.length() / 18 * 9;
                                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                        String byteSplitTheo9byte = byteSplitSau4161.substring(i, i + 18);
                                                        String strOBDMIDof4161 = byteSplitTheo9byte.substring(0, 2);
                                                        String strTIDof4161 = byteSplitTheo9byte.substring(2, 4);
                                                        String strFormulaof4161 = byteSplitTheo9byte.substring(4, 6);
                                                        String strValueof4161 = byteSplitTheo9byte.substring(6, 10);
                                                        String strMinof4161 = byteSplitTheo9byte.substring(10, 14);
                                                        String strMaxof4161 = byteSplitTheo9byte.substring(14, 18);
                                                        Float vValueof4161 = CalOBDMID(strValueof4161, strFormulaof4161);
                                                        Float vMinof4161 = CalOBDMID(strMinof4161, strFormulaof4161);
                                                        Float vMaxof4161 = CalOBDMID(strMaxof4161, strFormulaof4161);
                                                        String status = "";
                                                        if (vValueof4161 >= vMinof4161 && vValueof4161 <= vMaxof4161) {
                                                            status = "ok";
                                                        } else {
                                                            status = "fail";
                                                        }
                                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4161);
                                                        String testIDDescription = hamTraVeTidDescription(strTIDof4161);
                                                        publishProgress(strOBDMIDof4161,
                                                                strTIDof4161,
                                                                vValueof4161 + "",
                                                                vMinof4161 + "",
                                                                vMaxof4161 + "",
                                                                status,
                                                                "Heated Catalyst Monitor Bank 1",
                                                                testIDDescription,
                                                                UnitTheoFormula);
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }
                                            char bitA6of4160 = binXuLyByteA4160.charAt(1);
                                            // Index 1 of byte A is the flag for OBDMID 62 (60 + 1
                                            // + 1).
                                            if (bitA6of4160 == '1') {
                                                // PID 62
                                                ConnectActivity.sendCommand(MODE_06_REQ + "62");
                                                SystemClock.sleep(100);
                                                String Resp0162 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0162.contains(MODE_06_RES + "62")) {
                                                    String[] byteSplit0162 = Resp0162.split(MODE_06_RES, 2);
                                                    String byteSplitSau4162 = byteSplit0162[1];
                                                    int vByteLeght = byteSplitSau4162.length() / 18 * 9;
                                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                        String byteSplitTheo9byte = byteSplitSau4162.substring(i, i + 18);
                                                        String strOBDMIDof4162 = byteSplitTheo9byte.substring(0, 2);
                                                        String strTIDof4162 = byteSplitTheo9byte.substring(2, 4);
                                                        String strFormulaof4162 = byteSplitTheo9byte.substring(4, 6);
                                                        String strValueof4162 = byteSplitTheo9byte.substring(6, 10);
                                                        String strMinof4162 = byteSplitTheo9byte.substring(10, 14);
                                                        String strMaxof4162 = byteSplitTheo9byte.substring(14, 18);
                                                        Float vValueof4162 = CalOBDMID(strValueof4162, strFormulaof4162);
                                                        Float vMinof4162 = CalOBDMID(strMinof4162, strFormulaof4162);
                                                        Float vMaxof4162 = CalOBDMID(strMaxof4162, strFormulaof4162);
                                                        String status = "";
                                                        if (vValueof4162 >= vMinof4162 && vValueof4162 <= vMaxof4162) {
                                                            status = "ok";
                                                        } else {
                                                            status = "fail";
                                                        }
                                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4162);
                                                        String testIDDescription = hamTraVeTidDescription(strTIDof4162);
                                                        publishProgress(strOBDMIDof4162,
                                                                strTIDof4162,
                                                                vValueof4162 + "",
                                                                vMinof4162 + "",
                                                                vMaxof4162 + "",
                                                                status,
                                                                "Heated Catalyst Monitor Bank 2",
                                                                testIDDescription,
                                                                UnitTheoFormula);
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }
                                            char bitA5of4160 = binXuLyByteA4160.charAt(2);
                                            // Index 2 of byte A is the flag for OBDMID 63 (60 + 2
                                            // + 1).
                                            if (bitA5of4160 == '1') {
                                                // PID 63
                                                ConnectActivity.sendCommand(MODE_06_REQ + "63");
                                                SystemClock.sleep(100);
                                                String Resp0163 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0163.contains(MODE_06_RES + "63")) {
                                                    String[] byteSplit0163 = Resp0163.split(MODE_06_RES, 2);
                                                    String byteSplitSau4163 = byteSplit0163[1];
                                                    int vByteLeght = byteSplitSau4163.length() / 18 * 9;
                                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                        String byteSplitTheo9byte = byteSplitSau4163.substring(i, i + 18);
                                                        String strOBDMIDof4163 = byteSplitTheo9byte.substring(0, 2);
                                                        String strTIDof4163 = byteSplitTheo9byte.substring(2, 4);
                                                        String strFormulaof4163 = byteSplitTheo9byte.substring(4, 6);
                                                        String strValueof4163 = byteSplitTheo9byte.substring(6, 10);
                                                        String strMinof4163 = byteSplitTheo9byte.substring(10, 14);
                                                        String strMaxof4163 = byteSplitTheo9byte.substring(14, 18);
                                                        Float vValueof4163 = CalOBDMID(strValueof4163, strFormulaof4163);
                                                        Float vMinof4163 = CalOBDMID(strMinof4163, strFormulaof4163);
                                                        Float vMaxof4163 = CalOBDMID(strMaxof4163, strFormulaof4163);
                                                        String status = "";
                                                        if (vValueof4163 >= vMinof4163 && vValueof4163 <= vMaxof4163) {
                                                            status = "ok";
                                                        } else {
                                                            status = "fail";
                                                        }
                                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4163);
                                                        String testIDDescription = hamTraVeTidDescription(strTIDof4163);
                                                        publishProgress(strOBDMIDof4163,
                                                                strTIDof4163,
                                                                vValueof4163 + "",
                                                                vMinof4163 + "",
                                                                vMaxof4163 + "",
                                                                status,
                                                                "Heated Catalyst Monitor Bank 3",
                                                                testIDDescription,
                                                                UnitTheoFormula);
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }
                                            char bitA4of4160 = binXuLyByteA4160.charAt(3);
                                            // Index 3 of byte A is the flag for OBDMID 64 (60 + 3
                                            // + 1).
                                            if (bitA4of4160 == '1') {
                                                // PID 64
                                                ConnectActivity.sendCommand(MODE_06_REQ + "64");
                                                SystemClock.sleep(100);
                                                String Resp0164 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0164.contains(MODE_06_RES + "64")) {
                                                    String[] byteSplit0164 = Resp0164.split(MODE_06_RES, 2);
                                                    String byteSplitSau4164 = byteSplit0164[1];
                                                    int vByteLeght = byteSplitSau4164.length() / 18 * 9;
                                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                        String byteSplitTheo9byte = byteSplitSau4164.substring(i, i + 18);
                                                        String strOBDMIDof4164 = byteSplitTheo9byte.substring(0, 2);
                                                        String strTIDof4164 = byteSplitTheo9byte.substring(2, 4);
                                                        String strFormulaof4164 = byteSplitTheo9byte.substring(4, 6);
                                                        String strValueof4164 = byteSplitTheo9byte.substring(6, 10);
                                                        String strMinof4164 = byteSplitTheo9byte.substring(10, 14);
                                                        String strMaxof4164 = byteSplitTheo9byte.substring(14, 18);
                                                        Float vValueof4164 = CalOBDMID(strValueof4164, strFormulaof4164);
                                                        Float vMinof4164 = CalOBDMID(strMinof4164, strFormulaof4164);
                                                        Float vMaxof4164 = CalOBDMID(strMaxof4164, strFormulaof4164);
                                                        String status = "";
                                                        if (vValueof4164 >= vMinof4164 && vValueof4164 <= vMaxof4164) {
                                                            status = "ok";
                                                        } else {
                                                            status = "fail";
                                                        }
                                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4164);
                                                        String testIDDescription = hamTraVeTidDescription(strTIDof4164);
                                                        publishProgress(strOBDMIDof4164,
                                                                strTIDof4164,
                                                                vValueof4164 + "",
                                                                vMinof4164 + "",
                                                                vMaxof4164 + "",
                                                                status,
                                                                "Heated Catalyst Monitor Bank 4",
                                                                testIDDescription,
                                                                UnitTheoFormula);
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }
                                            // A---------------------------------------
                                            // C---------------------------
                                            String byteC4160 = byteSplitSau4160.substring(4, 6);
                                            // Byte C sits at digits 4–6 and flags 71–78 (60 + 2 ×
                                            // 8 + 1 = 71 hex). Only indexes 0–3 (71–74) are read.
                                            // Byte B (69–70) is not read in this range.
                                            String binByteC4160 = HexToBinary(byteC4160);
                                            // Same eight-character rule.
                                            String binXuLyByteC4160 = xuLyCong0du8bit(binByteC4160);
                                            char bitC7of4160 = binXuLyByteC4160.charAt(0);
                                            // Index 0 of byte C is the flag for OBDMID 71 (70 + 0
                                            // + 1).
                                            if (bitC7of4160 == '1') {
                                                // PID 71
                                                ConnectActivity.sendCommand(MODE_06_REQ + "71");
                                                SystemClock.sleep(100);
                                                String Resp0171 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                // A reply without "4671" skips 71 only.
                                                if (Resp0171.contains(MODE_06_RES + "71")) {
                                                    String[] byteSplit0171 = Resp0171.split(MODE_06_RES, 2);
                                                    String byteSplitSau4171 = byteSplit0171[1];
                                                    int vByteLeght = byteSplitSau4171.length() / 18 * 9;
                                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                        String byteSplitTheo9byte = byteSplitSau4171.substring(i, i + 18);
                                                        String strOBDMIDof4171 = byteSplitTheo9byte.substring(0, 2);
                                                        String strTIDof4171 = byteSplitTheo9byte.substring(2, 4);
                                                        String strFormulaof4171 = byteSplitTheo9byte.substring(4, 6);
                                                        String strValueof4171 = byteSplitTheo9byte.substring(6, 10);
                                                        String strMinof4171 = byteSplitTheo9byte.substring(10, 14);
                                                        String strMaxof4171 = byteSplitTheo9byte.substring(14, 18);
                                                        Float vValueof4171 = CalOBDMID(strValueof4171, strFormulaof4171);
                                                        Float vMinof4171 = CalOBDMID(strMinof4171, strFormulaof4171);
                                                        Float vMaxof4171 = CalOBDMID(strMaxof4171, strFormulaof4171);
                                                        String status = "";
                                                        if (vValueof4171 >= vMinof4171 && vValueof4171 <= vMaxof4171) {
                                                            status = "ok";
                                                        } else {
                                                            status = "fail";
                                                        }
                                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4171);
                                                        String testIDDescription = hamTraVeTidDescription(strTIDof4171);
                                                        publishProgress(strOBDMIDof4171,
                                                                strTIDof4171,
                                                                vValueof4171 + "",
                                                                vMinof4171 + "",
                                                                vMaxof4171 + "",
                                                                status,
                                                                "Secondary Air Monitor 1",
                                                                testIDDescription,
                                                                UnitTheoFormula);
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }
                                            char bitC6of4160 = binXuLyByteC4160.charAt(1);
                                            // Index 1 of byte C is the flag for OBDMID 72 (70 + 1
                                            // + 1).
                                            if (bitC6of4160 == '1') {
                                                // PID 72
                                                ConnectActivity.sendCommand(MODE_06_REQ + "72");
                                                SystemClock.sleep(100);
                                                String Resp0172 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0172.contains(MODE_06_RES + "72")) {
                                                    String[] byteSplit0172 = Resp0172.split(MODE_06_RES, 2);
                                                    String byteSplitSau4172 = byteSplit0172[1];
                                                    int vByteLeght = byteSplitSau4172.length() / 18 * 9;
                                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                        String byteSplitTheo9byte = byteSplitSau4172.substring(i, i + 18);
                                                        String strOBDMIDof4172 = byteSplitTheo9byte.substring(0, 2);
                                                        String strTIDof4172 = byteSplitTheo9byte.substring(2, 4);
                                                        String strFormulaof4172 = byteSplitTheo9byte.substring(4, 6);
                                                        String strValueof4172 = byteSplitTheo9byte.substring(6, 10);
                                                        String strMinof4172 = byteSplitTheo9byte.substring(10, 14);
                                                        String strMaxof4172 = byteSplitTheo9byte.substring(14, 18);
                                                        Float vValueof4172 = CalOBDMID(strValueof4172, strFormulaof4172);
                                                        Float vMinof4172 = CalOBDMID(strMinof4172, strFormulaof4172);
                                                        Float vMaxof4172 = CalOBDMID(strMaxof4172, strFormulaof4172);
                                                        String status = "";
                                                        if (vValueof4172 >= vMinof4172 && vValueof4172 <= vMaxof4172) {
                                                            status = "ok";
                                                        } else {
                                                            status = "fail";
                                                        }
                                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4172);
                                                        String testIDDescription = hamTraVeTidDescription(strTIDof4172);
                                                        publishProgress(strOBDMIDof4172,
                                                                strTIDof4172,
                                                                vValueof4172 + "",
                                                                vMinof4172 + "",
                                                                vMaxof4172 + "",
                                                                status,
                                                                "Secondary Air Monitor 2",
                                                                testIDDescription,
                                                                UnitTheoFormula);
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }
                                            char bitC5of4160 = binXuLyByteC4160.charAt(2);
                                            // Index 2 of byte C is the flag for OBDMID 73 (70 + 2
                                            // + 1).
                                            if (bitC5of4160 == '1') {
                                                // PID 73
                                                ConnectActivity.sendCommand(MODE_06_REQ + "73");
                                                SystemClock.sleep(100);
                                                String Resp0173 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0173.contains(MODE_06_RES + "73")) {
                                                    String[] byteSplit0173 = Resp0173.split(MODE_06_RES, 2);
                                                    String byteSplitSau4173 = byteSplit0173[1];
                                                    int vByteLeght = byteSplitSau4173.length() / 18 * 9;
                                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                        String byteSplitTheo9byte = byteSplitSau4173.substring(i, i + 18);
                                                        String strOBDMIDof4173 = byteSplitTheo9byte.substring(0, 2);
                                                        String strTIDof4173 = byteSplitTheo9byte.substring(2, 4);
                                                        String strFormulaof4173 = byteSplitTheo9byte.substring(4, 6);
                                                        String strValueof4173 = byteSplitTheo9byte.substring(6, 10);
                                                        String strMinof4173 = byteSplitTheo9byte.substring(10, 14);
                                                        String strMaxof4173 = byteSplitTheo9byte.substring(14, 18);
                                                        Float vValueof4173 = CalOBDMID(strValueof4173, strFormulaof4173);
                                                        Float vMinof4173 = CalOBDMID(strMinof4173, strFormulaof4173);
                                                        Float vMaxof4173 = CalOBDMID(strMaxof4173, strFormulaof4173);
                                                        String status = "";
                                                        if (vValueof4173 >= vMinof4173 && vValueof4173 <= vMaxof4173) {
                                                            status = "ok";
                                                        } else {
                                                            status = "fail";
                                                        }
                                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4173);
                                                        String testIDDescription = hamTraVeTidDescription(strTIDof4173);
                                                        publishProgress(strOBDMIDof4173,
                                                                strTIDof4173,
                                                                vValueof4173 + "",
                                                                vMinof4173 + "",
                                                                vMaxof4173 + "",
                                                                status,
                                                                "Secondary Air Monitor 3",
                                                                testIDDescription,
                                                                UnitTheoFormula);
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }
                                            char bitC4of4160 = binXuLyByteC4160.charAt(3);
                                            // Index 3 of byte C is the flag for OBDMID 74 (70 + 3
                                            // + 1).
                                            if (bitC4of4160 == '1') {
                                                // PID 74
                                                ConnectActivity.sendCommand(MODE_06_REQ + "74");
                                                SystemClock.sleep(100);
                                                String Resp0174 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0174.contains(MODE_06_RES + "74")) {
                                                    String[] byteSplit0174 = Resp0174.split(MODE_06_RES, 2);
                                                    String byteSplitSau4174 = byteSplit0174[1];
                                                    int vByteLeght = byteSplitSau4174.length() / 18 * 9;
                                                    for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                        String byteSplitTheo9byte = byteSplitSau4174.substring(i, i + 18);
                                                        String strOBDMIDof4174 = byteSplitTheo9byte.substring(0, 2);
                                                        String strTIDof4174 = byteSplitTheo9byte.substring(2, 4);
                                                        String strFormulaof4174 = byteSplitTheo9byte.substring(4, 6);
                                                        String strValueof4174 = byteSplitTheo9byte.substring(6, 10);
                                                        String strMinof4174 = byteSplitTheo9byte.substring(10, 14);
                                                        String strMaxof4174 = byteSplitTheo9byte.substring(14, 18);
                                                        Float vValueof4174 = CalOBDMID(strValueof4174, strFormulaof4174);
                                                        Float vMinof4174 = CalOBDMID(strMinof4174, strFormulaof4174);
                                                        Float vMaxof4174 = CalOBDMID(strMaxof4174, strFormulaof4174);
                                                        String status = "";
                                                        if (vValueof4174 >= vMinof4174 && vValueof4174 <= vMaxof4174) {
                                                            status = "ok";
                                                        } else {
                                                            status = "fail";
                                                        }
                                                        String UnitTheoFormula = hamTraVeUnit(strFormulaof4174);
                                                        String testIDDescription = hamTraVeTidDescription(strTIDof4174);
                                                        publishProgress(strOBDMIDof4174,
                                                                strTIDof4174,
                                                                vValueof4174 + "",
                                                                vMinof4174 + "",
                                                                vMaxof4174 + "",
                                                                status,
                                                                "Secondary Air Monitor 4",
                                                                testIDDescription,
                                                                UnitTheoFormula);
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }
                                            // C---------------------------------------
                                            // D-----------------------------
                                            String byteD4160 = byteSplitSau4160.substring(6, 8);
                                            // Byte D sits at digits 6–8. Only bit 0 is used, and a
                                            // remainder under eight digits throws here after bytes
                                            // A and C have been worked through.
                                            String binByteD4160 = HexToBinary(byteD4160);
                                            // Same eight-character rule. Only index 7 is read from
                                            // this byte.
                                            String binXuLyByteD4160 = xuLyCong0du8bit(binByteD4160);
                                            char bitD0of4160 = binXuLyByteD4160.charAt(7);
                                            // Index 7 of byte D is the flag for OBDMID 80 (60 + 3
                                            // × 8 + 7 + 1), the 81–A0 bitmap, the deepest range
                                            // this scan reaches.
                                            if (bitD0of4160 == '1') {
                                                //PID 80 (Supported PID [81 - A0])
                                                String Resp0180 = "";
                                                // Same unconditional three sends at 400 ms each,
                                                // keeping the last reply.
                                                for (int i = 0; i < 3; i++) {
                                                    ConnectActivity.sendCommand(MODE_06_REQ + "80");
                                                    SystemClock.sleep(400);
                                                    Resp0180 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                }
                                                // Without "4680" in that last reply, the scan ends
                                                // here.
                                                if (Resp0180.contains(MODE_06_RES + "80")) {
                                                    // Part 1 runs from the first "4680" to the next one
                                                    // or the end. Only byte A is read from it, so two
                                                    // digits are enough.
                                                    String[] byteSplit0180 = Resp0180.split(MODE_06_RES + "80");
                                                    String byteSplitSau4180 = byteSplit0180[1];
                                                    // A----------------------------------
                                                    String byteA4180 = byteSplitSau4180.substring(0, 2);
                                                    // Byte A of this bitmap flags 81–88: base 80 + 0 × 8
                                                    // + 1 = 81 hex. Only indexes 0–5 (81–86) are read.
                                                    String binByteA4180 = HexToBinary(byteA4180);
                                                    // Same eight-character rule as for the earlier
                                                    // bitmaps.
                                                    String binXuLyByteA4180 = xuLyCong0du8bit(binByteA4180);
                                                    char bitA7of4180 = binXuLyByteA4180.charAt(0);
                                                    // Index 0 of byte A is the flag for OBDMID 81 (80 +
                                                    // 0 + 1).
                                                    if (bitA7of4180 == '1') {
                                                        // PID 81
                                                        ConnectActivity.sendCommand(MODE_06_REQ + "81");
                                                        SystemClock.sleep(100);
                                                        String Resp0181 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                        // A reply without "4681" skips 81 and leaves 82–86
                                                        // to be checked.
                                                        if (Resp0181.contains(MODE_06_RES + "81")) {
                                                            String[] byteSplit0181 = Resp0181.split(MODE_06_RES, 2);
                                                            String byteSplitSau4181 = byteSplit0181[1];
                                                            // Two records, 36 digits: 36 / 18 × 9 = 18, bound
                                                            // 32, rows at 0 and 18.
                                                            int vByteLeght = byteSplitSau4181.length() / 18 * 9;
                                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                                String byteSplitTheo9byte = byteSplitSau4181.substring(i, i + 18);
                                                                String strOBDMIDof4181 = byteSplitTheo9byte.substring(0, 2);
                                                                String strTIDof4181 = byteSplitTheo9byte.substring(2, 4);
                                                                String strFormulaof4181 = byteSplitTheo9byte.substring(4, 6);
                                                                String strValueof4181 = byteSplitTheo9byte.substring(6, 10);
                                                                String strMinof4181 = byteSplitTheo9byte.substring(10, 14);
                                                                String strMaxof4181 = byteSplitTheo9byte.substring(14, 18);
                                                                Float vValueof4181 = CalOBDMID(strValueof4181, strFormulaof4181);
                                                                Float vMinof4181 = CalOBDMID(strMinof4181, strFormulaof4181);
                                                                Float vMaxof4181 = CalOBDMID(strMaxof4181, strFormulaof4181);
                                                                String status = "";
                                                                if (vValueof4181 >= vMinof4181 && vValueof4181 <= vMaxof4181) {
                                                                    status = "ok";
                                                                } else {
                                                                    status = "fail";
                                                                }
                                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4181);
                                                                String testIDDescription = hamTraVeTidDescription(strTIDof4181);
                                                                publishProgress(strOBDMIDof4181,
                                                                        strTIDof4181,
                                                                        vValueof4181 + "",
                                                                        vMinof4181 + "",
                                                                        vMaxof4181 + "",
                                                                        status,
                                                                        "Fuel System Monitor Bank 1",
                                                                        testIDDescription,
                                                                        UnitTheoFormula);
                                                                SystemClock.sleep(100);
                                                            }
                                                        }
                                                    }
                                                    char bitA6of4180 = binXuLyByteA4180.charAt(1);
                                                    // Index 1 of byte A is the flag for OBDMID 82 (80 +
                                                    // 1 + 1).
                                                    if (bitA6of4180 == '1') {
                                                        // PID 82
                                                        ConnectActivity.sendCommand(MODE_06_REQ + "82");
                                                        SystemClock.sleep(100);
                                                        String Resp0182 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                        if (Resp0182.contains(MODE_06_RES + "82")) {
                                                            String[] byteSplit0182 = Resp0182.split(MODE_06_RES, 2);
                                                            String byteSplitSau4182 = byteSplit0182[1];
                                                            int vByteLeght = byteSplitSau4182.length() / 18 * 9;
                                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                                String byteSplitTheo9byte = byteSplitSau4182.substring(i, i + 18);
                                                                String strOBDMIDof4182 = byteSplitTheo9byte.substring(0, 2);
                                                                String strTIDof4182 = byteSplitTheo9byte.substring(2, 4);
                                                                String strFormulaof4182 = byteSplitTheo9byte.substring(4, 6);
                                                                String strValueof4182 = byteSplitTheo9byte.substring(6, 10);
                                                                String strMinof4182 = byteSplitTheo9byte.substring(10, 14);
                                                                String strMaxof4182 = byteSplitTheo9byte.substring(14, 18);
                                                                Float vValueof4182 = CalOBDMID(strValueof4182, strFormulaof4182);
                                                                Float vMinof4182 = CalOBDMID(strMinof4182, strFormulaof4182);
                                                                Float vMaxof4182 = CalOBDMID(strMaxof4182, strFormulaof4182);
                                                                String status = "";
                                                                if (vValueof4182 >= vMinof4182 && vValueof4182 <= vMaxof4182) {
                                                                    status = "ok";
                                                                } else {
                                                                    status = "fail";
                                                                }
                                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4182);
                                                                String testIDDescription = hamTraVeTidDescription(strTIDof4182);
                                                                publishProgress(strOBDMIDof4182,
                                                                        strTIDof4182,
                                                                        vValueof4182 + "",
                                                                        vMinof4182 + "",
                                                                        vMaxof4182 + "",
                                                                        status,
                                                                        "Fuel System Monitor Bank 2",
                                                                        testIDDescription,
                                                                        UnitTheoFormula);
                                                                SystemClock.sleep(100);
                                                            }
                                                        }
                                                    }
                                                    char bitA5of4180 = binXuLyByteA4180.charAt(2);
                                                    // Index 2 of byte A is the flag for OBDMID 83 (80 +
                                                    // 2 + 1).
                                                    if (bitA5of4180 == '1') {
                                                        // PID 83
                                                        ConnectActivity.sendCommand(MODE_06_REQ + "83");
                                                        SystemClock.sleep(100);
                                                        String Resp0183 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                        if (Resp0183.contains(MODE_06_RES + "83")) {
                                                            String[] byteSplit0183 = Resp0183.split(MODE_06_RES, 2);
                                                            String byteSplitSau4183 = byteSplit0183[1];
                                                            int vByteLeght = byteSplitSau4183.length() / 18 * 9;
                                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                                String byteSplitTheo9byte = byteSplitSau4183.substring(i, i + 18);
                                                                String strOBDMIDof4183 = byteSplitTheo9byte.substring(0, 2);
                                                                String strTIDof4183 = byteSplitTheo9byte.substring(2, 4);
                                                                String strFormulaof4183 = byteSplitTheo9byte.substring(4, 6);
                                                                String strValueof4183 = byteSplitTheo9byte.substring(6, 10);
                                                                String strMinof4183 = byteSplitTheo9byte.substring(10, 14);
                                                                String strMaxof4183 = byteSplitTheo9byte.substring(14, 18);
                                                                Float vValueof4183 = CalOBDMID(strValueof4183, strFormulaof4183);
                                                                Float vMinof4183 = CalOBDMID(strMinof4183, strFormulaof4183);
                                                                Float vMaxof4183 = CalOBDMID(strMaxof4183, strFormulaof4183);
                                                                String status = "";
                                                                if (vValueof4183 >= vMinof4183 && vValueof4183 <= vMaxof4183) {
                                                                    status = "ok";
                                                                } else {
                                                                    status = "fail";
                                                                }
                                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4183);
                                                                String testIDDescription = hamTraVeTidDescription(strTIDof4183);
                                                                publishProgress(strOBDMIDof4183,
                                                                        strTIDof4183,
                                                                        vValueof4183 + "",
                                                                        vMinof4183 + "",
                                                                        vMaxof4183 + "",
                                                                        status,
                                                                        "Fuel System Monitor Bank 3",
                                                                        testIDDescription,
                                                                        UnitTheoFormula);
                                                                SystemClock.sleep(100);
                                                            }
                                                        }
                                                    }
                                                    char bitA4of4180 = binXuLyByteA4180.charAt(3);
                                                    // Index 3 of byte A is the flag for OBDMID 84 (80 +
                                                    // 3 + 1).
                                                    if (bitA4of4180 == '1') {
                                                        // PID 84
                                                        ConnectActivity.sendCommand(MODE_06_REQ + "84");
                                                        SystemClock.sleep(100);
                                                        String Resp0184 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                        if (Resp0184.contains(MODE_06_RES + "84")) {
                                                            String[] byteSplit0184 = Resp0184.split(MODE_06_RES, 2);
                                                            String byteSplitSau4184 = byteSplit0184[1];
                                                            int vByteLeght = byteSplitSau4184.length() / 18 * 9;
                                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                                String byteSplitTheo9byte = byteSplitSau4184.substring(i, i + 18);
                                                                String strOBDMIDof4184 = byteSplitTheo9byte.substring(0, 2);
                                                                String strTIDof4184 = byteSplitTheo9byte.substring(2, 4);
                                                                String strFormulaof4184 = byteSplitTheo9byte.substring(4, 6);
                                                                String strValueof4184 = byteSplitTheo9byte.substring(6, 10);
                                                                String strMinof4184 = byteSplitTheo9byte.substring(10, 14);
                                                                String strMaxof4184 = byteSplitTheo9byte.substring(14, 18);
                                                                Float vValueof4184 = CalOBDMID(strValueof4184, strFormulaof4184);
                                                                Float vMinof4184 = CalOBDMID(strMinof4184, strFormulaof4184);
                                                                Float vMaxof4184 = CalOBDMID(strMaxof4184, strFormulaof4184);
                                                                String status = "";
                                                                if (vValueof4184 >= vMinof4184 && vValueof4184 <= vMaxof4184) {
                                                                    status = "ok";
                                                                } else {
                                                                    status = "fail";
                                                                }
                                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4184);
                                                                String testIDDescription = hamTraVeTidDescription(strTIDof4184);
                                                                publishProgress(strOBDMIDof4184,
                                                                        strTIDof4184,
                                                                        vValueof4184 + "",
                                                                        vMinof4184 + "",
                                                                        vMaxof4184 + "",
                                                                        status,
                                                                        "Fuel System Monitor Bank 4",
                                                                        testIDDescription,
                                                                        UnitTheoFormula);
                                                                SystemClock.sleep(100);
                                                            }
                                                        }
                                                    }
                                                    char bitA3of4180 = binXuLyByteA4180.charAt(4);
                                                    // Index 4 of byte A is the flag for OBDMID 85 (80 +
                                                    // 4 + 1).
                                                    if (bitA3of4180 == '1') {
                                                        // PID 85
                                                        ConnectActivity.sendCommand(MODE_06_REQ + "85");
                                                        SystemClock.sleep(100);
                                                        String Resp0185 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                        if (Resp0185.contains(MODE_06_RES + "85")) {
                                                            String[] byteSplit0185 = Resp0185.split(MODE_06_RES, 2);
                                                            String byteSplitSau4185 = byteSplit0185[1];
                                                            int vByteLeght = byteSplitSau4185.length() / 18 * 9;
                                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                                String byteSplitTheo9byte = byteSplitSau4185.substring(i, i + 18);
                                                                String strOBDMIDof4185 = byteSplitTheo9byte.substring(0, 2);
                                                                String strTIDof4185 = byteSplitTheo9byte.substring(2, 4);
                                                                String strFormulaof4185 = byteSplitTheo9byte.substring(4, 6);
                                                                String strValueof4185 = byteSplitTheo9byte.substring(6, 10);
                                                                String strMinof4185 = byteSplitTheo9byte.substring(10, 14);
                                                                String strMaxof4185 = byteSplitTheo9byte.substring(14, 18);
                                                                Float vValueof4185 = CalOBDMID(strValueof4185, strFormulaof4185);
                                                                Float vMinof4185 = CalOBDMID(strMinof4185, strFormulaof4185);
                                                                Float vMaxof4185 = CalOBDMID(strMaxof4185, strFormulaof4185);
                                                                String status = "";
                                                                if (vValueof4185 >= vMinof4185 && vValueof4185 <= vMaxof4185) {
                                                                    status = "ok";
                                                                } else {
                                                                    status = "fail";
                                                                }
                                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4185);
                                                                String testIDDescription = hamTraVeTidDescription(strTIDof4185);
                                                                publishProgress(strOBDMIDof4185,
                                                                        strTIDof4185,
                                                                        vValueof4185 + "",
                                                                        vMinof4185 + "",
                                                                        vMaxof4185 + "",
                                                                        status,
                                                                        "Boost Pressure Control Monitor Bank 1",
                                                                        testIDDescription,
                                                                        UnitTheoFormula);
                                                                SystemClock.sleep(100);
                                                            }
                                                        }
                                                    }
                                                    char bitA2of4180 = binXuLyByteA4180.charAt(5);
                                                    // Index 5 of byte A is the flag for OBDMID 86 (80 +
                                                    // 5 + 1), the last OBDMID this scan can request.
                                                    if (bitA2of4180 == '1') {
                                                        // PID 86
                                                        ConnectActivity.sendCommand(MODE_06_REQ + "86");
                                                        SystemClock.sleep(100);
                                                        String Resp0186 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                        if (Resp0186.contains(MODE_06_RES + "86")) {
                                                            String[] byteSplit0186 = Resp0186.split(MODE_06_RES, 2);
                                                            String byteSplitSau4186 = byteSplit0186[1];
                                                            int vByteLeght = byteSplitSau4186.length() / 18 * 9;
                                                            for (int i = 0; i < (vByteLeght * 2) - 4; i = i + 18) {
                                                                String byteSplitTheo9byte = byteSplitSau4186.substring(i, i + 18);
                                                                String strOBDMIDof4186 = byteSplitTheo9byte.substring(0, 2);
                                                                String strTIDof4186 = byteSplitTheo9byte.substring(2, 4);
                                                                String strFormulaof4186 = byteSplitTheo9byte.substring(4, 6);
                                                                String strValueof4186 = byteSplitTheo9byte.substring(6, 10);
                                                                String strMinof4186 = byteSplitTheo9byte.substring(10, 14);
                                                                String strMaxof4186 = byteSplitTheo9byte.substring(14, 18);
                                                                Float vValueof4186 = CalOBDMID(strValueof4186, strFormulaof4186);
                                                                Float vMinof4186 = CalOBDMID(strMinof4186, strFormulaof4186);
                                                                Float vMaxof4186 = CalOBDMID(strMaxof4186, strFormulaof4186);
                                                                String status = "";
                                                                if (vValueof4186 >= vMinof4186 && vValueof4186 <= vMaxof4186) {
                                                                    status = "ok";
                                                                } else {
                                                                    status = "fail";
                                                                }
                                                                String UnitTheoFormula = hamTraVeUnit(strFormulaof4186);
                                                                String testIDDescription = hamTraVeTidDescription(strTIDof4186);
                                                                publishProgress(strOBDMIDof4186,
                                                                        strTIDof4186,
                                                                        vValueof4186 + "",
                                                                        vMinof4186 + "",
                                                                        vMaxof4186 + "",
                                                                        status,
                                                                        "Boost Pressure Control Monitor Bank 2",
                                                                        testIDDescription,
                                                                        UnitTheoFormula);
                                                                SystemClock.sleep(100);
                                                            }
                                                        }
                                                    }
                                                    // A---------------------------------------
                                                }
                                            }
                                            // D-----------------------------
                                        }
                                    }
                                    //D-----------------------------------------------------------------------
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Only logs the exception. No message reaches the user, the task does not retry,
                // and the rows published before the failure remain.
                Log.e("Loi06can", e.toString());
            }

        }
    }
}
