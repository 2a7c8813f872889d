/*
 * Checks the O2 sensor (Mode 05) screen against an Elm327 object. One test gives a protocol 3
 * vehicle two sensor results and reads back the list items. The other uses the default CAN
 * protocol, on which the adapter answers mode 05 with NO DATA.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.o2sensor;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;
import scan.dtc.obd.readcode.elm327.oht.model.ItemMode05;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Mode05ActivityTest {

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    private static Mode05Activity open(Elm327 elm327) throws Exception {
        return Host.openFromDiag(elm327, R.id.lnO2sensor, Mode05Activity.class).get();
    }

    @Test
    public void showsEachO2SensorTestWithItsLimits() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.protocol = 3;
        // PID 13 = 03 sets bits 0 and 1, the first two sensors of bank 1, which the items below
        // show as B1-S1 and B1-S2.
        elm327.pids.put("13", "03");
        // Each key is the test id then the sensor. Test 01 at sensor 01 gives 0x5A = 90, shown as
        // 0.450 V at 0.005 a count; it lies inside 0x50..0x64, so it gets the check icon.
        elm327.mode05.put("0101", "5A 50 64");
        // Test 05 at sensor 02: 0x4B = 75 shows as 0.300 and the maximum 0x3C = 60 as 0.240, so
        // each count is 0.004. Because 0.300 is above 0.240, the item gets the cancel icon.
        elm327.mode05.put("0502", "4B 32 3C");
        final ListView list = open(elm327).findViewById(R.id.lvMode05);
        // Items appear as the adapter replies, so the test waits for both before reading them.
        Host.waitFor(() -> list.getAdapter().getCount() == 2, 60);

        ItemMode05 voltage = (ItemMode05) list.getAdapter().getItem(0);
        assertEquals("B1-S1", voltage.getO2SensorPossition());
        assertEquals("0.450", voltage.getValue());
        assertEquals("V", voltage.getUnit());
        assertEquals(R.mipmap.ic_check_circle_white_24dp, voltage.getImgMode05Status());
        ItemMode05 switchTime = (ItemMode05) list.getAdapter().getItem(1);
        assertEquals("B1-S2", switchTime.getO2SensorPossition());
        assertEquals("0.300", switchTime.getValue());
        assertEquals("0.240", switchTime.getMax());
        assertEquals(R.mipmap.ic_cancel_white_24dp, switchTime.getImgMode05Status());
    }

    @Test
    public void aCanVehicleShowsTheNotSupportedState() throws Exception {
        // Protocol 6 is CAN, where the adapter answers every 05 command with NO DATA.
        ListView list = open(new Elm327()).findViewById(R.id.lvMode05);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("This mode is not supported by the vehicle", ShadowToast.getTextOfLatestToast());
    }
}
