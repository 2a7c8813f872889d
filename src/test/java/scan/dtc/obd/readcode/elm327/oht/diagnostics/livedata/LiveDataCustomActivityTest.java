/*
 * Checks the custom live data screen. open() reaches it through the Diag hub and waits for its
 * support scan, and select() ticks PIDs in the "Select PIDs" dialog. The tests then start polling
 * and read each picked row's value with its unit. value() returns "" until a row exists, so waits
 * keep polling instead of failing on a missing row.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveDataCustom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveDataCustomActivityTest {

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    /** Opens the screen from the Diag hub and waits for its support scan. */
    private static LiveDataCustomActivity open(Elm327 elm327) throws Exception {
        LiveDataCustomActivity live = Host.openFromDiag(elm327, R.id.lnLiveData, LiveDataCustomActivity.class).get();
        // The progress dialog closes when the support scan ends, so the picker lists every
        // answered PID.
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 60);
        return live;
    }

    /** Opens "Select PIDs", returns what it offers, ticks the given names and presses OK. */
    private static List<String> select(LiveDataCustomActivity live, String... names) {
        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_add_pid));
        // Two seconds of main looper time are run so that the picker dialog is showing before it
        // is taken as the latest dialog.
        shadowOf(live.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        ListAdapter items = list.getAdapter();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            offered.add(items.getItem(i).toString());
        }
        for (String name : names) {
            // indexOf gives -1 for a name that is not offered, so every name passed must be on the
            // list.
            shadowOf(list).performItemClick(offered.indexOf(name));
        }
        // OK applies the ticks; the picked PIDs then get rows in the list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return offered;
    }

    /** The row's value and unit, or "" while the row is not there yet. */
    private static String value(LiveDataCustomActivity live, int row) {
        ListView list = live.findViewById(R.id.listView1);
        // The row is missing until the list has been filled this far.
        if (list.getAdapter().getCount() <= row) {
            return "";
        }
        return ((ItemLiveDataCustom) list.getAdapter().getItem(row)).getItemValueUnit();
    }

    @Test
    public void offersTheSupportedPidsAndPollsThePickedOnes() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.pids.put("0C", "1A F8");
        elm327.pids.put("0D", "3C");
        // 2D and 48 are answered only so that the support scan finds them, putting EGR Error and
        // Absolute Throttle Position C on the offer list.
        elm327.pids.put("2D", "80");
        elm327.pids.put("48", "80");
        LiveDataCustomActivity live = open(elm327);
        List<String> offered = select(live, "Engine RPM", "Vehicle Speed Sensor");
        assertTrue(offered.toString(), offered.contains("EGR Error"));
        assertTrue(offered.toString(), offered.contains("Absolute Throttle Position C"));

        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_live_data_start));
        // Row 1 is speed, 0x3C = 60, and row 0 is rpm, 0x1AF8/4 = 1726. Both are written with no
        // space before the unit.
        Host.waitFor(() -> value(live, 1).equals("60km/h"), 60);
        assertEquals("1726rpm", value(live, 0));
        // Changing the reply to 0x50 = 80 shows that the rows keep polling.
        elm327.pids.put("0D", "50");
        Host.waitFor(() -> value(live, 1).equals("80km/h"), 60);

        // A second start replaces the polling, so one pause still stops it.
        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_live_data_start));
        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_live_data_pause));
        // Half a second lets any command in flight finish; none may follow within the next 300 ms.
        Thread.sleep(500);
        int sent = elm327.received.size();
        Thread.sleep(300);
        assertEquals(sent, elm327.received.size());
    }

    @Test
    public void aPidThatAnswersNoDataKeepsItsRowUnread() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.pids.put("0C", "1A F8");
        elm327.pids.put("0D", "3C");
        LiveDataCustomActivity live = open(elm327);
        select(live, "Engine RPM", "Vehicle Speed Sensor");
        // Removed after picking, so RPM stays on the list but now gets no data.
        elm327.pids.remove("0C");
        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_live_data_start));
        Host.waitFor(() -> value(live, 1).equals("60km/h"), 60);
        // A row with no reading keeps "N/A".
        assertEquals("N/A", value(live, 0));
    }

    @Test
    public void imperialUnitsFollowTheSetting() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.pids.put("0D", "64");
        LiveDataCustomActivity live = open(elm327);
        // The unit setting lives in the "sharedPreferences" file under "strUnit". It is set before
        // picking and starting, so the new rows use it.
        live.getSharedPreferences("sharedPreferences", 0).edit().putString("strUnit", "US(Imperial Units)").commit();
        select(live, "Vehicle Speed Sensor");
        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_live_data_start));
        // 0x64 = 100 km/h, about 62.1 mph, shown as "62mph".
        Host.waitFor(() -> value(live, 0).equals("62mph"), 60);
    }

    @Test
    public void startWithNothingPickedAsksForPids() throws Exception {
        LiveDataCustomActivity live = open(new Elm327());
        // With nothing picked, start only asks for PIDs with a toast.
        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_live_data_start));
        assertEquals("Please! Add PIDs", ShadowToast.getTextOfLatestToast());
    }
}
