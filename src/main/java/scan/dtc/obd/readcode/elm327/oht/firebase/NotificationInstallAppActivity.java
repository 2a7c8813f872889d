/*
 * Shows notification detail text and a button that opens a Play Store listing. Both values come
 * from public static fields that other code fills in. getDetail is read once when the screen is
 * created, while getStrApplink is read on each button tap. The link handler tries the Play Store
 * app's market URI first, then the web page, and shows a toast only when neither can be opened.
 */
package scan.dtc.obd.readcode.elm327.oht.firebase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;

public class NotificationInstallAppActivity extends AppCompatActivity {
    private TextView txtAppDetail;
    private Button btnInstall;
    public static String getStrApplink,getDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_install_app);

        addControl();
        addEvent();

    }

    private void addEvent() {
        txtAppDetail.setText(getDetail);

        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the static field at tap time, so a link assigned after the screen opened
                // is still used.
                xuLyLinkAppToPlay(getStrApplink);
            }
        });
    }

    // Opens the app page in the Play Store app, falling back to the web page
    private void xuLyLinkAppToPlay(String strAppLink){
        Intent intentPro = new Intent(Intent.ACTION_VIEW);
        intentPro.setData(Uri.parse("market://details?id=" + strAppLink));
        if (!MyStartActivity(intentPro)) {
            // The same intent is reused, and only its data URI is swapped for the https form of
            // the listing.
            intentPro.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + strAppLink));
            if (!MyStartActivity(intentPro)) {
                Toast.makeText(this, "Could not open Play Store, please install the Play Store.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void addControl() {
        txtAppDetail = (TextView) findViewById(R.id.txtAppDetail);
        btnInstall = (Button) findViewById(R.id.btnGoToPlay);
    }

    /**
     * Returns false only when no installed app can handle the intent. Any other exception from
     * startActivity still propagates.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
