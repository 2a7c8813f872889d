/*
 * Reads trouble codes and freeze-frame data from a vehicle, using the static sendCommand,
 * readRawData and cleanResponse calls of ConnectActivity, and shows them in two tabs. onCreate
 * first reads the saved protocol name, then builds the tabs and lists, then starts DTCTask. On a
 * background thread DTCTask sends modes 03, 07 and 0A, cuts each reply at its reply byte, decodes
 * four-hex-digit codes into dsStoreDTCs and looks up each definition in a local SQLite table.
 * Opening the second tab runs FFDTCTask, which asks mode 02 PID 02 for the code behind the freeze
 * frame; parserDTCsFFCAN shows that code on the UI thread and starts dataFFCaptureTask, which
 * walks the support bitmaps of PIDs 00, 20, 40 and 60 and publishes a name, value and unit for
 * each supported PID it reads. The protocol string picks both the setup commands and the parser,
 * and one ProgressDialog is shared by all three tasks.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.dtc;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import java.io.IOException;
import java.util.ArrayList;
import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterDTCs;
import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterLiveData;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;
import scan.dtc.obd.readcode.elm327.oht.model.DTCs;
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveData;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.erase.EraseActivity;
import android.util.Log;

/**
 * Its list data lives in fields that both the UI thread and the background tasks touch. DTCTask
 * fills dsStoreDTCs inside doInBackground and the list is refreshed only in onPostExecute.
 * Freeze-frame rows are added only from onProgressUpdate, which runs on the UI thread.
 */
public class DTCsActivity extends AppCompatActivity {
    private ActionBar ab;
    private ListView lvStoreDTCs, lvDataDTCFF;
    private TextView txtDTCFF, txtDTCFFDefinition, txtStatusDTCFF;
    private LinearLayout lnStoreDTCs, lnTab1, lnTab2;
    /**
     * Indexed by the top two bits of a code's first hex digit: 0 gives P, 1 C, 2 B and 3 U. For a
     * first digit of 'C' (binary 1100) the index is 3, so the code starts with U.
     */
    protected static final char[] dtcLetters = {'P', 'C', 'B', 'U'};
    /**
     * Indexed by the low two bits of the first hex digit, so the parsers only ever use entries 0
     * to 3. For a first digit of '5' (binary 0101) the index is 1 and the second character of the
     * code is '1'.
     */
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    private AdView mAdView;

    /**
     * The list behind the first tab. The parsers append to it from the background thread, and
     * checkAnhShowNoDtc adds one placeholder row when none of the three modes found a code.
     */
    ArrayList<DTCs> dsStoreDTCs;
    /**
     * The list behind the freeze-frame tab. Only dataFFCaptureTask changes it, in onPreExecute and
     * onProgressUpdate, and by merging rows by name it keeps one row per PID name.
     */
    ArrayList<ItemLiveData> dsDataDTCFF;
    AdapterDTCs adapterStoreDTCs;
    AdapterLiveData adapterDTCFF;

    /**
     * getProtocol replaces this in onCreate before any read starts, so the first value, Auto,
     * never reaches a read. The setup checks compare it ignoring case, but the switch in
     * parserDTCs compares it exactly.
     */
    private String strProtocol = "Auto";
    /**
     * File name passed to openOrCreateDatabase in showDtcDefinition. The file is opened in the
     * app's private storage, and the query there expects it to hold a table named GENERIC.
     */
    String DATABASE_NAME = "bin01.bin";
    /**
     * Set in setUpTab. onOptionsItemSelected reads its current tag to choose which read to repeat,
     * so the menu depends on setUpTab having run first.
     */
    TabHost tab = null;

    /**
     * One progress dialog shared by every task in this class. Each task shows it before its work.
     * DTCTask and dataFFCaptureTask dismiss it in onPostExecute; FFDTCTask dismisses it when it
     * publishes No.
     */
    ProgressDialog dialog;

