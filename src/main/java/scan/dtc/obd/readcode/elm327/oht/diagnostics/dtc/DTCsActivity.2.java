package scan.dtc.obd.readcode.elm327.oht.diagnostics.dtc;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;

import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterDTCs;
import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterLiveData;
import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.erase.EraseActivity;
import scan.dtc.obd.readcode.elm327.oht.model.DTCs;
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveData;

public class DTCsActivity extends AppCompatActivity {

    private String strProtocol = "Auto";
    private ActionBar ab;
    private TextView txtStatusDTCFF, txtDTCFF, txtDTCFFDefinition;

    ProgressDialog dialog;

    private LinearLayout lnStoreDTCs;
    /**
     * Indexed by the top two bits of a code's first hex digit, so only indices 0–3 occur.
     */
    protected static final char[] dtcLetters = {'P', 'C', 'B', 'U'};
    /**
     * The DTC parsers index this only with 0–3, taken from a two-bit field.
     */
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    private ListView lvStoreDTCs, lvDataDTCFF;
    ArrayList<DTCs> dsStoreDTCs;
    AdapterDTCs adapterStoreDTCs;

    ArrayList<ItemLiveData> dsDataDTCFF;
    AdapterLiveData adapterDTCFF;
    String DATABASE_NAME = "bin01.bin";
    private LinearLayout lnTab1, lnTab2;
    TabHost tab = null;

