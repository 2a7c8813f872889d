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

/**
 * Screen that shows live OBD values in a ListView. The cal* methods turn hex response bytes into
 * display values, and LDTask polls about once a second until it is cancelled.
 */
public class LiveDataActivity extends AppCompatActivity {
    private ListView lvLiveData;

    private AdapterLiveData adapter;
    ArrayList<ItemLiveData> dsLiveData;
    private ActionBar ab;
    private String strProtocol = "Auto";
    private LDTask task;
    private List<String> pidLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_data);
        setupToolbar();
        addControl();
        getProtocol();
        addEvent();

    }

    private void addEvent() {

        lvLiveData.setFastScrollEnabled(true);
    }

    private void addControl() {
        lvLiveData = (ListView) findViewById(R.id.lvLiveData);
        dsLiveData = new ArrayList<>();
        adapter = new AdapterLiveData(this, R.layout.custom_row_live_data, dsLiveData);
        lvLiveData.setAdapter(adapter);
    }

    private void getProtocol() {
        // Replaces the "Auto" field default with the stored value, or "Unknown" if nothing has
        // been saved yet.
        strProtocol = getSharedPreferences("sharedPreferences", MODE_PRIVATE).getString("strProtocol", "Unknown");
    }

    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(com.google.android.gms.R.id.toolbar);
        setSupportActionBar(toolbar);
        ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);
    }

    //    --------------------CONVERT HEX TO BINARY-------------------
    private String HexToBinary(String Hex) {
        int i = Integer.parseInt(Hex, 16); //Convert String to int
        String Bin = Integer.toBinaryString(i);
        return Bin;
    }

    //    -------------BINARY < 8 BIT --> + "0" + BINARY------------
    private String xuLyCong0du8bit(String binByteA) {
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
            default:
                binXuLy = binByteA;
                break;
        }
        return binXuLy;
    }

    //    ----------------------------------[PID 22 16D]---------------------------------------
