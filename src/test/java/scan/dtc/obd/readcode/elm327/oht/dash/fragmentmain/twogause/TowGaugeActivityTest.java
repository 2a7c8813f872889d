/*
 * Drives the two-gauge dashboard end to end. start() goes from a connected home screen through the
 * Dash tile, and the tests then set replies in elm327.pids and wait for the gauge labels to
 * change. Changing a reply while a gauge polls is how min, max and average are exercised, and how
 * skipping a bad reply is shown. release() runs after every test so that no link or polling
 * outlives it.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.twogause;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeEngineFuelRate;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeRPM;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.gauge.GaugeSpeed;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TowGaugeActivityTest {

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    /**
     * Returns the controller rather than the activity so that a test can drive pause, stop and
     * restart itself.
     */
    private static ActivityController<TowGaugeActivity> start(Elm327 elm327) throws Exception {
        ActivityController<MainActivity> main = Host.connectedHome(elm327);
        // A click on the Dash tile starts TowGaugeActivity, and follow gives the controller for
        // that started screen.
        main.get().findViewById(R.id.lnHomeDash).performClick();
        return Host.follow(main, TowGaugeActivity.class);
    }

    private static TowGaugeActivity open(Elm327 elm327) throws Exception {
        return start(elm327).get();
    }

    /**
     * Gauge labels hold a value and its caption on two lines, e.g. "60\nMax".
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theSpeedGaugeShowsTheSpeedWithMinAverageAndMax() throws Exception {
        Elm327 elm327 = new Elm327();
        // PID 0D is speed in km/h as one byte: 0x3C = 60, so Max reads 60. The later 0x32 gives
        // 50.
        elm327.pids.put("0D", "3C");
        TowGaugeActivity dash = open(elm327);
        Host.waitFor(() -> text(dash, R.id.txtCalMaxSpeed).equals("60\nMax"), 60);
        elm327.pids.put("0D", "32");
        // Once the speed drops to 50 the minimum becomes 50, while the maximum must stay at 60.
        Host.waitFor(() -> text(dash, R.id.txtCalMaxMinAvgSpeed).equals("50\nMin"), 60);
        assertEquals("60\nMax", text(dash, R.id.txtCalMaxSpeed));
        // The average mixes readings of 60 and 50, so it must lie strictly between them. Its exact
        // value depends on how many polls ran at each speed.
        int average = Integer.parseInt(text(dash, R.id.txtCalAvgSpeed).split("\n")[0]);
        assertTrue(average > 50 && average < 60);

        dash.findViewById(R.id.fabexit).performClick();
        assertTrue(dash.isFinishing());
        assertEquals(R.anim.push_out_right, shadowOf(dash).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void aTapMovesOnAndThePickerBringsUpTheChosenGauge() throws Exception {
        Elm327 elm327 = new Elm327();
        // PID 0C is engine speed as two bytes over 4: (0x1A*256 + 0xF8)/4 = (6656 + 248)/4 = 1726
        // rpm.
        elm327.pids.put("0C", "1A F8");
        // PID 5E is fuel rate as two bytes times 0.05: 0x01F4 = 500, giving 25 L/h.
        elm327.pids.put("5E", "01 F4");
        TowGaugeActivity dash = open(elm327);
        // A tap on the gauge area swaps in the next gauge, RPM after speed. idle() runs the
        // fragment transaction so the check below sees it.
        dash.findViewById(R.id.layoutToReplace).performClick();
        shadowOf(dash.getMainLooper()).idle();
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.layoutToReplace) instanceof GaugeRPM);
        Host.waitFor(() -> text(dash, R.id.txtCalMaxRPM).equals("1726\nMax"), 60);

        dash.findViewById(R.id.fab).performClick();
        // The fab starts the picker for a result. The picker is built from that same intent so its
        // reply can be handed back to the dashboard.
        Intent pick = shadowOf(dash).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(SlelectGauseActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.lvPidsGause);
        assertEquals("Engine fuel rate.", list.getItemAtPosition(2));
        shadowOf(list).performItemClick(2);
        // Feeding back the picker's result code and intent replaces the gauge with the chosen one,
        // here the fuel rate at list position 2.
        shadowOf(dash).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(dash.getMainLooper()).idle();
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.layoutToReplace) instanceof GaugeEngineFuelRate);
        Host.waitFor(() -> text(dash, R.id.txtCalMaxFuelRate).equals("25\nMax"), 60);
    }

    @Test
    public void backFromThePickerKeepsTheGaugeAndItPollsAgain() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.pids.put("0D", "3C");
        ActivityController<TowGaugeActivity> controller = start(elm327);
        TowGaugeActivity dash = controller.get();
        Host.waitFor(() -> text(dash, R.id.txtCalMaxSpeed).equals("60\nMax"), 60);
        dash.findViewById(R.id.fab).performClick();
        Intent pick = shadowOf(dash).getNextStartedActivityForResult().intent;
        // The dashboard is paused and stopped, as it would be while the picker covers it.
        controller.pause().stop();
        Activity picker = Robolectric.buildActivity(SlelectGauseActivity.class, pick).setup().get();
        picker.onBackPressed();
        // Back leaves no result intent, so the dashboard receives no gauge choice.
        assertNull(shadowOf(picker).getResultIntent());
        shadowOf(dash).receiveResult(pick, shadowOf(picker).getResultCode(), null);
        controller.restart().start().resume();
        shadowOf(dash.getMainLooper()).idle();
        // With no choice the speed gauge stays, and the new reply below must still reach it,
        // showing polling resumed after restart.
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.layoutToReplace) instanceof GaugeSpeed);
        elm327.pids.put("0D", "32");
        Host.waitFor(() -> text(dash, R.id.txtCalMaxMinAvgSpeed).equals("50\nMin"), 60);
    }

    @Test
    public void aReplyCutAfterItsHeaderIsSkipped() throws Exception {
        Elm327 elm327 = new Elm327();
        // An empty entry means the reply for 0D carries its header but no data byte.
        elm327.pids.put("0D", "");
        TowGaugeActivity dash = open(elm327);
        Host.waitFor(() -> elm327.received.contains("010D"), 60);
        // The pause lets several cut replies go by before a good one is served, so the gauge must
        // have skipped them rather than stopped.
        Thread.sleep(1000);
        elm327.pids.put("0D", "3C");
        Host.waitFor(() -> text(dash, R.id.txtCalMaxSpeed).equals("60\nMax"), 60);
    }

    @Test
    public void aGaugeStopsOnPauseAfterTheLinkDrops() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.pids.put("0D", "3C");
        ActivityController<TowGaugeActivity> controller = start(elm327);
        Host.waitFor(() -> text(controller.get(), R.id.txtCalMaxSpeed).equals("60\nMax"), 60);
        controller.get().findViewById(R.id.layoutToReplace).performClick();
        shadowOf(controller.get().getMainLooper()).idle();
        Host.waitFor(() -> elm327.received.contains("010C"), 60);
        // The link is dropped while the RPM gauge polls. Pause must still end the polling tasks,
        // which tasksEnd checks within its limit of 10.
        Host.dropLink();
        controller.pause();
        assertTrue(Host.tasksEnd(10));
    }
}
