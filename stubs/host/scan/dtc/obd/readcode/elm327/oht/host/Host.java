// Part of the host harness (not a test): puts the ELM327 stand-in where Robolectric's Bluetooth
// would find a real adapter, and runs the main looper while the app's background tasks work.
package scan.dtc.obd.readcode.elm327.oht.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.util.Collections;
import java.util.concurrent.Callable;

import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;

import static org.robolectric.Shadows.shadowOf;

public class Host {
    public static final String ADAPTER_NAME = "OBDII";
    public static final String ADAPTER_ADDRESS = "00:1D:A5:68:98:8B";

    /** Bluetooth on, with the ELM327 stand-in as the one paired device. */
    public static void pairAdapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADAPTER_ADDRESS);
        shadowOf(device).setName(ADAPTER_NAME);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
    }

    /** Joins the stand-in to the far end of the socket that ConnectActivity opened. */
    public static void attach(Elm327 elm327) {
        ShadowBluetoothSocket socket = shadowOf(ConnectActivity.mBtSocket);
        elm327.attach(socket.getOutputStreamSink(), socket.getInputStreamFeeder());
    }

    /** Runs the main looper until the condition holds, or fails after the given seconds. */
    public static void waitFor(Callable<Boolean> condition, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
