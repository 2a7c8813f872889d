/*
 * Acts as the diagnostics hub, where each of seven tappable layouts opens one feature screen.
 * onCreate sets up the toolbar, binds the layouts in addControl, then registers this activity as
 * their shared click listener in addEvents. onClick picks the target screen by view id and slides
 * it in from the right. Going up, pressing back or choosing the options-menu full live data item
 * uses the matching slide animations, and that menu item is the only way to reach the full live
 * data screen from here.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.maindiag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.componenttest.Mode08Activity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.dtc.DTCsActivity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.erase.EraseActivity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.im.IMActivity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata.LiveDataActivity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata.LiveDataCustomActivity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.mode6.Mode06Activity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.o2sensor.Mode05Activity;

/**
 * One OnClickListener implementation serves all seven layouts, so adding a tile means binding it,
 * registering it and adding an id branch in onClick.
 */
public class DiagMainActivity extends AppCompatActivity implements View.OnClickListener{

    private ActionBar actionBar;
    /**
     * lnOnBoard is bound to the lnMode6 id and opens Mode06Activity. lnComTest opens
     * Mode08Activity.
     */
    private LinearLayout lnDTC,lnErase,lnLiveData,lnIm,lnO2sensor,lnOnBoard,lnComTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diag_main);
        setupToolbar();
        addControl();
        // Runs after addControl, because registering listeners on fields that are still null would
        // throw.
        addEvents();
    }

    private void addEvents() {
        lnDTC.setOnClickListener(this);
        lnErase.setOnClickListener(this);
        lnLiveData.setOnClickListener(this);
        lnIm.setOnClickListener(this);
        lnO2sensor.setOnClickListener(this);
        lnOnBoard.setOnClickListener(this);
        lnComTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Branches compare view ids, not field references, so each id here must match the one
        // bound in addControl. A view with no matching id is ignored.
        if(view.getId() == R.id.lnReadDTCs){
            Intent intent = new Intent(DiagMainActivity.this, DTCsActivity.class);
            startActivity(intent);
            // The next screen slides in from the right while this one slides out to the left, the
            // opposite of the exit animation used on back and up.
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (view.getId() == R.id.lnIM) {
            Intent intent = new Intent(DiagMainActivity.this, IMActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }else if(view.getId() == R.id.lnEraseDTCs){
            Intent intent = new Intent(DiagMainActivity.this, EraseActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }else if(view.getId() == R.id.lnLiveData){
            // The Live Data tile opens the custom live data screen, while the full
            // LiveDataActivity is reached only through the options menu.
            Intent intent = new Intent(DiagMainActivity.this, LiveDataCustomActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }else if(view.getId() == R.id.lnO2sensor){
            // The O2 sensor tile opens the mode 05 screen.
            Intent intent = new Intent(DiagMainActivity.this, Mode05Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }else if(view.getId() == R.id.lnMode6){
            Intent intent = new Intent(DiagMainActivity.this, Mode06Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }else if(view.getId() == R.id.lnComponentTest){
            Intent intent = new Intent(DiagMainActivity.this, Mode08Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

    private void addControl() {
        lnDTC = (LinearLayout) findViewById(R.id.lnReadDTCs);
        lnErase = (LinearLayout) findViewById(R.id.lnEraseDTCs);
        lnLiveData = (LinearLayout) findViewById(R.id.lnLiveData);
        lnIm = (LinearLayout) findViewById(R.id.lnIM);
        lnO2sensor = (LinearLayout) findViewById(R.id.lnO2sensor);
        lnOnBoard = (LinearLayout) findViewById(R.id.lnMode6);
        lnComTest = (LinearLayout) findViewById(R.id.lnComponentTest);
    }

    private void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_keyboard_arrow_left_white_36dp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_diag_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            // Returning true marks the home press as handled, so the superclass never sees it.
            return true;
        }
        if (id == R.id.ac_full_live_data) {
            startActivity(new Intent(DiagMainActivity.this, LiveDataActivity.class));
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            return true;
        }

        // Items with no branch above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
