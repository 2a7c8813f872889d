package scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterLiveDataCustom;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveDataCustom;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import android.os.AsyncTask;
import android.os.SystemClock;
import java.util.Locale;
import java.util.Objects;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;
import android.util.Log;

/**
 * Screen built from activity_live_data_custom. It keeps one display name per requested PID key in
 * arrPIDs and reads the unit and protocol settings from the private "sharedPreferences" file.
 */
public class LiveDataCustomActivity extends AppCompatActivity {
    private ActionBar ab;
    private AdapterLiveDataCustom adapter;
    private ProgressDialog dialog;
    private ListView listView1;
    protected CharSequence[] receivers;
    private sendCmdUpdateValueTask taskSendCmdUpdate;
    private boolean thoat = true;
    private ArrayList<ItemLiveDataCustom> dsSelectedReceivers = new ArrayList<>();
    /**
     * Filled only by addNameLookupByPIDs, one entry per recognised key, in call order. Keys it
     * does not know add nothing, so positions here line up with a list of keys only if every key
     * was recognised.
     */
    private List<String> arrPIDs = new ArrayList<>();
    protected ArrayList<CharSequence> selectedReceivers = new ArrayList<>();
    protected ArrayList<String> arrPIDSSelect = new ArrayList<>();
    /**
     * "Auto" holds only until onCreate calls getProtocol. After that, a missing preference gives
     * "Unknown", not "Auto".
     */
    private String strProtocol = "Auto";


    /**
     * setContentView comes first because view lookups return null before a layout is set.
     * getProtocol runs before addEvents, so anything addEvents starts sees the stored protocol
     * rather than the field's initial value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_data_custom);
        setupToolbar();
        addControl();
        getProtocol();
        addEvents();
    }

    /**
     * Returns the stored "strUnit" value, or the literal default when none has been saved. Code
     * that compares the result against a unit name must use this exact default text, or a fresh
     * install will match no branch.
     */
    private String getUnit() {
        // Same file name and mode as getProtocol. A value saved under another file name or key
        // would not be seen here.
        SharedPreferences shared = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        return shared.getString("strUnit", "SI(International Units)");
    }

    /**
     * Overwrites strProtocol on every call. Calling it again after the user changes the setting
     * picks up the new value.
     */
    private void getProtocol() {
        SharedPreferences shared = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        strProtocol = shared.getString("strProtocol", "Unknown");
    }

