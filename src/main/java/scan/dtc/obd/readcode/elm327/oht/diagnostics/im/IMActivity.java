/*
 * Reads the vehicle's readiness data with one OBD mode 01 PID 01 request and shows the MIL state,
 * the stored DTC count and one row per monitor with its support and completion icons. onCreate
 * binds the views and the list adapter, reads the saved protocol name, then starts a
 * MonitorIconTask, and the refresh menu item starts another. The task's background step drives the
 * adapter through static ConnectActivity calls, decodes bytes A to D of the reply and publishes
 * one update per monitor. Each update runs on the UI thread, where it builds a MonitorIcon,
 * appends it to the list behind the adapter and rewrites the header views.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.im;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterMonitorIcon;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;
import scan.dtc.obd.readcode.elm327.oht.model.MonitorIcon;

/**
 * Holds the view references, the monitor list and the protocol name that the UI methods share with
 * the inner task; the list grows only through onProgressUpdate, and the adapter is cleared in
 * startMonitorTask.
 */
public class IMActivity extends AppCompatActivity {
    private ActionBar ab;
    private TextView txtNumDtc;
    private ImageView imgMil;
    private ListView lvMonitorIcon;
    /**
     * Backing list handed to the adapter in addControl; in the shown code it is changed only on
     * the UI thread, in onProgressUpdate, followed by notifyDataSetChanged.
     */
    private ArrayList<MonitorIcon> dsMonitorIcon;
    private AdapterMonitorIcon adapter;
    private ProgressDialog dialog;
    /**
     * getProtocol replaces this value before any task starts, with "Unknown" when nothing was
     * saved; neither "Auto" nor "Unknown" matches a branch in doInBackground.
     */
    private String strProtocol ="Auto";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im);
        // Has to run before startMonitorTask, because the task's onPreExecute shows dialog and
        // startMonitorTask clears adapter, and both are created here.
        addControl();
        setupToolbar();
        // Read before the task starts, since doInBackground chooses its adapter setup from
        // strProtocol.
        getProtocol();
        startMonitorTask();
    }
    /**
     * Each call makes a fresh task, so every Sup and Sta field and mil start again at 2 and
     * numDTCs at "".
     */
    private  void startMonitorTask(){
        MonitorIconTask task = new MonitorIconTask();
        task.execute();
        // Runs after execute but still before any new row arrives: onPreExecute has already run
        // synchronously, and onProgressUpdate calls are posted to this same UI thread, so they
        // wait until this method returns and the old rows are gone first.
        adapter.clear();
    }
    private void addControl(){
        //Hien thi progress Dialog
        dialog = new ProgressDialog(this);
        // Shown by onPreExecute and dismissed by onPostExecute; touches outside it do not close it
        // while the read runs.
        dialog.setMessage(getResources().getString(R.string.str_name_diaglog_dtc_tab));
        dialog.setCanceledOnTouchOutside(false);


        //Anh xa
        txtNumDtc = (TextView)findViewById(R.id.txtNumDTCs);
        imgMil = (ImageView)findViewById(R.id.imgMil);
        lvMonitorIcon =(ListView)findViewById(R.id.lvMonitorIcon);
        // Starts empty; the adapter displays this list, and the task appends one row per published
        // update.
        dsMonitorIcon = new ArrayList<>();
        //Khoi tao DTC rong
        adapter = new AdapterMonitorIcon(IMActivity.this,R.layout.custom_row_im,dsMonitorIcon);
        lvMonitorIcon.setAdapter(adapter);
    }
    private void getProtocol(){
        // Reads the name saved under "strProtocol" in the app's private "sharedPreferences" file;
        // when it is absent the result is "Unknown", which makes doInBackground skip the reset and
        // protocol commands.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences",MODE_PRIVATE);
        strProtocol = sharedPreferences.getString("strProtocol","Unknown");
    }
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ab = getSupportActionBar();
        // The up arrow uses a custom icon; pressing it reaches onOptionsItemSelected as
        // android.R.id.home.
        ab.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);


    }
    /**
     * Converts hex text to binary digits without leading zeros, for example "05" gives 5 and then
     * "101"; xuLyCong0du8bit restores the width. Text that is not hex throws
     * NumberFormatException, which ends the read in the task's catch.
     */
    private String HexToBinary(String Hex){
        int i = Integer.parseInt(Hex,16); // Giá trị kiểu int
        return Integer.toBinaryString(i); // Giá trị nhị phân kiểu string
    }
    /**
     * Parses the digits in base 2 and returns the decimal as text, for example "0000011" gives 3
     * and then "3".
     */
    private static String binaryToDecimal(String s){
        int dec = Integer.parseInt(s,2);
        return "" + dec;
    }
    /**
     * Left-pads binary text with zeros to eight characters so that charAt(0) is bit 7 and
     * charAt(7) is bit 0; "101" becomes "00000101". Text of eight or more characters comes back
     * unchanged. A byte from 00 to FF yields one to eight digits, so it returns with exactly
     * eight.
     */
    private String xuLyCong0du8bit(String binByteA){
        String binXuLy;
        switch (binByteA.length()){
            case 1:binXuLy = "0000000"+binByteA;
                break;
            case 2:binXuLy = "000000"+binByteA;
                break;
            case 3:binXuLy = "00000"+binByteA;
                break;
            case 4:binXuLy = "0000"+binByteA;
                break;
            case 5:binXuLy = "000"+binByteA;
                break;
            case 6:binXuLy = "00"+binByteA;
                break;
            case 7:binXuLy = "0"+binByteA;
                break;
            default: binXuLy = binByteA;
                break;
        }
        return binXuLy;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_im, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // Refresh starts another task, which also clears the list, so the rows are rebuilt from a
        // new 0101 reply.
        if (id == R.id.ac_mn_relink_dtc) {
            startMonitorTask();
        }
        if(id== android.R.id.home){
            // Closes the screen with the same slide animation that onBackPressed uses.
            finish();
            overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so the closing transition uses these slide animations
        // instead of the default one.
        overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right);
    }

    /**
     * One read of the readiness data. doInBackground stores decoded values in the fields below and
     * passes them to publishProgress as five strings: DTC count, MIL flag, monitor name, support
     * flag and status flag, in that order.
     */
    class MonitorIconTask extends AsyncTask<Void,String,Void>{

        /**
         * Stays empty when no reply containing 4101 is decoded, and then no update is published at
         * all.
         */
        String numDTCs="";
        /**
         * 2 means not read yet; it is set to 1 or 0 before the first publishProgress, so the UI
         * only sees 1 or 0.
         */
        int mil = 2;
        /**
         * Resolved while the task is constructed, which startMonitorTask does on the UI thread,
         * using the activity's resources.
         */
        String strContinuous = getResources().getString(R.string.str_im_custom_row_mi_continuous);
        String strNonContinuous = getResources().getString(R.string.str_im_custom_row_mi_no_continuous);
        /**
         * These names go out through publishProgress and are matched again in onProgressUpdate to
         * pick the row, so each one has to hit only its own branch there.
         */
        String strMisfire = "Misfire";
        String strFuelsystem = "Fuel system";
        String strComprehensivecomponent = "Comprehensive comp";
        /**
         * Support (Sup) and status (Sta) flags hold 1 or 0 from the reply and 2 for not read. A
         * Sta field stays 2 when its monitor is unsupported, and onProgressUpdate shows anything
         * but "1" as the cross icon.
         */
        int iMisfireSup =2;
        int iFuelsystemSup=2;
        int iComprehensivecomponentSup=2;
        int iMisfireSta = 2;
        int iFuelsystemSta = 2;
        int iComprehensivecomponentSta = 2;
        String strCatalystmonitoring = "Catalyst";
        String strHeatedcatalyst = "Heated catalyst";
        String strEvaporativesystem = "Evaporative system";
        String strSecondaryairsystem = "Secondary air system";
        String strACsystemrefrigerant = "A/C system refrigerant";
        String strOxygensensor = "Oxygen sensor";
        String strOxygensensorheater = "Oxygen sensor heater";
        String strEGRsystemmonitoring = "EGR system";
        /**
         * For these eight monitors, support comes from byte C and status from byte D, bit n of
         * each for the same monitor.
         */
        int iCatalystmonitoringSup = 2;
        int iHeatedcatalystSup=2;
        int iEvaporativesystemSup=2;
        int iSecondaryairsystemSup=2;
        int iACsystemrefrigerantSup=2;
        int iOxygensensorSup =2;
        int iOxygensensorheaterSup =2;
        int iEGRsystemmonitoringSup =2;
        int iCatalystmonitoringSta = 2;
        int iHeatedcatalystSta = 2;
        int iEvaporativesystemSta = 2;
        int iSecondaryairsystemSta = 2;
        int iACsystemrefrigerantSta = 2;
        int iOxygensensorSta = 2;
        int iOxygensensorheaterSta =2;
        int iEGRsystemmonitoringSta = 2;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs once doInBackground returns, which it also does after a caught exception, so
            // the dialog closes in both cases.
            dialog.dismiss();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                int i;
                // The saved protocol picks the setup: each branch resets the adapter with ATZ,
                // then selects a protocol with ATSP and a digit. A name matching no branch, such
                // as "Unknown", sends neither and goes straight to the common settings below.
                if(strProtocol.equalsIgnoreCase("CAN 500k 11bit")){
                    // Each command is tried up to three times, and the loop stops once the cleaned
                    // reply contains the command's own text; after three misses the code carries
                    // on anyway.
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        if(rt.contains("ATZ")){
                            break;
                        }
                    }
                    // Pause after the reset: the two CAN branches wait 100 ms, the others 500 ms.
                    SystemClock.sleep(100);
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATSP6");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (rt.contains("ATSP6")) {
                            break;

                        }
                    }
                    // Only the 11-bit CAN branch sets a receive filter, for the 7E8 address; its
                    // reply is read and dropped.
                    ConnectActivity.sendCommand("ATCRA7E8");
                    ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                }
                else if(strProtocol.equalsIgnoreCase("CAN 500k 29bit")){
                    // Same sequence as the branch above, with ATSP7 and no receive filter.
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        if(rt.contains("ATZ")){
                            break;
                        }
                    }
                    SystemClock.sleep(100);
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATSP7");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (rt.contains("ATSP7")) {
                            break;

                        }
                    }
                }
                else if(strProtocol.equalsIgnoreCase("ISO9141")){
                    // The remaining branches differ only in the ATSP digit (3, 4, 5, 1, 2) and all
                    // share the 500 ms pause.
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        if(rt.contains("ATZ")){
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATSP3");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (rt.contains("ATSP3")) {
                            break;

                        }
                    }
                }
                else if(strProtocol.equalsIgnoreCase("KW2000 5-Baud")){
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        if(rt.contains("ATZ")){
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATSP4");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (rt.contains("ATSP4")) {
                            break;

                        }
                    }
                }
                else if(strProtocol.equalsIgnoreCase("KW2000 Fast")){
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        if(rt.contains("ATZ")){
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATSP5");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (rt.contains("ATSP5")) {
                            break;

                        }
                    }
                }
                else if(strProtocol.equalsIgnoreCase("PWM-J1850")){
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        if(rt.contains("ATZ")){
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATSP1");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (rt.contains("ATSP1")) {
                            break;

                        }
                    }
                }
                else if(strProtocol.equalsIgnoreCase("VPW-J1850")){
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                        if(rt.contains("ATZ")){
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for( i =0;i<3;i++) {
                        ConnectActivity.sendCommand("ATSP2");
                        String rt = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (rt.contains("ATSP2")) {
                            break;

                        }
                    }
                }
                // Common settings for every protocol: headers off, linefeeds on, echo on. Each
                // reply is read and discarded before the next command is sent.
                ConnectActivity.sendCommand("ATH0");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                ConnectActivity.sendCommand("ATL1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                ConnectActivity.sendCommand("ATE1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(),1);
                // Up to three tries at the mode 01 PID 01 request; the loop breaks after the first
                // reply containing 4101 has been decoded. If all three replies lack it, nothing is
                // published and the list stays empty.
                for( i =0;i<3;i++) {
                    ConnectActivity.sendCommand("0101");
                    // Waits 100 ms between sending the request and reading its reply.
                    SystemClock.sleep(100);
                    String Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                    if (Resp.contains("4101")) {
                        // The code relies on the text after the first "4101" holding bytes A to D
                        // as eight hex digits in a row. Fewer characters make the substring calls
                        // below throw, as does a response that ends exactly at "4101"; the catch at
                        // the end then ends the read.
                        String byteSplitSau4101 = Resp.split("4101")[1];

                        // Byte A holds the MIL flag in bit 7 and the DTC count in bits 0 to 6. For
                        // "83" the padded binary is "10000011", so mil becomes 1 and numDTCs "3".
                        String byteA = byteSplitSau4101.substring(0, 2);
                        String binByteA = HexToBinary(byteA);

                        String binXuLyByteA = xuLyCong0du8bit(binByteA);
                        // Drops bit 7 before converting, so the count runs from 0 to 127.
                        numDTCs = binaryToDecimal(binXuLyByteA.substring(1));
                        char bitA7 = binXuLyByteA.charAt(0);
                        if (bitA7 == '1') {
                            mil = 1;
                        } else {
                            mil = 0;
                        }
                        // Worked example for byte B "65": the padded string is "01100101", so
                        // misfire is supported (bit 0) and complete (bit 4 is '0'), fuel system is
                        // unsupported (bit 1), and comprehensive component is supported (bit 2)
                        // but not complete (bit 6 is '1').
                        String byteB = byteSplitSau4101.substring(2, 4);

                        String binByteB = HexToBinary(byteB);
                        String binXuLyByteB = xuLyCong0du8bit(binByteB);

                        // In the 8-character padded string, charAt(7 - n) is bit n of the byte.
                        // Bits 0 to 2 of B are the support flags, and bits 4 to 6 are the status
                        // flags for the same three monitors. A '1' status bit means not complete,
                        // so status is 1 when the bit is '0'.
                        char bitB0 = binXuLyByteB.charAt(7);
                        // Status is read only inside the supported branch; for an unsupported
                        // monitor it stays 2 and is still published.
                        if (bitB0 == '1') {
                            iMisfireSup = 1;
                            char bitB4 = binXuLyByteB.charAt(3);
                            if (bitB4 == '0') {
                                iMisfireSta = 1;
                            } else {
                                iMisfireSta = 0;
                            }
                        } else {
                            iMisfireSup = 0;
                        }
                        // Every update carries the DTC count and MIL flag along with one monitor,
                        // so the header views are rewritten eleven times per read with the same
                        // values.
                        publishProgress(numDTCs, mil + "", strMisfire, iMisfireSup + "", iMisfireSta + "");
                        // The 100 ms pause after each update spaces the eleven rows out, about 1.1
                        // s in all.
                        SystemClock.sleep(100);
                        char bitB1 = binXuLyByteB.charAt(6);
                        if (bitB1 == '1') {
                            iFuelsystemSup = 1;
                            char bitB5 = binXuLyByteB.charAt(2);
                            if (bitB5 == '0') {
                                iFuelsystemSta = 1;
                            } else {
                                iFuelsystemSta = 0;
                            }
                        } else {
                            iFuelsystemSup = 0;
                        }
                        publishProgress(numDTCs, mil + "", strFuelsystem, iFuelsystemSup + "", iFuelsystemSta + "");

                        SystemClock.sleep(100);
                        char bitB2 = binXuLyByteB.charAt(5);
                        if (bitB2 == '1') {
                            iComprehensivecomponentSup = 1;
                            char bitB6 = binXuLyByteB.charAt(1);
                            if (bitB6 == '0') {
                                iComprehensivecomponentSta = 1;
                            } else {
                                iComprehensivecomponentSta = 0;
                            }
                        } else {
                            iComprehensivecomponentSup = 0;
                        }
                        publishProgress(numDTCs, mil + "", strComprehensivecomponent, iComprehensivecomponentSup + "", iComprehensivecomponentSta + "");

                        SystemClock.sleep(100);
                        // If the reply is too short for bytes C and D, the throw here comes after
                        // the first three rows are published, and those rows stay in the list.
                        String byteC = byteSplitSau4101.substring(4, 6);
                        String binByteC = HexToBinary(byteC);
                        String binXuLyByteC = xuLyCong0du8bit(binByteC);

                        String byteD = byteSplitSau4101.substring(6, 8);
                        String binByteD = HexToBinary(byteD);
                        String binXuLyByteD = xuLyCong0du8bit(binByteD);

                        // Bit n of C and bit n of D describe the same monitor: bit 0 catalyst, 1
                        // heated catalyst, 2 evaporative system, 3 secondary air, 4 A/C
                        // refrigerant, 5 oxygen sensor, 6 oxygen sensor heater, 7 EGR. With C "01"
                        // and D "00", only catalyst is supported, and it is complete.
                        char bitC0 = binXuLyByteC.charAt(7);
                        if (bitC0 == '1') {
                            iCatalystmonitoringSup = 1;
                            char bitD0 = binXuLyByteD.charAt(7);
                            // As for byte B, status is 1 when the D bit is '0'. Status is only
                            // read when the matching C bit marks the monitor as supported;
                            // otherwise it keeps its previous value.
                            if (bitD0 == '0') {
                                iCatalystmonitoringSta = 1;
                            } else {
                                iCatalystmonitoringSta = 0;
                            }
                        } else {
                            iCatalystmonitoringSup = 0;
                        }
                        publishProgress(numDTCs, mil + "", strCatalystmonitoring, iCatalystmonitoringSup + "", iCatalystmonitoringSta + "");


                        SystemClock.sleep(100);
                        char bitC1 = binXuLyByteC.charAt(6);
                        if (bitC1 == '1') {
                            iHeatedcatalystSup = 1;
                            char bitD1 = binXuLyByteD.charAt(6);
                            if (bitD1 == '0') {
                                iHeatedcatalystSta = 1;
                            } else {
                                iHeatedcatalystSta = 0;
                            }
                        } else {
                            iHeatedcatalystSup = 0;
                        }
                        publishProgress(numDTCs, mil + "", strHeatedcatalyst, iHeatedcatalystSup + "", iHeatedcatalystSta + "");

                        SystemClock.sleep(100);
                        char bitC2 = binXuLyByteC.charAt(5);
                        if (bitC2 == '1') {
                            iEvaporativesystemSup = 1;
                            char bitD2 = binXuLyByteD.charAt(5);
                            if (bitD2 == '0') {
                                iEvaporativesystemSta = 1;
                            } else {
                                iEvaporativesystemSta = 0;
                            }
                        } else {
                            iEvaporativesystemSup = 0;
                        }
                        publishProgress(numDTCs, mil + "", strEvaporativesystem, iEvaporativesystemSup + "", iEvaporativesystemSta + "");

                        SystemClock.sleep(100);
                        char bitC3 = binXuLyByteC.charAt(4);
                        if (bitC3 == '1') {
                            iSecondaryairsystemSup = 1;
                            char bitD3 = binXuLyByteD.charAt(4);
                            if (bitD3 == '0') {
                                iSecondaryairsystemSta = 1;
                            } else {
                                iSecondaryairsystemSta = 0;
                            }
                        } else {
                            iSecondaryairsystemSup = 0;
                        }
                        publishProgress(numDTCs, mil + "", strSecondaryairsystem, iSecondaryairsystemSup + "", iSecondaryairsystemSta + "");

                        SystemClock.sleep(100);
                        char bitC4 = binXuLyByteC.charAt(3);
                        if (bitC4 == '1') {
                            iACsystemrefrigerantSup = 1;
                            char bitD4 = binXuLyByteD.charAt(3);
                            if (bitD4 == '0') {
                                iACsystemrefrigerantSta = 1;
                            } else {
                                iACsystemrefrigerantSta = 0;
                            }
                        } else {
                            iACsystemrefrigerantSup = 0;
                        }
                        publishProgress(numDTCs, mil + "", strACsystemrefrigerant, iACsystemrefrigerantSup + "", iACsystemrefrigerantSta + "");

                        SystemClock.sleep(100);
                        char bitC5 = binXuLyByteC.charAt(2);
                        if (bitC5 == '1') {
                            iOxygensensorSup = 1;
                            char bitD5 = binXuLyByteD.charAt(2);
                            if (bitD5 == '0') {
                                iOxygensensorSta = 1;
                            } else {
                                iOxygensensorSta = 0;
                            }
                        } else {
                            iOxygensensorSup = 0;
                        }
                        publishProgress(numDTCs, mil + "", strOxygensensor, iOxygensensorSup + "", iOxygensensorSta + "");

                        SystemClock.sleep(100);
                        char bitC6 = binXuLyByteC.charAt(1);
                        if (bitC6 == '1') {
                            iOxygensensorheaterSup = 1;
                            char bitD6 = binXuLyByteD.charAt(1);
                            if (bitD6 == '0') {
                                iOxygensensorheaterSta = 1;
                            } else {
                                iOxygensensorheaterSta = 0;
                            }
                        } else {
                            iOxygensensorheaterSup = 0;
                        }
                        publishProgress(numDTCs, mil + "", strOxygensensorheater, iOxygensensorheaterSup + "", iOxygensensorheaterSta + "");

                        SystemClock.sleep(100);
                        // Bit 7 of C and D sits at index 0 of the padded strings.
                        char bitC7 = binXuLyByteC.charAt(0);
                        if (bitC7 == '1') {
                            iEGRsystemmonitoringSup = 1;
                            char bitD7 = binXuLyByteD.charAt(0);
                            if (bitD7 == '0') {
                                iEGRsystemmonitoringSta = 1;
                            } else {
                                iEGRsystemmonitoringSta = 0;
                            }
                        } else {
                            iEGRsystemmonitoringSup = 0;
                        }
                        publishProgress(numDTCs, mil + "", strEGRsystemmonitoring, iEGRsystemmonitoringSup + "", iEGRsystemmonitoringSta + "");

                        SystemClock.sleep(100);



                        // Ends the retry loop after a successful decode; without it the request
                        // and all eleven updates would repeat, appending duplicate rows.
                        break;
                    }
                }

            } catch (IOException | IndexOutOfBoundsException | NumberFormatException e) {
                // Any of these ends the whole read: IOException from the ConnectActivity calls,
                // IndexOutOfBoundsException from split or substring on a short reply, and
                // NumberFormatException from a byte that is not hex. The method still returns
                // normally afterwards.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // values[0] is the DTC count text; it is set on every update although it does not
            // change within one read.
            txtNumDtc.setText(values[0]);
            // "1" turns the MIL icon on; anything else, "0" included, shows it off.
            if(values[1].equalsIgnoreCase("1")){
                imgMil.setImageResource(R.mipmap.ic_mil_on);
            }
            else {
                imgMil.setImageResource(R.mipmap.ic_mil_off);
            }
            // One row object per update; exactly one branch below fills and appends it, so each
            // update adds a single row.
            MonitorIcon mi = new MonitorIcon();
            // Misfire and oxygen sensor are matched with equalsIgnoreCase, the rest with
            // case-sensitive contains; the eleven names are such that each published name reaches
            // only its own branch.
            if(values[2].equalsIgnoreCase(strMisfire)){
                mi.setNameMonitor(strMisfire);
                mi.setKindOfMonitor(strContinuous);
                // values[3] and values[4] are the support and status flags; only "1" gives the
                // check icon, so both 0 and the unread 2 show a cross.
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            if(values[2].contains(strFuelsystem)){
                mi.setNameMonitor(strFuelsystem);
                // The first three monitors, from byte B, are labelled continuous; the eight from
                // byte C below are labelled non-continuous.
                mi.setKindOfMonitor(strContinuous);
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            if(values[2].contains(strComprehensivecomponent)){
                mi.setNameMonitor(strComprehensivecomponent);
                mi.setKindOfMonitor(strContinuous);
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            // contains is case-sensitive, so "Heated catalyst" does not match "Catalyst" here and
            // reaches only the next branch.
            if(values[2].contains(strCatalystmonitoring)){
                mi.setNameMonitor(strCatalystmonitoring);
                mi.setKindOfMonitor(strNonContinuous);
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            if(values[2].contains(strHeatedcatalyst)){
                mi.setNameMonitor(strHeatedcatalyst);
                mi.setKindOfMonitor(strNonContinuous);
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            if(values[2].contains(strEvaporativesystem)){
                mi.setNameMonitor(strEvaporativesystem);
                mi.setKindOfMonitor(strNonContinuous);
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            if(values[2].contains(strSecondaryairsystem)){
                mi.setNameMonitor(strSecondaryairsystem);
                mi.setKindOfMonitor(strNonContinuous);
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            if(values[2].contains(strACsystemrefrigerant)){
                mi.setNameMonitor(strACsystemrefrigerant);
                mi.setKindOfMonitor(strNonContinuous);
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            // equalsIgnoreCase keeps "Oxygen sensor heater" out of this branch; contains would
            // match it here as well and add that row twice.
            if(values[2].equalsIgnoreCase(strOxygensensor)){
                mi.setNameMonitor(strOxygensensor);
                mi.setKindOfMonitor(strNonContinuous);
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            // Matches only the heater row, because the plain "Oxygen sensor" name does not contain
            // this longer one.
            if(values[2].contains(strOxygensensorheater)){
                mi.setNameMonitor(strOxygensensorheater);
                mi.setKindOfMonitor(strNonContinuous);
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            if(values[2].contains(strEGRsystemmonitoring)){
                mi.setNameMonitor(strEGRsystemmonitoring);
                mi.setKindOfMonitor(strNonContinuous);
                if(values[3].equalsIgnoreCase("1")){
                    mi.setImgCheckSupport(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgCheckSupport(R.mipmap.ic_close_white_24dp);
                }
                if(values[4].equalsIgnoreCase("1")){
                    mi.setImgComplectStatus(R.mipmap.ic_check_white_24dp);
                }
                else {
                    mi.setImgComplectStatus(R.mipmap.ic_close_white_24dp);
                }
                dsMonitorIcon.add(mi);
            }
            // Tells the ListView the backing list grew by the row just appended, so it redraws
            // once per update.
            adapter.notifyDataSetChanged();

        }
    }
}
