/*
 * Checks the Mode 06 screen against an Elm327 object whose mode06 map holds the vehicle's results.
 * Each test fills the map, opens the screen through rows and compares the decoded rows as text.
 * The CAN tests use 8-byte records keyed by OBDMID, and the protocol 3 test uses 5-byte records
 * keyed by TID, so both reply shapes are parsed.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.mode6;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;
import scan.dtc.obd.readcode.elm327.oht.model.ItemMode06;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Mode06ActivityTest {

    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    /** Each row as "monitor test value min max unit pass", once the scan has finished. */
    private static List<String> rows(Elm327 elm327) throws Exception {
        // Opens the screen through the diagnostics menu's lnMode6 tile. The wait below takes the
        // latest dialog closing as the end of the scan, with 60 as Host.waitFor's limit.
        Mode06Activity mode06 = Host.openFromDiag(elm327, R.id.lnMode6, Mode06Activity.class).get();
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 60);
        ListView list = mode06.findViewById(R.id.lvMode06);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ItemMode06 item = (ItemMode06) list.getAdapter().getItem(i);
            // The last column is true only when the row's status image is the check-circle icon,
            // so any other icon reads as a failure.
            rows.add(item.getTIDorOBDMID() + " " + item.getCIDorTEID() + " " + item.getValueMode06() + " "
                    + item.getMinMode06() + " " + item.getMaxMode06() + " " + item.getTxtUnit() + " "
                    + (item.getImgStatusMode06() == R.mipmap.ic_check_circle_white_24dp));
        }
        return rows;
    }

    @Test
    public void readsEachMonitorsRecordsOnCan() throws Exception {
        Elm327 elm327 = new Elm327();
        // OBDMID 01, TID 01, unit id 0B: the value 0x01F4 = 500 and the limits 0x0190 = 400 and
        // 0x0258 = 600 show as 0.5, 0.4 and 0.6 V, so each count is 0.001. The second record's
        // 0x02BC = 700 is above 600 and fails. Both records share one 19-byte reply, which the
        // adapter sends as several CAN frames.
        elm327.mode06.put("01", Arrays.asList("01 0B 01 F4 01 90 02 58", "02 0B 02 BC 01 90 02 58"));
        // Unit id 1E: 0x8000 = 32768 shows as 0.999, 0x7000 = 28672 as 0.874 and 0x9000 = 36864 as
        // 1.124, about 0.0000305 a count. OBDMID 46 lies above 0x20, so the support bitmaps for
        // 00, 20 and 40 must all be followed to reach it.
        elm327.mode06.put("46", Arrays.asList("01 1E 80 00 70 00 90 00"));
        List<String> rows = rows(elm327);
        assertEquals("OBDMID $01 TestID $01 0.5 0.4 0.6 v true", rows.get(0));
        assertEquals("OBDMID $01 TestID $02 0.7 0.4 0.6 v false", rows.get(1));
        assertEquals("OBDMID $46 TestID $01 0.999 0.874 1.124 lambda true", rows.get(2));
        // A missing row would already throw from get, so this check catches only extra rows.
        assertEquals(3, rows.size());
    }

    @Test
    public void readsTestIdsAndTheirLimitOnOtherProtocols() throws Exception {
        Elm327 elm327 = new Elm327();
        // Protocol 3 is below 6, so the adapter answers each 06 command with one line per record,
        // keyed by TID.
        elm327.protocol = 3;
        // CID 01 with a maximum limit, CID 82 with a minimum limit.
        elm327.mode06.put("01", Arrays.asList("01 00 5A 00 64", "82 00 5A 00 64"));
        List<String> rows = rows(elm327);
        // 0x5A = 90 and 0x64 = 100 show as 0.45 and 0.5, so each count is 0.005. CID 0x82 has its
        // top bit set and reads as component 2 with a minimum limit, and 0.45 below 0.5 fails. CID
        // 01's limit is a maximum, which 0.45 keeps.
        assertEquals("[TestID $01 ComponentID $1 0.45 N/A 0.5 v true, TestID $01 ComponentID $2 0.45 0.5 N/A v false]",
                rows.toString());
    }

    @Test
    public void readsRecordsWhereTheDecimalMarkIsAComma() throws Exception {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma, so expecting 0.5 shows that parsing and
        // formatting ignore the default locale. The finally block restores the old locale so later
        // tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            Elm327 elm327 = new Elm327();
            elm327.mode06.put("01", Arrays.asList("01 0B 01 F4 01 90 02 58"));
            assertEquals("[OBDMID $01 TestID $01 0.5 0.4 0.6 v true]", rows(elm327).toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void noModeSixShowsTheNotSupportedState() throws Exception {
        // With no mode06 entries, 0600 gets NO DATA, so there are no rows and the not-supported
        // toast appears.
        assertEquals(0, rows(new Elm327()).size());
        assertEquals("This mode is not supported by the vehicle", ShadowToast.getTextOfLatestToast());
    }
}
