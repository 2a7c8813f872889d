/*
 * Checks the vehicle information screen, reached from a connected home screen, against Mode 09
 * data in an Elm327 object. open waits for the latest dialog to close, and lines turns each list
 * item into its text. The expected list puts a heading before each value, so values sit at the odd
 * positions.
 */
package scan.dtc.obd.readcode.elm327.oht.vehicleinfo;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleInfoActivityTest {

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    private static ListView open(Elm327 elm327) throws Exception {
        ActivityController<MainActivity> main = Host.connectedHome(elm327);
        main.get().findViewById(R.id.lnHomeVehicleInfo).performClick();
        VehicleInfoActivity info = Host.follow(main, VehicleInfoActivity.class).get();
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 60);
        return info.findViewById(R.id.lvVinInfo);
    }

    private static List<String> lines(ListView list) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            lines.add(list.getAdapter().getItem(i).toString());
        }
        return lines;
    }

    @Test
    public void showsTheVinCalibrationAndCounters() throws Exception {
        Elm327 elm327 = new Elm327();
        // The VIN as 17 ASCII bytes. On CAN, the 20-byte reply (49, 02, the count byte, then the
        // VIN) goes out as several frames.
        elm327.mode09.put("02", hex("1G1JC5444R7252367"));
        // Twelve characters plus four zero bytes fill one 16-byte calibration ID, so the adapter's
        // count byte is 16 / 16 = 1. The zeros reach the display as NUL characters, which the
        // check strips.
        elm327.mode09.put("04", hex("JMB*36761500") + " 00 00 00 00");
        // Four bytes make one CVN, which is shown as plain hex.
        elm327.mode09.put("06", "17 91 BC 82");
        StringBuilder counters = new StringBuilder("00 10 00 20");
        // Each counter is two bytes: 0x0010 = 16 and 0x0020 = 32 come first, then 3 to 16 for the
        // other fourteen. That makes 16 counters and a count byte of 16.
        for (int i = 3; i <= 16; i++) {
            counters.append(String.format(" 00 %02X", i));
        }
        elm327.mode09.put("08", counters.toString());
        List<String> lines = lines(open(elm327));
        assertEquals("VIN", lines.get(0));
        assertEquals("1G1JC5444R7252367", lines.get(1));
        assertEquals("JMB*36761500", lines.get(3).replace("\0", ""));
        assertEquals("1791BC82", lines.get(5));
        // All counters share one item, one per line, so counted[15] is the last counter, 0x0010 =
        // 16.
        String[] counted = lines.get(7).split("\n");
        assertEquals("OBDCOND:16 cnts", counted[0]);
        assertEquals("IGNCNTR: 32 cnts", counted[1]);
        assertEquals("CATCOMP1: 3 cnts", counted[2]);
        assertEquals("EVAPCOND: 16 cnts", counted[15]);
    }

    @Test
    public void noVehicleInformationShowsTheNotFoundImage() throws Exception {
        ListView list = open(new Elm327());
        assertEquals(0, list.getAdapter().getCount());
        // Empty mode09 makes 0900 return NO DATA, so the list stays empty and its background is
        // the img_vin_not_found drawable.
        assertEquals(R.drawable.img_vin_not_found, shadowOf(list.getBackground()).getCreatedFromResId());
    }

    private static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Each char becomes two upper-case hex digits and a space, e.g. 1G gives 31 47 before
            // the trim. This holds only for chars below 0x100.
            hex.append(String.format("%02X ", (int) c));
        }
        return hex.toString().trim();
    }
}
