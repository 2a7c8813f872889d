package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.twograph;

import android.widget.TextView;

import com.jjoe64.graphview.GraphView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TowGraphActivityTest {

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    @Test
    public void eachGraphPlotsTheValueOfItsPid() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.pids.put("0D", "3C");
        elm327.pids.put("0C", "1A F8");
        elm327.pids.put("33", "65");
        elm327.pids.put("5C", "5A");
        elm327.pids.put("10", "01 F4");
        elm327.pids.put("0B", "21");
        elm327.pids.put("11", "80");
        elm327.pids.put("0E", "94");
        ActivityController<MainActivity> main = Host.connectedHome(elm327);
        main.get().findViewById(R.id.lnHomeGraph).performClick();
        TowGraphActivity graphs = Host.follow(main, TowGraphActivity.class).get();
        String[] expected = {"60 km/h", "1726 rpm", "101 kPa", "50 °C", "5 g/s", "33 kPa", "50  %", "10 °"};
        for (int i = 0; i < expected.length; i++) {
            if (i > 0) {
                graphs.findViewById(R.id.layoutToReplace).performClick();
                shadowOf(graphs.getMainLooper()).idle();
            }
            String value = expected[i];
            Host.waitFor(() -> ((TextView) graphs.findViewById(R.id.txtValueSpeed)).getText().toString().equals(value), 60);
            GraphView graph = graphs.findViewById(R.id.graphSpeed);
            assertFalse(graph.getSeries().get(0).isEmpty());
        }
    }
}
