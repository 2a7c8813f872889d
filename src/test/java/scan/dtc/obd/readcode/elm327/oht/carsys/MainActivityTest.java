/*
 * Robolectric tests of the home screen. They use the Host helpers and an Elm327 object whose
 * fields are set before start and whose received list records the commands sent. Each test builds
 * MainActivity, either unlinked or through Host.startConnected or Host.connectedHome. It then
 * waits with Host.waitFor for the screen to change before asserting. The tests cover tile
 * enabling, the connect snackbar, saving the protocol, the FAB coming back, forwarding
 * notification extras, and battery polling ending on pause. Host.release runs after every test,
 * passed or failed.
 */
package scan.dtc.obd.readcode.elm327.oht.carsys;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;
import scan.dtc.obd.readcode.elm327.oht.firebase.NotificationInfoActivity;
import scan.dtc.obd.readcode.elm327.oht.firebase.NotificationInstallAppActivity;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The four tiles that should follow the link state; the search tile is checked on its own
     * because it stays enabled.
     */
    private static final int[] LINK_TILES = {R.id.lnHomeDiag, R.id.lnHomeDash, R.id.lnHomeGraph, R.id.lnHomeVehicleInfo};

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void beforeALinkOnlySearchIsEnabled() {
        // Runs before buildActivity, so it is already in place when setup() drives the activity
        // through create and resume.
        Host.pairAdapter();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : LINK_TILES) {
            assertFalse(main.findViewById(id).isEnabled());
        }
        assertTrue(main.findViewById(R.id.lnHomeSearch).isEnabled());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The icon is identified by the resource it was created from, since drawables themselves
        // cannot be compared.
        assertEquals(R.mipmap.ic_directions_car_blue_36dp, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        // Runs the posted main-thread work so the snackbar exists before its action view is looked
        // up.
        shadowOf(main.getMainLooper()).idle();
        TextView action = main.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("CONNECT", action.getText().toString());
        action.performClick();
        // The connect screen must be started for a result, so the plain started-activity check
        // would not find it.
        assertEquals(ConnectActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aFoundProtocolEnablesTheTilesAndEndsTheProbes() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.protocol = 7;
        elm327.batteryVoltage = "13.8V";
        final MainActivity main = Host.startConnected(elm327).get();
        // Waits for the battery label to show the set voltage before checking the protocol and the
        // tiles.
        Host.waitFor(() -> text(main, R.id.txtBatStatus).equals("13.8V"), 60);
        assertEquals("CAN 500k 29bit", text(main, R.id.txtProtocolStatus));
        for (int id : LINK_TILES) {
            assertTrue(main.findViewById(id).isEnabled());
        }
        // The recorded commands must not include ATSP3 once a protocol has been found.
        assertFalse(elm327.received.contains("ATSP3"));
        // The protocol name is also saved under "strProtocol", the key Mode05Activity reads.
        assertEquals("CAN 500k 29bit", main.getSharedPreferences("sharedPreferences", 0).getString("strProtocol", ""));
    }

    @Test
    public void noProtocolBringsTheConnectButtonBack() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.protocol = 9;
        ActivityController<MainActivity> controller = Host.startConnected(elm327);
        final MainActivity main = controller.get();
        // The FAB is hidden right after start and must become visible again once no protocol is
        // found.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fab).getVisibility());
        Host.waitFor(() -> main.findViewById(R.id.fab).getVisibility() == View.VISIBLE, 60);
        assertFalse(main.findViewById(R.id.lnHomeDiag).isEnabled());
    }

    @Test
    public void aTappedNotificationIsHandedOn() {
        // An "info" extra must open NotificationInfoActivity showing that text.
        Intent info = new Intent(Intent.ACTION_MAIN).putExtra("info", "New PIDs are supported");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, info).setup();
        TextView txtAppInfo = Host.follow(main, NotificationInfoActivity.class).get().findViewById(R.id.txtAppInfo);
        assertEquals("New PIDs are supported", txtAppInfo.getText().toString());

        // An "applink" extra must open the install screen, and its button must open the market URI
        // built from the package name.
        Intent offer = new Intent(Intent.ACTION_MAIN).putExtra("applink", "com.example.gauges").putExtra("detail", "Gauges");
        main = Robolectric.buildActivity(MainActivity.class, offer).setup();
        NotificationInstallAppActivity install = Host.follow(main, NotificationInstallAppActivity.class).get();
        assertEquals("Gauges", ((TextView) install.findViewById(R.id.txtAppDetail)).getText().toString());
        install.findViewById(R.id.btnGoToPlay).performClick();
        assertEquals("market://details?id=com.example.gauges", shadowOf(install).getNextStartedActivity().getDataString());
    }

    @Test
    public void theBatteryPollingStopsOnPauseAfterTheLinkDrops() throws Exception {
        ActivityController<MainActivity> main = Host.connectedHome(new Elm327());
        // The default Elm327 is expected to report 12.6V.
        Host.waitFor(() -> text(main.get(), R.id.txtBatStatus).equals("12.6V"), 60);
        Host.dropLink();
        main.pause();
        // After the link drops, pausing must let the background tasks finish, and tasksEnd reports
        // whether they did.
        assertTrue(Host.tasksEnd(10));
    }
}
