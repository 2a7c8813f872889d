package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.twograph;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TowGraphActivityTest {

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    @Test
    public void theSpeedGraphShowsTheVehiclesSpeed() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.pids.put("0D", "3C");
        ActivityController<MainActivity> main = Host.connectedHome(elm327);
        main.get().findViewById(R.id.lnHomeGraph).performClick();
        TowGraphActivity graphs = Host.follow(main, TowGraphActivity.class).get();
        final TextView value = graphs.findViewById(R.id.txtValueSpeed);
        Host.waitFor(() -> value.getText().length() > 0, 60);
        assertEquals("60 km/h", value.getText().toString());
        assertEquals("60 km/h", ((TextView) graphs.findViewById(R.id.txtMaxSpeed)).getText().toString());
    }
}
