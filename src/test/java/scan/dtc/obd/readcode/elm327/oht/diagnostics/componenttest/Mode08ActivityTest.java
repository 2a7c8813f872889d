/*
 * Checks the component test screen opened from the Diag hub. It must list the tests that
 * elm327.mode08 answers, run the one tapped and report its reply. When no test is answered, it
 * must show a not-supported toast and leave the list empty.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.componenttest;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Mode08ActivityTest {

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    private static Mode08Activity open(Elm327 elm327) throws Exception {
        return Host.openFromDiag(elm327, R.id.lnComponentTest, Mode08Activity.class).get();
    }

    @Test
    public void listsTheSupportedTestsAndRunsTheOneTapped() throws Exception {
        Elm327 elm327 = new Elm327();
        // Only test $01 is answered, so the list holds that single entry, shown with its number
        // and name.
        elm327.mode08.put("01", "00 00 00 00 00");
        final Mode08Activity mode08 = open(elm327);
        final ListView list = mode08.findViewById(R.id.lvMode08);
        Host.waitFor(() -> list.getAdapter().getCount() == 1, 60);
        assertEquals("$01 Evaporative system leak test", list.getAdapter().getItem(0));

        // Tapping runs the test. The result line gives its number, "done" and the reply's data
        // bytes with the spaces removed.
        shadowOf(list).performItemClick(0);
        final TextView result = mode08.findViewById(R.id.txtMode08Result);
        Host.waitFor(() -> result.getText().length() > 0, 60);
        assertEquals("$01: done 0000000000", result.getText().toString());
    }

    @Test
    public void noDataShowsTheNotSupportedState() throws Exception {
        // A fresh Elm327 answers no mode 08 test.
        final Mode08Activity mode08 = open(new Elm327());
        Host.waitFor(() -> "This mode is not supported by the vehicle".equals(ShadowToast.getTextOfLatestToast()), 60);
        assertEquals(0, ((ListView) mode08.findViewById(R.id.lvMode08)).getAdapter().getCount());
    }
}
