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
	private String MODE_01_LD_REQ="06";
	private String MODE_01_LD_RES="46";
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
		SharedPreferences sharedPreferences=getSharedPreferences(PREFS_NAME,0);
		String strProtocol=sharedPreferences.getString("strUnit","SI(International Units)");
		return strProtocol;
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
				giaTri=Float.parseFloat(String.format("%.0f",(float)Y));
				break;
			case "02":
				Y = X * 0.1f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "03":
				Y = X * 0.01f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "04":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "05":
				Y = X * 0.000305f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "06":
				Y = X * 0.0000305f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "07":
				Y = X * 0.25f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "08":
				// The unit check must use the same literal as the getUnit default, and the same
				// test as hamTraVeUnit, so the number and its label agree. Any other setting gets
				// the imperial factor. Example: X = 400 gives 100.0 km/h, or 400 * 0.62137 * 0.25
				// = 62.137, shown as 62.1 mph.
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.25f;
				else
					Y = X * 0.62137f * 0.25f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "09":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 1.0f;
				else
					Y = X * 0.62137f * 1.0f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "0A":
				Y = X * 0.000122f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "0B":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "0C":
				Y = X * 0.01f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "0D":
				Y = X * 0.00390625f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "0E":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "0F":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "10":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "11":
				Y = X * 0.1f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "12":
				Y = X * 1.0f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "13":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "14":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "15":
				Y = X * 1.0f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "16":
				// Celsius to Fahrenheit after the 0.1 scaling. Example: X = 1000 gives 100.0 °C,
				// or 100 * 1.8 + 32 = 212.0 °F.
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.1f;
				else
					Y = X * 0.1f * 1.8f + 32.0f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "17":
				// 0.1450377 converts kPa to PSI. Example: X = 10000 gives 100.00 kPa, or about
				// 14.50 PSI.
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.01f;
				else
					Y = X * 0.1450377f * 0.01f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "18":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.0117f;
				else
					Y = X * 0.0117f * 0.1450377f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "19":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.079f;
				else
					Y = X * 0.079f * 0.1450377f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "1A":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 1.0f;
				else
					Y = X * 1.0f * 0.1450377f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "1B":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 10.0f;
				else
					Y = X * 10.0f * 0.1450377f;
				giaTri=Float.parseFloat(String.format("%.1f",(float)Y));
				break;
			case "1C":
				Y = X * 0.01f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "1D":
				Y = X * 0.01f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "1F":
				Y = X * 0.05f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "20":
				Y = X * 0.0039062f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "21":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "22":
				Y = X * 1.0f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "23":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "24":
				Y = X * 1.0f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "25":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 1.0f;
				else
					Y = X * 1.0f * 0.62137f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "26":
				Y = X * 0.1f * 0.001f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "27":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.01f;
				else
					Y = X * 0.01f * 0.0022046f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "28":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 1.0f;
				else
					Y = X * 1.0f * 0.0022046f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "29":
				if(strUnit.equalsIgnoreCase("SI(International Units)"))
					Y = X * 0.25f * 0.001f;
				else
					Y = X * 0.25f * 0.001f * 4.0146f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			case "2A":
				Y = X * 0.001f;
				giaTri=Float.parseFloat(String.format("%.2f",(float)Y));
				break;
			default:giaTri=(float)X;
		}
		return giaTri;
	}
}