    // Maps a PID key (PID, optional O2 sensor location PID, data bytes) to its display name.
    private void addNameLookupByPIDs(String strPID) {
        // Matching is exact and case-sensitive, so "0c" or " 0C" append nothing. A null key throws
        // NullPointerException here, because a switch on a String dereferences it. Calling twice
        // with the same key appends the name twice.
        switch (strPID) {
            // A "-A" or "-B" suffix splits one PID's data bytes into separate entries, each with
            // its own name. For 06 to 09, and for 55 to 58 further down, byte B belongs to bank 3
            // or bank 4, not bank 2.
            case "03-A":
                arrPIDs.add("Fuel system 1");
                break;
            case "03-B":
                arrPIDs.add("Fuel system 2");
                break;
            case "04":
                arrPIDs.add("Calculated LOAD");
                break;
            case "05":
                arrPIDs.add("Engine Coolant Temperature");
                break;
            case "06-A":
                arrPIDs.add("Short Term Fuel Trim - Bank1");
                break;
            case "06-B":
                arrPIDs.add("Short Term Fuel Trim - Bank3");
                break;
            case "07-A":
                arrPIDs.add("Long Term Fuel Trim - Bank1");
                break;
            case "07-B":
                arrPIDs.add("Long Term Fuel Trim - Bank3");
                break;
            case "08-A":
                arrPIDs.add("Short Term Fuel Trim - Bank2");
                break;
            case "08-B":
                arrPIDs.add("Short Term Fuel Trim - Bank4");
                break;
            case "09-A":
                arrPIDs.add("Long Term Fuel Trim - Bank2");
                break;
            case "09-B":
                arrPIDs.add("Long Term Fuel Trim - Bank4");
                break;
            case "0A":
                arrPIDs.add("Fuel Pressure (gauge)");
                break;
            case "0B":
                arrPIDs.add("Intake Manifold Absolute Pressure");
                break;
            case "0C":
                arrPIDs.add("Engine RPM");
                break;
            case "0D":
                arrPIDs.add("Vehicle Speed Sensor");
                break;
            case "0E":
                arrPIDs.add("Ign Timing Advance Cylinder #1");
                break;
            case "0F":
                arrPIDs.add("Intake Air Temperature");
                break;
            case "10":
                arrPIDs.add("Mass Air Flow Sensor");
                break;
            case "11":
                arrPIDs.add("Absolute Throttle Position");
                break;
            case "12":
                arrPIDs.add("Cmd Secondary Air Status");
                break;
            // The two location PIDs, 13 and 1D, get distinct names. This keeps them apart in
            // arrPIDs, and the O2 keys below are qualified by which one applies.
            case "13":
                arrPIDs.add("Location of O2 Sensor");
                break;
            // The middle part, 13 or 1D, is the location PID in use. The same data PID can name a
            // different bank and sensor under each layout. 14 and 15 give the same name either
            // way, so the appended name does not show which layout was used.
            case "14-13-A":
                arrPIDs.add("O2 Sensor Output Volt(B1-S1)");
                break;
            case "14-13-B":
                arrPIDs.add("Short Term Fuel Trim (B1-S1)");
                break;
            case "14-1D-A":
                arrPIDs.add("O2 Sensor Output Volt(B1-S1)");
                break;
            case "14-1D-B":
                arrPIDs.add("Short Term Fuel Trim (B1-S1)");
                break;
            case "15-13-A":
                arrPIDs.add("O2 Sensor Output Volt(B1-S2)");
                break;
            case "15-13-B":
                arrPIDs.add("Short Term Fuel Trim (B1-S2)");
                break;
            case "15-1D-A":
                arrPIDs.add("O2 Sensor Output Volt(B1-S2)");
                break;
            case "15-1D-B":
                arrPIDs.add("Short Term Fuel Trim (B1-S2)");
                break;
            case "16-13-A":
                arrPIDs.add("O2 Sensor Output Volt(B1-S3)");
                break;
            case "16-13-B":
                arrPIDs.add("Short Term Fuel Trim (B1-S3)");
                break;
            // Under 1D, PID 16 reads as B2-S1. Under 13, PID 18 also reads as B2-S1. The "$16" and
            // "$18" suffixes keep the two labels distinct. For example, "16-1D-A" gives "O2 Sensor
            // Output Volt(B2-S1)$16" and "18-13-A" gives "O2 Sensor Output Volt(B2-S1)$18".
            case "16-1D-A":
                arrPIDs.add("O2 Sensor Output Volt(B2-S1)$16");
                break;
            case "16-1D-B":
                arrPIDs.add("Short Term Fuel Trim (B2-S1)$16");
                break;
            case "17-13-A":
                arrPIDs.add("O2 Sensor Output Volt(B1-S4)");
                break;
            case "17-13-B":
                arrPIDs.add("Short Term Fuel Trim (B1-S4)");
                break;
            // Same clash as above: 17 under 1D and 19 under 13 are both B2-S2, told apart by "$17"
            // and "$19".
            case "17-1D-A":
                arrPIDs.add("O2 Sensor Output Volt(B2-S2)$17");
                break;
            case "17-1D-B":
                arrPIDs.add("Short Term Fuel Trim (B2-S2)$17");
                break;
            case "18-13-A":
                arrPIDs.add("O2 Sensor Output Volt(B2-S1)$18");
                break;
            case "18-13-B":
                arrPIDs.add("Short Term Fuel Trim (B2-S1)$18");
                break;
            case "18-1D-A":
                arrPIDs.add("O2 Sensor Output Volt(B3-S1)");
                break;
            case "18-1D-B":
                arrPIDs.add("Short Term Fuel Trim (B3-S1)");
                break;
            case "19-13-A":
                arrPIDs.add("O2 Sensor Output Volt(B2-S2)$19");
                break;
            case "19-13-B":
                arrPIDs.add("Short Term Fuel Trim (B2-S2)$19");
                break;
            case "19-1D-A":
                arrPIDs.add("O2 Sensor Output Volt(B3-S2)");
                break;
            case "19-1D-B":
                arrPIDs.add("Short Term Fuel Trim (B3-S2)");
                break;
            case "1A-13-A":
                arrPIDs.add("O2 Sensor Output Volt(B2-S3)");
                break;
            case "1A-13-B":
                arrPIDs.add("Short Term Fuel Trim (B2-S3)");
                break;
            case "1A-1D-A":
                arrPIDs.add("O2 Sensor Output Volt(B4-S1)");
                break;
            case "1A-1D-B":
                arrPIDs.add("Short Term Fuel Trim (B4-S1)");
                break;
            case "1B-13-A":
                arrPIDs.add("O2 Sensor Output Volt(B2-S4)");
                break;
            case "1B-13-B":
                arrPIDs.add("Short Term Fuel Trim (B2-S4)");
                break;
            case "1B-1D-A":
                arrPIDs.add("O2 Sensor Output Volt(B4-S2)");
                break;
            case "1B-1D-B":
                arrPIDs.add("Short Term Fuel Trim (B4-S2)");
                break;
            case "1C":
                arrPIDs.add("OBD vehicle is designed");
                break;
            case "1D":
                arrPIDs.add("Location of O2 Sensor ($1D)");
                break;
            case "1E":
                arrPIDs.add("Power Take Off (PTO)");
                break;
            case "1F":
                arrPIDs.add("Time Since Engine Start");
                break;
            case "21":
                arrPIDs.add("Distance Travelled While MIL ON");
                break;
            case "22":
                arrPIDs.add("Fuel Pressure relative to manifold vacuum");
                break;
            case "23":
                arrPIDs.add("Fuel Rail Pressure");
                break;
            // For 24 to 2B, "AB" is the first two data bytes and "CD" the next two. Each key
            // appends one name, so the ratio and the voltage are two separate entries. Ratio
            // labels always carry the "$" PID suffix because 34 to 3B reuse the same bank and
            // sensor text.
            case "24-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S1)$24");
                break;
            case "24-13-CD":
                arrPIDs.add("O2 Sensor Volt(B1-S1)");
                break;
            case "24-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S1)$24");
                break;
            case "24-1D-CD":
                arrPIDs.add("O2 Sensor Volt(B1-S1)");
                break;
            case "25-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S2)$25");
                break;
            case "25-13-CD":
                arrPIDs.add("O2 Sensor Volt(B1-S2)");
                break;
            case "25-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S2)$25");
                break;
            case "25-1D-CD":
                arrPIDs.add("O2 Sensor Volt(B1-S2)");
                break;
            case "26-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S3)$26");
                break;
            case "26-13-CD":
                arrPIDs.add("O2 Sensor Volt(B1-S3)");
                break;
            // From 26 on, 1D shifts the bank and sensor again, for example "26-1D-AB" is B2-S1
            // while "26-13-AB" is B1-S3. Voltage labels get a "$" suffix only where another PID
            // produces the same bank and sensor.
            case "26-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S1)$26");
                break;
            case "26-1D-CD":
                arrPIDs.add("O2 Sensor Volt(B2-S1)$26");
                break;
            case "27-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S4)$27");
                break;
            case "27-13-CD":
                arrPIDs.add("O2 Sensor Volt(B1-S4)");
                break;
            case "27-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S2)$27");
                break;
            case "27-1D-CD":
                arrPIDs.add("O2 Sensor Volt(B2-S2)$27");
                break;
            case "28-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S1)$28");
                break;
            case "28-13-CD":
                arrPIDs.add("O2 Sensor Volt(B2-S1)$28");
                break;
            case "28-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B3-S1)$28");
                break;
            case "28-1D-CD":
                arrPIDs.add("O2 Sensor Volt(B3-S1)");
                break;
            case "29-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S2)$29");
                break;
            case "29-13-CD":
                arrPIDs.add("O2 Sensor Volt(B2-S2)$29");
                break;
            case "29-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B3-S2)$29");
                break;
            case "29-1D-CD":
                arrPIDs.add("O2 Sensor Volt(B3-S2)");
                break;
            case "2A-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S3)$2A");
                break;
            case "2A-13-CD":
                arrPIDs.add("O2 Sensor Volt(B2-S3)");
                break;
            case "2A-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B4-S1)$2A");
                break;
            case "2A-1D-CD":
                arrPIDs.add("O2 Sensor Volt(B4-S1)");
                break;
            case "2B-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S4)$2B");
                break;
            case "2B-13-CD":
                arrPIDs.add("O2 Sensor Volt(B2-S4)");
                break;
            case "2B-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B4-S2)$2B");
                break;
            case "2B-1D-CD":
                arrPIDs.add("O2 Sensor Volt(B4-S2)");
                break;
            case "2C":
                arrPIDs.add("Commanded EGR");
                break;
            case "2D":
                arrPIDs.add("EGR Error");
                break;
            case "2E":
                arrPIDs.add("Commanded Evaporative Purge");
                break;
            case "2F":
                arrPIDs.add("Fuel Level Input");
                break;
            case "30":
                arrPIDs.add("Warm-ups since DTCs cleared");
                break;
            case "31":
                arrPIDs.add("Distance since DTCs cleared");
                break;
            case "32":
                arrPIDs.add("Evap System Vapour Pressure");
                break;
            case "33":
                arrPIDs.add("Barometric Pressure");
                break;
            // Same key layout as 24 to 2B, but the "CD" half is named as a current rather than a
            // voltage, so these names never collide with the voltage names above.
            case "34-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S1)$34");
                break;
            case "34-13-CD":
                arrPIDs.add("O2 Sensor Current(B1-S1)");
                break;
            case "34-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S1)$34");
                break;
            case "34-1D-CD":
                arrPIDs.add("O2 Sensor Current(B1-S1)");
                break;
            case "35-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S2)$35");
                break;
            case "35-13-CD":
                arrPIDs.add("O2 Sensor Current(B1-S2)");
                break;
            case "35-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S2)$35");
                break;
            case "35-1D-CD":
                arrPIDs.add("O2 Sensor Current(B1-S2)");
                break;
            case "36-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S3)$36");
                break;
            case "36-13-CD":
                arrPIDs.add("O2 Sensor Current(B1-S3)");
                break;
            case "36-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S1)$36");
                break;
            case "36-1D-CD":
                arrPIDs.add("O2 Sensor Current(B2-S1)$36");
                break;
            case "37-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B1-S4)$37");
                break;
            case "37-13-CD":
                arrPIDs.add("O2 Sensor Current(B1-S4)");
                break;
            case "37-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S2)$37");
                break;
            case "37-1D-CD":
                arrPIDs.add("O2 Sensor Current(B2-S2)$37");
                break;
            case "38-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S1)$38");
                break;
            case "38-13-CD":
                arrPIDs.add("O2 Sensor Current(B2-S1)$38");
                break;
            case "38-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B3-S1)$38");
                break;
            case "38-1D-CD":
                arrPIDs.add("O2 Sensor Current(B3-S1)");
                break;
            case "39-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S2)$39");
                break;
            case "39-13-CD":
                arrPIDs.add("O2 Sensor Current(B2-S2)$39");
                break;
            case "39-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B3-S2)$39");
                break;
            case "39-1D-CD":
                arrPIDs.add("O2 Sensor Current(B3-S2)");
                break;
            case "3A-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S3)$3A");
                break;
            case "3A-13-CD":
                arrPIDs.add("O2 Sensor Current(B2-S3)");
                break;
            case "3A-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B4-S1)$3A");
                break;
            case "3A-1D-CD":
                arrPIDs.add("O2 Sensor Current(B4-S1)");
                break;
            case "3B-13-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B2-S4)$3B");
                break;
            case "3B-13-CD":
                arrPIDs.add("O2 Sensor Current(B2-S4)");
                break;
            case "3B-1D-AB":
                arrPIDs.add("Equivalence Ratio(lambda)(B4-S2)$3B");
                break;
            case "3B-1D-CD":
                arrPIDs.add("O2 Sensor Current(B4-S2)");
                break;
            case "3C":
                // Each of these PIDs has its own fixed bank and sensor in the name, with no
                // location PID in the key.
                arrPIDs.add("Catalyst Temp B1S1");
                break;
            case "3D":
                arrPIDs.add("Catalyst Temp B2S1");
                break;
            case "3E":
                arrPIDs.add("Catalyst Temp B1S2");
                break;
            case "3F":
                arrPIDs.add("Catalyst Temp B2S2");
                break;
            case "42":
                arrPIDs.add("Control module voltage");
                break;
            case "43":
                arrPIDs.add("Absolute Load Value");
                break;
            case "44":
                arrPIDs.add("Fuel/Air Commanded Equivalence Ratio");
                break;
            case "45":
                arrPIDs.add("Relative Throttle Position");
                break;
            case "46":
                arrPIDs.add("Ambient air temp");
                break;
            case "47":
                arrPIDs.add("Absolute Throttle Position B");
                break;
            case "48":
                arrPIDs.add("Absolute Throttle Position C");
                break;
            case "49":
                arrPIDs.add("Absolute Throttle Position D");
                break;
            case "4A":
                arrPIDs.add("Accelerator Pedal Position E");
                break;
            case "4B":
                arrPIDs.add("Accelerator Pedal Position F");
                break;
            case "4C":
                arrPIDs.add("Commanded Throttle Actuator");
                break;
            case "4D":
                arrPIDs.add("Time run engine while MIL On");
                break;
            case "4E":
                arrPIDs.add("Engine Run Time since DTCs cleared");
                break;
            case "51":
                arrPIDs.add("Type of fuel currently");
                break;
            case "52":
                arrPIDs.add("Alcohol Fuel Percentag");
                break;
            case "53":
                arrPIDs.add("Absolute Evap System Vapour");
                break;
            case "54":
                // "$54" keeps this label apart from PID 32, whose name is otherwise the same.
                arrPIDs.add("Evap System Vapour Pressure $54");
                break;
            case "55-A":
                arrPIDs.add("Short Term Secondary O2 Fuel Trim B1");
                break;
            case "55-B":
                arrPIDs.add("Short Term Secondary O2 Fuel Trim B3");
                break;
            case "56-A":
                arrPIDs.add("Long Term Secondary O2 Fuel Trim B1");
                break;
            case "56-B":
                arrPIDs.add("Long Term Secondary O2 Fuel Trim B3");
                break;
            case "57-A":
                arrPIDs.add("Short Term Secondary O2 Fuel Trim B2");
                break;
            case "57-B":
                arrPIDs.add("Short Term Secondary O2 Fuel Trim B4");
                break;
            case "58-A":
                arrPIDs.add("Long Term Secondary O2 Fuel Trim B2");
                break;
            case "58-B":
                arrPIDs.add("Long Term Secondary O2 Fuel Trim B4");
                break;
            case "59":
                arrPIDs.add("Fuel Rail Pressure (absolute)");
                break;
            case "5A":
                arrPIDs.add("Relative Accelerator Pedal");
                break;
            case "5B":
                arrPIDs.add("Hybrid Battery Pack Remaining Life");
                break;
            case "5C":
                arrPIDs.add("Engine Oil Temperature");
                break;
            case "5D":
                arrPIDs.add("Fuel Injection Timing");
                break;
            case "5E":
                // "$5E" and "$9D" keep the two fuel-rate labels distinct, since both PIDs would
                // otherwise share one name.
                arrPIDs.add("Engine Fuel Rate $5E");
                break;
            case "5F":
                arrPIDs.add("Emission requirements");
                break;
            case "61":
                arrPIDs.add("Driver's Demand Engine Percent Torque");
                break;
            case "62":
                arrPIDs.add("Actual Engine - Percent Torque");
                break;
            case "63":
                arrPIDs.add("Engine Reference Torque");
                break;
            // Here the letter after the dash is the byte name, not a bank: "64-A" through "64-E"
            // are five torque points from one PID, giving five entries.
            case "64-A":
                arrPIDs.add("Engine Percent Torque At Point 1");
                break;
            case "64-B":
                arrPIDs.add("Engine Percent Torque At Point 2");
                break;
            case "64-C":
                arrPIDs.add("Engine Percent Torque At Point 3");
                break;
            case "64-D":
                arrPIDs.add("Engine Percent Torque At Point 4");
                break;
            case "64-E":
                arrPIDs.add("Engine Percent Torque At Point 5");
                break;
            // These five keys share PID 65 and each yields a separate entry. The part after the
            // dash is matched as literal text, so "65-B4" or "65-B7" append nothing.
            case "65-B0":
                arrPIDs.add("Power Take Off (PTO) Output Status");
                break;
            case "65-B1":
                arrPIDs.add("Auto Trans Neutral Drive");
                break;
            case "65-B2":
                arrPIDs.add("Manual Trans Neutral Gear");
                break;
            case "65-B3":
                arrPIDs.add("Glow Plug Lamp");
                break;
            case "65-B47":
                arrPIDs.add("Transmission gear");
                break;
            // Two-letter suffixes such as "BC" and "DE" name a value spread over two bytes. A
            // single-letter key for the same PID, such as "66-B", is not listed and appends
            // nothing.
            case "66-BC":
                arrPIDs.add("Mass Air Flow Sensor A");
                break;
            case "66-DE":
                arrPIDs.add("Mass Air Flow Sensor B");
                break;
            case "67-B":
                arrPIDs.add("Engine Coolant Temp 1");
                break;
            case "67-C":
                arrPIDs.add("Engine Coolant Temp 2");
                break;
            case "68-B":
                arrPIDs.add("Intake Air Temp B1S1");
                break;
            case "68-C":
                arrPIDs.add("Intake Air Temp B1S2");
                break;
            case "68-D":
                arrPIDs.add("Intake Air Temp B1S3");
                break;
            case "68-E":
                arrPIDs.add("Intake Air Temp B2S1");
                break;
            case "68-F":
                arrPIDs.add("Intake Air Temp B2S2");
                break;
            case "68-G":
                arrPIDs.add("Intake Air Temp B2S3");
                break;
            case "69-B":
                arrPIDs.add("Com EGR A Duty Cycle/Position");
                break;
            case "69-C":
                arrPIDs.add("Actual EGR A Duty Cycle/Position");
                break;
            case "69-D":
                arrPIDs.add("EGR A Error");
                break;
            case "69-E":
                arrPIDs.add("Com EGR B Duty Cycle/Position");
                break;
            case "69-F":
                arrPIDs.add("Actual EGR B Duty Cycle/Position");
                break;
            case "69-G":
                arrPIDs.add("EGR B Error");
                break;
            case "6A-B":
                arrPIDs.add("Com Intake Air Flow A");
                break;
            case "6A-C":
                arrPIDs.add("Relative Intake Air Flow A");
                break;
            case "6A-D":
                arrPIDs.add("Com Intake Air Flow B");
                break;
            case "6A-E":
                arrPIDs.add("Relative Intake Air Flow B");
                break;
            case "6B-B":
                arrPIDs.add("Exhaust Gas Rec Temp B1S1");
                break;
            case "6B-C":
                arrPIDs.add("Exhaust Gas Rec Temp B1S2");
                break;
            case "6B-D":
                arrPIDs.add("Exhaust Gas Rec Temp B2S1");
                break;
            case "6B-E":
                arrPIDs.add("Exhaust Gas Rec Temp B2S2");
                break;
            case "6C-B":
                arrPIDs.add("Commanded Throttle Actuator A");
                break;
            case "6C-C":
                arrPIDs.add("Relative Throttle A Position");
                break;
            case "6C-D":
                arrPIDs.add("Commanded Throttle Actuator B");
                break;
            case "6C-E":
                arrPIDs.add("Relative Throttle B Position");
                break;
            case "6D-BC":
                arrPIDs.add("Commanded Fuel Rail Pressure A");
                break;
            case "6D-DE":
                arrPIDs.add("Fuel Rail Pressure A");
                break;
            // PID 6D mixes widths: "BC", "DE", "GH" and "IJ" are two-byte values, while "F" and
            // "K" are single bytes. Each needs its exact key.
            case "6D-F":
                arrPIDs.add("Fuel Rail Temperature A");
                break;
            case "6D-GH":
                arrPIDs.add("Commanded Fuel Rail Pressure B");
                break;
            case "6D-IJ":
                arrPIDs.add("Fuel Rail Pressure B");
                break;
            case "6D-K":
                arrPIDs.add("Fuel Rail Temperature B");
                break;
            case "6E-BC":
                arrPIDs.add("Commanded Injection Control Pressure A");
                break;
            case "6E-DE":
                arrPIDs.add("Injection Control Pressure A");
                break;
            case "6E-FG":
                arrPIDs.add("Commanded Injection Control Pressure B");
                break;
            case "6E-HI":
                arrPIDs.add("Injection Control Pressure B");
                break;
            case "6F-B":
                arrPIDs.add("Turbo Compressor Inlet Pressure Sensor A");
                break;
            case "6F-C":
                arrPIDs.add("Turbo Compressor Inlet Pressure Sensor B");
                break;
            case "70-BC":
                arrPIDs.add("Commanded Boost Pressure A");
                break;
            case "70-DE":
                arrPIDs.add("Boost Pressure Sensor A");
                break;
            case "70-FG":
                arrPIDs.add("Commanded Boost Pressure B");
                break;
            case "70-HI":
                arrPIDs.add("Boost Pressure Sensor B");
                break;
            case "71-B":
                arrPIDs.add("Cmd Variable Geometry Turbo A Position");
                break;
            case "71-C":
                arrPIDs.add("Variable Geometry Turbo A Position");
                break;
            case "71-D":
                arrPIDs.add("Cmd Variable Geometry Turbo B Position");
                break;
            case "71-E":
                arrPIDs.add("Variable Geometry Turbo B Position");
                break;
            case "72-B":
                arrPIDs.add("Commanded Wastegate A Position");
                break;
            case "72-C":
                arrPIDs.add("Wastegate A Position");
                break;
            case "72-D":
                arrPIDs.add("Commanded Wastegate B Position");
                break;
            case "72-E":
                arrPIDs.add("Wastegate B Position");
                break;
            case "73-BC":
                arrPIDs.add("Exhaust Pressure Sensor Bank 1");
                break;
            case "73-DE":
                arrPIDs.add("Exhaust Pressure Sensor Bank 2");
                break;
            case "74-BC":
                arrPIDs.add("Turbocharger A RPM");
                break;
            case "74-DE":
                arrPIDs.add("Turbocharger B RPM");
                break;
            case "75-B":
                arrPIDs.add("Turbocharger A Compressor Inlet Temp");
                break;
            case "75-C":
                arrPIDs.add("Turbocharger A Compressor Outlet Temp");
                break;
            case "75-DE":
                arrPIDs.add("Turbocharger A Turbine Inlet Temp");
                break;
            case "75-FG":
                arrPIDs.add("Turbocharger A Turbine Outlet Temp");
                break;
            case "76-B":
                arrPIDs.add("Turbocharger B Compressor Inlet Temp");
                break;
            case "76-C":
                arrPIDs.add("Turbocharger B Compressor Outlet Temp");
                break;
            case "76-DE":
                arrPIDs.add("Turbocharger B Turbine Inlet Temp");
                break;
            case "76-FG":
                arrPIDs.add("Turbocharger B Turbine Outlet Temp");
                break;
            case "77-B":
                arrPIDs.add("Charge Air Cooler Temp B1S1");
                break;
            case "77-C":
                arrPIDs.add("Charge Air Cooler Temp B1S2");
                break;
            case "77-D":
                arrPIDs.add("Charge Air Cooler Temp B2S1");
                break;
            case "77-E":
                arrPIDs.add("Charge Air Cooler Temp B2S2");
                break;
            case "78-BC":
                arrPIDs.add("Exhaust Gas Temp B1S1");
                break;
            case "78-DE":
                arrPIDs.add("Exhaust Gas Temp B1S2");
                break;
            case "78-FG":
                arrPIDs.add("Exhaust Gas Temp B1S3");
                break;
            case "78-HI":
                arrPIDs.add("Exhaust Gas Temp B1S4");
                break;
            case "79-BC":
                arrPIDs.add("Exhaust Gas Temp B2S1");
                break;
            case "79-DE":
                arrPIDs.add("Exhaust Gas Temp B2S2");
                break;
            case "79-FG":
                arrPIDs.add("Exhaust Gas Temp B2S3");
                break;
            case "79-HI":
                arrPIDs.add("Exhaust Gas Temp B2S4");
                break;
            case "7A-BC":
                arrPIDs.add("Diesel Particulate Filter Bank 1 Delta Pressure");
                break;
            case "7A-DE":
                arrPIDs.add("Diesel Particulate Filter Bank 1 Inlet Pressure");
                break;
            case "7A-FG":
                arrPIDs.add("Diesel Particulate Filter Bank 1 Outlet Pressure");
                break;
            case "7B-BC":
                arrPIDs.add("Diesel Particulate Filter Bank 2 Delta Pressure");
                break;
            case "7B-DE":
                arrPIDs.add("Diesel Particulate Filter Bank 2 Inlet Pressure");
                break;
            case "7B-FG":
                arrPIDs.add("Diesel Particulate Filter Bank 2 Outlet Pressure");
                break;
            case "7C-BC":
                arrPIDs.add("DPF Bank 1 Inlet Temp Sensor");
                break;
            case "7C-DE":
                arrPIDs.add("DPF Bank 1 Outlet Temp Sensor");
                break;
            case "7C-FG":
                arrPIDs.add("DPF Bank 2 Inlet Temp Sensor");
                break;
            case "7C-HI":
                arrPIDs.add("DPF Bank 2 Outlet Temp Sensor");
                break;
            // Four-letter suffixes name four-byte values. "7F-BCDE", "7F-FGHI" and "7F-JKLM" are
            // three consecutive counters from one PID.
            case "7F-BCDE":
                arrPIDs.add("Total Engine Run Time");
                break;
            case "7F-FGHI":
                arrPIDs.add("Total Idle Run Time");
                break;
            case "7F-JKLM":
                arrPIDs.add("Total Run Time With PTO Active");
                break;
            case "8D":
                arrPIDs.add("Absolute Throttle Position G");
                break;
            case "8E":
                arrPIDs.add("Engine Friction - Percent Torque");
                break;
            case "9D":
                arrPIDs.add("Engine Fuel Rate $9D");
                break;
            case "9E":
                arrPIDs.add("Engine Exhaust Flow Rate");
                break;
            // Unrecognised keys are ignored without any error. Callers that keep other lists in
            // step with arrPIDs must check its size rather than assume one entry per call.
            default:
                break;
        }
    }

    // Maps a live data item's display name to "<PID>-<data bytes>"; empty when the name is unknown.
    private String findPIDSByName(String name) {
        // Starts empty so that a name with no case returns "" instead of null.
        String pid = "";
        // A switch on a String compares with equals, so a name matches only when its spelling,
        // case and spacing equal a label exactly. A null name throws NullPointerException before
        // any case is tried.
        switch (name) {
            // Each result is a two-digit hex PID, a hyphen, then letters naming reply data bytes,
            // with A as the first byte. Several letters form one value over those bytes in order.
            // For example, 0C-AB is PID 0x0C (12) read from bytes A and B, and 03-B reads only the
            // second byte of PID 03.
            case "Fuel system 1":
                pid  = "03-A";
                break;
            case "Fuel system 2":
                pid  = "03-B";
                break;
            case "Calculated LOAD":
                pid  = "04-A";
                break;
            case "Engine Coolant Temperature":
                pid  = "05-A";
                break;
            // Bank 3 and bank 4 trims share the PIDs of bank 1 and bank 2 and differ only by
            // reading byte B instead of A.
            case "Short Term Fuel Trim - Bank1":
                pid  = "06-A";
                break;
            case "Short Term Fuel Trim - Bank3":
                pid  = "06-B";
                break;
            case "Long Term Fuel Trim - Bank1":
                pid  = "07-A";
                break;
            case "Long Term Fuel Trim - Bank3":
                pid  = "07-B";
                break;
            case "Short Term Fuel Trim - Bank2":
                pid  = "08-A";
                break;
            case "Short Term Fuel Trim - Bank4":
                pid  = "08-B";
                break;
            case "Long Term Fuel Trim - Bank2":
                pid  = "09-A";
                break;
            case "Long Term Fuel Trim - Bank4":
                pid  = "09-B";
                break;
            case "Fuel Pressure (gauge)":
                pid  = "0A-A";
                break;
            case "Intake Manifold Absolute Pressure":
                pid  = "0B-A";
                break;
            case "Engine RPM":
                pid  = "0C-AB";
                break;
            case "Vehicle Speed Sensor":
                pid  = "0D-A";
                break;
            case "Ign Timing Advance Cylinder #1":
                pid  = "0E-A";
                break;
            case "Intake Air Temperature":
                pid  = "0F-A";
                break;
            case "Mass Air Flow Sensor":
                pid  = "10-AB";
                break;
            case "Absolute Throttle Position":
                pid  = "11-A";
                break;
            case "Cmd Secondary Air Status":
                pid  = "12-A";
                break;
            case "Location of O2 Sensor":
                pid  = "13-A";
                break;
            case "O2 Sensor Output Volt(B1-S1)":
                pid  = "14-A";
                break;
            case "Short Term Fuel Trim (B1-S1)":
                pid  = "14-B";
                break;
            case "O2 Sensor Output Volt(B1-S2)":
                pid  = "15-A";
                break;
            case "Short Term Fuel Trim (B1-S2)":
                pid  = "15-B";
                break;
            case "O2 Sensor Output Volt(B1-S3)":
                pid  = "16-A";
                break;
            case "Short Term Fuel Trim (B1-S3)":
                pid  = "16-B";
                break;
            // Java rejects duplicate case labels, so a display name that would repeat another
            // carries a $ suffix holding its PID. B2-S1 appears as $16 here and $18 below, with
            // different results. This pair returns the same selectors as the B1-S3 pair above it,
            // so the result alone does not show which bank and sensor label was chosen.
            case "O2 Sensor Output Volt(B2-S1)$16":
                pid  = "16-A";
                break;
            case "Short Term Fuel Trim (B2-S1)$16":
                pid  = "16-B";
                break;
            case "O2 Sensor Output Volt(B1-S4)":
                pid  = "17-A";
                break;
            case "Short Term Fuel Trim (B1-S4)":
                pid  = "17-B";
                break;
            case "O2 Sensor Output Volt(B2-S2)$17":
                pid  = "17-A";
                break;
            case "Short Term Fuel Trim (B2-S2)$17":
                pid  = "17-B";
                break;
            case "O2 Sensor Output Volt(B2-S1)$18":
                pid  = "18-A";
                break;
            case "Short Term Fuel Trim (B2-S1)$18":
                pid  = "18-B";
                break;
            case "O2 Sensor Output Volt(B3-S1)":
                pid  = "18-A";
                break;
            case "Short Term Fuel Trim (B3-S1)":
                pid  = "18-B";
                break;
            case "O2 Sensor Output Volt(B2-S2)$19":
                pid  = "19-A";
                break;
            case "Short Term Fuel Trim (B2-S2)$19":
                pid  = "19-B";
                break;
            case "O2 Sensor Output Volt(B3-S2)":
                pid  = "19-A";
                break;
            case "Short Term Fuel Trim (B3-S2)":
                pid  = "19-B";
                break;
            case "O2 Sensor Output Volt(B2-S3)":
                pid  = "1A-A";
                break;
            case "Short Term Fuel Trim (B2-S3)":
                pid  = "1A-B";
                break;
            case "O2 Sensor Output Volt(B4-S1)":
                pid  = "1A-A";
                break;
            case "Short Term Fuel Trim (B4-S1)":
                pid  = "1A-B";
                break;
            case "O2 Sensor Output Volt(B2-S4)":
                pid  = "1B-A";
                break;
            case "Short Term Fuel Trim (B2-S4)":
                pid  = "1B-B";
                break;
            case "O2 Sensor Output Volt(B4-S2)":
                pid  = "1B-A";
                break;
            case "Short Term Fuel Trim (B4-S2)":
                pid  = "1B-B";
                break;
            case "OBD vehicle is designed":
                pid  = "1C-A";
                break;
            case "Location of O2 Sensor ($1D)":
                pid  = "1D-A";
                break;
            case "Power Take Off (PTO)":
                pid  = "1E-A";
                break;
            case "Time Since Engine Start":
                pid  = "1F-AB";
                break;
            case "Distance Travelled While MIL ON":
                pid  = "21-AB";
                break;
            case "Fuel Pressure relative to manifold vacuum":
                pid  = "22-AB";
                break;
            case "Fuel Rail Pressure":
                pid  = "23-AB";
                break;
            // From 24 to 2B each PID yields two values: AB for the equivalence ratio and CD for
            // the voltage. Both names for one PID read the same reply.
            case "Equivalence Ratio(lambda)(B1-S1)$24":
                pid  = "24-AB";
                break;
            case "O2 Sensor Volt(B1-S1)":
                pid  = "24-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S2)$25":
                pid  = "25-AB";
                break;
            case "O2 Sensor Volt(B1-S2)":
                pid  = "25-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S3)$26":
                pid  = "26-AB";
                break;
            case "O2 Sensor Volt(B1-S3)":
                pid  = "26-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S1)$26":
                pid  = "26-AB";
                break;
            case "O2 Sensor Volt(B2-S1)$26":
                pid  = "26-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S4)$27":
                pid  = "27-AB";
                break;
            case "O2 Sensor Volt(B1-S4)":
                pid  = "27-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S2)$27":
                pid  = "27-AB";
                break;
            case "O2 Sensor Volt(B2-S2)$27":
                pid  = "27-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S1)$28":
                pid  = "28-AB";
                break;
            case "O2 Sensor Volt(B2-S1)$28":
                pid  = "28-CD";
                break;
            case "Equivalence Ratio(lambda)(B3-S1)$28":
                pid  = "28-AB";
                break;
            case "O2 Sensor Volt(B3-S1)":
                pid  = "28-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S2)$29":
                pid  = "29-AB";
                break;
            case "O2 Sensor Volt(B2-S2)$29":
                pid  = "29-CD";
                break;
            case "Equivalence Ratio(lambda)(B3-S2)$29":
                pid  = "29-AB";
                break;
            case "O2 Sensor Volt(B3-S2)":
                pid  = "29-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S3)$2A":
                pid  = "2A-AB";
                break;
            case "O2 Sensor Volt(B2-S3)":
                pid  = "2A-CD";
                break;
            case "Equivalence Ratio(lambda)(B4-S1)$2A":
                pid  = "2A-AB";
                break;
            case "O2 Sensor Volt(B4-S1)":
                pid  = "2A-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S4)$2B":
                pid  = "2B-AB";
                break;
            case "O2 Sensor Volt(B2-S4)":
                pid  = "2B-CD";
                break;
            case "Equivalence Ratio(lambda)(B4-S2)$2B":
                pid  = "2B-AB";
                break;
            case "O2 Sensor Volt(B4-S2)":
                pid  = "2B-CD";
                break;
            case "Commanded EGR":
                pid  = "2C-A";
                break;
            case "EGR Error":
                pid  = "2D-A";
                break;
            case "Commanded Evaporative Purge":
                pid  = "2E-A";
                break;
            case "Fuel Level Input":
                pid  = "2F-A";
                break;
            case "Warm-ups since DTCs cleared":
                pid  = "30-A";
                break;
            case "Distance since DTCs cleared":
                pid  = "31-AB";
                break;
            case "Evap System Vapour Pressure":
                pid  = "32-AB";
                break;
            case "Barometric Pressure":
                pid  = "33-A";
                break;
            // From 34 to 3B the same split holds: AB is the equivalence ratio and CD is the
            // current.
            case "Equivalence Ratio(lambda)(B1-S1)$34":
                pid  = "34-AB";
                break;
            case "O2 Sensor Current(B1-S1)":
                pid  = "34-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S2)$35":
                pid  = "35-AB";
                break;
            case "O2 Sensor Current(B1-S2)":
                pid  = "35-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S3)$36":
                pid  = "36-AB";
                break;
            case "O2 Sensor Current(B1-S3)":
                pid  = "36-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S1)$36":
                pid  = "36-AB";
                break;
            case "O2 Sensor Current(B2-S1)$36":
                pid  = "36-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S4)$37":
                pid  = "37-AB";
                break;
            case "O2 Sensor Current(B1-S4)":
                pid  = "37-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S2)$37":
                pid  = "37-AB";
                break;
            case "O2 Sensor Current(B2-S2)$37":
                pid  = "37-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S1)$38":
                pid  = "38-AB";
                break;
            case "O2 Sensor Current(B2-S1)$38":
                pid  = "38-CD";
                break;
            case "Equivalence Ratio(lambda)(B3-S1)$38":
                pid  = "38-AB";
                break;
            case "O2 Sensor Current(B3-S1)":
                pid  = "38-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S2)$39":
                pid  = "39-AB";
                break;
            case "O2 Sensor Current(B2-S2)$39":
                pid  = "39-CD";
                break;
            case "Equivalence Ratio(lambda)(B3-S2)$39":
                pid  = "39-AB";
                break;
            case "O2 Sensor Current(B3-S2)":
                pid  = "39-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S3)$3A":
                pid  = "3A-AB";
                break;
            case "O2 Sensor Current(B2-S3)":
                pid  = "3A-CD";
                break;
            case "Equivalence Ratio(lambda)(B4-S1)$3A":
                pid  = "3A-AB";
                break;
            case "O2 Sensor Current(B4-S1)":
                pid  = "3A-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S4)$3B":
                pid  = "3B-AB";
                break;
            case "O2 Sensor Current(B2-S4)":
                pid  = "3B-CD";
                break;
            case "Equivalence Ratio(lambda)(B4-S2)$3B":
                pid  = "3B-AB";
                break;
            case "O2 Sensor Current(B4-S2)":
                pid  = "3B-CD";
                break;
            case "Catalyst Temp B1S1":
                pid  = "3C-AB";
                break;
            case "Catalyst Temp B2S1":
                pid  = "3D-AB";
                break;
            case "Catalyst Temp B1S2":
                pid  = "3E-AB";
                break;
            case "Catalyst Temp B2S2":
                pid  = "3F-AB";
                break;
            case "Control module voltage":
                pid  = "42-AB";
                break;
            case "Absolute Load Value":
                pid  = "43-AB";
                break;
            case "Fuel/Air Commanded Equivalence Ratio":
                pid  = "44-AB";
                break;
            case "Relative Throttle Position":
                pid  = "45-A";
                break;
            case "Ambient air temp":
                pid  = "46-A";
                break;
            case "Absolute Throttle Position B":
                pid  = "47-A";
                break;
            case "Absolute Throttle Position C":
                pid  = "48-A";
                break;
            case "Absolute Throttle Position D":
                pid  = "49-A";
                break;
            case "Accelerator Pedal Position E":
                pid  = "4A-A";
                break;
            case "Accelerator Pedal Position F":
                pid  = "4B-A";
                break;
            case "Commanded Throttle Actuator":
                pid  = "4C-A";
                break;
            case "Time run engine while MIL On":
                pid  = "4D-AB";
                break;
            case "Engine Run Time since DTCs cleared":
                pid  = "4E-AB";
                break;
            case "Type of fuel currently":
                pid  = "51-A";
                break;
            case "Alcohol Fuel Percentag":
                pid  = "52-A";
                break;
            case "Absolute Evap System Vapour":
                pid  = "53-AB";
                break;
            case "Evap System Vapour Pressure $54":
                pid  = "54-AB";
                break;
            case "Short Term Secondary O2 Fuel Trim B1":
                pid  = "55-A";
                break;
            case "Short Term Secondary O2 Fuel Trim B3":
                pid  = "55-B";
                break;
            case "Long Term Secondary O2 Fuel Trim B1":
                pid  = "56-A";
                break;
            case "Long Term Secondary O2 Fuel Trim B3":
                pid  = "56-B";
                break;
            case "Short Term Secondary O2 Fuel Trim B2":
                pid  = "57-A";
                break;
            case "Short Term Secondary O2 Fuel Trim B4":
                pid  = "57-B";
                break;
            case "Long Term Secondary O2 Fuel Trim B2":
                pid  = "58-A";
                break;
            case "Long Term Secondary O2 Fuel Trim B4":
                pid  = "58-B";
                break;
            case "Fuel Rail Pressure (absolute)":
                pid  = "59-AB";
                break;
            case "Relative Accelerator Pedal":
                pid  = "5A-A";
                break;
            case "Hybrid Battery Pack Remaining Life":
                pid  = "5B-A";
                break;
            case "Engine Oil Temperature":
                pid  = "5C-A";
                break;
            case "Fuel Injection Timing":
                pid  = "5D-AB";
                break;
            case "Engine Fuel Rate $5E":
                pid  = "5E-AB";
                break;
            case "Emission requirements":
                pid  = "5F-A";
                break;
            case "Driver's Demand Engine Percent Torque":
                pid  = "61-A";
                break;
            case "Actual Engine - Percent Torque":
                pid  = "62-A";
                break;
            case "Engine Reference Torque":
                pid  = "63-AB";
                break;
            case "Engine Percent Torque At Point 1":
                pid  = "64-A";
                break;
            case "Engine Percent Torque At Point 2":
                pid  = "64-B";
                break;
            case "Engine Percent Torque At Point 3":
                pid  = "64-C";
                break;
            case "Engine Percent Torque At Point 4":
                pid  = "64-D";
                break;
            case "Engine Percent Torque At Point 5":
                pid  = "64-E";
                break;
            // These five names all return 65-B, so the returned string alone cannot tell them
            // apart. Only the name says which item of that byte is meant.
            case "Power Take Off (PTO) Output Status":
                pid  = "65-B";
                break;
            case "Auto Trans Neutral Drive":
                pid  = "65-B";
                break;
            case "Manual Trans Neutral Gear":
                pid  = "65-B";
                break;
            case "Glow Plug Lamp":
                pid  = "65-B";
                break;
            case "Transmission gear":
                pid  = "65-B";
                break;
            // From PID 65 through 7F no entry selects byte A. Every value there starts at B or
            // later, so byte A of those replies is never returned.
            case "Mass Air Flow Sensor A":
                pid  = "66-BC";
                break;
            case "Mass Air Flow Sensor B":
                pid  = "66-DE";
                break;
            case "Engine Coolant Temp 1":
                pid  = "67-B";
                break;
            case "Engine Coolant Temp 2":
                pid  = "67-C";
                break;
            case "Intake Air Temp B1S1":
                pid  = "68-B";
                break;
            case "Intake Air Temp B1S2":
                pid  = "68-C";
                break;
            case "Intake Air Temp B1S3":
                pid  = "68-D";
                break;
            case "Intake Air Temp B2S1":
                pid  = "68-E";
                break;
            case "Intake Air Temp B2S2":
                pid  = "68-F";
                break;
            case "Intake Air Temp B2S3":
                pid  = "68-G";
                break;
            case "Com EGR A Duty Cycle/Position":
                pid  = "69-B";
                break;
            case "Actual EGR A Duty Cycle/Position":
                pid  = "69-C";
                break;
            case "EGR A Error":
                pid  = "69-D";
                break;
            case "Com EGR B Duty Cycle/Position":
                pid  = "69-E";
                break;
            case "Actual EGR B Duty Cycle/Position":
                pid  = "69-F";
                break;
            case "EGR B Error":
                pid  = "69-G";
                break;
            case "Com Intake Air Flow A":
                pid  = "6A-B";
                break;
            case "Relative Intake Air Flow A":
                pid  = "6A-C";
                break;
            case "Com Intake Air Flow B":
                pid  = "6A-D";
                break;
            case "Relative Intake Air Flow B":
                pid  = "6A-E";
                break;
            case "Exhaust Gas Rec Temp B1S1":
                pid  = "6B-B";
                break;
            case "Exhaust Gas Rec Temp B1S2":
                pid  = "6B-C";
                break;
            case "Exhaust Gas Rec Temp B2S1":
                pid  = "6B-D";
                break;
            case "Exhaust Gas Rec Temp B2S2":
                pid  = "6B-E";
                break;
            case "Commanded Throttle Actuator A":
                pid  = "6C-B";
                break;
            case "Relative Throttle A Position":
                pid  = "6C-C";
                break;
            case "Commanded Throttle Actuator B":
                pid  = "6C-D";
                break;
            case "Relative Throttle B Position":
                pid  = "6C-E";
                break;
            // PID 6D carries six values in one reply. The pairs BC, DE, GH and IJ are two-byte
            // values, and F and K are single bytes. The last entry reads byte K, the 11th, so the
            // reply must be at least that long.
            case "Commanded Fuel Rail Pressure A":
                pid  = "6D-BC";
                break;
            case "Fuel Rail Pressure A":
                pid  = "6D-DE";
                break;
            case "Fuel Rail Temperature A":
                pid  = "6D-F";
                break;
            case "Commanded Fuel Rail Pressure B":
                pid  = "6D-GH";
                break;
            case "Fuel Rail Pressure B":
                pid  = "6D-IJ";
                break;
            case "Fuel Rail Temperature B":
                pid  = "6D-K";
                break;
            case "Commanded Injection Control Pressure A":
                pid  = "6E-BC";
                break;
            case "Injection Control Pressure A":
                pid  = "6E-DE";
                break;
            case "Commanded Injection Control Pressure B":
                pid  = "6E-FG";
                break;
            case "Injection Control Pressure B":
                pid  = "6E-HI";
                break;
            case "Turbo Compressor Inlet Pressure Sensor A":
                pid  = "6F-B";
                break;
            case "Turbo Compressor Inlet Pressure Sensor B":
                pid  = "6F-C";
                break;
            case "Commanded Boost Pressure A":
                pid  = "70-BC";
                break;
            case "Boost Pressure Sensor A":
                pid  = "70-DE";
                break;
            case "Commanded Boost Pressure B":
                pid  = "70-FG";
                break;
            case "Boost Pressure Sensor B":
                pid  = "70-HI";
                break;
            case "Cmd Variable Geometry Turbo A Position":
                pid  = "71-B";
                break;
            case "Variable Geometry Turbo A Position":
                pid  = "71-C";
                break;
            case "Cmd Variable Geometry Turbo B Position":
                pid  = "71-D";
                break;
            case "Variable Geometry Turbo B Position":
                pid  = "71-E";
                break;
            case "Commanded Wastegate A Position":
                pid  = "72-B";
                break;
            case "Wastegate A Position":
                pid  = "72-C";
                break;
            case "Commanded Wastegate B Position":
                pid  = "72-D";
                break;
            case "Wastegate B Position":
                pid  = "72-E";
                break;
            case "Exhaust Pressure Sensor Bank 1":
                pid  = "73-BC";
                break;
            case "Exhaust Pressure Sensor Bank 2":
                pid  = "73-DE";
                break;
            case "Turbocharger A RPM":
                pid  = "74-BC";
                break;
            case "Turbocharger B RPM":
                pid  = "74-DE";
                break;
            case "Turbocharger A Compressor Inlet Temp":
                pid  = "75-B";
                break;
            case "Turbocharger A Compressor Outlet Temp":
                pid  = "75-C";
                break;
            case "Turbocharger A Turbine Inlet Temp":
                pid  = "75-DE";
                break;
            case "Turbocharger A Turbine Outlet Temp":
                pid  = "75-FG";
                break;
            case "Turbocharger B Compressor Inlet Temp":
                pid  = "76-B";
                break;
            case "Turbocharger B Compressor Outlet Temp":
                pid  = "76-C";
                break;
            case "Turbocharger B Turbine Inlet Temp":
                pid  = "76-DE";
                break;
            case "Turbocharger B Turbine Outlet Temp":
                pid  = "76-FG";
                break;
            case "Charge Air Cooler Temp B1S1":
                pid  = "77-B";
                break;
            case "Charge Air Cooler Temp B1S2":
                pid  = "77-C";
                break;
            case "Charge Air Cooler Temp B2S1":
                pid  = "77-D";
                break;
            case "Charge Air Cooler Temp B2S2":
                pid  = "77-E";
                break;
            case "Exhaust Gas Temp B1S1":
                pid  = "78-BC";
                break;
            case "Exhaust Gas Temp B1S2":
                pid  = "78-DE";
                break;
            case "Exhaust Gas Temp B1S3":
                pid  = "78-FG";
                break;
            case "Exhaust Gas Temp B1S4":
                pid  = "78-HI";
                break;
            case "Exhaust Gas Temp B2S1":
                pid  = "79-BC";
                break;
            case "Exhaust Gas Temp B2S2":
                pid  = "79-DE";
                break;
            case "Exhaust Gas Temp B2S3":
                pid  = "79-FG";
                break;
            case "Exhaust Gas Temp B2S4":
                pid  = "79-HI";
                break;
            case "Diesel Particulate Filter Bank 1 Delta Pressure":
                pid  = "7A-BC";
                break;
            case "Diesel Particulate Filter Bank 1 Inlet Pressure":
                pid  = "7A-DE";
                break;
            case "Diesel Particulate Filter Bank 1 Outlet Pressure":
                pid  = "7A-FG";
                break;
            case "Diesel Particulate Filter Bank 2 Delta Pressure":
                pid  = "7B-BC";
                break;
            case "Diesel Particulate Filter Bank 2 Inlet Pressure":
                pid  = "7B-DE";
                break;
            case "Diesel Particulate Filter Bank 2 Outlet Pressure":
                pid  = "7B-FG";
                break;
            case "DPF Bank 1 Inlet Temp Sensor":
                pid  = "7C-BC";
                break;
            case "DPF Bank 1 Outlet Temp Sensor":
                pid  = "7C-DE";
                break;
            case "DPF Bank 2 Inlet Temp Sensor":
                pid  = "7C-FG";
                break;
            case "DPF Bank 2 Outlet Temp Sensor":
                pid  = "7C-HI";
                break;
            // Four letters make one value spanning four bytes. J to M are the 10th to 13th data
            // bytes (zero-based indices 9 to 12), so a 7F reply needs at least 13 data bytes for
            // this entry.
            case "Total Engine Run Time":
                pid  = "7F-BCDE";
                break;
            case "Total Idle Run Time":
                pid  = "7F-FGHI";
                break;
            case "Total Run Time With PTO Active":
                pid  = "7F-JKLM";
                break;
            case "Absolute Throttle Position G":
                pid  = "8D-A";
                break;
            case "Engine Friction - Percent Torque":
                pid  = "8E-A";
                break;
            case "Engine Fuel Rate $9D":
                pid  = "9D-AB";
                break;
            case "Engine Exhaust Flow Rate":
                pid  = "9E-AB";
                break;
            default:
                break;
        }
        // The result is never null. It is either a selector from a case above or the empty string,
        // so callers must check for empty before using it as a PID. Every non-empty selector has
        // exactly one hyphen, so splitting on '-' gives the PID first and the byte letters second.
        return pid;
    }

	private String HexToBinary(String Hex) {
		// Parsing throws NumberFormatException on an empty or non-hex string, and toBinaryString
		// drops leading zeros, so "0A" becomes "1010", not "00001010".
		int i = Integer.parseInt(Hex, 16);
		return Integer.toBinaryString(i);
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
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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
				if (taskSendCmdUpdate != null)
					taskSendCmdUpdate.cancel(true);
				taskSendCmdUpdate = new sendCmdUpdateValueTask();
				taskSendCmdUpdate.execute();

			}

		}
		return super.onOptionsItemSelected(item);
	}

    /**
     * Maps a live-data label and its raw hex text to the string shown to the user, with the unit
     * attached. The result is "N/A" when the label matches no case or the bytes match no listed
     * code or flag. strUnitType only matters in cases that offer a metric and a non-metric form.
     * In every other case it is never read, so a null there is harmless. A null strNamePID always
     * throws.
     */
    private String findFormulaByNamePID(String strNamePID, String strByteCalValue, String strUnitType) {
        String strKQ = "N/A";

        // A switch on a String compares labels with equals. A label therefore matches only when it
        // is exact, including case, spacing and suffixes such as "$16". A null label throws
        // NullPointerException before any case runs. A label with no case falls out of the switch
        // and returns the initial "N/A".
        switch (strNamePID) {
            // Each case body sits in braces, so its locals live only inside that case. That is why
            // many cases can reuse the same local names, such as value4168G or value41679, without
            // clashing.
            case "Fuel system 1": {
                // The flag cases read fixed character positions 3 to 7 from this string, and the
                // list cases read 0 to 7. The text coming out of HexToBinary and xuLyCong0du8bit
                // must therefore be at least eight characters long. Anything shorter throws
                // StringIndexOutOfBoundsException at the first charAt past its end.
                String byteAof4103 = HexToBinary(strByteCalValue);
                String byteXuLyAof4103 = xuLyCong0du8bit(byteAof4103);
                // The five checks run in order, and each one that matches overwrites strKQ. When
                // several of these characters are '1', the check that runs last wins. Index 3
                // beats 4, which beats 5, then 6, then 7. If none of them is '1', the result stays
                // "N/A". Characters 0 to 2 are never read.
                if (byteXuLyAof4103.charAt(7) == '1') {
                    strKQ = "OL";
                }
                if (byteXuLyAof4103.charAt(6) == '1') {
                    strKQ = "CL";
                }
                if (byteXuLyAof4103.charAt(5) == '1') {
                    strKQ = "OL-Drive";
                }
                if (byteXuLyAof4103.charAt(4) == '1') {
                    strKQ = "OL-Fault";
                }
                if (byteXuLyAof4103.charAt(3) == '1') {
                    // This label ends in a space, unlike the other four labels. Anything that
                    // compares the returned text must include that trailing space.
                    strKQ = "CL-Fault ";
                }
                break;
            }
            case "Fuel system 2": {
                // Bank 2 goes through the same steps as bank 1. Only the hex text the caller
                // passes in differs, and the same overwrite order applies: index 3 takes priority
                // over 4, 5, 6 and 7.
                String byteBof4103 = HexToBinary(strByteCalValue);
                String byteXuLyBof4103 = xuLyCong0du8bit(byteBof4103);
                if (byteXuLyBof4103.charAt(7) == '1') {
                    strKQ = "OL";
                }
                if (byteXuLyBof4103.charAt(6) == '1') {
                    strKQ = "CL";
                }
                if (byteXuLyBof4103.charAt(5) == '1') {
                    strKQ = "OL-Drive";
                }
                if (byteXuLyBof4103.charAt(4) == '1') {
                    strKQ = "OL-Fault";
                }
                if (byteXuLyBof4103.charAt(3) == '1') {
                    strKQ = "CL-Fault ";
                }
                break;
            }
            case "Calculated LOAD": {
                int value4104 = calLOAD(strByteCalValue);
                // This is the only numeric case with a space between number and unit, as in "35
                // %". The other cases join them directly, as in "2500rpm".
                strKQ = "" + value4104 + " " + "%";
                break;
            }
            case "Engine Coolant Temperature": {
                // Only the text "SI(International Units)", compared ignoring case, selects the
                // metric branch. Every other value, including an empty string or a differently
                // worded setting, takes the non-metric branch. strUnitType is dereferenced here,
                // so a null unit setting throws only in cases that perform this check.
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4105 = calECT(strByteCalValue);
                    // An int joined to a string prints without a decimal point, so this shows
                    // "90°C" rather than "90.0°C".
                    strKQ = value4105 + "" + "°C";
                } else {
                    int value4105 = calECT(strByteCalValue);
                    // The Celsius value is multiplied by 1.8, truncated toward zero by the int
                    // cast, and only then increased by 32. For example, 21°C gives 37.8, cast to
                    // 37, and shows "69°F" (exact value 69.8). For negative inputs the truncation
                    // moves upward: -7°C gives -12.6, cast to -12, and shows "20°F" (exact value
                    // 19.4). -40°C stays "-40°F".
                    int value4105F = (int) (value4105 * 1.8f) + 32;
                    strKQ = value4105F + "" + "°F";
                }
                break;
            }
            case "Short Term Fuel Trim - Bank1": {
                // The float is printed by Float.toString. Whole values keep a trailing ".0", as in
                // "0.0%", and fractions are not rounded to a fixed number of places.
                float value4106A = calSHRTFT(strByteCalValue);
                strKQ = value4106A + "" + "%";
                break;
            }
            case "Short Term Fuel Trim - Bank2": {
                float value4106B = calSHRTFT(strByteCalValue);
                strKQ = value4106B + "" + "%";
                break;
            }
            case "Long Term Fuel Trim - Bank1": {
                // The long-term trims reuse calSHRTFT, the same decoder as the short-term trims.
                // All eight trim cases, plus "EGR Error", "EGR A Error" and "EGR B Error", depend
                // on it, so changing calSHRTFT changes every one of them.
                float value4107A = calSHRTFT(strByteCalValue);
                strKQ = value4107A + "" + "%";
                break;
            }
            case "Long Term Fuel Trim - Bank2": {
                float value4107B = calSHRTFT(strByteCalValue);
                strKQ = value4107B + "" + "%";
                break;
            }
            case "Short Term Fuel Trim - Bank3": {
                float value4108A = calSHRTFT(strByteCalValue);
                strKQ = value4108A + "" + "%";
                break;
            }
            case "Long Term Fuel Trim - Bank3": {
                float value4108B = calSHRTFT(strByteCalValue);
                strKQ = value4108B + "" + "%";
                break;
            }
            case "Short Term Fuel Trim - Bank4": {
                float value4109A = calSHRTFT(strByteCalValue);
                strKQ = value4109A + "" + "%";
                break;
            }
            case "Long Term Fuel Trim - Bank4": {
                float value4109B = calSHRTFT(strByteCalValue);
                strKQ = value4109B + "" + "%";
                break;
            }
            case "Fuel Pressure (gauge)": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value410A = calFRP(strByteCalValue);
                    strKQ = value410A + "" + "kPa";
                } else {
                    int value410A = calFRP(strByteCalValue);
                    // The non-metric branch multiplies kPa by 0.145 and truncates to whole psi.
                    // For example, 300 kPa gives 43.5 and shows "43psi".
                    int value410AF = (int) (value410A * 0.145f);
                    strKQ = value410AF + "" + "psi";
                }
                break;
            }
            case "Intake Manifold Absolute Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value410B = calMAP(strByteCalValue);
                    strKQ = value410B + "" + "kPa";
                } else {
                    int value410B = calMAP(strByteCalValue);
                    // kPa is multiplied by 0.3 and truncated to whole inHg. For example, 101 kPa
                    // gives 30.3 and shows "30inHg".
                    int value410BF = (int) (value410B * 0.3f);
                    strKQ = value410BF + "" + "inHg";
                }
                break;
            }
            case "Engine RPM": {
                int value410C = calRPM(strByteCalValue);
                strKQ = value410C + "" + "rpm";
                break;
            }
            case "Vehicle Speed Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The metric branch prints calVSS's int result directly in km/h with no
                    // decimals.
                    int value410D = calVSS(strByteCalValue);
                    strKQ = value410D + "" + "km/h";
                } else {
                    int value410B = calMAP(strByteCalValue);
                    int value410DF = (int) (value410B * 0.6213712f);
                    strKQ = value410DF + "" + "mph";
                }
                break;
            }
            case "Ign Timing Advance Cylinder #1": {
                float value410E = calSPARKADV(strByteCalValue);
                strKQ = value410E + "" + "°";
                break;
            }
            case "Intake Air Temperature": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value410F = calIAT(strByteCalValue);
                    strKQ = value410F + "" + "°C";
                } else {
                    int value410F = calIAT(strByteCalValue);
                    int value410FF = (int) (value410F * 1.8f) + 32;
                    strKQ = value410FF + "" + "°F";
                }
                break;
            }
            case "Mass Air Flow Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The metric branch shows the float in g/s. The other branch multiplies by
                    // 0.132277 and truncates. For example, a 50.0 g/s reading gives 6.61 and shows
                    // "6lb/min". Readings below about 7.6 g/s show "0lb/min".
                    float value4110 = calMAF(strByteCalValue);
                    strKQ = value4110 + "" + "g/s";
                } else {
                    float value4110 = calMAF(strByteCalValue);
                    int value4110F = (int) (value4110 * 0.132277f);
                    strKQ = value4110F + "" + "lb/min";
                }
                break;
            }
            case "Absolute Throttle Position": {
                float value4111 = calTP(strByteCalValue);
                strKQ = value4111 + "" + "%";
                break;
            }
            case "Cmd Secondary Air Status": {
                String byteAof4112 = HexToBinary(strByteCalValue);
                String byteXuLyAof4112 = xuLyCong0du8bit(byteAof4112);
                // Same overwrite rule as the fuel system cases, but only indices 7 down to 4 are
                // tested. If several are '1', index 4 wins. Indices 0 to 3 are never read, and no
                // matching flag leaves "N/A".
                if (byteXuLyAof4112.charAt(7) == '1') {
                    strKQ = "UPS";
                }
                if (byteXuLyAof4112.charAt(6) == '1') {
                    strKQ = "DNS";
                }
                if (byteXuLyAof4112.charAt(5) == '1') {
                    strKQ = "OFF";
                }
                if (byteXuLyAof4112.charAt(4) == '1') {
                    strKQ = "DIAG";
                }
                break;
            }
            case "Location of O2 Sensor": {
                String byteAof4113 = HexToBinary(strByteCalValue);
                String byteXuLyAof4113 = xuLyCong0du8bit(byteAof4113);
                // Builds a comma-separated list, walking from index 7 down to 0. Only the index-7
                // match replaces strKQ. Every later match appends to whatever is already there.
                // When index 7 is '0', the first append lands on the initial "N/A". For example,
                // indices 6 and 5 set give "N/A,O2S12,O2S13". With no index set, the result is
                // plain "N/A".
                if (byteXuLyAof4113.charAt(7) == '1') {
                    strKQ = "O2S11";
                }
                if (byteXuLyAof4113.charAt(6) == '1') {
                    strKQ = strKQ + "," + "O2S12";
                }
                if (byteXuLyAof4113.charAt(5) == '1') {
                    strKQ = strKQ + "," + "O2S13";
                }
                if (byteXuLyAof4113.charAt(4) == '1') {
                    strKQ = strKQ + "," + "O2S14";
                }
                if (byteXuLyAof4113.charAt(3) == '1') {
                    strKQ = strKQ + "," + "O2S21";
                }
                if (byteXuLyAof4113.charAt(2) == '1') {
                    strKQ = strKQ + "," + "O2S22";
                }
                if (byteXuLyAof4113.charAt(1) == '1') {
                    strKQ = strKQ + "," + "O2S23";
                }
                if (byteXuLyAof4113.charAt(0) == '1') {
                    strKQ = strKQ + "," + "O2S24";
                }
                break;
            }
            case "O2 Sensor Output Volt(B1-S1)": {
                float value4114A = calO2Sxy(strByteCalValue);
                strKQ = value4114A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B1-S1)": {
                // Per-sensor trims use calSHRTFTxy, not calSHRTFT. The label wording, with or
                // without a "(Bx-Sy)" part, decides which of the two decoders applies.
                float value4114B = calSHRTFTxy(strByteCalValue);
                strKQ = value4114B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B1-S2)": {
                float value4115A = calO2Sxy(strByteCalValue);
                strKQ = value4115A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B1-S2)": {
                float value4115B = calSHRTFTxy(strByteCalValue);
                strKQ = value4115B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B1-S3)": {
                float value4116A = calO2Sxy(strByteCalValue);
                strKQ = value4116A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B1-S3)": {
                float value4116B = calSHRTFTxy(strByteCalValue);
                strKQ = value4116B + "" + "%";
                break;
            }
            // The "$16" suffix is part of the label. It keeps this case apart from "O2 Sensor
            // Output Volt(B2-S1)$18", which is decoded the same way. Callers must pass the suffix
            // exactly as written.
            case "O2 Sensor Output Volt(B2-S1)$16": {
                float value4116A = calO2Sxy(strByteCalValue);
                strKQ = value4116A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S1)$16": {
                float value4116B = calSHRTFTxy(strByteCalValue);
                strKQ = value4116B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B1-S4)": {
                float value4117A = calO2Sxy(strByteCalValue);
                strKQ = value4117A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B1-S4)": {
                float value4117B = calSHRTFTxy(strByteCalValue);
                strKQ = value4117B + "" + "%";
                break;
            }
            // The "$17" and "$19" suffixes separate the two B2-S2 output-voltage labels in the
            // same way. Both decode with calO2Sxy.
            case "O2 Sensor Output Volt(B2-S2)$17": {
                float value4117A = calO2Sxy(strByteCalValue);
                strKQ = value4117A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S2)$17": {
                float value4117B = calSHRTFTxy(strByteCalValue);
                strKQ = value4117B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B2-S1)$18": {
                float value4118A = calO2Sxy(strByteCalValue);
                strKQ = value4118A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S1)$18": {
                float value4118B = calSHRTFTxy(strByteCalValue);
                strKQ = value4118B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B2-S2)$19": {
                float value4118A = calO2Sxy(strByteCalValue);
                strKQ = value4118A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S2)$19": {
                float value4118B = calSHRTFTxy(strByteCalValue);
                strKQ = value4118B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B3-S1)": {
                float value4118A = calO2Sxy(strByteCalValue);
                strKQ = value4118A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B3-S1)": {
                float value4118B = calSHRTFTxy(strByteCalValue);
                strKQ = value4118B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B3-S2)": {
                float value4119A = calO2Sxy(strByteCalValue);
                strKQ = value4119A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B3-S2)": {
                float value4119B = calSHRTFTxy(strByteCalValue);
                strKQ = value4119B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B2-S3)": {
                float value4119A = calO2Sxy(strByteCalValue);
                strKQ = value4119A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S3)": {
                float value4119B = calSHRTFTxy(strByteCalValue);
                strKQ = value4119B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B4-S1)": {
                float value411AA = calO2Sxy(strByteCalValue);
                strKQ = value411AA + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B4-S1)": {
                float value411AB = calSHRTFTxy(strByteCalValue);
                strKQ = value411AB + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B2-S4)": {
                float value411AA = calO2Sxy(strByteCalValue);
                strKQ = value411AA + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S4)": {
                float value411AB = calSHRTFTxy(strByteCalValue);
                strKQ = value411AB + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B4-S2)": {
                float value411BA = calO2Sxy(strByteCalValue);
                strKQ = value411BA + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B4-S2)": {
                float value411BB = calSHRTFTxy(strByteCalValue);
                strKQ = value411BB + "" + "%";
                break;
            }
            case "OBD vehicle is designed": {
                // The hex text is compared ignoring case, so "0a" and "0A" both give "JOBD". The
                // text must be exactly two characters: "1" does not match "01". Codes with no
                // branch, such as "10", "16" and "19" to "1B", leave "N/A". A null value throws
                // NullPointerException at the first comparison.
                if (strByteCalValue.equalsIgnoreCase("01")) {
                    strKQ = "OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("02")) {
                    strKQ = "OBD";
                } else if (strByteCalValue.equalsIgnoreCase("03")) {
                    strKQ = "OBD and OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("04")) {
                    strKQ = "OBD I";
                } else if (strByteCalValue.equalsIgnoreCase("05")) {
                    strKQ = "No OBD";
                } else if (strByteCalValue.equalsIgnoreCase("06")) {
                    strKQ = "EOBD";
                } else if (strByteCalValue.equalsIgnoreCase("07")) {
                    strKQ = "EOBD and OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("08")) {
                    strKQ = "EOBD and OBD";
                } else if (strByteCalValue.equalsIgnoreCase("09")) {
                    strKQ = "EOBD, OBD and OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("0A")) {
                    strKQ = "JOBD";
                } else if (strByteCalValue.equalsIgnoreCase("0B")) {
                    strKQ = "JOBD and OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("0C")) {
                    strKQ = "JOBD and EOBD";
                } else if (strByteCalValue.equalsIgnoreCase("0D")) {
                    strKQ = "JOBD,EOBD, OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("0E")) {
                    strKQ = "OBD,EOBD,KOBD";
                } else if (strByteCalValue.equalsIgnoreCase("0F")) {
                    strKQ = "OBD,OBDII,EOBD,KOBD";
                } else if (strByteCalValue.equalsIgnoreCase("11")) {
                    strKQ = "EMD";
                } else if (strByteCalValue.equalsIgnoreCase("12")) {
                    strKQ = "EMD+";
                } else if (strByteCalValue.equalsIgnoreCase("13")) {
                    strKQ = "HD OBD-C";
                } else if (strByteCalValue.equalsIgnoreCase("14")) {
                    strKQ = "HD OBD";
                } else if (strByteCalValue.equalsIgnoreCase("15")) {
                    strKQ = "WWH OBD";
                } else if (strByteCalValue.equalsIgnoreCase("17")) {
                    strKQ = "HD EOBD-I";
                } else if (strByteCalValue.equalsIgnoreCase("18")) {
                    strKQ = "HD EOBD-I N";
                } else if (strByteCalValue.equalsIgnoreCase("1C")) {
                    strKQ = "OBD Brazil-1";
                } else if (strByteCalValue.equalsIgnoreCase("1D")) {
                    strKQ = "OBD Brazil-2";
                } else if (strByteCalValue.equalsIgnoreCase("1E")) {
                    strKQ = "Korean OBD";
                } else if (strByteCalValue.equalsIgnoreCase("1F")) {
                    strKQ = "India OBD I";
                } else if (strByteCalValue.equalsIgnoreCase("20")) {
                    strKQ = "India OBD II";
                }
                break;
            }
            case "Location of O2 Sensor ($1D)": {
                String byteAof411D = HexToBinary(strByteCalValue);
                String byteXuLyAof411D = xuLyCong0du8bit(byteAof411D);
                // Same list building as "Location of O2 Sensor", including the "N/A" prefix when
                // index 7 is '0'. Here the eight names run through four banks of two sensors
                // (O2S11 to O2S42) instead of two banks of four.
                if (byteXuLyAof411D.charAt(7) == '1') {
                    strKQ = "O2S11";
                }
                if (byteXuLyAof411D.charAt(6) == '1') {
                    strKQ = strKQ + "," + "O2S12";
                }
                if (byteXuLyAof411D.charAt(5) == '1') {
                    strKQ = strKQ + "," + "O2S21";
                }
                if (byteXuLyAof411D.charAt(4) == '1') {
                    strKQ = strKQ + "," + "O2S22";
                }
                if (byteXuLyAof411D.charAt(3) == '1') {
                    strKQ = strKQ + "," + "O2S31";
                }
                if (byteXuLyAof411D.charAt(2) == '1') {
                    strKQ = strKQ + "," + "O2S32";
                }
                if (byteXuLyAof411D.charAt(1) == '1') {
                    strKQ = strKQ + "," + "O2S41";
                }
                if (byteXuLyAof411D.charAt(0) == '1') {
                    strKQ = strKQ + "," + "O2S42";
                }
                break;
            }
            case "Power Take Off (PTO)": {
                String byteAof411E = HexToBinary(strByteCalValue);
                String byteXuLyAof411E = xuLyCong0du8bit(byteAof411E);
                // Only index 7 decides the result. Any other flags in the byte are ignored, and
                // '0' always gives "OFF".
                if (byteXuLyAof411E.charAt(7) == '1') {
                    strKQ = "ON";
                } else {
                    strKQ = "OFF";
                }
                break;
            }
            case "Time Since Engine Start": {
                int value411F = calRUNTM(strByteCalValue);
                strKQ = value411F + "" + "sec";
                break;
            }
            case "Distance Travelled While MIL ON": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // calRUNTM also serves run times, barometric pressure, absolute fuel rail
                    // pressure and turbo inlet pressures. Any change to it shifts all of those
                    // cases together.
                    int value4121 = calRUNTM(strByteCalValue);
                    strKQ = value4121 + "" + "km";
                } else {
                    int value4121 = calRUNTM(strByteCalValue);
                    // Kilometres are multiplied by 0.6213712 and truncated to whole miles. For
                    // example, 100 km gives 62.13712 and shows "62miles". Any distance under 2 km
                    // shows as 0 or 1.
                    int value4121F = (int) (value4121 * 0.6213712f);
                    strKQ = value4121F + "" + "miles";
                }
                break;
            }
            case "Fuel Pressure relative to manifold vacuum": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4122 = calFRP22(strByteCalValue);
                    strKQ = value4122 + "" + "kPa";
                } else {
                    float value4122 = calFRP22(strByteCalValue);
                    // kPa is multiplied by 0.1450377 and truncated. For example, a 250.0 kPa
                    // reading gives 36.26 and shows "36psi".
                    int value4122F = (int) (value4122 * 0.1450377f);
                    strKQ = value4122F + "" + "psi";
                }
                break;
            }
            case "Fuel Rail Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // Fuel Rail Pressure is calMAP times 10 kPa. calMAP also decodes intake
                    // manifold pressure, warm-up count and distance since codes were cleared. A
                    // change to calMAP reaches all of them.
                    int value4123 = calMAP(strByteCalValue) * 10;
                    strKQ = value4123 + "" + "kPa";
                } else {
                    int value4123 = calMAP(strByteCalValue) * 10;
                    int value4123F = (int) (value4123 * 0.1450377f);
                    strKQ = value4123F + "" + "psi";
                }
                break;
            }
            // The "$24" suffix tells this lambda label apart from "Equivalence
            // Ratio(lambda)(B1-S1)$34". Both call calLAMBDAxy, so only the caller's hex text makes
            // them differ.
            case "Equivalence Ratio(lambda)(B1-S1)$24": {
                float value4124 = calLAMBDAxy(strByteCalValue);
                // An equivalence ratio has no unit, so nothing is appended after the number.
                strKQ = value4124 + "";
                break;
            }
            case "O2 Sensor Volt(B1-S1)": {
                // Labels beginning "O2 Sensor Volt" go to calO2Sxy2, while labels beginning "O2
                // Sensor Output Volt" go to calO2Sxy. The exact wording of the label selects the
                // decoder.
                float value4124CD = calO2Sxy2(strByteCalValue);
                strKQ = value4124CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S2)$25": {
                float value4125 = calLAMBDAxy(strByteCalValue);
                strKQ = value4125 + "";
                break;
            }
            case "O2 Sensor Volt(B1-S2)": {
                float value4125CD = calO2Sxy2(strByteCalValue);
                strKQ = value4125CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S3)$26": {
                float value4126 = calLAMBDAxy(strByteCalValue);
                strKQ = value4126 + "";
                break;
            }
            case "O2 Sensor Volt(B1-S3)": {
                float value4126CD = calO2Sxy2(strByteCalValue);
                strKQ = value4126CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S1)$26": {
                float value4126so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4126so2 + "";
                break;
            }
            case "O2 Sensor Volt(B2-S1)$26": {
                float value4126CDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value4126CDso2 + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S4)$27": {
                float value4127 = calLAMBDAxy(strByteCalValue);
                strKQ = value4127 + "";
                break;
            }
            case "O2 Sensor Volt(B1-S4)": {
                float value4127CD = calO2Sxy2(strByteCalValue);
                strKQ = value4127CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S2)$27": {
                float value4127so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4127so2 + "";
                break;
            }
            case "O2 Sensor Volt(B2-S2)$27": {
                float value4127CDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value4127CDso2 + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S1)$28": {
                float value4128 = calLAMBDAxy(strByteCalValue);
                strKQ = value4128 + "";
                break;
            }
            case "O2 Sensor Volt(B2-S1)$28": {
                float value4128CD = calO2Sxy2(strByteCalValue);
                strKQ = value4128CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B3-S1)$28": {
                float value4128so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4128so2 + "";
                break;
            }
            case "O2 Sensor Volt(B3-S1)": {
                float value4128CDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value4128CDso2 + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S2)$29": {
                float value4129 = calLAMBDAxy(strByteCalValue);
                strKQ = value4129 + "";
                break;
            }
            case "O2 Sensor Volt(B2-S2)$29": {
                float value4129CD = calO2Sxy2(strByteCalValue);
                strKQ = value4129CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B3-S2)$29": {
                float value4129so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4129so2 + "";
                break;
            }
            case "O2 Sensor Volt(B3-S2)": {
                float value4129CDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value4129CDso2 + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S3)$2A": {
                float value412A = calLAMBDAxy(strByteCalValue);
                strKQ = value412A + "";
                break;
            }
            case "O2 Sensor Volt(B2-S3)": {
                float value412ACD = calO2Sxy2(strByteCalValue);
                strKQ = value412ACD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B4-S1)$2A": {
                float value412Aso2 = calLAMBDAxy(strByteCalValue);
                strKQ = value412Aso2 + "";
                break;
            }
            case "O2 Sensor Volt(B4-S1)": {
                float value412ACDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value412ACDso2 + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S4)$2B": {
                float value412B = calLAMBDAxy(strByteCalValue);
                strKQ = value412B + "";
                break;
            }
            case "O2 Sensor Volt(B2-S4)": {
                float value412BCD = calO2Sxy2(strByteCalValue);
                strKQ = value412BCD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B4-S2)$2B": {
                float value412Bso2 = calLAMBDAxy(strByteCalValue);
                strKQ = value412Bso2 + "";
                break;
            }
            case "O2 Sensor Volt(B4-S2)": {
                float value412BCDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value412BCDso2 + "" + "V";
                break;
            }
            case "Commanded EGR": {
                // calTP decodes most percentage readings: throttle, pedal, EGR command and
                // position, purge, fuel level, alcohol share, battery life, intake air flow, turbo
                // geometry and wastegate. Changing it changes every one of those outputs.
                float value412C = calTP(strByteCalValue);
                strKQ = value412C + "" + "%";
                break;
            }
            case "EGR Error": {
                // EGR Error goes through calSHRTFT, the trim decoder, not calTP like the other EGR
                // percentages.
                float value412D = calSHRTFT(strByteCalValue);
                strKQ = value412D + "" + "%";
                break;
            }
            case "Commanded Evaporative Purge": {
                float value412E = calTP(strByteCalValue);
                strKQ = value412E + "" + "%";
                break;
            }
            case "Fuel Level Input": {
                float value412F = calTP(strByteCalValue);
                strKQ = value412F + "" + "%";
                break;
            }
            case "Warm-ups since DTCs cleared": {
                // A plain count with no unit appended. calMAP's int result prints without
                // decimals.
                int value4130 = calMAP(strByteCalValue);
                strKQ = value4130 + "";
                break;
            }
            case "Distance since DTCs cleared": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The metric branch shows calMAP's int in km. The other branch truncates to
                    // whole miles, as in the MIL distance case.
                    int value4131 = calMAP(strByteCalValue);
                    strKQ = value4131 + "" + "km";
                } else {
                    int value4131 = calMAP(strByteCalValue);
                    int value4131F = (int) (value4131 * 0.6213712f);
                    strKQ = value4131F + "" + "miles";
                }
                break;
            }
            case "Evap System Vapour Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4132 = calEVAP_VP(strByteCalValue);
                    strKQ = value4132 + "" + "Pa";
                } else {
                    float value4132 = calEVAP_VP(strByteCalValue);
                    // Pa is multiplied by 0.0040146 and truncated, so small readings collapse to
                    // zero. For example, 200 Pa gives 0.80 and shows "0inH2O", while 1000 Pa gives
                    // 4.0146 and shows "4inH2O".
                    int value4132F = (int) (value4132 * 0.0040146f);
                    strKQ = value4132F + "" + "inH2O";
                }
                break;
            }
            case "Barometric Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // calRUNTM's int result is stored in a float. The metric text therefore
                    // carries ".0", as in "101.0kPa", unlike the int-typed pressure cases.
                    float value4133 = calRUNTM(strByteCalValue);
                    strKQ = value4133 + "" + "kPa";
                } else {
                    // The non-metric branch multiplies kPa by 0.3 and truncates. For example,
                    // 101.0 kPa gives 30.3 and shows "30inHg".
                    float value4133 = calRUNTM(strByteCalValue);
                    int value4133F = (int) (value4133 * 0.3f);
                    strKQ = value4133F + "" + "inHg";
                }
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S1)$34": {
                float value4134 = calLAMBDAxy(strByteCalValue);
                strKQ = value4134 + "";
                break;
            }
            case "O2 Sensor Current(B1-S1)": {
                // The current cases use calO2Sxy3 and report milliamps. Their lambda partners with
                // the same suffix share calLAMBDAxy with the voltage group.
                float value4134_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4134_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S2)$35": {
                float value4135 = calLAMBDAxy(strByteCalValue);
                strKQ = value4135 + "";
                break;
            }
            case "O2 Sensor Current(B1-S2)": {
                float value4135_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4135_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S3)$36": {
                float value4136 = calLAMBDAxy(strByteCalValue);
                strKQ = value4136 + "";
                break;
            }
            case "O2 Sensor Current(B1-S3)": {
                float value4136_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4136_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S1)$36": {
                float value4136so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4136so2 + "";
                break;
            }
            case "O2 Sensor Current(B2-S1)$36": {
                float value4136_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value4136_CDso2 + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S4)$37": {
                float value4137 = calLAMBDAxy(strByteCalValue);
                strKQ = value4137 + "";
                break;
            }
            case "O2 Sensor Current(B1-S4)": {
                float value4137_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4137_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S2)$37": {
                float value4137so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4137so2 + "";
                break;
            }
            case "O2 Sensor Current(B2-S2)$37": {
                float value4137_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value4137_CDso2 + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S1)$38": {
                float value4138 = calLAMBDAxy(strByteCalValue);
                strKQ = value4138 + "";
                break;
            }
            case "O2 Sensor Current(B2-S1)$38": {
                float value4138_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4138_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B3-S1)$38": {
                float value4138so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4138so2 + "";
                break;
            }
            case "O2 Sensor Current(B3-S1)": {
                float value4138_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value4138_CDso2 + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S2)$39": {
                float value4139 = calLAMBDAxy(strByteCalValue);
                strKQ = value4139 + "";
                break;
            }
            case "O2 Sensor Current(B2-S2)$39": {
                float value4139_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4139_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B3-S2)$39": {
                float value4139so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4139so2 + "";
                break;
            }
            case "O2 Sensor Current(B3-S2)": {
                float value4139_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value4139_CDso2 + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S3)$3A": {
                float value413A = calLAMBDAxy(strByteCalValue);
                strKQ = value413A + "";
                break;
            }
            case "O2 Sensor Current(B2-S3)": {
                float value413A_CD = calO2Sxy3(strByteCalValue);
                strKQ = value413A_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B4-S1)$3A": {
                float value413Aso2 = calLAMBDAxy(strByteCalValue);
                strKQ = value413Aso2 + "";
                break;
            }
            case "O2 Sensor Current(B4-S1)": {
                float value413A_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value413A_CDso2 + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S4)$3B": {
                float value413AB = calLAMBDAxy(strByteCalValue);
                strKQ = value413AB + "";
                break;
            }
            case "O2 Sensor Current(B2-S4)": {
                float value413B_CD = calO2Sxy3(strByteCalValue);
                strKQ = value413B_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B4-S2)$3B": {
                float value413ABso2 = calLAMBDAxy(strByteCalValue);
                strKQ = value413ABso2 + "";
                break;
            }
            case "O2 Sensor Current(B4-S2)": {
                float value413B_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value413B_CDso2 + "" + "mA";
                break;
            }
            case "Catalyst Temp B1S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value413C = calCATEMP11(strByteCalValue);
                    strKQ = value413C + "" + "°C";
                } else {
                    float value413C = calCATEMP11(strByteCalValue);
                    // The catalyst temperature is a float. In the Fahrenheit branch the int cast
                    // truncates the scaled value before 32 is added, the same as in the coolant
                    // case.
                    int value413CF = (int) (value413C * 1.8f) + 32;
                    strKQ = value413CF + "" + "°F";
                }
                break;
            }
            case "Catalyst Temp B2S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value413D = calCATEMP11(strByteCalValue);
                    strKQ = value413D + "" + "°C";
                } else {
                    float value413D = calCATEMP11(strByteCalValue);
                    int value413DF = (int) (value413D * 1.8f) + 32;
                    strKQ = value413DF + "" + "°F";
                }
                break;
            }
            case "Catalyst Temp B1S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value413E = calCATEMP11(strByteCalValue);
                    strKQ = value413E + "" + "°C";
                } else {
                    float value413E = calCATEMP11(strByteCalValue);
                    int value413EF = (int) (value413E * 1.8f) + 32;
                    strKQ = value413EF + "" + "°F";
                }
                break;
            }
            case "Catalyst Temp B2S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value413F = calCATEMP11(strByteCalValue);
                    strKQ = value413F + "" + "°C";
                } else {
                    float value413F = calCATEMP11(strByteCalValue);
                    int value413FF = (int) (value413F * 1.8f) + 32;
                    strKQ = value413FF + "" + "°F";
                }
                break;
            }
            case "Control module voltage": {
                // calVPWR is shared with the exhaust pressure cases and the DPF inlet and outlet
                // pressure cases, which label the same decoded value in kPa.
                float value4142 = calVPWR(strByteCalValue);
                strKQ = value4142 + "" + "V";
                break;
            }
            case "Absolute Load Value": {
                float value4143 = calLOAD_ABS(strByteCalValue);
                strKQ = value4143 + "" + "%";
                break;
            }
            case "Fuel/Air Commanded Equivalence Ratio": {
                float value4144 = calEQ_RAT(strByteCalValue);
                strKQ = value4144 + "";
                break;
            }
            case "Relative Throttle Position": {
                float value4145 = calTP(strByteCalValue);
                strKQ = value4145 + "" + "%";
                break;
            }
            case "Ambient air temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The local here is a float, so this prints "25.0°C". "Engine Coolant
                    // Temperature" prints "25°C" from the same calECT call because it keeps an
                    // int.
                    float value4146 = calECT(strByteCalValue);
                    strKQ = value4146 + "" + "°C";
                } else {
                    float value4146 = calECT(strByteCalValue);
                    int value4146F = (int) (value4146 * 1.8f) + 32;
                    strKQ = value4146F + "" + "°F";
                }
                break;
            }
            case "Absolute Throttle Position B": {
                float value4147 = calTP(strByteCalValue);
                strKQ = value4147 + "" + "%";
                break;
            }
            case "Absolute Throttle Position C": {
                float value4148 = calTP(strByteCalValue);
                strKQ = value4148 + "" + "%";
                break;
            }
            case "Absolute Throttle Position D": {
                float value4149 = calTP(strByteCalValue);
                strKQ = value4149 + "" + "%";
                break;
            }
            case "Accelerator Pedal Position E": {
                float value414A = calTP(strByteCalValue);
                strKQ = value414A + "" + "%";
                break;
            }
            case "Accelerator Pedal Position F": {
                float value414B = calTP(strByteCalValue);
                strKQ = value414B + "" + "%";
                break;
            }
            case "Commanded Throttle Actuator": {
                float value414C = calTP(strByteCalValue);
                strKQ = value414C + "" + "%";
                break;
            }
            case "Time run engine while MIL On": {
                // calVSS's int result is widened to float, so minutes show with ".0", as in
                // "15.0min". "Engine Reference Torque" keeps it as int and shows no decimals.
                float value414D = calVSS(strByteCalValue);
                strKQ = value414D + "" + "min";
                break;
            }
            case "Engine Run Time since DTCs cleared": {
                float value414E = calVSS(strByteCalValue);
                strKQ = value414E + "" + "min";
                break;
            }
            case "Type of fuel currently": {
                // Same two-character matching as the OBD type list. "0F" to "17", and anything
                // above "1C", match no branch and return "N/A".
                if (strByteCalValue.equalsIgnoreCase("01")) {
                    strKQ = "Gasoline/petrol";
                } else if (strByteCalValue.equalsIgnoreCase("02")) {
                    strKQ = "Methanol";
                } else if (strByteCalValue.equalsIgnoreCase("03")) {
                    strKQ = "Ethanol";
                } else if (strByteCalValue.equalsIgnoreCase("04")) {
                    strKQ = "Diesel";
                } else if (strByteCalValue.equalsIgnoreCase("05")) {
                    strKQ = "LPG";
                } else if (strByteCalValue.equalsIgnoreCase("06")) {
                    strKQ = "CNG";
                } else if (strByteCalValue.equalsIgnoreCase("07")) {
                    strKQ = "Propane";
                } else if (strByteCalValue.equalsIgnoreCase("08")) {
                    strKQ = "Battery/electric";
                } else if (strByteCalValue.equalsIgnoreCase("09")) {
                    strKQ = "Bi-fuel gasoline";
                } else if (strByteCalValue.equalsIgnoreCase("0A")) {
                    strKQ = "Bi-fuel methanol";
                } else if (strByteCalValue.equalsIgnoreCase("0B")) {
                    strKQ = "Bi-fuel ethanol";
                } else if (strByteCalValue.equalsIgnoreCase("0C")) {
                    strKQ = "Bi-fuel LPG";
                } else if (strByteCalValue.equalsIgnoreCase("0D")) {
                    strKQ = "Bi-fuel CNG";
                } else if (strByteCalValue.equalsIgnoreCase("0E")) {
                    strKQ = "Bi-fuel propane";
                } else if (strByteCalValue.equalsIgnoreCase("18")) {
                    strKQ = "Bi-fuel Natural Gas";
                } else if (strByteCalValue.equalsIgnoreCase("19")) {
                    strKQ = "Bi-fuel diesel";
                } else if (strByteCalValue.equalsIgnoreCase("1A")) {
                    strKQ = "Natural Gas";
                } else if (strByteCalValue.equalsIgnoreCase("1B")) {
                    strKQ = "Diesel and CNG";
                } else if (strByteCalValue.equalsIgnoreCase("1C")) {
                    strKQ = "Diesel and NG";
                }
                break;
            }
            // This label ends in "Percentag". The name passed in must use that same spelling to
            // reach this case. Otherwise it falls through to "N/A".
            case "Alcohol Fuel Percentag": {
                float value4152 = calTP(strByteCalValue);
                strKQ = value4152 + "" + "%";
                break;
            }
            case "Absolute Evap System Vapour": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4153 = calEVAP_VPA(strByteCalValue);
                    strKQ = value4153 + "" + "kPa";
                } else {
                    float value4153 = calEVAP_VPA(strByteCalValue);
                    int value4153F = (int) (value4153 * 4.0146f);
                    strKQ = value4153F + "" + "inH2O";
                }
                break;
            }
            case "Evap System Vapour Pressure $54": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4154 = (short) Integer.parseInt(strByteCalValue, 16);
                    strKQ = value4154 + "" + "Pa";
                } else {
                    float value4154 = (short) Integer.parseInt(strByteCalValue, 16);
                    int value4154F = (int) (value4154 * 0.0040146f);
                    strKQ = value4154F + "" + "inH2O";
                }
                break;
            }
            case "Short Term Secondary O2 Fuel Trim B1": {
                float value4155A = calSHRTFTxy(strByteCalValue);
                strKQ = value4155A + "" + "%";
                break;
            }
            case "Short Term Secondary O2 Fuel Trim B2": {
                float value4155B = calSHRTFTxy(strByteCalValue);
                strKQ = value4155B + "" + "%";
                break;
            }
            case "Long Term Secondary O2 Fuel Trim B1": {
                float value4156A = calSHRTFTxy(strByteCalValue);
                strKQ = value4156A + "" + "%";
                break;
            }
            case "Long Term Secondary O2 Fuel Trim B2": {
                float value4156B = calSHRTFTxy(strByteCalValue);
                strKQ = value4156B + "" + "%";
                break;
            }
            case "Short Term Secondary O2 Fuel Trim B3": {
                float value4157A = calSHRTFTxy(strByteCalValue);
                strKQ = value4157A + "" + "%";
                break;
            }
            case "Short Term Secondary O2 Fuel Trim B4": {
                float value4157B = calSHRTFTxy(strByteCalValue);
                strKQ = value4157B + "" + "%";
                break;
            }
            case "Long Term Secondary O2 Fuel Trim B3": {
                float value4158A = calSHRTFTxy(strByteCalValue);
                strKQ = value4158A + "" + "%";
                break;
            }
            case "Long Term Secondary O2 Fuel Trim B4": {
                float value4158B = calSHRTFTxy(strByteCalValue);
                strKQ = value4158B + "" + "%";
                break;
            }
            case "Fuel Rail Pressure (absolute)": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4159 = calRUNTM(strByteCalValue) * 10;
                    strKQ = value4159 + "" + "kPa";
                } else {
                    int value4159 = calRUNTM(strByteCalValue) * 10;
                    int value4159F = (int) (value4159 * 0.1450377f);
                    strKQ = value4159F + "" + "psi";
                }
                break;
            }
            case "Relative Accelerator Pedal": {
                float value415A = calTP(strByteCalValue);
                strKQ = value415A + "" + "%";
                break;
            }
            case "Hybrid Battery Pack Remaining Life": {
                float value415B = calTP(strByteCalValue);
                strKQ = value415B + "" + "%";
                break;
            }
            case "Engine Oil Temperature": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The oil temperature is held as a float, so the metric branch prints ".0"
                    // after the degrees.
                    float value415C = calIAT(strByteCalValue);
                    strKQ = value415C + "" + "°C";
                } else {
                    float value415C = calIAT(strByteCalValue);
                    int value415CF = (int) (value415C * 1.8f) + 32;
                    strKQ = value415CF + "" + "°F";
                }
                break;
            }
            case "Fuel Injection Timing": {
                float value415D = calFUEL_TIMING(strByteCalValue);
                strKQ = value415D + "" + "°";
                break;
            }
            case "Engine Fuel Rate $5E": {
                // Fuel rate $5E is (256A+B)/20 L/h.
                float value415E = Integer.valueOf(strByteCalValue, 16) / 20f;
                strKQ = value415E + "" + "L/h";
                break;
            }
            case "Emission requirements": {
                // Only these three codes are recognised. Every other code returns "N/A".
                if (strByteCalValue.equalsIgnoreCase("0E")) {
                    strKQ = "EURO IV B1";
                } else if (strByteCalValue.equalsIgnoreCase("0F")) {
                    strKQ = "EURO V B2";
                } else if (strByteCalValue.equalsIgnoreCase("10")) {
                    strKQ = "EURO C";
                }
                break;
            }
            case "Driver's Demand Engine Percent Torque": {
                // calTQ_DD serves every percent-torque case: driver's demand, actual, the five
                // torque points and friction. All of them move together if it changes.
                float value4161 = calTQ_DD(strByteCalValue);
                strKQ = value4161 + "" + "%";
                break;
            }
            case "Actual Engine - Percent Torque": {
                float value4162 = calTQ_DD(strByteCalValue);
                strKQ = value4162 + "" + "%";
                break;
            }
            case "Engine Reference Torque": {
                // Kept as int, so the torque reading shows whole newton-metres without a decimal
                // point.
                int value4163 = calVSS(strByteCalValue);
                strKQ = value4163 + "" + "Nm";
                break;
            }
            case "Engine Percent Torque At Point 1": {
                float value4164A = calTQ_DD(strByteCalValue);
                strKQ = value4164A + "" + "%";
                break;
            }
            case "Engine Percent Torque At Point 2": {
                float value4164B = calTQ_DD(strByteCalValue);
                strKQ = value4164B + "" + "%";
                break;
            }
            case "Engine Percent Torque At Point 3": {
                float value4164C = calTQ_DD(strByteCalValue);
                strKQ = value4164C + "" + "%";
                break;
            }
            case "Engine Percent Torque At Point 4": {
                float value4164D = calTQ_DD(strByteCalValue);
                strKQ = value4164D + "" + "%";
                break;
            }
            case "Engine Percent Torque At Point 5": {
                float value4164E = calTQ_DD(strByteCalValue);
                strKQ = value4164E + "" + "%";
                break;
            }
            case "Power Take Off (PTO) Output Status": {
                String byteBof4165 = HexToBinary(strByteCalValue);
                String byteXuLyBof4165 = xuLyCong0du8bit(byteBof4165);
                // This case and the next three read the same decoded byte. They differ only in
                // which character they test: index 7 for PTO, 6 for the automatic transmission, 5
                // for the manual and 4 for the glow plug lamp. Each has an else branch, so once
                // the string is long enough these never return "N/A".
                if (byteXuLyBof4165.charAt(7) == '1') {
                    strKQ = "ON";
                } else {
                    strKQ = "OFF";
                }
                break;
            }
            case "Auto Trans Neutral Drive": {
                String byteBof4165 = HexToBinary(strByteCalValue);
                String byteXuLyBof4165 = xuLyCong0du8bit(byteBof4165);
                if (byteXuLyBof4165.charAt(6) == '1') {
                    strKQ = "DRIVE";
                } else {
                    strKQ = "NEUT";
                }
                break;
            }
            case "Manual Trans Neutral Gear": {
                String byteBof4165 = HexToBinary(strByteCalValue);
                String byteXuLyBof4165 = xuLyCong0du8bit(byteBof4165);
                // Same labels as the automatic transmission case. '1' at index 5 reads "DRIVE" and
                // anything else reads "NEUT".
                if (byteXuLyBof4165.charAt(5) == '1') {
                    strKQ = "DRIVE";
                } else {
                    strKQ = "NEUT";
                }
                break;
            }
            case "Glow Plug Lamp": {
                String byteBof4165 = HexToBinary(strByteCalValue);
                String byteXuLyBof4165 = xuLyCong0du8bit(byteBof4165);
                if (byteXuLyBof4165.charAt(4) == '1') {
                    strKQ = "ON";
                } else {
                    strKQ = "OFF";
                }
                break;
            }
            case "Transmission gear": {
                String byteBof4165 = HexToBinary(strByteCalValue);
                String byteXuLyBof4165 = xuLyCong0du8bit(byteBof4165);
                // substring(4) keeps characters 4 to 7, the last four of the eight-character
                // string. Each branch compares that text against a four-character pattern of '0'
                // and '1'. The patterns are plain strings, not numbers, so the length and the
                // characters must match exactly.
                String byteBDof4165 = byteXuLyBof4165.substring(4);
                // "0000" shows "Reserved", and "0001" to "1001" show gears 1 to 9. Patterns "1010"
                // to "1111" match no branch and return "N/A".
                if (byteBDof4165.equalsIgnoreCase("0000")) {
                    strKQ = "Reserved";
                } else if (byteBDof4165.equalsIgnoreCase("0001")) {
                    strKQ = "1";
                } else if (byteBDof4165.equalsIgnoreCase("0010")) {
                    strKQ = "2";
                } else if (byteBDof4165.equalsIgnoreCase("0011")) {
                    strKQ = "3";
                } else if (byteBDof4165.equalsIgnoreCase("0100")) {
                    strKQ = "4";
                } else if (byteBDof4165.equalsIgnoreCase("0101")) {
                    strKQ = "5";
                } else if (byteBDof4165.equalsIgnoreCase("0110")) {
                    strKQ = "6";
                } else if (byteBDof4165.equalsIgnoreCase("0111")) {
                    strKQ = "7";
                } else if (byteBDof4165.equalsIgnoreCase("1000")) {
                    strKQ = "8";
                } else if (byteBDof4165.equalsIgnoreCase("1001")) {
                    strKQ = "9";
                }
                break;
            }
            case "Mass Air Flow Sensor A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // Sensors A and B run identical code with calMAFA. The caller's hex text alone
                    // decides which sensor's value is shown.
                    float value4166BC = calMAFA(strByteCalValue);
                    strKQ = value4166BC + "" + "g/s";
                } else {
                    float value4166BC = calMAFA(strByteCalValue);
                    int value4166BCF = (int) (value4166BC * 0.132277f);
                    strKQ = value4166BCF + "" + "lb/min";
                }
                break;
            }
            case "Mass Air Flow Sensor B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4166DE = calMAFA(strByteCalValue);
                    strKQ = value4166DE + "" + "g/s";
                } else {
                    float value4166DE = calMAFA(strByteCalValue);
                    int value4166DEF = (int) (value4166DE * 0.132277f);
                    strKQ = value4166DEF + "" + "lb/min";
                }
                break;
            }
            case "Engine Coolant Temp 1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // These coolant temperature labels use calIAT, while "Engine Coolant
                    // Temperature" uses calECT. Each label keeps its own decoder.
                    int value4167B = calIAT(strByteCalValue);
                    strKQ = value4167B + "" + "°C";
                } else {
                    int value4167B = calIAT(strByteCalValue);
                    int value4167BF = (int) (value4167B * 1.8f) + 32;
                    strKQ = value4167BF + "" + "°F";
                }
                break;
            }
            case "Engine Coolant Temp 2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4167C = calIAT(strByteCalValue);
                    strKQ = value4167C + "" + "°C";
                } else {
                    int value4167C = calIAT(strByteCalValue);
                    int value4167CF = (int) (value4167C * 1.8f) + 32;
                    strKQ = value4167CF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B1S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168B = calIAT(strByteCalValue);
                    strKQ = value4168B + "" + "°C";
                } else {
                    int value4168B = calIAT(strByteCalValue);
                    int value4168BF = (int) (value4168B * 1.8f) + 32;
                    strKQ = value4168BF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B1S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168C = calIAT(strByteCalValue);
                    strKQ = value4168C + "" + "°C";
                } else {
                    int value4168C = calIAT(strByteCalValue);
                    int value4168CF = (int) (value4168C * 1.8f) + 32;
                    strKQ = value4168CF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B1S3": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168D = calIAT(strByteCalValue);
                    strKQ = value4168D + "" + "°C";
                } else {
                    int value4168D = calIAT(strByteCalValue);
                    int value4168DF = (int) (value4168D * 1.8f) + 32;
                    strKQ = value4168DF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B2S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168E = calIAT(strByteCalValue);
                    strKQ = value4168E + "" + "°C";
                } else {
                    int value4168E = calIAT(strByteCalValue);
                    int value4168EF = (int) (value4168E * 1.8f) + 32;
                    strKQ = value4168EF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B2S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168F = calIAT(strByteCalValue);
                    strKQ = value4168F + "" + "°C";
                } else {
                    int value4168F = calIAT(strByteCalValue);
                    int value4168FF = (int) (value4168F * 1.8f) + 32;
                    strKQ = value4168FF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B2S3": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168G = calIAT(strByteCalValue);
                    strKQ = value4168G + "" + "°C";
                } else {
                    int value4168G = calIAT(strByteCalValue);
                    int value4168GF = (int) (value4168G * 1.8f) + 32;
                    strKQ = value4168GF + "" + "°F";
                }
                break;
            }
            case "Com EGR A Duty Cycle/Position": {
                float value4169B = calTP(strByteCalValue);
                strKQ = value4169B + "" + "%";
                break;
            }
            case "Actual EGR A Duty Cycle/Position": {
                float value4169C = calTP(strByteCalValue);
                strKQ = value4169C + "" + "%";
                break;
            }
            case "EGR A Error": {
                float value4169D = calSHRTFT(strByteCalValue);
                strKQ = value4169D + "" + "%";
                break;
            }
            case "Com EGR B Duty Cycle/Position": {
                float value4169E = calTP(strByteCalValue);
                strKQ = value4169E + "" + "%";
                break;
            }
            case "Actual EGR B Duty Cycle/Position": {
                float value4169F = calTP(strByteCalValue);
                strKQ = value4169F + "" + "%";
                break;
            }
            case "EGR B Error": {
                float value4169G = calSHRTFT(strByteCalValue);
                strKQ = value4169G + "" + "%";
                break;
            }
            case "Com Intake Air Flow A": {
                float value416A_B = calTP(strByteCalValue);
                strKQ = value416A_B + "" + "%";
                break;
            }
            case "Relative Intake Air Flow A": {
                float value416A_C = calTP(strByteCalValue);
                strKQ = value416A_C + "" + "%";
                break;
            }
            case "Com Intake Air Flow B": {
                float value416A_D = calTP(strByteCalValue);
                strKQ = value416A_D + "" + "%";
                break;
            }
            case "Relative Intake Air Flow B": {
                float value416A_E = calTP(strByteCalValue);
                strKQ = value416A_E + "" + "%";
                break;
            }
            case "Exhaust Gas Rec Temp B1S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The exhaust gas recirculation temperatures repeat the intake-air temperature
                    // code, including its local names. The braces around each case keep those
                    // names from colliding.
                    int value4168G = calIAT(strByteCalValue);
                    strKQ = value4168G + "" + "°C";
                } else {
                    int value4168G = calIAT(strByteCalValue);
                    int value4168GF = (int) (value4168G * 1.8f) + 32;
                    strKQ = value4168GF + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Rec Temp B1S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168G = calIAT(strByteCalValue);
                    strKQ = value4168G + "" + "°C";
                } else {
                    int value4168G = calIAT(strByteCalValue);
                    int value4168GF = (int) (value4168G * 1.8f) + 32;
                    strKQ = value4168GF + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Rec Temp B2S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168G = calIAT(strByteCalValue);
                    strKQ = value4168G + "" + "°C";
                } else {
                    int value4168G = calIAT(strByteCalValue);
                    int value4168GF = (int) (value4168G * 1.8f) + 32;
                    strKQ = value4168GF + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Rec Temp B2S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168G = calIAT(strByteCalValue);
                    strKQ = value4168G + "" + "°C";
                } else {
                    int value4168G = calIAT(strByteCalValue);
                    int value4168GF = (int) (value4168G * 1.8f) + 32;
                    strKQ = value4168GF + "" + "°F";
                }
                break;
            }
            case "Commanded Throttle Actuator A": {
                float value416C_B = calTP(strByteCalValue);
                strKQ = value416C_B + "" + "%";
                break;
            }
            case "Relative Throttle A Position": {
                float value416C_C = calTP(strByteCalValue);
                strKQ = value416C_C + "" + "%";
                break;
            }
            case "Commanded Throttle Actuator B": {
                float value416C_D = calTP(strByteCalValue);
                strKQ = value416C_D + "" + "%";
                break;
            }
            case "Relative Throttle B Position": {
                float value416C_E = calTP(strByteCalValue);
                strKQ = value416C_E + "" + "%";
                break;
            }
            case "Commanded Fuel Rail Pressure A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // calFRP_CMD returns an int, so the metric text has no decimals. The psi
                    // branch truncates, so for example 30000 kPa gives 4351.13 and shows
                    // "4351psi".
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    strKQ = value416DBC + "" + "kPa";
                } else {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    int value416DBCF = (int) (value416DBC * 0.1450377f);
                    strKQ = value416DBCF + "" + "psi";
                }
                break;
            }
            case "Fuel Rail Pressure A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    strKQ = value416DBC + "" + "kPa";
                } else {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    int value416DBCF = (int) (value416DBC * 0.1450377f);
                    strKQ = value416DBCF + "" + "psi";
                }
                break;
            }
            case "Fuel Rail Temperature A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The fuel rail temperature is held as a float. The metric branch prints ".0",
                    // unlike the int-based calECT cases.
                    float value416DF = calECT(strByteCalValue);
                    strKQ = value416DF + "" + "°C";
                } else {
                    float value416DF = calECT(strByteCalValue);
                    int value416DFF = (int) (value416DF * 1.8f) + 32;
                    strKQ = value416DFF + "" + "°F";
                }
                break;
            }
            case "Commanded Fuel Rail Pressure B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    strKQ = value416DBC + "" + "kPa";
                } else {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    int value416DBCF = (int) (value416DBC * 0.1450377f);
                    strKQ = value416DBCF + "" + "psi";
                }
                break;
            }
            case "Fuel Rail Pressure B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    strKQ = value416DBC + "" + "kPa";
                } else {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    int value416DBCF = (int) (value416DBC * 0.1450377f);
                    strKQ = value416DBCF + "" + "psi";
                }
                break;
            }
            case "Fuel Rail Temperature B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value416DK = calECT(strByteCalValue);
                    strKQ = value416DK + "" + "°C";
                } else {
                    float value416DK = calECT(strByteCalValue);
                    int value416DKF = (int) (value416DK * 1.8f) + 32;
                    strKQ = value416DKF + "" + "°F";
                }
                break;
            }
            case "Commanded Injection Control Pressure A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416E = calFRP_CMD(strByteCalValue);
                    strKQ = value416E + "" + "kPa";
                } else {
                    int value416E = calFRP_CMD(strByteCalValue);
                    int value416EF = (int) (value416E * 0.1450377f);
                    strKQ = value416EF + "" + "psi";
                }
                break;
            }
            case "Injection Control Pressure A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416E = calFRP_CMD(strByteCalValue);
                    strKQ = value416E + "" + "kPa";
                } else {
                    int value416E = calFRP_CMD(strByteCalValue);
                    int value416EF = (int) (value416E * 0.1450377f);
                    strKQ = value416EF + "" + "psi";
                }
                break;
            }
            case "Commanded Injection Control Pressure B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416E = calFRP_CMD(strByteCalValue);
                    strKQ = value416E + "" + "kPa";
                } else {
                    int value416E = calFRP_CMD(strByteCalValue);
                    int value416EF = (int) (value416E * 0.1450377f);
                    strKQ = value416EF + "" + "psi";
                }
                break;
            }
            case "Injection Control Pressure B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416E = calFRP_CMD(strByteCalValue);
                    strKQ = value416E + "" + "kPa";
                } else {
                    int value416E = calFRP_CMD(strByteCalValue);
                    int value416EF = (int) (value416E * 0.1450377f);
                    strKQ = value416EF + "" + "psi";
                }
                break;
            }
            case "Turbo Compressor Inlet Pressure Sensor A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The turbo inlet pressure uses calRUNTM's int widened to float. The metric
                    // text carries ".0", and the inHg branch truncates the value after multiplying
                    // by 0.3.
                    float value416F = calRUNTM(strByteCalValue);
                    strKQ = value416F + "" + "kPa";
                } else {
                    float value416F = calRUNTM(strByteCalValue);
                    int value416FF = (int) (value416F * 0.3f);
                    strKQ = value416FF + "" + "inHg";
                }
                break;
            }
            case "Turbo Compressor Inlet Pressure Sensor B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value416F = calRUNTM(strByteCalValue);
                    strKQ = value416F + "" + "kPa";
                } else {
                    float value416F = calRUNTM(strByteCalValue);
                    int value416FF = (int) (value416F * 0.3f);
                    strKQ = value416FF + "" + "inHg";
                }
                break;
            }
            case "Commanded Boost Pressure A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // Boost pressures use calMAFA, the same decoder as mass air flow sensors A and
                    // B, but label the result kPa or psi.
                    float value4170 = calMAFA(strByteCalValue);
                    strKQ = value4170 + "" + "kPa";
                } else {
                    float value4170 = calMAFA(strByteCalValue);
                    int value4170F = (int) (value4170 * 0.1450377f);
                    strKQ = value4170F + "" + "psi";
                }
                break;
            }
            case "Boost Pressure Sensor A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4170 = calMAFA(strByteCalValue);
                    strKQ = value4170 + "" + "kPa";
                } else {
                    float value4170 = calMAFA(strByteCalValue);
                    int value4170F = (int) (value4170 * 0.1450377f);
                    strKQ = value4170F + "" + "psi";
                }
                break;
            }
            case "Commanded Boost Pressure B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4170 = calMAFA(strByteCalValue);
                    strKQ = value4170 + "" + "kPa";
                } else {
                    float value4170 = calMAFA(strByteCalValue);
                    int value4170F = (int) (value4170 * 0.1450377f);
                    strKQ = value4170F + "" + "psi";
                }
                break;
            }
            case "Boost Pressure Sensor B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4170 = calMAFA(strByteCalValue);
                    strKQ = value4170 + "" + "kPa";
                } else {
                    float value4170 = calMAFA(strByteCalValue);
                    int value4170F = (int) (value4170 * 0.1450377f);
                    strKQ = value4170F + "" + "psi";
                }
                break;
            }
            case "Cmd Variable Geometry Turbo A Position": {
                float value4171_B = calTP(strByteCalValue);
                strKQ = value4171_B + "" + "%";
                break;
            }
            case "Variable Geometry Turbo A Position": {
                float value4171_C = calTP(strByteCalValue);
                strKQ = value4171_C + "" + "%";
                break;
            }
            case "Cmd Variable Geometry Turbo B Position": {
                float value4171_D = calTP(strByteCalValue);
                strKQ = value4171_D + "" + "%";
                break;
            }
            case "Variable Geometry Turbo B Position": {
                float value4171_E = calTP(strByteCalValue);
                strKQ = value4171_E + "" + "%";
                break;
            }
            case "Commanded Wastegate A Position": {
                float value4172_B = calTP(strByteCalValue);
                strKQ = value4172_B + "" + "%";
                break;
            }
            case "Wastegate A Position": {
                float value4172_C = calTP(strByteCalValue);
                strKQ = value4172_C + "" + "%";
                break;
            }
            case "Commanded Wastegate B Position": {
                float value4172_D = calTP(strByteCalValue);
                strKQ = value4172_D + "" + "%";
                break;
            }
            case "Wastegate B Position": {
                float value4172_E = calTP(strByteCalValue);
                strKQ = value4172_E + "" + "%";
                break;
            }
            case "Exhaust Pressure Sensor Bank 1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // Exhaust pressure uses calVPWR, the control module voltage decoder, labelled
                    // kPa. The psi branch truncates after multiplying by 0.1450377.
                    float value4173 = calVPWR(strByteCalValue);
                    strKQ = value4173 + "" + "kPa";
                } else {
                    float value4173 = calVPWR(strByteCalValue);
                    int value4173F = (int) (value4173 * 0.1450377f);
                    strKQ = value4173F + "" + "psi";
                }
                break;
            }
            case "Exhaust Pressure Sensor Bank 2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4173 = calVPWR(strByteCalValue);
                    strKQ = value4173 + "" + "kPa";
                } else {
                    float value4173 = calVPWR(strByteCalValue);
                    int value4173F = (int) (value4173 * 0.1450377f);
                    strKQ = value4173F + "" + "psi";
                }
                break;
            }
            case "Turbocharger A RPM": {
                // The int from calFRP_CMD is widened to float, so the reading shows ".0" before
                // "min^-1". The pressure cases that call the same decoder keep it as int.
                float value4174 = calFRP_CMD(strByteCalValue);
                strKQ = value4174 + "" + "min^-1";
                break;
            }
            case "Turbocharger B RPM": {
                float value4174_DE = calFRP_CMD(strByteCalValue);
                strKQ = value4174_DE + "" + "min^-1";
                break;
            }
            case "Turbocharger A Compressor Outlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41675 = calECT(strByteCalValue);
                    strKQ = value41675 + "" + "°C";
                } else {
                    float value41675 = calECT(strByteCalValue);
                    int value41675F = (int) (value41675 * 1.8f) + 32;
                    strKQ = value41675F + "" + "°F";
                }
                break;
            }
            case "Turbocharger A Compressor Inlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41675 = calECT(strByteCalValue);
                    strKQ = value41675 + "" + "°C";
                } else {
                    float value41675 = calECT(strByteCalValue);
                    int value41675F = (int) (value41675 * 1.8f) + 32;
                    strKQ = value41675F + "" + "°F";
                }
                break;
            }
            case "Turbocharger A Turbine Inlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41675 = Integer.valueOf(strByteCalValue, 16) / 10f - 40;
                    strKQ = value41675 + "" + "°C";
                } else {
                    float value41675 = Integer.valueOf(strByteCalValue, 16) / 10f - 40;
                    int value41675F = (int) (value41675 * 1.8f) + 32;
                    strKQ = value41675F + "" + "°F";
                }
                break;
            }
            case "Turbocharger A Turbine Outlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41675 = Integer.valueOf(strByteCalValue, 16) / 10f - 40;
                    strKQ = value41675 + "" + "°C";
                } else {
                    float value41675 = Integer.valueOf(strByteCalValue, 16) / 10f - 40;
                    int value41675F = (int) (value41675 * 1.8f) + 32;
                    strKQ = value41675F + "" + "°F";
                }
                break;
            }
            case "Turbocharger B Compressor Inlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41676 = calECT(strByteCalValue);
                    strKQ = value41676 + "" + "°C";
                } else {
                    float value41676 = calECT(strByteCalValue);
                    int value41676F = (int) (value41676 * 1.8f) + 32;
                    strKQ = value41676F + "" + "°F";
                }
                break;
            }
            case "Turbocharger B Turbine Inlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41676 = Integer.valueOf(strByteCalValue, 16) / 10f - 40;
                    strKQ = value41676 + "" + "°C";
                } else {
                    float value41676 = Integer.valueOf(strByteCalValue, 16) / 10f - 40;
                    int value41676F = (int) (value41676 * 1.8f) + 32;
                    strKQ = value41676F + "" + "°F";
                }
                break;
            }
            case "Turbocharger B Turbine Outlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41676 = Integer.valueOf(strByteCalValue, 16) / 10f - 40;
                    strKQ = value41676 + "" + "°C";
                } else {
                    float value41676 = Integer.valueOf(strByteCalValue, 16) / 10f - 40;
                    int value41676F = (int) (value41676 * 1.8f) + 32;
                    strKQ = value41676F + "" + "°F";
                }
                break;
            }
            case "Turbocharger B Compressor Outlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41676 = calECT(strByteCalValue);
                    strKQ = value41676 + "" + "°C";
                } else {
                    float value41676 = calECT(strByteCalValue);
                    int value41676F = (int) (value41676 * 1.8f) + 32;
                    strKQ = value41676F + "" + "°F";
                }
                break;
            }
            case "Charge Air Cooler Temp B1S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41677 = calECT(strByteCalValue);
                    strKQ = value41677 + "" + "°C";
                } else {
                    float value41677 = calECT(strByteCalValue);
                    int value41677F = (int) (value41677 * 1.8f) + 32;
                    strKQ = value41677F + "" + "°F";
                }
                break;
            }
            case "Charge Air Cooler Temp B1S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41677 = calECT(strByteCalValue);
                    strKQ = value41677 + "" + "°C";
                } else {
                    float value41677 = calECT(strByteCalValue);
                    int value41677F = (int) (value41677 * 1.8f) + 32;
                    strKQ = value41677F + "" + "°F";
                }
                break;
            }
            case "Charge Air Cooler Temp B2S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41677 = calECT(strByteCalValue);
                    strKQ = value41677 + "" + "°C";
                } else {
                    float value41677 = calECT(strByteCalValue);
                    int value41677F = (int) (value41677 * 1.8f) + 32;
                    strKQ = value41677F + "" + "°F";
                }
                break;
            }
            case "Charge Air Cooler Temp B2S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41677 = calECT(strByteCalValue);
                    strKQ = value41677 + "" + "°C";
                } else {
                    float value41677 = calECT(strByteCalValue);
                    int value41677F = (int) (value41677 * 1.8f) + 32;
                    strKQ = value41677F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B1S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // Exhaust gas temperatures share calCATEMP11 with the catalyst and DPF
                    // temperature cases. The Fahrenheit branch truncates before adding 32.
                    float value41678 = calCATEMP11(strByteCalValue);
                    strKQ = value41678 + "" + "°C";
                } else {
                    float value41678 = calCATEMP11(strByteCalValue);
                    int value41678F = (int) (value41678 * 1.8f) + 32;
                    strKQ = value41678F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B1S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41678 = calCATEMP11(strByteCalValue);
                    strKQ = value41678 + "" + "°C";
                } else {
                    float value41678 = calCATEMP11(strByteCalValue);
                    int value41678F = (int) (value41678 * 1.8f) + 32;
                    strKQ = value41678F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B1S3": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41678 = calCATEMP11(strByteCalValue);
                    strKQ = value41678 + "" + "°C";
                } else {
                    float value41678 = calCATEMP11(strByteCalValue);
                    int value41678F = (int) (value41678 * 1.8f) + 32;
                    strKQ = value41678F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B1S4": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41678 = calCATEMP11(strByteCalValue);
                    strKQ = value41678 + "" + "°C";
                } else {
                    float value41678 = calCATEMP11(strByteCalValue);
                    int value41678F = (int) (value41678 * 1.8f) + 32;
                    strKQ = value41678F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B2S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B2S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B2S3": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B2S4": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 1 Delta Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The delta-pressure cases use calVPWR_Sined, while the inlet and outlet
                    // pressure cases use calVPWR.
                    float value417A = calVPWR_Sined(strByteCalValue);
                    strKQ = value417A + "" + "kPa";
                } else {
                    float value417A = calVPWR_Sined(strByteCalValue);
                    int value417AF = (int) (value417A * 0.1450377f);
                    strKQ = value417AF + "" + "psi";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 1 Inlet Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value417A = calVPWR(strByteCalValue);
                    strKQ = value417A + "" + "kPa";
                } else {
                    float value417A = calVPWR(strByteCalValue);
                    int value417AF = (int) (value417A * 0.1450377f);
                    strKQ = value417AF + "" + "psi";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 1 Outlet Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value417A = calVPWR(strByteCalValue);
                    strKQ = value417A + "" + "kPa";
                } else {
                    float value417A = calVPWR(strByteCalValue);
                    int value417AF = (int) (value417A * 0.1450377f);
                    strKQ = value417AF + "" + "psi";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 2 Delta Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value417B = calVPWR_Sined(strByteCalValue);
                    strKQ = value417B + "" + "kPa";
                } else {
                    float value417B = calVPWR_Sined(strByteCalValue);
                    int value417BF = (int) (value417B * 0.1450377f);
                    strKQ = value417BF + "" + "psi";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 2 Inlet Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value417B = calVPWR(strByteCalValue);
                    strKQ = value417B + "" + "kPa";
                } else {
                    float value417B = calVPWR(strByteCalValue);
                    int value417BF = (int) (value417B * 0.1450377f);
                    strKQ = value417BF + "" + "psi";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 2 Outlet Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value417B = calVPWR(strByteCalValue);
                    strKQ = value417B + "" + "kPa";
                } else {
                    float value417B = calVPWR(strByteCalValue);
                    int value417BF = (int) (value417B * 0.1450377f);
                    strKQ = value417BF + "" + "psi";
                }
                break;
            }
            case "DPF Bank 1 Inlet Temp Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "DPF Bank 1 Outlet Temp Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "DPF Bank 2 Inlet Temp Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "DPF Bank 2 Outlet Temp Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "Total Engine Run Time": {
                // The three lifetime run-time counters share calRUNTM and stay in seconds. No
                // conversion to minutes or hours is applied.
                int value417F_BCDE = calRUNTM(strByteCalValue);
                strKQ = value417F_BCDE + "" + "sec";
                break;
            }
            case "Total Idle Run Time": {
                int value417F_FGHI = calRUNTM(strByteCalValue);
                strKQ = value417F_FGHI + "" + "sec";
                break;
            }
            case "Total Run Time With PTO Active": {
                int value417F_JKLM = calRUNTM(strByteCalValue);
                strKQ = value417F_JKLM + "" + "sec";
                break;
            }
            case "Absolute Throttle Position G": {
                float value418D = calTP(strByteCalValue);
                strKQ = value418D + "" + "%";
                break;
            }
            case "Engine Friction - Percent Torque": {
                float value418E = calTQ_DD(strByteCalValue);
                strKQ = value418E + "" + "%";
                break;
            }
            // The "$9D" suffix separates this from "Engine Fuel Rate $5E". That case uses a
            // different decoder and a different unit, L/h instead of g/s.
            case "Engine Fuel Rate $9D": {
                float value419D = calENG_FUEL_RATE(strByteCalValue);
                strKQ = value419D + "" + "g/s";
                break;
            }
            case "Engine Exhaust Flow Rate": {
                float value419D_CD = Integer.valueOf(strByteCalValue, 16) * 0.2f;
                strKQ = value419D_CD + "" + "kg/h";
                break;
            }
        }
        // Every path ends here. strKQ still holds "N/A" when no case matched or no branch inside
        // the matched case assigned it.
        return strKQ;
    }

    // Picks the hex digits of the data bytes named by strValueType (A = first byte, AB = first two, ...).
    private String getByteValue(String strByteSplitSau, String strValueType) {
        // Returned as-is when strValueType matches none of the cases below.
        String strByteCalValue = "00";

        if (strValueType.equalsIgnoreCase("A")) {
            // Each pair of hex digits is one data byte. A reply shorter than the chosen range
            // throws StringIndexOutOfBoundsException.
            strByteCalValue = strByteSplitSau.substring(0, 2);
        } else if (strValueType.equalsIgnoreCase("B")) {
            strByteCalValue = strByteSplitSau.substring(2, 4);
        } else if (strValueType.equalsIgnoreCase("C")) {
            strByteCalValue = strByteSplitSau.substring(4, 6);
        } else if (strValueType.equalsIgnoreCase("D")) {
            strByteCalValue = strByteSplitSau.substring(6, 8);
        } else if (strValueType.equalsIgnoreCase("E")) {
            strByteCalValue = strByteSplitSau.substring(8, 10);
        } else if (strValueType.equalsIgnoreCase("F")) {
            strByteCalValue = strByteSplitSau.substring(10, 12);
        } else if (strValueType.equalsIgnoreCase("G")) {
            strByteCalValue = strByteSplitSau.substring(12, 14);
        } else if (strValueType.equalsIgnoreCase("H")) {
            strByteCalValue = strByteSplitSau.substring(14, 16);
        } else if (strValueType.equalsIgnoreCase("I")) {
            strByteCalValue = strByteSplitSau.substring(16, 18);
        } else if (strValueType.equalsIgnoreCase("J")) {
            strByteCalValue = strByteSplitSau.substring(18, 20);
        } else if (strValueType.equalsIgnoreCase("K")) {
            strByteCalValue = strByteSplitSau.substring(20, 22);
        } else if (strValueType.equalsIgnoreCase("L")) {
            strByteCalValue = strByteSplitSau.substring(22, 24);
        } else if (strValueType.equalsIgnoreCase("M")) {
            strByteCalValue = strByteSplitSau.substring(24, 26);
        } else if (strValueType.equalsIgnoreCase("AB")) {
            strByteCalValue = strByteSplitSau.substring(0, 4);
        } else if (strValueType.equalsIgnoreCase("BC")) {
            strByteCalValue = strByteSplitSau.substring(2, 6);
        } else if (strValueType.equalsIgnoreCase("CD")) {
            strByteCalValue = strByteSplitSau.substring(4, 8);
        } else if (strValueType.equalsIgnoreCase("DE")) {
            strByteCalValue = strByteSplitSau.substring(6, 10);
        } else if (strValueType.equalsIgnoreCase("EF")) {
            strByteCalValue = strByteSplitSau.substring(8, 12);
        } else if (strValueType.equalsIgnoreCase("FG")) {
            strByteCalValue = strByteSplitSau.substring(10, 14);
        } else if (strValueType.equalsIgnoreCase("GH")) {
            strByteCalValue = strByteSplitSau.substring(12, 16);
        } else if (strValueType.equalsIgnoreCase("HI")) {
            strByteCalValue = strByteSplitSau.substring(14, 18);
        } else if (strValueType.equalsIgnoreCase("IJ")) {
            strByteCalValue = strByteSplitSau.substring(16, 20);
        } else if (strValueType.equalsIgnoreCase("JK")) {
            strByteCalValue = strByteSplitSau.substring(18, 22);
        } else if (strValueType.equalsIgnoreCase("KL")) {
            strByteCalValue = strByteSplitSau.substring(20, 24);
        } else if (strValueType.equalsIgnoreCase("LM")) {
            strByteCalValue = strByteSplitSau.substring(22, 26);
        } else if (strValueType.equalsIgnoreCase("BCDE")) {
            strByteCalValue = strByteSplitSau.substring(2, 10);
        } else if (strValueType.equalsIgnoreCase("FGHI")) {
            strByteCalValue = strByteSplitSau.substring(10, 18);
        } else if (strValueType.equalsIgnoreCase("JKLM")) {
            strByteCalValue = strByteSplitSau.substring(18, 26);
        }
        return strByteCalValue;
    }

    private int calFRP_CMD(String byteBC416D) {
        int X = Integer.valueOf(byteBC416D, 16);
        // Steps of 10. For example, "0064" (100) gives 1000.
        return X * 10;
    }

    private float calMAFA(String byteBC4166) {
        int X = Integer.valueOf(byteBC4166, 16);
        // 1/32 steps. For example, "0020" (32) gives 1.00.
        float Y = X * 0.03125F;
        // Formatting with Locale.US keeps '.' as the decimal separator, so Float.parseFloat can
        // read it back. The round trip rounds the value to the shown number of decimals.
        String Yformat = String.format(Locale.US, "%.2f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calENG_FUEL_RATE(String byteBC4166) {
        int X = Integer.valueOf(byteBC4166, 16);
        float Y = X * 0.02F;
        String Yformat = String.format(Locale.US, "%.2f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calTQ_DD(String byteAof4161) {
        int X = Integer.valueOf(byteAof4161, 16);
        float Y = (float) (X - 125);
        String Yformat = String.format(Locale.US, "%.1f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calFUEL_TIMING(String byteABof415D) {
        int X = Integer.valueOf(byteABof415D, 16);
        // For example, "6900" gives 26880 / 128 - 210 = 0.00.
        float Y = X / 128.0F - 210.0F;
        String Yformat = String.format(Locale.US, "%.2f", Y);
        return Float.parseFloat(Yformat);
    }

    private Float calEVAP_VPA(String byteABof4153) {
        int X = Integer.valueOf(byteABof4153, 16);
        float Y = X * 0.005F;
        String Yformat = String.format(Locale.US, "%.3f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calEQ_RAT(String byteABof4144) {
        int X = Integer.valueOf(byteABof4144, 16);
        float Y = X * 0.0000305F;
        String Yformat = String.format(Locale.US, "%.3f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calLOAD_ABS(String byteABof4143) {
        int X = Integer.valueOf(byteABof4143, 16);
        // Same scale as calLOAD but over two bytes and in float. "00FF" gives 100.00.
        float Y = X * 100.0F / 255.0F;
        String Yformat = String.format(Locale.US, "%.2f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calVPWR(String byteABof4142) {
        int X = Integer.valueOf(byteABof4142, 16);
        float Y = X * 0.001F;
        String Yformat = String.format(Locale.US, "%.2f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calVPWR_Sined(String byteABof4142) {
        int X = Integer.valueOf(byteABof4142, 16);
        float Y;
        // Treats the 16-bit value as two's complement. "8000" gives 32768, then (32768 - 0) *
        // -0.001 = -32.768, printed as -32.77.
        if (X <= 32767 & X >= 0) {
            Y = X * 0.001F;
        } else
            Y = (32768 - (X - 32768)) * -0.001F;
        String Yformat = String.format(Locale.US, "%.2f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calEVAP_VP(String byteAof4132) {
        int X = Integer.valueOf(byteAof4132, 16);
        float Y;
        if (X <= 32767 & X >= 0) {
            Y = X * 0.25F;
        } else
            Y = (32768 - (X - 32768)) * -0.25F;
        String Yformat = String.format(Locale.US, "%.1f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calCATEMP11(String byteAof413C) {
        int X = Integer.valueOf(byteAof413C, 16);
        float Y = X * 0.1F - 40.0F;
        // Rounds to a whole number. "0190" gives 400 * 0.1 - 40 = 0.
        String Yformat = String.format(Locale.US, "%.0f", Y);
        return Float.parseFloat(Yformat);
    }

    private int calRUNTM(String byteABof411F) {
        int X = Integer.valueOf(byteABof411F, 16);
        return X;
    }

    private float calFRP22(String byteABof4122) {
        int X = Integer.valueOf(byteABof4122, 16);
        float Y = X * 0.079F;
        String Yformat = String.format(Locale.US, "%.1f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calSHRTFTxy(String byteBof4114) {
        int X = Integer.valueOf(byteBof4114, 16);
        // 128 maps to 0 %. For example, "80" gives 0.0, "00" gives -100.0, and "FF" gives 99.2.
        float Y = X * 100.0F / 128.0F - 100.0F;
        String Yformat = String.format(Locale.US, "%.1f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calO2Sxy(String byteAof4114) {
        int X = Integer.valueOf(byteAof4114, 16);
        float Y = X * 0.005F;
        String Yformat = String.format(Locale.US, "%.3f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calO2Sxy2(String byteAof4114) {
        int X = Integer.valueOf(byteAof4114, 16);
        float Y = X * 0.000122F;
        String Yformat = String.format(Locale.US, "%.3f", Y);
        return Float.parseFloat(Yformat);
    }

    /**
     * Offset of 128. For example, "8000" gives 32768 * 0.00390625 - 128 = 0.000.
     */
    private float calO2Sxy3(String byteAof4114) {
        int X = Integer.valueOf(byteAof4114, 16);
        float Y = X * 0.00390625F - 128.0F;
        String Yformat = String.format(Locale.US, "%.3f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calLAMBDAxy(String byteAof4114) {
        int X = Integer.valueOf(byteAof4114, 16);
        float Y = X * 0.0000305F;
        String Yformat = String.format(Locale.US, "%.3f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calTP(String byteABof4111) {
        int X = Integer.valueOf(byteABof4111, 16);
        float Y = X * 100.0F / 255.0F;
        String Yformat = String.format(Locale.US, "%.1f", Y);
        return Float.parseFloat(Yformat);
    }

    private float calMAF(String byteABof4110) {
        int X = Integer.valueOf(byteABof4110, 16);
        float Y = X * 0.01F;
        String Yformat = String.format(Locale.US, "%.2f", Y);
        return Float.parseFloat(Yformat);
    }

    private int calIAT(String byteAof410F) {
        int X = Integer.valueOf(byteAof410F, 16);
        // Offset of 40. For example, "28" (40) gives 0 and "00" gives -40.
        return X - 40;
    }

    private float calSPARKADV(String byteAof410E) {
        int X = Integer.valueOf(byteAof410E, 16);
        // Half-step values with an offset of 64. For example, "80" gives 0.0 and "00" gives -64.0.
        float Y = X * 0.5F - 64.0F;
        String Yformat = String.format(Locale.US, "%.1f", Y);
        return Float.parseFloat(Yformat);
    }

    private int calVSS(String byteAof410D) {
        int X = Integer.valueOf(byteAof410D, 16);
        return X;
    }

    private int calRPM(String byteABof410C) {
        // Expects both bytes AB as one 16-bit number. "1AF8" gives 6904, and 6904 / 4 = 1726.
        // Integer division drops the remainder.
        int A = Integer.valueOf(byteABof410C, 16);
        return A / 4;
    }

    private int calMAP(String byteAof410B) {
        int X = Integer.valueOf(byteAof410B, 16);
        return X;
    }

    private int calFRP(String byteAof410A){
        int X = Integer.valueOf(byteAof410A,16);
        // Steps of 3. For example, "FF" gives 765.
        return X * 3;
    }

    private float calSHRTFT(String byteAof4106) {
        int X = Integer.valueOf(byteAof4106, 16);
        float Y = X * 100.0F / 128.0F - 100.0F;
        String Yformat = String.format(Locale.US, "%.1f", Y);
        return Float.parseFloat(Yformat);
    }

    private int calECT(String byteAof4105) {
        int X = Integer.valueOf(byteAof4105, 16);
        return X - 40;
    }

    private int calLOAD(String byteAof4104) {
        int X = Integer.valueOf(byteAof4104, 16);
        // Integer arithmetic, so the result is truncated. "FF" gives 100, and "80" gives 12800 /
        // 255 = 50.
        return X * 100 / 255;
    }

    class sendCmdUpdateValueTask extends AsyncTask<String, String, Objects> {

        @Override
        protected Objects doInBackground(String... params) {
            // Polls the selected names in rounds until thoat is cleared or the task is cancelled;
            // each round sends one request per name.
            while (thoat && !isCancelled()) {
                for (int i = 0; i < selectedReceivers.size(); i++) {
                    arrPIDSSelect.add(findPIDSByName("" + String.valueOf(selectedReceivers.get(i))));
                    // The PID entry is expected in the form "PID-bytetype", so [0] is the PID sent
                    // after mode 01 and [1] names the bytes passed to getByteValue.
                    String[] byteSplit = arrPIDSSelect.get(i).toString().split("-");
                    String strPID = byteSplit[0];
                    String strLayByte = byteSplit[1];
                    String strNamePID = "" + String.valueOf(selectedReceivers.get(i));
                    doLD(strNamePID, strPID, strLayByte);
                }
            }
            return null;
        }

        private void doLD(String strNamePID, String strPID, String strByte) {
            try {
                ConnectActivity.sendCommand("01" + strPID);
                // Short pause so the adapter has time to answer before the read.
                SystemClock.sleep(50L);
                String Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                if (Resp.contains("41" + strPID)) {
                    // Keeps only the text after the first "41"+PID echo. For PID 0C, "410C1AF8"
                    // leaves "1AF8".
                    String byteSplitSau = Resp.split("41" + strPID)[1];
                    String strByteCalValue = getByteValue(byteSplitSau, strByte);
                    String strUnit = getUnit();
                    String strKQ = findFormulaByNamePID(strNamePID, strByteCalValue, strUnit);
                    publishProgress(strNamePID, strKQ);
                }
            } catch (Exception e) {
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            String namePID = values[0];
            String valuePIDUnit = values[1];
            // Runs on the UI thread. Keeps one row per PID name, matched case-insensitively. An
            // existing row is replaced in place, and an unseen name is appended.
            if (dsSelectedReceivers.size() < 1) {
                dsSelectedReceivers.add(new ItemLiveDataCustom(namePID, valuePIDUnit));
                adapter.notifyDataSetChanged();
            } else {
                int vitriupdate = 0;
                int checkupdate = 0;
                for (int i = 0; i < dsSelectedReceivers.size(); i++) {
                    if (namePID.equalsIgnoreCase(dsSelectedReceivers.get(i).getItemNameLD())) {
                        // If several rows match, the last one found is the one updated.
                        vitriupdate = i;
                        checkupdate = -1;
                    }
                }

                if (checkupdate != -1) {
                    ItemLiveDataCustom liveDataModel = new ItemLiveDataCustom(namePID, valuePIDUnit);
                    dsSelectedReceivers.add(liveDataModel);
                    adapter.notifyDataSetChanged();
                } else {
                    dsSelectedReceivers.set(vitriupdate, new ItemLiveDataCustom(namePID, valuePIDUnit));
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    class LDCheckSupportTask extends AsyncTask<Void, String, Objects> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog must be created before this task is executed. It stays up for the whole
            // doCheckPidAndValue run and is dismissed only in onPostExecute.
            dialog.show();
        }

        @Override
        protected void onPostExecute(Objects result) {
            super.onPostExecute(result);
            dialog.dismiss();
        }

        @Override
        protected Objects doInBackground(Void... params) {
            doCheckPidAndValue();
            return null;
        }

        /**
         * Runs the whole adapter exchange on the calling thread, with SystemClock.sleep pauses and
         * blocking reads, so it must run from the task's background work and not the UI thread.
         * The order is: optional reset and protocol pick, display settings, the PID 00 bitmap,
         * then follow-up queries for each PID whose bit is set. The bitmaps chain through PIDs 20,
         * 40, 60 and 80. Every supported PID is recorded through addNameLookupByPIDs as one or
         * more text labels.
         */
        private void doCheckPidAndValue() {
            try {
                // ISO 15765-4 CAN with 11-bit IDs at 500 kbit/s is ELM327 protocol 6. The order is
                // reset, then select the protocol, then set the receive filter.
                if (strProtocol.equalsIgnoreCase("CAN 500k 11bit")) {
                    // Up to three resets. The loop stops once the reply contains the echoed "ATZ"
                    // text, which relies on echo being on, the adapter's state after a reset.
                    // After three misses the code goes on to the protocol command with no error,
                    // so a silent adapter is only noticed later when "4100" never arrives.
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    SystemClock.sleep(100);
                    // Success is judged by the echoed command text, not by an "OK" in the reply,
                    // so a bare "OK" without the echo would use up all three tries. After three
                    // misses the code goes on regardless.
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP6");
                        String strATSP6 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP6.contains("ATSP6")) {
                            break;
                        }
                    }
                    // ATCRA with 7E8 makes the adapter accept only frames from CAN ID 7E8, the
                    // 11-bit OBD reply ID of the first ECU. Replies from other modules then cannot
                    // mix into the bitmap parsing below. Only this branch sets a receive filter;
                    // the 29-bit branch leaves reception open.
                    ConnectActivity.sendCommand("ATCRA7E8"); //CAN receive address 7E8
                    // The reply to ATCRA is read and dropped, so the next read in the sequence
                    // belongs to the next command.
                    ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                }else if (strProtocol.equalsIgnoreCase("CAN 500k 29bit")) {
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    // Same 100 ms pause as the 11-bit branch; the non-CAN branches wait 500 ms
                    // here.
                    SystemClock.sleep(100);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP7");
                        String strATSP7 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP7.contains("ATSP7")) {
                            break;
                        }
                    }

                }
                else if (strProtocol.equalsIgnoreCase("ISO9141")) {
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    // Every non-CAN branch waits 500 ms after the reset loop, five times the CAN
                    // wait.
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP3");
                        String strATSP3 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP3.contains("ATSP3")) {
                            break; //out of "for"
                        }
                    }
                }
                else if (strProtocol.equalsIgnoreCase("KW2000 5-Baud")){
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP4");
                        String strATSP4 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP4.contains("ATSP4")) {
                            break; //out of "for"
                        }
                    }
                }
                else if (strProtocol.equalsIgnoreCase("KW2000 Fast")) {
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP5");
                        String strATSP5 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP5.contains("ATSP5")) {
                            break; //out of "for"
                        }
                    }
                }
                else if (strProtocol.equalsIgnoreCase("PWM-J1850")){
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP1");
                        String strATSP1 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP1.contains("ATSP1")) {
                            break; //out of "for"
                        }
                    }
                }
                else if (strProtocol.equalsIgnoreCase("VPW-J1850")){
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP2");
                        String strATSP2 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP2.contains("ATSP2")) {
                            break; //out of "for"
                        }
                    }
                }

                // These three settings are sent for every protocol choice, including "Auto". With
                // headers off, header and checksum bytes stay out of the reply. The text after
                // each "41xx" marker is then only that PID's data, and the length checks below
                // count data characters.
                ConnectActivity.sendCommand("ATH0"); //ATH0 Headers OFF
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                ConnectActivity.sendCommand("ATL1"); //ATL1 Linefeed ON
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // Echo stays on, so each reply begins with the command that was sent. The "41xx"
                // searches are not fooled by the echo, because the echoed request starts with "01"
                // rather than "41".
                ConnectActivity.sendCommand("ATE1"); //ATE1 Echo ON
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                // Starts empty, so three failed tries leave no "4100" in it and the whole decoding
                // block is skipped.
                String Resp = "";
                for (int i=0; i<3 ; i++) {
                    // Mode 01 PID 00 asks which PIDs 01 to 20 are supported. A positive reply
                    // carries 41 00 followed by four bitmap bytes. Up to three tries are made,
                    // each with a 50 ms pause before the read. The last reply is kept whether or
                    // not it matched.
                    ConnectActivity.sendCommand("0100");
                    SystemClock.sleep(50);
                    Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    // The retry loop ends at the first reply containing "4100". A reply that only
                    // contains it partway through still counts.
                    if (Resp.contains("4100")) {
                        break;
                    }
                }

                // Without a positive 0100 reply nothing is added and the method returns quietly;
                // no error is logged on this path.
                if (Resp.contains("4100")) {
                    // The text after the first "4100" is taken as the four bitmap bytes A to D,
                    // eight hex digits in a row. For example, "4100A8018001" gives "A8018001". If
                    // "4100" appears again later in the reply, index 1 stops there. If nothing
                    // follows the marker, split drops the empty tail and returns one element, so
                    // index 1 throws and the outer catch ends the whole scan.
                    String[] byteSplit = Resp.split("4100");
                    String byteSplitSau4100 = byteSplit[1];

                    // The offsets 0-2, 2-4, 4-6 and 6-8 only line up with bytes A to D if the data
                    // after the marker is plain hex with no spaces or line breaks. Fewer than
                    // eight characters throws StringIndexOutOfBoundsException, which stops the
                    // scan partway through. Byte A covers PIDs 01 to 08.
                    String byteA4100 = byteSplitSau4100.substring(0,2);
                    String binByteA = HexToBinary(byteA4100);
                    // The charAt(0) to charAt(7) reads below need this result to hold at least
                    // eight characters. Index 0 is read as the top bit of the byte, which the
                    // OBD-II PID 00 bitmap gives to the lowest PID of the range. For example, byte
                    // A "A8" is 10101000: indices 0, 2 and 4 are '1', so PIDs 01, 03 and 05 are
                    // marked supported.
                    String binXuLyByteA4100 = xuLyCong0du8bit(binByteA);

                    // Indices 0 and 1 (PIDs 01 and 02) are never turned into labels; the first
                    // label comes from index 2, PID 03.
                    char bitA5of4100 = binXuLyByteA4100.charAt(2);
                    if (bitA5of4100 == '1') { //PID 03
                        // Unlike 04 and 05, which are added from the bitmap bit alone, PID 03 is
                        // queried so the length of its data can decide how many labels to add.
                        // There is no pause between send and read here, unlike the PID 07 and 08
                        // queries.
                        ConnectActivity.sendCommand("0103");
                        String Resp0103 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0103.contains("4103")) {
                            String[] byteSplit4103 = Resp0103.split("4103");
                            String byteSplitSau4103 = byteSplit4103[1];
                            addNameLookupByPIDs("03-A");
                            // ">= 3" means a second data byte has started after the two hex digits
                            // of byte A. For example, "0100" has length 4 and gives "03-A" and
                            // "03-B", while "01" gives only "03-A". "03-A" is added whenever the
                            // marker is found, even with no data after it.
                            if (byteSplitSau4103.length() >= 3) {
                                addNameLookupByPIDs("03-B");
                            }
                        }
                    }
                    char bitA4of4100 = binXuLyByteA4100.charAt(3); // PID 04
                    if (bitA4of4100 == '1') {
                        addNameLookupByPIDs("04");
                    }
                    char bitA3of4100 = binXuLyByteA4100.charAt(4); // PID 05
                    if (bitA3of4100 == '1') {
                        addNameLookupByPIDs("05");
                    }
                    char bitA2of4100 = binXuLyByteA4100.charAt(5);
                    if (bitA2of4100 == '1') { //PID 06
                        // Same one-or-two-byte rule as PID 03: "06-A" on any reply with the
                        // marker, "06-B" only when at least three characters follow it.
                        ConnectActivity.sendCommand("0106");
                        String Resp0106 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0106.contains("4106")) {
                            String[] byteSplit4106 = Resp0106.split("4106");
                            String byteSplitSau4106 = byteSplit4106[1];
                            addNameLookupByPIDs("06-A");
                            if (byteSplitSau4106.length() >= 3) {
                                addNameLookupByPIDs("06-B");
                            }
                        }
                    }
                    char bitA1of4100 = binXuLyByteA4100.charAt(6);
                    if (bitA1of4100 == '1') { //PID 07
                        ConnectActivity.sendCommand("0107");
                        // PID 07 waits 100 ms before the read and PID 08 waits 50 ms. Both then
                        // use the same one-or-two-byte label rule as PID 03.
                        SystemClock.sleep(100);
                        String Resp0107 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0107.contains("4107")) {
                            String[] byteSplit4107 = Resp0107.split("4107");
                            String byteSplitSau4107 = byteSplit4107[1];
                            addNameLookupByPIDs("07-A");
                            if (byteSplitSau4107.length() >= 3) {
                                addNameLookupByPIDs("07-B");
                            }
                        }
                    }
                    char bitA0of4100 = binXuLyByteA4100.charAt(7);
                    if (bitA0of4100 == '1') { // PID 08
                        // Same A/B label rule as PID 03; a reply without "4108" adds nothing for
                        // this PID.
                        ConnectActivity.sendCommand("0108");
                        SystemClock.sleep(50);
                        String Resp0108 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0108.contains("4108")) {
                            String[] byteSplit4108 = Resp0108.split("4108");
                            String byteSplitSau4108 = byteSplit4108[1];
                            addNameLookupByPIDs("08-A");
                            if (byteSplitSau4108.length() >= 3) {
                                addNameLookupByPIDs("08-B");
                            }
                        }
                    }

                    // Byte B covers PIDs 09 to 10. Its index 7 is PID 10 in hex, recorded with the
                    // label "10".
                    String byteB4100 = byteSplitSau4100.substring(2, 4);
                    String binByteB = HexToBinary(byteB4100);
                    String binXuLybyteB4100 = xuLyCong0du8bit(binByteB);

                    char bitB7of4100 = binXuLybyteB4100.charAt(0); //PID 09-A 09-B
                    if (bitB7of4100 == '1') {
                        // PID 09 is queried instead of read from the bitmap alone, so its second
                        // label depends on the reply having at least three characters after
                        // "4109".
                        ConnectActivity.sendCommand("0109");
                        SystemClock.sleep(100);
                        String Resp0109 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0109.contains("4109")) {
                            String[] byteSplit4109 = Resp0109.split("4109");
                            String byteSplitSau4109 = byteSplit4109[1];
                            addNameLookupByPIDs("09-A");
                            if (byteSplitSau4109.length() >= 3) {
                                addNameLookupByPIDs("09-B");
                            }
                        }
                    }
                    char bitB6of4100 = binXuLybyteB4100.charAt(1); // PID 0A
                    if (bitB6of4100 == '1') {
                        // PIDs 0A to 10 are recorded from the bitmap bit alone, with no query
                        // sent.
                        addNameLookupByPIDs("0A");
                    }
                    char bitB5of4100 = binXuLybyteB4100.charAt(2); // PID 0B
                    if (bitB5of4100 == '1') {
                        addNameLookupByPIDs("0B");
                    }
                    char bitB4of4100 = binXuLybyteB4100.charAt(3); //PID 0C
                    if (bitB4of4100 == '1') {
                        addNameLookupByPIDs("0C");
                    }
                    char bitB3of4100 = binXuLybyteB4100.charAt(4); //PID 0D
                    if (bitB3of4100 == '1') {
                        addNameLookupByPIDs("0D");
                    }
                    char bitB2of4100 = binXuLybyteB4100.charAt(5); //PID 0E
                    if (bitB2of4100 == '1') {
                        addNameLookupByPIDs("0E");
                    }
                    char bitB1of4100 = binXuLybyteB4100.charAt(6); // PID 0F
                    if (bitB1of4100 == '1') {
                        addNameLookupByPIDs("0F");
                    }
                    char bitB0of4100 = binXuLybyteB4100.charAt(7);
                    if (bitB0of4100 == '1') {
                        addNameLookupByPIDs("10");
                    }

                    // Byte C covers PIDs 11 to 18 and byte D covers 19 to 20. Byte D is decoded
                    // before either is used because the sensor blocks under PID 13 and PID 1D read
                    // bits from both bytes.
                    String byteC4100 = byteSplitSau4100.substring(4, 6);
                    String binByteC = HexToBinary(byteC4100);
                    String binXuLybyteC4100 = xuLyCong0du8bit(binByteC);
                    String bytD4100 = byteSplitSau4100.substring(6, 8);
                    String binByteD = HexToBinary(bytD4100);
                    String binXuLybyteD4100 = xuLyCong0du8bit(binByteD);

                    char bitC7of4100 = binXuLybyteC4100.charAt(0); // PID 11
                    if (bitC7of4100 == '1') {
                        addNameLookupByPIDs("11");
                    }
                    char bitC6of4100 = binXuLybyteC4100.charAt(1); // PID 12
                    if (bitC6of4100 == '1') {
                        addNameLookupByPIDs("12");
                    }
                    char bitC5of4100 = binXuLybyteC4100.charAt(2);
                    // PID 13 and PID 1D are the two OBD-II layouts for reporting which oxygen
                    // sensors are present. The sensor PIDs 14 to 1B are only queried inside a
                    // layout branch. If neither 13 nor 1D is supported, bits 14 to 1B are never
                    // looked at, even when set. If both are supported, every sensor PID is queried
                    // twice and gets a "-13-" label and a "-1D-" label.
                    if (bitC5of4100 == '1') { //PID 13
                        addNameLookupByPIDs("13");

                        char bitC4of4100 = binXuLybyteC4100.charAt(3); //PID 14
                        if (bitC4of4100 == '1') {
                            // A sensor reply gives "14-13-A" whenever "4114" is found and
                            // "14-13-B" when at least three characters follow it. A 100 ms pause
                            // precedes each sensor read.
                            ConnectActivity.sendCommand("0114");
                            SystemClock.sleep(100);
                            String Resp0114 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0114.contains("4114")) {
                                String[] byteSplit4114 = Resp0114.split("4114");
                                String byteSplitSau4114 = byteSplit4114[1];
                                addNameLookupByPIDs("14-13-A");
                                if (byteSplitSau4114.length() >= 3) {
                                    addNameLookupByPIDs("14-13-B");
                                }
                            }
                        }
                        char bitC3of4100 = binXuLybyteC4100.charAt(4); // PID 15
                        if (bitC3of4100 == '1') {
                            // Same A/B rule for PID 15 under the PID 13 layout.
                            ConnectActivity.sendCommand("0115");
                            SystemClock.sleep(100);
                            String Resp0115 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0115.contains("4115")) {
                                String[] byteSplit4115 = Resp0115.split("4115");
                                String byteSplitSau4115 = byteSplit4115[1];
                                addNameLookupByPIDs("15-13-A");
                                if (byteSplitSau4115.length() >= 3) {
                                    addNameLookupByPIDs("15-13-B");
                                }
                            }
                        }
                        char bitC2of4100 = binXuLybyteC4100.charAt(5); // PID 16
                        if (bitC2of4100 == '1') {
                            // Same A/B rule for PID 16 under the PID 13 layout.
                            ConnectActivity.sendCommand("0116");
                            SystemClock.sleep(100);
                            String Resp0116 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0116.contains("4116")) {
                                String[] byteSplit4116 = Resp0116.split("4116");
                                String byteSplitSau4116 = byteSplit4116[1];
                                addNameLookupByPIDs("16-13-A");
                                if (byteSplitSau4116.length() >= 3) {
                                    addNameLookupByPIDs("16-13-B");
                                }
                            }
                        }
                        char bitC1of4100 = binXuLybyteC4100.charAt(6); // PID 17
                        if (bitC1of4100 == '1') {
                            // Same A/B rule for PID 17 under the PID 13 layout.
                            ConnectActivity.sendCommand("0117");
                            SystemClock.sleep(100);
                            String Resp0117 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0117.contains("4117")) {
                                String[] byteSplit4117 = Resp0117.split("4117");
                                String byteSplitSau4117 = byteSplit4117[1];
                                addNameLookupByPIDs("17-13-A");
                                if (byteSplitSau4117.length() >= 3) {
                                    addNameLookupByPIDs("17-13-B");
                                }
                            }
                        }
                        char bitC0of4100 = binXuLybyteC4100.charAt(7); // PID 18
                        if (bitC0of4100 == '1') {
                            // Same A/B rule for PID 18, the last sensor PID held in byte C.
                            ConnectActivity.sendCommand("0118");
                            SystemClock.sleep(100);
                            String Resp0118 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0118.contains("4118")) {
                                String[] byteSplit4118 = Resp0118.split("4118");
                                String byteSplitSau4118 = byteSplit4118[1];
                                addNameLookupByPIDs("18-13-A");
                                if (byteSplitSau4118.length() >= 3) {
                                    addNameLookupByPIDs("18-13-B");
                                }
                            }
                        }
                        // The first three bits of byte D, PIDs 19 to 1B, continue the sensor range
                        // that started in byte C, so they sit inside the same layout branch.
                        char bitD7of4100 = binXuLybyteD4100.charAt(0); // PID 19
                        if (bitD7of4100 == '1') {
                            ConnectActivity.sendCommand("0119");
                            SystemClock.sleep(100);
                            String Resp0119 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0119.contains("4119")) {
                                String[] byteSplit4119 = Resp0119.split("4119");
                                String byteSplitSau4119 = byteSplit4119[1];
                                addNameLookupByPIDs("19-13-A");
                                if (byteSplitSau4119.length() >= 3) {
                                    addNameLookupByPIDs("19-13-B");
                                }
                            }
                        }
                        char bitD6of4100 = binXuLybyteD4100.charAt(1); // PID 1A
                        if (bitD6of4100 == '1') {
                            ConnectActivity.sendCommand("011A");
                            SystemClock.sleep(100);
                            String Resp011A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp011A.contains("411A")) {
                                String[] byteSplit411A = Resp011A.split("411A");
                                String byteSplitSau411A = byteSplit411A[1];
                                addNameLookupByPIDs("1A-13-A");
                                if (byteSplitSau411A.length() >= 3) {
                                    addNameLookupByPIDs("1A-13-B");
                                }
                            }
                        }
                        char bitD5of4100 = binXuLybyteD4100.charAt(2); // PID 1B
                        if (bitD5of4100 == '1') {
                            ConnectActivity.sendCommand("011B");
                            SystemClock.sleep(100);
                            String Resp011B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp011B.contains("411B")) {
                                String[] byteSplit411B = Resp011B.split("411B");
                                String byteSplitSau411B = byteSplit411B[1];
                                addNameLookupByPIDs("1B-13-A");
                                if (byteSplitSau411B.length() >= 3) {
                                    addNameLookupByPIDs("1B-13-B");
                                }
                            }
                        }
                    }

                    // PID 1C is outside the sensor range and is recorded from its bit regardless
                    // of PID 13 or 1D.
                    char bitD4of4100 = binXuLybyteD4100.charAt(3); // PID 1C
                    if (bitD4of4100 == '1') {
                        addNameLookupByPIDs("1C");
                    }
                    char bitD3of4100 = binXuLybyteD4100.charAt(4); // PID 1D
                    if (bitD3of4100 == '1') {
                        // This repeats the PID 13 block for the PID 1D layout, with "-1D-" in
                        // every label. The bit variables are redeclared here because the ones
                        // above are local to the PID 13 branch. Each query still costs a send, a
                        // 100 ms pause and a read, even when the same PID was already asked under
                        // PID 13.
                        addNameLookupByPIDs("1D");

                        char bitC4of4100 = binXuLybyteC4100.charAt(3); // PID 14
                        if (bitC4of4100 == '1') {
                            // Same query and A/B rule as under PID 13, but with "-1D-" labels.
                            ConnectActivity.sendCommand("0114");
                            SystemClock.sleep(100);
                            String Resp0114 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0114.contains("4114")) {
                                String[] byteSplit4114 = Resp0114.split("4114");
                                String byteSplitSau4114 = byteSplit4114[1];
                                addNameLookupByPIDs("14-1D-A");
                                if (byteSplitSau4114.length() >= 3) {
                                    addNameLookupByPIDs("14-1D-B");
                                }
                            }
                        }
                        char bitC3of4100 = binXuLybyteC4100.charAt(4); // PID 15
                        if (bitC3of4100 == '1') {
                            ConnectActivity.sendCommand("0115");
                            SystemClock.sleep(100);
                            String Resp0115 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0115.contains("4115")) {
                                String[] byteSplit4115 = Resp0115.split("4115");
                                String byteSplitSau4115 = byteSplit4115[1];
                                addNameLookupByPIDs("15-1D-A");
                                if (byteSplitSau4115.length() >= 3) {
                                    addNameLookupByPIDs("15-1D-B");
                                }
                            }
                        }
                        char bitC2of4100 = binXuLybyteC4100.charAt(5); // PID 16
                        if (bitC2of4100 == '1') {
                            ConnectActivity.sendCommand("0116");
                            SystemClock.sleep(100);
                            String Resp0116 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0116.contains("4116")) {
                                String[] byteSplit4116 = Resp0116.split("4116");
                                String byteSplitSau4116 = byteSplit4116[1];
                                addNameLookupByPIDs("16-1D-A");
                                if (byteSplitSau4116.length() >= 3) {
                                    addNameLookupByPIDs("16-1D-B");
                                }
                            }
                        }
                        char bitC1of4100 = binXuLybyteC4100.charAt(6); // PID 17
                        if (bitC1of4100 == '1') {
                            ConnectActivity.sendCommand("0117");
                            SystemClock.sleep(100);
                            String Resp0117 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0117.contains("4117")) {
                                String[] byteSplit4117 = Resp0117.split("4117");
                                String byteSplitSau4117 = byteSplit4117[1];
                                addNameLookupByPIDs("17-1D-A");
                                if (byteSplitSau4117.length() >= 3) {
                                    addNameLookupByPIDs("17-1D-B");
                                }
                            }
                        }
                        char bitC0of4100 = binXuLybyteC4100.charAt(7); // PID 18
                        if (bitC0of4100 == '1') {
                            ConnectActivity.sendCommand("0118");
                            SystemClock.sleep(100);
                            String Resp0118 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0118.contains("4118")) {
                                String[] byteSplit4118 = Resp0118.split("4118");
                                String byteSplitSau4118 = byteSplit4118[1];
                                addNameLookupByPIDs("18-1D-A");
                                if (byteSplitSau4118.length() >= 3) {
                                    addNameLookupByPIDs("18-1D-B");
                                }
                            }
                        }
                        char bitD7of4100 = binXuLybyteD4100.charAt(0); // PID 19
                        if (bitD7of4100 == '1') {
                            ConnectActivity.sendCommand("0119");
                            SystemClock.sleep(100);
                            String Resp0119 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0119.contains("4119")) {
                                String[] byteSplit4119 = Resp0119.split("4119");
                                String byteSplitSau4119 = byteSplit4119[1];
                                addNameLookupByPIDs("19-1D-A");
                                if (byteSplitSau4119.length() >= 3) {
                                    addNameLookupByPIDs("19-1D-B");
                                }
                            }
                        }
                        char bitD6of4100 = binXuLybyteD4100.charAt(1); // PID 1A
                        if (bitD6of4100 == '1') {
                            ConnectActivity.sendCommand("011A");
                            SystemClock.sleep(100);
                            String Resp011A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp011A.contains("411A")) {
                                String[] byteSplit411A = Resp011A.split("411A");
                                String byteSplitSau411A = byteSplit411A[1];
                                addNameLookupByPIDs("1A-1D-A");
                                if (byteSplitSau411A.length() >= 3) {
                                    addNameLookupByPIDs("1A-1D-B");
                                }
                            }
                        }
                        char bitD5of4100 = binXuLybyteD4100.charAt(2); // PID 1B
                        if (bitD5of4100 == '1') {
                            ConnectActivity.sendCommand("011B");
                            SystemClock.sleep(100);
                            String Resp011B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp011B.contains("411B")) {
                                String[] byteSplit411B = Resp011B.split("411B");
                                String byteSplitSau411B = byteSplit411B[1];
                                addNameLookupByPIDs("1B-1D-A");
                                if (byteSplitSau411B.length() >= 3) {
                                    addNameLookupByPIDs("1B-1D-B");
                                }
                            }
                        }
                    }

                    // Index 4 of byte D, PID 1D, was handled above, so single-bit reads resume at
                    // index 5.
                    char bitD2of4100 = binXuLybyteD4100.charAt(5); // PID 1E
                    if (bitD2of4100 == '1') {
                        addNameLookupByPIDs("1E");
                    }
                    char bitD1of4100 = binXuLybyteD4100.charAt(6); //PID 1F
                    if (bitD1of4100 == '1') {
                        addNameLookupByPIDs("1F");
                    }
                    // Index 7 of byte D is PID 20, which says whether the next bitmap, PIDs 21 to
                    // 40, can be requested. Everything from PID 21 onward is nested inside a
                    // positive 4120 reply. If that reply is missing, nothing higher is scanned; if
                    // it is too short, the exception ends the scan.
                    char bitD0of4100 = binXuLybyteD4100.charAt(7);
                    if (bitD0of4100 == '1') { // PID 20
                        // A 100 ms pause before reading the second bitmap; the wide-range sensor
                        // queries inside it use 50 ms.
                        ConnectActivity.sendCommand("0120");
                        SystemClock.sleep(100);
                        String Resp0120 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0120.contains("4120")) {
                            String[] byteSplit4120 = Resp0120.split("4120");
                            String byteSplitSau4120 = byteSplit4120[1];

                            // Same eight-digit decoding as for 4100, now for PIDs 21 to 28. The
                            // offsets need eight hex digits after "4120" or the scan stops with an
                            // exception.
                            String byteA4120 = byteSplitSau4120.substring(0, 2);
                            String binByteA4120 = HexToBinary(byteA4120);
                            String binXuLyByteA4120 = xuLyCong0du8bit(binByteA4120);

                            char bitA7of4120 = binXuLyByteA4120.charAt(0); //PID 21
                            if (bitA7of4120 == '1') {
                                addNameLookupByPIDs("21");
                            }
                            char bitA6of4120 = binXuLyByteA4120.charAt(1); //PID 22
                            if (bitA6of4120 == '1') {
                                addNameLookupByPIDs("22");
                            }
                            char bitA5of4120 = binXuLyByteA4120.charAt(2); //PID 23
                            if (bitA5of4120 == '1') {
                                addNameLookupByPIDs("23");
                            }
                            char bitA4of4120 = binXuLyByteA4120.charAt(3); //PID 24
                            if (bitA4of4120 == '1') {
                                // PIDs 24 to 2B and 34 to 3B are the wide-range oxygen sensor
                                // PIDs. Their reply is two bytes AB and, when present, two more
                                // bytes CD. Labels are grouped by sensor layout, "-13-" or "-1D-",
                                // and both groups are added when both layouts are supported.
                                ConnectActivity.sendCommand("0124");
                                SystemClock.sleep(50);
                                String Resp0124 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0124.contains("4124")) {
                                    String[] byteSplit4124 = Resp0124.split("4124");
                                    String byteSplitSau4124 = byteSplit4124[1];
                                    // bitC5of4100 and bitD3of4100 are the PID 13 and PID 1D
                                    // support bits decoded from the 4100 bitmap further up. They
                                    // are still in scope here because they were declared in the
                                    // enclosing block. If neither is '1', this PID is queried and
                                    // answered but no label is added.
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("24-13-AB");
                                        // ">= 5" means at least one hex digit follows the first
                                        // two data bytes, which take four characters, so byte C
                                        // has started. For example, "80008000" has length 8 and
                                        // gives both AB and CD, while "8000" gives only AB.
                                        if (byteSplitSau4124.length() >= 5) {
                                            addNameLookupByPIDs("24-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("24-1D-AB");
                                        if (byteSplitSau4124.length() >= 5) {
                                            addNameLookupByPIDs("24-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitA3of4120 = binXuLyByteA4120.charAt(4); //PID 25
                            if (bitA3of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24.
                                ConnectActivity.sendCommand("0125");
                                SystemClock.sleep(50);
                                String Resp0125 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0125.contains("4125")) {
                                    String[] byteSplit4125 = Resp0125.split("4125");
                                    String byteSplitSau4125 = byteSplit4125[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("25-13-AB");
                                        if (byteSplitSau4125.length() >= 5) {
                                            addNameLookupByPIDs("25-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("25-1D-AB");
                                        if (byteSplitSau4125.length() >= 5) {
                                            addNameLookupByPIDs("25-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitA2of4120 = binXuLyByteA4120.charAt(5); //PID 26
                            if (bitA2of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24.
                                ConnectActivity.sendCommand("0126");
                                SystemClock.sleep(50);
                                String Resp0126 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0126.contains("4126")) {
                                    String[] byteSplit4126 = Resp0126.split("4126");
                                    String byteSplitSau4126 = byteSplit4126[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("26-13-AB");
                                        if (byteSplitSau4126.length() >= 5) {
                                            addNameLookupByPIDs("26-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("26-1D-AB");
                                        if (byteSplitSau4126.length() >= 5) {
                                            addNameLookupByPIDs("26-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitA1of4120 = binXuLyByteA4120.charAt(6); //PID 27
                            if (bitA1of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24.
                                ConnectActivity.sendCommand("0127");
                                SystemClock.sleep(50);
                                String Resp0127 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0127.contains("4127")) {
                                    String[] byteSplit4127 = Resp0127.split("4127");
                                    String byteSplitSau4127 = byteSplit4127[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("27-13-AB");
                                        if (byteSplitSau4127.length() >= 5) {
                                            addNameLookupByPIDs("27-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("27-1D-AB");
                                        if (byteSplitSau4127.length() >= 5) {
                                            addNameLookupByPIDs("27-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitA0of4120 = binXuLyByteA4120.charAt(7); //PID 28
                            if (bitA0of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24; this is the last bit of
                                // byte A of the 4120 bitmap.
                                ConnectActivity.sendCommand("0128");
                                SystemClock.sleep(50);
                                String Resp0128 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0128.contains("4128")) {
                                    String[] byteSplit4128 = Resp0128.split("4128");
                                    String byteSplitSau4128 = byteSplit4128[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("28-13-AB");
                                        if (byteSplitSau4128.length() >= 5) {
                                            addNameLookupByPIDs("28-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("28-1D-AB");
                                        if (byteSplitSau4128.length() >= 5) {
                                            addNameLookupByPIDs("28-1D-CD");
                                        }
                                    }
                                }
                            }

                            // Byte B of the second bitmap covers PIDs 29 to 30. It again needs
                            // characters 2 to 4 after "4120".
                            String byteB4120 = byteSplitSau4120.substring(2, 4);
                            String binByteB4120 = HexToBinary(byteB4120);
                            String binXuLyByteB4120 = xuLyCong0du8bit(binByteB4120);

                            char bitB7of4120 = binXuLyByteB4120.charAt(0); //PID 29
                            if (bitB7of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24.
                                ConnectActivity.sendCommand("0129");
                                SystemClock.sleep(50);
                                String Resp0129 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0129.contains("4129")) {
                                    String[] byteSplit4129 = Resp0129.split("4129");
                                    String byteSplitSau4129 = byteSplit4129[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("29-13-AB");
                                        if (byteSplitSau4129.length() >= 5) {
                                            addNameLookupByPIDs("29-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("29-1D-AB");
                                        if (byteSplitSau4129.length() >= 5) {
                                            addNameLookupByPIDs("29-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitB6of4120 = binXuLyByteB4120.charAt(1); //PID 2A
                            if (bitB6of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24.
                                ConnectActivity.sendCommand("012A");
                                SystemClock.sleep(50);
                                String Resp012A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012A.contains("412A")) {
                                    String[] byteSplit412A = Resp012A.split("412A");
                                    String byteSplitSau412A = byteSplit412A[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("2A-13-AB");
                                        if (byteSplitSau412A.length() >= 5) {
                                            addNameLookupByPIDs("2A-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("2A-1D-AB");
                                        if (byteSplitSau412A.length() >= 5) {
                                            addNameLookupByPIDs("2A-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitB5of4120 = binXuLyByteB4120.charAt(2); //PID 2B
                            if (bitB5of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24, the last wide-range sensor
                                // PID in this byte.
                                ConnectActivity.sendCommand("012B");
                                SystemClock.sleep(50);
                                String Resp012B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012B.contains("412B")) {
                                    String[] byteSplit412B = Resp012B.split("412B");
                                    String byteSplitSau412B = byteSplit412B[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("2B-13-AB");
                                        if (byteSplitSau412B.length() >= 5) {
                                            addNameLookupByPIDs("2B-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("2B-1D-AB");
                                        if (byteSplitSau412B.length() >= 5) {
                                            addNameLookupByPIDs("2B-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitB4of4120 = binXuLyByteB4120.charAt(3); //PID 2C
                            if (bitB4of4120 == '1') {
                                // From this bit on, byte B is recorded from the bitmap alone, with
                                // no query.
                                addNameLookupByPIDs("2C");
                            }
                            char bitB3of4120 = binXuLyByteB4120.charAt(4); //PID 2D
                            if (bitB3of4120 == '1') {
                                addNameLookupByPIDs("2D");
                            }
                            char bitB2of4120 = binXuLyByteB4120.charAt(5); //PID 2E
                            if (bitB2of4120 == '1') {
                                addNameLookupByPIDs("2E");
                            }
                            char bitB1of4120 = binXuLyByteB4120.charAt(6); //PID 2F
                            if (bitB1of4120 == '1') {
                                addNameLookupByPIDs("2F");
                            }
                            char bitB0of4120 = binXuLyByteB4120.charAt(7); //PID 30
                            if (bitB0of4120 == '1') {
                                addNameLookupByPIDs("30");
                            }

                            // Byte C covers PIDs 31 to 38. The first three bits are recorded
                            // directly and the rest are wide-range sensor queries.
                            String byteC4120 = byteSplitSau4120.substring(4, 6);
                            String binByteC4120 = HexToBinary(byteC4120);
                            String binXuLyByteC4120 = xuLyCong0du8bit(binByteC4120);

                            char bitC7of4120 = binXuLyByteC4120.charAt(0); //PID 31
                            if (bitC7of4120 == '1') {
                                addNameLookupByPIDs("31");
                            }
                            char bitC6of4120 = binXuLyByteC4120.charAt(1); //PID 32
                            if (bitC6of4120 == '1') {
                                addNameLookupByPIDs("32");
                            }
                            char bitC5of4120 = binXuLyByteC4120.charAt(2); //PID 33
                            if (bitC5of4120 == '1') {
                                addNameLookupByPIDs("33");
                            }
                            char bitC4of4120 = binXuLyByteC4120.charAt(3); // PID 34
                            if (bitC4of4120 == '1') {
                                // PIDs 34 to 38 follow the same AB/CD rule as 24 to 2B. The labels
                                // are again split by the PID 13 and PID 1D support bits from the
                                // first bitmap.
                                ConnectActivity.sendCommand("0134");
                                SystemClock.sleep(50);
                                String Resp0134 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0134.contains("4134")) {
                                    String[] byteSplit4134 = Resp0134.split("4134");
                                    String byteSplitSau4134 = byteSplit4134[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("34-13-AB");
                                        if (byteSplitSau4134.length() >= 5) {
                                            addNameLookupByPIDs("34-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("34-1D-AB");
                                        if (byteSplitSau4134.length() >= 5) {
                                            addNameLookupByPIDs("34-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitC3of4120 = binXuLyByteC4120.charAt(4); //PID 35
                            if (bitC3of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("0135");
                                SystemClock.sleep(50);
                                String Resp0135 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0135.contains("4135")) {
                                    String[] byteSplit4135 = Resp0135.split("4135");
                                    String byteSplitSau4135 = byteSplit4135[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("35-13-AB");
                                        if (byteSplitSau4135.length() >= 5) {
                                            addNameLookupByPIDs("35-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("35-1D-AB");
                                        if (byteSplitSau4135.length() >= 5) {
                                            addNameLookupByPIDs("35-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitC2of4120 = binXuLyByteC4120.charAt(5); // PID 36
                            if (bitC2of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("0136");
                                SystemClock.sleep(50);
                                String Resp0136 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0136.contains("4136")) {
                                    String[] byteSplit4136 = Resp0136.split("4136");
                                    String byteSplitSau4136 = byteSplit4136[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("36-13-AB");
                                        if (byteSplitSau4136.length() >= 5) {
                                            addNameLookupByPIDs("36-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("36-1D-AB");
                                        if (byteSplitSau4136.length() >= 5) {
                                            addNameLookupByPIDs("36-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitC1of4120 = binXuLyByteC4120.charAt(6); //PID 37
                            if (bitC1of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("0137");
                                SystemClock.sleep(50);
                                String Resp0137 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0137.contains("4137")) {
                                    String[] byteSplit4137 = Resp0137.split("4137");
                                    String byteSplitSau4137 = byteSplit4137[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("37-13-AB");
                                        if (byteSplitSau4137.length() >= 5) {
                                            addNameLookupByPIDs("37-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("37-1D-AB");
                                        if (byteSplitSau4137.length() >= 5) {
                                            addNameLookupByPIDs("37-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitC0of4120 = binXuLyByteC4120.charAt(7); //PID 38
                            if (bitC0of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("0138");
                                SystemClock.sleep(50);
                                String Resp0138 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0138.contains("4138")) {
                                    String[] byteSplit4138 = Resp0138.split("4138");
                                    String byteSplitSau4138 = byteSplit4138[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("38-13-AB");
                                        if (byteSplitSau4138.length() >= 5) {
                                            addNameLookupByPIDs("38-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("38-1D-AB");
                                        if (byteSplitSau4138.length() >= 5) {
                                            addNameLookupByPIDs("38-1D-CD");
                                        }
                                    }
                                }
                            }

                            // Byte D covers PIDs 39 to 40. Its last bit decides whether the third
                            // bitmap is requested.
                            String byteD4120 = byteSplitSau4120.substring(6, 8);
                            String binByteD4120 = HexToBinary(byteD4120);
                            String binXuLyByteD4120 = xuLyCong0du8bit(binByteD4120);

                            char bitD7of4120 = binXuLyByteD4120.charAt(0); //PID 39
                            if (bitD7of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34; these are the last
                                // wide-range sensor PIDs queried.
                                ConnectActivity.sendCommand("0139");
                                SystemClock.sleep(50);
                                String Resp0139 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0139.contains("4139")) {
                                    String[] byteSplit4139 = Resp0139.split("4139");
                                    String byteSplitSau4139 = byteSplit4139[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("39-13-AB");
                                        if (byteSplitSau4139.length() >= 5) {
                                            addNameLookupByPIDs("39-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("39-1D-AB");
                                        if (byteSplitSau4139.length() >= 5) {
                                            addNameLookupByPIDs("39-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitD6of4120 = binXuLyByteD4120.charAt(1); //PID 3A
                            if (bitD6of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("013A");
                                SystemClock.sleep(50);
                                String Resp013A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013A.contains("413A")) {
                                    String[] byteSplit413A = Resp013A.split("413A");
                                    String byteSplitSau413A = byteSplit413A[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("3A-13-AB");
                                        if (byteSplitSau413A.length() >= 5) {
                                            addNameLookupByPIDs("3A-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("3A-1D-AB");
                                        if (byteSplitSau413A.length() >= 5) {
                                            addNameLookupByPIDs("3A-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitD5of4120 = binXuLyByteD4120.charAt(2); //PID 3B
                            if (bitD5of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("013B");
                                SystemClock.sleep(50);
                                String Resp013B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013B.contains("413B")) {
                                    String[] byteSplit413B = Resp013B.split("413B");
                                    String byteSplitSau413B = byteSplit413B[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("3B-13-AB");
                                        if (byteSplitSau413B.length() >= 5) {
                                            addNameLookupByPIDs("3B-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("3B-1D-AB");
                                        if (byteSplitSau413B.length() >= 5) {
                                            addNameLookupByPIDs("3B-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitD4of4120 = binXuLyByteD4120.charAt(3); //PID 3C
                            if (bitD4of4120 == '1') {
                                // PIDs 3C to 3F are recorded from the bitmap alone.
                                addNameLookupByPIDs("3C");
                            }
                            char bitD3of4120 = binXuLyByteD4120.charAt(4); //PID 3D
                            if (bitD3of4120 == '1') {
                                addNameLookupByPIDs("3D");
                            }
                            char bitD2of4120 = binXuLyByteD4120.charAt(5); //PID 3E
                            if (bitD2of4120 == '1') {
                                addNameLookupByPIDs("3E");
                            }
                            char bitD1of4120 = binXuLyByteD4120.charAt(6); //PID 3F
                            if (bitD1of4120 == '1') {
                                addNameLookupByPIDs("3F");
                            }

                            char bitD0of4120 = binXuLyByteD4120.charAt(7); //PID 40
                            if (bitD0of4120 == '1') {
                                // Requests the PIDs 41 to 60 bitmap. Everything above PID 40 is
                                // nested in its positive reply, so a missing "4140" ends the scan
                                // for all higher PIDs.
                                ConnectActivity.sendCommand("0140");
                                SystemClock.sleep(100);
                                String Resp0140 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0140.contains("4140")) {
                                    String[] byteSplit4140 = Resp0140.split("4140");
                                    String byteSplitSau4140 = byteSplit4140[1];

                                    // Byte A covers PIDs 41 to 48. Index 0, PID 41, gets no label;
                                    // the reads start at index 1.
                                    String byteA4140 = byteSplitSau4140.substring(0, 2);
                                    String binByteA4140 = HexToBinary(byteA4140);
                                    String binXuLyByteA4140 = xuLyCong0du8bit(binByteA4140);

                                    char bitA6of4140 = binXuLyByteA4140.charAt(1); // PID 42
                                    if (bitA6of4140 == '1') {
                                        addNameLookupByPIDs("42");
                                    }
                                    char bitA5of4140 = binXuLyByteA4140.charAt(2); // PID 43
                                    if (bitA5of4140 == '1') {
                                        addNameLookupByPIDs("43");
                                    }
                                    char bitA4of4140 = binXuLyByteA4140.charAt(3); // PID 44
                                    if (bitA4of4140 == '1') {
                                        addNameLookupByPIDs("44");
                                    }
                                    char bitA3of4140 = binXuLyByteA4140.charAt(4); // PID 45
                                    if (bitA3of4140 == '1') {
                                        addNameLookupByPIDs("45");
                                    }
                                    char bitA2of4140 = binXuLyByteA4140.charAt(5); // PID 46
                                    if (bitA2of4140 == '1') {
                                        addNameLookupByPIDs("46");
                                    }
                                    char bitA1of4140 = binXuLyByteA4140.charAt(6); // PID 47
                                    if (bitA1of4140 == '1') {
                                        addNameLookupByPIDs("47");
                                    }
                                    char bitA0of4140 = binXuLyByteA4140.charAt(7); //PID 48
                                    if (bitA0of4140 == '1') {
                                        addNameLookupByPIDs("48");
                                    }

                                    // Byte B covers PIDs 49 to 50. Only indices 0 to 5 (49 to 4E)
                                    // are read; 4F and 50 get no label.
                                    String byteB4140 = byteSplitSau4140.substring(2, 4);
                                    String binByteB4140 = HexToBinary(byteB4140);
                                    String binXuLyByteB4140 = xuLyCong0du8bit(binByteB4140);

                                    char bitB7of4140 = binXuLyByteB4140.charAt(0); //PID 49
                                    if (bitB7of4140 == '1') {
                                        addNameLookupByPIDs("49");
                                    }
                                    char bitB6of4140 = binXuLyByteB4140.charAt(1); //PID 4A
                                    if (bitB6of4140 == '1') {
                                        addNameLookupByPIDs("4A");
                                    }
                                    char bitB5of4140 = binXuLyByteB4140.charAt(2); //PID 4B
                                    if (bitB5of4140 == '1') {
                                        addNameLookupByPIDs("4B");
                                    }
                                    char bitB4of4140 = binXuLyByteB4140.charAt(3); //PID 4C
                                    if (bitB4of4140 == '1') {
                                        addNameLookupByPIDs("4C");
                                    }
                                    char bitB3of4140 = binXuLyByteB4140.charAt(4); //PID 4D
                                    if (bitB3of4140 == '1') {
                                        addNameLookupByPIDs("4D");
                                    }
                                    char bitB2of4140 = binXuLyByteB4140.charAt(5); //PID 4E
                                    if (bitB2of4140 == '1') {
                                        addNameLookupByPIDs("4E");
                                    }

                                    // Byte C covers PIDs 51 to 58. The first four are recorded
                                    // directly and 55 to 58 are queried for their byte count.
                                    String byteC4140 = byteSplitSau4140.substring(4, 6);
                                    String binByteC4140 = HexToBinary(byteC4140);
                                    String binXuLyByteC4140 = xuLyCong0du8bit(binByteC4140);

                                    char bitC7of4140 = binXuLyByteC4140.charAt(0); //PID 51
                                    if (bitC7of4140 == '1') {
                                        addNameLookupByPIDs("51");
                                    }
                                    char bitC6of4140 = binXuLyByteC4140.charAt(1); //PID 52
                                    if (bitC6of4140 == '1') {
                                        addNameLookupByPIDs("52");
                                    }
                                    char bitC5of4140 = binXuLyByteC4140.charAt(2); //PID 53
                                    if (bitC5of4140 == '1') {
                                        addNameLookupByPIDs("53");
                                    }
                                    char bitC4of4140 = binXuLyByteC4140.charAt(3); //PID 54
                                    if (bitC4of4140 == '1') {
                                        addNameLookupByPIDs("54");
                                    }
                                    char bitC3of4140 = binXuLyByteC4140.charAt(4); //PID 55
                                    if (bitC3of4140 == '1') {
                                        // PIDs 55 to 58 carry one or two bytes. The "-A" label is
                                        // added on any reply with the marker and "-B" when at
                                        // least three characters follow it.
                                        ConnectActivity.sendCommand("0155");
                                        SystemClock.sleep(50);
                                        String Resp0155 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0155.contains("4155")) {
                                            String[] byteSplit4155 = Resp0155.split("4155");
                                            String byteSplitSau4155 = byteSplit4155[1];
                                            addNameLookupByPIDs("55-A");
                                            if (byteSplitSau4155.length() >= 3) {
                                                addNameLookupByPIDs("55-B");
                                            }
                                        }
                                    }
                                    char bitC2of4140 = binXuLyByteC4140.charAt(5); //PID 56
                                    if (bitC2of4140 == '1') {
                                        // Same one-or-two-byte rule as PID 55.
                                        ConnectActivity.sendCommand("0156");
                                        SystemClock.sleep(50);
                                        String Resp0156 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0156.contains("4156")) {
                                            String[] byteSplit4156 = Resp0156.split("4156");
                                            String byteSplitSau4156 = byteSplit4156[1];
                                            addNameLookupByPIDs("56-A");
                                            if (byteSplitSau4156.length() >= 3) {
                                                addNameLookupByPIDs("56-B");
                                            }
                                        }
                                    }
                                    char bitC1of4140 = binXuLyByteC4140.charAt(6); //PID 57
                                    if (bitC1of4140 == '1') {
                                        // Same one-or-two-byte rule as PID 55.
                                        ConnectActivity.sendCommand("0157");
                                        SystemClock.sleep(50);
                                        String Resp0157 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0157.contains("4157")) {
                                            String[] byteSplit4157 = Resp0157.split("4157");
                                            String byteSplitSau4157 = byteSplit4157[1];
                                            addNameLookupByPIDs("57-A");
                                            if (byteSplitSau4157.length() >= 3) {
                                                addNameLookupByPIDs("57-B");
                                            }
                                        }
                                    }
                                    char bitC0of4140 = binXuLyByteC4140.charAt(7); //PID 58
                                    if (bitC0of4140 == '1') {
                                        // Same one-or-two-byte rule as PID 55.
                                        ConnectActivity.sendCommand("0158");
                                        SystemClock.sleep(50);
                                        String Resp0158 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0158.contains("4158")) {
                                            String[] byteSplit4158 = Resp0158.split("4158");
                                            String byteSplitSau4158 = byteSplit4158[1];
                                            addNameLookupByPIDs("58-A");
                                            if (byteSplitSau4158.length() >= 3) {
                                                addNameLookupByPIDs("58-B");
                                            }
                                        }
                                    }

                                    // Byte D covers PIDs 59 to 60. Its last bit decides whether
                                    // the fourth bitmap is requested.
                                    String byteD4140 = byteSplitSau4140.substring(6, 8);
                                    String binByteD4140 = HexToBinary(byteD4140);
                                    String binXuLyByteD4140 = xuLyCong0du8bit(binByteD4140);

                                    char bitD7of4140 = binXuLyByteD4140.charAt(0); //PID 59
                                    if (bitD7of4140 == '1') {
                                        // PIDs 59 to 5F are recorded from the bitmap alone.
                                        addNameLookupByPIDs("59");
                                    }
                                    char bitD6of4140 = binXuLyByteD4140.charAt(1); //PID 5A
                                    if (bitD6of4140 == '1') {
                                        addNameLookupByPIDs("5A");
                                    }
                                    char bitD5of4140 = binXuLyByteD4140.charAt(2); //PID 5B
                                    if (bitD5of4140 == '1') {
                                        addNameLookupByPIDs("5B");
                                    }
                                    char bitD4of4140 = binXuLyByteD4140.charAt(3); //PID 5C
                                    if (bitD4of4140 == '1') {
                                        addNameLookupByPIDs("5C");
                                    }
                                    char bitD3of4140 = binXuLyByteD4140.charAt(4); //PID 5D
                                    if (bitD3of4140 == '1') {
                                        addNameLookupByPIDs("5D");
                                    }
                                    char bitD2of4140 = binXuLyByteD4140.charAt(5); //PID 5E
                                    if (bitD2of4140 == '1') {
                                        addNameLookupByPIDs("5E");
                                    }
                                    char bitD1of4140 = binXuLyByteD4140.charAt(6); //PID 5F
                                    if (bitD1of4140 == '1') {
                                        addNameLookupByPIDs("5F");
                                    }
                                    char bitD0of4140 = binXuLyByteD4140.charAt(7); //PID 60
                                    if (bitD0of4140 == '1') {
                                        // Requests the PIDs 61 to 80 bitmap. Everything from PID
                                        // 61 up is nested in its positive reply.
                                        ConnectActivity.sendCommand("0160");
                                        SystemClock.sleep(50);
                                        String Resp0160 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0160.contains("4160")) {
                                            String[] byteSplit4160 = Resp0160.split("4160");
                                            String byteSplitSau4160 = byteSplit4160[1];

                                            // Byte A covers PIDs 61 to 68. It again needs eight
                                            // hex digits after "4160" for the later bytes.
                                            String byteA4160 = byteSplitSau4160.substring(0, 2);
                                            String binByteA4160 = HexToBinary(byteA4160);
                                            String binXuLyByteA4160 = xuLyCong0du8bit(binByteA4160);

                                            char bitA7of4160 = binXuLyByteA4160.charAt(0); //PID 61
                                            if (bitA7of4160 == '1') {
                                                // PIDs 61 to 63 are recorded from the bitmap alone.
                                                addNameLookupByPIDs("61");
                                            }
                                            char bitA6of4160 = binXuLyByteA4160.charAt(1); //PID 62
                                            if (bitA6of4160 == '1') {
                                                addNameLookupByPIDs("62");
                                            }
                                            char bitA5of4160 = binXuLyByteA4160.charAt(2); //PID 63
                                            if (bitA5of4160 == '1') {
                                                addNameLookupByPIDs("63");
                                            }
                                            char bitA4of4160 = binXuLyByteA4160.charAt(3); //PID 64
                                            if (bitA4of4160 == '1') {
                                                // PID 64 can carry up to five bytes. "64-A" is added
                                                // on any reply, and B to E at 3, 5, 7 and 9
                                                // characters, each the first digit of the next byte.
                                                // For example, "7F7F7F7F7F" has length 10 and gives
                                                // A to E, while "7F7F" gives A and B.
                                                ConnectActivity.sendCommand("0164");
                                                SystemClock.sleep(50);
                                                String Resp0164 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0164.contains("4164")) {
                                                    String[] byteSplit4164 = Resp0164.split("4164");
                                                    String byteSplitSau4164 = byteSplit4164[1];
                                                    addNameLookupByPIDs("64-A");
                                                    if (byteSplitSau4164.length() >= 3) {
                                                        addNameLookupByPIDs("64-B");
                                                    }
                                                    if (byteSplitSau4164.length() >= 5) {
                                                        addNameLookupByPIDs("64-C");
                                                    }
                                                    if (byteSplitSau4164.length() >= 7) {
                                                        addNameLookupByPIDs("64-D");
                                                    }
                                                    if (byteSplitSau4164.length() >= 9) {
                                                        addNameLookupByPIDs("64-E");
                                                    }
                                                }
                                            }
                                            char bitA3of4160 = binXuLyByteA4160.charAt(4); //PID 65
                                            if (bitA3of4160 == '1') {
                                                // From PID 65 on, most PIDs here start with a byte A
                                                // whose bits say which values follow. Its bits are
                                                // read from index 7, the lowest bit, upward. For
                                                // example, A = "05" is 00000101: indices 7 and 5 are
                                                // set, giving "65-B0" and "65-B2".
                                                ConnectActivity.sendCommand("0165");
                                                SystemClock.sleep(100);
                                                String Resp0165 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0165.contains("4165")) {
                                                    String[] byteSplit4165 = Resp0165.split("4165");
                                                    String byteSplitSau4165 = byteSplit4165[1];

                                                    // Only byte A of the PID 65 reply is decoded. Its
                                                    // index 3 (bit 4) gives the "65-B47" label, and
                                                    // higher bits are not read.
                                                    String byteA4165 = byteSplitSau4165.substring(0, 2);
                                                    String binByteA4165 = HexToBinary(byteA4165);
                                                    String binXuLyByteA4165 = xuLyCong0du8bit(binByteA4165);

                                                    char bitA0of4165 = binXuLyByteA4165.charAt(7); //PID 65-B0
                                                    if (bitA0of4165 == '1') {
                                                        addNameLookupByPIDs("65-B0");
                                                    }
                                                    char bitA1of4165 = binXuLyByteA4165.charAt(6); //PID 65-B1
                                                    if (bitA1of4165 == '1') {
                                                        addNameLookupByPIDs("65-B1");
                                                    }
                                                    char bitA2of4165 = binXuLyByteA4165.charAt(5); //PID 65-B2
                                                    if (bitA2of4165 == '1') {
                                                        addNameLookupByPIDs("65-B2");
                                                    }
                                                    char bitA3of4165 = binXuLyByteA4165.charAt(4); //PID 65-B3
                                                    if (bitA3of4165 == '1') {
                                                        addNameLookupByPIDs("65-B3");
                                                    }
                                                    char bitA4of4165 = binXuLyByteA4165.charAt(3); //PID 65-B47
                                                    if (bitA4of4165 == '1') {
                                                        addNameLookupByPIDs("65-B47");
                                                    }
                                                }
                                            }// end PID 65
                                            char bitA2of4160 = binXuLyByteA4160.charAt(5); //PID 66
                                            if (bitA2of4160 == '1') {
                                                // PID 66 uses bit 0 of its first byte for "66-BC"
                                                // and bit 1 for "66-DE"; other bits are ignored. For
                                                // example, A = "03" adds both labels.
                                                ConnectActivity.sendCommand("0166");
                                                SystemClock.sleep(100);
                                                String Resp0166 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0166.contains("4166")) {
                                                    String[] byteSplit4166 = Resp0166.split("4166");
                                                    String byteSplitSau4166 = byteSplit4166[1];

                                                    String byteA4166 = byteSplitSau4166.substring(0, 2);
                                                    String binByteA4166 = HexToBinary(byteA4166);
                                                    String binXuLyByteA4166 = xuLyCong0du8bit(binByteA4166);

                                                    char bitA0of4166 = binXuLyByteA4166.charAt(7); //PID 66-BC
                                                    if (bitA0of4166 == '1') {
                                                        addNameLookupByPIDs("66-BC");
                                                    }
                                                    char bitA1of4166 = binXuLyByteA4166.charAt(6); //PID 66-DE
                                                    if (bitA1of4166 == '1') {
                                                        addNameLookupByPIDs("66-DE");
                                                    }
                                                }
                                            }
                                            char bitA1of4160 = binXuLyByteA4160.charAt(6); //PID 67
                                            if (bitA1of4160 == '1') {
                                                // PID 67 uses bits 0 and 1 of its first byte for the
                                                // B and C labels.
                                                ConnectActivity.sendCommand("0167");
                                                SystemClock.sleep(100);
                                                String Resp0167 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0167.contains("4167")) {
                                                    String[] byteSplit4167 = Resp0167.split("4167");
                                                    String byteSplitSau4167 = byteSplit4167[1];

                                                    String byteA4167 = byteSplitSau4167.substring(0, 2);
                                                    String binByteA4167 = HexToBinary(byteA4167);
                                                    String binXuLyByteA4167 = xuLyCong0du8bit(binByteA4167);

                                                    char bitA0of4167 = binXuLyByteA4167.charAt(7); //PID 67-B
                                                    if (bitA0of4167 == '1') {
                                                        addNameLookupByPIDs("67-B");
                                                    }
                                                    char bitA1of4167 = binXuLyByteA4167.charAt(6); //PID 67-C
                                                    if (bitA1of4167 == '1') {
                                                        addNameLookupByPIDs("67-C");
                                                    }
                                                }
                                            }
                                            char bitA0of4160 = binXuLyByteA4160.charAt(7); //PID 68
                                            if (bitA0of4160 == '1') {
                                                // PID 68 uses bits 0 to 5 of its first byte for
                                                // labels B to G. Bits 6 and 7 are not read.
                                                ConnectActivity.sendCommand("0168");
                                                SystemClock.sleep(100);
                                                String Resp0168 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0168.contains("4168")) {
                                                    String[] byteSplit4168 = Resp0168.split("4168");
                                                    String byteSplitSau4168 = byteSplit4168[1];

                                                    String byteA4168 = byteSplitSau4168.substring(0, 2);
                                                    String binByteA4168 = HexToBinary(byteA4168);
                                                    String binXuLyByteA4168 = xuLyCong0du8bit(binByteA4168);

                                                    char bitA0of4168 = binXuLyByteA4168.charAt(7); //PID 68-B
                                                    if (bitA0of4168 == '1') {
                                                        addNameLookupByPIDs("68-B");
                                                    }
                                                    char bitA1of4168 = binXuLyByteA4168.charAt(6); //PID 68-C
                                                    if (bitA1of4168 == '1') {
                                                        addNameLookupByPIDs("68-C");
                                                    }
                                                    char bitA2of4168 = binXuLyByteA4168.charAt(5); //PID 68-D
                                                    if (bitA2of4168 == '1') {
                                                        addNameLookupByPIDs("68-D");
                                                    }
                                                    char bitA3of4168 = binXuLyByteA4168.charAt(4); //PID 68-E
                                                    if (bitA3of4168 == '1') {
                                                        addNameLookupByPIDs("68-E");
                                                    }
                                                    char bitA4of4168 = binXuLyByteA4168.charAt(3); //PID 68-F
                                                    if (bitA4of4168 == '1') {
                                                        addNameLookupByPIDs("68-F");
                                                    }
                                                    char bitA5of4168 = binXuLyByteA4168.charAt(2); //PID 68-G
                                                    if (bitA5of4168 == '1') {
                                                        addNameLookupByPIDs("68-G");
                                                    }
                                                }
                                            } //PID 68

                                            // Byte B of the fourth bitmap covers PIDs 69 to 70.
                                            // Each set bit leads to a query whose first byte gates
                                            // the labels.
                                            String byteB4160 = byteSplitSau4160.substring(2, 4);
                                            String binByteB4160 = HexToBinary(byteB4160);
                                            String binXuLyByteB4160 = xuLyCong0du8bit(binByteB4160);

                                            char bitB7of4160 = binXuLyByteB4160.charAt(0); //PID 69
                                            if (bitB7of4160 == '1') {
                                                // PID 69 uses bits 0 to 5 of its first byte for
                                                // labels B to G, the same layout as PID 68.
                                                ConnectActivity.sendCommand("0169");
                                                SystemClock.sleep(100);
                                                String Resp0169 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0169.contains("4169")) {
                                                    String[] byteSplit4169 = Resp0169.split("4169");
                                                    String byteSplitSau4169 = byteSplit4169[1];

                                                    String byteA4169 = byteSplitSau4169.substring(0, 2);
                                                    String binByteA4169 = HexToBinary(byteA4169);
                                                    String binXuLyByteA4169 = xuLyCong0du8bit(binByteA4169);

                                                    char bitA0of4169 = binXuLyByteA4169.charAt(7); //PID 69-B
                                                    if (bitA0of4169 == '1') {
                                                        addNameLookupByPIDs("69-B");
                                                    }
                                                    char bitA1of4169 = binXuLyByteA4169.charAt(6); //PID 69-C
                                                    if (bitA1of4169 == '1') {
                                                        addNameLookupByPIDs("69-C");
                                                    }
                                                    char bitA2of4169 = binXuLyByteA4169.charAt(5); //PID 69-D
                                                    if (bitA2of4169 == '1') {
                                                        addNameLookupByPIDs("69-D");
                                                    }
                                                    char bitA3of4169 = binXuLyByteA4169.charAt(4); //PID 69-E
                                                    if (bitA3of4169 == '1') {
                                                        addNameLookupByPIDs("69-E");
                                                    }
                                                    char bitA4of4169 = binXuLyByteA4169.charAt(3); //PID 69-F
                                                    if (bitA4of4169 == '1') {
                                                        addNameLookupByPIDs("69-F");
                                                    }
                                                    char bitA5of4169 = binXuLyByteA4169.charAt(2); //PID 69-G
                                                    if (bitA5of4169 == '1') {
                                                        addNameLookupByPIDs("69-G");
                                                    }
                                                }
                                            } //PID 69

                                            char bitB6of4160 = binXuLyByteB4160.charAt(1); //PID 6A
                                            if (bitB6of4160 == '1') {
                                                // PID 6A uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("016A");
                                                SystemClock.sleep(100);
                                                String Resp016A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016A.contains("416A")) {
                                                    String[] byteSplit416A = Resp016A.split("416A");
                                                    String byteSplitSau416A = byteSplit416A[1];

                                                    String byteA416A = byteSplitSau416A.substring(0, 2);
                                                    String binByteA416A = HexToBinary(byteA416A);
                                                    String binXuLyByteA416A = xuLyCong0du8bit(binByteA416A);

                                                    char bitA0of416A = binXuLyByteA416A.charAt(7); //PID 6A-B
                                                    if (bitA0of416A == '1') {
                                                        addNameLookupByPIDs("6A-B");
                                                    }
                                                    char bitA1of416A = binXuLyByteA416A.charAt(6); //PID 6A-C
                                                    if (bitA1of416A == '1') {
                                                        addNameLookupByPIDs("6A-C");
                                                    }
                                                    char bitA2of416A = binXuLyByteA416A.charAt(5); //PID 6A-D
                                                    if (bitA2of416A == '1') {
                                                        addNameLookupByPIDs("6A-D");
                                                    }
                                                    char bitA3of416A = binXuLyByteA416A.charAt(4); //PID 6A-E
                                                    if (bitA3of416A == '1') {
                                                        addNameLookupByPIDs("6A-E");
                                                    }
                                                }
                                            } //PID 6A

                                            char bitB5of4160 = binXuLyByteB4160.charAt(2); //PID 6B
                                            if (bitB5of4160 == '1') {
                                                // PID 6B uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("016B");
                                                SystemClock.sleep(100);
                                                String Resp016B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016B.contains("416B")) {
                                                    String[] byteSplit416B = Resp016B.split("416B");
                                                    String byteSplitSau416B = byteSplit416B[1];

                                                    String byteA416B = byteSplitSau416B.substring(0, 2);
                                                    String binByteA416B = HexToBinary(byteA416B);
                                                    String binXuLyByteA416B = xuLyCong0du8bit(binByteA416B);

                                                    char bitA0of416B = binXuLyByteA416B.charAt(7); //PID 6B-B
                                                    if (bitA0of416B == '1') {
                                                        addNameLookupByPIDs("6B-B");
                                                    }
                                                    char bitA1of416B = binXuLyByteA416B.charAt(6); //PID 6B-C
                                                    if (bitA1of416B == '1') {
                                                        addNameLookupByPIDs("6B-C");
                                                    }
                                                    char bitA2of416B = binXuLyByteA416B.charAt(5); //PID 6B-D
                                                    if (bitA2of416B == '1') {
                                                        addNameLookupByPIDs("6B-D");
                                                    }
                                                    char bitA3of416B = binXuLyByteA416B.charAt(4); //PID 6B-E
                                                    if (bitA3of416B == '1') {
                                                        addNameLookupByPIDs("6B-E");
                                                    }
                                                }
                                            } //PID 6B

                                            char bitB4of4160 = binXuLyByteB4160.charAt(3); //PID 6C
                                            if (bitB4of4160 == '1') {
                                                // PID 6C uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("016C");
                                                SystemClock.sleep(100);
                                                String Resp016C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016C.contains("416C")) {
                                                    String[] byteSplit416C = Resp016C.split("416C");
                                                    String byteSplitSau416C = byteSplit416C[1];

                                                    String byteA416C = byteSplitSau416C.substring(0, 2);
                                                    String binByteA416C = HexToBinary(byteA416C);
                                                    String binXuLyByteA416C = xuLyCong0du8bit(binByteA416C);

                                                    char bitA0of416C = binXuLyByteA416C.charAt(7); //PID 6C-B
                                                    if (bitA0of416C == '1') {
                                                        addNameLookupByPIDs("6C-B");
                                                    }
                                                    char bitA1of416C = binXuLyByteA416C.charAt(6); //PID 6C-C
                                                    if (bitA1of416C == '1') {
                                                        addNameLookupByPIDs("6C-C");
                                                    }
                                                    char bitA2of416C = binXuLyByteA416C.charAt(5); //PID 6C-D
                                                    if (bitA2of416C == '1') {
                                                        addNameLookupByPIDs("6C-D");
                                                    }
                                                    char bitA3of416C = binXuLyByteA416C.charAt(4); //PID 6C-E
                                                    if (bitA3of416C == '1') {
                                                        addNameLookupByPIDs("6C-E");
                                                    }
                                                }
                                            } //PID 6C

                                            char bitB3of4160 = binXuLyByteB4160.charAt(4); //PID 6D
                                            if (bitB3of4160 == '1') {
                                                // PID 6D uses bits 0 to 5 of its first byte. Its
                                                // labels pair up data letters, such as "6D-BC" and
                                                // "6D-GH", because some values span two bytes.
                                                ConnectActivity.sendCommand("016D");
                                                SystemClock.sleep(100);
                                                String Resp016D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016D.contains("416D")) {
                                                    String[] byteSplit416D = Resp016D.split("416D");
                                                    String byteSplitSau416D = byteSplit416D[1];

                                                    String byteA416D = byteSplitSau416D.substring(0, 2);
                                                    String binByteA416D = HexToBinary(byteA416D);
                                                    String binXuLyByteA416D = xuLyCong0du8bit(binByteA416D);

                                                    char bitA0of416D = binXuLyByteA416D.charAt(7); //PID 6D-BC
                                                    if (bitA0of416D == '1') {
                                                        addNameLookupByPIDs("6D-BC");
                                                    }
                                                    char bitA1of416D = binXuLyByteA416D.charAt(6); //PID 6D-DE
                                                    if (bitA1of416D == '1') {
                                                        addNameLookupByPIDs("6D-DE");
                                                    }
                                                    char bitA2of416D = binXuLyByteA416D.charAt(5); //PID 6D-F
                                                    if (bitA2of416D == '1') {
                                                        addNameLookupByPIDs("6D-F");
                                                    }
                                                    char bitA3of416D = binXuLyByteA416D.charAt(4); //PID 6D-GH
                                                    if (bitA3of416D == '1') {
                                                        addNameLookupByPIDs("6D-GH");
                                                    }
                                                    char bitA4of416D = binXuLyByteA416D.charAt(3); //PID 6D-IJ
                                                    if (bitA4of416D == '1') {
                                                        addNameLookupByPIDs("6D-IJ");
                                                    }
                                                    char bitA5of416D = binXuLyByteA416D.charAt(2); //PID 6D-K
                                                    if (bitA5of416D == '1') {
                                                        addNameLookupByPIDs("6D-K");
                                                    }
                                                }
                                            } //PID 6D

                                            char bitB2of4160 = binXuLyByteB4160.charAt(5); //PID 6E
                                            if (bitB2of4160 == '1') {
                                                // PID 6E uses bits 0 to 3 of its first byte for four
                                                // two-byte values.
                                                ConnectActivity.sendCommand("016E");
                                                SystemClock.sleep(100);
                                                String Resp016E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016E.contains("416E")) {
                                                    String[] byteSplit416E = Resp016E.split("416E");
                                                    String byteSplitSau416E = byteSplit416E[1];

                                                    String byteA416E = byteSplitSau416E.substring(0, 2);
                                                    String binByteA416E = HexToBinary(byteA416E);
                                                    String binXuLyByteA416E = xuLyCong0du8bit(binByteA416E);

                                                    char bitA0of416E = binXuLyByteA416E.charAt(7); //PID 6E-BC
                                                    if (bitA0of416E == '1') {
                                                        addNameLookupByPIDs("6E-BC");
                                                    }
                                                    char bitA1of416E = binXuLyByteA416E.charAt(6); //PID 6E-DE
                                                    if (bitA1of416E == '1') {
                                                        addNameLookupByPIDs("6E-DE");
                                                    }
                                                    char bitA2of416E = binXuLyByteA416E.charAt(5); //PID 6E-FG
                                                    if (bitA2of416E == '1') {
                                                        addNameLookupByPIDs("6E-FG");
                                                    }
                                                    char bitA3of416E = binXuLyByteA416E.charAt(4); //PID 6E-HI
                                                    if (bitA3of416E == '1') {
                                                        addNameLookupByPIDs("6E-HI");
                                                    }
                                                }
                                            } //PID 6E

                                            char bitB1of4160 = binXuLyByteB4160.charAt(6); //PID 6F
                                            if (bitB1of4160 == '1') {
                                                // PID 6F has no gating byte and no "-A" label.
                                                // "6F-B" needs at least three characters after the
                                                // marker and "6F-C" at least five. For example,
                                                // "0102" has length 4 and gives only "6F-B".
                                                ConnectActivity.sendCommand("016F");
                                                SystemClock.sleep(50);
                                                String Resp016F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016F.contains("416F")) {
                                                    String[] byteSplit416F = Resp016F.split("416F");
                                                    String byteSplitSau416F = byteSplit416F[1];

                                                    if (byteSplitSau416F.length() >= 3) {
                                                        addNameLookupByPIDs("6F-B");
                                                    }
                                                    if (byteSplitSau416F.length() >= 5) {
                                                        addNameLookupByPIDs("6F-C");
                                                    }
                                                }
                                            } //PID 6F

                                            char bitB0of4160 = binXuLyByteB4160.charAt(7); //PID 70
                                            if (bitB0of4160 == '1') {
                                                // PID 70 uses bits 0 to 3 of its first byte for four
                                                // two-byte values.
                                                ConnectActivity.sendCommand("0170");
                                                SystemClock.sleep(50);
                                                String Resp0170 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0170.contains("4170")) {
                                                    String[] byteSplit4170 = Resp0170.split("4170");
                                                    String byteSplitSau4170 = byteSplit4170[1];

                                                    String byteA4170 = byteSplitSau4170.substring(0, 2);
                                                    String binByteA4170 = HexToBinary(byteA4170);
                                                    String binXuLyByteA4170 = xuLyCong0du8bit(binByteA4170);

                                                    char bitA0of4170 = binXuLyByteA4170.charAt(7); //PID 70-BC
                                                    if (bitA0of4170 == '1') {
                                                        addNameLookupByPIDs("70-BC");
                                                    }
                                                    char bitA1of4170 = binXuLyByteA4170.charAt(6); //PID 70-DE
                                                    if (bitA1of4170 == '1') {
                                                        addNameLookupByPIDs("70-DE");
                                                    }
                                                    char bitA2of4170 = binXuLyByteA4170.charAt(5); //PID 70-FG
                                                    if (bitA2of4170 == '1') {
                                                        addNameLookupByPIDs("70-FG");
                                                    }
                                                    char bitA3of4170 = binXuLyByteA4170.charAt(4); //PID 70-HI
                                                    if (bitA3of4170 == '1') {
                                                        addNameLookupByPIDs("70-HI");
                                                    }
                                                }
                                            } //PID 70

                                            // Byte C of the fourth bitmap covers PIDs 71 to 78.
                                            // Each is queried and gated by bits of its own first
                                            // byte.
                                            String byteC4160 = byteSplitSau4160.substring(4, 6);
                                            String binByteC4160 = HexToBinary(byteC4160);
                                            String binXuLyByteC4160 = xuLyCong0du8bit(binByteC4160);

                                            char bitC7of4160 = binXuLyByteC4160.charAt(0); //PID 71
                                            if (bitC7of4160 == '1') {
                                                // PID 71 uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("0171");
                                                SystemClock.sleep(50);
                                                String Resp0171 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0171.contains("4171")) {
                                                    String[] byteSplit4171 = Resp0171.split("4171");
                                                    String byteSplitSau4171 = byteSplit4171[1];

                                                    String byteA4171 = byteSplitSau4171.substring(0, 2);
                                                    String binByteA4171 = HexToBinary(byteA4171);
                                                    String binXuLyByteA4171 = xuLyCong0du8bit(binByteA4171);

                                                    char bitA0of4171 = binXuLyByteA4171.charAt(7); //PID 71-B
                                                    if (bitA0of4171 == '1') {
                                                        addNameLookupByPIDs("71-B");
                                                    }
                                                    char bitA1of4171 = binXuLyByteA4171.charAt(6); //PID 71-C
                                                    if (bitA1of4171 == '1') {
                                                        addNameLookupByPIDs("71-C");
                                                    }
                                                    char bitA2of4170 = binXuLyByteA4171.charAt(5); //PID 71-D
                                                    if (bitA2of4170 == '1') {
                                                        addNameLookupByPIDs("71-D");
                                                    }
                                                    char bitA3of4171 = binXuLyByteA4171.charAt(4); //PID 71-E
                                                    if (bitA3of4171 == '1') {
                                                        addNameLookupByPIDs("71-E");
                                                    }
                                                }
                                            } //PID 71

                                            char bitC6of4160 = binXuLyByteC4160.charAt(1); //PID 72
                                            if (bitC6of4160 == '1') {
                                                // PID 72 uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("0172");
                                                SystemClock.sleep(50);
                                                String Resp0172 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0172.contains("4172")) {
                                                    String[] byteSplit4172 = Resp0172.split("4172");
                                                    String byteSplitSau4172 = byteSplit4172[1];

                                                    String byteA4172 = byteSplitSau4172.substring(0, 2);
                                                    String binByteA4172 = HexToBinary(byteA4172);
                                                    String binXuLyByteA4172 = xuLyCong0du8bit(binByteA4172);

                                                    char bitA0of4172 = binXuLyByteA4172.charAt(7); //PID 72-B
                                                    if (bitA0of4172 == '1') {
                                                        addNameLookupByPIDs("72-B");
                                                    }
                                                    char bitA1of4172 = binXuLyByteA4172.charAt(6); //PID 72-C
                                                    if (bitA1of4172 == '1') {
                                                        addNameLookupByPIDs("72-C");
                                                    }
                                                    char bitA2of4172 = binXuLyByteA4172.charAt(5); //PID 72-D
                                                    if (bitA2of4172 == '1') {
                                                        addNameLookupByPIDs("72-D");
                                                    }
                                                    char bitA3of4172 = binXuLyByteA4172.charAt(4); //PID 72-E
                                                    if (bitA3of4172 == '1') {
                                                        addNameLookupByPIDs("72-E");
                                                    }
                                                }
                                            } //PID 72

                                            char bitC5of4160 = binXuLyByteC4160.charAt(2); //PID 73
                                            if (bitC5of4160 == '1') {
                                                // PID 73 uses bits 0 and 1 of its first byte for two
                                                // two-byte values.
                                                ConnectActivity.sendCommand("0173");
                                                SystemClock.sleep(50);
                                                String Resp0173 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0173.contains("4173")) {
                                                    String[] byteSplit4173 = Resp0173.split("4173");
                                                    String byteSplitSau4173 = byteSplit4173[1];

                                                    String byteA4173 = byteSplitSau4173.substring(0, 2);
                                                    String binByteA4173 = HexToBinary(byteA4173);
                                                    String binXuLyByteA4173 = xuLyCong0du8bit(binByteA4173);

                                                    char bitA0of4173 = binXuLyByteA4173.charAt(7); //PID 73-BC
                                                    if (bitA0of4173 == '1') {
                                                        addNameLookupByPIDs("73-BC");
                                                    }
                                                    char bitA1of4173 = binXuLyByteA4173.charAt(6); //PID 73-DE
                                                    if (bitA1of4173 == '1') {
                                                        addNameLookupByPIDs("73-DE");
                                                    }
                                                }
                                            } //PID 73

                                            char bitC4of4160 = binXuLyByteC4160.charAt(3); //PID 74
                                            if (bitC4of4160 == '1') {
                                                // PID 74 uses bits 0 and 1 of its first byte for two
                                                // two-byte values.
                                                ConnectActivity.sendCommand("0174");
                                                SystemClock.sleep(50);
                                                String Resp0174 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0174.contains("4174")) {
                                                    String[] byteSplit4174 = Resp0174.split("4174");
                                                    String byteSplitSau4174 = byteSplit4174[1];

                                                    String byteA4174 = byteSplitSau4174.substring(0, 2);
                                                    String binByteA4174 = HexToBinary(byteA4174);
                                                    String binXuLyByteA4174 = xuLyCong0du8bit(binByteA4174);

                                                    char bitA0of4174 = binXuLyByteA4174.charAt(7); //PID 74-BC
                                                    if (bitA0of4174 == '1') {
                                                        addNameLookupByPIDs("74-BC");
                                                    }
                                                    char bitA1of4174 = binXuLyByteA4174.charAt(6); //PID 74-DE
                                                    if (bitA1of4174 == '1') {
                                                        addNameLookupByPIDs("74-DE");
                                                    }
                                                }
                                            } //PID 74

                                            char bitC3of4160 = binXuLyByteC4160.charAt(4); //PID 75
                                            if (bitC3of4160 == '1') {
                                                // PID 75 uses bits 0 to 3 of its first byte. Bits 0
                                                // and 1 give single-byte labels and bits 2 and 3
                                                // give two-byte labels.
                                                ConnectActivity.sendCommand("0175");
                                                SystemClock.sleep(50);
                                                String Resp0175 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0175.contains("4175")) {
                                                    String[] byteSplit4175 = Resp0175.split("4175");
                                                    String byteSplitSau4175 = byteSplit4175[1];

                                                    String byteA4175 = byteSplitSau4175.substring(0, 2);
                                                    String binByteA4175 = HexToBinary(byteA4175);
                                                    String binXuLyByteA4175 = xuLyCong0du8bit(binByteA4175);

                                                    char bitA0of4175 = binXuLyByteA4175.charAt(7); //PID 75-B
                                                    if (bitA0of4175 == '1') {
                                                        addNameLookupByPIDs("75-B");
                                                    }
                                                    char bitA1of4175 = binXuLyByteA4175.charAt(6); //PID 75-C
                                                    if (bitA1of4175 == '1') {
                                                        addNameLookupByPIDs("75-C");
                                                    }
                                                    char bitA2of4175 = binXuLyByteA4175.charAt(5); //PID 75-DE
                                                    if (bitA2of4175 == '1') {
                                                        addNameLookupByPIDs("75-DE");
                                                    }
                                                    char bitA3of4175 = binXuLyByteA4175.charAt(4); //PID 75-FG
                                                    if (bitA3of4175 == '1') {
                                                        addNameLookupByPIDs("75-FG");
                                                    }
                                                }
                                            } //PID 75

                                            char bitC2of4160 = binXuLyByteC4160.charAt(5); //PID 76
                                            if (bitC2of4160 == '1') {
                                                ConnectActivity.sendCommand("0176");
                                                SystemClock.sleep(50);
                                                String Resp0176 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0176.contains("4176")) {
                                                    String[] byteSplit4176 = Resp0176.split("4176");
                                                    String byteSplitSau4176 = byteSplit4176[1];

                                                    String byteA4176 = byteSplitSau4176.substring(0, 2);
                                                    String binByteA4176 = HexToBinary(byteA4176);
                                                    String binXuLyByteA4176 = xuLyCong0du8bit(binByteA4176);

                                                    char bitA0of4176 = binXuLyByteA4176.charAt(7); //PID 76-B
                                                    if (bitA0of4176 == '1') {
                                                        addNameLookupByPIDs("76-B");
                                                    }
                                                    char bitA1of4176 = binXuLyByteA4176.charAt(6); //PID 76-C
                                                    if (bitA1of4176 == '1') {
                                                        addNameLookupByPIDs("76-C");
                                                    }
                                                    char bitA2of4176 = binXuLyByteA4176.charAt(5); //PID 76-DE
                                                    if (bitA2of4176 == '1') {
                                                        addNameLookupByPIDs("76-DE");
                                                    }
                                                    char bitA3of4176 = binXuLyByteA4176.charAt(4); //PID 76-FG
                                                    if (bitA3of4176 == '1') {
                                                        addNameLookupByPIDs("76-FG");
                                                    }
                                                }
                                            } //PID 76

                                            char bitC1of4160 = binXuLyByteC4160.charAt(6); //PID 77
                                            if (bitC1of4160 == '1') {
                                                // PID 77 uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("0177");
                                                SystemClock.sleep(50);
                                                String Resp0177 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0177.contains("4177")) {
                                                    String[] byteSplit4177 = Resp0177.split("4177");
                                                    String byteSplitSau4177 = byteSplit4177[1];

                                                    String byteA4177 = byteSplitSau4177.substring(0, 2);
                                                    String binByteA4177 = HexToBinary(byteA4177);
                                                    String binXuLyByteA4177 = xuLyCong0du8bit(binByteA4177);

                                                    char bitA0of4177 = binXuLyByteA4177.charAt(7); //PID 77-B
                                                    if (bitA0of4177 == '1') {
                                                        addNameLookupByPIDs("77-B");
                                                    }
                                                    char bitA1of4177 = binXuLyByteA4177.charAt(6); //PID 77-C
                                                    if (bitA1of4177 == '1') {
                                                        addNameLookupByPIDs("77-C");
                                                    }
                                                    char bitA2of4177 = binXuLyByteA4177.charAt(5); //PID 77-D
                                                    if (bitA2of4177 == '1') {
                                                        addNameLookupByPIDs("77-D");
                                                    }
                                                    char bitA3of4177 = binXuLyByteA4177.charAt(4); //PID 77-E
                                                    if (bitA3of4177 == '1') {
                                                        addNameLookupByPIDs("77-E");
                                                    }
                                                }
                                            } //PID 77

                                            char bitC0of4160 = binXuLyByteC4160.charAt(7); //PID 78
                                            if (bitC0of4160 == '1') {
                                                // PID 78 uses bits 0 to 3 of its first byte for four
                                                // two-byte values.
                                                ConnectActivity.sendCommand("0178");
                                                SystemClock.sleep(50);
                                                String Resp0178 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0178.contains("4178")) {
                                                    String[] byteSplit4178 = Resp0178.split("4178");
                                                    String byteSplitSau4178 = byteSplit4178[1];

                                                    String byteA4178 = byteSplitSau4178.substring(0, 2);
                                                    String binByteA4178 = HexToBinary(byteA4178);
                                                    String binXuLyByteA4178 = xuLyCong0du8bit(binByteA4178);

                                                    char bitA0of4178 = binXuLyByteA4178.charAt(7); //PID 78-BC
                                                    if (bitA0of4178 == '1') {
                                                        addNameLookupByPIDs("78-BC");
                                                    }
                                                    char bitA1of4178 = binXuLyByteA4178.charAt(6); //PID 78-DE
                                                    if (bitA1of4178 == '1') {
                                                        addNameLookupByPIDs("78-DE");
                                                    }
                                                    char bitA2of4178 = binXuLyByteA4178.charAt(5); //PID 78-FG
                                                    if (bitA2of4178 == '1') {
                                                        addNameLookupByPIDs("78-FG");
                                                    }
                                                    char bitA3of4178 = binXuLyByteA4178.charAt(4); //PID 78-HI
                                                    if (bitA3of4178 == '1') {
                                                        addNameLookupByPIDs("78-HI");
                                                    }
                                                }
                                            } //PID 78

                                            // Byte D of the fourth bitmap covers PIDs 79 to 80.
                                            // Its last bit decides whether the fifth bitmap is
                                            // requested.
                                            String byteD4160 = byteSplitSau4160.substring(6, 8);
                                            String binByteD4160 = HexToBinary(byteD4160);
                                            String binXuLyByteD4160 = xuLyCong0du8bit(binByteD4160);

                                            char bitD7of4160 = binXuLyByteD4160.charAt(0); //PID 79
                                            if (bitD7of4160 == '1') {
                                                // PID 79 uses bits 0 to 3 of its first byte for four
                                                // two-byte values, like PID 78.
                                                ConnectActivity.sendCommand("0179");
                                                SystemClock.sleep(50);
                                                String Resp0179 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0179.contains("4179")) {
                                                    String[] byteSplit4179 = Resp0179.split("4179");
                                                    String byteSplitSau4179 = byteSplit4179[1];

                                                    String byteA4179 = byteSplitSau4179.substring(0, 2);
                                                    String binByteA4179 = HexToBinary(byteA4179);
                                                    String binXuLyByteA4179 = xuLyCong0du8bit(binByteA4179);

                                                    char bitA0of4179 = binXuLyByteA4179.charAt(7); //PID 79-BC
                                                    if (bitA0of4179 == '1') {
                                                        addNameLookupByPIDs("79-BC");
                                                    }
                                                    char bitA1of4179 = binXuLyByteA4179.charAt(6); //PID 79-DE
                                                    if (bitA1of4179 == '1') {
                                                        addNameLookupByPIDs("79-DE");
                                                    }
                                                    char bitA2of4179 = binXuLyByteA4179.charAt(5); //PID 79-FG
                                                    if (bitA2of4179 == '1') {
                                                        addNameLookupByPIDs("79-FG");
                                                    }
                                                    char bitA3of4179 = binXuLyByteA4179.charAt(4); //PID 79-HI
                                                    if (bitA3of4179 == '1') {
                                                        addNameLookupByPIDs("79-HI");
                                                    }
                                                }
                                            } //PID 79

                                            char bitD6of4160 = binXuLyByteD4160.charAt(1); //PID 7A
                                            if (bitD6of4160 == '1') {
                                                // PID 7A uses bits 0 to 2 of its first byte for
                                                // three two-byte values.
                                                ConnectActivity.sendCommand("017A");
                                                SystemClock.sleep(50);
                                                String Resp017A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp017A.contains("417A")) {
                                                    String[] byteSplit417A = Resp017A.split("417A");
                                                    String byteSplitSau417A = byteSplit417A[1];

                                                    String byteA417A = byteSplitSau417A.substring(0, 2);
                                                    String binByteA417A = HexToBinary(byteA417A);
                                                    String binXuLyByteA417A = xuLyCong0du8bit(binByteA417A);

                                                    char bitA0of417A = binXuLyByteA417A.charAt(7); //PID 7A-BC
                                                    if (bitA0of417A == '1') {
                                                        addNameLookupByPIDs("7A-BC");
                                                    }
                                                    char bitA1of417A = binXuLyByteA417A.charAt(6); //PID 7A-DE
                                                    if (bitA1of417A == '1') {
                                                        addNameLookupByPIDs("7A-DE");
                                                    }
                                                    char bitA2of417A = binXuLyByteA417A.charAt(5); //PID 7A-FG
                                                    if (bitA2of417A == '1') {
                                                        addNameLookupByPIDs("7A-FG");
                                                    }
                                                }
                                            } //PID 7A

                                            char bitD5of4160 = binXuLyByteD4160.charAt(2); //PID 7B
                                            if (bitD5of4160 == '1') {
                                                // PID 7B uses bits 0 to 2 of its first byte for
                                                // three two-byte values.
                                                ConnectActivity.sendCommand("017B");
                                                SystemClock.sleep(50);
                                                String Resp017B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp017B.contains("417B")) {
                                                    String[] byteSplit417B = Resp017B.split("417B");
                                                    String byteSplitSau417B = byteSplit417B[1];

                                                    String byteA417B = byteSplitSau417B.substring(0, 2);
                                                    String binByteA417B = HexToBinary(byteA417B);
                                                    String binXuLyByteA417B = xuLyCong0du8bit(binByteA417B);

                                                    char bitA0of417B = binXuLyByteA417B.charAt(7); //PID 7B-BC
                                                    if (bitA0of417B == '1') {
                                                        addNameLookupByPIDs("7B-BC");
                                                    }
                                                    char bitA1of417B = binXuLyByteA417B.charAt(6); //PID 7B-DE
                                                    if (bitA1of417B == '1') {
                                                        addNameLookupByPIDs("7B-DE");
                                                    }
                                                    char bitA2of417B = binXuLyByteA417B.charAt(5); //PID 7B-FG
                                                    if (bitA2of417B == '1') {
                                                        addNameLookupByPIDs("7B-FG");
                                                    }
                                                }
                                            } //PID 7B

                                            char bitD4of4160 = binXuLyByteD4160.charAt(3); //PID 7C
                                            if (bitD4of4160 == '1') {
                                                // PID 7C uses bits 0 to 3 of its first byte for four
                                                // two-byte values.
                                                ConnectActivity.sendCommand("017C");
                                                SystemClock.sleep(50);
                                                String Resp017C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp017C.contains("417C")) {
                                                    String[] byteSplit417C = Resp017C.split("417C");
                                                    String byteSplitSau417C = byteSplit417C[1];

                                                    String byteA417C = byteSplitSau417C.substring(0, 2);
                                                    String binByteA417C = HexToBinary(byteA417C);
                                                    String binXuLyByteA417C = xuLyCong0du8bit(binByteA417C);

                                                    char bitA0of417C = binXuLyByteA417C.charAt(7); //PID 7C-BC
                                                    if (bitA0of417C == '1') {
                                                        addNameLookupByPIDs("7C-BC");
                                                    }
                                                    char bitA1of417C = binXuLyByteA417C.charAt(6); //PID 7C-DE
                                                    if (bitA1of417C == '1') {
                                                        addNameLookupByPIDs("7C-DE");
                                                    }
                                                    char bitA2of417C = binXuLyByteA417C.charAt(5); //PID 7C-FG
                                                    if (bitA2of417C == '1') {
                                                        addNameLookupByPIDs("7C-FG");
                                                    }
                                                    char bitA3of417C = binXuLyByteA417C.charAt(4); //PID 7C-HI
                                                    if (bitA3of417C == '1') {
                                                        addNameLookupByPIDs("7C-HI");
                                                    }
                                                }
                                            } //PID 7C

                                            char bitD3of4160 = binXuLyByteD4160.charAt(4); //PID 7D
                                            char bitD1of4160 = binXuLyByteD4160.charAt(6); //PID 7F
                                            // PID 7F uses bits 0, 1 and 2 of its first byte to
                                            // gate three labels, each covering four data bytes.
                                            if (bitD1of4160 == '1') {
                                                ConnectActivity.sendCommand("017F");
                                                SystemClock.sleep(50);
                                                String Resp017F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp017F.contains("417F")) {
                                                    String[] byteSplit417F = Resp017F.split("417F");
                                                    String byteSplitSau417F = byteSplit417F[1];

                                                    String byteA417F = byteSplitSau417F.substring(0, 2);
                                                    String binByteA417F = HexToBinary(byteA417F);
                                                    String binXuLyByteA417F = xuLyCong0du8bit(binByteA417F);

                                                    char bitA0of417F = binXuLyByteA417F.charAt(7); //PID 7F-BCDE
                                                    if (bitA0of417F == '1') {
                                                        addNameLookupByPIDs("7F-BCDE");
                                                    }
                                                    char bitA1of417F = binXuLyByteA417F.charAt(6); //PID 7F-FGHI
                                                    if (bitA1of417F == '1') {
                                                        addNameLookupByPIDs("7F-FGHI");
                                                    }
                                                    char bitA2of417F = binXuLyByteA417F.charAt(5); //PID 7F-JKLM
                                                    if (bitA2of417F == '1') {
                                                        addNameLookupByPIDs("7F-JKLM");
                                                    }
                                                }
                                            } //PID 7F

                                            char bitD0of4160 = binXuLyByteD4160.charAt(7); //PID 80
                                            if (bitD0of4160 == '1') {
                                                // Requests the PIDs 81 to A0 bitmap. Only four of
                                                // its bits are used: index 4 and 5 of byte B (8D,
                                                // 8E) and of byte D (9D, 9E). Byte C is not decoded,
                                                // and no further bitmap is followed from here.
                                                ConnectActivity.sendCommand("0180");
                                                SystemClock.sleep(50);
                                                String Resp0180 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0180.contains("4180")) {
                                                    String[] byteSplit4180 = Resp0180.split("4180");
                                                    String byteSplitSau4180 = byteSplit4180[1];

                                                    String byteA4180 = byteSplitSau4180.substring(0, 2);
                                                    String binByteA4180 = HexToBinary(byteA4180);
                                                    String binXuLyByteA4180 = xuLyCong0du8bit(binByteA4180);

                                                    // Byte B covers PIDs 89 to 90, so its indices 4 and
                                                    // 5 are PIDs 8D and 8E.
                                                    String byteB4180 = byteSplitSau4180.substring(2, 4);
                                                    String binByteB4180 = HexToBinary(byteB4180);
                                                    String binXuLyByteB4180 = xuLyCong0du8bit(binByteB4180);

                                                    char bitB3of4180 = binXuLyByteB4180.charAt(4); //PID 8D
                                                    if (bitB3of4180 == '1') {
                                                        addNameLookupByPIDs("8D");
                                                    }
                                                    char bitB2of4180 = binXuLyByteB4180.charAt(5); //PID 8E
                                                    if (bitB2of4180 == '1') {
                                                        addNameLookupByPIDs("8E");
                                                    }

                                                    // Byte D covers PIDs 99 to A0. It needs all eight
                                                    // hex digits after "4180"; a shorter reply throws
                                                    // here after 8D and 8E may already have been added.
                                                    String byteD4180 = byteSplitSau4180.substring(6, 8);
                                                    String binByteD4180 = HexToBinary(byteD4180);
                                                    String binXuLyByteD4180 = xuLyCong0du8bit(binByteD4180);

                                                    char bitD3of4180 = binXuLyByteD4180.charAt(4); //PID 9D
                                                    if (bitD3of4180 == '1') {
                                                        addNameLookupByPIDs("9D");
                                                    }
                                                    char bitD2of4180 = binXuLyByteD4180.charAt(5); //PID 9E
                                                    if (bitD2of4180 == '1') {
                                                        addNameLookupByPIDs("9E");
                                                    }


                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            } catch (Exception e1) {
                // Every failure in the sequence lands here and stops the scan at that point. This
                // includes a reply too short for split index 1 or a substring, and any exception
                // from the adapter calls. The error is only logged under tag "ErroLD" and nothing
                // is rethrown. Labels already passed to addNameLookupByPIDs stay, so a partial
                // list is possible.
                Log.e("ErroLD", e1.toString());
            }
        }
    }

}
