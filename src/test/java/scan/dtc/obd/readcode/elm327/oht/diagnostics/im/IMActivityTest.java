/*
 * Checks the readiness screen. One reply to PID 01 must set the MIL icon, the code count and one
 * row per monitor, each marked as supported and as complete. row() turns a MonitorIcon into text
 * by comparing its two images with the check icon.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.im;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;
import scan.dtc.obd.readcode.elm327.oht.model.MonitorIcon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IMActivityTest {

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    private static String row(ListView list, int position) {
        MonitorIcon monitor = (MonitorIcon) list.getAdapter().getItem(position);
        // The check icon counts as yes; any other image counts as no.
        return monitor.getNameMonitor() + " supported " + (monitor.getImgCheckSupport() == R.mipmap.ic_check_white_24dp)
                + " complete " + (monitor.getImgComplectStatus() == R.mipmap.ic_check_white_24dp);
    }

    @Test
    public void showsTheMilTheCountAndEachMonitor() throws Exception {
        Elm327 elm327 = new Elm327();
        // MIL on with 3 codes; misfire complete, fuel system not complete, components complete;
        // catalyst complete, evaporative system not complete.
        elm327.pids.put("01", "83 27 05 04");
        IMActivity im = Host.openFromDiag(elm327, R.id.lnIM, IMActivity.class).get();
        ListView list = im.findViewById(R.id.lvMonitorIcon);
        // The list must reach 11 rows before any row is checked.
        Host.waitFor(() -> list.getAdapter().getCount() == 11, 60);

        assertEquals("3", ((TextView) im.findViewById(R.id.txtNumDTCs)).getText().toString());
        assertEquals(R.mipmap.ic_mil_on,
                shadowOf(((ImageView) im.findViewById(R.id.imgMil)).getDrawable()).getCreatedFromResId());
        assertEquals("Misfire supported true complete true", row(list, 0));
        assertEquals("Fuel system supported true complete false", row(list, 1));
        assertEquals("Comprehensive comp supported true complete true", row(list, 2));
        assertEquals("Catalyst supported true complete true", row(list, 3));
        // Bit 1 is clear in 0x05, so heated catalyst shows as neither supported nor complete.
        assertEquals("Heated catalyst supported false complete false", row(list, 4));
        assertEquals("Evaporative system supported true complete false", row(list, 5));
    }

    @Test
    public void aShortReplyEndsTheReadWithoutMonitors() throws Exception {
        Elm327 elm327 = new Elm327();
        // One data byte is short of the four the status needs, so no monitor rows are made. The
        // test waits for the progress dialog to close instead.
        elm327.pids.put("01", "83");
        IMActivity im = Host.openFromDiag(elm327, R.id.lnIM, IMActivity.class).get();
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 60);
        assertEquals(0, ((ListView) im.findViewById(R.id.lvMonitorIcon)).getAdapter().getCount());
    }
}