    private void parserDTCsNoCAN(String dtcsRaw, int BienNhanBietStatus) {
        try {
            int indexStr = 0;
            int indexDTC = 0;
            while (indexStr < dtcsRaw.length()) {
                // Up to three codes per pass, 4 characters each. Parsing stops at the first
                // "P0000" or when charAt or substring runs past the end. That exception is caught,
                // so codes already added stay in the list.
                for (int i = 0; i < 3; i++) {
                    String strDTC = "";
                    // Each code takes four hex characters. The first character's top two bits pick
                    // the letter and its lower two bits the second character, so "C123" gives
                    // U0123 and "0133" gives P0133.
                    byte value = hexStringToByteArray(dtcsRaw.charAt(indexStr));
                    int chr1 = (value & 0xC0) >> 6;
                    int chr2 = (value & 0x30) >> 4;


                    strDTC += dtcLetters[chr1];
                    strDTC += hexArray[chr2];


                    //dtn
                    indexStr++;
                    SystemClock.sleep(100);
                    String tempDTN = dtcsRaw.substring(indexStr, indexStr + 3);
                    strDTC += tempDTN;

                    if (strDTC.equals("P0000")) {
                        return;
                    }

                    DTCs dtcs = new DTCs();
                    dtcs.setDtcSAE(strDTC);
                    dtcs.setDtcDefinition(showDtcDefinition(strDTC.trim()));
                    // 3, 7 and 10 pick the stored, pending and permanent labels. Any other value
                    // leaves the status unset.
                    if (BienNhanBietStatus == 3) {
                        dtcs.setDtcStatus(getResources().getString(R.string.str_name_tab_dtc_store_status));
                    } else if (BienNhanBietStatus == 7) {
                        dtcs.setDtcStatus(getResources().getString(R.string.str_name_tab_dtc_peding_status));
                    } else if (BienNhanBietStatus == 10) {
                        dtcs.setDtcStatus(getResources().getString(R.string.str_name_tab_dtc_permanent_status));
                    }

                    SystemClock.sleep(100);
                    dsStoreDTCs.add(dtcs);
                    indexStr += 3;
                }
                indexDTC++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parserDTCsCAN(String dtcsRaw, int BienNhanBietStatus) {
        try {
            int limit = 2;
            // Input of two characters or fewer adds nothing.
            if (dtcsRaw.length() > limit) {
                int indexStr = 0;
                int indexDTC = 0;
                while (indexStr < dtcsRaw.length()) {
                    // Net step per pass is 2 here plus 1 and 1 below, i.e. four characters. The
                    // first two characters are skipped and codes are read from characters 2–5,
                    // 6–9, 10–13 and so on.
                    indexStr += 2;
                    for (int i = 0; i < 1; i++) {
                        String strDTC = "";
                        byte value = hexStringToByteArray(dtcsRaw.charAt(indexStr));
                        int chr1 = (value & 0xC0) >> 6;
                        int chr2 = (value & 0x30) >> 4;


                        strDTC += dtcLetters[chr1];
                        strDTC += hexArray[chr2];


                        //dtn
                        indexStr++;
                        String tempDTN = dtcsRaw.substring(indexStr, indexStr + 3);
                        strDTC += tempDTN;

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
                    indexStr++;
                    indexDTC++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private byte hexStringToByteArray(char s) {
        // Puts the hex digit in the high nibble so the caller's 0xC0 and 0x30 masks read its two
        // bit pairs. A non-hex character yields digit -1, which becomes 0xF0 and decodes as a U3
        // prefix.
        return (byte) ((Character.digit(s, 16) << 4));
    }


    private String showDtcDefinition(String codes) {

        String result = null;
        // Reopens the database on every lookup and replaces the shared MainActivity.database
        // reference.
        MainActivity.database = this.openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
        Cursor cursor = MainActivity.database.query("GENERIC", null, "codes=?", new String[]{codes}, null, null, null);
        // Keeps column 2 of the last matching row of GENERIC. Returns null when the code has no
        // row.
        while (cursor.moveToNext()) {
            result = cursor.getString(2);
        }

        cursor.close();
        return result;
    }

    private void addControl() {
        lnTab1 = (LinearLayout) findViewById(R.id.tab1);
        lnTab2 = (LinearLayout) findViewById(R.id.tab2);

        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.str_name_diaglog_dtc_tab));
        dialog.setCanceledOnTouchOutside(false);

        lnStoreDTCs = (LinearLayout) findViewById(R.id.lnStoreDTCs);
        lvStoreDTCs = (ListView) findViewById(R.id.lvStoreDTCs);


        // This list backs adapterStoreDTCs. The parsers append to it off the UI thread, and the
        // view is refreshed only by notifyDataSetChanged in onPostExecute.
        dsStoreDTCs = new ArrayList<DTCs>();
        adapterStoreDTCs = new AdapterDTCs(DTCsActivity.this, R.layout.custom_row_dtc, dsStoreDTCs);
        lvStoreDTCs.setAdapter(adapterStoreDTCs);

        txtDTCFF = (TextView) findViewById(R.id.txtDTCFF);
        txtStatusDTCFF = (TextView) findViewById(R.id.txtStatusFF);
        txtDTCFFDefinition = (TextView) findViewById(R.id.txtDTCFFDefinition);
        lvDataDTCFF = (ListView) findViewById(R.id.lvDataDTCFF);
        dsDataDTCFF = new ArrayList<ItemLiveData>();
        adapterDTCFF = new AdapterLiveData(DTCsActivity.this, R.layout.custom_row_live_data, dsDataDTCFF);
        lvDataDTCFF.setAdapter(adapterDTCFF);
    }

    private void getProtocol() {
        SharedPreferences shared = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        // "Unknown" replaces the field's initial "Auto" when nothing is stored.
        strProtocol = shared.getString("strProtocol", "Unknown");

    }

    private void addEvent() {
    }

    private void setupToolbar() {
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dtcs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Falls through to super.onOptionsItemSelected after finishing.
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }

        if (id == R.id.ac_mn_erase_dtc) {
            // The re-read below runs whether or not the erase succeeded.
            if (EraseActivity.startErase()) {
                Toast.makeText(DTCsActivity.this, "Erase Ok", Toast.LENGTH_SHORT).show();
            }
            // tab must be set before a menu item is chosen, or getCurrentTabTag throws. Tag "t1"
            // re-reads the DTC list, any other tab the freeze-frame data.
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

    private int calFRP_CMD(String byteBC416D) {
        // Integer.valueOf throws NumberFormatException on non-hex input, and so do the other
        // conversions below. Example: "64" is 100, which gives 1000.
        int bytestringtoint = Integer.valueOf(byteBC416D, 16);
        int value = bytestringtoint * 10;
        return value;
    }
    private float calMAFA(String byteBC4166) {
        int bytestringtoint = Integer.valueOf(byteBC4166, 16);
        float value = bytestringtoint * 0.03125f;
        // Rounds by formatting to two decimals and parsing back. Example: "20" is 32, which gives
        // 1.00.
        String temp = String.format("%.2f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calTQ_DD(String byteAof4161) {
        int bytestringtoint = Integer.valueOf(byteAof4161, 16);
        // Example: "7D" is 125, which gives 0.0.
        float value = bytestringtoint - 125;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calFUEL_TIMING(String byteABof415D) {
        int bytestringtoint = Integer.valueOf(byteABof415D, 16);
        // Example: "6900" is 26880, and 26880/128 - 210 gives 0.00.
        float value = bytestringtoint / 128f - 210;
        String temp = String.format("%.2f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private Float calEVAP_VPA(String byteABof4153) {
        int bytestringtoint = Integer.valueOf(byteABof4153, 16);
        // Example: "00C8" is 200, which gives 1.000.
        float value = bytestringtoint * 0.005f;
        String temp = String.format("%.3f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    /**
     * Unlisted codes, including lowercase hex such as "0a", give "N/A".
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
    private float calEQ_RAT(String byteABof4144) {
        int bytestringtoint = Integer.valueOf(byteABof4144, 16);
        // Example: "8000" is 32768, which gives about 0.999.
        float value = bytestringtoint * 0.0000305f;
        String temp = String.format("%.3f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calLOAD_ABS(String byteABof4143) {
        int bytestringtoint = Integer.valueOf(byteABof4143, 16);
        // Example: "FF" gives 100.00.
        float value = bytestringtoint * 100f / 255f;
        String temp = String.format("%.2f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calVPWR(String byteABof4142) {
        int bytestringtoint = Integer.valueOf(byteABof4142, 16);
        float value = bytestringtoint * 0.001f;
        String temp = String.format("%.2f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calEVAP_VP(String byteAof4132) {
        int bytestringtoint = Integer.valueOf(byteAof4132, 16);
        float value;
        // Values above 32767 are read as negative 16-bit numbers. "FFFF" gives -0.25 and "8000"
        // gives -8192.0.
        if (0 <= bytestringtoint & bytestringtoint <= 32767) {
            value = (bytestringtoint) * 0.25f;
        } else {
            value = (32768 - (bytestringtoint - 32768)) * (-0.25f);
        }
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calCATEMP11(String byteAof413C) {
        int bytestringtoint = Integer.valueOf(byteAof413C, 16);
        // Rounded to whole units. Example: "0190" is 400, which gives 0.
        float value = bytestringtoint * 0.1f - 40;
        String temp = String.format("%.0f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private int calRUNTM(String byteABof411F) {
        int bytestringtoint = Integer.valueOf(byteABof411F, 16);
        return bytestringtoint;
    }
    private float calFRP22(String byteABof4122) {
        int bytestringtoint = Integer.valueOf(byteABof4122, 16);
        // Example: "0064" is 100, which gives 7.9.
        float value = bytestringtoint * 0.079f;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calEQ_RATxy(String byteABof4124) {
        int bytestringtoint = Integer.valueOf(byteABof4124, 16);
        float value = bytestringtoint * 1.999f;
        String temp = String.format("%.3f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calSHRTFTxy(String byteBof4114) {
        int bytestringtoint = Integer.valueOf(byteBof4114, 16);
        // Example: "80" is 128, which gives 0.0, and "00" gives -100.0.
        float value = bytestringtoint * 100f / 128f - 100;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calO2Sxy(String byteAof4114) {
        int bytestringtoint = Integer.valueOf(byteAof4114, 16);
        // Example: "C8" is 200, which gives 1.000.
        float value = bytestringtoint * 0.005f;
        String temp = String.format("%.3f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calTP(String byteABof4111) {
        int bytestringtoint = Integer.valueOf(byteABof4111, 16);
        // Example: "80" is 128, which gives 50.2.
        float value = bytestringtoint * 100f / 255f;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private float calMAF(String byteABof4110) {
        int bytestringtoint = Integer.valueOf(byteABof4110, 16);
        // Example: "0190" is 400, which gives 4.00.
        float value = bytestringtoint * 0.01f;
        String temp = String.format("%.2f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private int calIAT(String byteAof410F) {
        int bytestringtoint = Integer.valueOf(byteAof410F, 16);
        // Example: "7B" is 123, which gives 83.
        return bytestringtoint - 40;
    }
    private float calSPARKADV(String byteAof410E) {
        int bytestringtoint = Integer.valueOf(byteAof410E, 16);
        // Example: "80" is 128, which gives 0.0.
        float value = bytestringtoint * 0.5f - 64;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private int calVSS(String byteAof410D) {
        int bytestringtoint = Integer.valueOf(byteAof410D, 16);
        return bytestringtoint;
    }
    private int calRPM(String byteAof410C, String byteBof410C) {
        int bytestringtoint1 = Integer.valueOf(byteAof410C, 16);
        int bytestringtoint2 = Integer.valueOf(byteBof410C, 16);
        // Example: A "1A" and B "F8" give (26*256+248)/4, which is 1726.
        return (bytestringtoint1 * 256 + bytestringtoint2) / 4;
    }
    private int calMAP(String byteAof410B) {
        int bytestringtoint = Integer.valueOf(byteAof410B, 16);
        return bytestringtoint;
    }
    private int calFRP(String byteAof410A) {
        int bytestringtoint = Integer.valueOf(byteAof410A, 16);
        // Example: "64" is 100, which gives 300.
        return bytestringtoint * 3;
    }
    private float calSHRTFT(String byteAof4106) {
        int bytestringtoint = Integer.valueOf(byteAof4106, 16);
        float value = bytestringtoint * 100f / 128f - 100;
        String temp = String.format("%.1f", value);
        float returnvalue = Float.parseFloat(temp);
        return returnvalue;
    }
    private int calECT(String byteAof4105) {
        int bytestringtoint = Integer.valueOf(byteAof4105, 16);
        // Example: "7B" is 123, which gives 83.
        return bytestringtoint - 40;
    }
    private int calLOAD(String byteAof4104) {
        int bytestringtoint = Integer.valueOf(byteAof4104, 16);
        // Integer division truncates. "80" gives 12800/255, which is 50, and "FF" gives 100.
        return bytestringtoint * 100 / 255;
    }

    private String HexToBinary(String Hex) {
        // Leading zeros are dropped: "05" gives "101". Pad with xuLyCong0du8bit when fixed bit
        // positions are needed.
        int i = Integer.parseInt(Hex, 16);
        String Bin = Integer.toBinaryString(i);
        return Bin;
    }

    // Left-pads a binary string with zeros up to 8 bits
    private String xuLyCong0du8bit(String binByteA) {
        String binXuLy;
        // Example: "101" becomes "00000101". An empty string or one of eight or more characters is
        // returned unchanged.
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

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the old results before the dialog appears so each run starts from an empty
            // list.
            adapterStoreDTCs.clear();
            dialog.show();
        }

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
            // onProgressUpdate does nothing with this value. The list is refreshed in
            // onPostExecute.
            publishProgress("ok");
            return null;
        }


        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after all three reads, so the list view sees the appended
            // codes only once.
            adapterStoreDTCs.notifyDataSetChanged();
            DTCsActivity.this.dialog.dismiss();
        }
    }

    /*
     * AsyncTask DTCs FF
     * */
    class dataFFCaptureTask extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
            // The freeze-frame list is emptied and refreshed around an empty background step.
            adapterDTCFF.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapterDTCFF.notifyDataSetChanged();
            dialog.dismiss();
        }
    }
}
