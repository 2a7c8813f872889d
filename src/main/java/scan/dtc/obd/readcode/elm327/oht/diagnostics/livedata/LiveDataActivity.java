/*
 * Polls a vehicle for OBD-II mode 01 live data and lists each reading as a row with a name, a
 * value and a unit. The start menu item creates an LDTask whose background loop runs
 * doCheckPidAndValue and then pauses for one second. Each pass resets the adapter and selects the
 * protocol saved in shared preferences, reads the 0100 support bitmap, requests each flagged PID
 * through ConnectActivity's static send and read calls, and scales the reply with a cal helper.
 * Results go through publishProgress to onProgressUpdate on the main thread, which replaces or
 * appends the row with that name in dsLiveData. Pause, home and onDestroy cancel the task.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterLiveData;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveData;
import android.util.Log;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;

/**
 * Lifecycle and menu code run on the main thread, and LDTask polls on a background thread. The
 * task changes the list only through publishProgress. Two pieces of state are shared: strProtocol,
 * written once in onCreate and read by every pass, and dsLiveData, which in this class only the
 * main thread changes. The cal helpers touch no fields. Each takes hex digits cut from a reply and
 * returns a scaled value, and throws NumberFormatException if the text is not hex.
 */
public class LiveDataActivity extends AppCompatActivity {
    private ListView lvLiveData;

    private AdapterLiveData adapter;
    /**
     * Holds the rows shown in the list, one per display name. addControl creates it and hands it
     * to the adapter. After that, onProgressUpdate is the only place in this class that adds or
     * replaces entries; it always runs on the main thread and calls notifyDataSetChanged
     * afterwards so the list view redraws. The list is never cleared on pause or restart, so rows
     * from an earlier run stay until the same name is published again.
     */
    ArrayList<ItemLiveData> dsLiveData;
    private ActionBar ab;
    /**
     * Holds the protocol name that decides which reset and protocol commands open each pass.
     * onCreate replaces the "Auto" initializer with the saved preference, or with "Unknown" when
     * nothing is saved. Only seven names, compared ignoring case, select a branch in
     * doCheckPidAndValue. Any other value, including "Auto" and "Unknown", skips the reset and
     * goes straight to the header, linefeed and echo commands.
     */
    private String strProtocol = "Auto";
    /**
     * The single polling task this activity keeps a reference to. It is null until the start menu
     * item is first chosen. startBackgroundPerform cancels the old task before replacing it, and
     * home, pause and onDestroy cancel it too. The loop checks isCancelled only between passes, so
     * cancelling does not stop the work of a pass that is already running.
     */
    private LDTask task;
    private List<String> pidLists = new ArrayList<>();

    /**
     * The steps must run in this order. setContentView has to come before setupToolbar and
     * addControl, which look views up by id. addControl has to create dsLiveData and the adapter
     * before any task can publish into them. getProtocol reads the saved protocol only here, so a
     * protocol saved while this screen is open takes effect only after the screen is created
     * again. Nothing here starts polling; in this class the start menu item does that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_data);
        setupToolbar();
        addControl();
        getProtocol();
        addEvent();

    }

    /**
     * Turns on fast scrolling only, so the user can drag a thumb through the list when a vehicle
     * reports many PIDs and the list grows long.
     */
    private void addEvent() {

        lvLiveData.setFastScrollEnabled(true);
    }

    /**
     * Binds dsLiveData to the list view through AdapterLiveData with the custom_row_live_data row
     * layout. This must run after setContentView: before that, findViewById returns null and
     * setAdapter would throw a NullPointerException. The list starts empty, and rows appear only
     * as a running task publishes them.
     */
    private void addControl() {
        lvLiveData = (ListView) findViewById(R.id.lvLiveData);
        dsLiveData = new ArrayList<>();
        adapter = new AdapterLiveData(this, R.layout.custom_row_live_data, dsLiveData);
        lvLiveData.setAdapter(adapter);
    }

    /**
     * Reads the protocol name stored under the strProtocol key in the private sharedPreferences
     * file. If nothing has been saved the result is "Unknown". That name matches no protocol
     * branch in doCheckPidAndValue, so each pass sends no reset or protocol command and goes
     * straight to the common setup commands.
     */
    private void getProtocol() {
        strProtocol = getSharedPreferences("sharedPreferences", MODE_PRIVATE).getString("strProtocol", "Unknown");
    }

    /**
     * setSupportActionBar must come before getSupportActionBar; otherwise ab is null and the calls
     * that follow throw. The up arrow set here reaches onOptionsItemSelected as android.R.id.home,
     * where it cancels polling and closes the screen with a slide animation.
     */
    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);
    }

    //    --------------------CONVERT HEX TO BINARY-------------------
    private String HexToBinary(String Hex) {
        // Integer.parseInt in base 16 accepts upper or lower case digits. Any other character, or
        // an empty string, throws NumberFormatException, and the polling pass catches it. Callers
        // pass two hex digits, one byte, so the parsed value lies between 0 and 255.
        int i = Integer.parseInt(Hex, 16); //Convert String to int
        // toBinaryString drops leading zeros: "05" gives "101" and "00" gives "0". The result is
        // therefore one to eight characters long and must go through xuLyCong0du8bit before any
        // bit is read by its position.
        return Integer.toBinaryString(i);
    }

    //    -------------BINARY < 8 BIT --> + "0" + BINARY------------
    private String xuLyCong0du8bit(String binByteA) {
        // Left-pads a binary string to eight characters, so that index 0 is bit 7 and index 7 is
        // bit 0. Every bitmap check in doCheckPidAndValue relies on this. For example, "101" has
        // length 3, gets five zeros in front and becomes "00000101". Its charAt(5) is '1', which
        // is bit 2, and its charAt(7) is '1', which is bit 0.
        String binXuLy;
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
            // A string of length 8 is already a full byte and passes through unchanged. Longer
            // strings also pass unchanged, but then index 0 is no longer bit 7. Every caller in
            // this class therefore hands over one byte, two hex digits, at a time.
            default:
                binXuLy = binByteA;
                break;
        }
        return binXuLy;
    }

    //    ----------------------------------[PID 22 16D]---------------------------------------
