/*
 * Reads O2 sensor monitor results (Mode 05) and lists one row per sensor and test. onCreate loads
 * the protocol name saved under "strProtocol". startMode05Check then either shows the
 * not-supported state or starts Mode05Task. The task shows the dialog, reads the sensor bitmap,
 * and sends one request per present sensor and TID 1..9. Each answer goes through parserMode05 and
 * publishProgress, so the UI thread appends rows one at a time. The dialog field is shared between
 * onPreExecute and onPostExecute, and an empty adapter at the end also gives the not-supported
 * state.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.o2sensor;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterMode5;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;
import scan.dtc.obd.readcode.elm327.oht.model.ItemMode05;

/**
 * Mode 05 O2 sensor monitoring results. CAN vehicles report these through mode 06, so for them
 * (and for an unknown protocol) the screen shows the not-supported state.
 */
public class Mode05Activity extends AppCompatActivity {

    private ActionBar actionBar;
    private ListView lvMode05;
    private ArrayList<ItemMode05> dsMode05;
    private AdapterMode5 adapter;
    private ProgressDialog dialog;
    /**
     * The initial "Auto" is always overwritten by getProtocol before startMode05Check reads it.
     */
    private String strProtocol = "Auto";
    /**
     * Indexed by sensor - 1, so bit 0 of the PID 13 byte is "B1-S1" and bit 7 is "B2-S4".
     */
    private static final String[] O2_LOCATIONS = {"B1-S1", "B1-S2", "B1-S3", "B1-S4", "B2-S1", "B2-S2", "B2-S3", "B2-S4"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode05);
        setupToolbar();
        addControl();
        getProtocol();
        startMode05Check();
    }

    private void getProtocol() {
        SharedPreferences personal = this.getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        // Falls back to "Unknown" when nothing is saved, and startMode05Check treats that value
        // like a CAN protocol.
        strProtocol = personal.getString("strProtocol", "Unknown");
    }

    private void startMode05Check() {
        adapter.clear();
        // contains matches any name with CAN in it, for example "CAN 500k 29bit".
        if (strProtocol.contains("CAN") || strProtocol.equalsIgnoreCase("Unknown")) {
            showNotSupport();
        } else {
            new Mode05Task().execute();
        }
    }

    private void showNotSupport() {
        lvMode05.setBackgroundResource(R.drawable.mode06_not_support);
        Toast.makeText(this, getResources().getString(R.string.str_mode06_mode_not_supported), Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks which O2 sensors are present (PID 13), then each test id 01 to 09 of each sensor.
     * A test that answers NO DATA is skipped.
     */
    class Mode05Task extends AsyncTask<Void, ItemMode05, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(Mode05Activity.this);
            dialog.setMessage(getResources().getString(R.string.str_name_diaglog_dtc_tab));
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ConnectActivity.sendCommand("0113");
                String data = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                if (!data.contains("4113")) {
                    return null;
                }
                // Only the first data byte is read. For a byte of 03, sensors 1 and 2 (B1-S1,
                // B1-S2) are queried.
                int sensors = Integer.parseInt(data.split("4113")[1].substring(0, 2), 16);
                for (int sensor = 1; sensor <= 8; sensor++) {
                    if ((sensors & (1 << (sensor - 1))) == 0) {
                        continue;
                    }
                    for (int tid = 1; tid <= 9; tid++) {
                        // For tid 1 and sensor 2, the marker is "450102" and the command is
                        // "050102". Locale.US keeps the hex digits in ASCII.
                        String marker = String.format(Locale.US, "45%02X%02X", tid, sensor);
                        ConnectActivity.sendCommand(String.format(Locale.US, "05%02X%02X", tid, sensor));
                        String reply = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        // An answer without the marker, such as NO DATA, adds no row, and the loop
                        // goes on with the next TID.
                        if (reply.contains(marker)) {
                            publishProgress(parserMode05(O2_LOCATIONS[sensor - 1], tid, reply.split(marker)[1]));
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Mode05Task", e.toString());
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(ItemMode05... values) {
            super.onProgressUpdate(values);
            // Each publishProgress call carries exactly one item.
            dsMode05.add(values[0]);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs even when doInBackground returned early, so the dialog is always closed.
            dialog.dismiss();
            if (adapter.getCount() == 0) {
                showNotSupport();
            }
        }
    }

    /**
     * Bytes after the marker: the value, then the minimum and maximum limits when the vehicle
     * gives them. Voltages scale by 0.005 V, switch times by 0.004 s and the transition time by
     * 0.04 s.
     */
    private ItemMode05 parserMode05(String location, int tid, String bytes) {
        // TID 9 uses 0.04, TIDs 5 and 6 use 0.004, and TIDs 1–4, 7 and 8 use 0.005.
        float scale = tid == 9 ? 0.04f : (tid == 5 || tid == 6) ? 0.004f : 0.005f;
        // Seconds for TIDs 5, 6 and 9; volts for 1–4, 7 and 8. This matches the scale choice
        // above.
        String unit = (tid >= 5 && tid != 7 && tid != 8) ? "s" : "V";
        // For example, "B4" is 180 × 0.005 = 0.900 V.
        float value = Integer.parseInt(bytes.substring(0, 2), 16) * scale;
        String min = "N/A", max = "N/A";
        boolean pass = true;
        // Limits need three bytes (6 hex digits). A shorter answer keeps both limits as "N/A" and
        // counts as a pass.
        if (bytes.length() >= 6) {
            float vMin = Integer.parseInt(bytes.substring(2, 4), 16) * scale;
            float vMax = Integer.parseInt(bytes.substring(4, 6), 16) * scale;
            min = String.format(Locale.US, "%.3f", vMin);
            max = String.format(Locale.US, "%.3f", vMax);
            // Inclusive on both ends. A value of 0.900 against limits 0.500 and 1.000 passes.
            pass = value >= vMin && value <= vMax;
        }
        String testId = String.format(Locale.US, "$%02X %s", tid, tidDescription(tid));
        return new ItemMode05(location, testId, String.format(Locale.US, "%.3f", value), min, max, unit,
                pass ? R.mipmap.ic_check_circle_white_24dp : R.mipmap.ic_cancel_white_24dp);
    }

    /**
     * Only TIDs 1..9 are passed in, and 9 falls to the default text.
     */
    private String tidDescription(int tid) {
        switch (tid) {
            case 1: return "Rich to lean sensor threshold voltage";
            case 2: return "Lean to rich sensor threshold voltage";
            case 3: return "Low sensor voltage for switch time calculation";
            case 4: return "High sensor voltage for switch time calculation";
            case 5: return "Rich to lean sensor switch time";
            case 6: return "Lean to rich sensor switch time";
            case 7: return "Minimum sensor voltage for test cycle";
            case 8: return "Maximum sensor voltage for test cycle";
            default: return "Time between sensor transitions";
        }
    }

    private void addControl() {
        lvMode05 = (ListView) findViewById(R.id.lvMode05);
        dsMode05 = new ArrayList<>();
        adapter = new AdapterMode5(this, R.layout.custom_row_mode_05, dsMode05);
        lvMode05.setAdapter(adapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
