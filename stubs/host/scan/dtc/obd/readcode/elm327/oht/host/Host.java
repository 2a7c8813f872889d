// Part of the host harness (not a test): puts the ELM327 stand-in where Robolectric's Bluetooth
// would find a real adapter, and runs the main looper while the app's background tasks work.
package scan.dtc.obd.readcode.elm327.oht.host;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.maindiag.DiagMainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric from a paired adapter to a connected screen. pairAdapter turns
 * the shadowed default adapter on with one bonded device. startConnected taps MainActivity's FAB
 * and clicks the first item in ConnectActivity, then attach joins the Elm327 to the far ends of
 * ConnectActivity.mBtSocket before the result goes back, so that socket must already exist. The
 * wrapped input stream retries reads that an interrupt ends and sets the interrupt flag again
 * afterwards. Every activity built is kept in a static list, so release must run between tests: it
 * backs out in reverse order and waits on a latch queued behind AsyncTask's serial executor.
 * waitFor idles the main looper every 10 ms until its condition holds.
 */
public class Host {
    private static final List<ActivityController<?>> started = new ArrayList<>();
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
        ConnectActivity.is = new BluetoothInputStream(ConnectActivity.is);
    }

    /**
     * A cancelled task's interrupt ends a read from a piped stream but not one from a Bluetooth
     * socket; this read goes on as the socket's would, so no reply is left for the next reader.
     */
    private static class BluetoothInputStream extends FilterInputStream {
        BluetoothInputStream(InputStream in) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        return super.read();
                    } catch (InterruptedIOException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Starts MainActivity, taps its FAB, picks the adapter in ConnectActivity and hands the result
     * back, as a user would. Protocol detection then runs against the stand-in.
     */
    public static ActivityController<MainActivity> startConnected(Elm327 elm327) {
        pairAdapter();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        main.get().findViewById(R.id.fab).performClick();
        Intent connect = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        Activity connectActivity = Robolectric.buildActivity(ConnectActivity.class, connect).setup().get();
        shadowOf((ListView) connectActivity.findViewById(R.id.lvDevice)).performItemClick(0);
        attach(elm327);
        shadowOf(main.get()).receiveResult(connect, shadowOf(connectActivity).getResultCode(),
                shadowOf(connectActivity).getResultIntent());
        return main;
    }

    /** As startConnected, then waits until protocol detection has enabled the home tiles. */
    public static ActivityController<MainActivity> connectedHome(Elm327 elm327) throws Exception {
        final ActivityController<MainActivity> main = startConnected(elm327);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.get().findViewById(R.id.lnHomeDiag).isEnabled();
            }
        }, 60);
        return main;
    }

    /** From a connected home screen, opens the Diag tile and then the given tile of the hub. */
    public static <T extends Activity> ActivityController<T> openFromDiag(Elm327 elm327, int tile, Class<T> type)
            throws Exception {
        ActivityController<MainActivity> main = connectedHome(elm327);
        main.get().findViewById(R.id.lnHomeDiag).performClick();
        ActivityController<DiagMainActivity> diag = follow(main, DiagMainActivity.class);
        diag.get().findViewById(tile).performClick();
        return follow(diag, type);
    }

    /** Pauses the given activity and starts the one it started last, as Android would. */
    public static <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> type) {
        from.pause();
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        started.add(next);
        return next;
    }

    /**
     * Backs out of every screen started here and pauses it, as leaving the app would, and waits
     * until the app's background tasks have stopped, so that none of them talks on the next link.
     */
    public static void release() throws InterruptedException {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).get().onBackPressed();
            try {
                started.get(i).pause();
            } catch (RuntimeException alreadyPaused) {
                // a screen that was paused before stays so
            }
        }
        started.clear();
        tasksEnd(60);
    }

    /** Whether the app's tasks on the shared serial executor have all ended within the seconds. */
    public static boolean tasksEnd(int seconds) throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        AsyncTask.execute(drained::countDown);
        return drained.await(seconds, TimeUnit.SECONDS);
    }

    /** Ends the link from the adapter's side, as a lost Bluetooth connection would. */
    public static void dropLink() throws IOException {
        ShadowBluetoothSocket socket = shadowOf(ConnectActivity.mBtSocket);
        socket.getOutputStreamSink().close();
        socket.getInputStreamFeeder().close();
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
