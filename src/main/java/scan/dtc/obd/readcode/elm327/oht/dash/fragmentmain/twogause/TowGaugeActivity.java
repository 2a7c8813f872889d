/*
 * Shows one live gauge fragment in a single frame. The user changes it by tapping the frame, which
 * steps to the next gauge, or by picking one in SlelectGauseActivity. valueThayDoiGause is the
 * index of the gauge on screen. xuLyThayDoiGause increments it and swaps in the matching fragment.
 * onActivityResult sets the index one below the chosen gauge and then calls xuLyThayDoiGause.
 * onCreate shows GaugeSpeed while the index is still 0, so the screen and the index agree from the
 * start, and it keeps the screen on while the window is visible.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.twogause;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeBaro;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeECT;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeEngineFuelRate;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeFuelLevel;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeFuelRailPressure;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeMAF;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeMAP;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeRPM;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeSpeed;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeThrottlePosition;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GauseEngineLoad;

public class TowGaugeActivity extends FragmentActivity {

    FrameLayout layoutToReplace;
    private FloatingActionButton fab, fabExit;

    /**
     * The index runs 0 GaugeSpeed, 1 GaugeRPM, 2 GaugeBaro, 3 GaugeECT, 4 GaugeEngineFuelRate, 5
     * GaugeFuelLevel, 6 GaugeFuelRailPressure, 7 GaugeMAF, 8 GaugeMAP, 9 GaugeThrottlePosition and
     * 10 GauseEngineLoad. It holds -1 after the tap that wraps past engine load.
     */
    int valueThayDoiGause = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tow_gauge);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        addControl();
        addEvents();
        // Gauges are swapped with replace on this frame and never added to the back stack, so Back
        // leaves the activity instead of stepping through earlier gauges.
        GaugeSpeed fgSpeed = new GaugeSpeed();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.layoutToReplace, fgSpeed);
        ft.commit();
    }

    private void addEvents() {
        layoutToReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xuLyThayDoiGause();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intenSelectGause = new Intent(TowGaugeActivity.this, SlelectGauseActivity.class);
                // onActivityResult acts only on request code 1.
                startActivityForResult(intenSelectGause, 1);
            }
        });
        fabExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition must follow finish() directly to set this exit
                // animation.
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // No gauge is on the back stack, so super finishes the activity, and the next line sets
        // the same exit animation as fabExit.
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case stores one less than the target gauge index, because xuLyThayDoiGause
        // increments before choosing. Position 7 ("Engine RPM.") stores 0, which becomes 1 for
        // GaugeRPM. Position 8 ("Vehicle speed.") stores -1, which becomes 0 for GaugeSpeed.
        // Leaving the picker with Back returns 0 too, but with no intent, so the gauge stays.
        if (requestCode == 1 && data != null) {
            switch (resultCode) {
                // Position 0 ("Baro Pressure.") stores 1, which becomes 2 for GaugeBaro. Cases 1
                // to 6, 9 and 10 follow the same one-below rule.
                case 0:
                    valueThayDoiGause = 1;
                    xuLyThayDoiGause();
                    break;
                case 1:
                    valueThayDoiGause = 2;
                    xuLyThayDoiGause();
                    break;
                case 2:
                    valueThayDoiGause = 3;
                    xuLyThayDoiGause();
                    break;
                case 3:
                    valueThayDoiGause = 4;
                    xuLyThayDoiGause();
                    break;
                case 4:
                    valueThayDoiGause = 5;
                    xuLyThayDoiGause();
                    break;
                case 5:
                    valueThayDoiGause = 6;
                    xuLyThayDoiGause();
                    break;
                case 6:
                    valueThayDoiGause = 7;
                    xuLyThayDoiGause();
                    break;
                case 7:
                    valueThayDoiGause = 0;
                    xuLyThayDoiGause();
                    break;
                case 8:
                    valueThayDoiGause = -1;
                    xuLyThayDoiGause();
                    break;
                case 9:
                    valueThayDoiGause = 8;
                    xuLyThayDoiGause();
                    break;
                case 10:
                    valueThayDoiGause = 9;
                    xuLyThayDoiGause();
                    break;
                // Any other result code shows GaugeRPM, the same as position 7.
                default:
                    valueThayDoiGause = 0;
                    xuLyThayDoiGause();
                    break;
            }
        }
    }

    /**
     * Each call moves one step, so repeated frame taps go through the gauges in index order. A
     * value after the increment that matches no branch leaves the current fragment in place.
     */
    private void xuLyThayDoiGause() {
        valueThayDoiGause++;
        if (valueThayDoiGause == 0) {
            GaugeSpeed fgSpeed = new GaugeSpeed();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgSpeed);
            ft.commit();
        } else if (valueThayDoiGause == 1) {
            GaugeRPM fgRpm = new GaugeRPM();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgRpm);
            ft.commit();
        } else if (valueThayDoiGause == 2) {
            GaugeBaro fgbaro = new GaugeBaro();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgbaro);
            ft.commit();
        } else if (valueThayDoiGause == 3) {
            GaugeECT fgECt = new GaugeECT();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgECt);
            ft.commit();
        } else if (valueThayDoiGause == 4) {
            GaugeEngineFuelRate fgFuelRate = new GaugeEngineFuelRate();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgFuelRate);
            ft.commit();
        } else if (valueThayDoiGause == 5) {
            GaugeFuelLevel fgFL = new GaugeFuelLevel();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgFL);
            ft.commit();
        } else if (valueThayDoiGause == 6) {
            GaugeFuelRailPressure fgFR = new GaugeFuelRailPressure();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgFR);
            ft.commit();
        } else if (valueThayDoiGause == 7) {
            GaugeMAF fgmaf = new GaugeMAF();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgmaf);
            ft.commit();
        } else if (valueThayDoiGause == 8) {
            GaugeMAP fgMap = new GaugeMAP();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgMap);
            ft.commit();
        } else if (valueThayDoiGause == 9) {
            GaugeThrottlePosition fgTP = new GaugeThrottlePosition();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgTP);
            ft.commit();
        } else if (valueThayDoiGause == 10) {
            GauseEngineLoad fgLoad = new GauseEngineLoad();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layoutToReplace, fgLoad);
            ft.commit();
        } else if (valueThayDoiGause == 11) {
            // Taking 11 down to -1 shows nothing new on this tap, so engine load stays. The next
            // tap makes it 0 and brings back GaugeSpeed, closing the cycle.
            valueThayDoiGause = valueThayDoiGause - 12;
        }
    }

    /**
     * This must run before addEvents, which sets listeners on these three views.
     */
    private void addControl() {
        layoutToReplace = (FrameLayout) findViewById(R.id.layoutToReplace);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fabExit = (FloatingActionButton) findViewById(R.id.fabexit);
    }
}
