/*
 * Runs the home screen of an OBD reader: it shows the Bluetooth and connection state, opens the
 * connect screen, and on first run copies a bundled database asset into the app's databases
 * folder. The feature tiles stay disabled until a connection is made and a protocol is found.
 * After ConnectActivity returns OK, TaskCheckProtocol resets the adapter and tries AT protocol
 * numbers one by one, sending "0100" each time. TaskBatteryVolt polls "ATRV" until it is
 * cancelled. Both tasks talk through ConnectActivity's static send, read and clean methods. The
 * protocol found is stored in SharedPreferences and set back to "Unknown" in onDestroy.
 */
package scan.dtc.obd.readcode.elm327.oht.carsys;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.twogause.TowGaugeActivity;
import scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.twograph.TowGraphActivity;
import scan.dtc.obd.readcode.elm327.oht.diagnostics.maindiag.DiagMainActivity;
import scan.dtc.obd.readcode.elm327.oht.firebase.NotificationInfoActivity;
import scan.dtc.obd.readcode.elm327.oht.firebase.NotificationInstallAppActivity;
import scan.dtc.obd.readcode.elm327.oht.giude.GiudeCarIconActivity;
import scan.dtc.obd.readcode.elm327.oht.giude.SettingActivity;
import scan.dtc.obd.readcode.elm327.oht.search.SearchActivity;
import scan.dtc.obd.readcode.elm327.oht.vehicleinfo.VehicleInfoActivity;

