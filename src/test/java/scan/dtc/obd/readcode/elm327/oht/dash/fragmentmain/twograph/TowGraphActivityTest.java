/*
 * Exercises the graph screen, where each tap on the graph area moves to the next PID. Each graph
 * must show that PID's value as text and must have plotted at least one point. Replies come from
 * elm327.pids and are changed while polling runs. This checks that plotting carries on after a
 * pause and after replies that cannot be read.
 */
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
import static org.junit.Assert.assertTrue;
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
        // The expected values follow the graph order: 0x3C = 60 km/h; 0x1AF8/4 = 1726 rpm; 0x65 =
        // 101 kPa; 0x5A − 40 = 50 °C; 0x01F4/100 = 5 g/s; 0x21 = 33 kPa; 0x80*100/255 ≈ 50 %;
        // 0x94/2 − 64 = 10 °.
        String[] expected = {"60 km/h", "1726 rpm", "101 kPa", "50 °C", "5 g/s", "33 kPa", "50  %", "10 °"};
        for (int i = 0; i < expected.length; i++) {
            // The first graph shows on opening. Every later one is reached by one tap, with idle()
            // running the fragment swap.
            if (i > 0) {
                graphs.findViewById(R.id.layoutToReplace).performClick();
                shadowOf(graphs.getMainLooper()).idle();
            }
            String value = expected[i];
            // The same views, txtValueSpeed and graphSpeed, show whichever PID is current.
            Host.waitFor(() -> ((TextView) graphs.findViewById(R.id.txtValueSpeed)).getText().toString().equals(value), 60);
            GraphView graph = graphs.findViewById(R.id.graphSpeed);
            // A non-empty first series means the reading was plotted, not only shown as text.
            assertFalse(graph.getSeries().get(0).isEmpty());
        }
    }

    private static ActivityController<TowGraphActivity> start(Elm327 elm327) throws Exception {
        ActivityController<MainActivity> main = Host.connectedHome(elm327);
        main.get().findViewById(R.id.lnHomeGraph).performClick();
        return Host.follow(main, TowGraphActivity.class);
    }

    private static String value(TowGraphActivity graphs) {
        return ((TextView) graphs.findViewById(R.id.txtValueSpeed)).getText().toString();
    }

    @Test
    public void aGraphPlotsOnAfterAPause() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.pids.put("0D", "3C");
        ActivityController<TowGraphActivity> controller = start(elm327);
        TowGraphActivity graphs = controller.get();
        Host.waitFor(() -> value(graphs).equals("60 km/h"), 60);
        controller.pause();
        GraphView graph = graphs.findViewById(R.id.graphSpeed);
        // The highest x plotted before the pause is the mark that later points must pass.
        double lastX = graph.getSeries().get(0).getHighestValueX();
        controller.resume();
        elm327.pids.put("0D", "32");
        Host.waitFor(() -> value(graphs).equals("50 km/h"), 60);
        // A larger highest x shows that points were added after resume.
        assertTrue(graph.getSeries().get(0).getHighestValueX() > lastX);
    }

    @Test
    public void repliesThatCannotBeReadAreSkipped() throws Exception {
        Elm327 elm327 = new Elm327();
        // "G1" is not hex, and the empty reply for 0x33 has no data byte; both must be skipped.
        elm327.pids.put("0D", "G1");
        elm327.pids.put("33", "");
        TowGraphActivity graphs = start(elm327).get();
        Host.waitFor(() -> elm327.received.contains("010D"), 60);
        // The pause lets the bad reply be polled a few times before a good one is set.
        Thread.sleep(1000);
        elm327.pids.put("0D", "3C");
        Host.waitFor(() -> value(graphs).equals("60 km/h"), 60);
        // Two taps move from speed, past RPM, to the 0x33 graph.
        for (int tap = 0; tap < 2; tap++) {
            graphs.findViewById(R.id.layoutToReplace).performClick();
            shadowOf(graphs.getMainLooper()).idle();
        }
        Host.waitFor(() -> elm327.received.contains("0133"), 60);
        Thread.sleep(1000);
        elm327.pids.put("33", "65");
        Host.waitFor(() -> value(graphs).equals("101 kPa"), 60);
    }
}
