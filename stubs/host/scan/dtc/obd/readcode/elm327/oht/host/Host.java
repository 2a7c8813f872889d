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
        settle();
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        started.add(next);
        return next;
    }

    /**
     * Waits until the paused screen's background task has stopped. Its cancel interrupts the
     * piped read that a real Bluetooth read would finish, so the reply that read was waiting for
     * is taken off the link here, as the app's read would have taken it.
     */
    private static void settle() {
        if (ConnectActivity.is == null) {
            return;
        }
        try {
            drain();
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - quietSince < 150) {
                Thread.sleep(10);
                int stale = ConnectActivity.is.available();
                if (stale > 0) {
                    ConnectActivity.is.skip(stale);
                    quietSince = System.currentTimeMillis();
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void drain() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        AsyncTask.execute(drained::countDown);
        drained.await(60, TimeUnit.SECONDS);
    }

    /**
     * Pauses every screen started here, as leaving the app would, and waits until the app's
     * background tasks have stopped, so that none of them talks on the next link.
     */
    public static void release() throws InterruptedException {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause();
            } catch (RuntimeException alreadyPaused) {
                // a screen that was paused before stays so
            }
        }
        started.clear();
        drain();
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
