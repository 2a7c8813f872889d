/*
 * Reads OBD mode 09 vehicle information through the static send, read and clean methods of
 * ConnectActivity and lists the decoded results in a ListView. onCreate wires up the list, the
 * toolbar and the progress dialog, loads the saved protocol name and then starts TaskMode09. That
 * AsyncTask resets and configures the adapter for the protocol, reads the support bitmap returned
 * for request 0900, and queries info types 02, 04, 06, 08 and 0B according to its bits. Each
 * decoded value reaches the UI thread through publishProgress, and ParserHexToVIN turns each raw
 * reply into ASCII text, hex digits or a list of 16-bit counters. The relink menu item clears the
 * list and reruns the whole sequence.
 */
package scan.dtc.obd.readcode.elm327.oht.vehicleinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;

/**
 * The UI-thread methods and the background task share the fields below, so the task reads
 * strProtocol and the UI state that onCreate set up before it was started.
 */
public class VehicleInfoActivity extends AppCompatActivity {
    private ActionBar ab;
    /**
     * The "Auto" default is overwritten in onCreate by getProtocol, so the task always sees the
     * stored value, or "Unknown" when nothing is stored.
     */
    private String strProtocol = "Auto";
    /**
     * Backing list of the ListView adapter; only the UI thread changes it, through onPreExecute
     * and onProgressUpdate.
     */
    private ArrayList<String> dsMode09;
    private ArrayAdapter<String> adapter;
    private ListView lvVin;
    /**
     * Created in setupToolbar and shown and dismissed by TaskMode09, so setupToolbar must run
     * before any task starts.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_info);
        addControl();
        checkShowAds();
        setupToolbar();
        getProtocol();
        startMode09();
    }

    /**
     * Loads the banner only when a connected network is reported; with no network the AdView is
     * left without a request.
     */
    private void checkShowAds() {
        if (isNetworkAvailable(this)) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected; a missing
     * active network gives false without calling isConnected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    /**
     * Also called from the relink menu item, so each call starts a fresh task that clears the list
     * before it queries again.
     */
    private void startMode09() {
        startMode09Task();
    }

    /**
     * An AsyncTask instance can run only once, so a new TaskMode09 is built on each call.
     */
    private void startMode09Task() {
        TaskMode09 taskMode09 = new TaskMode09();
        taskMode09.execute();
    }

    /**
     * Reads the protocol name that other screens store under "strProtocol" in the
     * "sharedPreferences" file; the name picks the setup branch in startcheck09 and the byte
     * offset used to read the 0900 bitmap.
     */
    private void getProtocol() {
        SharedPreferences getData = getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
        strProtocol = getData.getString("strProtocol", "Unknown");
    }

    /**
     * Binds the adapter directly to dsMode09, so adding to the list and then calling
     * notifyDataSetChanged is enough to show a new row.
     */
    private void addControl() {
        lvVin = (ListView) findViewById(R.id.lvVinInfo);
        dsMode09 = new ArrayList<>();
        adapter = new ArrayAdapter<>(this, R.layout.item_custom_vin, dsMode09);
        lvVin.setAdapter(adapter);
    }

    /**
     * Besides the toolbar, this builds the progress dialog; touches outside it do not dismiss it,
     * so it stays up until onPostExecute.
     */
    private void setupToolbar() {
        // Set a Toolbar to replace the ActionBar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);

        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);


        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.str_name_diaglog_dtc_tab));
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Runs the mode 09 query off the UI thread; strings passed to publishProgress are the only
     * channel back to the list, and the Void result only signals the end.
     */
    class TaskMode09 extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
            adapter.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                startcheck09();
            } catch (Exception e) {
                Log.e("LoiMod09", e.toString());
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (values[0].equalsIgnoreCase("not")) {
                lvVin.setBackgroundResource(R.drawable.img_vin_not_found);
                Toast.makeText(VehicleInfoActivity.this, "VIN not support!", Toast.LENGTH_SHORT).show();
            } else {
                dsMode09.add(values[0]);
                adapter.notifyDataSetChanged();
            }

        }

        /**
         * Every command is followed by a read before the next one is sent. Setup runs first: an
         * ATZ reset, a pause, then an ATSP protocol select, then the shared ATH0, ATL1 and ATE1
         * settings. The 0900 reply then decides which info types are queried, and each one found
         * is published as a title row followed by its decoded value.
         */
        private void startcheck09() {
            try {
                // Each known protocol name gets the same pattern: up to three ATZ attempts, a
                // pause, then up to three attempts at its ATSP number; a name that matches no
                // branch, such as "Unknown" or "Auto", skips reset and protocol select entirely.
                if (strProtocol.equalsIgnoreCase("CAN 500k 11bit")) {
                    // Sets i to 3 to leave the loop once the reply contains the echoed command
                    // text, so ATZ is sent at most three times and is not repeated after a
                    // matching reply.
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            //breakloop
                            i = 3;
                        }
                    }
                    // The CAN branches pause 100 ms after the reset, while the ISO9141, KW2000 and
                    // J1850 branches pause 500 ms.
                    SystemClock.sleep(100);

                    // Retries ATSP6 up to three times with the same echo check used for ATZ.
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP6");
                        String strATSP6 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP6.contains("ATSP6")) {
                            //breakloop
                            i = 3;
                        }
                    }

                    // Only the 11-bit CAN branch sends ATCRA7E8, with a single attempt and the
                    // reply read and discarded.
                    ConnectActivity.sendCommand("ATCRA7E8");
                    ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                } else if (strProtocol.equalsIgnoreCase("CAN 500k 29bit")) {
                    // Same reset and echo check as above; the 29-bit branch selects ATSP7 and
                    // sends no ATCRA command.
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            //breakloop
                            i = 3;
                        }
                    }
                    SystemClock.sleep(100);

                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP7");
                        String strATSP7 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP7.contains("ATSP7")) {
                            //breakloop
                            i = 3;
                        }
                    }


                } else if (strProtocol.equalsIgnoreCase("ISO9141")) {
                    // The non-CAN branches (ISO9141, the two KW2000 names and the two J1850 names)
                    // differ only in the ATSP number sent after the reset.
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            //breakloop
                            i = 3;
                        }
                    }
                    // Longer 500 ms pause after the reset for the non-CAN protocols.
                    SystemClock.sleep(500);

                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP3");
                        String strATSP3 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP3.contains("ATSP3")) {
                            //breakloop
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("KW2000 5-Baud")) {
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            //breakloop
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);

                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP4");
                        String strATSP4 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP4.contains("ATSP4")) {
                            //breakloop
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("KW2000 Fast")) {
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            //breakloop
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);

                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP5");
                        String strATSP5 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP5.contains("ATSP5")) {
                            //breakloop
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("PWM-J1850")) {
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            //breakloop
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);

                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP1");
                        String strATSP1 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP1.contains("ATSP1")) {
                            //breakloop
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("VPW-J1850")) {
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            //breakloop
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);

                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP2");
                        String strATSP2 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP2.contains("ATSP2")) {
                            //breakloop
                            i = 3;
                        }
                    }
                }
                // These three settings are sent for every protocol, including names that matched
                // no branch, and each reply is read and discarded without a retry.
                ConnectActivity.sendCommand("ATH0");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                ConnectActivity.sendCommand("ATL1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                ConnectActivity.sendCommand("ATE1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                // Starts empty so the contains check below fails cleanly if no read ever assigns a
                // value.
                String Resp = "";
                // The loop has no early exit: 0900 is always sent three times, and only the reply
                // to the last attempt is kept in Resp.
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("0900");
                    SystemClock.sleep(100);
                    Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                }

                // A reply without "4900" publishes the "not" sentinel, and no other info type is
                // queried.
                if (Resp.contains("4900")) {
                    //show mod09//
                    String byteSplitSau4900 = Resp.split("4900")[1];
                    String byteA;
                    // For the five non-CAN names, byte A is read from hex digits 2 to 4 after
                    // "4900", skipping one byte; every other name, including ones that matched no
                    // setup branch, reads digits 0 to 2.
                    if (strProtocol.equalsIgnoreCase("PWM-J1850") || strProtocol.equalsIgnoreCase("VPW-J1850") || strProtocol.equalsIgnoreCase("ISO9141") || strProtocol.equalsIgnoreCase("KW2000 Fast") || strProtocol.equalsIgnoreCase("KW2000 5-Baud")) {
                        byteA = byteSplitSau4900.substring(2, 4);
                    } else {
                        byteA = byteSplitSau4900.substring(0, 2);
                    }
                    // Integer.toBinaryString drops leading zeros, so "40" gives "1000000" (7
                    // digits); xuLyCong0du8bit pads it to "01000000" so each index is a fixed bit
                    // position.
                    String binByteA = HexToBinary(byteA);
                    String binXuLyByteA = xuLyCong0du8bit(binByteA);

                    // Index 0 is the most significant bit, so index n marks info type n+1: index 1
                    // is type 02 and is checked here; with "01000000", index 1 is '1' and 0902 is
                    // requested.
                    char bitA6of4900 = binXuLyByteA.charAt(1);
                    if (bitA6of4900 == '1') {//supported
                        //VIN
                        ConnectActivity.sendCommand("0902");
                        SystemClock.sleep(100);
                        // The reply text is passed whole to ParserHexToVIN, which does its own
                        // split on "4902".
                        String str0902 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 3);

                        // The title row is published before the value so that the list shows a
                        // heading followed by its data.
                        if (str0902.contains("4902")) {

                            publishProgress(getResources().getString(R.string.str_mode09_vin));
                            SystemClock.sleep(100);
                            String strVIN = ParserHexToVIN("0902", str0902);
                            publishProgress(strVIN);
                            SystemClock.sleep(100);
                        } else {
                            // A supported bit with no "4902" in the reply still shows the
                            // not-found image and toast, but the other info types are still
                            // checked.
                            publishProgress("not");
                        }
                    }
                    // Index 3 marks info type 04; unlike 0902, its request has no wait before the
                    // read and a missing reply publishes nothing.
                    char bitA4of4900 = binXuLyByteA.charAt(3);
                    //Calibration_ID
                    if (bitA4of4900 == '1') {//supported
                        //Calibration_ID
                        ConnectActivity.sendCommand("0904");
                        String str0904 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 3);

                        if (str0904.contains("4904")) {
                            publishProgress(getResources().getString(R.string.str_mode09_Calibration_ID));
                            SystemClock.sleep(50);
                            String strCalID = ParserHexToVIN("0904", str0904);
                            publishProgress(strCalID);
                            SystemClock.sleep(50);
                        }
                    }
                    // Index 5 marks info type 06, whose value ParserHexToVIN returns as raw hex
                    // digits.
                    char bitA2of4900 = binXuLyByteA.charAt(5);
                    //Calibration_Num
                    if (bitA2of4900 == '1') {//supported
                        //Calibration_Num
                        ConnectActivity.sendCommand("0906");
                        String str0906 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 3);

                        if (str0906.contains("4906")) {
                            publishProgress(getResources().getString(R.string.str_mode09_CVN));
                            SystemClock.sleep(50);
                            String strCalNum = ParserHexToVIN("0906", str0906);
                            publishProgress(strCalNum);
                            SystemClock.sleep(50);
                        }
                    }
                    // Index 7 marks info type 08; when it is set, both 0908 and 090B are
                    // requested, and both results are published under the same title string.
                    char bitA0of4900 = binXuLyByteA.charAt(7);
                    //IPT
                    if (bitA0of4900 == '1') {//supported
                        //IPT
                        ConnectActivity.sendCommand("0908");
                        String str0908 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 3);

                        if (str0908.contains("4908")) {
                            publishProgress(getResources().getString(R.string.str_mode09_IPT));
                            SystemClock.sleep(50);
                            String stIPT = ParserHexToVIN("0908", str0908);
                            publishProgress(stIPT);
                            SystemClock.sleep(50);
                        }
                        //IPT
                        ConnectActivity.sendCommand("090B");
                        String str090B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 3);

                        if (str090B.contains("490B")) {
                            publishProgress(getResources().getString(R.string.str_mode09_IPT));
                            SystemClock.sleep(50);
                            String stIPT = ParserHexToVIN("090B", str090B);
                            publishProgress(stIPT);
                            SystemClock.sleep(50);
                        }
                    }
                } else {//NO SUPPORT
                    // Reached when the last 0900 reply has no "4900", for example when it is
                    // empty.
                    publishProgress("not");
                }

            } catch (Exception e) {
                Log.e("LoiMod09", e.toString());
            }
        }

    }

    /**
     * Takes the full reply text and decodes the part after the response header for the given info
     * type; a type not listed gets "N/A". Each case uses split(...)[1], so a reply whose header is
     * last, or missing, throws, and callers rely on startcheck09's catch to absorb it.
     */
    private String ParserHexToVIN(String InfoType, String str09XX) {
        String s;
        // Each case skips the first two hex digits after the header before decoding, the byte
        // right after the header.
        switch (InfoType) {
            case "0902": {
                // Only the text between the first and second "4902" is decoded, so a reply that
                // repeats the header keeps only its first segment.
                String str4902 = str09XX.split("4902")[1];

                StringBuilder output = new StringBuilder("");
                // Reads two hex digits at a time as one character: for "0131" the loop starts at
                // index 2, parses "31" as 49 and appends '1'. An odd digit count makes the last
                // substring run past the end and throw.
                for (int i = 2; i < str4902.length(); i += 2) {
                    String str = str4902.substring(i, i + 2);
                    output.append((char) Integer.parseInt(str, 16));
                }
                s = output.toString();
                break;
            }
            case "0904": {
                // The same ASCII decoding as 0902, applied to the text after "4904".
                String str4904 = str09XX.split("4904")[1];
                // Every "FF" is removed before decoding, so those pairs produce no characters.
                String str4904removeFF = str4904.replace("FF", "");

                StringBuilder output = new StringBuilder("");
                for (int i = 2; i < str4904removeFF.length(); i += 2) {
                    String str = str4904removeFF.substring(i, i + 2);
                    output.append((char) Integer.parseInt(str, 16));
                }
                s = output.toString();
                break;
            }
            case "0906": {
                // Unlike the other cases, the digits after the first byte are copied unchanged, so
                // "0112AB34" returns "12AB34".
                String str4906 = str09XX.split("4906")[1];

                StringBuilder output = new StringBuilder("");
                // Steps two digits at a time from index 2; with an odd count the final substring
                // overruns and throws.
                for (int i = 2; i < str4906.length(); i += 2) {
                    String str = str4906.substring(i, i + 2);
                    output.append(str);
                }
                s = output.toString();
                break;
            }
            case "0908": {
                // All twenty counters start at 0 and keep that value when the reply is too short
                // to hold them, so a short reply still yields a full list.
                int intOBDCOND = 0;
                int intIGNCNTR = 0;
                int intCATCOMP1 = 0;
                int intCATCOND1 = 0;
                int intCATCOMP2 = 0;
                int intCATCOND2 = 0;
                int intO2SCOMP1 = 0;
                int intO2SCOND1 = 0;
                int intO2SCOMP2 = 0;
                int intO2SCOND2 = 0;
                int intEGRCOMP = 0;
                int intEGRCOND = 0;
                int intAIRCOMP = 0;
                int intAIRCOND = 0;
                int intEVAPCOMP = 0;
                int intEVAPCOND = 0;
                int intSO2SCOMP1 = 0;
                int intSO2SCOND1 = 0;
                int intSO2SCOMP2 = 0;
                int intSO2SCOND2 = 0;

                // The raw segment is written to the error log under the tag "str4908" before
                // parsing.
                String str4908 = str09XX.split("4908")[1];
                Log.e("str4908", str4908);

                // Each counter is four hex digits (16 bits, 0 to 65535) starting after the first
                // byte: counter k (from 0) lies at digits 2+4k to 6+4k and is read only if the
                // length is at least 6+4k. A 10-digit segment fills OBDCOND and IGNCNTR; all
                // twenty need 82 digits.
                if (str4908.length() >= 6) {
                    String strOBDCOND = str4908.substring(2, 6);
                    intOBDCOND = HexToDec(strOBDCOND);

                }
                if (str4908.length() >= 10) {
                    String strIGNCNTR = str4908.substring(6, 10);
                    intIGNCNTR = HexToDec(strIGNCNTR);

                }
                if (str4908.length() >= 14) {
                    String strCATCOMP1 = str4908.substring(10, 14);
                    intCATCOMP1 = HexToDec(strCATCOMP1);

                }
                if (str4908.length() >= 18) {
                    String strCATCOND1 = str4908.substring(14, 18);
                    intCATCOND1 = HexToDec(strCATCOND1);

                }
                if (str4908.length() >= 22) {
                    String strCATCOMP2 = str4908.substring(18, 22);
                    intCATCOMP2 = HexToDec(strCATCOMP2);

                }
                if (str4908.length() >= 26) {
                    String strCATCOND2 = str4908.substring(22, 26);
                    intCATCOND2 = HexToDec(strCATCOND2);

                }
                if (str4908.length() >= 30) {
                    String strO2SCOMP1 = str4908.substring(26, 30);
                    intO2SCOMP1 = HexToDec(strO2SCOMP1);

                }
                if (str4908.length() >= 34) {
                    String strO2SCOND1 = str4908.substring(30, 34);
                    intO2SCOND1 = HexToDec(strO2SCOND1);

                }
                if (str4908.length() >= 38) {
                    String strO2SCOMP2 = str4908.substring(34, 38);
                    intO2SCOMP2 = HexToDec(strO2SCOMP2);

                }
                if (str4908.length() >= 42) {
                    String strO2SCOND2 = str4908.substring(38, 42);
                    intO2SCOND2 = HexToDec(strO2SCOND2);

                }
                if (str4908.length() >= 46) {
                    String strEGRCOMP = str4908.substring(42, 46);
                    intEGRCOMP = HexToDec(strEGRCOMP);

                }
                if (str4908.length() >= 50) {
                    String strEGRCOND = str4908.substring(46, 50);
                    intEGRCOND = HexToDec(strEGRCOND);

                }
                if (str4908.length() >= 54) {
                    String strAIRCOMP = str4908.substring(50, 54);
                    intAIRCOMP = HexToDec(strAIRCOMP);

                }
                if (str4908.length() >= 58) {
                    String strAIRCOND = str4908.substring(54, 58);
                    intAIRCOND = HexToDec(strAIRCOND);

                }
                if (str4908.length() >= 62) {
                    String strEVAPCOMP = str4908.substring(58, 62);
                    intEVAPCOMP = HexToDec(strEVAPCOMP);

                }
                if (str4908.length() >= 66) {
                    String strEVAPCOND = str4908.substring(62, 66);
                    intEVAPCOND = HexToDec(strEVAPCOND);

                }
                if (str4908.length() >= 70) {
                    String strSO2SCOMP1 = str4908.substring(66, 70);
                    intSO2SCOMP1 = HexToDec(strSO2SCOMP1);

                }
                if (str4908.length() >= 74) {
                    String strSO2SCOND1 = str4908.substring(70, 74);
                    intSO2SCOND1 = HexToDec(strSO2SCOND1);

                }
                if (str4908.length() >= 78) {
                    String strSO2SCOMP2 = str4908.substring(74, 78);
                    intSO2SCOMP2 = HexToDec(strSO2SCOMP2);

                }
                if (str4908.length() >= 82) {
                    String strSO2SCOND2 = str4908.substring(78, 82);
                    intSO2SCOND2 = HexToDec(strSO2SCOND2);
                }

                // Every counter is printed, parsed or not, one per line with the "cnts" suffix.
                s = "OBDCOND:" + intOBDCOND + " cnts\n" +
                        "IGNCNTR: " + intIGNCNTR + " cnts\n" +
                        "CATCOMP1: " + intCATCOMP1 + " cnts\n" +
                        "CATCOND1: " + intCATCOND1 + " cnts\n" +
                        "CATCOMP2: " + intCATCOMP2 + " cnts\n" +
                        "CATCOND2: " + intCATCOND2 + " cnts\n" +
                        "O2SCOMP1: " + intO2SCOMP1 + " cnts\n" +
                        "O2SCOND1: " + intO2SCOND1 + " cnts\n" +
                        "O2SCOMP2: " + intO2SCOMP2 + " cnts\n" +
                        "O2SCOND2: " + intO2SCOND2 + " cnts\n" +
                        "EGRCOMP: " + intEGRCOMP + " cnts\n" +
                        "EGRCOND: " + intEGRCOND + " cnts\n" +
                        "AIRCOMP: " + intAIRCOMP + " cnts\n" +
                        "AIRCOND: " + intAIRCOND + " cnts\n" +
                        "EVAPCOMP: " + intEVAPCOMP + " cnts\n" +
                        "EVAPCOND: " + intEVAPCOND + " cnts\n" +
                        "SO2SCOMP1: " + intSO2SCOMP1 + " cnts\n" +
                        "SO2SCOND1: " + intSO2SCOND1 + " cnts\n" +
                        "SO2SCOMP2: " + intSO2SCOMP2 + " cnts\n" +
                        "SO2SCOND2: " + intSO2SCOND2 + " cnts\n";
                break;
            }

            case "090B": {
                int int090B_OBDCOND = 0;
                int int090B_IGNCNTR = 0;
                int int090B_HCCATCOMP = 0;
                int int090B_HCCATCOND = 0;
                int int090B_NCATCOMP = 0;
                int int090B_NCATCOND = 0;
                int int090B_NADSCOMP = 0;
                int int090B_NADSCOND = 0;
                int int090B_PMCOMP = 0;
                int int090B_PMCOND = 0;
                int int090B_EGSCOMP = 0;
                int int090B_EGSCOND = 0;
                int int090B_EGRCOMP = 0;
                int int090B_EGRCOND = 0;
                int int090B_BPCOMP = 0;
                int int090B_BPCOND = 0;

                // Same layout as 0908, with sixteen counters after the first byte; all of them
                // need 66 digits.
                String str490B = str09XX.split("490B")[1];

                // A counter is read only when the segment reaches its end digit; shorter replies
                // leave the remaining counters at 0.
                if (str490B.length() >= 6) {
                    String str090B_OBDCOND = str490B.substring(2, 6);
                    int090B_OBDCOND = HexToDec(str090B_OBDCOND);

                }
                if (str490B.length() >= 10) {
                    String str090B_IGNCNTR = str490B.substring(6, 10);
                    int090B_IGNCNTR = HexToDec(str090B_IGNCNTR);

                }
                if (str490B.length() >= 14) {
                    String str090B_HCCATCOMP = str490B.substring(10, 14);
                    int090B_HCCATCOMP = HexToDec(str090B_HCCATCOMP);

                }
                if (str490B.length() >= 18) {
                    String str090B_HCCATCOND = str490B.substring(14, 18);
                    int090B_HCCATCOND = HexToDec(str090B_HCCATCOND);

                }
                if (str490B.length() >= 22) {
                    String str090B_NCATCOMP = str490B.substring(18, 22);
                    int090B_NCATCOMP = HexToDec(str090B_NCATCOMP);

                }
                if (str490B.length() >= 26) {
                    String str090B_NCATCOND = str490B.substring(22, 26);
                    int090B_NCATCOND = HexToDec(str090B_NCATCOND);

                }
                if (str490B.length() >= 30) {
                    String str090B_NADSCOMP = str490B.substring(26, 30);
                    int090B_NADSCOMP = HexToDec(str090B_NADSCOMP);

                }
                if (str490B.length() >= 34) {
                    String str090B_NADSCOND = str490B.substring(30, 34);
                    int090B_NADSCOND = HexToDec(str090B_NADSCOND);

                }
                if (str490B.length() >= 38) {
                    String str090B_PMCOMP = str490B.substring(34, 38);
                    int090B_PMCOMP = HexToDec(str090B_PMCOMP);

                }
                if (str490B.length() >= 42) {
                    String str090B_PMCOND = str490B.substring(38, 42);
                    int090B_PMCOND = HexToDec(str090B_PMCOND);

                }
                if (str490B.length() >= 46) {
                    String str090B_EGSCOMP = str490B.substring(42, 46);
                    int090B_EGSCOMP = HexToDec(str090B_EGSCOMP);

                }
                if (str490B.length() >= 50) {
                    String str090B_EGSCOND = str490B.substring(46, 50);
                    int090B_EGSCOND = HexToDec(str090B_EGSCOND);

                }
                if (str490B.length() >= 54) {
                    String str090B_EGRCOMP = str490B.substring(50, 54);
                    int090B_EGRCOMP = HexToDec(str090B_EGRCOMP);

                }
                if (str490B.length() >= 58) {
                    String str090B_EGRCOND = str490B.substring(54, 58);
                    int090B_EGRCOND = HexToDec(str090B_EGRCOND);

                }
                if (str490B.length() >= 62) {
                    String str090B_BPCOMP = str490B.substring(58, 62);
                    int090B_BPCOMP = HexToDec(str090B_BPCOMP);

                }
                if (str490B.length() >= 66) {
                    String str090B_BPCOND = str490B.substring(62, 66);
                    int090B_BPCOND = HexToDec(str090B_BPCOND);

                }

                s = "OBDCOND:" + int090B_OBDCOND + " cnts\n" +
                        "IGNCNTR:" + int090B_IGNCNTR + " cnts\n" +
                        "HCCATCOMP:" + int090B_HCCATCOMP + " cnts\n" +
                        "HCCATCOND:" + int090B_HCCATCOND + " cnts\n" +
                        "NCATCOMP:" + int090B_NCATCOMP + " cnts\n" +
                        "NCATCOND:" + int090B_NCATCOND + " cnts\n" +
                        "NADSCOMP:" + int090B_NADSCOMP + " cnts\n" +
                        "NADSCOND:" + int090B_NADSCOND + " cnts\n" +
                        "PMCOMP:" + int090B_PMCOMP + " cnts\n" +
                        "PMCOND:" + int090B_PMCOND + " cnts\n" +
                        "EGSCOMP:" + int090B_EGSCOMP + " cnts\n" +
                        "EGSCOND:" + int090B_EGSCOND + " cnts\n" +
                        "EGRCOMP:" + int090B_EGRCOMP + " cnts\n" +
                        "EGRCOND:" + int090B_EGRCOND + " cnts\n" +
                        "BPCOMP:" + int090B_BPCOMP + " cnts\n" +
                        "BPCOND:" + int090B_BPCOND + " cnts\n";
                break;
            }


            // Reached only for info types that none of the cases above list; startcheck09 never
            // passes one.
            default:
                s = "N/A";
                break;
        }
        return s;
    }

    /**
     * Parses a hex string without a sign or prefix; a string that is not hex throws
     * NumberFormatException. Four digits give at most 65535.
     */
    private Integer HexToDec(String Hex) {
        return Integer.parseInt(Hex, 16);
    }

    /**
     * The result has no leading zeros, so its length ranges from 1 to 8 for two hex digits and
     * needs padding before bit positions can be indexed.
     */
    private String HexToBinary(String Hex) {
        int i = Integer.parseInt(Hex, 16);
        return Integer.toBinaryString(i);
    }

    //Bin 8bit
    private String xuLyCong0du8bit(String binByteA) {
        // Left-pads to eight digits by length: "101" becomes "00000101". Input of length 8 or more
        // is returned unchanged, so only a single byte's bits line up at fixed indexes.
        String binXuLy = binByteA;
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
        }
        return binXuLy;
    }

    //MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_vehicle_info, menu);
        // Returning true keeps the inflated menu, which holds the relink item handled below.
        return true;
    }

    /**
     * Relink starts a new query task while the screen stays open; the home arrow closes the screen
     * with the same slide animation used for Back. Both then fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.ac_mn_relink_dtc) {
            startMode09();

        }

        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The transition override follows super.onBackPressed so that the closing screen uses the
     * left-slide animations.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

    }
}
