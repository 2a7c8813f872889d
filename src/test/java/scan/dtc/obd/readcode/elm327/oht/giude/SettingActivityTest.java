/*
 * Checks that the unit choice on the settings screen, opened from the main menu's
 * action_infomation item, is written to shared preferences and restored when the screen opens
 * again.
 */
package scan.dtc.obd.readcode.elm327.oht.giude;

import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void theUnitChoiceIsSavedAndShownAgain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_infomation));
        SettingActivity setting = Host.follow(main, SettingActivity.class).get();
        // SI is the checked choice before anything has been saved.
        assertTrue(((RadioButton) setting.findViewById(R.id.rdoUnitSI)).isChecked());

        ((RadioButton) setting.findViewById(R.id.rdoUnitImperial)).performClick();
        assertEquals("US(Imperial Units)",
                setting.getSharedPreferences("sharedPreferences", 0).getString("strUnit", ""));

        main.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_infomation));
        // A new SettingActivity is followed, so the checked button must come from the saved
        // preference and not from the previous instance's views.
        setting = Host.follow(main, SettingActivity.class).get();
        assertTrue(((RadioButton) setting.findViewById(R.id.rdoUnitImperial)).isChecked());
    }
}
