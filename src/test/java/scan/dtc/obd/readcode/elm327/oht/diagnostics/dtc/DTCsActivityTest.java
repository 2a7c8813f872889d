/*
 * Covers reading trouble codes, the freeze frame and erasing, each opened from the Diag hub. Codes
 * are put into the Elm327's stored, pending and permanent lists. rows() waits for the progress
 * dialog to close, then flattens each item to "code status definition" so assertions compare plain
 * strings. Tests run on CAN by default and on protocol 3, where a line carries several codes. The
 * erase tests check that both the codes and the freeze frame are gone afterwards.
 */
package scan.dtc.obd.readcode.elm327.oht.diagnostics.dtc;

import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.erase.EraseActivity;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;
import scan.dtc.obd.readcode.elm327.oht.model.DTCs;
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DTCsActivityTest {
    @After
    public void release() throws InterruptedException {
        Host.release();
    }

    private static DTCsActivity openDtcs(Elm327 elm327) throws Exception {
        return Host.openFromDiag(elm327, R.id.lnReadDTCs, DTCsActivity.class).get();
    }

    /** Each row as "code status definition", once the read has finished. */
    private static List<String> rows(DTCsActivity dtcs) throws Exception {
        // The dialog closes once the read has finished, so after this wait the adapter count is
        // final.
        Host.waitFor(() -> !dtcs.dialog.isShowing(), 60);
        ListView list = dtcs.findViewById(R.id.lvStoreDTCs);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            DTCs dtc = (DTCs) list.getAdapter().getItem(i);
            // Status and definition come straight from the model; a missing definition prints as
            // "null".
            rows.add(dtc.getDtcSAE() + " " + dtc.getDtcStatus() + " " + dtc.getDtcDefinition());
        }
        return rows;
    }

    @Test
    public void readsStoredPendingAndPermanentCodesOnCan() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.storedDtcs.add("P0133");
        elm327.storedDtcs.add("U0100");
        elm327.pendingDtcs.add("C0035");
        elm327.permanentDtcs.add("P0420");
        List<String> rows = rows(openDtcs(elm327));
        // Stored codes come first, then pending, then permanent, each in the order added.
        assertEquals("P0133 Stored O2 Sensor Circuit Slow Response (Bank 1 Sensor 1)", rows.get(0));
        assertEquals("U0100 Stored Lost Communication With ECM/PCM \"A\"", rows.get(1));
        assertEquals("C0035 Pending null", rows.get(2));
        assertEquals("P0420 Permanent Catalyst System Efficiency Below Threshold (Bank 1)", rows.get(3));
        assertEquals(4, rows.size());
    }

    @Test
    public void readsThreeCodesALineOnOtherProtocols() throws Exception {
        Elm327 elm327 = new Elm327();
        // On protocol 3, codes come three to a line, so four stored codes span two lines; exactly
        // four rows must still come out.
        elm327.protocol = 3;
        elm327.storedDtcs.add("P0133");
        elm327.storedDtcs.add("C0035");
        elm327.storedDtcs.add("B1234");
        elm327.storedDtcs.add("U3100");
        List<String> rows = rows(openDtcs(elm327));
        assertEquals(4, rows.size());
        // Only code and status are compared; the first 12 characters cover "P0133 Stored".
        assertEquals("P0133 Stored", rows.get(0).substring(0, 12));
        assertEquals("C0035 Stored", rows.get(1).substring(0, 12));
        assertEquals("B1234 Stored", rows.get(2).substring(0, 12));
        assertEquals("U3100 Stored", rows.get(3).substring(0, 12));
    }

    @Test
    public void codesHoldingTheReplyByteStayWholeOnOtherProtocols() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.protocol = 3;
        // These codes' hex forms contain 43 or 47, the reply bytes of modes 03 and 07. All five
        // codes must still come back whole and in order.
        elm327.storedDtcs.add("P0430");
        elm327.storedDtcs.add("P0171");
        elm327.storedDtcs.add("C0035");
        elm327.storedDtcs.add("P0143");
        elm327.pendingDtcs.add("P0147");
        List<String> codes = new ArrayList<>();
        for (String row : rows(openDtcs(elm327))) {
            codes.add(row.substring(0, 5));
        }
        assertEquals("[P0430, P0171, C0035, P0143, P0147]", codes.toString());
    }

    @Test
    public void aVehicleWithoutCodesShowsNoDtcs() throws Exception {
        // With no codes, the list holds one placeholder row instead of being empty.
        List<String> rows = rows(openDtcs(new Elm327()));
        assertEquals(1, rows.size());
        assertEquals("No DTCs null The vehicle holds no trouble codes", rows.get(0));
    }

    @Test
    public void theFreezeFrameShowsItsCodeAndReadings() throws Exception {
        Elm327 elm327 = new Elm327();
        // Freeze frame readings by PID: 0x5A − 40 = 50 °C coolant, 0x1AF8/4 = 1726 RPM, and 0x012C
        // = 300 km since codes were cleared.
        elm327.freezeFrameDtc = "P0133";
        elm327.freezeFrame.put("05", "5A");
        elm327.freezeFrame.put("0C", "1A F8");
        elm327.freezeFrame.put("31", "01 2C");
        DTCsActivity dtcs = openDtcs(elm327);
        // Waits for the code read to finish before switching to the freeze frame tab at index 1.
        rows(dtcs);
        ((TabHost) dtcs.findViewById(R.id.tabHost)).setCurrentTab(1);
        ListView readings = dtcs.findViewById(R.id.lvDataDTCFF);
        // The three readings set above must give three rows, which are compared in order below.
        Host.waitFor(() -> readings.getAdapter().getCount() == 3, 60);
        assertEquals("P0133", ((TextView) dtcs.findViewById(R.id.txtDTCFF)).getText().toString());
        assertEquals("O2 Sensor Circuit Slow Response (Bank 1 Sensor 1)",
                ((TextView) dtcs.findViewById(R.id.txtDTCFFDefinition)).getText().toString());
        List<String> values = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ItemLiveData item = (ItemLiveData) readings.getAdapter().getItem(i);
            values.add(item.getItemNameLD() + " = " + item.getItemValue() + " " + item.getItemUnit());
        }
        assertEquals("[Engine Coolant Temperature = 50 °C, Engine RPM = 1726 RPM, Distance since DTCs cleared = 300 km]",
                values.toString());
    }

    @Test
    public void noFreezeFrameShowsItsState() throws Exception {
        DTCsActivity dtcs = openDtcs(new Elm327());
        rows(dtcs);
        ((TabHost) dtcs.findViewById(R.id.tabHost)).setCurrentTab(1);
        Host.waitFor(() -> !dtcs.dialog.isShowing(), 60);
        assertEquals("No freeze frame", ((TextView) dtcs.findViewById(R.id.txtDTCFF)).getText().toString());

        // A reply cut inside the frame's code reads as no freeze frame too.
        Elm327 cut = new Elm327();
        // "P0" is too short to form a whole code.
        cut.freezeFrameDtc = "P0";
        DTCsActivity again = openDtcs(cut);
        rows(again);
        ((TabHost) again.findViewById(R.id.tabHost)).setCurrentTab(1);
        Host.waitFor(() -> !again.dialog.isShowing(), 60);
        assertEquals("No freeze frame", ((TextView) again.findViewById(R.id.txtDTCFF)).getText().toString());
    }

    @Test
    public void eraseClearsTheCodesAndTheFreezeFrame() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.storedDtcs.add("P0133");
        elm327.pendingDtcs.add("P0171");
        elm327.freezeFrameDtc = "P0133";
        ActivityController<EraseActivity> erase = Host.openFromDiag(elm327, R.id.lnEraseDTCs, EraseActivity.class);
        // The erase screen reports done as soon as it is opened, with no wait, and the Elm327's
        // freeze frame code is null afterwards.
        assertEquals("Erase DTCs: done", ((TextView) erase.get().findViewById(R.id.txtEraseAllDTC)).getText().toString());
        assertNull(elm327.freezeFrameDtc);

        // The read item in the menu opens DTCsActivity, which must then find nothing.
        erase.get().onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_read_dtc));
        List<String> rows = rows(Host.follow(erase, DTCsActivity.class).get());
        assertEquals("[No DTCs null The vehicle holds no trouble codes]", rows.toString());
    }

    @Test
    public void theDtcMenuErasesAndReadsAgain() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.storedDtcs.add("P0133");
        DTCsActivity dtcs = openDtcs(elm327);
        assertEquals(1, rows(dtcs).size());
        dtcs.onOptionsItemSelected(new RoboMenuItem(R.id.ac_mn_erase_dtc));
        // Erasing from the code list confirms with a toast and reads the codes again, so the list
        // now holds only the placeholder row.
        assertEquals("Erase Ok", ShadowToast.getTextOfLatestToast());
        assertEquals("No DTCs", rows(dtcs).get(0).substring(0, 7));
    }
}
