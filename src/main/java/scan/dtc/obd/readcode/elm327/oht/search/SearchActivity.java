/*
 * Looks up a code's description in the GENERIC table. The search button passes the trimmed,
 * upper-cased input to searchDtc. searchDtc opens the database file into the static
 * MainActivity.database field, then queries by the codes column. It shows the code with either the
 * found text or a no-description message.
 */
package scan.dtc.obd.readcode.elm327.oht.search;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;

/**
 * Looks up a code's description in the bin01.bin database that MainActivity copies. Needs no link
 * to the adapter.
 */
public class SearchActivity extends AppCompatActivity {

    private ActionBar actionBar;
    private EditText edtSearchDtc;
    private Button btnSearchDtc;
    private TextView txtSearchCode, txtSearchDescription;
    String DATABASE_NAME = "bin01.bin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setupToolbar();
        addControl();
        addEvent();
    }

    private void addEvent() {
        btnSearchDtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Normalised so an input like " p0300 " is looked up as "P0300".
                searchDtc(edtSearchDtc.getText().toString().trim().toUpperCase());
            }
        });
    }

    private void searchDtc(String codes) {
        // An empty or blank input only shows a toast and never touches the database.
        if (codes.isEmpty()) {
            Toast.makeText(this, "Please! Enter a DTC code.", Toast.LENGTH_SHORT).show();
            return;
        }
        String result = null;
        // Opened again on every search, and each time the result replaces the static field that
        // MainActivity also holds.
        MainActivity.database = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
        // The code is bound as a selection argument, not spliced into the SQL text. A null
        // projection returns all columns in table order.
        Cursor cursor = MainActivity.database.query("GENERIC", null, "codes=?", new String[]{codes}, null, null, null);
        while (cursor.moveToNext()) {
            // Column 2 is the third column. With several matches the last row wins; with none,
            // result stays null.
            result = cursor.getString(2);
        }
        cursor.close();
        txtSearchCode.setText(codes);
        if (result == null) {
            txtSearchDescription.setText(R.string.str_dtc_no_description);
        } else {
            txtSearchDescription.setText(result);
        }
    }

    private void addControl() {
        edtSearchDtc = (EditText) findViewById(R.id.edtSearchDtc);
        btnSearchDtc = (Button) findViewById(R.id.btnSearchDtc);
        txtSearchCode = (TextView) findViewById(R.id.txtSearchCode);
        txtSearchDescription = (TextView) findViewById(R.id.txtSearchDescription);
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
