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

public class DTCsActivity extends AppCompatActivity {
    private ActionBar ab;
    private ListView lvStoreDTCs, lvDataDTCFF;
    private TextView txtDTCFF, txtDTCFFDefinition, txtStatusDTCFF;
    private LinearLayout lnStoreDTCs, lnTab1, lnTab2;
    /**
     * Indexed by a two-bit value 0 to 3, so all four entries must stay in this order.
     */
    protected static final char[] dtcLetters = {'P', 'C', 'B', 'U'};
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    private AdView mAdView;

    ArrayList<DTCs> dsStoreDTCs;
    ArrayList<ItemLiveData> dsDataDTCFF;
    AdapterDTCs adapterStoreDTCs;
    AdapterLiveData adapterDTCFF;

    private String strProtocol = "Auto";
    String DATABASE_NAME = "bin01.bin";
    TabHost tab = null;

    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dtcs);
        // setUpTab and addControl must come before startDtcTask, because the task and the tab
        // listener use the views and adapters they set up.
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
        // The ad view is only looked up when a network is connected, so mAdView can stay null and
        // the lifecycle methods check for that.
        if (isNetworkAvailable(DTCsActivity.this)) // có mạng:
        {
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("285589D39896671AE3F8D92BCAB56C52")
                    .build();
            mAdView.loadAd(adRequest);
        }
    }
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected());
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
        // The ad is paused before the activity's own pause and destroyed before its own destroy.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    private void setUpTab() {
        tab = (TabHost) findViewById(R.id.tabHost);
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
        // The listener is added after the first tab is selected, so that selection starts no read;
        // onCreate starts the first stored-code read itself. Each later switch runs a new read for
        // the tab shown.
        tab.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Must match the tag given to the second tab spec above.
                if (tabId.equalsIgnoreCase("t2")) {
                    startDtcFFTask();
                } else {
                    startDtcTask();
                }
            }
        });

    }
    public void startDtcFFTask(){
        // Old code, status and freeze-frame rows are cleared first so a previous result is not
        // shown while the new read runs.
        showFFDtcDefaut();
        FFDTCTask ffdtcTask = new FFDTCTask();
        ffdtcTask.execute();
        checkAnhShowNoFFDtc();
    }
    private void showFFDtcDefaut() {
        txtDTCFF.setText("");
        txtStatusDTCFF.setText("");
        txtDTCFFDefinition.setText("");
        adapterDTCFF.clear();
    }
    public void startDtcTask(){
        DTCTask task = new DTCTask(); // read dtc
        task.execute();

    }

    private void parserDTCsFFCAN(String dataRep) {
        String dtc;
        try {
            if (dataRep.length() > 2) {
                int begin = 0;
                // Reads at most three codes, each taking four hex characters: one for letter and
                // first digit, then three copied as they stand.
                for (int j = 0; j < 3; j++) {
                    dtc = "";
                    byte b1 = hexStringToByteArray(dataRep.charAt(begin));
                    // The top two bits of this byte choose the system letter from dtcLetters and
                    // the next two bits the first digit, so byte 0x81 gives 'B' and '0'.
                    int ch1 = ((b1 & 0xC0) >> 6);
                    int ch2 = ((b1 & 0x30) >> 4);
                    dtc = dtc + dtcLetters[ch1];
                    dtc = dtc + hexArray[ch2];
                    begin++;
                    dtc = dtc + dataRep.substring(begin, begin + 3);
                    // An all-zero code is padding, so decoding stops at the first one.
                    if (dtc.equals("P0000")) return;
                    txtDTCFF.setText(dtc);
                    SystemClock.sleep(100);
                    txtDTCFFDefinition.setText(showDtcDefinition(dtc));
                    txtStatusDTCFF.setText(getResources().getString(R.string.str_name_tab_dtc_ff_status));
                    startTaskFFDataCapture();
                    begin = begin + 3;
                }
            }else{
                txtDTCFFDefinition.setText("");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void checkAnhShowNoFFDtc() {
        if(txtDTCFF.getText().toString()==""){
            txtDTCFF.setText(getResources().getString(R.string.str_name_dtc_ff_pass));
            txtStatusDTCFF.setText("");
            txtDTCFFDefinition.setText(getResources().getString(R.string.str_name_dtc_ff_pass_description));
        }else if(txtDTCFFDefinition.getText().toString()==""){
            txtDTCFFDefinition.setText(R.string.str_dtc_no_description);
        }
    }
    private void startTaskFFDataCapture() {
        dataFFCaptureTask taskFF = new dataFFCaptureTask();
        taskFF.execute();
    }
    private void checkAnhShowNoDtc() {
        // With no codes read, one placeholder row showing the pass message is added, so the list
        // is never empty.
        if(dsStoreDTCs.size()<1){
            DTCs setDtc = new DTCs();
            setDtc.setDtcSAE(getResources().getString(R.string.str_name_dtc_pass));
            setDtc.setDtcDefinition(getResources().getString(R.string.str_name_dtc_pass_description));
            dsStoreDTCs.add(setDtc);
        }
    }
    private void readPermanentDTCs() {
        // Passed to parserDTCs to tag each code with the mode it came from: 10 permanent, 7
        // pending, 3 stored.
        int bienNhanBietStatus = 10; // 10: permanent DTCs
        for (int i = 0; i < 3; i++) {
            try {
                ConnectActivity.sendCommand("0A"); // Mode 0A lay sanh sach ma DTC
                SystemClock.sleep(100);
                String res0A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                if (res0A.contains("4A")) {
                    if(strProtocol.equalsIgnoreCase("PWM-J1850")
                            ||strProtocol.equalsIgnoreCase("VPW-J1850")
                            ||strProtocol.equalsIgnoreCase("ISO9141")
                            ||strProtocol.equalsIgnoreCase("KW2000 Fast")
                            ||strProtocol.equalsIgnoreCase("KW2000 5-Baud")){
                        // Positive replies carry the mode plus 0x40, here 0x4A. On these protocols
                        // each frame repeats that byte, so the reply is split on it, at most eight
                        // pieces; index 0 is whatever came before the first marker.
                        String byteSplitSau47[] = res0A.split("4A", 9);
                        for(int j=1;j<byteSplitSau47.length;j++){
                            String dt = byteSplitSau47[j];
                            parserDTCs(dt,strProtocol,bienNhanBietStatus);
                        }
                    }else{
                        // On the remaining protocols only the part after the first echoed request
                        // and reply marker is parsed.
                        String byteSplitSau47[] = res0A.split("0A4A");
                        String dt = byteSplitSau47[1];
                        parserDTCs(dt,strProtocol,bienNhanBietStatus);
                    }
                    // Setting i to 3 ends the retries after the first reply holding the marker; up
                    // to three attempts are made otherwise.
                    i = 3;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An IO failure stops retrying, since the link itself is gone.
                break;
            }
        }
    }
    private void readPedingDTCs() {
        int bienNhanBietStatus = 7; // 7: pending DTCs
        for (int i = 0; i < 3; i++) {
            try {
                ConnectActivity.sendCommand("07"); // Mode 07 lay sanh sach ma DTC
                SystemClock.sleep(100);
                String res07 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                if (res07.contains("47")) {
                    if(strProtocol.equalsIgnoreCase("PWM-J1850")
                            ||strProtocol.equalsIgnoreCase("VPW-J1850")
                            ||strProtocol.equalsIgnoreCase("ISO9141")
                            ||strProtocol.equalsIgnoreCase("KW2000 Fast")
                            ||strProtocol.equalsIgnoreCase("KW2000 5-Baud")){
                        // Mode 07 replies with 0x47 per frame, split as for the other modes.
                        String byteSplitSau47[] = res07.split("47", 9);
                        for(int j=1;j<byteSplitSau47.length;j++){
                            String dt = byteSplitSau47[j];
                            parserDTCs(dt,strProtocol,bienNhanBietStatus);
                        }
                    }else{
                        // Limit 2 keeps everything after the first marker as one piece, even when
                        // "47" appears again inside the code data.
                        String byteSplitSau47[] = res07.split("47", 2);
                        String dt = byteSplitSau47[1];
                        parserDTCs(dt,strProtocol,bienNhanBietStatus);
                    }
                    i = 3;
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
    }
    private void readStoreDTCs() {
        try {
            // cho các giao thức CAN không có header thì phải đặt lại hearder cho nó.
            if (strProtocol.equalsIgnoreCase("CAN 500k 11bit")) {
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    if (ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1).contains("ATZ")) {
                        i = 3;
                    }
                }
                SystemClock.sleep(100);
                for (int j = 0; j < 3; j++) {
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
                // The non-CAN branches wait 500 ms after the reset rather than 100 ms.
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
            // An IOException in the setup above skips this mode 03 read entirely, because both
            // share one try block.
            for (int i = 0; i < 3; i++) {
                ConnectActivity.sendCommand("03"); // Mode 03 lay sanh sach ma DTC
                SystemClock.sleep(100);
                String res03 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                if (res03.contains("43")) {
                    if(strProtocol.equalsIgnoreCase("PWM-J1850")
                            ||strProtocol.equalsIgnoreCase("VPW-J1850")
                            ||strProtocol.equalsIgnoreCase("ISO9141")
                            ||strProtocol.equalsIgnoreCase("KW2000 Fast")
                            ||strProtocol.equalsIgnoreCase("KW2000 5-Baud")){
                        String byteSplitSau47[] = res03.split("43", 9);
                        for(int j=1;j<byteSplitSau47.length;j++){
                            String dt = byteSplitSau47[j];
                            parserDTCs(dt,strProtocol,bienNhanBietStatus);
                        }
                    }else{
                        // Limit 2 keeps everything after the first "43" together.
                        String byteSplitSau47[] = res03.split("43", 2);
                        String dt = byteSplitSau47[1];
                        parserDTCs(dt,strProtocol,bienNhanBietStatus);
                    }
                    i = 3;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void parserDTCs(String dataRep, String protocol, int bienNhanBietStatus) {
        // Matching is case-sensitive, unlike the equalsIgnoreCase checks in the readers. A
        // protocol name not listed here, "Auto" included, parses nothing and adds no codes.
        switch (protocol) {
            case "PWM-J1850":
                // Non-CAN protocols wait 30 ms before parsing and CAN ones 20 ms.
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


}
