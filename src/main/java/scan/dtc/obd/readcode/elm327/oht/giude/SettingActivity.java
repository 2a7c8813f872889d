/*
 * Lets the user choose SI or imperial units and keeps the choice in the "strUnit" preference.
 * addEvent reads the saved value to preselect a radio button. It then writes the choice back on
 * every change. addControl must run first, because addEvent uses the buttons it finds.
 */
package scan.dtc.obd.readcode.elm327.oht.giude;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;

/**
 * The unit setting that Mode06Activity and LiveDataCustomActivity read under "strUnit".
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * These exact strings are what gets stored, so readers of "strUnit" compare against them.
     */
    public static final String UNIT_SI = "SI(International Units)";
    public static final String UNIT_IMPERIAL = "US(Imperial Units)";
    private ActionBar actionBar;
    private RadioGroup rdgUnit;
    private RadioButton rdoUnitSI, rdoUnitImperial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupToolbar();
        addControl();
        addEvent();
    }

    private void addEvent() {
        final SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        // With nothing saved, SI is shown; any saved value other than UNIT_SI selects imperial.
        if (sharedPreferences.getString("strUnit", UNIT_SI).equalsIgnoreCase(UNIT_SI)) {
            // The button is checked before the listener is attached, so this preselection does not
            // write the preference again.
            rdoUnitSI.setChecked(true);
        } else {
            rdoUnitImperial.setChecked(true);
        }
        rdgUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Any checked id other than rdoUnitSI is saved as imperial.
                editor.putString("strUnit", checkedId == R.id.rdoUnitSI ? UNIT_SI : UNIT_IMPERIAL);
                // commit writes before returning, so a screen opened right after reads the new
                // unit.
                editor.commit();
            }
        });
    }

    private void addControl() {
        rdgUnit = (RadioGroup) findViewById(R.id.rdgUnit);
        rdoUnitSI = (RadioButton) findViewById(R.id.rdoUnitSI);
        rdoUnitImperial = (RadioButton) findViewById(R.id.rdoUnitImperial);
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