//    (int)(A*256+B)*10 (kPa)
    private int calFRP_CMD(String byteBC416D) {
        int A = Integer.valueOf(byteBC416D, 16);
        return A * 10;
    }

    //    --------------------------- [PID 22 166] -----------------------------------------------
    private float calMAFA(String byteBC4166) {
        int X = Integer.valueOf(byteBC4166, 16);
        float Y = (float) X * (float) 0.03125;
        // Formatting and parsing again rounds the value to two decimals. Locale.US forces a dot as
        // the decimal mark; without it, a comma locale would make Float.parseFloat throw
        // NumberFormatException.
        String Yformat = String.format(Locale.US, "%.2f", Y);   //show  2 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ----------------------- [PID 22 161] ---------------------------------------
//    (A-125) %
    private float calTQ_DD(String byteAof4161) {
        int X = Integer.valueOf(byteAof4161, 16);
        float Y = (float) X - (float) 125.0;
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    -----------------[PID22 15D] -------------------------------------------
//            (A)/128-210 deg
    private float calFUEL_TIMING(String byteABof415D) {
        int X = Integer.valueOf(byteABof415D, 16);
        // 0x6900 (26880) / 128 = 210, so that raw value shows 0.00 deg.
        float Y = (float) X / (float) 128.0 - (float) 210;
        String Yformat = String.format(Locale.US, "%.2f", Y);   //show  2 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ------------------- EVAP_VPA ------[PID 22 153] ----------------------------------
//    (A*256+B)*0.005 (V)
    private Float calEVAP_VPA(String byteABof4153) {
        int X = Integer.valueOf(byteABof4153, 16);
        float Y = (float) X * (float) 0.005;
        String Yformat = String.format(Locale.US, "%.3f", Y);   //show  3 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ------------------------[PID 22 151]------------------------------------
//    N/A,Gasoline,Methanol,Ethanol,Diesel,LPG,CNG,Propane,Elec,Bi-fuel Gasoline,Bi-fuel Methanol,Bi-fuel
//    Et 0:N/A;01:Gasoline;02:Methanol;03:Ethanol;04=Diesel;05=LPG(Liquid Petro Gas)
    private String calFUEL_TYP(String byteABof4151) {
        String Type_Fuel;
        // The match is exact and case-sensitive: "0a" or "1" fall through to "N/A", just like any
        // code above 0F.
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
        int X = Integer.valueOf(byteABof4144, 16);
        // 3.05e-5 is about 2/65536, so 0x8000 gives 0.99942, shown as 0.999.
        float Y = (float) X * (float) 3.05e-5;
        String Yformat = String.format(Locale.US, "%.3f", Y);   //show  3 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ------------------------ LOAD_ABS - [PID 22 143]--------------------------------------
//    (A*256+B)*100/255  %
    private float calLOAD_ABS(String byteABof4143) {
        int X = Integer.valueOf(byteABof4143, 16);
        float Y = (float) X * (float) 100.0 / (float) 255.0;
        String Yformat = String.format(Locale.US, "%.2f", Y);   //show  2 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    -------------------- VPWR---------[PID 22 142] ---------------------------------
//    (A*256+B)*0.001 (V)
    private float calVPWR(String byteABof4142) {
        int X = Integer.valueOf(byteABof4142, 16);
        // For example, "3200" (12800) gives 12.80 V.
        float Y = (float) X * (float) 0.001;
        String Yformat = String.format(Locale.US, "%.2f", Y);   //show  2 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    -----------------EVAP_VP --------------[PID 22 132]------------------------------
    private float calEVAP_VP(String byteAof4132) {
        int X = Integer.valueOf(byteAof4132, 16);
        float Y;
        boolean b1 = X <= 32767;
        boolean b2 = X >= 0;
        if (b1 & b2) {
            Y = ((float) X) * (float) 0.25;
        } else {
            // Values above 32767 are read as a negative 16-bit two's-complement number: 32768 - (X
            // - 32768) equals 65536 - X. For example, "FFFF" gives -0.25 and "8000" gives -8192.0.
            Y = (-(float) 0.25) * (32768 - (X - 32768));
        }
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ---------------------------------CATEMP11---[PID22 13C]--------------------------------
//    (A*256+B)*0.1-40 deg C
    private float calCATEMP11(String byteAof413C) {
        int X = Integer.valueOf(byteAof413C, 16);
        float Y = (float) X * (float) 0.1 - (float) 40.0;
        // "%.0f" rounds to whole degrees, so 0x0FA0 (4000) gives 360.
        String Yformat = String.format(Locale.US, "%.0f", Y);   //show  0 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ---------------- RUNTM 	- [PID 22 11F]--------------------------------
//    (A*256+B)  (s)
    private int calRUNTM(String byteABof411F) {
        int X = Integer.valueOf(byteABof411F, 16);
        return X;
    }

    //    -----------------FRP22-------------[PID 22 122]----------------------------
//    (A*256+B)*0.079 (kPa)  ..OK
    private float calFRP22(String byteABof4122) {
        int X = Integer.valueOf(byteABof4122, 16);
        float Y = (float) X * (float) 0.079;
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ---------------- [PID 22 124] -----------EQ_RATxy------------------------------
//    (A*256+B)*1.999  (Ratio)
    private float calEQ_RATxy(String byteABof4124) {
        int X = Integer.valueOf(byteABof4124, 16);
        float Y = (float) X * (float) 1.999;
        String Yformat = String.format(Locale.US, "%.3f", Y);   //show  3 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ----------------------- SHRTFTxy --- [PID 22 114]--------------------------
//    (B*100/128)-100  (%)
    private float calSHRTFTxy(String byteBof4114) {
        int X = Integer.valueOf(byteBof4114, 16);
        // 0x80 is the zero point: 0x00 gives -100.0, 0x80 gives 0.0 and 0xFF gives 99.2.
        float Y = (float) X * (float) 100.0 / (float) 128.0 - (float) 100.0;
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    ------------O2xy--------------- PID [22 114] -----------
//            (A*256+B)*0.005
    private float calO2Sxy(String byteAof4114) {
        int X = Integer.valueOf(byteAof4114, 16);
        float Y = (float) X * (float) 0.005;
        String Yformat = String.format(Locale.US, "%.3f", Y);   //show  3 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    --------------------TP -------------------PID[ 22 111] ----------------
//            (A*100/255)  %
    private float calTP(String byteABof4111) {
        int X = Integer.valueOf(byteABof4111, 16);
        // 0xFF gives 100.0 and 0x80 gives 50.2.
        float Y = (float) X * (float) 100.0 / (float) 255.0;
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //    --------------------------MAF ---------------------PID[ 22 110] ----------------
//            (A*256+B)/100  g/s
    private float calMAF(String byteABof4110) {
        int X = Integer.valueOf(byteABof4110, 16);
        float Y = (float) X * (float) 0.01;
        String Yformat = String.format(Locale.US, "%.2f", Y);   //show  2 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //        ----------------------IAT  --- PID 22 10F----------------------
//    deg
    private int calIAT(String byteAof410F) {
        int X = Integer.valueOf(byteAof410F, 16);
        // The offset makes 0x00 read as -40 deg, so the result can be negative.
        return (X - 40);
    }

    //        -----------------------SPARKADV --- PID 22 10E----------------------
//    ((A*0.5)-64)  deg
    private float calSPARKADV(String byteAof410E) {
        int X = Integer.valueOf(byteAof410E, 16);
        // 0x80 (128) gives 0.0 deg, and the step is half a degree.
        float Y = (float) X * (float) 0.5 - (float) 64.0;
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show  1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //        -----------------------VSS --- PID 22 10D----------------------
//    kph
    private int calVSS(String byteAof410D) {
        int X = Integer.valueOf(byteAof410D, 16);
        return X;
    }

    //    ---------------RPM-----------------PID 22 10C-----------------------
    private int calRPM(String byteAof410C, String byteBof410C) {
        int A = Integer.valueOf(byteAof410C, 16);
        int B = Integer.valueOf(byteBof410C, 16);
        // This is integer division, so quarter-rpm steps are dropped: A=0x1A, B=0xF8 gives 6904 /
        // 4 = 1726.
        return (A * 256 + B) / 4;
    }

    //    ----------------------MAP --- PID 22 10B----------------------
//            (A) kPa
    private int calMAP(String byteAof410B) {
        int X = Integer.valueOf(byteAof410B, 16);

        return X;
    }

    //    ----------------------FRP --- PID 22 10A----------------------
//            (A*3) kPa
    private int calFRP(String byteAof410A) {
        int X = Integer.valueOf(byteAof410A, 16);

        return X * 3;
    }

    //--------------------------SHORT TERM FUEL TRIM ------------------- PID 22 106---------------------
//    (A*100/128)-100  % (-100 to 99.2)
    private float calSHRTFT(String byteAof4106) {
        int X = Integer.valueOf(byteAof4106, 16);
        // Same scale as calSHRTFTxy: 0x80 gives 0.0 and 0xFF gives 99.2.
        float Y = (float) X * (float) 100.0 / (float) 128.0 - (float) 100.0;
        String Yformat = String.format(Locale.US, "%.1f", Y);   //show 1 chu so sau dau phay
        return Float.parseFloat(Yformat);
    }

    //-----------------------ECT------PID 22 105----------------------------
//     deg
    private int calECT(String byteAof4105) {
        int X = Integer.valueOf(byteAof4105, 16);
        return X - 40;
    }

    //-------------------------------LOAD -------------- PID 22 104 -------------
//     int(A*100/255) % (0 to 100)
    private int calLOAD(String byteAof4104) {
        int X = Integer.valueOf(byteAof4104, 16);
        // The multiply comes before the integer divide, so 0x80 gives 12800 / 255 = 50. Dividing
        // first would turn every value below 255 into 0, and the result always truncates rather
        // than rounds.
        return X * 100 / 255;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this cancel, the polling loop in LDTask would keep running after the activity is
        // gone.
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_live_data, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The task is cancelled before finish() so that polling does not outlive the screen.
            if (task != null) {
                task.cancel(true);
            }
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
        if (id == R.id.ac_mn_live_data_pause) {
            if (task != null) {
                task.cancel(true);
            }
        }
        if (id == R.id.ac_mn_live_data_start) {
            startBackgroundPerform();
        }
        if (id == R.id.ac_custom_live_data) {
            startActivity(new Intent(LiveDataActivity.this, LiveDataCustomActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    //    ------------------DO LIVE DATA  THREAD----------------------
    public void startBackgroundPerform() {
        // Each start builds a new LDTask, because an AsyncTask can be executed only once; calling
        // execute() again on the same one throws IllegalStateException.
        task = new LDTask();
        task.execute();
    }

    class LDTask extends AsyncTask<Void, String, Objects> {
        @Override
        protected Objects doInBackground(Void... pid) {
            // The loop only ends through cancel(). SystemClock.sleep keeps sleeping when
            // interrupted, so after cancel(true) the loop stops at the next isCancelled check, up
            // to about a second later.
            while (!isCancelled()) {
                doCheckPidAndValue();
                SystemClock.sleep(1000);
            }

            return null;
        }

    }
}