    /**
     * The order of these calls matters. getProtocol must set strProtocol before startDtcTask reads
     * it. setUpTab and addControl must create the views, dialog and adapters that the tasks and
     * the tab listener use without null checks. The tab listener is attached only after
     * setCurrentTab(0), so opening the first tab does not start a read; the first read is started
     * at the end of this method instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dtcs);
        setupToolbar();
        getProtocol();
        setUpTab();
        addControl();
        checkShowAds();
        addEvent();
        startDtcTask();
    }
    // add ads
    private void checkShowAds() {
        // An ad is loaded only when a network is connected. Otherwise mAdView stays null, and the
        // resume, pause and destroy hooks skip it through their null checks.
        if (isNetworkAvailable(DTCsActivity.this)) // có mạng:
        {
            mAdView = (AdView) findViewById(R.id.adView);
            // The request marks one device as a test device before it is built. The ad view itself
            // comes from the layout, not from code.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("28748D3D88019AA7878483FE196CA58B")
                    .build();
            mAdView.loadAd(adRequest);
        }
    }
    /**
     * Returns true only when there is an active network and that network reports itself connected.
     * With no active network, getActiveNetworkInfo returns null and the && stops before
     * isConnected is called. The service is taken from the context passed in, not from this
     * activity.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected());
    }
    /**
     * Resumes the ad only if checkShowAds created it, which happened only when a network was up at
     * creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Pauses the ad before the superclass pause runs, the reverse of the order used in onResume.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Releases the ad view, if one was loaded, before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Tag t1 holds the code list and tag t2 the freeze-frame view. The change listener below and
     * onOptionsItemSelected both compare against these tags, so renaming one means changing it in
     * every place.
     */
    private void setUpTab() {
        tab = (TabHost) findViewById(R.id.tabHost);
        // setup must run before addTab when a TabHost is found by id in a layout rather than
        // hosted by a TabActivity.
        tab.setup();
        getResources();

        // Tab thong tin
        TabHost.TabSpec spec = tab.newTabSpec("t1");
        spec.setContent(R.id.tab1); //mo ta noi dung tab
        spec.setIndicator(getResources().getString(R.string.str_name_tab_dtc)); // mo ta ten tab
        tab.addTab(spec); // adding tab
        // tap dtc FF
        spec = tab.newTabSpec("t2");
        spec.setContent(R.id.tab2); //mo ta noi dung tab
        spec.setIndicator(getResources().getString(R.string.str_name_tab_ff)); // mo ta ten tab
        tab.addTab(spec); // adding tab
        tab.setCurrentTab(0);
        // Each change of tab starts a new read. Tag t2 starts the freeze-frame chain; any other
        // tag re-reads stored, pending and permanent codes. Returning to a tab reads again rather
        // than showing cached results.
        tab.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId.equalsIgnoreCase("t2")) {
                    startDtcFFTask();
                } else {
                    startDtcTask();
                }
            }
        });

    }
    /**
     * Clears the freeze-frame views, then queues FFDTCTask. execute calls onPreExecute at once on
     * this thread, but the background work runs later. So checkAnhShowNoFFDtc sees the blank
     * fields left by showFFDtcDefaut and writes the no-freeze-frame text. That text stays unless
     * FFDTCTask's reply later leads parserDTCsFFCAN to show a code.
     */
    public void startDtcFFTask(){
        showFFDtcDefaut();
        FFDTCTask ffdtcTask = new FFDTCTask();
        ffdtcTask.execute();
        checkAnhShowNoFFDtc();
    }
    /**
     * Empties the three freeze-frame text views and the data list, so a new read starts from blank
     * fields. checkAnhShowNoFFDtc treats blank fields as "no code found".
     */
    private void showFFDtcDefaut() {
        txtDTCFF.setText("");
        txtStatusDTCFF.setText("");
        txtDTCFFDefinition.setText("");
        adapterDTCFF.clear();
    }
    /**
     * Each call makes a new DTCTask, because an AsyncTask instance can be executed only once.
     */
    public void startDtcTask(){
        DTCTask task = new DTCTask(); // read dtc
        task.execute();

    }

    /**
     * Called on the UI thread with at most four hex characters taken from the mode 02 PID 02
     * reply. It decodes the code the way the list parsers do, shows it with its definition and a
     * status, and starts dataFFCaptureTask to fetch the frame's values. With four characters, the
     * second pass of the loop reads past the end; the catch then ends the method, so one capture
     * task is started per call. Input of two characters or fewer only clears the definition.
     */
    private void parserDTCsFFCAN(String dataRep) {
        String dtc;
        try {
            if (dataRep.length() > 2) {
                int begin = 0;
                for (int j = 0; j < 3; j++) {
                    dtc = "";
                    // hexStringToByteArray puts the digit in the high nibble, so the masks 0xC0
                    // and 0x30 pick its top two bits and its low two bits. For '1' the byte is
                    // 0x10, which gives index 0 (P) and then '1', so "1234" decodes to P1234.
                    byte b1 = hexStringToByteArray(dataRep.charAt(begin));
                    int ch1 = ((b1 & 0xC0) >> 6);
                    int ch2 = ((b1 & 0x30) >> 4);
                    dtc = dtc + dtcLetters[ch1];
                    dtc = dtc + hexArray[ch2];
                    begin++;
                    // The three characters after the first digit are copied as they are; "0420"
                    // gives P0 followed by "420", which is P0420.
                    dtc = dtc + dataRep.substring(begin, begin + 3);
                    // An all-zero code counts as no code. The method returns before anything is
                    // shown or a capture is started, leaving the fields for checkAnhShowNoFFDtc to
                    // fill in.
                    if (dtc.equals("P0000")) return;
                    txtDTCFF.setText(dtc);
                    SystemClock.sleep(100);
                    // showDtcDefinition returns null for a code missing from the table, and a
                    // TextView shows null as empty text. checkAnhShowNoFFDtc then replaces that
                    // with the no-description text.
                    txtDTCFFDefinition.setText(showDtcDefinition(dtc));
                    txtStatusDTCFF.setText(getResources().getString(R.string.str_name_tab_dtc_ff_status));
                    // The capture starts only after a non-zero code is on screen, so the values it
                    // lists belong to the code shown.
                    startTaskFFDataCapture();
                    // Moves past the three digits just copied, so begin points where a second code
                    // would start.
                    begin = begin + 3;
                }
            }else{
                // A reply with no code bytes clears only the definition; the code and status
                // fields keep whatever showFFDtcDefaut left.
                txtDTCFFDefinition.setText("");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Writes fallback text after a freeze-frame read. If no code is shown, it writes the pass
     * message and its description and clears the status. If a code is shown but its definition is
     * empty, it writes the no-description text. A code that already has a definition is left as it
     * is.
     */
    private void checkAnhShowNoFFDtc() {
        if(txtDTCFF.getText().toString().isEmpty()){
            txtDTCFF.setText(getResources().getString(R.string.str_name_dtc_ff_pass));
            txtStatusDTCFF.setText("");
            txtDTCFFDefinition.setText(getResources().getString(R.string.str_name_dtc_ff_pass_description));
        }else if(txtDTCFFDefinition.getText().toString().isEmpty()){
            txtDTCFFDefinition.setText(R.string.str_dtc_no_description);
        }
    }
    /**
     * Creates a new task on each call, as the other read starters do, since a task instance cannot
     * run twice.
     */
    private void startTaskFFDataCapture() {
        dataFFCaptureTask taskFF = new dataFFCaptureTask();
        taskFF.execute();
    }
    /**
     * Runs at the end of DTCTask's background work, after all three modes have been read. If no
     * mode added a code, it adds one placeholder row with the pass text and its description, so
     * the list is not blank. The placeholder gets no status.
     */
    private void checkAnhShowNoDtc() {
        if(dsStoreDTCs.size()<1){
            DTCs setDtc = new DTCs();
            setDtc.setDtcSAE(getResources().getString(R.string.str_name_dtc_pass));
            setDtc.setDtcDefinition(getResources().getString(R.string.str_name_dtc_pass_description));
            dsStoreDTCs.add(setDtc);
        }
    }
    /**
     * Sends mode 0A up to three times, until the cleaned reply contains 4A. The text after the
     * first 4A goes to parserDTCs with status 10. A reply without 4A is retried, and after three
     * misses nothing is added. An IOException stops the retries at once but lets DTCTask go on
     * with the steps after it.
     */
    private void readPermanentDTCs() {
        int bienNhanBietStatus = 10; // 10: permanent DTCs
        for (int i = 0; i < 3; i++) {
            try {
                ConnectActivity.sendCommand("0A"); // Mode 0A lay sanh sach ma DTC
                // Gives the vehicle 100 ms to answer before the reply is read.
                SystemClock.sleep(100);
                String res0A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // contains is a plain substring test, so 4A anywhere in the cleaned reply counts
                // as an answer.
                if (res0A.contains("4A")) {
                    if(strProtocol.equalsIgnoreCase("PWM-J1850")
                            ||strProtocol.equalsIgnoreCase("VPW-J1850")
                            ||strProtocol.equalsIgnoreCase("ISO9141")
                            ||strProtocol.equalsIgnoreCase("KW2000 Fast")
                            ||strProtocol.equalsIgnoreCase("KW2000 5-Baud")){
                        // Positive replies carry the mode plus 0x40, here 0x4A. On these protocols
                        // each frame repeats that byte; the reply is split at the first one only,
                        // because code data can hold it too, and parserDTCsNoCAN skips the others.
                        String byteSplitSau4A[] = res0A.split("4A", 2);
                        // With a split limit of 2 the array has at most two parts, so this loop
                        // runs at most once, on the text after the first 4A.
                        for(int j=1;j<byteSplitSau4A.length;j++){
                            String dt = byteSplitSau4A[j];
                            parserDTCs(dt,strProtocol,bienNhanBietStatus);
                        }
                    }else{
                        // On the remaining protocols only the part after the first reply marker is
                        // parsed, with or without the echoed request before it.
                        String byteSplitSau4A[] = res0A.split("4A", 2);
                        // Index 1 always exists here, because the reply was checked to contain 4A.
                        // If 4A ends the reply, the part is an empty string, and parserDTCsCAN
                        // adds nothing for input of two characters or fewer.
                        String dt = byteSplitSau4A[1];
                        parserDTCs(dt,strProtocol,bienNhanBietStatus);
                    }
                    // Setting i to 3 ends the retry loop after the first reply that carries the
                    // marker.
                    i = 3;
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
    }
    /**
     * Follows the same retry-and-split steps as readPermanentDTCs, but with mode 07, reply marker
     * 47 and status 7. DTCTask calls it after readStoreDTCs, so pending codes are appended after
     * the stored ones in the same list.
     */
    private void readPedingDTCs() {
        int bienNhanBietStatus = 7; // 7: pending DTCs
        for (int i = 0; i < 3; i++) {
            try {
                ConnectActivity.sendCommand("07"); // Mode 07 lay sanh sach ma DTC
                // Same 100 ms wait between request and read as the other modes.
                SystemClock.sleep(100);
                String res07 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // As with mode 0A, a 47 anywhere in the reply, even inside code data, counts as an
                // answer and ends the retries.
                if (res07.contains("47")) {
                    if(strProtocol.equalsIgnoreCase("PWM-J1850")
                            ||strProtocol.equalsIgnoreCase("VPW-J1850")
                            ||strProtocol.equalsIgnoreCase("ISO9141")
                            ||strProtocol.equalsIgnoreCase("KW2000 Fast")
                            ||strProtocol.equalsIgnoreCase("KW2000 5-Baud")){
                        // With limit 2 this keeps everything after the first 47 as one string; for
                        // these protocols parserDTCsNoCAN steps over the later frame markers
                        // itself.
                        String byteSplitSau47[] = res07.split("47", 2);
                        for(int j=1;j<byteSplitSau47.length;j++){
                            String dt = byteSplitSau47[j];
                            parserDTCs(dt,strProtocol,bienNhanBietStatus);
                        }
                    }else{
                        // Index 1 exists because the reply was checked for 47. Whether the echoed
                        // request comes before the marker or not, only the text after the marker
                        // is parsed.
                        String byteSplitSau47[] = res07.split("47", 2);
                        String dt = byteSplitSau47[1];
                        parserDTCs(dt,strProtocol,bienNhanBietStatus);
                    }
                    // Stops retrying once a reply with the marker has been parsed.
                    i = 3;
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
    }
    /**
     * Prepares the adapter for the saved protocol, then reads mode 03 with status 3. For each
     * named protocol it sends ATZ up to three times until the reply contains that text, waits,
     * then sends ATSP with a protocol number, retried the same way. The CAN 250k names, Unknown
     * and any other name skip this setup and read with the adapter as it is. An IOException at any
     * step aborts the whole method, including the mode 03 read.
     */
    private void readStoreDTCs() {
        try {
            // cho các giao thức CAN không có header thì phải đặt lại hearder cho nó.
            if (strProtocol.equalsIgnoreCase("CAN 500k 11bit")) {
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    // The reset counts as done when the cleaned reply contains the text ATZ, which
                    // needs the adapter to echo commands. Without the echo, all three attempts are
                    // sent.
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATZ")) {
                        i = 3;
                    }
                }
                // Pause between reset and protocol selection; the CAN branches wait 100 ms and the
                // others 500 ms.
                SystemClock.sleep(100);
                for (int j = 0; j < 3; j++) {
                    // ATSP6 is sent only for CAN 500k 11bit; each branch below pairs its name with
                    // its own number.
                    ConnectActivity.sendCommand("ATSP6");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATSP6")) {
                        j = 3;
                    }
                }
                // set CAN receive address
                ConnectActivity.sendCommand("ATCRA7E8");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
            } else if (strProtocol.equalsIgnoreCase("CAN 500k 29bit")) {
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATZ")) {
                        i = 3;
                    }
                }
                // The 29-bit branch sets no receive address, so it reads whatever the adapter
                // passes through after ATSP7.
                SystemClock.sleep(100);
                for (int j = 0; j < 3; j++) {
                    ConnectActivity.sendCommand("ATSP7");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATSP7")) {
                        j = 3;
                    }
                }
            } else if (strProtocol.equalsIgnoreCase("ISO9141")) {
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATZ")) {
                        i = 3;
                    }
                }
                // The non-CAN protocols get a longer 500 ms pause after the reset than the CAN
                // ones.
                SystemClock.sleep(500);
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP3");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATSP3")) {
                        i = 3;
                    }
                }
            } else if (strProtocol.equalsIgnoreCase("KW2000 5-Baud")) {
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATZ")) {
                        i = 3;
                    }
                }
                SystemClock.sleep(500);
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP4");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATSP4")) {
                        i = 3;
                    }
                }
            } else if (strProtocol.equalsIgnoreCase("KW2000 Fast")) {
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATZ")) {
                        i = 3;
                    }
                }
                SystemClock.sleep(500);
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP5");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATSP5")) {
                        i = 3;
                    }
                }
            } else if (strProtocol.equalsIgnoreCase("PWM-J1850")) {
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATZ")) {
                        i = 3;
                    }
                }
                SystemClock.sleep(500);
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP1");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATSP1")) {
                        i = 3;
                    }
                }
            } else if (strProtocol.equalsIgnoreCase("VPW-J1850")) {
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATZ")) {
                        i = 3;
                    }
                }
                SystemClock.sleep(500);
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP2");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATSP2")) {
                        i = 3;
                    }
                }
            }
            int bienNhanBietStatus = 3; // 3: DTCs
            // Three tries at mode 03, stopping at the first reply that contains 43; three misses
            // leave the stored list empty.
            for (int i = 0; i < 3; i++) {
                ConnectActivity.sendCommand("03"); // Mode 03 lay sanh sach ma DTC
                // 100 ms between request and read, the same wait as modes 07 and 0A.
                SystemClock.sleep(100);
                String res03 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // 43 can also appear inside code data, so the first 43 in the reply, whatever it
                // belongs to, is where the reply is cut.
                if (res03.contains("43")) {
                    if(strProtocol.equalsIgnoreCase("PWM-J1850")
                            ||strProtocol.equalsIgnoreCase("VPW-J1850")
                            ||strProtocol.equalsIgnoreCase("ISO9141")
                            ||strProtocol.equalsIgnoreCase("KW2000 Fast")
                            ||strProtocol.equalsIgnoreCase("KW2000 5-Baud")){
                        // Limit 2 keeps everything after the first 43 as one string, which
                        // parserDTCsNoCAN walks frame by frame.
                        String byteSplitSau43[] = res03.split("43", 2);
                        for(int j=1;j<byteSplitSau43.length;j++){
                            String dt = byteSplitSau43[j];
                            parserDTCs(dt,strProtocol,bienNhanBietStatus);
                        }
                    }else{
                        // Index 1 is safe because the reply contains 43; this text goes to the CAN
                        // parser, or is dropped by parserDTCs when the protocol name has no case.
                        String byteSplitSau43[] = res03.split("43", 2);
                        String dt = byteSplitSau43[1];
                        parserDTCs(dt,strProtocol,bienNhanBietStatus);
                    }
                    // Ends the retries after the first answered request.
                    i = 3;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Picks the decoder by exact, case-sensitive protocol name. The two J1850 names, ISO9141 and
     * both KW2000 names go to parserDTCsNoCAN after a 30 ms pause. The four CAN names and Unknown
     * go to parserDTCsCAN after a 20 ms pause. Any other string, such as Auto or a name in a
     * different case, matches no case, and the reply is dropped without adding codes.
     */
    private void parserDTCs(String dataRep, String protocol, int bienNhanBietStatus) {
        switch (protocol) {
            case "PWM-J1850":
                SystemClock.sleep(30);
                parserDTCsNoCAN(dataRep, bienNhanBietStatus);
                break;
            case "VPW-J1850":
                SystemClock.sleep(30);
                parserDTCsNoCAN(dataRep, bienNhanBietStatus);
                break;
            case "ISO9141":
                SystemClock.sleep(30);
                parserDTCsNoCAN(dataRep, bienNhanBietStatus);
                break;
            case "KW2000 5-Baud":
                SystemClock.sleep(30);
                parserDTCsNoCAN(dataRep, bienNhanBietStatus);
                break;
            case "KW2000 Fast":
                SystemClock.sleep(30);
                parserDTCsNoCAN(dataRep, bienNhanBietStatus);
                break;
            case "CAN 500k 11bit":

                SystemClock.sleep(20);
                parserDTCsCAN(dataRep, bienNhanBietStatus);
                break;
            case "CAN 500k 29bit":
                SystemClock.sleep(20);
                parserDTCsCAN(dataRep, bienNhanBietStatus);
                break;
            case "CAN 250k 11bit":
                SystemClock.sleep(20);
                parserDTCsCAN(dataRep, bienNhanBietStatus);
                break;
            case "CAN 250k 29bit":
                SystemClock.sleep(20);
                parserDTCsCAN(dataRep, bienNhanBietStatus);
                break;
            case "Unknown":
                SystemClock.sleep(20);
                parserDTCsCAN(dataRep, bienNhanBietStatus);
                break;
        }
    }

    /**
     * Decodes a non-CAN reply in which each frame holds three four-hex-digit codes, and the next
     * frame starts with a two-character reply byte. After each group of three it skips those two
     * characters. It goes on until the string ends or an all-zero code is met. For example,
     * "013304200000" gives P0133 and P0420, then P0000 ends the method. The status number tags
     * each code: 3 stored, 7 pending, 10 permanent; any other number leaves the status unset.
     */
    private void parserDTCsNoCAN(String dtcsRaw, int BienNhanBietStatus) {
        try {
            int indexStr = 0;
            int indexDTC = 0;
            while (indexStr < dtcsRaw.length()) {
                for (int i = 0; i < 3; i++) {
                    String strDTC = "";
                    // Turns the first hex digit into a byte. A character that is not a hex digit
                    // makes Character.digit return -1, so the byte becomes 0xF0 and the code
                    // starts with U3.
                    byte value = hexStringToByteArray(dtcsRaw.charAt(indexStr));
                    int chr1 = (value & 0xC0) >> 6;
                    int chr2 = (value & 0x30) >> 4;


                    strDTC += dtcLetters[chr1];
                    strDTC += hexArray[chr2];


                    //dtn
                    indexStr++;
                    SystemClock.sleep(100);
                    // Takes the three digits after the first. If fewer than three remain,
                    // substring throws, and the catch ends parsing with the codes already added.
                    String tempDTN = dtcsRaw.substring(indexStr, indexStr + 3);
                    strDTC += tempDTN;

                    // Returns instead of skipping, so nothing after an all-zero code is read,
                    // including later frames.
                    if (strDTC.equals("P0000")) {
                        return;
                    }

                    DTCs dtcs = new DTCs();
                    dtcs.setDtcSAE(strDTC);
                    // The definition comes from the database and is null for a code the table
                    // lacks.
                    dtcs.setDtcDefinition(showDtcDefinition(strDTC.trim()));
                    if (BienNhanBietStatus == 3) {
                        dtcs.setDtcStatus(getResources().getString(R.string.str_name_tab_dtc_store_status));
                    } else if (BienNhanBietStatus == 7) {
                        dtcs.setDtcStatus(getResources().getString(R.string.str_name_tab_dtc_peding_status));
                    } else if (BienNhanBietStatus == 10) {
                        dtcs.setDtcStatus(getResources().getString(R.string.str_name_tab_dtc_permanent_status));
                    }

                    SystemClock.sleep(100);
                    // The append happens on the background thread; DTCTask.onPostExecute refreshes
                    // the list view later.
                    dsStoreDTCs.add(dtcs);
                    // Moves past the three copied digits, so each code takes four characters in
                    // all.
                    indexStr += 3;
                }
                // Skips the reply byte that starts the next frame.
                indexStr += 2;
                indexDTC++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a CAN reply. Each pass skips two characters, reads one digit and three more, then
     * steps forward one, so codes are read at offsets 2, 6, 10 and so on. For example,
     * "0201330420" gives P0133 from offsets 2 to 5 and P0420 from 6 to 9. The next pass then reads
     * past the end, and the catch stops parsing with both codes kept. Input of two characters or
     * fewer adds nothing.
     */
    private void parserDTCsCAN(String dtcsRaw, int BienNhanBietStatus) {
        try {
            int limit = 2;
            if (dtcsRaw.length() > limit) {
                int indexStr = 0;
                int indexDTC = 0;
                while (indexStr < dtcsRaw.length()) {
                    // On the first pass this skips the two leading characters. On later passes,
                    // together with the step at the end of the loop, it moves to the next
                    // four-character code.
                    indexStr += 2;
                    // Runs once per pass; the outer while does the repeating.
                    for (int i = 0; i < 1; i++) {
                        String strDTC = "";
                        // Same digit split as the non-CAN parser: the high two bits choose the
                        // letter and the low two bits the second character.
                        byte value = hexStringToByteArray(dtcsRaw.charAt(indexStr));
                        int chr1 = (value & 0xC0) >> 6;
                        int chr2 = (value & 0x30) >> 4;


                        strDTC += dtcLetters[chr1];
                        strDTC += hexArray[chr2];


                        //dtn
                        indexStr++;
                        String tempDTN = dtcsRaw.substring(indexStr, indexStr + 3);
                        strDTC += tempDTN;

                        // An all-zero code ends parsing, so codes placed after it are not read.
                        if (strDTC.equals("P0000")) {
                            return;
                        }

                        DTCs dtcs = new DTCs();
                        dtcs.setDtcSAE(strDTC);
                        dtcs.setDtcDefinition(showDtcDefinition(strDTC.trim()));
                        if (BienNhanBietStatus == 3) {
                            dtcs.setDtcStatus(getResources().getString(R.string.str_name_tab_dtc_store_status));
                        } else if (BienNhanBietStatus == 7) {
                            dtcs.setDtcStatus(getResources().getString(R.string.str_name_tab_dtc_peding_status));
                        } else if (BienNhanBietStatus == 10) {
                            dtcs.setDtcStatus(getResources().getString(R.string.str_name_tab_dtc_permanent_status));
                        } else if (BienNhanBietStatus == 2) {
                            txtStatusDTCFF.setText(getResources().getString(R.string.str_name_tab_dtc_ff_status));
                        }

                        SystemClock.sleep(100);
                        dsStoreDTCs.add(dtcs);
                    }
                    // Together with the +2 at the top of the next pass, this makes each code take
                    // four characters after the first two.
                    indexStr++;
                    indexDTC++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, turns a single hex digit into a byte with the digit in the high nibble:
     * 'A' (10) becomes 0xA0. The parsers depend on this placement when they mask with 0xC0 and
     * 0x30.
     */
    private byte hexStringToByteArray(char s) {
        return (byte) ((Character.digit(s, 16) << 4));
    }


    /**
     * Looks up a code in table GENERIC by its codes column and returns the value at column index
     * 2, or null when no row matches. It opens the database on every call and stores the handle in
     * MainActivity's static database field; only the cursor is closed here. The list parsers call
     * it from background threads and parserDTCsFFCAN calls it from the UI thread.
     */
    private String showDtcDefinition(String codes) {

        String result = null;
        MainActivity.database = this.openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
        Cursor cursor = MainActivity.database.query("GENERIC", null, "codes=?", new String[]{codes}, null, null, null);
        // When several rows match, each one overwrites result, so the last row returned wins.
        while (cursor.moveToNext()) {
            result = cursor.getString(2);
        }

        // The cursor is closed before returning, whether or not a row matched.
        cursor.close();
        return result;
    }

    /**
     * Creates the dialog, adapters and list bindings that every task uses. It must run before
     * startDtcTask or any tab change, because the tasks use the dialog and the adapters without
     * null checks.
     */
    private void addControl() {
        lnTab1 = (LinearLayout) findViewById(R.id.tab1);
        lnTab2 = (LinearLayout) findViewById(R.id.tab2);

        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.str_name_diaglog_dtc_tab));
        // A touch outside the dialog does not close it, so it stays up until a task dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        lnStoreDTCs = (LinearLayout) findViewById(R.id.lnStoreDTCs);
        lvStoreDTCs = (ListView) findViewById(R.id.lvStoreDTCs);


        // This list object is handed to the adapter below, and the parsers append to this same
        // object.
        dsStoreDTCs = new ArrayList<DTCs>();
        adapterStoreDTCs = new AdapterDTCs(DTCsActivity.this, R.layout.custom_row_dtc, dsStoreDTCs);
        lvStoreDTCs.setAdapter(adapterStoreDTCs);

        // These three text views are what parserDTCsFFCAN writes, checkAnhShowNoFFDtc checks, and
        // showFFDtcDefaut clears.
        txtDTCFF = (TextView) findViewById(R.id.txtDTCFF);
        txtStatusDTCFF = (TextView) findViewById(R.id.txtStatusFF);
        txtDTCFFDefinition = (TextView) findViewById(R.id.txtDTCFFDefinition);
        lvDataDTCFF = (ListView) findViewById(R.id.lvDataDTCFF);
        // The freeze-frame list is created here, and onProgressUpdate in dataFFCaptureTask merges
        // rows into it.
        dsDataDTCFF = new ArrayList<ItemLiveData>();
        adapterDTCFF = new AdapterLiveData(DTCsActivity.this, R.layout.custom_row_live_data, dsDataDTCFF);
        lvDataDTCFF.setAdapter(adapterDTCFF);
    }

    /**
     * Reads the protocol name saved under strProtocol in the file named sharedPreferences. With
     * nothing saved it returns Unknown, which parserDTCs decodes as CAN and for which
     * readStoreDTCs sends no setup commands.
     */
    private void getProtocol() {
        SharedPreferences shared = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        strProtocol = shared.getString("strProtocol", "Unknown");

    }

    private void addEvent() {
    }

    /**
     * Makes the layout toolbar the action bar and shows an up arrow. onOptionsItemSelected treats
     * a press on it as home and finishes the activity.
     */
    private void setupToolbar() {
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);
    }

    /**
     * The slide animation is set after super has finished the activity, so it applies to the
     * closing transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * Inflates the erase and re-read items that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dtcs, menu);
        return true;
    }

    /**
     * Home finishes the activity with the same animation as back. Erase calls
     * EraseActivity.startErase and shows a toast only when that returns true; it then re-reads the
     * current tab whether or not the erase worked. The relink item only re-reads. Every item also
     * reaches the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }

        if (id == R.id.ac_mn_erase_dtc) {
            if (EraseActivity.startErase()) {
                Toast.makeText(DTCsActivity.this, "Erase Ok", Toast.LENGTH_SHORT).show();
            }
            // Tag t1 means the code list; any other tag means the freeze-frame tab.
            if (tab.getCurrentTabTag().equalsIgnoreCase("t1")) {
                startDtcTask();
            } else {
                startDtcFFTask();
            }
        }

        if (id == R.id.ac_mn_relink_dtc) {
            if (tab.getCurrentTabTag().equalsIgnoreCase("t1")) {
                startDtcTask();
            } else {
                startDtcFFTask();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Parses the hex string as one number and multiplies by 10; it is used for the two-byte
     * pressures of PIDs 6D and 6E. For example, "0064" is 100, giving 1000.
     */
    private int calFRP_CMD(String byteBC416D) {
        int bytestringtoint = Integer.valueOf(byteBC416D, 16);
        int value = bytestringtoint * 10;
        return value;
    }
    /**
     * One unit is 1/32 g/s: "0100" is 256, giving 8.0. The result is rounded to two places by
     * formatting it and parsing it back.
     */
    private float calMAFA(String byteBC4166) {
        int bytestringtoint = Integer.valueOf(byteBC4166, 16);
        float value = bytestringtoint * 0.03125f;
        String temp = String.format("%.2f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Removes an offset of 125 from a one-byte percent: "7D" (125) gives 0.0 and "FF" gives 130.0.
     */
    private float calTQ_DD(String byteAof4161) {
        int bytestringtoint = Integer.valueOf(byteAof4161, 16);
        float value = bytestringtoint - 125;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Reads two bytes as one value, divides by 128 and subtracts 210 degrees: "6900" is 26880,
     * 26880/128 is 210, so the result is 0.0.
     */
    private float calFUEL_TIMING(String byteABof415D) {
        int bytestringtoint = Integer.valueOf(byteABof415D, 16);
        float value = bytestringtoint / 128f - 210;
        String temp = String.format("%.2f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * 0.005 per unit, rounded to three places: "2710" is 10000, giving 50.0. Unlike most of its
     * neighbours, it returns a boxed Float.
     */
    private Float calEVAP_VPA(String byteABof4153) {
        int bytestringtoint = Integer.valueOf(byteABof4153, 16);
        float value = bytestringtoint * 0.005f;
        String temp = String.format("%.3f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Maps the PID 51 byte to a fuel name by exact text, so the input must be two upper-case hex
     * digits. "04" gives Diesel, while "0a" or any value above 0F gives N/A.
     */
    private String calFUEL_TYP(String byteABof4151) {
        String Type_Fuel;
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
        }
        return Type_Fuel;
    }
    /**
     * Multiplies by 0.0000305, close to 1/32768: "8000" is 32768, which gives 0.999424, rounded to
     * 0.999.
     */
    private float calEQ_RAT(String byteABof4144) {
        int bytestringtoint = Integer.valueOf(byteABof4144, 16);
        float value = bytestringtoint * 0.0000305f;
        String temp = String.format("%.3f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Scales the whole input by 100/255. For the two-byte value of PID 43, "00FF" gives 100.0 and
     * "0100" gives 100.39.
     */
    private float calLOAD_ABS(String byteABof4143) {
        int bytestringtoint = Integer.valueOf(byteABof4143, 16);
        float value = bytestringtoint * 100f / 255f;
        String temp = String.format("%.2f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Thousandths to units: "3A98" is 15000, giving 15.0.
     */
    private float calVPWR(String byteABof4142) {
        int bytestringtoint = Integer.valueOf(byteABof4142, 16);
        float value = bytestringtoint * 0.001f;
        String temp = String.format("%.2f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Reads the two bytes as a signed value. Up to 32767 the value is multiplied by 0.25. Above
     * that, 32768 minus the excess over 32768 is multiplied by -0.25, which is the
     * two's-complement magnitude made negative. "FFFC" is 65532, so (32768 - 32764) * -0.25 =
     * -1.0; "0010" gives 4.0.
     */
    private float calEVAP_VP(String byteAof4132) {
        int bytestringtoint = Integer.valueOf(byteAof4132, 16);
        float value;
        if (0 <= bytestringtoint & bytestringtoint <= 32767) {
            value = (bytestringtoint) * 0.25f;
        } else {
            value = (32768 - (bytestringtoint - 32768)) * (-0.25f);
        }
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * 0.1 degree per unit with an offset of -40, rounded to a whole number: "0FA0" is 4000, giving
     * 360.0.
     */
    private float calCATEMP11(String byteAof413C) {
        int bytestringtoint = Integer.valueOf(byteAof413C, 16);
        float value = bytestringtoint * 0.1f - 40;
        String temp = String.format("%.0f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Returns the hex string as a plain integer. It is used for run time, distance and barometric
     * pressure, and as the base that the PID 59 read multiplies by 10. "012C" gives 300.
     */
    private int calRUNTM(String byteABof411F) {
        int bytestringtoint = Integer.valueOf(byteABof411F, 16);
        return bytestringtoint;
    }
    /**
     * 0.079 per unit, one decimal place: "0100" is 256, which gives 20.224, rounded to 20.2.
     */
    private float calFRP22(String byteABof4122) {
        int bytestringtoint = Integer.valueOf(byteABof4122, 16);
        float value = bytestringtoint * 0.079f;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Reads two bytes as a fraction of 65536, times 2: "8000" is 32768, giving 1.0.
     */
    private float calEQ_RATxy(String byteABof4124) {
        int bytestringtoint = Integer.valueOf(byteABof4124, 16);
        float value = bytestringtoint * 2f / 65536;
        String temp = String.format("%.3f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Reads one byte as a trim where 128 means 0 %: "80" gives 0.0, "00" gives -100.0 and "FF"
     * gives 99.2.
     */
    private float calSHRTFTxy(String byteBof4114) {
        int bytestringtoint = Integer.valueOf(byteBof4114, 16);
        float value = bytestringtoint * 100f / 128f - 100;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * 0.005 V per unit, three decimal places: "5A" is 90, giving 0.45.
     */
    private float calO2Sxy(String byteAof4114) {
        int bytestringtoint = Integer.valueOf(byteAof4114, 16);
        float value = bytestringtoint * 0.005f;
        String temp = String.format("%.3f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * One byte as a percent of 255: "FF" gives 100.0 and "80" gives 50.2. It also serves EGR,
     * purge, fuel level, pedal and other one-byte percents.
     */
    private float calTP(String byteABof4111) {
        int bytestringtoint = Integer.valueOf(byteABof4111, 16);
        float value = bytestringtoint * 100f / 255f;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * 0.01 g/s per unit across both bytes: "0190" is 400, giving 4.0.
     */
    private float calMAF(String byteABof4110) {
        int bytestringtoint = Integer.valueOf(byteABof4110, 16);
        float value = bytestringtoint * 0.01f;
        String temp = String.format("%.2f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Offset of -40 degrees: "28" is 40, giving 0. It also serves oil, coolant, intake and
     * exhaust-gas temperatures elsewhere in the capture.
     */
    private int calIAT(String byteAof410F) {
        int bytestringtoint = Integer.valueOf(byteAof410F, 16);
        return bytestringtoint - 40;
    }
    /**
     * Half a degree per unit with an offset of -64: "90" is 144, giving 8.0.
     */
    private float calSPARKADV(String byteAof410E) {
        int bytestringtoint = Integer.valueOf(byteAof410E, 16);
        float value = bytestringtoint * 0.5f - 64;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Returns the value unscaled; callers also use it for two-byte minutes and for torque in Nm.
     */
    private int calVSS(String byteAof410D) {
        int bytestringtoint = Integer.valueOf(byteAof410D, 16);
        return bytestringtoint;
    }
    /**
     * A is the high byte and B the low byte, then integer division by 4: "1A" and "F8" give
     * (26*256+248)/4 = 1726.
     */
    private int calRPM(String byteAof410C, String byteBof410C) {
        int bytestringtoint1 = Integer.valueOf(byteAof410C, 16);
        int bytestringtoint2 = Integer.valueOf(byteBof410C, 16);
        return (bytestringtoint1 * 256 + bytestringtoint2) / 4;
    }
    /**
     * Returns the value unscaled. It also serves warm-up counts and two-byte distance, and is the
     * base of the PID 23 pressure.
     */
    private int calMAP(String byteAof410B) {
        int bytestringtoint = Integer.valueOf(byteAof410B, 16);
        return bytestringtoint;
    }
    /**
     * 3 kPa per unit: "20" is 32, giving 96.
     */
    private int calFRP(String byteAof410A) {
        int bytestringtoint = Integer.valueOf(byteAof410A, 16);
        return bytestringtoint * 3;
    }
    /**
     * Same scale as calSHRTFTxy, used for the bank trims of PIDs 06 to 09 and for the EGR errors:
     * "85" is 133, giving 3.9.
     */
    private float calSHRTFT(String byteAof4106) {
        int bytestringtoint = Integer.valueOf(byteAof4106, 16);
        float value = bytestringtoint * 100f / 128f - 100;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Offset of -40: "7B" is 123, giving 83.
     */
    private int calECT(String byteAof4105) {
        int bytestringtoint = Integer.valueOf(byteAof4105, 16);
        return bytestringtoint - 40;
    }
    /**
     * Integer percent that truncates: "80" is 128, and 12800/255 gives 50.
     */
    private int calLOAD(String byteAof4104) {
        int bytestringtoint = Integer.valueOf(byteAof4104, 16);
        return bytestringtoint * 100 / 255;
    }

    /**
     * Returns the binary digits without leading zeros, so "0A" becomes "1010". Callers pad the
     * result with xuLyCong0du8bit before reading bits by position.
     */
    private String HexToBinary(String Hex) {
        int i = Integer.parseInt(Hex, 16);
        return Integer.toBinaryString(i);
    }

    // Left-pads a binary string with zeros up to 8 bits
    private String xuLyCong0du8bit(String binByteA) {
        String binXuLy;
        // After padding, charAt(0) is bit 7 and charAt(7) is bit 0; "1010" becomes "00001010". A
        // string of eight or more characters, or an empty one, comes back unchanged.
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

    /*
        AsyncTask read DTCs
     */
    class DTCTask extends AsyncTask<Void, String, Void> {

        /**
         * Runs on the UI thread inside execute, before any background work. It clears the code
         * adapter and shows the shared dialog, which stays up until onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            adapterStoreDTCs.clear();
            dialog.show();
        }

        /**
         * Reads stored, pending and permanent codes in that order, so the list is grouped by
         * status, with 100 ms between modes. Each read catches its own IOException, so a failure
         * in one mode still lets the later modes and the placeholder check run. checkAnhShowNoDtc
         * must come last, because it adds the placeholder only when all three modes added nothing.
         */
        @Override
        protected Void doInBackground(Void... params) {

            /*
            * Get DTCs
            * */
            readStoreDTCs();
            SystemClock.sleep(100);
            /*
              * Get DTCs Peding
              * */

            readPedingDTCs();
            SystemClock.sleep(100);

            /*
            *
            * Get DTCs Permanent
            * */
            readPermanentDTCs();
            SystemClock.sleep(100);
            checkAnhShowNoDtc();
            // The value published here is not used; onProgressUpdate only calls its superclass.
            publishProgress("ok");
            return null;
        }


        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

        }

        /**
         * Back on the UI thread, this refreshes the list with every row the background read added
         * and then closes the dialog.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapterStoreDTCs.notifyDataSetChanged();
            DTCsActivity.this.dialog.dismiss();
        }
    }

    /*
     * AsyncTask DTCs FF
     * */
    class dataFFCaptureTask extends AsyncTask<Void, String, Void> {

        /**
         * Runs on the UI thread before the capture and shows the shared dialog again for it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
            // The freeze-frame list is emptied before the background scan refills it.
            adapterDTCFF.clear();
        }
        /**
         * Sends ATH0, ATL1 and ATE1, adds the 7E8 receive address for the two 11-bit CAN names,
         * then reads PID 00 of freeze frame 00, a bitmap of the PIDs 01 to 20 that the frame
         * holds. Bit k, counted from the left of byte n (n is 0 for A), flags PID base+8n+k+1, so
         * charAt(2) of byte A is PID 03. For each set bit it sends 02, the PID and 00, checks the
         * reply for 42, the PID and 00, and scales the bytes after that marker. PIDs 20, 40 and 60
         * open the next bitmap in nested blocks, so a higher range is read only when the bitmap
         * below it flags it.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Each setting's reply is read and discarded before the next command is sent.
                ConnectActivity.sendCommand("ATH0");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                ConnectActivity.sendCommand("ATL1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                ConnectActivity.sendCommand("ATE1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // Only the 11-bit CAN names get the receive address here; the 29-bit and non-CAN
                // protocols read with the adapter's current setting.
                if (strProtocol.equalsIgnoreCase("CAN 500k 11bit") || strProtocol.equalsIgnoreCase("CAN 250k 11bit")) {
                    ConnectActivity.sendCommand("ATCRA7E8");
                    ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                }
                // The PID 00 request is sent three times, and only the last reply is kept, so the
                // check below sees the third answer.
                String Resp = "";
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("020000");
                    SystemClock.sleep(100);
                    Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                }

                // Without 420000 in the reply nothing more is requested, and the list stays as
                // onPreExecute left it.
                if (Resp.contains("420000")) {
                    // Without a limit, index 1 is the text between the first marker and any second
                    // one; its first eight characters are bytes A to D of the bitmap.
                    String[] byteSplit = Resp.split("420000");
                    String byteSplitSau4100 = byteSplit[1];
                    // Byte A covers PIDs 01 to 08. For bitmap "BE3EB811", byte A is BE, binary
                    // 10111110, so charAt(2) is 1 and PID 03 is requested.
                    String byteA4100 = byteSplitSau4100.substring(0, 2);
                    String binByteA = HexToBinary(byteA4100);
                    String binXuLyByteA4100 = xuLyCong0du8bit(binByteA);

                    //kiem tra PID = 03 system status
                    char bitA5of4100 = binXuLyByteA4100.charAt(2);
                    if (bitA5of4100 == '1') {
                        ConnectActivity.sendCommand("020300");
                        SystemClock.sleep(100);
                        String Resp0103 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0103.contains("420300")) {
                            String[] byteSplit4103 = Resp0103.split("420300");
                            String byteSplitSau4103 = byteSplit4103[1];
                            // Byte A holds the states of fuel system 1. Each of bits 0 to 4 that
                            // is set publishes a row, all with the name Fuel system 1.
                            // onProgressUpdate keeps only the last of these: with bits 0 and 1
                            // both set, CL replaces OL.
                            String byteAof4103 = byteSplitSau4103.substring(0, 2);
                            String binByteAof4103 = HexToBinary(byteAof4103);
                            String binXuLyByteA4103 = xuLyCong0du8bit(binByteAof4103);
                            char bitA0of4103 = binXuLyByteA4103.charAt(7);
                            if (bitA0of4103 == '1') {
                                publishProgress(new String[]{"Fuel system 1", "OL", ""});
                                SystemClock.sleep(100);
                            }

                            char bitA1of4103 = binXuLyByteA4103.charAt(6);
                            if (bitA1of4103 == '1') {
                                publishProgress(new String[]{"Fuel system 1", "CL", ""});
                                SystemClock.sleep(100);
                            }

                            char bitA2of4103 = binXuLyByteA4103.charAt(5);
                            if (bitA2of4103 == '1') {
                                publishProgress(new String[]{"Fuel system 1", "OL-Drive", ""});
                                SystemClock.sleep(100);
                            }

                            char bitA3of4103 = binXuLyByteA4103.charAt(4);
                            if (bitA3of4103 == '1') {
                                publishProgress(new String[]{"Fuel system 1", "OL-Fault", ""});
                                SystemClock.sleep(100);
                            }

                            char bitA4of4103 = binXuLyByteA4103.charAt(3);
                            if (bitA4of4103 == '1') {
                                publishProgress(new String[]{"Fuel system 1", "CL-Fault ", ""});
                                SystemClock.sleep(100);
                            }

                            // Byte B holds the states of fuel system 2, checked with the same bit
                            // order and the same last-one-wins merge.
                            String byteBof4103 = byteSplitSau4103.substring(2, 4);
                            String binByteBof4103 = HexToBinary(byteBof4103);
                            String binXuLyByteB4103 = xuLyCong0du8bit(binByteBof4103);

                            char bitB0of4103 = binXuLyByteB4103.charAt(7);
                            if (bitB0of4103 == '1') {
                                publishProgress(new String[]{"Fuel system 2", "OL", ""});
                                SystemClock.sleep(100);
                            }

                            char bitB1of4103 = binXuLyByteB4103.charAt(6);
                            if (bitB1of4103 == '1') {
                                publishProgress(new String[]{"Fuel system 2", "CL", ""});
                                SystemClock.sleep(100);
                            }

                            char bitB2of4103 = binXuLyByteB4103.charAt(5);
                            if (bitB2of4103 == '1') {
                                publishProgress(new String[]{"Fuel system 2", "OL-Drive", ""});
                                SystemClock.sleep(100);
                            }

                            char bitB3of4103 = binXuLyByteB4103.charAt(4);
                            if (bitB3of4103 == '1') {
                                publishProgress(new String[]{"Fuel system 2", "OL-Fault", ""});
                                SystemClock.sleep(100);
                            }

                            char bitB4of4103 = binXuLyByteB4103.charAt(3);
                            if (bitB4of4103 == '1') {
                                publishProgress(new String[]{"Fuel system 2", "CL-Fault", ""});
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    //kiem tra PID = 04 LOAD
                    char bitA4of4100 = binXuLyByteA4100.charAt(3);
                    if (bitA4of4100 == '1') {
                        ConnectActivity.sendCommand("020400");
                        SystemClock.sleep(100);
                        String Resp0104 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0104.contains("420400")) {
                            String[] byteSplit4104 = Resp0104.split("420400");
                            String byteSplitSau4104 = byteSplit4104[1];
                            // charAt(3) of byte A flags PID 04; a reply byte of "80" is shown as
                            // 50 %.
                            String byteAof4104 = byteSplitSau4104.substring(0, 2);
                            int value4104 = calLOAD(byteAof4104);
                            publishProgress(new String[]{"Calculated LOAD", value4104 + "", "%"});
                            SystemClock.sleep(100);
                        }
                    }

                    //kiem tra PID = 05 Engine Coolant Temperature
                    char bitA3of4100 = binXuLyByteA4100.charAt(4);
                    if (bitA3of4100 == '1') {
                        ConnectActivity.sendCommand("020500");
                        SystemClock.sleep(100);
                        String Resp0105 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0105.contains("420500")) {
                            String[] byteSplit4105 = Resp0105.split("420500");
                            String byteSplitSau4105 = byteSplit4105[1];
                            // charAt(4) flags PID 05; "7B" is shown as 83 °C.
                            String byteAof4105 = byteSplitSau4105.substring(0, 2);
                            int value4105 = calECT(byteAof4105);
                            publishProgress(new String[]{"Engine Coolant Temperature", value4105 + "", "°C"});
                            SystemClock.sleep(100);
                        }
                    }

                    //kiem tra PID = 06 Short Term Fuel Trim
                    char bitA2of4100 = binXuLyByteA4100.charAt(5);
                    if (bitA2of4100 == '1') {
                        ConnectActivity.sendCommand("020600");
                        SystemClock.sleep(100);
                        String Resp0106 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0106.contains("420600")) {
                            String[] byteSplit4106 = Resp0106.split("420600");
                            String byteSplitSau4106 = byteSplit4106[1];
                            // Byte A is bank 1. When at least three characters follow the marker,
                            // the next two are read as bank 3 with the same scale.
                            String byteAof4106 = byteSplitSau4106.substring(0, 2);
                            float value4106A = calSHRTFT(byteAof4106);
                            publishProgress(new String[]{"Short Term Fuel Trim - Bank1", value4106A + "", "%"});
                            SystemClock.sleep(100);
                            if (byteSplitSau4106.length() >= 3) {
                                String byteBof4106 = byteSplitSau4106.substring(2, 4);
                                float value4106B = calSHRTFT(byteBof4106);
                                publishProgress(new String[]{"Short Term Fuel Trim - Bank3", value4106B + "", "%"});
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    //kiem tra PID = 07 Long Term Fuel Trim
                    char bitA1of4100 = binXuLyByteA4100.charAt(6);
                    if (bitA1of4100 == '1') {
                        ConnectActivity.sendCommand("020700");
                        SystemClock.sleep(100);
                        String Resp0107 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0107.contains("420700")) {
                            String[] byteSplit4107 = Resp0107.split("420700");
                            String byteSplitSau4107 = byteSplit4107[1];
                            // Long-term trims reuse the short-term scale, where 128 is 0 %.
                            String byteAof4107 = byteSplitSau4107.substring(0, 2);
                            float value4107A = calSHRTFT(byteAof4107);
                            publishProgress(new String[]{"Long Term Fuel Trim - Bank1", value4107A + "", "%"});
                            SystemClock.sleep(100);
                            if (byteSplitSau4107.length() >= 3) {
                                String byteBof4107 = byteSplitSau4107.substring(2, 4);
                                float value4107B = calSHRTFT(byteBof4107);
                                publishProgress(new String[]{"Long Term Fuel Trim - Bank3", value4107B + "", "%"});
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    //kiem tra PID = 08 Short Term Fuel Trim-2/4
                    char bitA0of4100 = binXuLyByteA4100.charAt(7);
                    if (bitA0of4100 == '1') {
                        ConnectActivity.sendCommand("020800");
                        SystemClock.sleep(100);
                        String Resp0108 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0108.contains("420800")) {
                            String[] byteSplit4108 = Resp0108.split("420800");
                            String byteSplitSau4108 = byteSplit4108[1];
                            // PID 08 carries banks 2 and 4, in the same layout as PID 06.
                            String byteAof4108 = byteSplitSau4108.substring(0, 2);
                            float value4108A = calSHRTFT(byteAof4108);
                            publishProgress(new String[]{"Short Term Fuel Trim - Bank2", value4108A + "", "%"});
                            SystemClock.sleep(100);
                            if (byteSplitSau4108.length() >= 3) {
                                String byteBof4108 = byteSplitSau4108.substring(2, 4);
                                float value4108B = calSHRTFT(byteBof4108);
                                publishProgress(new String[]{"Short Term Fuel Trim - Bank4", value4108B + "", "%"});
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    // Byte B covers PIDs 09 to 10 in hex, with bits read from the left.
                    String byteB4100 = byteSplitSau4100.substring(2, 4);
                    String binByteB = HexToBinary(byteB4100);
                    String binXuLybyteB4100 = xuLyCong0du8bit(binByteB);

                    //kiem tra PID = 09 Long Term Fuel Trim-2/4
                    char bitB7of4100 = binXuLybyteB4100.charAt(0);
                    if (bitB7of4100 == '1') {
                        ConnectActivity.sendCommand("020900");
                        SystemClock.sleep(100);
                        String Resp0109 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0109.contains("420900")) {
                            String[] byteSplit4109 = Resp0109.split("420900");
                            String byteSplitSau4109 = byteSplit4109[1];
                            // PID 09 carries the long-term trims for banks 2 and 4, laid out like
                            // PID 08.
                            String byteAof4109 = byteSplitSau4109.substring(0, 2);
                            float value4109A = calSHRTFT(byteAof4109);
                            publishProgress(new String[]{"Long Term Fuel Trim - Bank2", value4109A + "", "%"});
                            SystemClock.sleep(100);
                            if (byteSplitSau4109.length() >= 3) {
                                String byteBof4109 = byteSplitSau4109.substring(2, 4);
                                float value4109B = calSHRTFT(byteBof4109);
                                publishProgress(new String[]{"Long Term Fuel Trim - Bank4", value4109B + "", "%"});
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    //kiem tra PID = 0A Fuel Rail Pressure
                    char bitB6of4100 = binXuLybyteB4100.charAt(1);
                    if (bitB6of4100 == '1') {
                        ConnectActivity.sendCommand("020A00");
                        SystemClock.sleep(100);
                        String Resp010A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010A.contains("420A00")) {
                            String[] byteSplit410A = Resp010A.split("420A00");
                            String byteSplitSau410A = byteSplit410A[1];
                            // "20" is shown as 96 kPa. The row name Fuel Rail Pressure is also
                            // used by PIDs 23 and 6D, so a later read under that name replaces
                            // this row.
                            String byteAof410A = byteSplitSau410A.substring(0, 2);
                            int value410A = calFRP(byteAof410A);
                            publishProgress(new String[]{"Fuel Rail Pressure", value410A + "", "kPa"});
                            SystemClock.sleep(100);
                        }
                    }

                    //kiem tra PID = 0B Intake Manifold Absolute Pressure
                    char bitB5of4100 = binXuLybyteB4100.charAt(2);
                    if (bitB5of4100 == '1') {
                        ConnectActivity.sendCommand("020B00");
                        SystemClock.sleep(100);
                        String Resp010B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010B.contains("420B00")) {
                            String[] byteSplit410B = Resp010B.split("420B00");
                            String byteSplitSau410B = byteSplit410B[1];
                            // The byte is shown unscaled as kPa.
                            String byteAof410B = byteSplitSau410B.substring(0, 2);
                            int value410B = calMAP(byteAof410B);
                            publishProgress(new String[]{"Intake Manifold Absolute Pressure", value410B + "", "kPa"});
                            SystemClock.sleep(100);
                        }
                    }

                    //kiem tra PID = 0C Engine RPM
                    char bitB4of4100 = binXuLybyteB4100.charAt(3);
                    if (bitB4of4100 == '1') {
                        ConnectActivity.sendCommand("020C00");
                        SystemClock.sleep(100);
                        String Resp010C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010C.contains("420C00")) {
                            String[] byteSplit410C = Resp010C.split("420C00");
                            String byteSplitSau410C = byteSplit410C[1];
                            // PID 0C uses two bytes; "1A" and "F8" are shown as 1726 RPM.
                            String byteAof410C = byteSplitSau410C.substring(0, 2);
                            String byteBof410C = byteSplitSau410C.substring(2, 4);
                            int value410C = calRPM(byteAof410C, byteBof410C);
                            publishProgress(new String[]{"Engine RPM", value410C + "", "RPM"});
                            SystemClock.sleep(100);
                        }
                    }

                    //kiem tra PID = 0D Vehicle Speed Sensor
                    char bitB3of4100 = binXuLybyteB4100.charAt(4);
                    if (bitB3of4100 == '1') {
                        ConnectActivity.sendCommand("020D00");
                        SystemClock.sleep(100);
                        String Resp010D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010D.contains("420D00")) {
                            String[] byteSplit410D = Resp010D.split("420D00");
                            String byteSplitSau410D = byteSplit410D[1];
                            // The byte is shown unscaled as km/h.
                            String byteAof410D = byteSplitSau410D.substring(0, 2);
                            int value410D = calVSS(byteAof410D);
                            publishProgress(new String[]{"Vehicle Speed Sensor", value410D + "", "km/h"});
                            SystemClock.sleep(100);
                        }
                    }

                    //kiem tra PID = 0E Ign Timing Advance Cylinder #1
                    char bitB2of4100 = binXuLybyteB4100.charAt(5);
                    if (bitB2of4100 == '1') {
                        ConnectActivity.sendCommand("020E00");
                        SystemClock.sleep(100);
                        String Resp010E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010E.contains("420E00")) {
                            String[] byteSplit410E = Resp010E.split("420E00");
                            String byteSplitSau410E = byteSplit410E[1];
                            // "90" is shown as 8.0 degrees.
                            String byteAof410E = byteSplitSau410E.substring(0, 2);
                            float value410E = calSPARKADV(byteAof410E);
                            publishProgress(new String[]{"Ign Timing Advance Cylinder #1", value410E + "", "°"});
                            SystemClock.sleep(100);
                        }
                    }

                    //kiem tra PID = 0F Intake Air Temperature
                    char bitB1of4100 = binXuLybyteB4100.charAt(6);
                    if (bitB1of4100 == '1') {
                        ConnectActivity.sendCommand("020F00");
                        SystemClock.sleep(100);
                        String Resp010F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp010F.contains("420F00")) {
                            String[] byteSplit410F = Resp010F.split("420F00");
                            String byteSplitSau410F = byteSplit410F[1];
                            // "28" is shown as 0 °C.
                            String byteAof410F = byteSplitSau410F.substring(0, 2);
                            int value410F = calIAT(byteAof410F);
                            publishProgress(new String[]{"Intake Air Temperature", value410F + "", "°C"});
                            SystemClock.sleep(100);
                        }
                    }

                    //kiem tra PID = 10 Mass Air Flow Sensor
                    char bitB0of4100 = binXuLybyteB4100.charAt(7);
                    if (bitB0of4100 == '1') {
                        ConnectActivity.sendCommand("021000");
                        SystemClock.sleep(100);
                        String Resp0110 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0110.contains("421000")) {
                            String[] byteSplit4110 = Resp0110.split("421000");
                            String byteSplitSau4110 = byteSplit4110[1];
                            // Four characters, both bytes, go to calMAF; "0190" is shown as 4.0
                            // g/s.
                            String byteABof4110 = byteSplitSau4110.substring(0, 4);
                            float value4110 = calMAF(byteABof4110);
                            publishProgress(new String[]{"Mass Air Flow Sensor", value4110 + "", "g/s"});
                            SystemClock.sleep(100);
                        }
                    }

                    // Byte C covers PIDs 11 to 18.
                    String byteC4100 = byteSplitSau4100.substring(4, 6);
                    String binByteC = HexToBinary(byteC4100);
                    String binXuLybyteC4100 = xuLyCong0du8bit(binByteC);

                    //kiem tra PID = 11 Absolute Throttle Position
                    char bitC7of4100 = binXuLybyteC4100.charAt(0);
                    if (bitC7of4100 == '1') {
                        ConnectActivity.sendCommand("021100");
                        SystemClock.sleep(100);
                        String Resp0111 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0111.contains("421100")) {
                            String[] byteSplit4111 = Resp0111.split("421100");
                            String byteSplitSau4111 = byteSplit4111[1];
                            // This row's name is also used for PID 45, so when both are read the
                            // PID 45 value replaces it.
                            String byteAof4111 = byteSplitSau4111.substring(0, 2);
                            float value4111 = calTP(byteAof4111);
                            publishProgress(new String[]{"Absolute Throttle Position", value4111 + "", "%"});
                            SystemClock.sleep(100);
                        }
                    }

                    //kiem tra PID = 12 Cmd Secondary Air Status
                    char bitC6of4100 = binXuLybyteC4100.charAt(1);
                    if (bitC6of4100 == '1') {
                        ConnectActivity.sendCommand("021200");
                        SystemClock.sleep(100);
                        String Resp0112 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0112.contains("421200")) {
                            String[] byteSplit4112 = Resp0112.split("421200");
                            String byteSplitSau4112 = byteSplit4112[1];
                            // Bits 0, 1 and 2 each publish a row under one name, so only the text
                            // of the last set bit stays in the list.
                            String byteAof4112 = byteSplitSau4112.substring(0, 2);
                            String binByteAof4112 = HexToBinary(byteAof4112);
                            String binXuLyByteA4112 = xuLyCong0du8bit(binByteAof4112);
                            char bitA0of4112 = binXuLyByteA4112.charAt(7);
                            if (bitA0of4112 == '1') {
                                publishProgress(new String[]{"Cmd Secondary Air Status", "UPS", ""});
                                SystemClock.sleep(100);
                            }

                            char bitA1of4112 = binXuLyByteA4112.charAt(6);
                            if (bitA1of4112 == '1') {
                                publishProgress(new String[]{"Cmd Secondary Air Status", "DNS", ""});
                                SystemClock.sleep(100);
                            }

                            char bitA2of4112 = binXuLyByteA4112.charAt(5);
                            if (bitA2of4112 == '1') {
                                publishProgress(new String[]{"Cmd Secondary Air Status", "OFF", ""});
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    //kiem tra PID = 13 Location of O2 Sensors
                    char bitC5of4100 = binXuLybyteC4100.charAt(2);
                    if (bitC5of4100 == '1') {
                        ConnectActivity.sendCommand("021300");
                        SystemClock.sleep(100);
                        String Resp0113 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0113.contains("421300")) {
                            String[] byteSplit4113 = Resp0113.split("421300");
                            String byteSplitSau4113 = byteSplit4113[1];
                            // Byte A lists the oxygen sensors present: bits 0 to 3 are bank 1
                            // sensors 1 to 4, and bits 4 to 7 are bank 2 sensors 1 to 4. Each set
                            // bit publishes a location row, then requests that sensor's voltage
                            // PID (14 to 1B) and its lambda PID (24 to 2B) directly, without
                            // checking the PID 20 bitmap.
                            String byteAof4113 = byteSplitSau4113.substring(0, 2);
                            String binByteAof4113 = HexToBinary(byteAof4113);
                            String binXuLyByteA4113 = xuLyCong0du8bit(binByteAof4113);

                            char bitA0of4113 = binXuLyByteA4113.charAt(7);
                            if (bitA0of4113 == '1') {
                                publishProgress(new String[]{"Location of O2 B1S1", "O2S11", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 14 O2 Sensor Output Volt(B1S1)
                                ConnectActivity.sendCommand("021400");
                                SystemClock.sleep(100);
                                String Resp0114 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0114.contains("421400")) {
                                    String[] byteSplit4114 = Resp0114.split("421400");
                                    String byteSplitSau4114 = byteSplit4114[1];
                                    // Byte A is the voltage and byte B that sensor's trim; "5A"
                                    // and "80" give 0.45 V and 0.0 %.
                                    String byteAof4114 = byteSplitSau4114.substring(0, 2);
                                    String byteBof4114 = byteSplitSau4114.substring(2, 4);
                                    float value4114A = calO2Sxy(byteAof4114);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B1-S1)", value4114A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4114B = calSHRTFTxy(byteBof4114);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B1-S1)", value4114B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 24 Equivalence Ratio(lambda) (B1S1)
                                ConnectActivity.sendCommand("022400");
                                SystemClock.sleep(100);
                                String Resp0124 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0124.contains("422400")) {
                                    String[] byteSplit4124 = Resp0124.split("422400");
                                    String byteSplitSau4124 = byteSplit4124[1];
                                    // Lambda uses the first two bytes only: "8000" is shown as
                                    // 1.0.
                                    String byteABof4124 = byteSplitSau4124.substring(0, 4);
                                    float value4124 = calEQ_RATxy(byteABof4124);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B1-S1)", value4124 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA1of4113 = binXuLyByteA4113.charAt(6);
                            if (bitA1of4113 == '1') {
                                // Bit 1 is bank 1 sensor 2, which leads to PIDs 15 and 25.
                                publishProgress(new String[]{"Location of O2 B1S2", "O2S12", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 15 O2 Sensor Output Volt(B1S2)
                                ConnectActivity.sendCommand("021500");
                                SystemClock.sleep(100);
                                String Resp0115 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0115.contains("421500")) {
                                    String[] byteSplit4115 = Resp0115.split("421500");
                                    String byteSplitSau4115 = byteSplit4115[1];
                                    String byteAof4115 = byteSplitSau4115.substring(0, 2);
                                    String byteBof4115 = byteSplitSau4115.substring(2, 4);
                                    float value4115A = calO2Sxy(byteAof4115);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B1-S2)", value4115A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4115B = calSHRTFTxy(byteBof4115);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B1-S2)", value4115B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 25 Equivalence Ratio(lambda) (B1S2)
                                ConnectActivity.sendCommand("022500");
                                SystemClock.sleep(100);
                                String Resp0125 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0125.contains("422500")) {
                                    String[] byteSplit4125 = Resp0125.split("422500");
                                    String byteSplitSau4125 = byteSplit4125[1];
                                    String byteABof4125 = byteSplitSau4125.substring(0, 4);
                                    float value4125 = calEQ_RATxy(byteABof4125);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B1-S2)", value4125 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA2of4113 = binXuLyByteA4113.charAt(5);
                            if (bitA2of4113 == '1') {
                                // Bit 2 is bank 1 sensor 3, which leads to PIDs 16 and 26.
                                publishProgress(new String[]{"Location of O2 B1S3", "O2S13", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 16 O2 Sensor Output Volt(B1S3)
                                ConnectActivity.sendCommand("021600");
                                SystemClock.sleep(100);
                                String Resp0116 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0116.contains("421600")) {
                                    String[] byteSplit4116 = Resp0116.split("421600");
                                    String byteSplitSau4116 = byteSplit4116[1];
                                    String byteAof4116 = byteSplitSau4116.substring(0, 2);
                                    String byteBof4116 = byteSplitSau4116.substring(2, 4);
                                    float value4116A = calO2Sxy(byteAof4116);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B1-S3)", value4116A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4116B = calSHRTFTxy(byteBof4116);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B1-S3)", value4116B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 26 Equivalence Ratio(lambda) (B1S3)
                                ConnectActivity.sendCommand("022600");
                                SystemClock.sleep(100);
                                String Resp0126 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0126.contains("422600")) {
                                    String[] byteSplit4126 = Resp0126.split("422600");
                                    String byteSplitSau4126 = byteSplit4126[1];
                                    String byteABof4126 = byteSplitSau4126.substring(0, 4);
                                    float value4126 = calEQ_RATxy(byteABof4126);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B1-S3)", value4126 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA3of4113 = binXuLyByteA4113.charAt(4);
                            if (bitA3of4113 == '1') {
                                // This location row is published under the voltage row's name, so
                                // the voltage published just after replaces it in the list. The
                                // location text stays only when PID 17 gets no reply.
                                publishProgress(new String[]{"O2 Sensor Output Volt(B1-S4)", "O2S14", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 17 O2 Sensor Output Volt(B1S4)
                                ConnectActivity.sendCommand("021700");
                                SystemClock.sleep(100);
                                String Resp0117 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0117.contains("421700")) {
                                    String[] byteSplit4117 = Resp0117.split("421700");
                                    String byteSplitSau4117 = byteSplit4117[1];
                                    String byteAof4117 = byteSplitSau4117.substring(0, 2);
                                    String byteBof4117 = byteSplitSau4117.substring(2, 4);
                                    float value4117A = calO2Sxy(byteAof4117);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B1-S4)", value4117A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4117B = calSHRTFTxy(byteBof4117);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B1-S4)", value4117B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 27 Equivalence Ratio(lambda) (B1S4)
                                ConnectActivity.sendCommand("022700");
                                SystemClock.sleep(100);
                                String Resp0127 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0127.contains("422700")) {
                                    String[] byteSplit4127 = Resp0127.split("422700");
                                    String byteSplitSau4127 = byteSplit4127[1];
                                    String byteABof4127 = byteSplitSau4127.substring(0, 4);
                                    float value4127 = calEQ_RATxy(byteABof4127);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B1-S4)", value4127 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA4of4113 = binXuLyByteA4113.charAt(3);
                            if (bitA4of4113 == '1') {
                                // As with sensor 4, the location row shares its name with the
                                // voltage row that follows, so a PID 18 reply replaces it.
                                publishProgress(new String[]{"O2 Sensor Output Volt(B2-S1)", "O2S21", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 18 O2 Sensor Output Volt(B2S1)
                                ConnectActivity.sendCommand("021800");
                                SystemClock.sleep(100);
                                String Resp0118 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0118.contains("421800")) {
                                    String[] byteSplit4118 = Resp0118.split("421800");
                                    String byteSplitSau4118 = byteSplit4118[1];
                                    String byteAof4118 = byteSplitSau4118.substring(0, 2);
                                    String byteBof4118 = byteSplitSau4118.substring(2, 4);
                                    float value4118A = calO2Sxy(byteAof4118);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B2-S1)", value4118A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4118B = calSHRTFTxy(byteBof4118);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B2-S1)", value4118B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 28 Equivalence Ratio(lambda) (B2S1)
                                ConnectActivity.sendCommand("022800");
                                SystemClock.sleep(100);
                                String Resp0128 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0128.contains("422800")) {
                                    String[] byteSplit4128 = Resp0128.split("422800");
                                    String byteSplitSau4128 = byteSplit4128[1];
                                    String byteABof4128 = byteSplitSau4128.substring(0, 4);
                                    float value4128 = calEQ_RATxy(byteABof4128);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B2-S1)", value4128 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA5of4113 = binXuLyByteA4113.charAt(2);
                            if (bitA5of4113 == '1') {
                                // The location row shares its name with the PID 19 voltage row,
                                // which replaces it when the read succeeds.
                                publishProgress(new String[]{"O2 Sensor Output Volt(B2-S2)", "O2S22", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 19 O2 Sensor Output Volt(B2S2)
                                ConnectActivity.sendCommand("021900");
                                SystemClock.sleep(100);
                                String Resp0119 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0119.contains("421900")) {
                                    String[] byteSplit4119 = Resp0119.split("421900");
                                    String byteSplitSau4119 = byteSplit4119[1];
                                    String byteAof4119 = byteSplitSau4119.substring(0, 2);
                                    String byteBof4119 = byteSplitSau4119.substring(2, 4);
                                    float value4119A = calO2Sxy(byteAof4119);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B2-S2)", value4119A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4119B = calSHRTFTxy(byteBof4119);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B2-S2)", value4119B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 29 Equivalence Ratio(lambda) (B2S2)
                                ConnectActivity.sendCommand("022900");
                                SystemClock.sleep(100);
                                String Resp0129 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0129.contains("422900")) {
                                    String[] byteSplit4129 = Resp0129.split("422900");
                                    String byteSplitSau4129 = byteSplit4129[1];
                                    String byteABof4129 = byteSplitSau4129.substring(0, 4);
                                    float value4129 = calEQ_RATxy(byteABof4129);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B2-S2)", value4129 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA6of4113 = binXuLyByteA4113.charAt(1);
                            if (bitA6of4113 == '1') {
                                // The location row shares its name with the PID 1A voltage row,
                                // which replaces it when the read succeeds.
                                publishProgress(new String[]{"O2 Sensor Output Volt(B2-S3)", "O2S23", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 1A O2 Sensor Output Volt(B2S3)
                                ConnectActivity.sendCommand("021A00");
                                SystemClock.sleep(100);
                                String Resp011A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp011A.contains("421A00")) {
                                    String[] byteSplit411A = Resp011A.split("421A00");
                                    String byteSplitSau411A = byteSplit411A[1];
                                    String byteAof411A = byteSplitSau411A.substring(0, 2);
                                    String byteBof411A = byteSplitSau411A.substring(2, 4);
                                    float value411AA = calO2Sxy(byteAof411A);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B2-S3)", value411AA + "", "V"});
                                    SystemClock.sleep(100);
                                    float value411AB = calSHRTFTxy(byteBof411A);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B2-S3)", value411AB + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 2A Equivalence Ratio(lambda) (B2S3)
                                ConnectActivity.sendCommand("022A00");
                                SystemClock.sleep(100);
                                String Resp012A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012A.contains("422A00")) {
                                    String[] byteSplit412A = Resp012A.split("422A00");
                                    String byteSplitSau412A = byteSplit412A[1];
                                    String byteABof412A = byteSplitSau412A.substring(0, 4);
                                    float value412A = calEQ_RATxy(byteABof412A);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B2-S3)", value412A + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA7of4113 = binXuLyByteA4113.charAt(0);
                            if (bitA7of4113 == '1') {
                                // The location row shares its name with the PID 1B voltage row,
                                // which replaces it when the read succeeds.
                                publishProgress(new String[]{"O2 Sensor Output Volt(B2-S4)", "O2S24", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 1B O2 Sensor Output Volt(B2S4)
                                ConnectActivity.sendCommand("021B00");
                                SystemClock.sleep(100);
                                String Resp011B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp011B.contains("421B00")) {
                                    String[] byteSplit411B = Resp011B.split("421B00");
                                    String byteSplitSau411B = byteSplit411B[1];
                                    String byteAof411B = byteSplitSau411B.substring(0, 2);
                                    String byteBof411B = byteSplitSau411B.substring(2, 4);
                                    float value411BA = calO2Sxy(byteAof411B);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B2-S4)", value411BA + "", "V"});
                                    SystemClock.sleep(100);
                                    float value411BB = calSHRTFTxy(byteBof411B);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B2-S4)", value411BB + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 2B Equivalence Ratio(lambda) (B2S4)
                                ConnectActivity.sendCommand("022B00");
                                SystemClock.sleep(100);
                                String Resp012B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012B.contains("422B00")) {
                                    String[] byteSplit412B = Resp012B.split("422B00");
                                    String byteSplitSau412B = byteSplit412B[1];
                                    String byteABof412B = byteSplitSau412B.substring(0, 4);
                                    float value412B = calEQ_RATxy(byteABof412B);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B2-S4)", value412B + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }
                        }
                    }

                    //kiem tra PID = 1D Location of O2 Sensors (4 banks)
                    String bytD4100 = byteSplitSau4100.substring(6, 8);
                    String binByteD = HexToBinary(bytD4100);
                    String binXuLybyteD4100 = xuLyCong0du8bit(binByteD);
                    char bitD3of4100 = binXuLybyteD4100.charAt(4);
                    if (bitD3of4100 == '1') {
                        ConnectActivity.sendCommand("021D00");
                        SystemClock.sleep(100);
                        String Resp011D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp011D.contains("421D00")) {
                            String[] byteSplit411D = Resp011D.split("421D00");
                            String byteSplitSau411D = byteSplit411D[1];
                            String byteAof411D = byteSplitSau411D.substring(0, 2);
                            String binByteAof411D = HexToBinary(byteAof411D);
                            // Bits 0 to 7 of this map name B1S1, B1S2, B2S1, B2S2, B3S1, B3S2,
                            // B4S1 and B4S2, and request PIDs 14 to 1B and 24 to 2B in that order.
                            String binXuLyByteA411D = xuLyCong0du8bit(binByteAof411D);
                            char bitA0of411D = binXuLyByteA411D.charAt(7);
                            if (bitA0of411D == '1') {
                                // The location row uses the voltage row's name, so a PID 14 reply
                                // replaces it.
                                publishProgress(new String[]{"O2 Sensor Output Volt(B1-S1)", "O2S11", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 14 O2 Sensor Output Volt(B1S1)
                                ConnectActivity.sendCommand("021400");
                                SystemClock.sleep(100);
                                String Resp0114 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0114.contains("421400")) {
                                    String[] byteSplit4114 = Resp0114.split("421400");
                                    String byteSplitSau4114 = byteSplit4114[1];
                                    String byteAof4114 = byteSplitSau4114.substring(0, 2);
                                    String byteBof4114 = byteSplitSau4114.substring(2, 4);
                                    float value4114A = calO2Sxy(byteAof4114);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B1-S1)", value4114A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4114B = calSHRTFTxy(byteBof4114);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B1-S1)", value4114B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 24 Equivalence Ratio(lambda) (B1S1)
                                ConnectActivity.sendCommand("022400");
                                SystemClock.sleep(100);
                                String Resp0124 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0124.contains("422400")) {
                                    String[] byteSplit4124 = Resp0124.split("422400");
                                    String byteSplitSau4124 = byteSplit4124[1];
                                    String byteABof4124 = byteSplitSau4124.substring(0, 4);
                                    float value4124 = calEQ_RATxy(byteABof4124);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B1-S1)", value4124 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA1of411D = binXuLyByteA411D.charAt(6);
                            if (bitA1of411D == '1') {
                                publishProgress(new String[]{"O2 Sensor Output Volt(B1-S2)", "O2S12", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 15 O2 Sensor Output Volt(B1S2)
                                ConnectActivity.sendCommand("021500");
                                SystemClock.sleep(100);
                                String Resp0115 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0115.contains("421500")) {
                                    String[] byteSplit4115 = Resp0115.split("421500");
                                    String byteSplitSau4115 = byteSplit4115[1];
                                    String byteAof4115 = byteSplitSau4115.substring(0, 2);
                                    String byteBof4115 = byteSplitSau4115.substring(2, 4);
                                    float value4115A = calO2Sxy(byteAof4115);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B1-S2)", value4115A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4115B = calSHRTFTxy(byteBof4115);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B1-S2)", value4115B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 25 Equivalence Ratio(lambda) (B1S2)
                                ConnectActivity.sendCommand("022500");
                                SystemClock.sleep(100);
                                String Resp0125 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0125.contains("422500")) {
                                    String[] byteSplit4125 = Resp0125.split("422500");
                                    String byteSplitSau4125 = byteSplit4125[1];
                                    String byteABof4125 = byteSplitSau4125.substring(0, 4);
                                    float value4125 = calEQ_RATxy(byteABof4125);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B1-S2)", value4125 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            // Bit 2 is labelled bank 2 sensor 1 but requests PID 16, which the PID
                            // 13 block labels bank 1 sensor 3; here the PID number follows the
                            // four-bank layout.
                            char bitA2of411D = binXuLyByteA411D.charAt(5);
                            if (bitA2of411D == '1') {
                                publishProgress(new String[]{"O2 Sensor Output Volt(B2-S1)", "O2S21", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 16 O2 Sensor Output Volt(B2S1)
                                ConnectActivity.sendCommand("021600");
                                SystemClock.sleep(100);
                                String Resp0116 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0116.contains("421600")) {
                                    String[] byteSplit4116 = Resp0116.split("421600");
                                    String byteSplitSau4116 = byteSplit4116[1];
                                    String byteAof4116 = byteSplitSau4116.substring(0, 2);
                                    String byteBof4116 = byteSplitSau4116.substring(2, 4);
                                    float value4116A = calO2Sxy(byteAof4116);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B2-S1)", value4116A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4116B = calSHRTFTxy(byteBof4116);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B2-S1)", value4116B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 26 Equivalence Ratio(lambda) (B2S1)
                                ConnectActivity.sendCommand("022600");
                                SystemClock.sleep(100);
                                String Resp0126 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0126.contains("422600")) {
                                    String[] byteSplit4126 = Resp0126.split("422600");
                                    String byteSplitSau4126 = byteSplit4126[1];
                                    String byteABof4126 = byteSplitSau4126.substring(0, 4);
                                    float value4126 = calEQ_RATxy(byteABof4126);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B2-S1)", value4126 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA3of411D = binXuLyByteA411D.charAt(4);
                            if (bitA3of411D == '1') {
                                publishProgress(new String[]{"O2 Sensor Output Volt(B2-S2)", "O2S22", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 17 O2 Sensor Output Volt(B2S2)
                                ConnectActivity.sendCommand("021700");
                                SystemClock.sleep(100);
                                String Resp0117 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0117.contains("421700")) {
                                    String[] byteSplit4117 = Resp0117.split("421700");
                                    String byteSplitSau4117 = byteSplit4117[1];
                                    String byteAof4117 = byteSplitSau4117.substring(0, 2);
                                    String byteBof4117 = byteSplitSau4117.substring(2, 4);
                                    float value4117A = calO2Sxy(byteAof4117);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B2-S2)", value4117A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4117B = calSHRTFTxy(byteBof4117);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B2-S2)", value4117B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 27 Equivalence Ratio(lambda) (B2S2)
                                ConnectActivity.sendCommand("022700");
                                SystemClock.sleep(100);
                                String Resp0127 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0127.contains("422700")) {
                                    String[] byteSplit4127 = Resp0127.split("422700");
                                    String byteSplitSau4127 = byteSplit4127[1];
                                    String byteABof4127 = byteSplitSau4127.substring(0, 4);
                                    float value4127 = calEQ_RATxy(byteABof4127);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B2-S2)", value4127 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA4of411D = binXuLyByteA411D.charAt(3);
                            if (bitA4of411D == '1') {
                                // Unlike the rows before it, this location row has its own name,
                                // so it stays next to the voltage row.
                                publishProgress(new String[]{"Location of O2 B3S1", "O2S31", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 18 O2 Sensor Output Volt(B3S1)
                                ConnectActivity.sendCommand("021800");
                                SystemClock.sleep(100);
                                String Resp0118 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0118.contains("421800")) {
                                    String[] byteSplit4118 = Resp0118.split("421800");
                                    String byteSplitSau4118 = byteSplit4118[1];
                                    String byteAof4118 = byteSplitSau4118.substring(0, 2);
                                    String byteBof4118 = byteSplitSau4118.substring(2, 4);
                                    float value4118A = calO2Sxy(byteAof4118);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B3-S1)", value4118A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4118B = calSHRTFTxy(byteBof4118);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B3-S1)", value4118B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 28 Equivalence Ratio(lambda) (B3S1)
                                ConnectActivity.sendCommand("022800");
                                SystemClock.sleep(100);
                                String Resp0128 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0128.contains("422800")) {
                                    String[] byteSplit4128 = Resp0128.split("422800");
                                    String byteSplitSau4128 = byteSplit4128[1];
                                    String byteABof4128 = byteSplitSau4128.substring(0, 4);
                                    float value4128 = calEQ_RATxy(byteABof4128);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B3-S1)", value4128 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA5of411D = binXuLyByteA411D.charAt(2);
                            if (bitA5of411D == '1') {
                                publishProgress(new String[]{"O2 Sensor Output Volt(B3-S2)", "O2S32", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 19 O2 Sensor Output Volt(B3S2)
                                ConnectActivity.sendCommand("021900");
                                SystemClock.sleep(100);
                                String Resp0119 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0119.contains("421900")) {
                                    String[] byteSplit4119 = Resp0119.split("421900");
                                    String byteSplitSau4119 = byteSplit4119[1];
                                    String byteAof4119 = byteSplitSau4119.substring(0, 2);
                                    String byteBof4119 = byteSplitSau4119.substring(2, 4);
                                    float value4119A = calO2Sxy(byteAof4119);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B3-S2)", value4119A + "", "V"});
                                    SystemClock.sleep(100);
                                    float value4119B = calSHRTFTxy(byteBof4119);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B3-S2)", value4119B + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 29 Equivalence Ratio(lambda) (B3S2)
                                ConnectActivity.sendCommand("022900");
                                SystemClock.sleep(100);
                                String Resp0129 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0129.contains("422900")) {
                                    String[] byteSplit4129 = Resp0129.split("422900");
                                    String byteSplitSau4129 = byteSplit4129[1];
                                    String byteABof4129 = byteSplitSau4129.substring(0, 4);
                                    float value4129 = calEQ_RATxy(byteABof4129);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B3-S2)", value4129 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA6of411D = binXuLyByteA411D.charAt(1);
                            if (bitA6of411D == '1') {
                                // The location row shares its name with the PID 1A voltage row
                                // below it.
                                publishProgress(new String[]{"O2 Sensor Output Volt(B4-S1)", "O2S41", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 1A O2 Sensor Output Volt(B4S1)
                                ConnectActivity.sendCommand("021A00");
                                SystemClock.sleep(100);
                                String Resp011A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp011A.contains("421A00")) {
                                    String[] byteSplit411A = Resp011A.split("421A00");
                                    String byteSplitSau411A = byteSplit411A[1];
                                    String byteAof411A = byteSplitSau411A.substring(0, 2);
                                    String byteBof411A = byteSplitSau411A.substring(2, 4);
                                    float value411AA = calO2Sxy(byteAof411A);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B4-S1)", value411AA + "", "V"});
                                    SystemClock.sleep(100);
                                    float value411AB = calSHRTFTxy(byteBof411A);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B4-S1)", value411AB + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 2A Equivalence Ratio(lambda) (B4S1)
                                ConnectActivity.sendCommand("022A00");
                                SystemClock.sleep(100);
                                String Resp012A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012A.contains("422A00")) {
                                    String[] byteSplit412A = Resp012A.split("422A00");
                                    String byteSplitSau412A = byteSplit412A[1];
                                    String byteABof412A = byteSplitSau412A.substring(0, 4);
                                    float value412A = calEQ_RATxy(byteABof412A);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B4-S1)", value412A + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA7of411D = binXuLyByteA411D.charAt(0);
                            if (bitA7of411D == '1') {
                                // This location row has its own name and stays in the list beside
                                // the voltage row.
                                publishProgress(new String[]{"Location of O2 B4S2", "O2S42", ""});
                                SystemClock.sleep(100);

                                //kiem tra PID = 1B O2 Sensor Output Volt(B4S2)
                                ConnectActivity.sendCommand("021B00");
                                SystemClock.sleep(100);
                                String Resp011B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp011B.contains("421B00")) {
                                    String[] byteSplit411B = Resp011B.split("421B00");
                                    String byteSplitSau411B = byteSplit411B[1];
                                    String byteAof411B = byteSplitSau411B.substring(0, 2);
                                    String byteBof411B = byteSplitSau411B.substring(2, 4);
                                    float value411BA = calO2Sxy(byteAof411B);
                                    publishProgress(new String[]{"O2 Sensor Output Volt(B4-S2)", value411BA + "", "V"});
                                    SystemClock.sleep(100);
                                    float value411BB = calSHRTFTxy(byteBof411B);
                                    publishProgress(new String[]{"Short Term Fuel Trim (B4-S2)", value411BB + "", "%"});
                                    SystemClock.sleep(100);
                                }

                                //kiem tra PID = 2B Equivalence Ratio(lambda) (B4S2)
                                ConnectActivity.sendCommand("022B00");
                                SystemClock.sleep(100);
                                String Resp012B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012B.contains("422B00")) {
                                    String[] byteSplit412B = Resp012B.split("422B00");
                                    String byteSplitSau412B = byteSplit412B[1];
                                    String byteABof412B = byteSplitSau412B.substring(0, 4);
                                    float value412B = calEQ_RATxy(byteABof412B);
                                    publishProgress(new String[]{"Equivalence Ratio(lambda)(B4-S2)", value412B + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }
                        }
                    }

                    //kiem tra PID = 1E Auxiliary input status
                    char bitD2of4100 = binXuLybyteD4100.charAt(5);
                    // Bit 0 of byte A gives the PTO state as ON or OFF. The name is also used by
                    // PID 65, so a later PID 65 row replaces this one.
                    if (bitD2of4100 == '1') {
                        ConnectActivity.sendCommand("021E00");
                        SystemClock.sleep(100);
                        String Resp011E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp011E.contains("421E00")) {
                            String[] byteSplit411E = Resp011E.split("421E00");
                            String byteSplitSau411E = byteSplit411E[1];
                            String byteAof411E = byteSplitSau411E.substring(0, 2);
                            String binByteAof411E = HexToBinary(byteAof411E);
                            String binXuLyByteA411E = xuLyCong0du8bit(binByteAof411E);
                            char bitA0of411E = binXuLyByteA411E.charAt(7);
                            if (bitA0of411E == '1') {
                                publishProgress(new String[]{"Power Take Off (PTO)", "ON", ""});
                                SystemClock.sleep(100);
                            } else {
                                publishProgress(new String[]{"Power Take Off (PTO)", "OFF", ""});
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    //kiem tra PID = 1F Time Since Engine Start
                    char bitD1of4100 = binXuLybyteD4100.charAt(6);
                    if (bitD1of4100 == '1') {
                        ConnectActivity.sendCommand("021F00");
                        SystemClock.sleep(100);
                        String Resp011F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp011F.contains("421F00")) {
                            String[] byteSplit411F = Resp011F.split("421F00");
                            String byteSplitSau411F = byteSplit411F[1];
                            // Two bytes of seconds: "012C" is shown as 300 sec.
                            String byteABof411F = byteSplitSau411F.substring(0, 4);
                            int value411F = calRUNTM(byteABof411F);
                            publishProgress(new String[]{"Time Since Engine Start", value411F + "", "sec"});
                            SystemClock.sleep(100);
                        }
                    }

                    //kiem tra PID = 20 PIDs supported 21-40
                    char bitD0of4100 = binXuLybyteD4100.charAt(7);
                    // Opens the bitmap for PIDs 21 to 40; the rest of the scan, including the PID
                    // 40 and 60 ranges, sits inside this block.
                    if (bitD0of4100 == '1') {
                        ConnectActivity.sendCommand("022000");
                        SystemClock.sleep(100);
                        String Resp0120 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0120.contains("422000")) {
                            String[] byteSplit4120 = Resp0120.split("422000");
                            String byteSplitSau4120 = byteSplit4120[1];
                            // Byte A of this bitmap covers PIDs 21 to 28; only charAt(0) to
                            // charAt(2) are read.
                            String byteA4120 = byteSplitSau4120.substring(0, 2);
                            String binByteA4120 = HexToBinary(byteA4120);
                            String binXuLyByteA4120 = xuLyCong0du8bit(binByteA4120);
                            char bitA7of4120 = binXuLyByteA4120.charAt(0);
                            //kiem tra PID = 21 Dis Travelled While MIL ON
                            if (bitA7of4120 == '1') {
                                ConnectActivity.sendCommand("022100");
                                SystemClock.sleep(100);
                                String Resp0121 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0121.contains("422100")) {
                                    String[] byteSplit4121 = Resp0121.split("422100");
                                    String byteSplitSau4121 = byteSplit4121[1];
                                    // Two bytes of distance: "0064" is shown as 100 km.
                                    String byteABof4121 = byteSplitSau4121.substring(0, 4);
                                    int value4121 = calRUNTM(byteABof4121);
                                    publishProgress(new String[]{"Distance Travelled While MIL ON", value4121 + "", "km"});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA6of4120 = binXuLyByteA4120.charAt(1);
                            //kiem tra PID = 22 Fuel Rail Pressure relative to manifold vacuum
                            if (bitA6of4120 == '1') {
                                ConnectActivity.sendCommand("022200");
                                SystemClock.sleep(100);
                                String Resp0122 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0122.contains("422200")) {
                                    String[] byteSplit4122 = Resp0122.split("422200");
                                    String byteSplitSau4122 = byteSplit4122[1];
                                    // "0100" is shown as 20.2 kPa.
                                    String byteABof4122 = byteSplitSau4122.substring(0, 4);
                                    float value4122 = calFRP22(byteABof4122);
                                    publishProgress(new String[]{"Fuel Rail Pressure relative to manifold vacuum", value4122 + "", "kPa"});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitA5of4120 = binXuLyByteA4120.charAt(2);
                            //kiem tra PID = 23 Fuel Rail Pressure
                            if (bitA5of4120 == '1') {
                                ConnectActivity.sendCommand("022300");
                                SystemClock.sleep(100);
                                String Resp0123 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0123.contains("422300")) {
                                    String[] byteSplit4123 = Resp0123.split("422300");
                                    String byteSplitSau4123 = byteSplit4123[1];
                                    // Both bytes go to calMAP as one four-character string, and
                                    // the result times 10 is stored as an int.
                                    String byteABof4123 = byteSplitSau4123.substring(0, 4);
                                    // "0064" is 100, so 1000 kPa is shown under the shared Fuel
                                    // Rail Pressure name.
                                    int value4123 = calMAP(byteABof4123) * 10;
                                    publishProgress(new String[]{"Fuel Rail Pressure", value4123 + "", "kPa"});
                                    SystemClock.sleep(100);
                                }
                            }

                            // Byte B covers PIDs 29 to 30; charAt(3) to charAt(7) select PIDs 2C
                            // to 30.
                            String byteB4120 = byteSplitSau4120.substring(2, 4);
                            String binByteB4120 = HexToBinary(byteB4120);
                            String binXuLyByteB4120 = xuLyCong0du8bit(binByteB4120);
                            char bitB4of4120 = binXuLyByteB4120.charAt(3);
                            //kiem tra PID = 2C Commanded EGR
                            if (bitB4of4120 == '1') {
                                ConnectActivity.sendCommand("022C00");
                                SystemClock.sleep(100);
                                String Resp012C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012C.contains("422C00")) {
                                    String[] byteSplit412C = Resp012C.split("422C00");
                                    String byteSplitSau412C = byteSplit412C[1];
                                    String byteAof412C = byteSplitSau412C.substring(0, 2);
                                    // Commanded EGR is a one-byte percent: "80" is shown as 50.2
                                    // %.
                                    float value412C = calTP(byteAof412C);
                                    publishProgress(new String[]{"Commanded EGR", value412C + "", "%"});
                                    SystemClock.sleep(100);
                                }
                            }
                            char bitB3of4120 = binXuLyByteB4120.charAt(4);
                            //kiem tra PID = 2D EGR Error
                            if (bitB3of4120 == '1') {
                                ConnectActivity.sendCommand("022D00");
                                SystemClock.sleep(100);
                                String Resp012D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012D.contains("422D00")) {
                                    String[] byteSplit412D = Resp012D.split("422D00");
                                    String byteSplitSau412D = byteSplit412D[1];
                                    String byteAof412D = byteSplitSau412D.substring(0, 2);
                                    // EGR error uses the trim scale, where 128 is 0 %: "85" is
                                    // shown as 3.9 %.
                                    float value412D = calSHRTFT(byteAof412D);
                                    publishProgress(new String[]{"EGR Error", value412D + "", "%"});
                                    SystemClock.sleep(100);
                                }
                            }
                            char bitB2of4120 = binXuLyByteB4120.charAt(5);
                            //kiem tra PID = 2E Commanded Evaporative Purge
                            if (bitB2of4120 == '1') {
                                ConnectActivity.sendCommand("022E00");
                                SystemClock.sleep(100);
                                String Resp012E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012E.contains("422E00")) {
                                    String[] byteSplit412E = Resp012E.split("422E00");
                                    String byteSplitSau412E = byteSplit412E[1];
                                    String byteAof412E = byteSplitSau412E.substring(0, 2);
                                    float value412E = calTP(byteAof412E);
                                    publishProgress(new String[]{"Commanded Evaporative Purge", value412E + "", "%"});
                                    SystemClock.sleep(100);
                                }
                            }
                            char bitB1of4120 = binXuLyByteB4120.charAt(6);
                            //kiem tra PID = 2F Fuel Level Input
                            if (bitB1of4120 == '1') {
                                ConnectActivity.sendCommand("022F00");
                                SystemClock.sleep(100);
                                String Resp012F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012F.contains("422F00")) {
                                    String[] byteSplit412F = Resp012F.split("422F00");
                                    String byteSplitSau412F = byteSplit412F[1];
                                    String byteAof412F = byteSplitSau412F.substring(0, 2);
                                    // Fuel level is a one-byte percent of 255.
                                    float value412F = calTP(byteAof412F);
                                    publishProgress(new String[]{"Fuel Level Input", value412F + "", "%"});
                                    SystemClock.sleep(100);
                                }
                            }
                            char bitB0of4120 = binXuLyByteB4120.charAt(7);
                            // kiem tra PID=30 Warm-ups since DTCs cleared
                            if (bitB0of4120 == '1') {
                                ConnectActivity.sendCommand("023000");
                                SystemClock.sleep(100);
                                String Resp0130 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0130.contains("423000")) {
                                    String[] byteSplit4130 = Resp0130.split("423000");
                                    String byteSplitSau4130 = byteSplit4130[1];
                                    String byteAof4130 = byteSplitSau4130.substring(0, 2);
                                    // The count is shown unscaled.
                                    int value4130 = calMAP(byteAof4130);
                                    publishProgress(new String[]{"Warm-ups since DTCs cleared", value4130 + "", ""});
                                    SystemClock.sleep(100);
                                }
                            }
                            // Byte C covers PIDs 31 to 38; only charAt(0) to charAt(2) are read.
                            String byteC4120 = byteSplitSau4120.substring(4, 6);
                            String binByteC4120 = HexToBinary(byteC4120);
                            String binXuLyByteC4120 = xuLyCong0du8bit(binByteC4120);

                            // charAt(0) flags 0x20 + 16 + 0 + 1 = PID 31. Two bytes go through
                            // calMAP.
                            char bitC7of4120 = binXuLyByteC4120.charAt(0);
                            // kiem tra PID=31 Distance since DTCs cleared
                            if (bitC7of4120 == '1') {
                                ConnectActivity.sendCommand("023100");
                                SystemClock.sleep(100);
                                String Resp0131 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0131.contains("423100")) {
                                    String[] byteSplit4131 = Resp0131.split("423100");
                                    String byteSplitSau4131 = byteSplit4131[1];
                                    String byteAof4131 = byteSplitSau4131.substring(0, 4);
                                    // "0100" is shown as 256 km.
                                    int value4131 = calMAP(byteAof4131);
                                    publishProgress(new String[]{"Distance since DTCs cleared", value4131 + "", "km"});
                                    SystemClock.sleep(100);
                                }
                            }
                            char bitC6of4120 = binXuLyByteC4120.charAt(1);
                            //kiem tra PID = 32 Evap System Vapour Pressure
                            if (bitC6of4120 == '1') {
                                ConnectActivity.sendCommand("023200");
                                SystemClock.sleep(100);
                                String Resp0132 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0132.contains("423200")) {
                                    String[] byteSplit4132 = Resp0132.split("423200");
                                    String byteSplitSau4132 = byteSplit4132[1];
                                    String byteAof4132 = byteSplitSau4132.substring(0, 4);
                                    // Signed pressure in quarter pascals: "FFFC" is shown as -1.0
                                    // Pa.
                                    float value4132 = calEVAP_VP(byteAof4132);
                                    publishProgress(new String[]{"Evap System Vapour Pressure", value4132 + "", "Pa"});
                                    SystemClock.sleep(100);
                                }
                            }
                            char bitC5of4120 = binXuLyByteC4120.charAt(2);
                            //kiem tra PID = 33 Barometric Pressure
                            if (bitC5of4120 == '1') {
                                ConnectActivity.sendCommand("023300");
                                SystemClock.sleep(100);
                                String Resp0133 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0133.contains("423300")) {
                                    String[] byteSplit4133 = Resp0133.split("423300");
                                    String byteSplitSau4133 = byteSplit4133[1];
                                    String byteAof4133 = byteSplitSau4133.substring(0, 2);
                                    // One byte goes through calRUNTM and is widened to float, so
                                    // "65" is shown as 101.0 kPa.
                                    float value4133 = calRUNTM(byteAof4133);
                                    publishProgress(new String[]{"Barometric Pressure", value4133 + "", "kPa"});
                                    SystemClock.sleep(100);
                                }
                            }
                            // Byte D covers PIDs 39 to 40; charAt(3) to charAt(6) select the
                            // catalyst temperatures 3C to 3F, and charAt(7) selects PID 40.
                            String byteD4120 = byteSplitSau4120.substring(6, 8);
                            String binByteD4120 = HexToBinary(byteD4120);
                            String binXuLyByteD4120 = xuLyCong0du8bit(binByteD4120);
                            char bitD4of4120 = binXuLyByteD4120.charAt(3);
                            // kiem tra PID = 3C Catalyst Temperature B1S1
                            if (bitD4of4120 == '1') {
                                ConnectActivity.sendCommand("023C00");
                                SystemClock.sleep(100);
                                String Resp013C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013C.contains("423C00")) {
                                    String[] byteSplit413C = Resp013C.split("423C00");
                                    String byteSplitSau413C = byteSplit413C[1];
                                    // "0FA0" is shown as 360.0 °C; the other three catalyst PIDs
                                    // use the same scale.
                                    String byteABof413C = byteSplitSau413C.substring(0, 4);
                                    float value413C = calCATEMP11(byteABof413C);
                                    publishProgress(new String[]{"Catalyst Temp B1S1", value413C + "", "°C"});
                                    SystemClock.sleep(100);
                                }
                            }
                            char bitD3of4120 = binXuLyByteD4120.charAt(4);
                            //kiem tra PID = 3D Catalyst Temperature B2S1
                            if (bitD3of4120 == '1') {
                                ConnectActivity.sendCommand("023D00");
                                SystemClock.sleep(100);
                                String Resp013D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013D.contains("423D00")) {
                                    String[] byteSplit413D = Resp013D.split("423D00");
                                    String byteSplitSau413D = byteSplit413D[1];
                                    String byteABof413D = byteSplitSau413D.substring(0, 4);
                                    float value413D = calCATEMP11(byteABof413D);
                                    publishProgress(new String[]{"Catalyst Temp B2S1", value413D + "", "°C"});
                                    SystemClock.sleep(100);
                                }
                            }
                            char bitD2of4120 = binXuLyByteD4120.charAt(5);
                            //kiem tra PID = 3E Catalyst Temperature Bank 1 Sensor 2
                            if (bitD2of4120 == '1') {
                                ConnectActivity.sendCommand("023E00");
                                SystemClock.sleep(100);
                                String Resp013E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013E.contains("423E00")) {
                                    String[] byteSplit413E = Resp013E.split("423E00");
                                    String byteSplitSau413E = byteSplit413E[1];
                                    String byteABof413E = byteSplitSau413E.substring(0, 4);
                                    float value413E = calCATEMP11(byteABof413E);
                                    publishProgress(new String[]{"Catalyst Temp B1S2", value413E + "", "°C"});
                                    SystemClock.sleep(100);
                                }
                            }
                            char bitD1of4120 = binXuLyByteD4120.charAt(6);
                            //kiem tra PID = 3F Catalyst Temperature Bank 2 Sensor 2
                            if (bitD1of4120 == '1') {
                                ConnectActivity.sendCommand("023F00");
                                SystemClock.sleep(100);
                                String Resp013F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013F.contains("423F00")) {
                                    String[] byteSplit413F = Resp013F.split("423F00");
                                    String byteSplitSau413F = byteSplit413F[1];
                                    String byteABof413F = byteSplitSau413F.substring(0, 4);
                                    float value413F = calCATEMP11(byteABof413F);
                                    publishProgress(new String[]{"Catalyst Temp B2S2", value413F + "", "°C"});
                                    SystemClock.sleep(100);
                                }
                            }

                            char bitD0of4120 = binXuLyByteD4120.charAt(7);
                            //kiem tra PID = 40 PIDs supported 41-60
                            if (bitD0of4120 == '1') {
                                // Opens the bitmap for PIDs 41 to 60; charAt(0) of byte A, PID 41,
                                // is not read.
                                ConnectActivity.sendCommand("024000");
                                SystemClock.sleep(100);
                                String Resp0140 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0140.contains("424000")) {
                                    String[] byteSplit4140 = Resp0140.split("424000");
                                    String byteSplitSau4140 = byteSplit4140[1];
                                    String byteA4140 = byteSplitSau4140.substring(0, 2);
                                    String binByteA4140 = HexToBinary(byteA4140);
                                    String binXuLyByteA4140 = xuLyCong0du8bit(binByteA4140);

                                    char bitA6of4140 = binXuLyByteA4140.charAt(1);
                                    //kiem tra PID = 42 Control module voltage
                                    if (bitA6of4140 == '1') {
                                        ConnectActivity.sendCommand("024200");
                                        SystemClock.sleep(100);
                                        String Resp0142 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0142.contains("424200")) {
                                            String[] byteSplit4142 = Resp0142.split("424200");
                                            String byteSplitSau4142 = byteSplit4142[1];
                                            String byteABof4142 = byteSplitSau4142.substring(0, 4);
                                            // "3A98" is shown as 15.0 V.
                                            float value4142 = calVPWR(byteABof4142);
                                            publishProgress(new String[]{"Control module voltage", value4142 + "", "V"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitA5of4140 = binXuLyByteA4140.charAt(2);
                                    //kiem tra PID = 43 Load Absolute Value
                                    if (bitA5of4140 == '1') {
                                        ConnectActivity.sendCommand("024300");
                                        SystemClock.sleep(100);
                                        String Resp0143 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0143.contains("424300")) {
                                            String[] byteSplit4143 = Resp0143.split("424300");
                                            String byteSplitSau4143 = byteSplit4143[1];
                                            String byteABof4143 = byteSplitSau4143.substring(0, 4);
                                            // Two bytes as a percent of 255: "00FF" is shown as
                                            // 100.0 %.
                                            float value4143 = calLOAD_ABS(byteABof4143);
                                            publishProgress(new String[]{"Absolute Load Value", value4143 + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitA4of4140 = binXuLyByteA4140.charAt(3);
                                    //kiem tra PID = 44 Equivalence Ratio
                                    if (bitA4of4140 == '1') {
                                        ConnectActivity.sendCommand("024400");
                                        SystemClock.sleep(100);
                                        String Resp0144 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0144.contains("424400")) {
                                            String[] byteSplit4144 = Resp0144.split("424400");
                                            String byteSplitSau4144 = byteSplit4144[1];
                                            String byteABof4144 = byteSplitSau4144.substring(0, 4);
                                            // "8000" is shown as 0.999.
                                            float value4144 = calEQ_RAT(byteABof4144);
                                            publishProgress(new String[]{"Commanded Equivalence Ratio", value4144 + "", ""});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitA3of4140 = binXuLyByteA4140.charAt(4);
                                    //kiem tra PID = 45 Relative Throttle Position
                                    if (bitA3of4140 == '1') {
                                        ConnectActivity.sendCommand("024500");
                                        SystemClock.sleep(100);
                                        String Resp0145 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0145.contains("424500")) {
                                            String[] byteSplit4145 = Resp0145.split("424500");
                                            String byteSplitSau4145 = byteSplit4145[1];
                                            String byteAof4145 = byteSplitSau4145.substring(0, 2);
                                            // This row uses the same name as PID 11 and replaces
                                            // that row in the list.
                                            float value4145 = calTP(byteAof4145);
                                            publishProgress(new String[]{"Absolute Throttle Position", value4145 + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitA2of4140 = binXuLyByteA4140.charAt(5);
                                    //kiem tra PID = 46 Ambient air temp
                                    if (bitA2of4140 == '1') {
                                        ConnectActivity.sendCommand("024600");
                                        SystemClock.sleep(100);
                                        String Resp0146 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0146.contains("424600")) {
                                            String[] byteSplit4146 = Resp0146.split("424600");
                                            String byteSplitSau4146 = byteSplit4146[1];
                                            String byteAof4146 = byteSplitSau4146.substring(0, 2);
                                            // calECT returns an int that is widened to float, so
                                            // "41" is shown as 25.0 °C.
                                            float value4146 = calECT(byteAof4146);
                                            publishProgress(new String[]{"Ambient air temp", value4146 + "", "°C"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitA1of4140 = binXuLyByteA4140.charAt(6);
                                    //kiem tra PID = 47 Absolute Throttle Position B
                                    if (bitA1of4140 == '1') {
                                        ConnectActivity.sendCommand("024700");
                                        SystemClock.sleep(100);
                                        String Resp0147 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0147.contains("424700")) {
                                            String[] byteSplit4147 = Resp0147.split("424700");
                                            String byteSplitSau4147 = byteSplit4147[1];
                                            String byteAof4147 = byteSplitSau4147.substring(0, 2);
                                            float value4147 = calTP(byteAof4147);
                                            publishProgress(new String[]{"Absolute Throttle Position B", value4147 + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitA0of4140 = binXuLyByteA4140.charAt(7);
                                    //kiem tra PID = 48 Absolute Throttle Positon C
                                    if (bitA0of4140 == '1') {
                                        ConnectActivity.sendCommand("024800");
                                        SystemClock.sleep(100);
                                        String Resp0148 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0148.contains("424800")) {
                                            String[] byteSplit4148 = Resp0148.split("424800");
                                            String byteSplitSau4148 = byteSplit4148[1];
                                            String byteAof4148 = byteSplitSau4148.substring(0, 2);
                                            float value4148 = calTP(byteAof4148);
                                            publishProgress(new String[]{"Absolute Throttle Position C", value4148 + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    // Byte B covers PIDs 49 to 50; charAt(0) to charAt(5) select
                                    // PIDs 49 to 4E.
                                    String byteB4140 = byteSplitSau4140.substring(2, 4);
                                    String binByteB4140 = HexToBinary(byteB4140);
                                    String binXuLyByteB4140 = xuLyCong0du8bit(binByteB4140);

                                    char bitB7of4140 = binXuLyByteB4140.charAt(0);
                                    //kiem tra PID = 49 Accelerator Pedal Position D
                                    if (bitB7of4140 == '1') {
                                        ConnectActivity.sendCommand("024900");
                                        SystemClock.sleep(100);
                                        String Resp0149 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0149.contains("424900")) {
                                            String[] byteSplit4149 = Resp0149.split("424900");
                                            String byteSplitSau4149 = byteSplit4149[1];
                                            String byteAof4149 = byteSplitSau4149.substring(0, 2);
                                            float value4149 = calTP(byteAof4149);
                                            publishProgress(new String[]{"Accelerator Pedal Position D", value4149 + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitB6of4140 = binXuLyByteB4140.charAt(1);
                                    //kiem tra PID = 4A Accelerator Pedal Position E
                                    if (bitB6of4140 == '1') {
                                        ConnectActivity.sendCommand("024A00");
                                        SystemClock.sleep(100);
                                        String Resp014A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014A.contains("424A00")) {
                                            String[] byteSplit414A = Resp014A.split("424A00");
                                            String byteSplitSau414A = byteSplit414A[1];
                                            String byteAof414A = byteSplitSau414A.substring(0, 2);
                                            float value414A = calTP(byteAof414A);
                                            publishProgress(new String[]{"Accelerator Pedal Position E", value414A + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitB5of4140 = binXuLyByteB4140.charAt(2);
                                    //kiem tra PID = 4B Accelerator Pedal Position F
                                    if (bitB5of4140 == '1') {
                                        ConnectActivity.sendCommand("024B00");
                                        SystemClock.sleep(100);
                                        String Resp014B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014B.contains("424B00")) {
                                            String[] byteSplit414B = Resp014B.split("424B00");
                                            String byteSplitSau414B = byteSplit414B[1];
                                            String byteAof414B = byteSplitSau414B.substring(0, 2);
                                            float value414B = calTP(byteAof414B);
                                            publishProgress(new String[]{"Accelerator Pedal Position F", value414B + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitB4of4140 = binXuLyByteB4140.charAt(3);
                                    //kiem tra PID = 4C Commanded Throttle Actuator
                                    if (bitB4of4140 == '1') {
                                        ConnectActivity.sendCommand("024C00");
                                        SystemClock.sleep(100);
                                        String Resp014C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014C.contains("424C00")) {
                                            String[] byteSplit414C = Resp014C.split("424C00");
                                            String byteSplitSau414C = byteSplit414C[1];
                                            String byteAof414C = byteSplitSau414C.substring(0, 2);
                                            float value414C = calTP(byteAof414C);
                                            publishProgress(new String[]{"Commanded Throttle Actuator", value414C + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitB3of4140 = binXuLyByteB4140.charAt(4);
                                    //kiem tra PID = 4D Time run with MIL On
                                    if (bitB3of4140 == '1') {
                                        ConnectActivity.sendCommand("024D00");
                                        SystemClock.sleep(100);
                                        String Resp014D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014D.contains("424D00")) {
                                            String[] byteSplit414D = Resp014D.split("424D00");
                                            String byteSplitSau414D = byteSplit414D[1];
                                            String byteABof414D = byteSplitSau414D.substring(0, 4);
                                            // Two bytes of minutes go through calVSS and are
                                            // widened to float: "003C" is shown as 60.0 min.
                                            float value414D = calVSS(byteABof414D);
                                            publishProgress(new String[]{"Time run engine while MIL On", value414D + "", "min"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitB2of4140 = binXuLyByteB4140.charAt(5);
                                    //kiem tra PID = 4E Engine Run Time since DTCs cleared
                                    if (bitB2of4140 == '1') {
                                        ConnectActivity.sendCommand("024E00");
                                        SystemClock.sleep(100);
                                        String Resp014E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp014E.contains("424E00")) {
                                            String[] byteSplit414E = Resp014E.split("424E00");
                                            String byteSplitSau414E = byteSplit414E[1];
                                            String byteABof414E = byteSplitSau414E.substring(0, 4);
                                            float value414E = calVSS(byteABof414E);
                                            publishProgress(new String[]{"Engine Run Time since DTCs cleared", value414E + "", "min"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    // Byte C covers PIDs 51 to 58.
                                    String byteC4140 = byteSplitSau4140.substring(4, 6);
                                    String binByteC4140 = HexToBinary(byteC4140);
                                    String binXuLyByteC4140 = xuLyCong0du8bit(binByteC4140);

                                    char bitC7of4140 = binXuLyByteC4140.charAt(0);
                                    //kiem tra PID = 51 Type of fuel currently
                                    if (bitC7of4140 == '1') {
                                        ConnectActivity.sendCommand("025100");
                                        SystemClock.sleep(100);
                                        String Resp0151 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0151.contains("425100")) {
                                            String[] byteSplit4151 = Resp0151.split("425100");
                                            String byteSplitSau4151 = byteSplit4151[1];
                                            String byteABof4151 = byteSplitSau4151.substring(0, 2);
                                            // Two characters are passed as text to calFUEL_TYP,
                                            // which matches them against its table.
                                            String value4151 = calFUEL_TYP(byteABof4151);
                                            publishProgress(new String[]{"Type of fuel currently", value4151 + "", ""});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitC6of4140 = binXuLyByteC4140.charAt(1);
                                    //kiem tra PID = 52 Alcohol Fuel Percentage
                                    if (bitC6of4140 == '1') {
                                        ConnectActivity.sendCommand("025200");
                                        SystemClock.sleep(100);
                                        String Resp0152 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0152.contains("425200")) {
                                            String[] byteSplit4152 = Resp0152.split("425200");
                                            String byteSplitSau4152 = byteSplit4152[1];
                                            String byteAof4152 = byteSplitSau4152.substring(0, 2);
                                            // The alcohol percent uses the one-byte scale of
                                            // calTP.
                                            Float value4152 = calTP(byteAof4152);
                                            publishProgress(new String[]{"Alcohol Fuel Percentag", value4152 + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitC5of4140 = binXuLyByteC4140.charAt(2);
                                    //kiem tra PID = 53 Absolute Evap System Vapour
                                    if (bitC5of4140 == '1') {
                                        ConnectActivity.sendCommand("025300");
                                        SystemClock.sleep(100);
                                        String Resp0153 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0153.contains("425300")) {
                                            String[] byteSplit4153 = Resp0153.split("425300");
                                            String byteSplitSau4153 = byteSplit4153[1];
                                            String byteABof4153 = byteSplitSau4153.substring(0, 4);
                                            // "2710" is shown as 50.0 kPa.
                                            Float value4153 = calEVAP_VPA(byteABof4153);
                                            publishProgress(new String[]{"Absolute Evap System Vapour", value4153 + "", "kPa"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    // charAt(3) flags PID 54. Both bytes are one signed value
                                    // in Pa.
                                    char bitC4of4140 = binXuLyByteC4140.charAt(3);
                                    //kiem tra PID = 54 Evap System Vapour Pressure
                                    if (bitC4of4140 == '1') {
                                        ConnectActivity.sendCommand("025400");
                                        SystemClock.sleep(100);
                                        String Resp0154 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0154.contains("425400")) {
                                            String[] byteSplit4154 = Resp0154.split("425400");
                                            String byteSplitSau4154 = byteSplit4154[1];
                                            String byteABof4154 = byteSplitSau4154.substring(0, 4);
                                            // "FFF6" becomes the short -10, so -10.0 Pa is shown.
                                            Float value4154 = (float) (short) Integer.parseInt(byteABof4154, 16);
                                            publishProgress(new String[]{"Evap System Vapour Pressure", value4154 + "", "Pa"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitC3of4140 = binXuLyByteC4140.charAt(4);
                                    //kiem tra PID = 55 Short Term Secondary O2 Fuel Trim B1 B3
                                    if (bitC3of4140 == '1') {
                                        ConnectActivity.sendCommand("025500");
                                        SystemClock.sleep(100);
                                        String Resp0155 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0155.contains("425500")) {
                                            String[] byteSplit4155 = Resp0155.split("425500");
                                            String byteSplitSau4155 = byteSplit4155[1];
                                            String byteAof4155 = byteSplitSau4155.substring(0, 2);
                                            String byteBof4155 = byteSplitSau4155.substring(2, 4);
                                            // Each byte is a trim for one bank, where 128 is 0 %;
                                            // byte A is labelled bank 1 and byte B bank 3.
                                            Float value4155A = calSHRTFTxy(byteAof4155);
                                            publishProgress(new String[]{"Short Term Secondary O2 Fuel Trim B1", value4155A + "", "%"});
                                            SystemClock.sleep(100);
                                            Float value4155B = calSHRTFTxy(byteBof4155);
                                            publishProgress(new String[]{"Short Term Secondary O2 Fuel Trim B3", value4155B + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitC2of4140 = binXuLyByteC4140.charAt(5);
                                    //kiem tra PID = 56 Long Term Secondary O2 Fuel Trim B1 B3
                                    if (bitC2of4140 == '1') {
                                        ConnectActivity.sendCommand("025600");
                                        SystemClock.sleep(100);
                                        String Resp0156 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0156.contains("425600")) {
                                            String[] byteSplit4156 = Resp0156.split("425600");
                                            String byteSplitSau4156 = byteSplit4156[1];
                                            String byteAof4156 = byteSplitSau4156.substring(0, 2);
                                            String byteBof4156 = byteSplitSau4156.substring(2, 4);
                                            Float value4156A = calSHRTFTxy(byteAof4156);
                                            publishProgress(new String[]{"Long Term Secondary O2 Fuel Trim B1", value4156A + "", "%"});
                                            SystemClock.sleep(100);
                                            Float value4156B = calSHRTFTxy(byteBof4156);
                                            publishProgress(new String[]{"Long Term Secondary O2 Fuel Trim B3", value4156B + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitC1of4140 = binXuLyByteC4140.charAt(6);
                                    //kiem tra PID = 57 Short Term Secondary O2 Fuel Trim B2 B4
                                    if (bitC1of4140 == '1') {
                                        ConnectActivity.sendCommand("025700");
                                        SystemClock.sleep(100);
                                        String Resp0157 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0157.contains("425700")) {
                                            String[] byteSplit4157 = Resp0157.split("425700");
                                            String byteSplitSau4157 = byteSplit4157[1];
                                            String byteAof4157 = byteSplitSau4157.substring(0, 2);
                                            String byteBof4157 = byteSplitSau4157.substring(2, 4);
                                            // Same layout as PID 55, for banks 2 and 4.
                                            Float value4157A = calSHRTFTxy(byteAof4157);
                                            publishProgress(new String[]{"Short Term Secondary O2 Fuel Trim B2", value4157A + "", "%"});
                                            SystemClock.sleep(100);
                                            Float value4157B = calSHRTFTxy(byteBof4157);
                                            publishProgress(new String[]{"Short Term Secondary O2 Fuel Trim B4", value4157B + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitC0of4140 = binXuLyByteC4140.charAt(7);
                                    //kiem tra PID = 58 Long Term Secondary O2 Fuel Trim B2 B4
                                    if (bitC0of4140 == '1') {
                                        ConnectActivity.sendCommand("025800");
                                        SystemClock.sleep(100);
                                        String Resp0158 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0158.contains("425800")) {
                                            String[] byteSplit4158 = Resp0158.split("425800");
                                            String byteSplitSau4158 = byteSplit4158[1];
                                            String byteAof4158 = byteSplitSau4158.substring(0, 2);
                                            String byteBof4158 = byteSplitSau4158.substring(2, 4);
                                            Float value4158A = calSHRTFTxy(byteAof4158);
                                            publishProgress(new String[]{"Long Term Secondary O2 Fuel Trim B2", value4158A + "", "%"});
                                            SystemClock.sleep(100);
                                            Float value4158B = calSHRTFTxy(byteBof4158);
                                            publishProgress(new String[]{"Long Term Secondary O2 Fuel Trim B4", value4158B + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    // Byte D covers PIDs 59 to 60; charAt(6), PID 5F, is not read.
                                    String byteD4140 = byteSplitSau4140.substring(6, 8);
                                    String binByteD4140 = HexToBinary(byteD4140);
                                    String binXuLyByteD4140 = xuLyCong0du8bit(binByteD4140);

                                    char bitD7of4140 = binXuLyByteD4140.charAt(0);
                                    //kiem tra PID = 59
                                    if (bitD7of4140 == '1') {
                                        ConnectActivity.sendCommand("025900");
                                        SystemClock.sleep(100);
                                        String Resp0159 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0159.contains("425900")) {
                                            String[] byteSplit4159 = Resp0159.split("425900");
                                            String byteSplitSau4159 = byteSplit4159[1];
                                            // Both bytes go to calRUNTM as one string, and the
                                            // result times 10 is stored as an int.
                                            String byteABof4159 = byteSplitSau4159.substring(0, 4);
                                            // "0064" is shown as 1000 kPa.
                                            int value4159 = calRUNTM(byteABof4159) * 10;
                                            publishProgress(new String[]{"Fuel Rail Absolute Pressure", value4159 + "", "kPa"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitD6of4140 = binXuLyByteD4140.charAt(1);
                                    //kiem tra PID=5A Relative Accelerator Pedal
                                    if (bitD6of4140 == '1') {
                                        ConnectActivity.sendCommand("025A00");
                                        SystemClock.sleep(100);
                                        String Resp015A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp015A.contains("425A00")) {
                                            String[] byteSplit415A = Resp015A.split("425A00");
                                            String byteSplitSau415A = byteSplit415A[1];
                                            String byteABof415A = byteSplitSau415A.substring(0, 2);
                                            float value415A = calTP(byteABof415A);
                                            publishProgress(new String[]{"Relative Accelerator Pedal", value415A + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitD5of4140 = binXuLyByteD4140.charAt(2);
                                    //kiem tra PID=5B Hybrid Battery Pack Remaining Life
                                    if (bitD5of4140 == '1') {
                                        ConnectActivity.sendCommand("025B00");
                                        SystemClock.sleep(100);
                                        String Resp015B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp015B.contains("425B00")) {
                                            String[] byteSplit415B = Resp015B.split("425B00");
                                            String byteSplitSau415B = byteSplit415B[1];
                                            String byteABof415B = byteSplitSau415B.substring(0, 2);
                                            float value415B = calTP(byteABof415B);
                                            publishProgress(new String[]{"Hybrid Battery Pack Remaining Life", value415B + "", "%"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitD4of4140 = binXuLyByteD4140.charAt(3);
                                    //kiem tra PID=5C Engine Oil Temperature
                                    if (bitD4of4140 == '1') {
                                        ConnectActivity.sendCommand("025C00");
                                        SystemClock.sleep(100);
                                        String Resp015C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp015C.contains("425C00")) {
                                            String[] byteSplit415C = Resp015C.split("425C00");
                                            String byteSplitSau415C = byteSplit415C[1];
                                            String byteABof415C = byteSplitSau415C.substring(0, 2);
                                            // calIAT's int is widened to float, so "5A" is shown
                                            // as 50.0 °C.
                                            float value415C = calIAT(byteABof415C);
                                            publishProgress(new String[]{"Engine Oil Temperature", value415C + "", "°C"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitD3of4140 = binXuLyByteD4140.charAt(4);
                                    //kiem tra PID=5D Fuel Injection Timing
                                    if (bitD3of4140 == '1') {
                                        ConnectActivity.sendCommand("025D00");
                                        SystemClock.sleep(100);
                                        String Resp015D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp015D.contains("425D00")) {
                                            String[] byteSplit415D = Resp015D.split("425D00");
                                            String byteSplitSau415D = byteSplit415D[1];
                                            String byteABof415D = byteSplitSau415D.substring(0, 4);
                                            // "6900" is shown as 0.0 degrees.
                                            float value415D = calFUEL_TIMING(byteABof415D);
                                            publishProgress(new String[]{"Fuel Injection Timing", value415D + "", "°"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    // charAt(5) flags PID 5E, the fuel rate (256A+B)/20 L/h from
                                    // both bytes.
                                    char bitD2of4140 = binXuLyByteD4140.charAt(5);
                                    //kiem tra PID = 5E Engine Fuel Rate
                                    if (bitD2of4140 == '1') {
                                        ConnectActivity.sendCommand("025E00");
                                        SystemClock.sleep(100);
                                        String Resp015E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp015E.contains("425E00")) {
                                            String[] byteSplit415E = Resp015E.split("425E00");
                                            String byteSplitSau415E = byteSplit415E[1];
                                            String byteABof415E = byteSplitSau415E.substring(0, 4);
                                            // "0190" is 400, shown as 20.0 L/h.
                                            float value415E = Integer.valueOf(byteABof415E, 16) / 20f;
                                            publishProgress(new String[]{"Engine Fuel Rate", value415E + "", "L/h"});
                                            SystemClock.sleep(100);
                                        }
                                    }
                                    char bitD0of4140 = binXuLyByteD4140.charAt(7);
                                    //kiem tra PID = 60 PID 61-80 supported
                                    if (bitD0of4140 == '1') {
                                        ConnectActivity.sendCommand("026000");
                                        SystemClock.sleep(100);
                                        String Resp0160 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0160.contains("426000")) {
                                            String[] byteSplit4160 = Resp0160.split("426000");
                                            String byteSplitSau4160 = byteSplit4160[1];
                                            // Opens the bitmap for PIDs 61 to 80; only PIDs 61 to
                                            // 6E are read from it.
                                            String byteA4160 = byteSplitSau4160.substring(0, 2);
                                            String binByteA4160 = HexToBinary(byteA4160);
                                            String binXuLyByteA4160 = xuLyCong0du8bit(binByteA4160);

                                            char bitA7of4160 = binXuLyByteA4160.charAt(0);
                                            //kiem tra PID 61 : Driver's Demand Engine - Percent Torque
                                            if (bitA7of4160 == '1') {
                                                ConnectActivity.sendCommand("026100");
                                                SystemClock.sleep(100);
                                                String Resp0161 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0161.contains("426100")) {
                                                    String[] byteSplit4161 = Resp0161.split("426100");
                                                    String byteSplitSau4161 = byteSplit4161[1];
                                                    String byteAof4161 = byteSplitSau4161.substring(0, 2);
                                                    // "7D" is shown as 0.0 %.
                                                    float value4161 = calTQ_DD(byteAof4161);
                                                    publishProgress(new String[]{"Driver's Demand Engine Percent Torque", value4161 + "", "%"});
                                                    SystemClock.sleep(100);
                                                }
                                            }

                                            char bitA6of4160 = binXuLyByteA4160.charAt(1);
                                            // kiem tra PID 62 : Actual Engine - Percent Torque
                                            if (bitA6of4160 == '1') {
                                                ConnectActivity.sendCommand("026200");
                                                SystemClock.sleep(100);
                                                String Resp0162 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0162.contains("426200")) {
                                                    String[] byteSplit4162 = Resp0162.split("426200");
                                                    String byteSplitSau4162 = byteSplit4162[1];
                                                    String byteAof4162 = byteSplitSau4162.substring(0, 2);
                                                    float value4162 = calTQ_DD(byteAof4162);
                                                    publishProgress(new String[]{"Actual Engine - Percent Torque", value4162 + "", "%"});
                                                    SystemClock.sleep(100);
                                                }
                                            }

                                            char bitA5of4160 = binXuLyByteA4160.charAt(2);
                                            //kiem tra PID 63 : Engine Reference Torque
                                            if (bitA5of4160 == '1') {
                                                ConnectActivity.sendCommand("026300");
                                                SystemClock.sleep(100);
                                                String Resp0163 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0163.contains("426300")) {
                                                    String[] byteSplit4163 = Resp0163.split("426300");
                                                    String byteSplitSau4163 = byteSplit4163[1];
                                                    String byteABof4163 = byteSplitSau4163.substring(0, 4);
                                                    // Two bytes shown unscaled as Nm.
                                                    int value4163 = calVSS(byteABof4163);
                                                    publishProgress(new String[]{"Engine Reference Torque", value4163 + "", "Nm"});
                                                    SystemClock.sleep(100);
                                                }
                                            }

                                            char bitA4of4160 = binXuLyByteA4160.charAt(3);
                                            //kiem tra PID 64 : Engine Percent Torque
                                            if (bitA4of4160 == '1') {
                                                ConnectActivity.sendCommand("026400");
                                                SystemClock.sleep(100);
                                                String Resp0164 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0164.contains("426400")) {
                                                    String[] byteSplit4164 = Resp0164.split("426400");
                                                    String byteSplitSau4164 = byteSplit4164[1];
                                                    String byteAof4164 = byteSplitSau4164.substring(0, 2);
                                                    // Five bytes, A to E, each a torque percent offset
                                                    // by 125, one row per point.
                                                    float value4164A = calTQ_DD(byteAof4164);
                                                    publishProgress(new String[]{"Engine Percent Torque At Point 1", value4164A + "", "%"});
                                                    SystemClock.sleep(100);

                                                    String byteBof4164 = byteSplitSau4164.substring(2, 4);
                                                    float value4164B = calTQ_DD(byteBof4164);
                                                    publishProgress(new String[]{"Engine Percent Torque At Point 2", value4164B + "", "%"});
                                                    SystemClock.sleep(100);

                                                    String byteCof4164 = byteSplitSau4164.substring(4, 6);
                                                    float value4164C = calTQ_DD(byteCof4164);
                                                    publishProgress(new String[]{"Engine Percent Torque At Point 3", value4164C + "", "%"});
                                                    SystemClock.sleep(100);

                                                    String byteDof4164 = byteSplitSau4164.substring(6, 8);
                                                    float value4164D = calTQ_DD(byteDof4164);
                                                    publishProgress(new String[]{"Engine Percent Torque At Point 4", value4164D + "", "%"});
                                                    SystemClock.sleep(100);

                                                    String byteEof4164 = byteSplitSau4164.substring(8, 10);
                                                    float value4164E = calTQ_DD(byteEof4164);
                                                    publishProgress(new String[]{"Engine Percent Torque At Point 5", value4164E + "", "%"});
                                                    SystemClock.sleep(100);
                                                }
                                            }

                                            char bitA3of4160 = binXuLyByteA4160.charAt(4);
                                            //kiem tra PID 65 : Auxiliary Input / Output Supported
                                            if (bitA3of4160 == '1') {
                                                ConnectActivity.sendCommand("026500");
                                                SystemClock.sleep(100);
                                                String Resp0165 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0165.contains("426500")) {
                                                    String[] byteSplit4165 = Resp0165.split("426500");
                                                    String byteSplitSau4165 = byteSplit4165[1];
                                                    // Byte A says which inputs are supported and byte B
                                                    // holds their states, bit for bit. A state row is
                                                    // published only when its support bit is set.
                                                    String byteA4165 = byteSplitSau4165.substring(0, 2);
                                                    String binByteA4165 = HexToBinary(byteA4165);
                                                    String binXuLyByteA4165 = xuLyCong0du8bit(binByteA4165);
                                                    String byteB4165 = byteSplitSau4165.substring(2, 4);
                                                    String binByteB4165 = HexToBinary(byteB4165);
                                                    String binXuLyByteB4165 = xuLyCong0du8bit(binByteB4165);

                                                    char bitA0of4165 = binXuLyByteA4165.charAt(7);
                                                    if (bitA0of4165 == '1') {
                                                        char bitB0of4165 = binXuLyByteB4165.charAt(7);
                                                        if (bitB0of4165 == '1') {
                                                            publishProgress(new String[]{"Power Take Off (PTO)", "ON", ""});
                                                            SystemClock.sleep(100);
                                                        } else {
                                                            publishProgress(new String[]{"Power Take Off (PTO)", "OFF", ""});
                                                            SystemClock.sleep(100);
                                                        }
                                                    }

                                                    char bitA1of4165 = binXuLyByteA4165.charAt(6);
                                                    if (bitA1of4165 == '1') {
                                                        char bitB1of4165 = binXuLyByteB4165.charAt(6);
                                                        if (bitB1of4165 == '1') {
                                                            publishProgress(new String[]{"Auto Trans Neutral Drive", "DRIVE", ""});
                                                            SystemClock.sleep(100);
                                                        } else {
                                                            publishProgress(new String[]{"Auto Trans Neutral Drive", "NEUT", ""});
                                                            SystemClock.sleep(100);
                                                        }
                                                    }

                                                    char bitA2of4165 = binXuLyByteA4165.charAt(5);
                                                    if (bitA2of4165 == '1') {
                                                        char bitB2of4165 = binXuLyByteB4165.charAt(5);
                                                        if (bitB2of4165 == '1') {
                                                            publishProgress(new String[]{"Manual Trans Neutral Gear", "DRIVE", ""});
                                                            SystemClock.sleep(100);
                                                        } else {
                                                            publishProgress(new String[]{"Manual Trans Neutral Gear", "NEUT", ""});
                                                            SystemClock.sleep(100);
                                                        }
                                                    }

                                                    char bitA3of4165 = binXuLyByteA4165.charAt(4);
                                                    if (bitA3of4165 == '1') {
                                                        char bitB3of4165 = binXuLyByteB4165.charAt(4);
                                                        if (bitB3of4165 == '1') {
                                                            publishProgress(new String[]{"Glow Plug Lamp", "ON", ""});
                                                            SystemClock.sleep(100);
                                                        } else {
                                                            publishProgress(new String[]{"Glow Plug Lamp", "OFF", ""});
                                                            SystemClock.sleep(100);
                                                        }
                                                    }
                                                }
                                            }

                                            char bitA2of4160 = binXuLyByteA4160.charAt(5);
                                            //kiem tra PID = 66 Mass Air Flow Sensor
                                            if (bitA2of4160 == '1') {
                                                ConnectActivity.sendCommand("026600");
                                                SystemClock.sleep(100);
                                                String Resp0166 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0166.contains("426600")) {
                                                    String[] byteSplit4166 = Resp0166.split("426600");
                                                    String byteSplitSau4166 = byteSplit4166[1];
                                                    String byteA4166 = byteSplitSau4166.substring(0, 2);
                                                    String binByteA4166 = HexToBinary(byteA4166);
                                                    String binXuLyByteA4166 = xuLyCong0du8bit(binByteA4166);
                                                    // Bit 0 selects sensor A from bytes B and C, and bit
                                                    // 1 selects sensor B from bytes D and E, each at
                                                    // 1/32 g/s.
                                                    char bitA0of4166 = binXuLyByteA4166.charAt(7);
                                                    if (bitA0of4166 == '1') {
                                                        String byteBC4166 = byteSplitSau4166.substring(2, 6);
                                                        float value4166BC = calMAFA(byteBC4166);
                                                        publishProgress(new String[]{"Mass Air Flow Sensor A", value4166BC + "", "g/s"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA1of4166 = binXuLyByteA4166.charAt(6);
                                                    if (bitA1of4166 == '1') {
                                                        String byteDE4166 = byteSplitSau4166.substring(6, 10);
                                                        float value4166DE = calMAFA(byteDE4166);
                                                        publishProgress(new String[]{"Mass Air Flow Sensor B", value4166DE + "", "g/s"});
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }

                                            char bitA1of4160 = binXuLyByteA4160.charAt(6);
                                            //kiem tra PID = 67 Engine Coolant Temperature
                                            if (bitA1of4160 == '1') {
                                                ConnectActivity.sendCommand("026700");
                                                SystemClock.sleep(100);
                                                String Resp0167 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0167.contains("426700")) {
                                                    String[] byteSplit4167 = Resp0167.split("426700");
                                                    String byteSplitSau4167 = byteSplit4167[1];
                                                    String byteA4167 = byteSplitSau4167.substring(0, 2);
                                                    String binByteA4167 = HexToBinary(byteA4167);
                                                    String binXuLyByteA4167 = xuLyCong0du8bit(binByteA4167);
                                                    // Bit 0 selects coolant sensor 1 from byte B, and
                                                    // bit 1 selects sensor 2 from byte C.
                                                    char bitA0of4167 = binXuLyByteA4167.charAt(7);
                                                    if (bitA0of4167 == '1') {
                                                        String byteB4167 = byteSplitSau4167.substring(2, 4);
                                                        int value4167B = calIAT(byteB4167);
                                                        publishProgress(new String[]{"Engine Coolant Temp 1", value4167B + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA1of4167 = binXuLyByteA4167.charAt(6);
                                                    if (bitA1of4167 == '1') {
                                                        String byteC4167 = byteSplitSau4167.substring(4, 6);
                                                        int value4167C = calIAT(byteC4167);
                                                        publishProgress(new String[]{"Engine Coolant Temp 2", value4167C + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }

                                            char bitA0of4160 = binXuLyByteA4160.charAt(7);
                                            //kiem tra PID = 68 Intake Air Temperature
                                            if (bitA0of4160 == '1') {
                                                ConnectActivity.sendCommand("026800");
                                                SystemClock.sleep(100);
                                                String Resp0168 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0168.contains("426800")) {
                                                    String[] byteSplit4168 = Resp0168.split("426800");
                                                    String byteSplitSau4168 = byteSplit4168[1];
                                                    String byteA4168 = byteSplitSau4168.substring(0, 2);
                                                    String binByteA4168 = HexToBinary(byteA4168);
                                                    String binXuLyByteA4168 = xuLyCong0du8bit(binByteA4168);
                                                    // Bit k of byte A, for k from 0 to 5, selects the
                                                    // byte that is k+2 positions in, B to G, each shown
                                                    // with the -40 offset.
                                                    char bitA0of4168 = binXuLyByteA4168.charAt(7);
                                                    if (bitA0of4168 == '1') {
                                                        String byteB4168 = byteSplitSau4168.substring(2, 4);
                                                        int value4168B = calIAT(byteB4168);
                                                        publishProgress(new String[]{"Intake Air Temp B1S1", value4168B + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA1of4168 = binXuLyByteA4168.charAt(6);
                                                    if (bitA1of4168 == '1') {
                                                        String byteC4168 = byteSplitSau4168.substring(4, 6);
                                                        int value4168C = calIAT(byteC4168);
                                                        publishProgress(new String[]{"IAT12", value4168C + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA2of4168 = binXuLyByteA4168.charAt(5);
                                                    if (bitA2of4168 == '1') {
                                                        String byteD4168 = byteSplitSau4168.substring(6, 8);
                                                        int value4168D = calIAT(byteD4168);
                                                        publishProgress(new String[]{"Intake Air Temp B1S3", value4168D + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA3of4168 = binXuLyByteA4168.charAt(4);
                                                    if (bitA3of4168 == '1') {
                                                        String byteE4168 = byteSplitSau4168.substring(8, 10);
                                                        int value4168E = calIAT(byteE4168);
                                                        publishProgress(new String[]{"Intake Air Temp B2S1", value4168E + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA4of4168 = binXuLyByteA4168.charAt(3);
                                                    if (bitA4of4168 == '1') {
                                                        String byteF4168 = byteSplitSau4168.substring(10, 12);
                                                        int value4168F = calIAT(byteF4168);
                                                        publishProgress(new String[]{"Intake Air Temp B2S2", value4168F + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA5of4168 = binXuLyByteA4168.charAt(2);
                                                    if (bitA5of4168 == '1') {
                                                        String byteG4168 = byteSplitSau4168.substring(12, 14);
                                                        int value4168G = calIAT(byteG4168);
                                                        publishProgress(new String[]{"Intake Air Temp B2S3", value4168G + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }

                                            // Byte B of this bitmap covers PIDs 69 to 70;
                                            // charAt(0) to charAt(5) select PIDs 69 to 6E.
                                            String byteB4160 = byteSplitSau4160.substring(2, 4);
                                            String binByteB4160 = HexToBinary(byteB4160);
                                            String binXuLyByteB4160 = xuLyCong0du8bit(binByteB4160);

                                            char bitB7of4160 = binXuLyByteB4160.charAt(0);
                                            //kiem tra PID = 69 Com EGR A Duty Cycle/Position
                                            if (bitB7of4160 == '1') {
                                                ConnectActivity.sendCommand("026900");
                                                SystemClock.sleep(100);
                                                String Resp0169 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0169.contains("426900")) {
                                                    String[] byteSplit4169 = Resp0169.split("426900");
                                                    String byteSplitSau4169 = byteSplit4169[1];
                                                    String byteA4169 = byteSplitSau4169.substring(0, 2);
                                                    String binByteA4169 = HexToBinary(byteA4169);
                                                    String binXuLyByteA4169 = xuLyCong0du8bit(binByteA4169);
                                                    // Support bits 0 to 5 select bytes B to G. The error
                                                    // bytes, D and G, use the trim scale, and the others
                                                    // are percents of 255.
                                                    char bitA0of4169 = binXuLyByteA4169.charAt(7);
                                                    if (bitA0of4169 == '1') {
                                                        String byteB4169 = byteSplitSau4169.substring(2, 4);
                                                        float value4169B = calTP(byteB4169);
                                                        publishProgress(new String[]{"Com EGR A Duty Cycle/Position", value4169B + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA1of4169 = binXuLyByteA4169.charAt(6);
                                                    if (bitA1of4169 == '1') {
                                                        String byteC4169 = byteSplitSau4169.substring(4, 6);
                                                        float value4169C = calTP(byteC4169);
                                                        publishProgress(new String[]{"Actual EGR A Duty Cycle/Position", value4169C + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA2of4169 = binXuLyByteA4169.charAt(5);
                                                    if (bitA2of4169 == '1') {
                                                        String byteD4169 = byteSplitSau4169.substring(6, 8);
                                                        float value4169D = calSHRTFT(byteD4169);
                                                        publishProgress(new String[]{"EGR A Error", value4169D + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA3of4169 = binXuLyByteA4169.charAt(4);
                                                    if (bitA3of4169 == '1') {
                                                        String byteE4169 = byteSplitSau4169.substring(8, 10);
                                                        float value4169E = calTP(byteE4169);
                                                        publishProgress(new String[]{"Com EGR B Duty Cycle/Position", value4169E + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA4of4169 = binXuLyByteA4169.charAt(3);
                                                    if (bitA4of4169 == '1') {
                                                        String byteF4169 = byteSplitSau4169.substring(10, 12);
                                                        float value4169F = calTP(byteF4169);
                                                        publishProgress(new String[]{"Actual EGR B Duty Cycle/Position", value4169F + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA5of4169 = binXuLyByteA4169.charAt(2);
                                                    if (bitA5of4169 == '1') {
                                                        String byteG4169 = byteSplitSau4169.substring(12, 14);
                                                        float value4169G = calSHRTFT(byteG4169);
                                                        publishProgress(new String[]{"EGR B Error", value4169G + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }

                                            char bitB6of4160 = binXuLyByteB4160.charAt(1);
                                            //kiem tra PID = 6A Com Intake Air Flow A
                                            if (bitB6of4160 == '1') {
                                                ConnectActivity.sendCommand("026A00");
                                                SystemClock.sleep(100);
                                                String Resp016A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016A.contains("426A00")) {
                                                    String[] byteSplit416A = Resp016A.split("426A00");
                                                    String byteSplitSau416A = byteSplit416A[1];
                                                    String byteA416A = byteSplitSau416A.substring(0, 2);
                                                    String binByteA416A = HexToBinary(byteA416A);
                                                    String binXuLyByteA416A = xuLyCong0du8bit(binByteA416A);
                                                    // Support bits 0 to 3 select bytes B to E, each a
                                                    // percent of 255.
                                                    char bitA0of416A = binXuLyByteA416A.charAt(7);
                                                    if (bitA0of416A == '1') {
                                                        String byteB416A = byteSplitSau416A.substring(2, 4);
                                                        float value416AB = calTP(byteB416A);
                                                        publishProgress(new String[]{"Com Intake Air Flow A", value416AB + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA1of416A = binXuLyByteA416A.charAt(6);
                                                    if (bitA1of416A == '1') {
                                                        String byteC416A = byteSplitSau416A.substring(4, 6);
                                                        float value416AC = calTP(byteC416A);
                                                        publishProgress(new String[]{"Relative Intake Air Flow A", value416AC + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA2of416A = binXuLyByteA416A.charAt(5);
                                                    if (bitA2of416A == '1') {
                                                        String byteD416A = byteSplitSau416A.substring(6, 8);
                                                        float value416AD = calTP(byteD416A);
                                                        publishProgress(new String[]{"Com Intake Air Flow B", value416AD + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA3of416A = binXuLyByteA416A.charAt(4);
                                                    if (bitA3of416A == '1') {
                                                        String byteE416A = byteSplitSau416A.substring(8, 10);
                                                        float value416AE = calTP(byteE416A);
                                                        publishProgress(new String[]{"Relative Intake Air Flow B", value416AE + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }

                                            char bitB5of4160 = binXuLyByteB4160.charAt(2);
                                            //kiem tra PID = 6B Exhaust Gas Rec Temp
                                            if (bitB5of4160 == '1') {
                                                ConnectActivity.sendCommand("026B00");
                                                SystemClock.sleep(100);
                                                String Resp016B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016B.contains("426B00")) {
                                                    String[] byteSplit416B = Resp016B.split("426B00");
                                                    String byteSplitSau416B = byteSplit416B[1];
                                                    String byteA416B = byteSplitSau416B.substring(0, 2);
                                                    String binByteA416B = HexToBinary(byteA416B);
                                                    String binXuLyByteA416B = xuLyCong0du8bit(binByteA416B);
                                                    // Support bits 0 to 3 select bytes B to E, each one
                                                    // byte with the -40 offset.
                                                    char bitA0of416B = binXuLyByteA416B.charAt(7);
                                                    if (bitA0of416B == '1') {
                                                        String byteB416B = byteSplitSau416B.substring(2, 4);
                                                        float value416BB = calIAT(byteB416B);
                                                        publishProgress(new String[]{"Exhaust Gas Rec Temp B1S1", value416BB + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA1of416B = binXuLyByteA416B.charAt(6);
                                                    if (bitA1of416B == '1') {
                                                        String byteC416B = byteSplitSau416B.substring(4, 6);
                                                        float value416BC = calIAT(byteC416B);
                                                        publishProgress(new String[]{"Exhaust Gas Rec Temp B1S2", value416BC + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA2of416B = binXuLyByteA416B.charAt(5);
                                                    if (bitA2of416B == '1') {
                                                        String byteD416B = byteSplitSau416B.substring(6, 8);
                                                        float value416BD = calIAT(byteD416B);
                                                        publishProgress(new String[]{"Exhaust Gas Rec Temp B2S1", value416BD + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA3of416B = binXuLyByteA416B.charAt(4);
                                                    if (bitA3of416B == '1') {
                                                        String byteE416B = byteSplitSau416B.substring(8, 10);
                                                        float value416BE = calIAT(byteE416B);
                                                        publishProgress(new String[]{"Exhaust Gas Rec Temp B2S2", value416BE + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }

                                            char bitB4of4160 = binXuLyByteB4160.charAt(3);
                                            //kiem tra PID 6C : Commanded Throttle Actuator
                                            if (bitB4of4160 == '1') {
                                                ConnectActivity.sendCommand("026C00");
                                                SystemClock.sleep(100);
                                                String Resp016C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016C.contains("426C00")) {
                                                    String[] byteSplit416C = Resp016C.split("426C00");
                                                    String byteSplitSau416C = byteSplit416C[1];
                                                    String byteA416C = byteSplitSau416C.substring(0, 2);
                                                    String binByteA416C = HexToBinary(byteA416C);
                                                    String binXuLyByteA416C = xuLyCong0du8bit(binByteA416C);
                                                    // Support bits 0 to 3 select bytes B to E, each a
                                                    // percent of 255.
                                                    char bitA0of416C = binXuLyByteA416C.charAt(7);
                                                    if (bitA0of416C == '1') {
                                                        String byteB416C = byteSplitSau416C.substring(2, 4);
                                                        float value416CB = calTP(byteB416C);
                                                        publishProgress(new String[]{"Commanded Throttle Actuator A", value416CB + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA1of416C = binXuLyByteA416C.charAt(6);
                                                    if (bitA1of416C == '1') {
                                                        String byteC416C = byteSplitSau416C.substring(4, 6);
                                                        float value416CC = calTP(byteC416C);
                                                        publishProgress(new String[]{"Relative Throttle A Position", value416CC + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA2of416C = binXuLyByteA416C.charAt(5);
                                                    if (bitA2of416C == '1') {
                                                        String byteD416C = byteSplitSau416C.substring(6, 8);
                                                        float value416CD = calTP(byteD416C);
                                                        publishProgress(new String[]{"Commanded Throttle Actuator B", value416CD + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA3of416C = binXuLyByteA416C.charAt(4);
                                                    if (bitA3of416C == '1') {
                                                        String byteE416C = byteSplitSau416C.substring(8, 10);
                                                        float value416CE = calTP(byteE416C);
                                                        publishProgress(new String[]{"Relative Throttle B Position", value416CE + "", "%"});
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }

                                            char bitB3of4160 = binXuLyByteB4160.charAt(4);
                                            // kiem tra PID = 6D Fuel Rail Pressure (Diesel, or gasoline direct inject)
                                            if (bitB3of4160 == '1') {
                                                ConnectActivity.sendCommand("026D00");
                                                SystemClock.sleep(100);
                                                String Resp016D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016D.contains("426D00")) {
                                                    String[] byteSplit416D = Resp016D.split("426D00");
                                                    String byteSplitSau416D = byteSplit416D[1];
                                                    String byteA416D = byteSplitSau416D.substring(0, 2);
                                                    String binByteA416D = HexToBinary(byteA416D);
                                                    String binXuLyByteA416D = xuLyCong0du8bit(binByteA416D);
                                                    // charAt(7), charAt(6) and charAt(5) select
                                                    // commanded pressure from bytes B and C, actual
                                                    // pressure from D and E, and temperature from byte
                                                    // F. The actual pressure row shares the Fuel Rail
                                                    // Pressure name with PIDs 0A and 23.
                                                    char bitA0of416D = binXuLyByteA416D.charAt(7);
                                                    if (bitA0of416D == '1') {
                                                        String byteBC416D = byteSplitSau416D.substring(2, 6);
                                                        int value416DBC = calFRP_CMD(byteBC416D);
                                                        publishProgress(new String[]{"Commanded Fuel Rail", value416DBC + "", "kPa"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA2of416D = binXuLyByteA416D.charAt(6);
                                                    if (bitA2of416D == '1') {
                                                        String byteDE416D = byteSplitSau416D.substring(6, 10);
                                                        int value416DDE = calFRP_CMD(byteDE416D);
                                                        publishProgress(new String[]{"Fuel Rail Pressure", value416DDE + "", "kPa"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA3of416D = binXuLyByteA416D.charAt(5);
                                                    if (bitA3of416D == '1') {
                                                        String byteF416D = byteSplitSau416D.substring(10, 12);
                                                        float value416DF = calECT(byteF416D);
                                                        publishProgress(new String[]{"Fuel Rail Temperature", value416DF + "", "°C"});
                                                        SystemClock.sleep(100);
                                                    }
                                                }
                                            }

                                            char bitB2of4160 = binXuLyByteB4160.charAt(5);
                                            // kiem tra PID = 6E Injection Control Pressure
                                            if (bitB2of4160 == '1') {
                                                ConnectActivity.sendCommand("026E00");
                                                SystemClock.sleep(100);
                                                String Resp016E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016E.contains("426E00")) {
                                                    String[] byteSplit416E = Resp016E.split("426E00");
                                                    String byteSplitSau416E = byteSplit416E[1];
                                                    String byteA416E = byteSplitSau416E.substring(0, 2);
                                                    String binByteA416E = HexToBinary(byteA416E);
                                                    String binXuLyByteA416E = xuLyCong0du8bit(binByteA416E);
                                                    // charAt(7) selects the commanded pressure from
                                                    // bytes B and C and charAt(6) the actual pressure
                                                    // from D and E, both times 10 kPa.
                                                    char bitA0of416E = binXuLyByteA416E.charAt(7);
                                                    if (bitA0of416E == '1') {
                                                        String byteBC416E = byteSplitSau416E.substring(2, 6);
                                                        int value416EBC = calFRP_CMD(byteBC416E);
                                                        publishProgress(new String[]{"Commanded Injection Control", value416EBC + "", "kPa"});
                                                        SystemClock.sleep(100);
                                                    }

                                                    char bitA2of416E = binXuLyByteA416E.charAt(6);
                                                    if (bitA2of416E == '1') {
                                                        String byteDE416E = byteSplitSau416E.substring(6, 10);
                                                        int value416EDE = calFRP_CMD(byteDE416E);
                                                        publishProgress(new String[]{"Injection Control Pressure", value416EDE + "", "kPa"});
                                                        SystemClock.sleep(100);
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
            }
            // The catch just above has no body, so a short or malformed reply ends the scan
            // quietly, keeping the rows already published.
            return null;
        }

        /**
         * Runs on the UI thread after the scan: refreshes the freeze-frame list and closes the
         * shared dialog.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapterDTCFF.notifyDataSetChanged();
            dialog.dismiss();
        }

        /**
         * Merges one name, value and unit triple into the list by name, ignoring case. A row with
         * the same name is replaced in place; otherwise the row is appended. If several rows share
         * a name, the last index found wins. For example, PID 0A adds Fuel Rail Pressure 96, and a
         * later PID 23 value of 1000 replaces it in the same position.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            String namePID = values[0];
            String valuePID = values[1];
            String donViPID = values[2];

            // The empty-list branch just appends, as the general path below would.
            if (dsDataDTCFF.size() < 1) {
                dsDataDTCFF.add(new ItemLiveData(namePID, valuePID, donViPID));
                adapterDTCFF.notifyDataSetChanged();
                lvDataDTCFF.invalidateViews();
            } else {
                int vitriupdate = 0;
                int checkupdate = 0; // =0 not update, =-1 will update
                for (int i = 0; i < dsDataDTCFF.size(); i++) {
                    if (namePID.equalsIgnoreCase(dsDataDTCFF.get(i).getItemNameLD())) {
                        vitriupdate = i;
                        checkupdate = -1;
                    }
                }

                if (checkupdate != -1) {
                    ItemLiveData liveDataModel = new ItemLiveData(namePID, valuePID, donViPID);
                    dsDataDTCFF.add(liveDataModel);
                    adapterDTCFF.notifyDataSetChanged();
                    lvDataDTCFF.invalidateViews();
                } else {
                    dsDataDTCFF.set(vitriupdate, new ItemLiveData(namePID, valuePID, donViPID));
                    adapterDTCFF.notifyDataSetChanged();
                    lvDataDTCFF.invalidateViews();
                }


            }
        }
    }

    // get FF DTC CAN
    class FFDTCTask extends AsyncTask<Void, String, Void> {
        /**
         * Shows the shared dialog. This task has no onPostExecute, so the dialog is closed by the
         * No update that ends every run.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        /**
         * Asks mode 02 for PID 02, the code that stored freeze frame 00, up to three times. A
         * reply containing 420200 is published for parsing and ends the retries. No is then
         * published after the loop in every case, so the UI always gets a last update that closes
         * the dialog and fills in fallback text.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {

                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("020200");
                    // Same 100 ms wait before reading as the other requests.
                    SystemClock.sleep(100);
                    String inDataRaw = ConnectActivity.readRawData();
                    String Resp0102 = ConnectActivity.cleanResponse(inDataRaw, 1);

                    if (Resp0102.contains("420200")) {
                        publishProgress(Resp0102);  // result ok
                        i = 3;
                    }
                }
                publishProgress("No");// result no
            } catch (Exception e) {
                Log.e("err readFFDTCs", e.toString());
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Updates reach the UI thread in the order they were published, so a successful reply
            // is parsed before the closing No.
            if (values[0].contentEquals("No")) {
                // read fault code was not successful end dialog
                dialog.dismiss();
                // After a successful parse this finds a code already shown and only fills in a
                // missing definition.
                checkAnhShowNoFFDtc();
            } else {
                // parser DTC from response
                String resp420200 = values[0];
                // Takes up to four characters right after the first "420200". For example,
                // "...420200ABCD..." gives "ABCD"; a shorter code is left to parserDTCsFFCAN.
                String byteABof4103 = resp420200.split("420200", -1)[1];
                parserDTCsFFCAN(byteABof4103.substring(0, Math.min(4, byteABof4103.length())));
            }

        }
    }


}
