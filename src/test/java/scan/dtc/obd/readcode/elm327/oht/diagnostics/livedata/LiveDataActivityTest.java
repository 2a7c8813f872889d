/*
 * Opens the full live data list through the Diag hub's menu and checks that it polls every PID the
 * vehicle answers. The menu starts and pauses polling. Starting twice must not leave a second
 * poller running, which the test checks by counting the commands the Elm327 receives during a
 * quiet spell. release() runs after each test.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.maindiag.DiagMainActivity;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveDataActivityTest {

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    /**
     * Flattens each row to "name = value unit" for comparison.
     */
    private static List<String> rows(LiveDataActivity live) {
        ListView list = live.findViewById(R.id.lvLiveData);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ItemLiveData item = (ItemLiveData) list.getAdapter().getItem(i);
            rows.add(item.getItemNameLD() + " = " + item.getItemValue() + " " + item.getItemUnit());
        }
        return rows;
    }

    @Test
    public void listsEverySupportedPidFromTheDiagMenu() throws Exception {
        Elm327 elm327 = new Elm327();
        // Expected readings: 0x5A − 40 = 50 °C; 0x1AF8/4 = 1726 RPM; 0x3C = 60 km/h; 0x01F4 × 0.05
        // = 25.0 L/h.
        elm327.pids.put("05", "5A");
        elm327.pids.put("0C", "1A F8");
        elm327.pids.put("0D", "3C");
        elm327.pids.put("5E", "01 F4");
        ActivityController<MainActivity> main = Host.connectedHome(elm327);
        main.get().findViewById(R.id.lnHomeDiag).performClick();
        ActivityController<DiagMainActivity> diag = Host.follow(main, DiagMainActivity.class);
        diag.get().onOptionsItemSelected(new RoboMenuItem(R.id.ac_full_live_data));
        LiveDataActivity live = Host.follow(diag, LiveDataActivity.class).get();

        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_live_data_start));
        // All four answered PIDs must appear before the rows are compared.
        Host.waitFor(() -> rows(live).size() == 4, 60);
        assertEquals("[Engine Coolant Temperature = 50 °C, Engine RPM = 1726 RPM, Vehicle Speed Sensor = 60 km/h, "
                + "Engine Fuel Rate = 25.0 L/h]", rows(live).toString());

        // A second start replaces the polling, so one pause still stops it.
        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_live_data_start));
        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_live_data_pause));
        // The first sleep lets any command already in flight finish. After that, no new command
        // may arrive within the next 300 ms.
        Thread.sleep(2500);
        int sent = elm327.received.size();
        Thread.sleep(300);
        assertEquals(sent, elm327.received.size());

        // The custom item must start LiveDataCustomActivity.
        live.onOptionsItemSelected(new RoboMenuItem(R.id.ac_custom_live_data));
        assertEquals(LiveDataCustomActivity.class.getName(),
                shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }
}
