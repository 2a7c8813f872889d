/*
 * Opens the car-icon guide from the main screen's home button and checks that each of the four
 * status colours is described exactly once in its views.
 */
package scan.dtc.obd.readcode.elm327.oht.giude;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.host.Host;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GiudeCarIconActivityTest {

    @Test
    public void theHomeIconOpensTheGuideToEachColour() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        View guide = Host.follow(main, GiudeCarIconActivity.class).get().getWindow().getDecorView();
        for (String colour : new String[]{"White: Bluetooth is off", "Blue: Bluetooth is on, no adapter connected",
                "Yellow: adapter connected, no protocol found", "Green: protocol found, ready"}) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any view whose text contains the phrase, ignoring case, so
            // a count of one also rules out a second view repeating it. The phrase doubles as the
            // assertion message, naming the line that is missing.
            guide.findViewsWithText(found, colour, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(colour, 1, found.size());
        }
    }
}
