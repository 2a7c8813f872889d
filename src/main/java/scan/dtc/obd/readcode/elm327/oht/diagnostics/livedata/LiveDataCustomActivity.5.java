package scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterLiveDataCustom;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveDataCustom;

public class LiveDataCustomActivity extends AppCompatActivity {
    private AdapterLiveDataCustom adapter;
    private ProgressDialog dialog;
    private boolean thoat = true;
    private ArrayList<ItemLiveDataCustom> dsSelectedReceivers = new ArrayList<>();
    protected ArrayList<CharSequence> selectedReceivers = new ArrayList<>();
    protected ArrayList<String> arrPIDSSelect = new ArrayList<>();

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
    }

}
