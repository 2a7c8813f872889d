/*
 * Shows the text held in the public static field getInfo, which other code sets before opening
 * this screen. The field is read once, in onCreate, so setting it later does not update a screen
 * that is already showing.
 */
package scan.dtc.obd.readcode.elm327.oht.firebase;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;

public class NotificationInfoActivity extends AppCompatActivity {
    private TextView txtAppInfo;
    public static String getInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_info);
        addControl();
        addEvent();
    }

    private void addEvent() {
        // If getInfo was never set, a null is passed to setText, which leaves the view empty.
        txtAppInfo.setText(getInfo);
    }

    private void addControl() {
        txtAppInfo = (TextView) findViewById(R.id.txtAppInfo);
    }
}
