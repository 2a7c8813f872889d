/*
 * Lists a vehicle's Mode 08 tests and runs the one the user taps, all through the shared link in
 * ConnectActivity. onCreate first runs Mode08Task with TID "00". Its onPostExecute turns the
 * support bitmap into "$TT name" rows in dsMode08. Tapping a row starts a new task with that row's
 * TID and shows the answer in txtMode08Result. Each task instance keeps its own tid. It is set on
 * the worker thread and read again in onPostExecute to choose between the list branch and the
 * result branch.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.componenttest;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;

/**
 * Mode 08 on-board component tests: lists the test ids that the vehicle supports (0800) and runs
 * the one tapped (08TT).
 */
public class Mode08Activity extends AppCompatActivity {

    private ActionBar actionBar;
    private ListView lvMode08;
    private TextView txtMode08Result;
    private ArrayList<String> dsMode08;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode08);
        setupToolbar();
        addControl();
        addEvent();
        // TID "00" asks for the support bitmap, and only its result fills the list.
        new Mode08Task().execute("00");
    }

    private void addEvent() {
        lvMode08.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row starts with "$TT".
                new Mode08Task().execute(dsMode08.get(position).substring(1, 3));
            }
        });
    }

    /**
     * Sends 08TT with five zero data bytes. TID 00 answers the support bitmap; any other TID
     * answers the result of its test.
     */
    class Mode08Task extends AsyncTask<String, Void, String> {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask runs the first to completion
         * before the second.
         */
        private String tid;

        @Override
        protected String doInBackground(String... params) {
            tid = params[0];
            try {
                // For tid "01" the command is "08010000000000".
                ConnectActivity.sendCommand("08" + tid + "0000000000");
                String data = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                if (data.contains("48" + tid)) {
                    // split returns the text after the first "48TT" marker. If the marker ends the
                    // reply, split leaves one element, index 1 throws, and the catch below turns
                    // the result into null.
                    return data.split("48" + tid)[1];
                }
            } catch (Exception e) {
                // Any failure, whether link, parse or index, ends in the null return, which
                // onPostExecute shows as not supported.
                Log.e("Mode08Task", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String bytes) {
            super.onPostExecute(bytes);
            if (tid.equals("00")) {
                // The bitmap needs 8 hex digits (4 bytes); a shorter or missing answer marks the
                // whole mode as not supported.
                if (bytes == null || bytes.length() < 8) {
                    lvMode08.setBackgroundResource(R.drawable.mode06_not_support);
                    Toast.makeText(Mode08Activity.this, getResources().getString(R.string.str_mode06_mode_not_supported), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Parsed as a long because 8 hex digits can exceed the int range, for example
                // "FFFFFFFF".
                long bits = Long.parseLong(bytes.substring(0, 8), 16);
                for (int i = 1; i < 0x20; i++) {
                    // TID i maps to bit 32 - i, so TID 01 is bit 31, the top bit of the first
                    // byte. For "80000000" only TID 01 is listed. The loop stops at 0x1F, so bit 0
                    // is never read.
                    if ((bits & (1L << (0x20 - i))) != 0) {
                        dsMode08.add(String.format("$%02X %s", i, i == 1 ? "Evaporative system leak test" : "Manufacturer test"));
                    }
                }
                // Notified once after the loop, so the list redraws one time.
                adapter.notifyDataSetChanged();
            } else if (bytes == null) {
                txtMode08Result.setText("$" + tid + ": " + getResources().getString(R.string.str_mode06_mode_not_supported));
            } else {
                txtMode08Result.setText("$" + tid + ": done " + bytes);
            }
        }
    }

    private void addControl() {
        lvMode08 = (ListView) findViewById(R.id.lvMode08);
        txtMode08Result = (TextView) findViewById(R.id.txtMode08Result);
        dsMode08 = new ArrayList<>();
        adapter = new ArrayAdapter<>(this, R.layout.item_custom_vin, dsMode08);
        lvMode08.setAdapter(adapter);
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