/**
 * One onClick handles the floating button and all five tiles, telling them apart by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Only four of these tiles are switched on and off by the enable and disable helpers;
     * lnHomeSearch is never disabled in this class, so Search works without a connection.
     */
    private LinearLayout lnHomeDash, lnHomeDiag, lnHomeGraph, lnHomeSearch, lnHomeCar;
    private TextView txtHomeDash, txtHomeDiag, txtHomeGraph, txtHomeSearch, txtHomeCar;
    private TextView txtHomeDashDescription, txtHomeDiagDescription, txtHomeGraphDescription, txtHomeSearchDescription, txtHomeCarDescription;
    private ImageView imgHomeDash, imgHomeDiag, imgHomeGraph, imgHomeSearch, imgHomeCar;
    /**
     * txtProtocolStatus shows the detected protocol name and txtBatStatus the latest ATRV reply.
     */
    private TextView txtProtocol, txtProtocolStatus, txtBat, txtBatStatus;
    private ProgressBar prgCheckProtocol;
    /**
     * Read again in onClick and onActivityResult, so the Bluetooth state is checked at each use
     * rather than cached as a flag.
     */
    private BluetoothAdapter myBluetoothAdapter;
    private FloatingActionButton fab;
    public static SQLiteDatabase database = null;

    private ActionBar ab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // add control
        addControl();
        //add costum toolbar
        setupToolbar();
        // Order matters: setupBluetooth uses the tile views bound in addControl and the ActionBar
        // ab set in setupToolbar, so it must run after both.
        setupBluetooth();
        setupCoordinatorLayout();
        setupFab();
        processCopy();

        // add event
        addEvent();
        // A tapped push notification starts this launcher with its data as extras.
        Bundle extras = getIntent().getExtras();
        // When both "info" and "applink" are present, only the info screen opens. Values reach the
        // target screens through static fields that are set before startActivity.
        if (extras != null && extras.getString("info") != null) {
            NotificationInfoActivity.getInfo = extras.getString("info");
            startActivity(new Intent(this, NotificationInfoActivity.class));
        } else if (extras != null && extras.getString("applink") != null) {
            NotificationInstallAppActivity.getStrApplink = extras.getString("applink");
            NotificationInstallAppActivity.getDetail = extras.getString("detail");
            startActivity(new Intent(this, NotificationInstallAppActivity.class));
        }

    }

    /**
     * The same name is used for the asset that is read and for the database file that is written.
     */
    String DATABASE_NAME = "bin01.bin";

    /**
     * Copies only when the database file is missing, so a file that already exists is never
     * overwritten, even if the asset changes. Failures are logged and startup goes on.
     */
    private void processCopy() {
        File dbFile = getDatabasePath(DATABASE_NAME);

        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
            } catch (Exception e) {
                Log.e("EXX", e.toString());
            }
        }

    }

    /**
     * Streams the asset into dataDir/databases/ under the same name, creating the folder first
     * when needed. An IOException is only printed, and any stream that was already opened is not
     * closed on that path.
     */
    public void CopyDataBaseFromAsset() {

        try {

            InputStream myInput;

            myInput = getAssets().open(DATABASE_NAME);

            // Path to the just created empty db
            String outFileName = getApplicationInfo().dataDir + "/databases/" + DATABASE_NAME;

            //if the path doesn't exist first, create it
            File f = new File(getApplicationInfo().dataDir + "/databases/");
            // mkdir creates only this last folder level, which is enough because dataDir itself
            // already exists.
            if (!f.exists())
                f.mkdir();

            // Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, so the > 0 test stops the loop there. Each pass
            // writes exactly the number of bytes read, so the last, partly filled buffer is not
            // padded.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            // Flushing before close makes sure the last buffered chunk reaches the file.
            myOutput.flush();
            myOutput.close();
            myInput.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Both branches leave the tiles disabled, because no adapter is connected yet. Only the
     * Snackbar prompt and the car icon colour differ: white with "Turn On Bluetooth", or blue with
     * "Connect Device".
     */
    private void setupBluetooth() {
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!myBluetoothAdapter.isEnabled()) {
            setUpDisabledAndTranparent();
            SnackBarMakeOnBluetooth();
            showCarIconWhite();
        } else {
            // setup connect
            setUpDisabledAndTranparent();
            SnackBarMakeConnect();
            showCarIconBlue();
        }

    }

    private void setupCoordinatorLayout() {
        CoordinatorLayout layout = (CoordinatorLayout) findViewById(R.id.rootLayout);
    }

    /**
     * The floating button's listener is set separately in setupFab.
     */
    private void addEvent() {
        lnHomeCar.setOnClickListener(this);
        lnHomeDiag.setOnClickListener(this);
        lnHomeDash.setOnClickListener(this);
        lnHomeGraph.setOnClickListener(this);
        lnHomeSearch.setOnClickListener(this);

    }

    /**
     * Binds the tiles, their titles, descriptions and icons, and the protocol and battery status
     * views, then applies two asset fonts: condensed for tile titles, light for status text and
     * descriptions.
     */
    private void addControl() {
        lnHomeCar = (LinearLayout) findViewById(R.id.lnHomeVehicleInfo);
        lnHomeDash = (LinearLayout) findViewById(R.id.lnHomeDash);
        lnHomeDiag = (LinearLayout) findViewById(R.id.lnHomeDiag);
        lnHomeGraph = (LinearLayout) findViewById(R.id.lnHomeGraph);
        lnHomeSearch = (LinearLayout) findViewById(R.id.lnHomeSearch);

        txtHomeCar = (TextView) findViewById(R.id.txtHomeVhicleInfo);
        txtHomeDash = (TextView) findViewById(R.id.txtHomeDash);
        txtHomeDiag = (TextView) findViewById(R.id.txtHomeDiagnostics);
        txtHomeGraph = (TextView) findViewById(R.id.txtHomeGraph);
        txtHomeSearch = (TextView) findViewById(R.id.txtHomeSearch);

        txtHomeCarDescription = (TextView) findViewById(R.id.txtHomeVehicleInfoDescription);
        txtHomeDashDescription = (TextView) findViewById(R.id.txtHomeDashDescription);
        txtHomeDiagDescription = (TextView) findViewById(R.id.txtHomeDiagDescription);
        txtHomeGraphDescription = (TextView) findViewById(R.id.txtHomeGraphDescription);
        txtHomeSearchDescription= (TextView) findViewById(R.id.txtHomeSreachDescription);

        imgHomeCar = (ImageView) findViewById(R.id.imgHomeVehicleInfo);
        imgHomeDash = (ImageView) findViewById(R.id.imgHomeDash);
        imgHomeDiag = (ImageView) findViewById(R.id.imgHomeDiagnostics);
        imgHomeGraph = (ImageView) findViewById(R.id.imgHomeGraph);
        imgHomeSearch = (ImageView) findViewById(R.id.imgHomeSearch);


        txtProtocol = (TextView) findViewById(R.id.txtProtocol);
        txtBat = (TextView) findViewById(R.id.txtBat);
        txtProtocolStatus = (TextView) findViewById(R.id.txtProtocolStatus);
        txtBatStatus = (TextView) findViewById(R.id.txtBatStatus);
        prgCheckProtocol = (ProgressBar) findViewById(R.id.prbCheckProtocol);
        // Kept hidden until TaskCheckProtocol.onPreExecute shows it.
        prgCheckProtocol.setVisibility(View.INVISIBLE);

        // createFromAsset loads the font file from assets each time it is called, so each font is
        // loaded once here and shared across its views.
        Typeface font = Typeface.createFromAsset(getBaseContext().getAssets(), "RobotoCondensed-Regular.ttf");
        txtHomeCar.setTypeface(font);
        txtHomeDash.setTypeface(font);
        txtHomeDiag.setTypeface(font);
        txtHomeGraph.setTypeface(font);
        txtHomeSearch.setTypeface(font);
        Typeface fontProtocol = Typeface.createFromAsset(getBaseContext().getAssets(), "Roboto-Light.ttf");
        txtProtocol.setTypeface(fontProtocol);
        txtBat.setTypeface(fontProtocol);
        txtBatStatus.setTypeface(fontProtocol);
        txtProtocolStatus.setTypeface(fontProtocol);
        txtHomeCarDescription.setTypeface(fontProtocol);
        txtHomeDashDescription.setTypeface(fontProtocol);
        txtHomeDiagDescription.setTypeface(fontProtocol);
        txtHomeGraphDescription.setTypeface(fontProtocol);
        txtHomeSearchDescription.setTypeface(fontProtocol);



    }

    private void setupFab() {
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With Bluetooth off, the button only repeats the Bluetooth prompt. Otherwise it opens the
        // connect screen with request code 2, which onActivityResult handles.
        if (view.getId() == R.id.fab) {
            if (!myBluetoothAdapter.isEnabled()) {
                SnackBarMakeOnBluetooth();
            } else {
                // Intent connect
                Intent intentConnect = new Intent(MainActivity.this, ConnectActivity.class);
                startActivityForResult(intentConnect, 2);
            }
        } else if (view.getId() == R.id.lnHomeDiag) {
            // Setting this flag makes onResume restart battery polling when the user comes back
            // from the opened screen. Search does not set it.
            checkStatusAscytaskBat = 1;
            startActivity(new Intent(MainActivity.this, DiagMainActivity.class));
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (view.getId() == R.id.lnHomeDash) {
            checkStatusAscytaskBat = 1;
            startActivity(new Intent(MainActivity.this, TowGaugeActivity.class));
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (view.getId() == R.id.lnHomeGraph) {
            checkStatusAscytaskBat = 1;
            startActivity(new Intent(MainActivity.this, TowGraphActivity.class));
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (view.getId() == R.id.lnHomeSearch) {
            startActivity(new Intent(MainActivity.this, SearchActivity.class));
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

        } else if (view.getId() == R.id.lnHomeVehicleInfo) {
            checkStatusAscytaskBat = 1;
            startActivity(new Intent(MainActivity.this, VehicleInfoActivity.class));
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }

    }

    /**
     * Greys out and disables the four connection-dependent tiles. It is called on every state
     * change except a successful protocol detection.
     */
    private void setUpDisabledAndTranparent() {
        // trang thai
        lnHomeDiag.setEnabled(false);
        lnHomeGraph.setEnabled(false);
        lnHomeDash.setEnabled(false);
        lnHomeCar.setEnabled(false);
        lnHomeDiag.setBackgroundResource(R.drawable.custom_box_not_active);
        lnHomeGraph.setBackgroundResource(R.drawable.custom_box_not_active);
        lnHomeDash.setBackgroundResource(R.drawable.custom_box_not_active);
        lnHomeCar.setBackgroundResource(R.drawable.custom_box_not_active);
    }

    /**
     * The only caller is TaskCheckProtocol.onProgressUpdate, once a protocol answers.
     */
    private void setUpEnabledAndTranparent() {
        // trang thai
        lnHomeDiag.setEnabled(true);
        lnHomeGraph.setEnabled(true);
        lnHomeDash.setEnabled(true);
        lnHomeCar.setEnabled(true);
        lnHomeDiag.setBackgroundResource(R.drawable.custom_box_click);
        lnHomeGraph.setBackgroundResource(R.drawable.custom_box_click);
        lnHomeDash.setBackgroundResource(R.drawable.custom_box_click);
        lnHomeCar.setBackgroundResource(R.drawable.custom_box_click);
    }

    /**
     * The "ON" action sends the system enable request through onBluetooth, with request code 1.
     */
    private void SnackBarMakeOnBluetooth() {
        Snackbar.make(findViewById(R.id.rootLayout), "Please! Turn On Bluetooth.", Snackbar.LENGTH_LONG)
                .setAction("ON".toUpperCase(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBluetooth();
                    }
                })
                .show();
    }

    /**
     * Its "CONNECT" action does the same thing as the floating button when Bluetooth is on: it
     * starts ConnectActivity with request code 2.
     */
    private void SnackBarMakeConnect() {
        Snackbar.make(findViewById(R.id.rootLayout), "Please! Connect Device.", Snackbar.LENGTH_LONG)
                .setAction("CONNECT".toUpperCase(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentConnect = new Intent(MainActivity.this, ConnectActivity.class);
                        startActivityForResult(intentConnect, 2);

                    }
                })
                .show();
    }

    /**
     * Request code 1 marks the system Bluetooth enable dialog.
     */
    private void onBluetooth() {
        Intent intenTurnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(intenTurnOn, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The adapter state is checked here instead of resultCode, so the blue icon and the
        // connect prompt appear only if Bluetooth really came on.
        if (requestCode == 1) {
            if (myBluetoothAdapter.isEnabled()) {
                // setup disabler and trancparent
                setUpDisabledAndTranparent();
                showCarIconBlue();
                SnackBarMakeConnect();
            } else {
                setUpDisabledAndTranparent();
            }
        }

        if (requestCode == 2) {
            // On success, the button is hidden so the user can't start a second connection while
            // detection runs. It is shown again if detection fails (onPostExecute) or the
            // connection is refused (the else branch).
            if (resultCode == RESULT_OK) {
                setUpDisabledAndTranparent();
                // setup icon
                showCarIconYellow();
                // trang thai
                fab.setVisibility(View.INVISIBLE);
                // startCheckProtocol trong nay
                startCheckProtocol();
            } else {
                setUpDisabledAndTranparent();
                fab.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * onActivityResult runs before onResume, and at this point checkStatusAscytaskBat is still 0,
     * so onResume does not start a second battery task. With execute() on the default serial
     * executor, the battery task begins only after the protocol task ends.
     */
    private void startCheckProtocol() {
        startTaskCheckProtocol();
        startTaskBatVolt();
    }

    private TaskCheckProtocol taskCheckProtocol;

    private void startTaskCheckProtocol() {
        taskCheckProtocol = new TaskCheckProtocol();
        taskCheckProtocol.execute();
    }

    /**
     * Each probe sends ATZ, then "ATSPn", then "0100". A reply containing "4100" counts as found:
     * it publishes (100, n), where n is the same digit that was sent with ATSP, and that digit is
     * then mapped to a name by paserProtocol.
     */
    class TaskCheckProtocol extends AsyncTask<Void, Integer, Integer> {
        /**
         * Grows by 8 after each probe, whatever that probe returned. It is the doInBackground
         * result that onPostExecute tests.
         */
        private int phantram = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            prgCheckProtocol.setVisibility(View.VISIBLE);
            txtProtocolStatus.setText(R.string.str_protocol_status_begin);
        }

        @Override
        protected Integer doInBackground(Void... params) {

            int i;
            // Two passes over seven probes in the order CAN11, CAN29, ISO, KW2000 Fast, KW2000
            // 5-baud, PWM, VPW. The sleeps alone in one failing pass total 16,800 ms: CAN 300 ms
            // each, ISO and both KW2000 probes 3,500 ms each, PWM and VPW 2,500 ms each, and 700
            // ms between probes. So a full failure takes at least about 33.6 s.
            for (i = 0; i < 2; i++) {
                startCAN11();
                // These progress calls carry 8, 16, … 112. None of those equals 100, so
                // onProgressUpdate ignores them, and the trailing 10 is never used.
                phantram = phantram + 8;
                publishProgress(phantram, 10);
                if (isCancelled()) {
                    break;
                }
                SystemClock.sleep(100);

                startCAN29();
                phantram = phantram + 8;
                publishProgress(phantram, 10);
                if (isCancelled()) {
                    break;
                }
                SystemClock.sleep(100);


                starISO();
                phantram = phantram + 8;
                publishProgress(phantram, 10);
                if (isCancelled()) {
                    break;
                }
                SystemClock.sleep(100);

                starKW2000Fast();
                phantram = phantram + 8;
                publishProgress(phantram, 10);
                if (isCancelled()) {
                    break;
                }
                SystemClock.sleep(100);


                starKW2000();
                phantram = phantram + 8;
                publishProgress(phantram, 10);
                if (isCancelled()) {
                    break;
                }
                SystemClock.sleep(100);

                startPWM();
                phantram = phantram + 8;
                publishProgress(phantram, 10);
                if (isCancelled()) {
                    break;
                }
                SystemClock.sleep(100);

                startVPW();
                phantram = phantram + 8;
                publishProgress(phantram, 10);
                if (isCancelled()) {
                    break;
                }
                SystemClock.sleep(100);
                if (isCancelled()) {
                    break;
                }

            }
            return phantram;
        }

        /**
         * Each loop below retries up to its limit. Setting i past the bound ends it early once the
         * echo matches. Any exception skips the rest of this probe, and the outer loop goes on to
         * the next one.
         */
        private void startCAN11() {
            try {
                int i;
                // The reply is accepted when it contains the sent command. Three attempts without
                // a match still fall through to the ATSP step.
                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    if (strATZ.contains("ATZ")) {
                        i = 3;
                    }
                }
                SystemClock.sleep(100);

                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP6");
                    String strATSP = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    if (strATSP.contains("ATSP6")) {
                        i = 3;
                    }
                }

                // Only this CAN probe sets a receive address filter. Its reply is read and dropped
                // so the next read returns the "0100" answer.
                ConnectActivity.sendCommand("ATCRA7E8");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // Test thu lenh dian hinh
                for (i = 0; i < 2; i++) {
                    ConnectActivity.sendCommand("0100");
                    String str0100 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    SystemClock.sleep(100);
                    // A reply to "0100" that contains "4100" means the vehicle answered on this
                    // protocol. Code 6 maps to "CAN 500k 11bit".
                    if (str0100.contains("4100")) {
                        publishProgress(100, 6);
                        // Stops the probes that follow; the UI thread's cancel comes too late for that.
                        cancel(false);
                        i = 2;
                    }
                }
            } catch (Exception e) {
                Log.e("checkCAN11", e.toString());
            }
        }

        /**
         * Same steps as startCAN11 but with ATSP7 and no address filter. Success reports code 7,
         * "CAN 500k 29bit".
         */
        private void startCAN29() {
            try {
                int i;
                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    if (strATZ.contains("ATZ")) {
                        i = 3;
                    }
                }
                SystemClock.sleep(100);

                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP7");
                    String strATSP = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    if (strATSP.contains("ATSP7")) {
                        i = 3;
                    }
                }

                // Test thu lenh dian hinh
                for (i = 0; i < 2; i++) {
                    ConnectActivity.sendCommand("0100");
                    String str0100 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    SystemClock.sleep(100);
                    if (str0100.contains("4100")) {
                        publishProgress(100, 7);
                        // Stops the probes that follow; the UI thread's cancel comes too late for that.
                        cancel(false);
                        i = 2;
                    }
                }
            } catch (Exception e) {
                Log.e("checkCAN29", e.toString());
            }
        }

        /**
         * Uses longer waits than the CAN probes: 500 ms after the reset and 1,500 ms after each
         * "0100". Success reports code 3, "ISO9141".
         */
        private void starISO() {
            try {
                int i;
                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    if (strATZ.contains("ATZ")) {
                        i = 3;
                    }
                }
                SystemClock.sleep(500);

                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP3");
                    String strATSP = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    if (strATSP.contains("ATSP3")) {
                        i = 3;
                    }
                }

                // Test thu lenh dian hinh
                for (i = 0; i < 2; i++) {
                    ConnectActivity.sendCommand("0100");
                    String str0100 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    SystemClock.sleep(1500);
                    if (str0100.contains("4100")) {
                        publishProgress(100, 3);
                        // Stops the probes that follow; the UI thread's cancel comes too late for that.
                        cancel(false);
                        i = 2;
                    }
                }
            } catch (Exception e) {
                Log.e("checkISO", e.toString());
            }
        }


        /**
         * ATSP5 and code 5, "KW2000 Fast", with the same 500 ms and 1,500 ms waits as the ISO
         * probe.
         */
        private void starKW2000Fast() {
            try {
                int i;
                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    if (strATZ.contains("ATZ")) {
                        i = 3;
                    }
                }
                SystemClock.sleep(500);

                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP5");
                    String strATSP = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    if (strATSP.contains("ATSP5")) {
                        i = 3;
                    }
                }

                // Test thu lenh dian hinh
                for (i = 0; i < 2; i++) {
                    ConnectActivity.sendCommand("0100");
                    String str0100 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    SystemClock.sleep(1500);
                    if (str0100.contains("4100")) {
                        publishProgress(100, 5);
                        // Stops the probes that follow; the UI thread's cancel comes too late for that.
                        cancel(false);
                        i = 2;
                    }
                }
            } catch (Exception e) {
                Log.e("checkKWFast", e.toString());
            }
        }


        /**
         * ATSP4 and code 4, "KW2000 5-Baud". Its log tag differs from the method name.
         */
        private void starKW2000() {
            try {

                int i;
                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                    if (strATZ.contains("ATZ")) {
                        i = 3;
                    }

                }
                SystemClock.sleep(500);

                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP4");
                    String strATSP = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                    if (strATSP.contains("ATSP4")) {
                        i = 3;
                    }

                }


                // Test thu lenh dian hinh
                for (i = 0; i < 2; i++) {
                    ConnectActivity.sendCommand("0100");
                    String str0100 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    SystemClock.sleep(1500);
                    if (str0100.contains("4100")) {
                        publishProgress(100, 4);
                        // Stops the probes that follow; the UI thread's cancel comes too late for that.
                        cancel(false);
                        i = 2;
                    }

                }
            } catch (Exception e) {
                Log.e("checkKW5baud", e.toString());
            }
        }


        /**
         * ATSP1 and code 1, "PWM-J1850", with a 1,000 ms wait after each "0100".
         */
        private void startPWM() {
            try {

                int i;

                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                    if (strATZ.contains("ATZ")) {
                        i = 3;
                    }

                }
                SystemClock.sleep(500);

                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP1");
                    String strATSP = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                    if (strATSP.contains("ATSP1")) {
                        i = 3;
                    }

                }


                // Test thu lenh dian hinh
                for (i = 0; i < 2; i++) {
                    ConnectActivity.sendCommand("0100");
                    String str0100 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    SystemClock.sleep(1000);
                    if (str0100.contains("4100")) {
                        publishProgress(100, 1);
                        // Stops the probes that follow; the UI thread's cancel comes too late for that.
                        cancel(false);
                        i = 2;
                    }
                }
            } catch (Exception e) {
                Log.e("checkPWM", e.toString());
            }
        }


        /**
         * ATSP2 and code 2, "VPW-J1850", the last probe in each pass.
         */
        private void startVPW() {
            try {

                int i;

                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATZ");
                    String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                    if (strATZ.contains("ATZ")) {
                        i = 3;
                    }

                }
                SystemClock.sleep(500);

                for (i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("ATSP2");
                    String strATSP = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                    if (strATSP.contains("ATSP2")) {
                        i = 3;
                    }

                }


                // Test thu lenh dian hinh
                for (i = 0; i < 2; i++) {
                    ConnectActivity.sendCommand("0100");
                    String str0100 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    SystemClock.sleep(1000);
                    if (str0100.contains("4100")) {
                        publishProgress(100, 2);
                        // Stops the probes that follow; the UI thread's cancel comes too late for that.
                        cancel(false);
                        i = 2;
                    }

                }

            } catch (Exception e) {
                Log.e("checkVPW", e.toString());
            }
        }

        @Override
        protected void onProgressUpdate(Integer... value) {
            super.onProgressUpdate(value);
            // value[0] is the progress or the marker 100, and value[1] is the protocol code. Only
            // the marker 100 triggers saving and UI changes.
            int nhanPhanTram = value[0], nhanI = value[1];
            if (nhanPhanTram == 100) {
                saveProtocol(paserProtocol(nhanI));
                txtProtocolStatus.setText(paserProtocol(nhanI));
                prgCheckProtocol.setVisibility(View.INVISIBLE);

                showCarIconGreen();
                setUpEnabledAndTranparent();
                if (taskCheckProtocol != null) {
                    // The probe that found the protocol has already cancelled the task, so the
                    // remaining probes are skipped and onPostExecute is not called.
                    taskCheckProtocol.cancel(true);
                }
            }
        }

        @Override
        protected void onPostExecute(Integer phanTram) {
            super.onPostExecute(phanTram);
            // Because onPostExecute is not called for a cancelled task, it runs only after both
            // passes finish with no match. phanTram is then 14 × 8 = 112, so the test holds. The
            // UI goes back to yellow, with the tiles disabled and the button visible so the user
            // can connect again.
            if (phanTram > 100) {
                showCarIconYellow();
                setUpDisabledAndTranparent();
                fab.setVisibility(View.VISIBLE);
                prgCheckProtocol.setVisibility(View.INVISIBLE);
            }
        }
    }


    //##############
    //###Protocol###
    //###############
    public void saveProtocol(String protocol) {
        // Stores the name under "strProtocol" in the private "sharedPreferences" file.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("strProtocol", protocol);
        // commit writes synchronously on the calling thread; here that is the UI thread, from
        // onProgressUpdate and onDestroy.
        editor.commit();
    }

    /**
     * Turns a protocol code into its display name. Codes 1–7 match the ATSP digits used by the
     * probes, and any other code gives "Unknown".
     */
    public String paserProtocol(int iProtocol) {
        String txtProtocol;
        switch (iProtocol) {
            case 1: {
                txtProtocol = "PWM-J1850";
                break;
            }
            case 2: {
                txtProtocol = "VPW-J1850";
                break;
            }
            case 3: {
                txtProtocol = "ISO9141";
                break;
            }
            case 4: {
                txtProtocol = "KW2000 5-Baud";
                break;
            }
            case 5: {
                txtProtocol = "KW2000 Fast";
                break;
            }
            case 6: {
                txtProtocol = "CAN 500k 11bit";
                break;
            }
            case 7: {
                txtProtocol = "CAN 500k 29bit";
                break;
            }
            // Codes 8 and 9 are never published by the probes in this class.
            case 8: {
                txtProtocol = "CAN 250k 11bit";
                break;
            }
            case 9: {
                txtProtocol = "CAN 250k 29bit";
                break;
            }
            // Gives the same result as the default branch.
            case 10: {
                txtProtocol = "Unknown";
                break;
            }

            default:
                txtProtocol = "Unknown";
                break;
        }

        return txtProtocol;
    }

    //##################
    //###Battery Volt###
    //##################
    private TaskBatteryVolt taskBatVolt;
    /**
     * Starts at 0 and is set to 1 by four of the tile clicks. Nothing in this class resets it, so
     * after the first such click every onResume restarts battery polling.
     */
    private int checkStatusAscytaskBat = 0;

    /**
     * Called only from startCheckProtocol. onResume creates its own instance directly.
     */
    private void startTaskBatVolt() {
        taskBatVolt = new TaskBatteryVolt();
        taskBatVolt.execute();
    }

    /**
     * Sends ATRV in a loop, waits 100 ms, reads, and publishes each cleaned reply to txtBatStatus
     * until it is cancelled.
     */
    class TaskBatteryVolt extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            boolean thoiGian = true;
            // The loop ends through the isCancelled checks, after a read or, when a send fails, in
            // the loop condition. onPause and onDestroy cancel it.
            do {
                try {
                    ConnectActivity.sendCommand("ATRV");
                    SystemClock.sleep(100);

                    String strBatHardware = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 2);
                    // The tag is always "1", so onProgressUpdate takes its else branch and shows
                    // the cleaned reply text as it is.
                    publishProgress(strBatHardware, "1");

                    if (isCancelled()) {
                        break;
                    }

                } catch (IOException ei) {
                    Log.e("Err sendATDP: ", ei.toString());

                }

            }
            while (thoiGian && !isCancelled());
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Only a tag of "0" would send the reply through hex decoding in xuLyRawDataToValue.
            if (values[1] == "0") {
                float valueBat = xuLyRawDataToValue(values[0]);
                txtBatStatus.setText("" + valueBat);
            } else {
                String valueBat = values[0];
                // A reply containing "NODATA" is shown as "Unknown". Any other reply is shown as
                // it is.
                if (valueBat.contains("NODATA")) {
                    txtBatStatus.setText("Unknown");
                } else {
                    txtBatStatus.setText("" + valueBat);
                }
            }

        }
    }


    /**
     * Expects "4142" followed by at least four hex digits. Without "4142", split gives one element
     * and index 1 throws. Example: "41423039" gives "3039", which becomes 12.3.
     */
    private float xuLyRawDataToValue(String data) {
        String byteAB4142 = data.split("4142")[1].substring(0, 4);
        return calBatVolt(byteAB4142);
    }

    private Float calBatVolt(String byteAB4142) {
        // b1 convert from hex
        int X = Integer.valueOf(byteAB4142, 16);
        float Y = X * 0.001F;
        // b2 lam tron
        String Yformat = String.format("%.1f", Y);

        return Float.parseFloat(Yformat);
    }


    //#################
    //###Setup Event###
    //################
    private void setupToolbar() {
        // ab is stored for the showCarIcon helpers, which setupBluetooth, onActivityResult and the
        // protocol task call later.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        // Icon colours track state: white means Bluetooth off, blue means on but not connected,
        // yellow means connected and probing or failed, green means protocol found.
        showCarIconWhite();
    }


    private void showCarIconWhite() {
        ab.setHomeAsUpIndicator(R.mipmap.ic_directions_car_white_36dp);
    }

    private void showCarIconBlue() {
        ab.setHomeAsUpIndicator(R.mipmap.ic_directions_car_blue_36dp);
    }

    private void showCarIconYellow() {
        ab.setHomeAsUpIndicator(R.mipmap.ic_directions_car_yellow_36dp);
    }

    private void showCarIconGreen() {
        ab.setHomeAsUpIndicator(R.mipmap.ic_directions_car_green_36dp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings screen opens with the same slide transition as the tiles.
        if (id == R.id.action_infomation) {
            Intent iconHomeIntent = new Intent(this, SettingActivity.class);
            startActivity(iconHomeIntent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            return true;
        } else if (id == android.R.id.home) {
            Intent iconHomeIntent = new Intent(this, GiudeCarIconActivity.class);
            startActivity(iconHomeIntent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops battery polling whenever the screen leaves the foreground, including when it opens
        // the connect screen or a tile.
        if (taskBatVolt != null) {
            taskBatVolt.cancel(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling restarts only after a tile set the flag; the first start after connecting comes
        // from onActivityResult.
        if (checkStatusAscytaskBat == 1) {
            taskBatVolt = new TaskBatteryVolt();
            taskBatVolt.execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both tasks are created together in startCheckProtocol, so checking both for null covers
        // the case where no connection was ever made.
        if (taskCheckProtocol != null && taskBatVolt != null) {
            taskBatVolt.cancel(true);
            taskCheckProtocol.cancel(true);
        }
        // close socket bluetooth
        try {
            // Closes the shared socket held by ConnectActivity when this screen is destroyed.
            if (ConnectActivity.mBtSocket != null) {
                ConnectActivity.mBtSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Resets the stored protocol so a later read does not see a protocol from a connection
        // that has ended.
        saveProtocol("Unknown");
    }

}
