/*
 * Drives the DTC search screen from the home tile with three inputs: a known code, an unknown code
 * and blank input. Each is typed into the edit text and submitted with the search button.
 */
package scan.dtc.obd.readcode.elm327.oht.search;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Host;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchesTheDescriptionsWithoutALink() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.lnHomeSearch).performClick();
        SearchActivity search = Host.follow(main, SearchActivity.class).get();
        EditText code = search.findViewById(R.id.edtSearchDtc);
        TextView description = search.findViewById(R.id.txtSearchDescription);

        // Lower-case input still finds P0133's description, so the lookup does not depend on the
        // letter's case.
        code.setText("p0133");
        search.findViewById(R.id.btnSearchDtc).performClick();
        assertEquals("O2 Sensor Circuit Slow Response (Bank 1 Sensor 1)", description.getText().toString());

        code.setText("P1234");
        search.findViewById(R.id.btnSearchDtc).performClick();
        // A well-formed code with no entry shows the str_dtc_no_description text instead.
        assertEquals(search.getString(R.string.str_dtc_no_description), description.getText().toString());

        code.setText(" ");
        search.findViewById(R.id.btnSearchDtc).performClick();
        // Blank input only raises a toast, and the code from the previous search, P1234, stays on
        // screen.
        assertEquals("Please! Enter a DTC code.", ShadowToast.getTextOfLatestToast());
        assertEquals("P1234", ((TextView) search.findViewById(R.id.txtSearchCode)).getText().toString());
    }
}
