// The start (not a test): runs the app on its host. Robolectric starts MainActivity with
// Bluetooth on and the ELM327 stand-in paired, connects as a user would, lets protocol detection
// and the battery reading run, prints what the home screen shows and writes a screenshot.
// Run it with: mvn -B test -Dtest=AppStart
package scan.dtc.obd.readcode.elm327.oht.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import scan.dtc.obd.readcode.elm327.oht.carsys.MainActivity;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Elm327 elm327 = new Elm327();
        elm327.pids.put("0C", "1A F8");
        elm327.pids.put("0D", "3C");
        elm327.pids.put("05", "5A");
        final MainActivity main = Host.startConnected(elm327).get();
        final TextView battery = main.findViewById(R.id.txtBatStatus);
        Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return battery.getText().toString().endsWith("V");
            }
        }, 60);
        System.out.println("Protocol: " + ((TextView) main.findViewById(R.id.txtProtocolStatus)).getText());
        System.out.println("Battery: " + battery.getText());
        int[] tiles = {R.id.lnHomeDiag, R.id.lnHomeDash, R.id.lnHomeGraph, R.id.lnHomeVehicleInfo, R.id.lnHomeSearch};
        for (int id : tiles) {
            System.out.println(main.getResources().getResourceEntryName(id) + " enabled: " + main.findViewById(id).isEnabled());
        }
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