//    (int)(A*256+B)*10 (kPa)
    private int calFRP_CMD(String byteBC416D) {
        // Takes four hex digits, two bytes, and multiplies the whole 16-bit value by 10; the A in
        // the heading comment stands for both bytes together. Example: "0064" is 100 and gives
        // 1000 kPa. The largest input, "FFFF", gives 655350, still well within int range, so no
        // overflow is possible.
        int A = Integer.valueOf(byteBC416D, 16);
        return A * 10;
    }

    //    --------------------------- [PID 22 166] -----------------------------------------------
    private float calMAFA(String byteBC4166) {
        // Reads four hex digits as one unsigned 16-bit count, each step worth 1/32 g/s. Example:
        // "0640" is 1600, and 1600 × 0.03125 = 50.00. "FFFF" gives 2047.97 after rounding to two
        // decimals.
        int X = Integer.valueOf(byteBC4166, 16);
        float Y = (float) X * 0.03125f;
        // The value is rounded by formatting it to text and parsing it back. Locale.US keeps the
        // decimal separator a '.', so parseFloat can read it; in a locale that writes a comma, the
        // parse would throw. Callers later turn the float into text again with + "", which drops
        // trailing zeros, so 50.00 shows as "50.0". The other format-and-parse helpers work the
        // same way.
        String Yformat = String.format(Locale.US, "%.2f", Y);   //show  2 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ----------------------- [PID 22 161] ---------------------------------------
//    (A-125) %
    private float calTQ_DD(String byteAof4161) {
        // Reads one byte offset by 125, so the range is -125 to 130. Example: "AF" is 175 and
        // gives 50.0, and "00" gives -125.0. Because the value is a whole number before
        // formatting, the one-decimal step always ends in .0.
        int X = Integer.valueOf(byteAof4161, 16);
        float Y = (float) X - 125.0f;
        // Formatting rounds half up, but here the value is always whole, so rounding changes
        // nothing. The step only produces the same float type that the other helpers return.
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    -----------------[PID22 15D] -------------------------------------------
//            (A)/128-210 deg
    private float calFUEL_TIMING(String byteABof415D) {
        // Reads four hex digits as an unsigned 16-bit count of 1/128 degree steps, shifted down by
        // 210. Example: "6A00" is 27136; 27136 / 128 = 212, and 212 − 210 gives 2.00. "0000" gives
        // -210.00 and "FFFF" gives about 301.99. Division by 128 is exact in float, so only the
        // last subtraction and the formatting affect the digits.
        int X = Integer.valueOf(byteABof415D, 16);
        float Y = (float) X / 128.0f - 210f;
        String Yformat = String.format(Locale.US, "%.2f", Y);   //show  2 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ------------------- EVAP_VPA ------[PID 22 153] ----------------------------------
//    (A*256+B)*0.005 (V)
    private Float calEVAP_VPA(String byteABof4153) {
        // Reads four hex digits at 0.005 per step. Example: "4E20" is 20000 and gives 100.000.
        // Three decimals are kept by the format step, and the result is returned as a boxed Float,
        // which the caller stores as is.
        int X = Integer.valueOf(byteABof4153, 16);
        float Y = (float) X * 0.005f;
        String Yformat = String.format(Locale.US, "%.3f", Y);   //show  3 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ------------------------[PID 22 151]------------------------------------
//    N/A,Gasoline,Methanol,Ethanol,Diesel,LPG,CNG,Propane,Elec,Bi-fuel Gasoline,Bi-fuel Methanol,Bi-fuel
//    Et 0:N/A;01:Gasoline;02:Methanol;03:Ethanol;04=Diesel;05=LPG(Liquid Petro Gas)
    private String calFUEL_TYP(String byteABof4151) {
        String Type_Fuel;
        // Compares the two hex digits as text, not as a number, so their case must match the
        // upper-case labels: "0A" maps to Bi-methanol, but "0a" falls through to the default. Each
        // code from 01 to 0F gets a name, and 00 or any other text gives "N/A".
        switch (byteABof4151) {
            case "01":
                Type_Fuel = "Gasoline";
                break;
            case "02":
                Type_Fuel = "Methanol";
                break;
            case "03":
                Type_Fuel = "Ethanol";
                break;
            case "04":
                Type_Fuel = "Diesel";
                break;
            case "05":
                Type_Fuel = "LPG";
                break;
            case "06":
                Type_Fuel = "CNG";
                break;
            case "07":
                Type_Fuel = "Propane";
                break;
            case "08":
                Type_Fuel = "Electric";
                break;
            case "09":
                Type_Fuel = "Bi-gasoline";
                break;
            case "0A":
                Type_Fuel = "Bi-methanol";
                break;
            case "0B":
                Type_Fuel = "Bi-ethanol";
                break;
            case "0C":
                Type_Fuel = "Bi-LPG";
                break;
            case "0D":
                Type_Fuel = "Bi-CNG";
                break;
            case "0E":
                Type_Fuel = "Bi-Propane";
                break;
            case "0F":
                Type_Fuel = "Bi-Elec";
                break;
            default:
                Type_Fuel = "N/A";
                break;
        }
        return Type_Fuel;
    }

    //    ----------------------- EQ_RAT - [PID 22 144] -----------------------------------------------
//    (A*256+B)*3.05e-5
    private float calEQ_RAT(String byteABof4144) {
        // Reads two bytes as one count and multiplies by 3.05e-5. Example: "8000" is 32768, which
        // gives 0.999424 and is formatted to 0.999. "FFFF" gives about 1.999.
        int X = Integer.valueOf(byteABof4144, 16);
        float Y = (float) X * 3.05e-5f;
        // Three decimals are kept because the ratio sits around 1, and two places would hide small
        // changes: 0.9994 and 0.9995 would both show as 1.00.
        String Yformat = String.format(Locale.US, "%.3f", Y);   //show  3 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ------------------------ LOAD_ABS - [PID 22 143]--------------------------------------
//    (A*256+B)*100/255  %
    private float calLOAD_ABS(String byteABof4143) {
        // Unlike calLOAD, this reads two bytes and keeps decimals, so values above 100 are
        // possible. "00FF" (255) gives 100.00, "01FE" (510) gives 200.00, and the largest, "FFFF",
        // gives 25700.00.
        int X = Integer.valueOf(byteABof4143, 16);
        float Y = (float) X * 100.0f / 255.0f;
        String Yformat = String.format(Locale.US, "%.2f", Y);   //show  2 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    -------------------- VPWR---------[PID 22 142] ---------------------------------
//    (A*256+B)*0.001 (V)
    private float calVPWR(String byteABof4142) {
        // Reads two bytes in millivolts. Example: "3390" is 13200, which times 0.001 gives 13.20
        // V. The multiply happens in float, so the rounding to two decimals smooths out the tiny
        // error of 0.001f.
        int X = Integer.valueOf(byteABof4142, 16);
        float Y = (float) X * 0.001f;
        String Yformat = String.format(Locale.US, "%.2f", Y);   //show  2 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    -----------------EVAP_VP --------------[PID 22 132]------------------------------
    private float calEVAP_VP(String byteAof4132) {
        // Reads four hex digits and treats the value as signed 16-bit, in steps of 0.25. Four hex
        // digits parse to 0 through 65535, so X is never negative here: b2 always holds, and the
        // b1 test alone picks the branch.
        int X = Integer.valueOf(byteAof4132, 16);
        float Y;
        // 32767 is the largest positive signed 16-bit value; anything above it has the sign bit
        // set and takes the negative branch.
        boolean b1 = X <= 32767;
        boolean b2 = X >= 0;
        if (b1 & b2) {
            Y = ((float) X) * 0.25f;
        } else {
            // Values from 32768 upward are negative, because this expression equals -0.25 × (65536
            // − X). Example: "FFFC" is 65532 and gives -0.25 × 4 = -1.0. "8000" gives -8192.0, the
            // lowest possible value. On the other branch, "7FFF" gives 8191.75.
            Y = -0.25f * (32768 - (X - 32768));
        }
        // Quarter steps end in .25 or .75, and the one-decimal format rounds those half up:
        // 8191.75 shows as 8191.8 and 0.25 as 0.3.
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ---------------------------------CATEMP11---[PID22 13C]--------------------------------
//    (A*256+B)*0.1-40 deg C
    private float calCATEMP11(String byteAof413C) {
        // Reads two bytes in tenths of a degree, offset by 40. Example: "0FA0" is 4000, giving 400
        // − 40 = 360, and "0000" gives -40. The largest input, "FFFF", gives about 6513.5 before
        // rounding.
        int X = Integer.valueOf(byteAof413C, 16);
        float Y = (float) X * 0.1f - 40.0f;
        // Zero decimals: "0FA6" is 4006, giving 360.6, which rounds to 361. The caller still
        // concatenates a float, so the text reads "361.0".
        String Yformat = String.format(Locale.US, "%.0f", Y);   //show  0 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ---------------- RUNTM 	- [PID 22 11F]--------------------------------
//    (A*256+B)  (s)
    private int calRUNTM(String byteABof411F) {
        // Returns the raw unsigned value of whatever hex digits it receives, with no scaling.
        // Callers reuse it for seconds, kilometres and kPa, and one caller multiplies the result
        // by 10. Example: "012C" is 300. With four digits the range is 0 to 65535.
        int X = Integer.valueOf(byteABof411F, 16);
        return X;
    }

    //    -----------------FRP22-------------[PID 22 122]----------------------------
//    (A*256+B)*0.079 (kPa)  ..OK
    private float calFRP22(String byteABof4122) {
        // Reads two bytes at 0.079 per step. Example: "03E8" is 1000, which gives 79.0 kPa after
        // rounding to one decimal. "FFFF" gives about 5177.3.
        int X = Integer.valueOf(byteABof4122, 16);
        float Y = (float) X * 0.079f;
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ---------------- [PID 22 124] -----------EQ_RATxy------------------------------
//    (A*256+B)*2/65536  (Ratio)
    private float calEQ_RATxy(String byteABof4124) {
        // Reads two bytes scaled so that 32768 gives 1.0 and 65536 would give 2.0. Example: "8000"
        // gives 1.000, and "7333" (29491) gives 0.89999, formatted to 0.900.
        int X = Integer.valueOf(byteABof4124, 16);
        // The cast applies to X before the multiply, so both the multiply and the divide are done
        // in float and nothing is lost to integer division. In int arithmetic, 29491 × 2 / 65536
        // would give 0.
        float Y = (float) X * 2 / 65536;
        String Yformat = String.format(Locale.US, "%.3f", Y);   //show  3 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ----------------------- SHRTFTxy --- [PID 22 114]--------------------------
//    (B*100/128)-100  (%)
    private float calSHRTFTxy(String byteBof4114) {
        // Uses the same scaling as calSHRTFT: 128 means 0 %, and each step is 100/128 %. Example:
        // "90" is 144 and gives 12.5. "00" gives -100.0, and "FF" gives 99.21875, which rounds to
        // 99.2.
        int X = Integer.valueOf(byteBof4114, 16);
        float Y = (float) X * 100.0f / 128.0f - 100.0f;
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ------------O2xy--------------- PID [22 114] -----------
//            (A*256+B)*0.005
    private float calO2Sxy(String byteAof4114) {
        // Reads one byte at 5 mV per step, so the range is 0 to 1.275 V. Example: "C8" is 200 and
        // gives 1.000, which shows as "1.0" once the caller concatenates it.
        int X = Integer.valueOf(byteAof4114, 16);
        float Y = (float) X * 0.005f;
        String Yformat = String.format(Locale.US, "%.3f", Y);   //show  3 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    --------------------TP -------------------PID[ 22 111] ----------------
//            (A*100/255)  %
    private float calTP(String byteABof4111) {
        // Maps one byte onto 0 to 100 %, with 255 as 100. Example: "80" is 128, giving 50.196,
        // which rounds to 50.2. Many PIDs besides throttle use this byte-to-percent rule and are
        // decoded through this helper.
        int X = Integer.valueOf(byteABof4111, 16);
        float Y = (float) X * 100.0f / 255.0f;
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    --------------------------MAF ---------------------PID[ 22 110] ----------------
//            (A*256+B)/100  g/s
    private float calMAF(String byteABof4110) {
        // Reads two bytes in hundredths of a g/s. Example: "01F4" is 500 and gives 5.00. The
        // largest input, "FFFF", gives 655.35.
        int X = Integer.valueOf(byteABof4110, 16);
        float Y = (float) X * 0.01f;
        String Yformat = String.format(Locale.US, "%.2f", Y);   //show  2 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //        ----------------------IAT  --- PID 22 10F----------------------
//    (A-40)  deg
    private int calIAT(String byteAof410F) {
        // Reads one byte offset by 40, so the range is -40 to 215. Example: "5A" is 90 and gives
        // 50. The result is an int; callers that store it in a float display it with a trailing
        // ".0".
        int X = Integer.valueOf(byteAof410F, 16);
        return (X - 40);
    }

    //        -----------------------SPARKADV --- PID 22 10E----------------------
//    ((A*0.5)-64)  deg
    private float calSPARKADV(String byteAof410E) {
        // Reads one byte in half degrees, offset by 64, so the range is -64.0 to 63.5. Example:
        // "90" is 144, giving 72 − 64 = 8.0. Any byte below "80" gives a negative advance.
        int X = Integer.valueOf(byteAof410E, 16);
        float Y = (float) X * 0.5f - 64.0f;
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //        -----------------------VSS --- PID 22 10D----------------------
//    kph
    private int calVSS(String byteAof410D) {
        // Returns the raw value unchanged. With two digits the range is 0 to 255, read as km/h.
        // Callers also pass four digits for minutes and torque, which allows up to 65535.
        int X = Integer.valueOf(byteAof410D, 16);
        return X;
    }

    //    ---------------RPM-----------------PID 22 10C-----------------------
    private int calRPM(String byteAof410C, String byteBof410C) {
        // The two bytes are parsed separately and combined below as A × 256 + B, a count of
        // quarter revolutions per minute.
        int A = Integer.valueOf(byteAof410C, 16);
        int B = Integer.valueOf(byteBof410C, 16);
        // Integer division drops the remainder. Example: A "1A" (26) and B "F8" (248) make 6904,
        // and 6904 / 4 = 1726. B "F9" makes 6905, which still gives 1726. The highest result is
        // 65535 / 4 = 16383.
        return (A * 256 + B) / 4;
    }

    //    ----------------------MAP --- PID 22 10B----------------------
//            (A) kPa
    private int calMAP(String byteAof410B) {
        // Returns the raw hex value. Callers use it for one-byte kPa readings, for a count of
        // warm-ups, and for four-digit readings; the caller for 0123 multiplies the result by 10
        // afterwards.
        int X = Integer.valueOf(byteAof410B, 16);

        return X;
    }

    //    ----------------------FRP --- PID 22 10A----------------------
//            (A*3) kPa
    private int calFRP(String byteAof410A) {
        // Reads one byte in 3 kPa steps. Example: "64" is 100 and gives 300. The largest input,
        // "FF", gives 765.
        int X = Integer.valueOf(byteAof410A, 16);

        return X * 3;
    }

    //--------------------------SHORT TERM FUEL TRIM ------------------- PID 22 106---------------------
//    (A*100/128)-100  % (-100 to 99.2)
    private float calSHRTFT(String byteAof4106) {
        // 128 is the zero point. Example: "80" gives 0.0, "00" gives -100.0, and "9A" (154) gives
        // 20.3125, which rounds to 20.3. Long-term trims, EGR error and the two EGR error fields
        // of 0169 use the same formula through this helper.
        int X = Integer.valueOf(byteAof4106, 16);
        float Y = (float) X * 100.0f / 128.0f - 100.0f;
        // The one-decimal rounding keeps the display short: steps of 0.78125 % would otherwise
        // show five decimals, as in 20.3125.
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show 1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //-----------------------ECT------PID 22 105----------------------------
//     (A-40) deg
    private int calECT(String byteAof4105) {
        // Uses the same rule as calIAT: subtract 40. "00" gives -40 and "FF" gives 215.
        int X = Integer.valueOf(byteAof4105, 16);
        return X - 40;
    }

    //-------------------------------LOAD -------------- PID 22 104 -------------
//     int(A*100/255) % (0 to 100)
    private int calLOAD(String byteAof4104) {
        // Uses integer arithmetic, so the result is truncated rather than rounded. "80" (128)
        // gives 12800 / 255 = 50, where the exact value is 50.2, and "FF" gives 100. The product
        // is at most 25500, so it cannot overflow.
        int X = Integer.valueOf(byteAof4104, 16);
        return X * 100 / 255;
    }

    /**
     * The polling loop ends only when its task is cancelled; without this call it would keep
     * sending commands after the screen is gone. cancel does not wait, so the pass in progress may
     * still be running when this method returns.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel(true);
        }
    }

    /**
     * Adds the action items from menu_live_data to the toolbar. Returning true lets the menu be
     * displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_live_data, menu);
        return true;
    }

    /**
     * Each check is a separate if, not an else-if, and every call ends in
     * super.onOptionsItemSelected whatever was handled. Start and pause may be chosen in any
     * order: pause on an idle screen does nothing, and start while a task is running replaces it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home cancels polling before finish, then plays the slide animation.
        // overridePendingTransition takes effect only right after finish or startActivity, which
        // is why it comes last.
        if (id == android.R.id.home) {
            if (task != null) {
                task.cancel(true);
            }
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
        // Pause only cancels the task. The rows already shown keep their last values, and task
        // keeps the cancelled object until start replaces it.
        if (id == R.id.ac_mn_live_data_pause) {
            if (task != null) {
                task.cancel(true);
            }
        }
        // Start goes through startBackgroundPerform, which cancels any task still running, so
        // choosing start twice does not leave two loops sending commands.
        if (id == R.id.ac_mn_live_data_start) {
            startBackgroundPerform();
        }
        // Opening the custom screen does not cancel the task, so a running LDTask keeps polling
        // while LiveDataCustomActivity is in front. The same slide animation as home is applied to
        // the new screen.
        if (id == R.id.ac_custom_live_data) {
            startActivity(new Intent(LiveDataActivity.this, LiveDataCustomActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
        // Calling super for every item lets the base class handle ids this method does not know
        // about. The result it returns is what the menu system sees.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back does not cancel the task itself; onDestroy does that when the activity is finished. The
     * transition is set after super so that it applies to that finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    //    ------------------DO LIVE DATA  THREAD----------------------
    public void startBackgroundPerform() {
        // Each start builds a new LDTask, because an AsyncTask can be executed only once; calling
        // execute() again on the same one throws IllegalStateException. A task still polling
        // from an earlier start is cancelled first.
        if (task != null) {
            task.cancel(true);
        }
        task = new LDTask();
        // Under AsyncTask's default serial executor, the new task's first pass waits until the
        // cancelled task's doInBackground has returned, so passes from the two tasks never
        // overlap.
        task.execute();
    }

    /**
     * Runs the polling on a background thread. The progress values are three strings, display
     * name, value text and unit, published in that order and unpacked in the same order by
     * onProgressUpdate. The result is never given a value: doInBackground returns null. As an
     * inner class it reaches strProtocol, the cal helpers and dsLiveData through
     * LiveDataActivity.this.
     */
    class LDTask extends AsyncTask<Void, String, Objects> {
        @Override
        protected Objects doInBackground(Void... pid) {
            // isCancelled is checked once per cycle, before each pass. A cancel that arrives
            // during a pass or during the pause below is seen only when control comes back here.
            while (!isCancelled()) {
                doCheckPidAndValue();
                // SystemClock.sleep does not wake on interrupt, so cancel(true) does not cut this
                // pause short. A full cycle is one pass plus this second. A pass waits 100 ms
                // after each request and 100 ms after each publish, so twenty supported
                // single-value PIDs add at least 4 s, and the rows refresh every five seconds or
                // so rather than every second.
                SystemClock.sleep(1000);
            }

            return null;
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(Objects objects) {
            // Not reached: the polling loop ends only through cancel(), after which onCancelled
            // runs instead. The rows stay as last published.
            super.onPostExecute(objects);
        }

        /**
         * Runs on the main thread, which makes it the one place allowed to change dsLiveData and
         * call notifyDataSetChanged. Rows are keyed by display name, compared ignoring case. A
         * name already present is replaced in place and keeps its position, and a new name is
         * appended at the end. Different PIDs that publish the same name, such as Fuel Rail
         * Pressure from 010A, 0123 and 016D, share one row, and whichever is published last in a
         * pass is what shows.
         */
        @Override // android.os.AsyncTask
        protected void onProgressUpdate(String... strings) {
            super.onProgressUpdate(strings);
            // Indexes 0 to 2 must match the argument order of publishProgress. Every call in
            // doCheckPidAndValue passes exactly three strings, and the unit is an empty string for
            // state rows such as Fuel system 1 or Power Take Off.
            String namePID = strings[0];
            String valuePID = strings[1];
            String donViPID = strings[2];
            // With an empty list the scan below would find nothing anyway; this branch appends the
            // first row directly and refreshes the list.
            if (LiveDataActivity.this.dsLiveData.size() < 1) {
                LiveDataActivity.this.dsLiveData.add(new ItemLiveData(namePID,
                        valuePID, donViPID));
                LiveDataActivity.this.adapter.notifyDataSetChanged();
            } else {
                int vitriupdate = 0;
                int checkupdate = 0;
                // A name is appended only when no row matches it, so each name appears at most
                // once, ignoring case. The scan still visits every row: checkupdate set to -1
                // marks a hit, and vitriupdate keeps the index of that row. The cost is linear in
                // the number of rows for every published value.
                for (int i = 0; i < LiveDataActivity.this.dsLiveData.size(); i++) {
                    if (namePID.equalsIgnoreCase(LiveDataActivity.this.dsLiveData.get(i).getItemNameLD())) {
                        vitriupdate = i;
                        checkupdate = -1;
                    }
                }
                // A checkupdate still at 0 means no row had this name, so the reading becomes a
                // new row at the bottom of the list.
                if (checkupdate != -1) {
                    ItemLiveData liveDataModel = new ItemLiveData(namePID,
                            valuePID, donViPID);
                    LiveDataActivity.this.dsLiveData.add(liveDataModel);
                    LiveDataActivity.this.adapter.notifyDataSetChanged();
                } else {
                    // A new ItemLiveData replaces the old object rather than changing it, so the
                    // row keeps its position in the list and only its value and unit change.
                    LiveDataActivity.this.dsLiveData.set(vitriupdate, new ItemLiveData(namePID,
                            valuePID, donViPID));
                    LiveDataActivity.this.adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Runs one full pass: protocol setup, the common adapter settings, then the walk through
         * supported PIDs. Every request follows the same pattern. It sends, waits 100 ms, reads
         * and cleans the reply, checks that the reply contains 41 followed by the PID, takes the
         * text after that marker and cuts fixed two-digit fields from it. The bitmaps 0100, 0120,
         * 0140 and 0160 are nested: each is read only if bit 0 of the last byte of the one before
         * it is set.
         */
        private void doCheckPidAndValue() {
            int i = 0;
            try {
                // Each branch resets the adapter with ATZ and then selects a protocol by number
                // with ATSP. The pairs used are CAN 500k 11bit to 6, CAN 500k 29bit to 7, ISO9141
                // to 3, KW2000 5-Baud to 4, KW2000 Fast to 5, PWM-J1850 to 1 and VPW-J1850 to 2.
                // This runs at the start of every pass, not once per task, so every refresh cycle
                // includes a reset.
                if (LiveDataActivity.this.strProtocol.equalsIgnoreCase("CAN 500k 11bit")) {
                    // Makes up to three tries. A try succeeds when the cleaned reply contains the
                    // command text itself. Setting j to 3 makes the loop's j++ take it to 4, which
                    // ends the loop. If no reply ever contains "ATZ", the pass carries on after
                    // the third try all the same.
                    for (int j = 0; j < 3; j++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            j = 3;
                        }
                    }
                    // Pauses between the reset and the protocol command: 100 ms on the two CAN
                    // branches and 500 ms on the other five.
                    SystemClock.sleep(100L);
                    // Follows the same three-try rule as the reset loop, stopping once a reply
                    // contains "ATSP6". Setting i to 3 ends the loop the same way.
                    for (i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP6");
                        String strATSP6 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP6.contains("ATSP6")) {
                            i = 3;
                        }
                    }
                    // Only the 11-bit CAN branch sends ATCRA7E8. Its reply is read and dropped
                    // like the other setup replies, so that each send is paired with one read.
                    ConnectActivity.sendCommand("ATCRA7E8");
                    ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                } else if (LiveDataActivity.this.strProtocol.equalsIgnoreCase("CAN 500k 29bit")) {
                    for (int j2 = 0; j2 < 3; j2++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            j2 = 3;
                        }
                    }
                    SystemClock.sleep(100L);
                    for (i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP7");
                        String strATSP7 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP7.contains("ATSP7")) {
                            i = 3;
                        }
                    }
                } else if (LiveDataActivity.this.strProtocol.equalsIgnoreCase("ISO9141")) {
                    for (int j3 = 0; j3 < 3; j3++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            j3 = 3;
                        }
                    }
                    SystemClock.sleep(500L);
                    for (i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP3");
                        String strATSP3 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP3.contains("ATSP3")) {
                            i = 3;
                        }
                    }
                } else if (LiveDataActivity.this.strProtocol.equalsIgnoreCase("KW2000 5-Baud")) {
                    for (int j4 = 0; j4 < 3; j4++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            j4 = 3;
                        }
                    }
                    SystemClock.sleep(500L);
                    for (i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP4");
                        String strATSP4 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP4.contains("ATSP4")) {
                            i = 3;
                        }
                    }
                } else if (LiveDataActivity.this.strProtocol.equalsIgnoreCase("KW2000 Fast")) {
                    for (int j5 = 0; j5 < 3; j5++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            j5 = 3;
                        }
                    }
                    SystemClock.sleep(500L);
                    for (i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP5");
                        String strATSP5 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP5.contains("ATSP5")) {
                            i = 3;
                        }
                    }
                } else if (LiveDataActivity.this.strProtocol.equalsIgnoreCase("PWM-J1850")) {
                    for (int j6 = 0; j6 < 3; j6++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            j6 = 3;
                        }
                    }
                    SystemClock.sleep(500L);
                    for (i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP1");
                        String strATSP1 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP1.contains("ATSP1")) {
                            i = 3;
                        }
                    }
                } else if (LiveDataActivity.this.strProtocol.equalsIgnoreCase("VPW-J1850")) {
                    for (int j7 = 0; j7 < 3; j7++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            j7 = 3;
                        }
                    }
                    SystemClock.sleep(500L);
                    for (i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP2");
                        String strATSP2 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP2.contains("ATSP2")) {
                            i = 3;
                        }
                    }
                }
                    /* Headers off */
                ConnectActivity.sendCommand("ATH0");
                // These three settings are sent on every pass, whichever branch ran. Each reply is
                // read and dropped so that reads stay paired with sends. With echo on, a cleaned
                // reply can begin with the echoed command, and the splits on the 41 markers below
                // step past it.
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    /* Linefeeds on */
                ConnectActivity.sendCommand("ATL1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    /* Echo on */
                ConnectActivity.sendCommand("ATE1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    /* Supported PIDs 01-20, 4 bytes */
                ConnectActivity.sendCommand("0100");
                // Waits 100 ms before reading. Every PID request below follows the same order of
                // send, wait, read, so a pass always takes at least 100 ms per request.
                SystemClock.sleep(100L);
                String Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // Without a 4100 marker, for example when no vehicle answers, nothing else is
                // requested this pass, because every other PID request sits inside this block. The
                // pass then ends without an error, and the loop tries again after its pause.
                if (Resp.contains("4100")) {
                    // split takes a regular expression, but 4100 has no special characters, so it
                    // matches literally. Anything before the first 4100, such as an echoed
                    // command, becomes element 0 and is dropped. If the reply ends right after the
                    // marker, split drops the trailing empty string, element 1 does not exist, and
                    // the exception ends the pass.
                    String[] byteSplit = Resp.split("4100");
                    String byteSplitSau4100 = byteSplit[1];
                    // Bytes A to D of the bitmap are cut at digit offsets 0, 2, 4 and 6, so
                    // element 1 must hold at least eight hex digits. For a reply "4100BE3FA813", A
                    // is "BE", B is "3F", C is "A8" and D is "13".
                    String byteA4100 = byteSplitSau4100.substring(0, 2);
                    String binByteA = LiveDataActivity.this.HexToBinary(byteA4100);
                    String binXuLyByteA4100 = LiveDataActivity.this.xuLyCong0du8bit(binByteA);
                    // After padding, charAt(k) in byte n of this bitmap flags PID number 8n + k +
                    // 1, written in hex. Here n = 0 and k = 2 give PID 03. With A = BE, binary
                    // 10111110, PIDs 01 and 03 to 07 are flagged, and 02 and 08 are not.
                    char bitA5of4100 = binXuLyByteA4100.charAt(2);
                    if (bitA5of4100 == '1') {
                        // PID 03 is requested only when its bit is set. Its five low bits of byte
                        // A are checked from bit 0 upward, and all of them publish to the same
                        // row, Fuel system 1, so if several bits were set the text of the highest
                        // one would show.
                        ConnectActivity.sendCommand("0103");
                        SystemClock.sleep(100L);
                        String Resp0103 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0103.contains("4103")) {
                            String[] byteSplit4103 = Resp0103.split("4103");
                            String byteSplitSau4103 = byteSplit4103[1];
                            String byteAof4103 = byteSplitSau4103.substring(0, 2);
                            String binByteAof4103 = LiveDataActivity.this.HexToBinary(byteAof4103);
                            String binXuLyByteA4103 = LiveDataActivity.this.xuLyCong0du8bit(binByteAof4103);
                            // charAt(7) is bit 0, so the tests run from charAt(7) down to
                            // charAt(3), bit 0 through bit 4.
                            char bitA0of4103 = binXuLyByteA4103.charAt(7);
                            if (bitA0of4103 == '1') {
                                LiveDataActivity.this.pidLists.add("0103-A0");
                                // Each state row sleeps 100 ms after publishing, like the numeric
                                // rows, so a set bit costs the pass the same time as a value.
                                publishProgress("Fuel system 1", "OL", "");
                                SystemClock.sleep(100L);
                            }
                            char bitA1of4103 = binXuLyByteA4103.charAt(6);
                            if (bitA1of4103 == '1') {
                                LiveDataActivity.this.pidLists.add("0103-A1");
                                publishProgress("Fuel system 1", "CL", "");
                                SystemClock.sleep(100L);
                            }
                            char bitA2of4103 = binXuLyByteA4103.charAt(5);
                            if (bitA2of4103 == '1') {
                                LiveDataActivity.this.pidLists.add("0103-A2");
                                publishProgress("Fuel system 1", "OL-Drive", "");
                                SystemClock.sleep(100L);
                            }
                            char bitA3of4103 = binXuLyByteA4103.charAt(4);
                            if (bitA3of4103 == '1') {
                                LiveDataActivity.this.pidLists.add("0103-A3");
                                publishProgress("Fuel system 1", "OL-Fault", "");
                                SystemClock.sleep(100L);
                            }
                            char bitA4of4103 = binXuLyByteA4103.charAt(3);
                            if (bitA4of4103 == '1') {
                                LiveDataActivity.this.pidLists.add("0103-A4");
                                publishProgress("Fuel system 1", "CL-Fault ", "");
                                SystemClock.sleep(100L);
                            }
                            // Byte B of 0103 describes a second fuel system with the same bit
                            // meanings, published under Fuel system 2. It is cut at digits 2 to 4,
                            // so four hex digits must follow 4103.
                            String byteBof4103 = byteSplitSau4103.substring(2, 4);
                            String binByteBof4103 = LiveDataActivity.this.HexToBinary(byteBof4103);
                            String binXuLyByteB4103 = LiveDataActivity.this.xuLyCong0du8bit(binByteBof4103);
                            char bitB0of4103 = binXuLyByteB4103.charAt(7);
                            if (bitB0of4103 == '1') {
                                publishProgress("Fuel system 2", "OL", "");
                                SystemClock.sleep(100L);
                            }
                            char bitB1of4103 = binXuLyByteB4103.charAt(6);
                            if (bitB1of4103 == '1') {
                                LiveDataActivity.this.pidLists.add("0103-B1");
                                publishProgress("Fuel system 2", "CL", "");
                                SystemClock.sleep(100L);
                            }
                            char bitB2of4103 = binXuLyByteB4103.charAt(5);
                            if (bitB2of4103 == '1') {
                                LiveDataActivity.this.pidLists.add("0103-B2");
                                publishProgress("Fuel system 2", "OL-Drive", "");
                                SystemClock.sleep(100L);
                            }
                            char bitB3of4103 = binXuLyByteB4103.charAt(4);
                            if (bitB3of4103 == '1') {
                                LiveDataActivity.this.pidLists.add("0103-B3");
                                publishProgress("Fuel system 2", "OL-Fault", "");
                                SystemClock.sleep(100L);
                            }
                            char bitB4of4103 = binXuLyByteB4103.charAt(3);
                            if (bitB4of4103 == '1') {
                                LiveDataActivity.this.pidLists.add("0103-B4");
                                publishProgress("Fuel system 2", "CL-Fault", "");
                                SystemClock.sleep(100L);
                            }
                        }
                    }
                    char bitA4of4100 = binXuLyByteA4100.charAt(3);
                    // Bit 4 of A, charAt(3), flags PID 04. The first byte of the reply goes to
                    // calLOAD, so "80" shows as 50 %.
                    if (bitA4of4100 == '1') {
                        LiveDataActivity.this.pidLists.add("0104");
                        ConnectActivity.sendCommand("0104");
                        SystemClock.sleep(100L);
                        String Resp0104 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0104.contains("4104")) {
                            String[] byteSplit4104 = Resp0104.split("4104");
                            String byteSplitSau4104 = byteSplit4104[1];
                            String byteAof4104 = byteSplitSau4104.substring(0, 2);
                            int value4104 = LiveDataActivity.this.calLOAD(byteAof4104);
                            publishProgress("Calculated LOAD", value4104 + "",
                                    "%");
                            SystemClock.sleep(100L);
                        }
                    }
                    char bitA3of4100 = binXuLyByteA4100.charAt(4);
                    // Bit 3 of A, charAt(4), flags PID 05. Through calECT, "5A" (90) shows as 50
                    // °C.
                    if (bitA3of4100 == '1') {
                        LiveDataActivity.this.pidLists.add("0105");
                        ConnectActivity.sendCommand("0105");
                        SystemClock.sleep(100L);
                        String Resp0105 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0105.contains("4105")) {
                            String[] byteSplit4105 = Resp0105.split("4105");
                            String byteSplitSau4105 = byteSplit4105[1];
                            String byteAof4105 = byteSplitSau4105.substring(0, 2);
                            int value4105 = LiveDataActivity.this.calECT(byteAof4105);
                            publishProgress("Engine Coolant Temperature",
                                    value4105 + "", "°C");
                            SystemClock.sleep(100L);
                        }
                    }
                    char bitA2of4100 = binXuLyByteA4100.charAt(5);
                    // Bit 2 of A, charAt(5), flags PID 06. Byte A is decoded into the first row,
                    // and byte B into a second row when at least three characters follow the
                    // marker. Both go through calSHRTFT, so "80" shows 0.0 %.
                    if (bitA2of4100 == '1') {
                        ConnectActivity.sendCommand("0106");
                        SystemClock.sleep(100L);
                        String Resp0106 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0106.contains("4106")) {
                            String[] byteSplit4106 = Resp0106.split("4106");
                            String byteSplitSau4106 = byteSplit4106[1];
                            String byteAof4106 = byteSplitSau4106.substring(0, 2);
                            LiveDataActivity.this.pidLists.add("0106-A");
                            float value4106A = LiveDataActivity.this.calSHRTFT(byteAof4106);
                            publishProgress("Short Term Fuel Trim - Bank1", value4106A + "",
                                    "%");
                            SystemClock.sleep(100L);
                            // The length test decides whether a second trim byte is present. A
                            // reply carrying only byte A leaves the second row untouched, so it
                            // keeps its value from any earlier pass.
                            if (byteSplitSau4106.length() >= 3) {
                                LiveDataActivity.this.pidLists.add("0106-B");
                                String byteBof4106 = byteSplitSau4106.substring(2, 4);
                                float value4106B = LiveDataActivity.this.calSHRTFT(byteBof4106);
                                publishProgress("Short Term Fuel Trim - Bank3", value4106B + "",
                                        "%");
                                SystemClock.sleep(100L);
                            }
                        }
                    }
                    char bitA1of4100 = binXuLyByteA4100.charAt(6);
                    // Bit 1 of A, charAt(6), flags PID 07. It is decoded exactly like 06, with the
                    // same 128-is-zero rule, but published under the long-term names.
                    if (bitA1of4100 == '1') {
                        ConnectActivity.sendCommand("0107");
                        SystemClock.sleep(100L);
                        String Resp0107 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0107.contains("4107")) {
                            String[] byteSplit4107 = Resp0107.split("4107");
                            String byteSplitSau4107 = byteSplit4107[1];
                            String byteAof4107 = byteSplitSau4107.substring(0, 2);
                            LiveDataActivity.this.pidLists.add("0107-A");
                            float value4107A = LiveDataActivity.this.calSHRTFT(byteAof4107);
                            publishProgress("Long Term Fuel Trim - Bank1", value4107A + "",
                                    "%");
                            SystemClock.sleep(100L);
                            if (byteSplitSau4107.length() >= 3) {
                                LiveDataActivity.this.pidLists.add("0107-B");
                                String byteBof4107 = byteSplitSau4107.substring(2, 4);
                                float value4107B = LiveDataActivity.this.calSHRTFT(byteBof4107);
                                publishProgress("Long Term Fuel Trim - Bank3", value4107B + "",
                                        "%");
                                SystemClock.sleep(100L);
                            }
                        }
                    }
                    char bitA0of4100 = binXuLyByteA4100.charAt(7);
                    // Bit 0 of A, charAt(7), flags PID 08, the last PID covered by byte A. It uses
                    // the same two-byte handling as 06.
                    if (bitA0of4100 == '1') {
                        ConnectActivity.sendCommand("0108");
                        SystemClock.sleep(100L);
                        String Resp0108 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0108.contains("4108")) {
                            String[] byteSplit4108 = Resp0108.split("4108");
                            String byteSplitSau4108 = byteSplit4108[1];
                            String byteAof4108 = byteSplitSau4108.substring(0, 2);
                            LiveDataActivity.this.pidLists.add("0108-A");
                            float value4108A = LiveDataActivity.this.calSHRTFT(byteAof4108);
                            publishProgress("Short Term Fuel Trim - Bank2", value4108A + "",
                                    "%");
                            SystemClock.sleep(100L);
                            if (byteSplitSau4108.length() >= 3) {
                                LiveDataActivity.this.pidLists.add("0108-B");
                                String byteBof4108 = byteSplitSau4108.substring(2, 4);
                                float value4108B = LiveDataActivity.this.calSHRTFT(byteBof4108);
                                publishProgress("Short Term Fuel Trim - Bank4", value4108B + "",
                                        "%");
                                SystemClock.sleep(100L);
                            }
                        }
                    }
                    // Byte B of the bitmap covers PIDs 09 to 10 hex: charAt(0) flags 09 and
                    // charAt(7) flags 10. With B = 3F, binary 00111111, PIDs 0B to 10 are flagged,
                    // and 09 and 0A are not.
                    String byteB4100 = byteSplitSau4100.substring(2, 4);
                    String binByteB = LiveDataActivity.this.HexToBinary(byteB4100);
                    String binXuLybyteB4100 = LiveDataActivity.this.xuLyCong0du8bit(binByteB);
                    char bitB7of4100 = binXuLybyteB4100.charAt(0);
                    // PID 09 uses the same layout as 07: byte A always, and byte B only when at
                    // least three characters follow the marker.
                    if (bitB7of4100 == '1') {
                        ConnectActivity.sendCommand("0109");
                        SystemClock.sleep(100L);
                        String Resp0109 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0109.contains("4109")) {
                            String[] byteSplit4109 = Resp0109.split("4109");
                            String byteSplitSau4109 = byteSplit4109[1];
                            String byteAof4109 = byteSplitSau4109.substring(0, 2);
                            float value4109A = LiveDataActivity.this.calSHRTFT(byteAof4109);
                            publishProgress("Long Term Fuel Trim - Bank2", value4109A + "",
                                    "%");
                            SystemClock.sleep(100L);
                            if (byteSplitSau4109.length() >= 3) {
                                String byteBof4109 = byteSplitSau4109.substring(2, 4);
                                float value4109B = LiveDataActivity.this.calSHRTFT(byteBof4109);
                                publishProgress("Long Term Fuel Trim - Bank4", value4109B + "",
                                        "%");
                                SystemClock.sleep(100L);
                            }
                        }
                    }
                    char bitB6of4100 = binXuLybyteB4100.charAt(1);
                    if (bitB6of4100 == '1') {
                        // PID 0A sends one byte to calFRP, so "64" shows 300 kPa.
                        ConnectActivity.sendCommand("010A");
                        SystemClock.sleep(100L);
                        String Resp010A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010A.contains("410A")) {
                            String[] byteSplit410A = Resp010A.split("410A");
                            String byteSplitSau410A = byteSplit410A[1];
                            String byteAof410A = byteSplitSau410A.substring(0, 2);
                            int value410A = LiveDataActivity.this.calFRP(byteAof410A);
                            publishProgress("Fuel Rail Pressure", value410A + "",
                                    "kPa");
                            SystemClock.sleep(100L);
                        }
                    }
                    char bitB5of4100 = binXuLybyteB4100.charAt(2);
                    if (bitB5of4100 == '1') {
                        // PID 0B: the byte is shown unchanged in kPa, so "65" shows 101.
                        ConnectActivity.sendCommand("010B");
                        SystemClock.sleep(100L);
                        String Resp010B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010B.contains("410B")) {
                            String[] byteSplit410B = Resp010B.split("410B");
                            String byteSplitSau410B = byteSplit410B[1];
                            String byteAof410B = byteSplitSau410B.substring(0, 2);
                            int value410B = LiveDataActivity.this.calMAP(byteAof410B);
                            publishProgress("Intake Manifold Absolute Pressure", value410B + "",
                                    "kPa");
                            SystemClock.sleep(100L);
                        }
                    }
                    char bitB4of4100 = binXuLybyteB4100.charAt(3);
                    if (bitB4of4100 == '1') {
                        // PID 0C needs two bytes, digits 0 to 4 after 410C. A "1A" and B "F8" give
                        // 1726 RPM.
                        ConnectActivity.sendCommand("010C");
                        SystemClock.sleep(100L);
                        String Resp010C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010C.contains("410C")) {
                            String[] byteSplit410C = Resp010C.split("410C");
                            String byteSplitSau410C = byteSplit410C[1];
                            String byteAof410C = byteSplitSau410C.substring(0, 2);
                            String byteBof410C = byteSplitSau410C.substring(2, 4);
                            // Both bytes are passed as separate strings because calRPM parses and
                            // combines them itself, unlike the four-digit helpers.
                            int value410C = LiveDataActivity.this.calRPM(byteAof410C, byteBof410C);
                            publishProgress("Engine RPM", value410C + "",
                                    "RPM");
                            SystemClock.sleep(100L);
                        }
                    }
                    char bitB3of4100 = binXuLybyteB4100.charAt(4);
                    if (bitB3of4100 == '1') {
                        // PID 0D: the byte is shown unchanged as km/h, so "3C" shows 60.
                        ConnectActivity.sendCommand("010D");
                        SystemClock.sleep(100L);
                        String Resp010D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010D.contains("410D")) {
                            String[] byteSplit410D = Resp010D.split("410D");
                            String byteSplitSau410D = byteSplit410D[1];
                            String byteAof410D = byteSplitSau410D.substring(0, 2);
                            int value410D = LiveDataActivity.this.calVSS(byteAof410D);
                            publishProgress("Vehicle Speed Sensor", value410D + "",
                                    "km/h");
                            SystemClock.sleep(100L);
                        }
                    }
                    char bitB2of4100 = binXuLybyteB4100.charAt(5);
                    if (bitB2of4100 == '1') {
                        // PID 0E: "90" shows 8.0 degrees through calSPARKADV, and any byte below
                        // "80" gives a negative value.
                        ConnectActivity.sendCommand("010E");
                        SystemClock.sleep(100L);
                        String Resp010E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010E.contains("410E")) {
                            String[] byteSplit410E = Resp010E.split("410E");
                            String byteSplitSau410E = byteSplit410E[1];
                            String byteAof410E = byteSplitSau410E.substring(0, 2);
                            float value410E = LiveDataActivity.this.calSPARKADV(byteAof410E);
                            publishProgress("Ign Timing Advance Cylinder #1", value410E + "",
                                    "°");
                            SystemClock.sleep(100L);
                        }
                    }
                    char bitB1of4100 = binXuLybyteB4100.charAt(6);
                    if (bitB1of4100 == '1') {
                        // PID 0F: "5A" shows 50 °C through calIAT.
                        ConnectActivity.sendCommand("010F");
                        SystemClock.sleep(100L);
                        String Resp010F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010F.contains("410F")) {
                            String[] byteSplit410F = Resp010F.split("410F");
                            String byteSplitSau410F = byteSplit410F[1];
                            String byteAof410F = byteSplitSau410F.substring(0, 2);
                            int value410F = LiveDataActivity.this.calIAT(byteAof410F);
                            publishProgress("Intake Air Temperature", value410F + "",
                                    "°C");
                            SystemClock.sleep(100L);
                        }
                    }
                    char bitB0of4100 = binXuLybyteB4100.charAt(7);
                    if (bitB0of4100 == '1') {
                        // PID 10 is the last PID covered by byte B, charAt(7).
                        ConnectActivity.sendCommand("0110");
                        SystemClock.sleep(100L);
                        String Resp0110 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0110.contains("4110")) {
                            String[] byteSplit4110 = Resp0110.split("4110");
                            String byteSplitSau4110 = byteSplit4110[1];
                            // Four digits are read here as one two-byte value for calMAF, so
                            // "01F4" shows 5.0 g/s.
                            String byteABof4110 = byteSplitSau4110.substring(0, 4);
                            float value4110 = LiveDataActivity.this.calMAF(byteABof4110);
                            publishProgress("Mass Air Flow Sensor", value4110 + "",
                                    "g/s");
                            SystemClock.sleep(100L);
                        }
                    }
                    // Byte C covers PIDs 11 to 18, but only bits 7, 6 and 5 are tested. The
                    // oxygen-sensor PIDs 14 to 1B are requested under 0113, or further down under
                    // 011D, depending on which sensors those report as present.
                    String byteC4100 = byteSplitSau4100.substring(4, 6);
                    String binByteC = LiveDataActivity.this.HexToBinary(byteC4100);
                    String binXuLybyteC4100 = LiveDataActivity.this.xuLyCong0du8bit(binByteC);
                    char bitC7of4100 = binXuLybyteC4100.charAt(0);
                    // PID 11: "80" shows 50.2 % through calTP.
                    if (bitC7of4100 == '1') {
                        ConnectActivity.sendCommand("0111");
                        SystemClock.sleep(100L);
                        String Resp0111 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0111.contains("4111")) {
                            String[] byteSplit4111 = Resp0111.split("4111");
                            String byteSplitSau4111 = byteSplit4111[1];
                            String byteAof4111 = byteSplitSau4111.substring(0, 2);
                            float value4111 = LiveDataActivity.this.calTP(byteAof4111);
                            publishProgress("Absolute Throttle Position", value4111 + "",
                                    "%");
                            SystemClock.sleep(100L);
                        }
                    }
                    char bitC6of4100 = binXuLybyteC4100.charAt(1);
                    // PID 12 is a state, not a number. Bits 0, 1 and 2 of its byte give UPS, DNS
                    // and OFF, all written to one row, so the text of the highest set bit is what
                    // remains.
                    if (bitC6of4100 == '1') {
                        ConnectActivity.sendCommand("0112");
                        SystemClock.sleep(100L);
                        String Resp0112 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0112.contains("4112")) {
                            String[] byteSplit4112 = Resp0112.split("4112");
                            String byteSplitSau4112 = byteSplit4112[1];
                            String byteAof4112 = byteSplitSau4112.substring(0, 2);
                            String binByteAof4112 = LiveDataActivity.this.HexToBinary(byteAof4112);
                            String binXuLyByteA4112 = LiveDataActivity.this.xuLyCong0du8bit(binByteAof4112);
                            char bitA0of4112 = binXuLyByteA4112.charAt(7);
                            if (bitA0of4112 == '1') {
                                publishProgress("Cmd Secondary Air Status", "UPS", "");
                                SystemClock.sleep(100L);
                            }
                            char bitA1of4112 = binXuLyByteA4112.charAt(6);
                            if (bitA1of4112 == '1') {
                                publishProgress("Cmd Secondary Air Status", "DNS", "");
                                SystemClock.sleep(100L);
                            }
                            char bitA2of4112 = binXuLyByteA4112.charAt(5);
                            if (bitA2of4112 == '1') {
                                publishProgress("Cmd Secondary Air Status", "OFF", "");
                                SystemClock.sleep(100L);
                            }
                        }
                    }
                    char bitC5of4100 = binXuLybyteC4100.charAt(2);
                    // PID 13 is a sensor-presence map. Each set bit of its byte leads to a
                    // location row, then to requests for that sensor's voltage-and-trim PID, 14
                    // plus the bit number, and its equivalence-ratio PID, 24 plus the bit number.
                    // Example: bit 2 set requests 16 and 26.
                    if (bitC5of4100 == '1') {
                        ConnectActivity.sendCommand("0113");
                        SystemClock.sleep(100L);
                        String Resp0113 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0113.contains("4113")) {
                            String[] byteSplit4113 = Resp0113.split("4113");
                            String byteSplitSau4113 = byteSplit4113[1];
                            String byteAof4113 = byteSplitSau4113.substring(0, 2);
                            String binByteAof4113 = LiveDataActivity.this.HexToBinary(byteAof4113);
                            String binXuLyByteA4113 = LiveDataActivity.this.xuLyCong0du8bit(binByteAof4113);
                            char bitA0of4113 = binXuLyByteA4113.charAt(7);
                            if (bitA0of4113 == '1') {
                                publishProgress("Location of O2 B1S1", "O2S11", "");
                                SystemClock.sleep(100L);
                                // Voltage and trim arrive as two one-byte fields in one reply: A
                                // goes to calO2Sxy and B to calSHRTFTxy. "C8" and "80" show as 1.0
                                // V and 0.0 %.
                                ConnectActivity.sendCommand("0114");
                                SystemClock.sleep(100L);
                                String Resp0114 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0114.contains("4114")) {
                                    String[] byteSplit4114 = Resp0114.split("4114");
                                    String byteSplitSau4114 = byteSplit4114[1];
                                    String byteAof4114 = byteSplitSau4114.substring(0, 2);
                                    String byteBof4114 = byteSplitSau4114.substring(2, 4);
                                    float value4114A = LiveDataActivity.this.calO2Sxy(byteAof4114);
                                    publishProgress("O2 Sensor Output Volt(B1-S1)", value4114A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4114B = LiveDataActivity.this.calSHRTFTxy(byteBof4114);
                                    publishProgress("Short Term Fuel Trim (B1-S1)",
                                            value4114B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                // 0124 is requested whether or not 0114 answered. Its first four
                                // digits, bytes A and B, go to calEQ_RATxy, so "8000" shows 1.0;
                                // any further bytes are ignored.
                                ConnectActivity.sendCommand("0124");
                                SystemClock.sleep(100L);
                                String Resp0124 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0124.contains("4124")) {
                                    String[] byteSplit4124 = Resp0124.split("4124");
                                    String byteSplitSau4124 = byteSplit4124[1];
                                    String byteABof4124 = byteSplitSau4124.substring(0, 4);
                                    float value4124 = LiveDataActivity.this.calEQ_RATxy(byteABof4124);
                                    publishProgress("Equivalence Ratio(lambda)(B1-S1)", value4124 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA1of4113 = binXuLyByteA4113.charAt(6);
                            if (bitA1of4113 == '1') {
                                publishProgress("Location of O2 B1S2", "O2S12", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0115");
                                SystemClock.sleep(100L);
                                String Resp0115 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0115.contains("4115")) {
                                    String[] byteSplit4115 = Resp0115.split("4115");
                                    String byteSplitSau4115 = byteSplit4115[1];
                                    String byteAof4115 = byteSplitSau4115.substring(0, 2);
                                    String byteBof4115 = byteSplitSau4115.substring(2, 4);
                                    float value4115A = LiveDataActivity.this.calO2Sxy(byteAof4115);
                                    publishProgress("O2 Sensor Output Volt(B1-S2)", value4115A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4115B = LiveDataActivity.this.calSHRTFTxy(byteBof4115);
                                    publishProgress("Short Term Fuel Trim (B1-S2)",
                                            value4115B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0125");
                                SystemClock.sleep(100L);
                                String Resp0125 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0125.contains("4125")) {
                                    String[] byteSplit4125 = Resp0125.split("4125");
                                    String byteSplitSau4125 = byteSplit4125[1];
                                    String byteABof4125 = byteSplitSau4125.substring(0, 4);
                                    float value4125 = LiveDataActivity.this.calEQ_RATxy(byteABof4125);
                                    publishProgress("Equivalence Ratio(lambda)(B1-S2)", value4125 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA2of4113 = binXuLyByteA4113.charAt(5);
                            if (bitA2of4113 == '1') {
                                publishProgress("Location of O2 B1S3", "O2S13", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0116");
                                SystemClock.sleep(100L);
                                String Resp0116 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0116.contains("4116")) {
                                    String[] byteSplit4116 = Resp0116.split("4116");
                                    String byteSplitSau4116 = byteSplit4116[1];
                                    String byteAof4116 = byteSplitSau4116.substring(0, 2);
                                    String byteBof4116 = byteSplitSau4116.substring(2, 4);
                                    float value4116A = LiveDataActivity.this.calO2Sxy(byteAof4116);
                                    publishProgress("O2 Sensor Output Volt(B1-S3)", value4116A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4116B = LiveDataActivity.this.calSHRTFTxy(byteBof4116);
                                    publishProgress("Short Term Fuel Trim (B1-S3)",
                                            value4116B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0126");
                                SystemClock.sleep(100L);
                                String Resp0126 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0126.contains("4126")) {
                                    String[] byteSplit4126 = Resp0126.split("4126");
                                    String byteSplitSau4126 = byteSplit4126[1];
                                    String byteABof4126 = byteSplitSau4126.substring(0, 4);
                                    float value4126 = LiveDataActivity.this.calEQ_RATxy(byteABof4126);
                                    publishProgress("Equivalence Ratio(lambda)(B1-S3)", value4126 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            // From bit 3 upward, the presence row uses the same name as the
                            // voltage row that follows. The placeholder text is therefore
                            // overwritten in that same row by the voltage once 0117 answers.
                            char bitA3of4113 = binXuLyByteA4113.charAt(4);
                            if (bitA3of4113 == '1') {
                                publishProgress("O2 Sensor Output Volt(B1-S4)", "O2S14", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0117");
                                SystemClock.sleep(100L);
                                String Resp0117 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0117.contains("4117")) {
                                    String[] byteSplit4117 = Resp0117.split("4117");
                                    String byteSplitSau4117 = byteSplit4117[1];
                                    String byteAof4117 = byteSplitSau4117.substring(0, 2);
                                    String byteBof4117 = byteSplitSau4117.substring(2, 4);
                                    float value4117A = LiveDataActivity.this.calO2Sxy(byteAof4117);
                                    publishProgress("O2 Sensor Output Volt(B1-S4)", value4117A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4117B = LiveDataActivity.this.calSHRTFTxy(byteBof4117);
                                    publishProgress("Short Term Fuel Trim (B1-S4)",
                                            value4117B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0127");
                                SystemClock.sleep(100L);
                                String Resp0127 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0127.contains("4127")) {
                                    String[] byteSplit4127 = Resp0127.split("4127");
                                    String byteSplitSau4127 = byteSplit4127[1];
                                    String byteABof4127 = byteSplitSau4127.substring(0, 4);
                                    float value4127 = LiveDataActivity.this.calEQ_RATxy(byteABof4127);
                                    publishProgress("Equivalence Ratio(lambda)(B1-S4)", value4127 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA4of4113 = binXuLyByteA4113.charAt(3);
                            if (bitA4of4113 == '1') {
                                publishProgress("O2 Sensor Output Volt(B2-S1)", "O2S21", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0118");
                                SystemClock.sleep(100L);
                                String Resp0118 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0118.contains("4118")) {
                                    String[] byteSplit4118 = Resp0118.split("4118");
                                    String byteSplitSau4118 = byteSplit4118[1];
                                    String byteAof4118 = byteSplitSau4118.substring(0, 2);
                                    String byteBof4118 = byteSplitSau4118.substring(2, 4);
                                    float value4118A = LiveDataActivity.this.calO2Sxy(byteAof4118);
                                    publishProgress("O2 Sensor Output Volt(B2-S1)", value4118A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4118B = LiveDataActivity.this.calSHRTFTxy(byteBof4118);
                                    publishProgress("Short Term Fuel Trim (B2-S1)",
                                            value4118B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0128");
                                SystemClock.sleep(100L);
                                String Resp0128 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0128.contains("4128")) {
                                    String[] byteSplit4128 = Resp0128.split("4128");
                                    String byteSplitSau4128 = byteSplit4128[1];
                                    String byteABof4128 = byteSplitSau4128.substring(0, 4);
                                    float value4128 = LiveDataActivity.this.calEQ_RATxy(byteABof4128);
                                    publishProgress("Equivalence Ratio(lambda)(B2-S1)", value4128 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA5of4113 = binXuLyByteA4113.charAt(2);
                            if (bitA5of4113 == '1') {
                                publishProgress("O2 Sensor Output Volt(B2-S2)", "O2S22", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0119");
                                SystemClock.sleep(100L);
                                String Resp0119 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0119.contains("4119")) {
                                    String[] byteSplit4119 = Resp0119.split("4119");
                                    String byteSplitSau4119 = byteSplit4119[1];
                                    String byteAof4119 = byteSplitSau4119.substring(0, 2);
                                    String byteBof4119 = byteSplitSau4119.substring(2, 4);
                                    float value4119A = LiveDataActivity.this.calO2Sxy(byteAof4119);
                                    publishProgress("O2 Sensor Output Volt(B2-S2)", value4119A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4119B = LiveDataActivity.this.calSHRTFTxy(byteBof4119);
                                    publishProgress("Short Term Fuel Trim (B2-S2)",
                                            value4119B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0129");
                                SystemClock.sleep(100L);
                                String Resp0129 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0129.contains("4129")) {
                                    String[] byteSplit4129 = Resp0129.split("4129");
                                    String byteSplitSau4129 = byteSplit4129[1];
                                    String byteABof4129 = byteSplitSau4129.substring(0, 4);
                                    float value4129 = LiveDataActivity.this.calEQ_RATxy(byteABof4129);
                                    publishProgress("Equivalence Ratio(lambda)(B2-S2)", value4129 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA6of4113 = binXuLyByteA4113.charAt(1);
                            if (bitA6of4113 == '1') {
                                publishProgress("O2 Sensor Output Volt(B2-S3)", "O2S23", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("011A");
                                SystemClock.sleep(100L);
                                String Resp011A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp011A.contains("411A")) {
                                    String[] byteSplit411A = Resp011A.split("411A");
                                    String byteSplitSau411A = byteSplit411A[1];
                                    String byteAof411A = byteSplitSau411A.substring(0, 2);
                                    String byteBof411A = byteSplitSau411A.substring(2, 4);
                                    float value411AA = LiveDataActivity.this.calO2Sxy(byteAof411A);
                                    publishProgress("O2 Sensor Output Volt(B2-S3)", value411AA + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value411AB = LiveDataActivity.this.calSHRTFTxy(byteBof411A);
                                    publishProgress("Short Term Fuel Trim (B2-S3)",
                                            value411AB + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("012A");
                                SystemClock.sleep(100L);
                                String Resp012A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012A.contains("412A")) {
                                    String[] byteSplit412A = Resp012A.split("412A");
                                    String byteSplitSau412A = byteSplit412A[1];
                                    String byteABof412A = byteSplitSau412A.substring(0, 4);
                                    float value412A = LiveDataActivity.this.calEQ_RATxy(byteABof412A);
                                    publishProgress("Equivalence Ratio(lambda)(B2-S3)", value412A + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            // Bit 7, charAt(0), is the last sensor of this map. It requests 011B
                            // and 012B with the same pattern as the sensors above.
                            char bitA7of4113 = binXuLyByteA4113.charAt(0);
                            if (bitA7of4113 == '1') {
                                publishProgress("O2 Sensor Output Volt(B2-S4)", "O2S24", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("011B");
                                SystemClock.sleep(100L);
                                String Resp011B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp011B.contains("411B")) {
                                    String[] byteSplit411B = Resp011B.split("411B");
                                    String byteSplitSau411B = byteSplit411B[1];
                                    String byteAof411B = byteSplitSau411B.substring(0, 2);
                                    String byteBof411B = byteSplitSau411B.substring(2, 4);
                                    float value411BA = LiveDataActivity.this.calO2Sxy(byteAof411B);
                                    publishProgress("O2 Sensor Output Volt(B2-S4)", value411BA + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value411BB = LiveDataActivity.this.calSHRTFTxy(byteBof411B);
                                    publishProgress("Short Term Fuel Trim (B2-S4)",
                                            value411BB + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("012B");
                                SystemClock.sleep(100L);
                                String Resp012B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012B.contains("412B")) {
                                    String[] byteSplit412B = Resp012B.split("412B");
                                    String byteSplitSau412B = byteSplit412B[1];
                                    String byteABof412B = byteSplitSau412B.substring(0, 4);
                                    float value412B = LiveDataActivity.this.calEQ_RATxy(byteABof412B);
                                    publishProgress("Equivalence Ratio(lambda)(B2-S4)", value412B + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                        }
                    }
                    // Byte D covers PIDs 19 to 20, and bits 3, 2, 1 and 0 are tested here. Bit 0,
                    // charAt(7), flags 0120, the next bitmap. With D = 13, binary 00010011, PIDs
                    // 1F and 20 are flagged.
                    String bytD4100 = byteSplitSau4100.substring(6, 8);
                    String binByteD = LiveDataActivity.this.HexToBinary(bytD4100);
                    String binXuLybyteD4100 = LiveDataActivity.this.xuLyCong0du8bit(binByteD);
                    char bitD3of4100 = binXuLybyteD4100.charAt(4);
                    // PID 1D is a second sensor-presence map with the same rule as 13: bit n leads
                    // to PIDs 14 + n and 24 + n. If both 13 and 1D report sensors, the same PIDs
                    // are requested twice in one pass.
                    if (bitD3of4100 == '1') {
                        ConnectActivity.sendCommand("011D");
                        SystemClock.sleep(100L);
                        String Resp011D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp011D.contains("411D")) {
                            String[] byteSplit411D = Resp011D.split("411D");
                            String byteSplitSau411D = byteSplit411D[1];
                            String byteAof411D = byteSplitSau411D.substring(0, 2);
                            String binByteAof411D = LiveDataActivity.this.HexToBinary(byteAof411D);
                            String binXuLyByteA411D = LiveDataActivity.this.xuLyCong0du8bit(binByteAof411D);
                            // The labels here differ from those in the 0113 block for some of the
                            // same PID numbers. Rows are keyed by label, so readings taken here
                            // can land in different rows from the 0113 ones.
                            char bitA0of411D = binXuLyByteA411D.charAt(7);
                            if (bitA0of411D == '1') {
                                publishProgress("O2 Sensor Output Volt(B1-S1)", "O2S11", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0114");
                                SystemClock.sleep(100L);
                                String Resp0114 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0114.contains("4114")) {
                                    String[] byteSplit4114 = Resp0114.split("4114");
                                    String byteSplitSau4114 = byteSplit4114[1];
                                    String byteAof4114 = byteSplitSau4114.substring(0, 2);
                                    String byteBof4114 = byteSplitSau4114.substring(2, 4);
                                    float value4114A = LiveDataActivity.this.calO2Sxy(byteAof4114);
                                    publishProgress("O2 Sensor Output Volt(B1-S1)", value4114A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4114B = LiveDataActivity.this.calSHRTFTxy(byteBof4114);
                                    publishProgress("Short Term Fuel Trim (B1-S1)",
                                            value4114B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0124");
                                SystemClock.sleep(100L);
                                String Resp0124 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0124.contains("4124")) {
                                    String[] byteSplit4124 = Resp0124.split("4124");
                                    String byteSplitSau4124 = byteSplit4124[1];
                                    String byteABof4124 = byteSplitSau4124.substring(0, 4);
                                    float value4124 = LiveDataActivity.this.calEQ_RATxy(byteABof4124);
                                    publishProgress("Equivalence Ratio(lambda)(B1-S1)", value4124 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA1of411D = binXuLyByteA411D.charAt(6);
                            if (bitA1of411D == '1') {
                                publishProgress("O2 Sensor Output Volt(B1-S2)", "O2S12", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0115");
                                SystemClock.sleep(100L);
                                String Resp0115 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0115.contains("4115")) {
                                    String[] byteSplit4115 = Resp0115.split("4115");
                                    String byteSplitSau4115 = byteSplit4115[1];
                                    String byteAof4115 = byteSplitSau4115.substring(0, 2);
                                    String byteBof4115 = byteSplitSau4115.substring(2, 4);
                                    float value4115A = LiveDataActivity.this.calO2Sxy(byteAof4115);
                                    publishProgress("O2 Sensor Output Volt(B1-S2)", value4115A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4115B = LiveDataActivity.this.calSHRTFTxy(byteBof4115);
                                    publishProgress("Short Term Fuel Trim (B1-S2)",
                                            value4115B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0125");
                                SystemClock.sleep(100L);
                                String Resp0125 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0125.contains("4125")) {
                                    String[] byteSplit4125 = Resp0125.split("4125");
                                    String byteSplitSau4125 = byteSplit4125[1];
                                    String byteABof4125 = byteSplitSau4125.substring(0, 4);
                                    float value4125 = LiveDataActivity.this.calEQ_RATxy(byteABof4125);
                                    publishProgress("Equivalence Ratio(lambda)(B1-S2)", value4125 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA2of411D = binXuLyByteA411D.charAt(5);
                            if (bitA2of411D == '1') {
                                publishProgress("O2 Sensor Output Volt(B2-S1)", "O2S21", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0116");
                                SystemClock.sleep(100L);
                                String Resp0116 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0116.contains("4116")) {
                                    String[] byteSplit4116 = Resp0116.split("4116");
                                    String byteSplitSau4116 = byteSplit4116[1];
                                    String byteAof4116 = byteSplitSau4116.substring(0, 2);
                                    String byteBof4116 = byteSplitSau4116.substring(2, 4);
                                    float value4116A = LiveDataActivity.this.calO2Sxy(byteAof4116);
                                    publishProgress("O2 Sensor Output Volt(B2-S1)", value4116A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4116B = LiveDataActivity.this.calSHRTFTxy(byteBof4116);
                                    publishProgress("Short Term Fuel Trim (B2-S1)",
                                            value4116B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0126");
                                SystemClock.sleep(100L);
                                String Resp0126 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0126.contains("4126")) {
                                    String[] byteSplit4126 = Resp0126.split("4126");
                                    String byteSplitSau4126 = byteSplit4126[1];
                                    String byteABof4126 = byteSplitSau4126.substring(0, 4);
                                    float value4126 = LiveDataActivity.this.calEQ_RATxy(byteABof4126);
                                    publishProgress("Equivalence Ratio(lambda)(B2-S1)", value4126 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA3of411D = binXuLyByteA411D.charAt(4);
                            if (bitA3of411D == '1') {
                                publishProgress("O2 Sensor Output Volt(B2-S2)", "O2S22", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0117");
                                SystemClock.sleep(100L);
                                String Resp0117 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0117.contains("4117")) {
                                    String[] byteSplit4117 = Resp0117.split("4117");
                                    String byteSplitSau4117 = byteSplit4117[1];
                                    String byteAof4117 = byteSplitSau4117.substring(0, 2);
                                    String byteBof4117 = byteSplitSau4117.substring(2, 4);
                                    float value4117A = LiveDataActivity.this.calO2Sxy(byteAof4117);
                                    publishProgress("O2 Sensor Output Volt(B2-S2)", value4117A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4117B = LiveDataActivity.this.calSHRTFTxy(byteBof4117);
                                    publishProgress("Short Term Fuel Trim (B2-S2)",
                                            value4117B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0127");
                                SystemClock.sleep(100L);
                                String Resp0127 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0127.contains("4127")) {
                                    String[] byteSplit4127 = Resp0127.split("4127");
                                    String byteSplitSau4127 = byteSplit4127[1];
                                    String byteABof4127 = byteSplitSau4127.substring(0, 4);
                                    float value4127 = LiveDataActivity.this.calEQ_RATxy(byteABof4127);
                                    publishProgress("Equivalence Ratio(lambda)(B2-S2)", value4127 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA4of411D = binXuLyByteA411D.charAt(3);
                            if (bitA4of411D == '1') {
                                publishProgress("Location of O2 B3S1", "O2S31", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0118");
                                SystemClock.sleep(100L);
                                String Resp0118 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0118.contains("4118")) {
                                    String[] byteSplit4118 = Resp0118.split("4118");
                                    String byteSplitSau4118 = byteSplit4118[1];
                                    String byteAof4118 = byteSplitSau4118.substring(0, 2);
                                    String byteBof4118 = byteSplitSau4118.substring(2, 4);
                                    float value4118A = LiveDataActivity.this.calO2Sxy(byteAof4118);
                                    publishProgress("O2 Sensor Output Volt(B3-S1)", value4118A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4118B = LiveDataActivity.this.calSHRTFTxy(byteBof4118);
                                    publishProgress("Short Term Fuel Trim (B3-S1)",
                                            value4118B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0128");
                                SystemClock.sleep(100L);
                                String Resp0128 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0128.contains("4128")) {
                                    String[] byteSplit4128 = Resp0128.split("4128");
                                    String byteSplitSau4128 = byteSplit4128[1];
                                    String byteABof4128 = byteSplitSau4128.substring(0, 4);
                                    float value4128 = LiveDataActivity.this.calEQ_RATxy(byteABof4128);
                                    publishProgress("Equivalence Ratio(lambda)(B3-S1)", value4128 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA5of411D = binXuLyByteA411D.charAt(2);
                            if (bitA5of411D == '1') {
                                publishProgress("O2 Sensor Output Volt(B3-S2)", "O2S32", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("0119");
                                SystemClock.sleep(100L);
                                String Resp0119 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0119.contains("4119")) {
                                    String[] byteSplit4119 = Resp0119.split("4119");
                                    String byteSplitSau4119 = byteSplit4119[1];
                                    String byteAof4119 = byteSplitSau4119.substring(0, 2);
                                    String byteBof4119 = byteSplitSau4119.substring(2, 4);
                                    float value4119A = LiveDataActivity.this.calO2Sxy(byteAof4119);
                                    publishProgress("O2 Sensor Output Volt(B3-S2)", value4119A + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value4119B = LiveDataActivity.this.calSHRTFTxy(byteBof4119);
                                    publishProgress("Short Term Fuel Trim (B3-S2)",
                                            value4119B + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("0129");
                                SystemClock.sleep(100L);
                                String Resp0129 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0129.contains("4129")) {
                                    String[] byteSplit4129 = Resp0129.split("4129");
                                    String byteSplitSau4129 = byteSplit4129[1];
                                    String byteABof4129 = byteSplitSau4129.substring(0, 4);
                                    float value4129 = LiveDataActivity.this.calEQ_RATxy(byteABof4129);
                                    publishProgress("Equivalence Ratio(lambda)(B3-S2)", value4129 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA6of411D = binXuLyByteA411D.charAt(1);
                            if (bitA6of411D == '1') {
                                publishProgress("O2 Sensor Output Volt(B4-S1)", "O2S41", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("011A");
                                SystemClock.sleep(100L);
                                String Resp011A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp011A.contains("411A")) {
                                    String[] byteSplit411A = Resp011A.split("411A");
                                    String byteSplitSau411A = byteSplit411A[1];
                                    String byteAof411A = byteSplitSau411A.substring(0, 2);
                                    String byteBof411A = byteSplitSau411A.substring(2, 4);
                                    float value411AA = LiveDataActivity.this.calO2Sxy(byteAof411A);
                                    publishProgress("O2 Sensor Output Volt(B4-S1)", value411AA + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value411AB = LiveDataActivity.this.calSHRTFTxy(byteBof411A);
                                    publishProgress("Short Term Fuel Trim (B4-S1)",
                                            value411AB + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("012A");
                                SystemClock.sleep(100L);
                                String Resp012A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012A.contains("412A")) {
                                    String[] byteSplit412A = Resp012A.split("412A");
                                    String byteSplitSau412A = byteSplit412A[1];
                                    String byteABof412A = byteSplitSau412A.substring(0, 4);
                                    float value412A = LiveDataActivity.this.calEQ_RATxy(byteABof412A);
                                    publishProgress("Equivalence Ratio(lambda)(B4-S1)", value412A + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA7of411D = binXuLyByteA411D.charAt(0);
                            if (bitA7of411D == '1') {
                                publishProgress("O2SLOC42", "O2S42", "");
                                SystemClock.sleep(100L);
                                ConnectActivity.sendCommand("011B");
                                SystemClock.sleep(100L);
                                String Resp011B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp011B.contains("411B")) {
                                    String[] byteSplit411B = Resp011B.split("411B");
                                    String byteSplitSau411B = byteSplit411B[1];
                                    String byteAof411B = byteSplitSau411B.substring(0, 2);
                                    String byteBof411B = byteSplitSau411B.substring(2, 4);
                                    float value411BA = LiveDataActivity.this.calO2Sxy(byteAof411B);
                                    publishProgress("O2 Sensor Output Volt(B4-S2)", value411BA + "",
                                            "V");
                                    SystemClock.sleep(100L);
                                    float value411BB = LiveDataActivity.this.calSHRTFTxy(byteBof411B);
                                    publishProgress("Short Term Fuel Trim (B4-S2)",
                                            value411BB + "", "%");
                                    SystemClock.sleep(100L);
                                }
                                ConnectActivity.sendCommand("012B");
                                SystemClock.sleep(100L);
                                String Resp012B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012B.contains("412B")) {
                                    String[] byteSplit412B = Resp012B.split("412B");
                                    String byteSplitSau412B = byteSplit412B[1];
                                    String byteABof412B = byteSplitSau412B.substring(0, 4);
                                    float value412B = LiveDataActivity.this.calEQ_RATxy(byteABof412B);
                                    publishProgress("Equivalence Ratio(lambda)(B4-S2)", value412B + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                        }
                    }
                    char bitD2of4100 = binXuLybyteD4100.charAt(5);
                    // PID 1E always publishes one row: ON when bit 0 of its byte is set, OFF
                    // otherwise. PID 65, further down, can write to the same row name.
                    if (bitD2of4100 == '1') {
                        ConnectActivity.sendCommand("011E");
                        SystemClock.sleep(100L);
                        String Resp011E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp011E.contains("411E")) {
                            String[] byteSplit411E = Resp011E.split("411E");
                            String byteSplitSau411E = byteSplit411E[1];
                            String byteAof411E = byteSplitSau411E.substring(0, 2);
                            String binByteAof411E = LiveDataActivity.this.HexToBinary(byteAof411E);
                            String binXuLyByteA411E = LiveDataActivity.this.xuLyCong0du8bit(binByteAof411E);
                            char bitA0of411E = binXuLyByteA411E.charAt(7);
                            if (bitA0of411E == '1') {
                                publishProgress("Power Take Off (PTO)", "ON", "");
                                SystemClock.sleep(100L);
                            } else {
                                publishProgress("Power Take Off (PTO)", "OFF", "");
                                SystemClock.sleep(100L);
                            }
                        }
                    }
                    char bitD1of4100 = binXuLybyteD4100.charAt(6);
                    // PID 1F: four digits are shown raw in seconds, so "012C" shows 300.
                    if (bitD1of4100 == '1') {
                        ConnectActivity.sendCommand("011F");
                        SystemClock.sleep(100L);
                        String Resp011F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp011F.contains("411F")) {
                            String[] byteSplit411F = Resp011F.split("411F");
                            String byteSplitSau411F = byteSplit411F[1];
                            String byteABof411F = byteSplitSau411F.substring(0, 4);
                            int value411F = LiveDataActivity.this.calRUNTM(byteABof411F);
                            publishProgress("Time Since Engine Start", value411F + "",
                                    "sec");
                            SystemClock.sleep(100L);
                        }
                    }
                    char bitD0of4100 = binXuLybyteD4100.charAt(7);
                    // PID 20 is the next bitmap, for PIDs 21 to 40, and is read the same way:
                    // charAt(k) in byte n flags PID 20 hex + 8n + k + 1. It is requested only when
                    // 0100 flags it, and everything below depends on its reply containing 4120.
                    if (bitD0of4100 == '1') {
                        ConnectActivity.sendCommand("0120");
                        SystemClock.sleep(100L);
                        String Resp0120 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0120.contains("4120")) {
                            String[] byteSplit4120 = Resp0120.split("4120");
                            String byteSplitSau4120 = byteSplit4120[1];
                            String byteA4120 = byteSplitSau4120.substring(0, 2);
                            String binByteA4120 = LiveDataActivity.this.HexToBinary(byteA4120);
                            String binXuLyByteA4120 = LiveDataActivity.this.xuLyCong0du8bit(binByteA4120);
                            // In byte A, charAt(0) flags 21, charAt(1) flags 22 and charAt(2)
                            // flags 23. PIDs 24 to 28 in this byte are the equivalence-ratio PIDs,
                            // which are requested under 13 or 1D.
                            char bitA7of4120 = binXuLyByteA4120.charAt(0);
                            if (bitA7of4120 == '1') {
                                ConnectActivity.sendCommand("0121");
                                SystemClock.sleep(100L);
                                String Resp0121 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0121.contains("4121")) {
                                    String[] byteSplit4121 = Resp0121.split("4121");
                                    String byteSplitSau4121 = byteSplit4121[1];
                                    String byteABof4121 = byteSplitSau4121.substring(0, 4);
                                    // PID 21 is a distance taken raw from four digits, so "0064"
                                    // shows 100 km.
                                    int value4121 = LiveDataActivity.this.calRUNTM(byteABof4121);
                                    publishProgress("Distance Travelled While MIL ON", value4121 + "",
                                            "km");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA6of4120 = binXuLyByteA4120.charAt(1);
                            if (bitA6of4120 == '1') {
                                ConnectActivity.sendCommand("0122");
                                SystemClock.sleep(100L);
                                String Resp0122 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0122.contains("4122")) {
                                    String[] byteSplit4122 = Resp0122.split("4122");
                                    String byteSplitSau4122 = byteSplit4122[1];
                                    String byteABof4122 = byteSplitSau4122.substring(0, 4);
                                    // PID 22 goes through calFRP22, so "03E8" shows 79.0 kPa.
                                    float value4122 = LiveDataActivity.this.calFRP22(byteABof4122);
                                    publishProgress("Fuel Rail Pressure relative to manifold vacuum", value4122 + "",
                                            "kPa");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitA5of4120 = binXuLyByteA4120.charAt(2);
                            if (bitA5of4120 == '1') {
                                ConnectActivity.sendCommand("0123");
                                SystemClock.sleep(100L);
                                String Resp0123 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0123.contains("4123")) {
                                    String[] byteSplit4123 = Resp0123.split("4123");
                                    String byteSplitSau4123 = byteSplit4123[1];
                                    String byteABof4123 = byteSplitSau4123.substring(0, 4);
                                    // PID 23: four digits are taken raw and then multiplied by 10
                                    // here, so "0064" gives 100 and shows 1000 kPa.
                                    int value4123 = LiveDataActivity.this.calMAP(byteABof4123) * 10;
                                    publishProgress("Fuel Rail Pressure", value4123 + "",
                                            "kPa");
                                    SystemClock.sleep(100L);
                                }
                            }
                            // In byte B, charAt(3) is bit 4, and 20 + 8 + 3 + 1 = 2C hex, so it
                            // flags 2C. charAt(4) to charAt(7) flag 2D to 30.
                            String byteB4120 = byteSplitSau4120.substring(2, 4);
                            String binByteB4120 = LiveDataActivity.this.HexToBinary(byteB4120);
                            String binXuLyByteB4120 = LiveDataActivity.this.xuLyCong0du8bit(binByteB4120);
                            char bitB4of4120 = binXuLyByteB4120.charAt(3);
                            if (bitB4of4120 == '1') {
                                ConnectActivity.sendCommand("012C");
                                SystemClock.sleep(100L);
                                String Resp012C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012C.contains("412C")) {
                                    String[] byteSplit412C = Resp012C.split("412C");
                                    String byteSplitSau412C = byteSplit412C[1];
                                    String byteAof412C = byteSplitSau412C.substring(0, 2);
                                    // PID 2C is a one-byte percentage through calTP, so "FF" shows
                                    // 100.0.
                                    float value412C = LiveDataActivity.this.calTP(byteAof412C);
                                    publishProgress("Commanded EGR", value412C + "",
                                            "%");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitB3of4120 = binXuLyByteB4120.charAt(4);
                            if (bitB3of4120 == '1') {
                                ConnectActivity.sendCommand("012D");
                                SystemClock.sleep(100L);
                                String Resp012D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012D.contains("412D")) {
                                    String[] byteSplit412D = Resp012D.split("412D");
                                    String byteSplitSau412D = byteSplit412D[1];
                                    String byteAof412D = byteSplitSau412D.substring(0, 2);
                                    // PID 2D: 128 is zero, so "80" shows 0.0 % through calSHRTFT,
                                    // and "00" shows -100.0.
                                    float value412D = LiveDataActivity.this.calSHRTFT(byteAof412D);
                                    publishProgress("EGR Error", value412D + "",
                                            "%");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitB2of4120 = binXuLyByteB4120.charAt(5);
                            if (bitB2of4120 == '1') {
                                ConnectActivity.sendCommand("012E");
                                SystemClock.sleep(100L);
                                String Resp012E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012E.contains("412E")) {
                                    String[] byteSplit412E = Resp012E.split("412E");
                                    String byteSplitSau412E = byteSplit412E[1];
                                    String byteAof412E = byteSplitSau412E.substring(0, 2);
                                    // PIDs 2E and 2F are one-byte percentages through calTP, the
                                    // same as 2C.
                                    float value412E = LiveDataActivity.this.calTP(byteAof412E);
                                    publishProgress("Commanded Evaporative Purge", value412E + "",
                                            "%");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitB1of4120 = binXuLyByteB4120.charAt(6);
                            if (bitB1of4120 == '1') {
                                ConnectActivity.sendCommand("012F");
                                SystemClock.sleep(100L);
                                String Resp012F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012F.contains("412F")) {
                                    String[] byteSplit412F = Resp012F.split("412F");
                                    String byteSplitSau412F = byteSplit412F[1];
                                    String byteAof412F = byteSplitSau412F.substring(0, 2);
                                    float value412F = LiveDataActivity.this.calTP(byteAof412F);
                                    publishProgress("Fuel Level Input", value412F + "",
                                            "%");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitB0of4120 = binXuLyByteB4120.charAt(7);
                            if (bitB0of4120 == '1') {
                                ConnectActivity.sendCommand("0130");
                                SystemClock.sleep(100L);
                                String Resp0130 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0130.contains("4130")) {
                                    String[] byteSplit4130 = Resp0130.split("4130");
                                    String byteSplitSau4130 = byteSplit4130[1];
                                    String byteAof4130 = byteSplitSau4130.substring(0, 2);
                                    // PID 30 is a count; its byte is shown unchanged through
                                    // calMAP, so "0A" shows 10.
                                    int value4130 = LiveDataActivity.this.calMAP(byteAof4130);
                                    publishProgress("Warm-ups since DTCs cleared", value4130 + "",
                                            "");
                                    SystemClock.sleep(100L);
                                }
                            }
                            // In byte C, charAt(0), charAt(1) and charAt(2) flag 31, 32 and 33.
                            String byteC4120 = byteSplitSau4120.substring(4, 6);
                            String binByteC4120 = LiveDataActivity.this.HexToBinary(byteC4120);
                            String binXuLyByteC4120 = LiveDataActivity.this.xuLyCong0du8bit(binByteC4120);
                            char bitC7of4120 = binXuLyByteC4120.charAt(0);
                            if (bitC7of4120 == '1') {
                                ConnectActivity.sendCommand("0131");
                                SystemClock.sleep(100L);
                                String Resp0131 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0131.contains("4131")) {
                                    String[] byteSplit4131 = Resp0131.split("4131");
                                    String byteSplitSau4131 = byteSplit4131[1];
                                    String byteAof4131 = byteSplitSau4131.substring(0, 4);
                                    // PID 31: four digits are shown raw in km through calMAP, so
                                    // "03E8" shows 1000.
                                    int value4131 = LiveDataActivity.this.calMAP(byteAof4131);
                                    publishProgress("Distance since DTCs cleared", value4131 + "",
                                            "km");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitC6of4120 = binXuLyByteC4120.charAt(1);
                            if (bitC6of4120 == '1') {
                                ConnectActivity.sendCommand("0132");
                                SystemClock.sleep(100L);
                                String Resp0132 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0132.contains("4132")) {
                                    String[] byteSplit4132 = Resp0132.split("4132");
                                    String byteSplitSau4132 = byteSplit4132[1];
                                    String byteAof4132 = byteSplitSau4132.substring(0, 4);
                                    // PID 32: four digits, signed, in quarter pascals through
                                    // calEVAP_VP, so "FFFC" shows -1.0.
                                    float value4132 = LiveDataActivity.this.calEVAP_VP(byteAof4132);
                                    publishProgress("Evap System Vapour Pressure",
                                            value4132 + "", "Pa");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitC5of4120 = binXuLyByteC4120.charAt(2);
                            if (bitC5of4120 == '1') {
                                ConnectActivity.sendCommand("0133");
                                SystemClock.sleep(100L);
                                String Resp0133 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0133.contains("4133")) {
                                    String[] byteSplit4133 = Resp0133.split("4133");
                                    String byteSplitSau4133 = byteSplit4133[1];
                                    String byteAof4133 = byteSplitSau4133.substring(0, 2);
                                    // PID 33: one byte shown raw in kPa. calRUNTM returns an int
                                    // that is widened to float here, so "65" shows "101.0".
                                    float value4133 = LiveDataActivity.this.calRUNTM(byteAof4133);
                                    publishProgress("Barometric Pressure", value4133 + "",
                                            "kPa");
                                    SystemClock.sleep(100L);
                                }
                            }
                            // In byte D, charAt(3) to charAt(6) flag 3C to 3F, the four catalyst
                            // temperatures, and charAt(7) flags 40, the next bitmap.
                            String byteD4120 = byteSplitSau4120.substring(6, 8);
                            String binByteD4120 = LiveDataActivity.this.HexToBinary(byteD4120);
                            String binXuLyByteD4120 = LiveDataActivity.this.xuLyCong0du8bit(binByteD4120);
                            char bitD4of4120 = binXuLyByteD4120.charAt(3);
                            if (bitD4of4120 == '1') {
                                ConnectActivity.sendCommand("013C");
                                SystemClock.sleep(100L);
                                String Resp013C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013C.contains("413C")) {
                                    String[] byteSplit413C = Resp013C.split("413C");
                                    String byteSplitSau413C = byteSplit413C[1];
                                    String byteABof413C = byteSplitSau413C.substring(0, 4);
                                    // PID 3C and its three neighbours each send four digits to
                                    // calCATEMP11, so "0FA0" shows 360.0.
                                    float value413C = LiveDataActivity.this.calCATEMP11(byteABof413C);
                                    publishProgress("Catalyst Temp B1S1", value413C + "",
                                            "°C");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitD3of4120 = binXuLyByteD4120.charAt(4);
                            if (bitD3of4120 == '1') {
                                ConnectActivity.sendCommand("013D");
                                SystemClock.sleep(100L);
                                String Resp013D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013D.contains("413D")) {
                                    String[] byteSplit413D = Resp013D.split("413D");
                                    String byteSplitSau413D = byteSplit413D[1];
                                    String byteABof413D = byteSplitSau413D.substring(0, 4);
                                    float value413D = LiveDataActivity.this.calCATEMP11(byteABof413D);
                                    publishProgress("Catalyst Temp B2S1", value413D + "",
                                            "°C");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitD2of4120 = binXuLyByteD4120.charAt(5);
                            if (bitD2of4120 == '1') {
                                ConnectActivity.sendCommand("013E");
                                SystemClock.sleep(100L);
                                String Resp013E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013E.contains("413E")) {
                                    String[] byteSplit413E = Resp013E.split("413E");
                                    String byteSplitSau413E = byteSplit413E[1];
                                    String byteABof413E = byteSplitSau413E.substring(0, 4);
                                    float value413E = LiveDataActivity.this.calCATEMP11(byteABof413E);
                                    publishProgress("Catalyst Temp B1S2", value413E + "",
                                            "°C");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitD1of4120 = binXuLyByteD4120.charAt(6);
                            if (bitD1of4120 == '1') {
                                ConnectActivity.sendCommand("013F");
                                SystemClock.sleep(100L);
                                String Resp013F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013F.contains("413F")) {
                                    String[] byteSplit413F = Resp013F.split("413F");
                                    String byteSplitSau413F = byteSplit413F[1];
                                    String byteABof413F = byteSplitSau413F.substring(0, 4);
                                    float value413F = LiveDataActivity.this.calCATEMP11(byteABof413F);
                                    publishProgress("Catalyst Temp B2S2", value413F + "",
                                            "°C");
                                    SystemClock.sleep(100L);
                                }
                            }
                            char bitD0of4120 = binXuLyByteD4120.charAt(7);
                            // PID 40, the bitmap for 41 to 60, is requested only under this bit of
                            // 20, so only vehicles that report each earlier bitmap reach it. The
                            // rule is the same: charAt(k) in byte n flags PID 40 hex + 8n + k + 1.
                            if (bitD0of4120 == '1') {
                                ConnectActivity.sendCommand("0140");
                                SystemClock.sleep(100L);
                                String Resp0140 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0140.contains("4140")) {
                                    String[] byteSplit4140 = Resp0140.split("4140");
                                    String byteSplitSau4140 = byteSplit4140[1];
                                    String byteA4140 = byteSplitSau4140.substring(0, 2);
                                    String binByteA4140 = LiveDataActivity.this.HexToBinary(byteA4140);
                                    String binXuLyByteA4140 = LiveDataActivity.this.xuLyCong0du8bit(binByteA4140);
                                    // In byte A, charAt(1), bit 6, flags 42, and each later index
                                    // flags the next PID, up to 48 at charAt(7).
                                    char bitA6of4140 = binXuLyByteA4140.charAt(1);
                                    if (bitA6of4140 == '1') {
                                        ConnectActivity.sendCommand("0142");
                                        SystemClock.sleep(100L);
                                        String Resp0142 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0142.contains("4142")) {
                                            String[] byteSplit4142 = Resp0142.split("4142");
                                            String byteSplitSau4142 = byteSplit4142[1];
                                            String byteABof4142 = byteSplitSau4142.substring(0, 4);
                                            // PID 42: four digits in millivolts, so "3390" shows
                                            // 13.2 V.
                                            float value4142 = LiveDataActivity.this.calVPWR(byteABof4142);
                                            publishProgress("Control module voltage", value4142 + "",
                                                    "V");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitA5of4140 = binXuLyByteA4140.charAt(2);
                                    if (bitA5of4140 == '1') {
                                        ConnectActivity.sendCommand("0143");
                                        SystemClock.sleep(100L);
                                        String Resp0143 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0143.contains("4143")) {
                                            String[] byteSplit4143 = Resp0143.split("4143");
                                            String byteSplitSau4143 = byteSplit4143[1];
                                            String byteABof4143 = byteSplitSau4143.substring(0, 4);
                                            // PID 43: four digits, so "00FF" shows 100.0 %, and
                                            // larger values go above 100.
                                            float value4143 = LiveDataActivity.this.calLOAD_ABS(byteABof4143);
                                            publishProgress("Absolute Load Value", value4143 + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitA4of4140 = binXuLyByteA4140.charAt(3);
                                    if (bitA4of4140 == '1') {
                                        ConnectActivity.sendCommand("0144");
                                        SystemClock.sleep(100L);
                                        String Resp0144 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0144.contains("4144")) {
                                            String[] byteSplit4144 = Resp0144.split("4144");
                                            String byteSplitSau4144 = byteSplit4144[1];
                                            String byteABof4144 = byteSplitSau4144.substring(0, 4);
                                            // PID 44: four digits, so "8000" shows 0.999.
                                            float value4144 = LiveDataActivity.this.calEQ_RAT(byteABof4144);
                                            publishProgress("Commanded Equivalence Ratio", value4144 + "",
                                                    "");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitA3of4140 = binXuLyByteA4140.charAt(4);
                                    if (bitA3of4140 == '1') {
                                        ConnectActivity.sendCommand("0145");
                                        SystemClock.sleep(100L);
                                        String Resp0145 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0145.contains("4145")) {
                                            String[] byteSplit4145 = Resp0145.split("4145");
                                            String byteSplitSau4145 = byteSplit4145[1];
                                            String byteAof4145 = byteSplitSau4145.substring(0, 2);
                                            // PID 45 is a one-byte percentage through calTP; it
                                            // shares the row name Absolute Throttle Position with
                                            // PID 11, so both write to one row.
                                            float value4145 = LiveDataActivity.this.calTP(byteAof4145);
                                            publishProgress("Absolute Throttle Position",
                                                    value4145 + "", "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitA2of4140 = binXuLyByteA4140.charAt(5);
                                    if (bitA2of4140 == '1') {
                                        ConnectActivity.sendCommand("0146");
                                        SystemClock.sleep(100L);
                                        String Resp0146 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0146.contains("4146")) {
                                            String[] byteSplit4146 = Resp0146.split("4146");
                                            String byteSplitSau4146 = byteSplit4146[1];
                                            String byteAof4146 = byteSplitSau4146.substring(0, 2);
                                            // PID 46: one byte minus 40. The int from calECT is
                                            // stored in a float, so "3C" (60) shows "20.0".
                                            float value4146 = LiveDataActivity.this.calECT(byteAof4146);
                                            publishProgress("Ambient air temp", value4146 + "",
                                                    "°C");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitA1of4140 = binXuLyByteA4140.charAt(6);
                                    if (bitA1of4140 == '1') {
                                        ConnectActivity.sendCommand("0147");
                                        SystemClock.sleep(100L);
                                        String Resp0147 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0147.contains("4147")) {
                                            String[] byteSplit4147 = Resp0147.split("4147");
                                            String byteSplitSau4147 = byteSplit4147[1];
                                            String byteAof4147 = byteSplitSau4147.substring(0, 2);
                                            float value4147 = LiveDataActivity.this.calTP(byteAof4147);
                                            publishProgress("Absolute Throttle Position B",
                                                    value4147 + "", "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitA0of4140 = binXuLyByteA4140.charAt(7);
                                    if (bitA0of4140 == '1') {
                                        ConnectActivity.sendCommand("0148");
                                        SystemClock.sleep(100L);
                                        String Resp0148 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0148.contains("4148")) {
                                            String[] byteSplit4148 = Resp0148.split("4148");
                                            String byteSplitSau4148 = byteSplit4148[1];
                                            String byteAof4148 = byteSplitSau4148.substring(0, 2);
                                            float value4148 = LiveDataActivity.this.calTP(byteAof4148);
                                            publishProgress("Absolute Throttle Position C",
                                                    value4148 + "", "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    // In byte B, charAt(0) to charAt(5) flag 49 to 4E.
                                    String byteB4140 = byteSplitSau4140.substring(2, 4);
                                    String binByteB4140 = LiveDataActivity.this.HexToBinary(byteB4140);
                                    String binXuLyByteB4140 = LiveDataActivity.this.xuLyCong0du8bit(binByteB4140);
                                    char bitB7of4140 = binXuLyByteB4140.charAt(0);
                                    if (bitB7of4140 == '1') {
                                        ConnectActivity.sendCommand("0149");
                                        SystemClock.sleep(100L);
                                        String Resp0149 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0149.contains("4149")) {
                                            String[] byteSplit4149 = Resp0149.split("4149");
                                            String byteSplitSau4149 = byteSplit4149[1];
                                            String byteAof4149 = byteSplitSau4149.substring(0, 2);
                                            // PIDs 49 to 4C each send one byte to calTP and are
                                            // shown as a percentage, so "FF" shows 100.0.
                                            float value4149 = LiveDataActivity.this.calTP(byteAof4149);
                                            publishProgress("Accelerator Pedal Position D",
                                                    value4149 + "", "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitB6of4140 = binXuLyByteB4140.charAt(1);
                                    if (bitB6of4140 == '1') {
                                        ConnectActivity.sendCommand("014A");
                                        SystemClock.sleep(100L);
                                        String Resp014A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014A.contains("414A")) {
                                            String[] byteSplit414A = Resp014A.split("414A");
                                            String byteSplitSau414A = byteSplit414A[1];
                                            String byteAof414A = byteSplitSau414A.substring(0, 2);
                                            float value414A = LiveDataActivity.this.calTP(byteAof414A);
                                            publishProgress("Accelerator Pedal Position E",
                                                    value414A + "", "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitB5of4140 = binXuLyByteB4140.charAt(2);
                                    if (bitB5of4140 == '1') {
                                        ConnectActivity.sendCommand("014B");
                                        SystemClock.sleep(100L);
                                        String Resp014B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014B.contains("414B")) {
                                            String[] byteSplit414B = Resp014B.split("414B");
                                            String byteSplitSau414B = byteSplit414B[1];
                                            String byteAof414B = byteSplitSau414B.substring(0, 2);
                                            float value414B = LiveDataActivity.this.calTP(byteAof414B);
                                            publishProgress("Accelerator Pedal Position F",
                                                    value414B + "", "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitB4of4140 = binXuLyByteB4140.charAt(3);
                                    if (bitB4of4140 == '1') {
                                        ConnectActivity.sendCommand("014C");
                                        SystemClock.sleep(100L);
                                        String Resp014C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014C.contains("414C")) {
                                            String[] byteSplit414C = Resp014C.split("414C");
                                            String byteSplitSau414C = byteSplit414C[1];
                                            String byteAof414C = byteSplitSau414C.substring(0, 2);
                                            float value414C = LiveDataActivity.this.calTP(byteAof414C);
                                            publishProgress("Commanded Throttle Actuator",
                                                    value414C + "", "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitB3of4140 = binXuLyByteB4140.charAt(4);
                                    if (bitB3of4140 == '1') {
                                        ConnectActivity.sendCommand("014D");
                                        SystemClock.sleep(100L);
                                        String Resp014D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014D.contains("414D")) {
                                            String[] byteSplit414D = Resp014D.split("414D");
                                            String byteSplitSau414D = byteSplit414D[1];
                                            String byteABof414D = byteSplitSau414D.substring(0, 4);
                                            // PID 4D: four digits shown raw through calVSS, in
                                            // minutes. The value is stored in a float, so "001E"
                                            // shows "30.0".
                                            float value414D = LiveDataActivity.this.calVSS(byteABof414D);
                                            publishProgress("Time run engine while MIL On",
                                                    value414D + "", "min");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitB2of4140 = binXuLyByteB4140.charAt(5);
                                    if (bitB2of4140 == '1') {
                                        ConnectActivity.sendCommand("014E");
                                        SystemClock.sleep(100L);
                                        String Resp014E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014E.contains("414E")) {
                                            String[] byteSplit414E = Resp014E.split("414E");
                                            String byteSplitSau414E = byteSplit414E[1];
                                            String byteABof414E = byteSplitSau414E.substring(0, 4);
                                            // PID 4E is handled the same way as 4D: four digits,
                                            // raw minutes, displayed with ".0".
                                            float value414E = LiveDataActivity.this.calVSS(byteABof414E);
                                            publishProgress("Engine Run Time since DTCs cleared",
                                                    value414E + "", "min");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    // In byte C, charAt(0) to charAt(7) flag 51 to 58, and all
                                    // eight bits are tested.
                                    String byteC4140 = byteSplitSau4140.substring(4, 6);
                                    String binByteC4140 = LiveDataActivity.this.HexToBinary(byteC4140);
                                    String binXuLyByteC4140 = LiveDataActivity.this.xuLyCong0du8bit(binByteC4140);
                                    char bitC7of4140 = binXuLyByteC4140.charAt(0);
                                    if (bitC7of4140 == '1') {
                                        ConnectActivity.sendCommand("0151");
                                        SystemClock.sleep(100L);
                                        String Resp0151 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0151.contains("4151")) {
                                            String[] byteSplit4151 = Resp0151.split("4151");
                                            String byteSplitSau4151 = byteSplit4151[1];
                                            String byteABof4151 = byteSplitSau4151.substring(0, 2);
                                            // PID 51: the byte's text is matched against the
                                            // fuel-type codes in calFUEL_TYP, so "04" shows
                                            // Diesel.
                                            String value4151 = LiveDataActivity.this.calFUEL_TYP(byteABof4151);
                                            publishProgress("Type of fuel currently", value4151 + "",
                                                    "");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitC6of4140 = binXuLyByteC4140.charAt(1);
                                    if (bitC6of4140 == '1') {
                                        ConnectActivity.sendCommand("0152");
                                        SystemClock.sleep(100L);
                                        String Resp0152 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0152.contains("4152")) {
                                            String[] byteSplit4152 = Resp0152.split("4152");
                                            String byteSplitSau4152 = byteSplit4152[1];
                                            String byteAof4152 = byteSplitSau4152.substring(0, 2);
                                            // PID 52 is a one-byte percentage, so "80" shows 50.2.
                                            Float value4152 = LiveDataActivity.this.calTP(byteAof4152);
                                            publishProgress("Alcohol Fuel Percentag", value4152 + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitC5of4140 = binXuLyByteC4140.charAt(2);
                                    if (bitC5of4140 == '1') {
                                        ConnectActivity.sendCommand("0153");
                                        SystemClock.sleep(100L);
                                        String Resp0153 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0153.contains("4153")) {
                                            String[] byteSplit4153 = Resp0153.split("4153");
                                            String byteSplitSau4153 = byteSplit4153[1];
                                            String byteABof4153 = byteSplitSau4153.substring(0, 4);
                                            // PID 53: four digits at 0.005 kPa per step, so "4E20"
                                            // shows 100.0.
                                            Float value4153 = LiveDataActivity.this.calEVAP_VPA(byteABof4153);
                                            publishProgress("Absolute Evap System Vapour", value4153 + "",
                                                    "kPa");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitC4of4140 = binXuLyByteC4140.charAt(3);
                                    if (bitC4of4140 == '1') {
                                        ConnectActivity.sendCommand("0154");
                                        SystemClock.sleep(100L);
                                        String Resp0154 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0154.contains("4154")) {
                                            String[] byteSplit4154 = Resp0154.split("4154");
                                            String byteSplitSau4154 = byteSplit4154[1];
                                            String byteABof4154 = byteSplitSau4154.substring(0, 4);
                                            // Position 3 is PID 54, four hex digits, one signed
                                            // value in Pa.
                                            Float value4154 = (float) (short) Integer.parseInt(byteABof4154, 16);
                                            // The cast to short keeps the low 16 bits as a signed
                                            // value: "FFF6" parses to 65526 and becomes -10, shown
                                            // as "-10.0", while "000A" stays 10. This row name is
                                            // shared with PID 32.
                                            publishProgress("Evap System Vapour Pressure", value4154 + "",
                                                    "Pa");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitC3of4140 = binXuLyByteC4140.charAt(4);
                                    if (bitC3of4140 == '1') {
                                        ConnectActivity.sendCommand("0155");
                                        SystemClock.sleep(100L);
                                        String Resp0155 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0155.contains("4155")) {
                                            String[] byteSplit4155 = Resp0155.split("4155");
                                            String byteSplitSau4155 = byteSplit4155[1];
                                            String byteAof4155 = byteSplitSau4155.substring(0, 2);
                                            String byteBof4155 = byteSplitSau4155.substring(2, 4);
                                            // PID 55: A and B are separate one-byte trims, both
                                            // with 128 as zero, so "90" and "70" show 12.5 and
                                            // -12.5. B is cut at digits 2 to 4, so four digits
                                            // must follow the marker.
                                            Float value4155A = LiveDataActivity.this.calSHRTFTxy(byteAof4155);
                                            publishProgress("Short Term Secondary O2 Fuel Trim B1", value4155A + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                            Float value4155B = LiveDataActivity.this.calSHRTFTxy(byteBof4155);
                                            publishProgress("Short Term Secondary O2 Fuel Trim B3", value4155B + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitC2of4140 = binXuLyByteC4140.charAt(5);
                                    if (bitC2of4140 == '1') {
                                        ConnectActivity.sendCommand("0156");
                                        SystemClock.sleep(100L);
                                        String Resp0156 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0156.contains("4156")) {
                                            String[] byteSplit4156 = Resp0156.split("4156");
                                            String byteSplitSau4156 = byteSplit4156[1];
                                            String byteAof4156 = byteSplitSau4156.substring(0, 2);
                                            String byteBof4156 = byteSplitSau4156.substring(2, 4);
                                            // PIDs 56 to 58 follow the same two-byte layout as 55,
                                            // each byte through calSHRTFTxy.
                                            Float value4156A = LiveDataActivity.this.calSHRTFTxy(byteAof4156);
                                            publishProgress("Long Term Secondary O2 Fuel Trim B1", value4156A + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                            Float value4156B = LiveDataActivity.this.calSHRTFTxy(byteBof4156);
                                            publishProgress("Long Term Secondary O2 Fuel Trim B3", value4156B + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitC1of4140 = binXuLyByteC4140.charAt(6);
                                    if (bitC1of4140 == '1') {
                                        ConnectActivity.sendCommand("0157");
                                        SystemClock.sleep(100L);
                                        String Resp0157 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0157.contains("4157")) {
                                            String[] byteSplit4157 = Resp0157.split("4157");
                                            String byteSplitSau4157 = byteSplit4157[1];
                                            String byteAof4157 = byteSplitSau4157.substring(0, 2);
                                            String byteBof4157 = byteSplitSau4157.substring(2, 4);
                                            Float value4157A = LiveDataActivity.this.calSHRTFTxy(byteAof4157);
                                            publishProgress("Short Term Secondary O2 Fuel Trim B2", value4157A + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                            Float value4157B = LiveDataActivity.this.calSHRTFTxy(byteBof4157);
                                            publishProgress("Short Term Secondary O2 Fuel Trim B4", value4157B + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitC0of4140 = binXuLyByteC4140.charAt(7);
                                    if (bitC0of4140 == '1') {
                                        ConnectActivity.sendCommand("0158");
                                        SystemClock.sleep(100L);
                                        String Resp0158 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0158.contains("4158")) {
                                            String[] byteSplit4158 = Resp0158.split("4158");
                                            String byteSplitSau4158 = byteSplit4158[1];
                                            String byteAof4158 = byteSplitSau4158.substring(0, 2);
                                            String byteBof4158 = byteSplitSau4158.substring(2, 4);
                                            Float value4158A = LiveDataActivity.this.calSHRTFTxy(byteAof4158);
                                            publishProgress("Long Term Secondary O2 Fuel Trim B2", value4158A + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                            Float value4158B = LiveDataActivity.this.calSHRTFTxy(byteBof4158);
                                            publishProgress("Long Term Secondary O2 Fuel Trim B4", value4158B + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    // In byte D, charAt(0) to charAt(5) flag 59 to 5E, and
                                    // charAt(7) flags 60, the last bitmap read.
                                    String byteD4140 = byteSplitSau4140.substring(6, 8);
                                    String binByteD4140 = LiveDataActivity.this.HexToBinary(byteD4140);
                                    String binXuLyByteD4140 = LiveDataActivity.this.xuLyCong0du8bit(binByteD4140);
                                    char bitD7of4140 = binXuLyByteD4140.charAt(0);
                                    if (bitD7of4140 == '1') {
                                        ConnectActivity.sendCommand("0159");
                                        SystemClock.sleep(100L);
                                        String Resp0159 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0159.contains("4159")) {
                                            String[] byteSplit4159 = Resp0159.split("4159");
                                            String byteSplitSau4159 = byteSplit4159[1];
                                            String byteABof4159 = byteSplitSau4159.substring(0, 4);
                                            // PID 59: four digits taken raw and multiplied by 10,
                                            // so "0064" shows 1000 kPa.
                                            int value4159 = LiveDataActivity.this.calRUNTM(byteABof4159) * 10;
                                            publishProgress("Fuel Rail Absolute Pressure", value4159 + "",
                                                    "kPa");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitD6of4140 = binXuLyByteD4140.charAt(1);
                                    if (bitD6of4140 == '1') {
                                        ConnectActivity.sendCommand("015A");
                                        SystemClock.sleep(100L);
                                        String Resp015A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp015A.contains("415A")) {
                                            String[] byteSplit415A = Resp015A.split("415A");
                                            String byteSplitSau415A = byteSplit415A[1];
                                            String byteABof415A = byteSplitSau415A.substring(0, 2);
                                            // PIDs 5A and 5B are one-byte percentages through
                                            // calTP.
                                            float value415A = LiveDataActivity.this.calTP(byteABof415A);
                                            publishProgress("Relative Accelerator Pedal", value415A + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitD5of4140 = binXuLyByteD4140.charAt(2);
                                    if (bitD5of4140 == '1') {
                                        ConnectActivity.sendCommand("015B");
                                        SystemClock.sleep(100L);
                                        String Resp015B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp015B.contains("415B")) {
                                            String[] byteSplit415B = Resp015B.split("415B");
                                            String byteSplitSau415B = byteSplit415B[1];
                                            String byteABof415B = byteSplitSau415B.substring(0, 2);
                                            float value415B = LiveDataActivity.this.calTP(byteABof415B);
                                            publishProgress("Hybrid Battery Pack Remaining Life", value415B + "",
                                                    "%");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitD4of4140 = binXuLyByteD4140.charAt(3);
                                    if (bitD4of4140 == '1') {
                                        ConnectActivity.sendCommand("015C");
                                        SystemClock.sleep(100L);
                                        String Resp015C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp015C.contains("415C")) {
                                            String[] byteSplit415C = Resp015C.split("415C");
                                            String byteSplitSau415C = byteSplit415C[1];
                                            String byteABof415C = byteSplitSau415C.substring(0, 2);
                                            // PID 5C: one byte minus 40, so "5A" shows 50.0 once
                                            // widened to float.
                                            float value415C = LiveDataActivity.this.calIAT(byteABof415C);
                                            publishProgress("Engine Oil Temperature", value415C + "",
                                                    "°C");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitD3of4140 = binXuLyByteD4140.charAt(4);
                                    if (bitD3of4140 == '1') {
                                        ConnectActivity.sendCommand("015D");
                                        SystemClock.sleep(100L);
                                        String Resp015D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp015D.contains("415D")) {
                                            String[] byteSplit415D = Resp015D.split("415D");
                                            String byteSplitSau415D = byteSplit415D[1];
                                            // PID 5D is passed as four hex digits.
                                            String byteABof415D = byteSplitSau415D.substring(0, 4);
                                            // PID 5D: "6A00" shows 2.0 degrees through
                                            // calFUEL_TIMING.
                                            float value415D = LiveDataActivity.this.calFUEL_TIMING(byteABof415D);
                                            publishProgress("Fuel Injection Timing", value415D + "",
                                                    "°");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitD2of4140 = binXuLyByteD4140.charAt(5);
                                    if (bitD2of4140 == '1') {
                                        ConnectActivity.sendCommand("015E");
                                        SystemClock.sleep(100L);
                                        String Resp015E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp015E.contains("415E")) {
                                            String[] byteSplit415E = Resp015E.split("415E");
                                            String byteSplitSau415E = byteSplit415E[1];
                                            String byteABof415E = byteSplitSau415E.substring(0, 4);
                                            // PID 5E: four digits divided by 20 in float, so
                                            // "0190" is 400 and shows 20.0 L/h. There is no
                                            // rounding step here, unlike in the cal helpers, so
                                            // 401 shows "20.05".
                                            float value415E = Integer.valueOf(byteABof415E, 16) / 20f;
                                            publishProgress("Engine Fuel Rate", value415E + "",
                                                    "L/h");
                                            SystemClock.sleep(100L);
                                        }
                                    }
                                    char bitD0of4140 = binXuLyByteD4140.charAt(7);
                                    // PID 60 is the last bitmap read, covering 61 to 80, and it is
                                    // reached only when 0100, 0120 and 0140 each flag the next
                                    // one.
                                    if (bitD0of4140 == '1') {
                                        ConnectActivity.sendCommand("0160");
                                        SystemClock.sleep(100L);
                                        String Resp0160 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0160.contains("4160")) {
                                            String[] byteSplit4160 = Resp0160.split("4160");
                                            String byteSplitSau4160 = byteSplit4160[1];
                                            String byteA4160 = byteSplitSau4160.substring(0, 2);
                                            String binByteA4160 = LiveDataActivity.this.HexToBinary(byteA4160);
                                            String binXuLyByteA4160 = LiveDataActivity.this.xuLyCong0du8bit(binByteA4160);
                                            // In byte A, charAt(0) to charAt(7) flag 61 to 68, one
                                            // PID per index.
                                            char bitA7of4160 = binXuLyByteA4160.charAt(0);
                                            if (bitA7of4160 == '1') {
                                                ConnectActivity.sendCommand("0161");
                                                SystemClock.sleep(100L);
                                                String Resp0161 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0161.contains("4161")) {
                                                    String[] byteSplit4161 = Resp0161.split("4161");
                                                    String byteSplitSau4161 = byteSplit4161[1];
                                                    String byteAof4161 = byteSplitSau4161.substring(0, 2);
                                                    // PIDs 61 and 62 are one byte with 125 as zero, so
                                                    // "AF" shows 50.0 %.
                                                    float value4161 = LiveDataActivity.this.calTQ_DD(byteAof4161);
                                                    publishProgress("Driver's Demand Engine Percent Torque", value4161 + "",
                                                            "%");
                                                    SystemClock.sleep(100L);
                                                }
                                            }
                                            char bitA6of4160 = binXuLyByteA4160.charAt(1);
                                            if (bitA6of4160 == '1') {
                                                ConnectActivity.sendCommand("0162");
                                                SystemClock.sleep(100L);
                                                String Resp0162 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0162.contains("4162")) {
                                                    String[] byteSplit4162 = Resp0162.split("4162");
                                                    String byteSplitSau4162 = byteSplit4162[1];
                                                    String byteAof4162 = byteSplitSau4162.substring(0, 2);
                                                    float value4162 = LiveDataActivity.this.calTQ_DD(byteAof4162);
                                                    publishProgress("Actual Engine - Percent Torque", value4162 + "",
                                                            "%");
                                                    SystemClock.sleep(100L);
                                                }
                                            }
                                            char bitA5of4160 = binXuLyByteA4160.charAt(2);
                                            if (bitA5of4160 == '1') {
                                                ConnectActivity.sendCommand("0163");
                                                SystemClock.sleep(100L);
                                                String Resp0163 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0163.contains("4163")) {
                                                    String[] byteSplit4163 = Resp0163.split("4163");
                                                    String byteSplitSau4163 = byteSplit4163[1];
                                                    String byteABof4163 = byteSplitSau4163.substring(0, 4);
                                                    // PID 63: four digits shown raw in Nm, so "01F4"
                                                    // shows 500.
                                                    int value4163 = LiveDataActivity.this.calVSS(byteABof4163);
                                                    publishProgress("Engine Reference Torque", value4163 + "",
                                                            "Nm");
                                                    SystemClock.sleep(100L);
                                                }
                                            }
                                            char bitA4of4160 = binXuLyByteA4160.charAt(3);
                                            if (bitA4of4160 == '1') {
                                                ConnectActivity.sendCommand("0164");
                                                SystemClock.sleep(100L);
                                                String Resp0164 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0164.contains("4164")) {
                                                    String[] byteSplit4164 = Resp0164.split("4164");
                                                    String byteSplitSau4164 = byteSplit4164[1];
                                                    String byteAof4164 = byteSplitSau4164.substring(0, 2);
                                                    // PID 64 carries five one-byte torque points, A to
                                                    // E, at digit offsets 0, 2, 4, 6 and 8, each through
                                                    // calTQ_DD. The reply needs ten digits after 4164.
                                                    float value4164A = LiveDataActivity.this.calTQ_DD(byteAof4164);
                                                    publishProgress("Engine Percent Torque At Point 1",
                                                            value4164A + "", "%");
                                                    SystemClock.sleep(100L);
                                                    String byteBof4164 = byteSplitSau4164.substring(2, 4);
                                                    float value4164B = LiveDataActivity.this.calTQ_DD(byteBof4164);
                                                    publishProgress("Engine Percent Torque At Point 2",
                                                            value4164B + "", "%");
                                                    SystemClock.sleep(100L);
                                                    String byteCof4164 = byteSplitSau4164.substring(4, 6);
                                                    float value4164C = LiveDataActivity.this.calTQ_DD(byteCof4164);
                                                    publishProgress("Engine Percent Torque At Point 3",
                                                            value4164C + "", "%");
                                                    SystemClock.sleep(100L);
                                                    String byteDof4164 = byteSplitSau4164.substring(6, 8);
                                                    float value4164D = LiveDataActivity.this.calTQ_DD(byteDof4164);
                                                    publishProgress("Engine Percent Torque At Point 4",
                                                            value4164D + "", "%");
                                                    SystemClock.sleep(100L);
                                                    String byteEof4164 = byteSplitSau4164.substring(8, 10);
                                                    float value4164E = LiveDataActivity.this.calTQ_DD(byteEof4164);
                                                    publishProgress("Engine Percent Torque At Point 5",
                                                            value4164E + "", "%");
                                                    SystemClock.sleep(100L);
                                                }
                                            }
                                            char bitA3of4160 = binXuLyByteA4160.charAt(4);
                                            if (bitA3of4160 == '1') {
                                                ConnectActivity.sendCommand("0165");
                                                SystemClock.sleep(100L);
                                                String Resp0165 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0165.contains("4165")) {
                                                    String[] byteSplit4165 = Resp0165.split("4165");
                                                    String byteSplitSau4165 = byteSplit4165[1];
                                                    // PID 65: byte A says which inputs are supported and
                                                    // byte B gives their state, bit for bit. B's bit is
                                                    // read only when A's same bit is set; a set B bit
                                                    // gives ON or DRIVE, and a clear one gives OFF or
                                                    // NEUT. Both bytes are cut before any test, so four
                                                    // digits are needed even when no A bit is set.
                                                    String byteA4165 = byteSplitSau4165.substring(0, 2);
                                                    String binByteA4165 = LiveDataActivity.this.HexToBinary(byteA4165);
                                                    String binXuLyByteA4165 = LiveDataActivity.this.xuLyCong0du8bit(binByteA4165);
                                                    String byteB4165 = byteSplitSau4165.substring(2, 4);
                                                    String binByteB4165 = LiveDataActivity.this.HexToBinary(byteB4165);
                                                    String binXuLyByteB4165 = LiveDataActivity.this.xuLyCong0du8bit(binByteB4165);
                                                    char bitA0of4165 = binXuLyByteA4165.charAt(7);
                                                    if (bitA0of4165 == '1') {
                                                        char bitB0of4165 = binXuLyByteB4165.charAt(7);
                                                        if (bitB0of4165 == '1') {
                                                            publishProgress("Power Take Off (PTO)", "ON", "");
                                                            SystemClock.sleep(100L);
                                                        } else {
                                                            publishProgress("Power Take Off (PTO)", "OFF", "");
                                                            SystemClock.sleep(100L);
                                                        }
                                                    }
                                                    char bitA1of4165 = binXuLyByteA4165.charAt(6);
                                                    if (bitA1of4165 == '1') {
                                                        char bitB1of4165 = binXuLyByteB4165.charAt(6);
                                                        if (bitB1of4165 == '1') {
                                                            publishProgress("Auto Trans Neutral Drive", "DRIVE", "");
                                                            SystemClock.sleep(100L);
                                                        } else {
                                                            publishProgress("Auto Trans Neutral Drive", "NEUT", "");
                                                            SystemClock.sleep(100L);
                                                        }
                                                    }
                                                    char bitA2of4165 = binXuLyByteA4165.charAt(5);
                                                    if (bitA2of4165 == '1') {
                                                        char bitB2of4165 = binXuLyByteB4165.charAt(5);
                                                        if (bitB2of4165 == '1') {
                                                            publishProgress("Manual Trans Neutral Gear", "DRIVE", "");
                                                            SystemClock.sleep(100L);
                                                        } else {
                                                            publishProgress("Manual Trans Neutral Gear", "NEUT", "");
                                                            SystemClock.sleep(100L);
                                                        }
                                                    }
                                                    char bitA3of4165 = binXuLyByteA4165.charAt(4);
                                                    if (bitA3of4165 == '1') {
                                                        char bitB3of4165 = binXuLyByteB4165.charAt(4);
                                                        if (bitB3of4165 == '1') {
                                                            publishProgress("Glow Plug Lamp", "ON", "");
                                                            SystemClock.sleep(100L);
                                                        } else {
                                                            publishProgress("Glow Plug Lamp", "OFF", "");
                                                            SystemClock.sleep(100L);
                                                        }
                                                    }
                                                }
                                            }
                                            char bitA2of4160 = binXuLyByteA4160.charAt(5);
                                            if (bitA2of4160 == '1') {
                                                ConnectActivity.sendCommand("0166");
                                                SystemClock.sleep(100L);
                                                String Resp0166 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0166.contains("4166")) {
                                                    String[] byteSplit4166 = Resp0166.split("4166");
                                                    String byteSplitSau4166 = byteSplit4166[1];
                                                    String byteA4166 = byteSplitSau4166.substring(0, 2);
                                                    String binByteA4166 = LiveDataActivity.this.HexToBinary(byteA4166);
                                                    String binXuLyByteA4166 = LiveDataActivity.this.xuLyCong0du8bit(binByteA4166);
                                                    // PID 66: byte A flags which sensor readings follow.
                                                    // Bit 0 gates the two-byte value at digits 2 to 6
                                                    // and bit 1 the one at 6 to 10, each through
                                                    // calMAFA, so "0640" shows 50.0 g/s.
                                                    char bitA0of4166 = binXuLyByteA4166.charAt(7);
                                                    if (bitA0of4166 == '1') {
                                                        String byteBC4166 = byteSplitSau4166.substring(2, 6);
                                                        float value4166BC = LiveDataActivity.this.calMAFA(byteBC4166);
                                                        publishProgress("Mass Air Flow Sensor A", value4166BC + "",
                                                                "g/s");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA1of4166 = binXuLyByteA4166.charAt(6);
                                                    if (bitA1of4166 == '1') {
                                                        String byteDE4166 = byteSplitSau4166.substring(6, 10);
                                                        float value4166DE = LiveDataActivity.this.calMAFA(byteDE4166);
                                                        publishProgress("Mass Air Flow Sensor B", value4166DE + "",
                                                                "g/s");
                                                        SystemClock.sleep(100L);
                                                    }
                                                }
                                            }
                                            char bitA1of4160 = binXuLyByteA4160.charAt(6);
                                            if (bitA1of4160 == '1') {
                                                ConnectActivity.sendCommand("0167");
                                                SystemClock.sleep(100L);
                                                String Resp0167 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0167.contains("4167")) {
                                                    String[] byteSplit4167 = Resp0167.split("4167");
                                                    String byteSplitSau4167 = byteSplit4167[1];
                                                    String byteA4167 = byteSplitSau4167.substring(0, 2);
                                                    String binByteA4167 = LiveDataActivity.this.HexToBinary(byteA4167);
                                                    String binXuLyByteA4167 = LiveDataActivity.this.xuLyCong0du8bit(binByteA4167);
                                                    // PID 67: bits 0 and 1 of byte A gate the one-byte
                                                    // temperatures in B and C, each minus 40.
                                                    char bitA0of4167 = binXuLyByteA4167.charAt(7);
                                                    if (bitA0of4167 == '1') {
                                                        String byteB4167 = byteSplitSau4167.substring(2, 4);
                                                        int value4167B = LiveDataActivity.this.calIAT(byteB4167);
                                                        publishProgress("Engine Coolant Temp 1", value4167B + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA1of4167 = binXuLyByteA4167.charAt(6);
                                                    if (bitA1of4167 == '1') {
                                                        String byteC4167 = byteSplitSau4167.substring(4, 6);
                                                        int value4167C = LiveDataActivity.this.calIAT(byteC4167);
                                                        publishProgress("Engine Coolant Temp 2", value4167C + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                }
                                            }
                                            char bitA0of4160 = binXuLyByteA4160.charAt(7);
                                            if (bitA0of4160 == '1') {
                                                ConnectActivity.sendCommand("0168");
                                                SystemClock.sleep(100L);
                                                String Resp0168 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0168.contains("4168")) {
                                                    String[] byteSplit4168 = Resp0168.split("4168");
                                                    String byteSplitSau4168 = byteSplit4168[1];
                                                    String byteA4168 = byteSplitSau4168.substring(0, 2);
                                                    String binByteA4168 = LiveDataActivity.this.HexToBinary(byteA4168);
                                                    String binXuLyByteA4168 = LiveDataActivity.this.xuLyCong0du8bit(binByteA4168);
                                                    // PID 68: bit k of byte A, charAt(7 − k), gates the
                                                    // one-byte field at digits 2 + 2k to 4 + 2k.
                                                    // Example: bit 3 reads digits 8 to 10, byte E. Six
                                                    // fields, B to G, are possible, so a full reply has
                                                    // fourteen digits after 4168.
                                                    char bitA0of4168 = binXuLyByteA4168.charAt(7);
                                                    if (bitA0of4168 == '1') {
                                                        String byteB4168 = byteSplitSau4168.substring(2, 4);
                                                        int value4168B = LiveDataActivity.this.calIAT(byteB4168);
                                                        publishProgress("Intake Air Temp B1S1", value4168B + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA1of4168 = binXuLyByteA4168.charAt(6);
                                                    if (bitA1of4168 == '1') {
                                                        String byteC4168 = byteSplitSau4168.substring(4, 6);
                                                        int value4168C = LiveDataActivity.this.calIAT(byteC4168);
                                                        publishProgress("IAT12", value4168C + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA2of4168 = binXuLyByteA4168.charAt(5);
                                                    if (bitA2of4168 == '1') {
                                                        String byteD4168 = byteSplitSau4168.substring(6, 8);
                                                        int value4168D = LiveDataActivity.this.calIAT(byteD4168);
                                                        publishProgress("Intake Air Temp B1S3", value4168D + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA3of4168 = binXuLyByteA4168.charAt(4);
                                                    if (bitA3of4168 == '1') {
                                                        String byteE4168 = byteSplitSau4168.substring(8, 10);
                                                        int value4168E = LiveDataActivity.this.calIAT(byteE4168);
                                                        publishProgress("Intake Air Temp B2S1", value4168E + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA4of4168 = binXuLyByteA4168.charAt(3);
                                                    if (bitA4of4168 == '1') {
                                                        String byteF4168 = byteSplitSau4168.substring(10, 12);
                                                        int value4168F = LiveDataActivity.this.calIAT(byteF4168);
                                                        publishProgress("Intake Air Temp B2S2", value4168F + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA5of4168 = binXuLyByteA4168.charAt(2);
                                                    if (bitA5of4168 == '1') {
                                                        String byteG4168 = byteSplitSau4168.substring(12, 14);
                                                        int value4168G = LiveDataActivity.this.calIAT(byteG4168);
                                                        publishProgress("Intake Air Temp B2S3", value4168G + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                }
                                            }
                                            // In byte B of 60, charAt(0) to charAt(5) flag 69 to
                                            // 6E.
                                            String byteB4160 = byteSplitSau4160.substring(2, 4);
                                            String binByteB4160 = LiveDataActivity.this.HexToBinary(byteB4160);
                                            String binXuLyByteB4160 = LiveDataActivity.this.xuLyCong0du8bit(binByteB4160);
                                            char bitB7of4160 = binXuLyByteB4160.charAt(0);
                                            if (bitB7of4160 == '1') {
                                                ConnectActivity.sendCommand("0169");
                                                SystemClock.sleep(100L);
                                                String Resp0169 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0169.contains("4169")) {
                                                    String[] byteSplit4169 = Resp0169.split("4169");
                                                    String byteSplitSau4169 = byteSplit4169[1];
                                                    String byteA4169 = byteSplitSau4169.substring(0, 2);
                                                    String binByteA4169 = LiveDataActivity.this.HexToBinary(byteA4169);
                                                    String binXuLyByteA4169 = LiveDataActivity.this.xuLyCong0du8bit(binByteA4169);
                                                    // PID 69 uses the same bit-k-to-field rule as 68 for
                                                    // six fields. The duty-cycle fields go through
                                                    // calTP, and the two error fields, D and G, go
                                                    // through calSHRTFT, where "80" means 0 %.
                                                    char bitA0of4169 = binXuLyByteA4169.charAt(7);
                                                    if (bitA0of4169 == '1') {
                                                        String byteB4169 = byteSplitSau4169.substring(2, 4);
                                                        float value4169B = LiveDataActivity.this.calTP(byteB4169);
                                                        publishProgress("Com EGR A Duty Cycle/Position", value4169B + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA1of4169 = binXuLyByteA4169.charAt(6);
                                                    if (bitA1of4169 == '1') {
                                                        String byteC4169 = byteSplitSau4169.substring(4, 6);
                                                        float value4169C = LiveDataActivity.this.calTP(byteC4169);
                                                        publishProgress("Actual EGR A Duty Cycle/Position", value4169C + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA2of4169 = binXuLyByteA4169.charAt(5);
                                                    if (bitA2of4169 == '1') {
                                                        String byteD4169 = byteSplitSau4169.substring(6, 8);
                                                        float value4169D = LiveDataActivity.this.calSHRTFT(byteD4169);
                                                        publishProgress("EGR A Error", value4169D + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA3of4169 = binXuLyByteA4169.charAt(4);
                                                    if (bitA3of4169 == '1') {
                                                        String byteE4169 = byteSplitSau4169.substring(8, 10);
                                                        float value4169E = LiveDataActivity.this.calTP(byteE4169);
                                                        publishProgress("Com EGR B Duty Cycle/Position", value4169E + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA4of4169 = binXuLyByteA4169.charAt(3);
                                                    if (bitA4of4169 == '1') {
                                                        String byteF4169 = byteSplitSau4169.substring(10, 12);
                                                        float value4169F = LiveDataActivity.this.calTP(byteF4169);
                                                        publishProgress("Actual EGR B Duty Cycle/Position", value4169F + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA5of4169 = binXuLyByteA4169.charAt(2);
                                                    if (bitA5of4169 == '1') {
                                                        String byteG4169 = byteSplitSau4169.substring(12, 14);
                                                        float value4169G = LiveDataActivity.this.calSHRTFT(byteG4169);
                                                        publishProgress("EGR B Error", value4169G + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                }
                                            }
                                            char bitB6of4160 = binXuLyByteB4160.charAt(1);
                                            if (bitB6of4160 == '1') {
                                                ConnectActivity.sendCommand("016A");
                                                SystemClock.sleep(100L);
                                                String Resp016A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016A.contains("416A")) {
                                                    String[] byteSplit416A = Resp016A.split("416A");
                                                    String byteSplitSau416A = byteSplit416A[1];
                                                    String byteA416A = byteSplitSau416A.substring(0, 2);
                                                    String binByteA416A = LiveDataActivity.this.HexToBinary(byteA416A);
                                                    String binXuLyByteA416A = LiveDataActivity.this.xuLyCong0du8bit(binByteA416A);
                                                    // PID 6A has four optional one-byte percentages, B
                                                    // to E, gated by bits 0 to 3 of byte A through the
                                                    // same offset rule.
                                                    char bitA0of416A = binXuLyByteA416A.charAt(7);
                                                    if (bitA0of416A == '1') {
                                                        String byteB416A = byteSplitSau416A.substring(2, 4);
                                                        float value416AB = LiveDataActivity.this.calTP(byteB416A);
                                                        publishProgress("Com Intake Air Flow A", value416AB + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA1of416A = binXuLyByteA416A.charAt(6);
                                                    if (bitA1of416A == '1') {
                                                        String byteC416A = byteSplitSau416A.substring(4, 6);
                                                        float value416AC = LiveDataActivity.this.calTP(byteC416A);
                                                        publishProgress("Relative Intake Air Flow A", value416AC + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA2of416A = binXuLyByteA416A.charAt(5);
                                                    if (bitA2of416A == '1') {
                                                        String byteD416A = byteSplitSau416A.substring(6, 8);
                                                        float value416AD = LiveDataActivity.this.calTP(byteD416A);
                                                        publishProgress("Com Intake Air Flow B", value416AD + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA3of416A = binXuLyByteA416A.charAt(4);
                                                    if (bitA3of416A == '1') {
                                                        String byteE416A = byteSplitSau416A.substring(8, 10);
                                                        float value416AE = LiveDataActivity.this.calTP(byteE416A);
                                                        publishProgress("Relative Intake Air Flow B", value416AE + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                }
                                            }
                                            char bitB5of4160 = binXuLyByteB4160.charAt(2);
                                            if (bitB5of4160 == '1') {
                                                ConnectActivity.sendCommand("016B");
                                                SystemClock.sleep(100L);
                                                String Resp016B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016B.contains("416B")) {
                                                    String[] byteSplit416B = Resp016B.split("416B");
                                                    String byteSplitSau416B = byteSplit416B[1];
                                                    String byteA416B = byteSplitSau416B.substring(0, 2);
                                                    String binByteA416B = LiveDataActivity.this.HexToBinary(byteA416B);
                                                    String binXuLyByteA416B = LiveDataActivity.this.xuLyCong0du8bit(binByteA416B);
                                                    char bitA0of416B = binXuLyByteA416B.charAt(7);
                                                    if (bitA0of416B == '1') {
                                                        String byteB416B = byteSplitSau416B.substring(2, 4);
                                                        // PID 6B has four optional one-byte temperatures,
                                                        // each minus 40. The int result is stored in a float
                                                        // and shown with ".0".
                                                        float value416BB = LiveDataActivity.this.calIAT(byteB416B);
                                                        publishProgress("Exhaust Gas Rec Temp B1S1", value416BB + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA1of416B = binXuLyByteA416B.charAt(6);
                                                    if (bitA1of416B == '1') {
                                                        String byteC416B = byteSplitSau416B.substring(4, 6);
                                                        float value416BC = LiveDataActivity.this.calIAT(byteC416B);
                                                        publishProgress("Exhaust Gas Rec Temp B1S2", value416BC + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA2of416B = binXuLyByteA416B.charAt(5);
                                                    if (bitA2of416B == '1') {
                                                        String byteD416B = byteSplitSau416B.substring(6, 8);
                                                        float value416BD = LiveDataActivity.this.calIAT(byteD416B);
                                                        publishProgress("Exhaust Gas Rec Temp B2S1", value416BD + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA3of416B = binXuLyByteA416B.charAt(4);
                                                    if (bitA3of416B == '1') {
                                                        String byteE416B = byteSplitSau416B.substring(8, 10);
                                                        float value416BE = LiveDataActivity.this.calIAT(byteE416B);
                                                        publishProgress("Exhaust Gas Rec Temp B2S2", value416BE + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                }
                                            }
                                            char bitB4of4160 = binXuLyByteB4160.charAt(3);
                                            if (bitB4of4160 == '1') {
                                                ConnectActivity.sendCommand("016C");
                                                SystemClock.sleep(100L);
                                                String Resp016C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016C.contains("416C")) {
                                                    String[] byteSplit416C = Resp016C.split("416C");
                                                    String byteSplitSau416C = byteSplit416C[1];
                                                    String byteA416C = byteSplitSau416C.substring(0, 2);
                                                    String binByteA416C = LiveDataActivity.this.HexToBinary(byteA416C);
                                                    String binXuLyByteA416C = LiveDataActivity.this.xuLyCong0du8bit(binByteA416C);
                                                    char bitA0of416C = binXuLyByteA416C.charAt(7);
                                                    if (bitA0of416C == '1') {
                                                        String byteB416C = byteSplitSau416C.substring(2, 4);
                                                        // PID 6C has four optional percentages with the same
                                                        // layout as 6A.
                                                        float value416CB = LiveDataActivity.this.calTP(byteB416C);
                                                        publishProgress("Commanded Throttle Actuator A", value416CB + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA1of416C = binXuLyByteA416C.charAt(6);
                                                    if (bitA1of416C == '1') {
                                                        String byteC416C = byteSplitSau416C.substring(4, 6);
                                                        float value416CC = LiveDataActivity.this.calTP(byteC416C);
                                                        publishProgress("Relative Throttle A Position", value416CC + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA2of416C = binXuLyByteA416C.charAt(5);
                                                    if (bitA2of416C == '1') {
                                                        String byteD416C = byteSplitSau416C.substring(6, 8);
                                                        float value416CD = LiveDataActivity.this.calTP(byteD416C);
                                                        publishProgress("Commanded Throttle Actuator B", value416CD + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA3of416C = binXuLyByteA416C.charAt(4);
                                                    if (bitA3of416C == '1') {
                                                        String byteE416C = byteSplitSau416C.substring(8, 10);
                                                        float value416CE = LiveDataActivity.this.calTP(byteE416C);
                                                        publishProgress("Relative Throttle B Position", value416CE + "",
                                                                "%");
                                                        SystemClock.sleep(100L);
                                                    }
                                                }
                                            }
                                            char bitB3of4160 = binXuLyByteB4160.charAt(4);
                                            if (bitB3of4160 == '1') {
                                                ConnectActivity.sendCommand("016D");
                                                SystemClock.sleep(100L);
                                                String Resp016D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016D.contains("416D")) {
                                                    String[] byteSplit416D = Resp016D.split("416D");
                                                    String byteSplitSau416D = byteSplit416D[1];
                                                    String byteA416D = byteSplitSau416D.substring(0, 2);
                                                    String binByteA416D = LiveDataActivity.this.HexToBinary(byteA416D);
                                                    String binXuLyByteA416D = LiveDataActivity.this.xuLyCong0du8bit(binByteA416D);
                                                    // PID 6D: bit 0, charAt(7), gates the two-byte field
                                                    // at digits 2 to 6; charAt(6) gates the one at 6 to
                                                    // 10; and charAt(5) gates the one-byte temperature
                                                    // at 10 to 12. The two-byte fields go through
                                                    // calFRP_CMD, so "0064" shows 1000 kPa.
                                                    char bitA0of416D = binXuLyByteA416D.charAt(7);
                                                    if (bitA0of416D == '1') {
                                                        String byteBC416D = byteSplitSau416D.substring(2, 6);
                                                        int value416DBC = LiveDataActivity.this.calFRP_CMD(byteBC416D);
                                                        publishProgress("Commanded Fuel Rail", value416DBC + "",
                                                                "kPa");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA2of416D = binXuLyByteA416D.charAt(6);
                                                    if (bitA2of416D == '1') {
                                                        String byteDE416D = byteSplitSau416D.substring(6, 10);
                                                        int value416DDE = LiveDataActivity.this.calFRP_CMD(byteDE416D);
                                                        publishProgress("Fuel Rail Pressure", value416DDE + "",
                                                                "kPa");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA3of416D = binXuLyByteA416D.charAt(5);
                                                    if (bitA3of416D == '1') {
                                                        String byteF416D = byteSplitSau416D.substring(10, 12);
                                                        float value416DF = LiveDataActivity.this.calECT(byteF416D);
                                                        publishProgress("Fuel Rail Temperature", value416DF + "",
                                                                "°C");
                                                        SystemClock.sleep(100L);
                                                    }
                                                }
                                            }
                                            char bitB2of4160 = binXuLyByteB4160.charAt(5);
                                            if (bitB2of4160 == '1') {
                                                ConnectActivity.sendCommand("016E");
                                                SystemClock.sleep(100L);
                                                String Resp016E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016E.contains("416E")) {
                                                    String[] byteSplit416E = Resp016E.split("416E");
                                                    String byteSplitSau416E = byteSplit416E[1];
                                                    String byteA416E = byteSplitSau416E.substring(0, 2);
                                                    String binByteA416E = LiveDataActivity.this.HexToBinary(byteA416E);
                                                    String binXuLyByteA416E = LiveDataActivity.this.xuLyCong0du8bit(binByteA416E);
                                                    char bitA0of416E = binXuLyByteA416E.charAt(7);
                                                    if (bitA0of416E == '1') {
                                                        // PID 6E: charAt(7) and charAt(6) gate two two-byte
                                                        // pressures, at digits 2 to 6 and 6 to 10, each
                                                        // multiplied by 10 by calFRP_CMD. This is the
                                                        // deepest request in a pass; after it the pass
                                                        // returns and the loop pauses.
                                                        String byteBC416E = byteSplitSau416E.substring(2, 6);
                                                        int value416EBC = LiveDataActivity.this.calFRP_CMD(byteBC416E);
                                                        publishProgress("Commanded Injection Control", value416EBC + "",
                                                                "kPa");
                                                        SystemClock.sleep(100L);
                                                    }
                                                    char bitA2of416E = binXuLyByteA416E.charAt(6);
                                                    if (bitA2of416E == '1') {
                                                        String byteDE416E = byteSplitSau416E.substring(6, 10);
                                                        int value416EDE = LiveDataActivity.this.calFRP_CMD(byteDE416E);
                                                        publishProgress("Injection Control Pressure", value416EDE + "",
                                                                "kPa");
                                                        SystemClock.sleep(100L);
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
            } catch (Exception e) {
                // Catches every exception from the pass, both I/O thrown by ConnectActivity and
                // index errors from parsing short or odd replies. Only toString() is logged, under
                // the tag "ErroLD", so there is no stack trace. The pass then returns normally,
                // and the polling loop starts the next one.
                Exception ex = e;
                Log.e("ErroLD", ex.toString());
            }
        }

    }
}
