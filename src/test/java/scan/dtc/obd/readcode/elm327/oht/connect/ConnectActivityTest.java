/*
 * Checks the connect screen and its static link helpers under Robolectric. The first test pairs an
 * adapter, picks it from the list, and then talks to an Elm327 attached through Host. The other
 * two tests skip the activity and feed fixed text to readRawData and cleanResponse, setting
 * ConnectActivity.is directly.
 */
package scan.dtc.obd.readcode.elm327.oht.connect;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.host.Elm327;
import scan.dtc.obd.readcode.elm327.oht.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {

    @Test
    public void listsThePairedAdapterAndOpensTheLink() throws Exception {
        Host.pairAdapter();
        Activity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvDevice);
        // The row shows the adapter's name and address on two lines, so position 0 is the one
        // adapter paired above.
        assertEquals(Host.ADAPTER_NAME + "\n" + Host.ADAPTER_ADDRESS, list.getItemAtPosition(0));

        shadowOf(list).performItemClick(0);
        // Picking a row closes the screen with RESULT_OK, handing the choice back to the caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        Host.attach(new Elm327());
        ConnectActivity.sendCommand("ATRV");
        assertEquals("12.6V", ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 2));
    }

    @Test
    public void readRawDataStopsAtThePromptAndDropsSpaces() {
        ConnectActivity.is = new ByteArrayInputStream("010C\r41 0C 1A F8\r\r>41 0D".getBytes());
        // Reading stops at the '>' prompt and drops the spaces and trailing returns. The next call
        // picks up after the prompt and, with the stream at its end, returns "410D".
        assertEquals("010C\r410C1AF8", ConnectActivity.readRawData());
        assertEquals("410D", ConnectActivity.readRawData());
    }

    @Test
    public void cleanResponseStripsNoiseByType() {
        // Type 1 keeps the echo "0100" but removes the line breaks, the SEARCHING... notice and
        // the spaces, joining it to "410098180001".
        assertEquals("0100410098180001",
                ConnectActivity.cleanResponse("0100\r\nSEARCHING...\r41 00 98 18 00 01\r", 1));
        assertEquals("", ConnectActivity.cleanResponse("NO DATA", 1));
        // Multi-frame markers such as "0:" are dropped as well.
        assertEquals("014490201574430", ConnectActivity.cleanResponse("014\r0:490201574430\r", 1));
        assertEquals("12.6V", ConnectActivity.cleanResponse("ATRV\r12.6V\r", 2));
        // Type 3 also removes each frame's "4902xx" header, so only the bytes 4D 4D, 4E and 4F
        // remain.
        assertEquals("4D4D4E4F", ConnectActivity.cleanResponse("49 02 02 4D 4D\r0:490203 4E\r1:4F", 3));
        assertEquals("as it is\r", ConnectActivity.cleanResponse("as it is\r", 0));
    }
}
