/*
 * Runs an OBD-II mode 04 clear-trouble-codes request as soon as the screen opens and shows the
 * result as pass or fail. onCreate loads a banner ad, sets up the toolbar and binds the text
 * views, then calls startErase, which talks to the adapter only through ConnectActivity's static
 * send, read and clean helpers. The ad view's resume, pause and destroy follow the activity
 * lifecycle. A menu item re-runs the same erase and refreshes the status, and another menu item
 * opens the DTC list screen.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.erase;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.dtc.DTCsActivity;

public class EraseActivity extends AppCompatActivity {

    private ActionBar actionBar;
    private TextView txtEraseAll,txtEraseFunction,txtEraseNote;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("28748D3D88019AA7878483FE196CA58B")
                .build();
        mAdView.loadAd(adRequest);

        setupToolbar();
        addControl();
        // Must come after addControl, because it writes to txtEraseAll, which stays null until
        // addControl binds it.
        checkEraseOkorNot();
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
        if (mAdView != null) {
            // The ad is paused before super.onPause and destroyed before super.onDestroy, so it
            // stops ahead of the activity's own teardown.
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

    private void checkEraseOkorNot(){
        // The status line is the shared status prefix string followed by either the pass string or
        // the fail string.
        if(startErase()){
            txtEraseAll.setText(getResources().getString(R.string.str_erase_dtc_status) + getResources().getString(R.string.str_erase_dtc_pass));
        }else{
            txtEraseAll.setText(getResources().getString(R.string.str_erase_dtc_status) + getResources().getString(R.string.str_erase_dtc_faile));
        }
    }

    private void addControl() {
        txtEraseAll = (TextView) findViewById(R.id.txtEraseAllDTC);
        txtEraseFunction = (TextView) findViewById(R.id.txtEraseFunctional);
        txtEraseNote = (TextView) findViewById(R.id.txtEraseNote);
        Typeface font = Typeface.createFromAsset(getAssets(), "RobotoCondensed-Regular.ttf");
        txtEraseAll.setTypeface(font);
        txtEraseFunction.setTypeface(font);
        txtEraseNote.setTypeface(font);
    }

    // Sends mode 04 (clear DTCs) and retries once if no "44" acknowledgement comes back
    public static boolean startErase() {
        // Starts as false, so an exception thrown before a match makes the method report failure.
        boolean eraseOk = false;
        try {
            ConnectActivity.sendCommand("04");
            String data = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
            // A positive reply to an OBD-II request carries the mode plus 0x40, so mode 04 is
            // acknowledged as 0x04 + 0x40 = 0x44. Any "44" substring in the cleaned text counts as
            // a match.
            if (data.contains("44")) {
                eraseOk = true;
            }else{
                // The second attempt is identical to the first, and only its reply decides the
                // result.
                ConnectActivity.sendCommand("04");
                String dataNew = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                if (dataNew.contains("44")) {
                    eraseOk = true;
                }else{
                    eraseOk = false;
                }
            }
        } catch (Exception e) {
            // Any exception from sending, reading or cleaning is logged and swallowed, so callers
            // only ever get a boolean.
            Log.e("EraseActivity", e.toString());
        }
        return eraseOk;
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
        getMenuInflater().inflate(R.menu.menu_erase, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Closes the screen with the slide-right exit animation that onBackPressed also uses.
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }

        if(id == R.id.ac_mn_relink_dtc){
            // Sends the clear command again on the adapter and rewrites the status text with the
            // new outcome.
            checkEraseOkorNot();
        }

        if(id == R.id.ac_mn_read_dtc){
            Intent intent = new Intent(EraseActivity.this, DTCsActivity.class);
            startActivity(intent);
        }

        // Every item, including home, is also passed to the superclass after the checks above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
