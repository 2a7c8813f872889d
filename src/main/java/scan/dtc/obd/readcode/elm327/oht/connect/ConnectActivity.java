/*
 * Lets the user pick a paired or discovered Bluetooth device from a list, opens an RFCOMM link to
 * it, and keeps that link's socket and streams in static fields. Other screens reach the link
 * through the static sendCommand, readRawData and cleanResponse helpers. onCreate binds the views,
 * gets the default adapter, registers a found-device receiver and fills the list with bonded
 * devices, each shown as the name and address separated by a newline. Tapping an entry parses the
 * address and connects, then finishes with RESULT_OK on a connected socket or RESULT_CANCELED on
 * any exception. The helpers need a successful connectToOBD to have set the shared streams first.
 */
package scan.dtc.obd.readcode.elm327.oht.connect;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;

public class ConnectActivity extends Activity implements View.OnClickListener{
    private TextView txtTitleDevice;
    private Button btnPairedDevice;
    private ProgressBar progressBarTimThietBi;
    private ListView lvDevice;
    private BluetoothAdapter myBluetoothAdapter;
    /**
     * Static so the static bReceiver can add rows to it; addControl replaces it with a new adapter
     * bound to the current list each time it runs.
     */
    private static ArrayAdapter<String> arrayAdapterDevice;


    /**
     * The tapped list entry, in the name-newline-address form built by listPairedDevices and
     * bReceiver; createConnectDialog reads it right after the click sets it.
     */
    private String mDeviceIdentifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        // Order matters: addControl must bind the views before connectBluetooth writes to them,
        // and connectBluetooth must set myBluetoothAdapter before listPairedDevices reads it. Any
        // exception in these steps closes the screen.
        try {
            addControl();
            connectBluetooth();
            addEvents();
            listPairedDevices();
        }catch (Exception e){
            finish();
        }
    }

    private void addEvents() {
        lvDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String itemValue = (String) lvDevice.getItemAtPosition(position);
                mDeviceIdentifier = itemValue;
                Toast.makeText(getApplicationContext(), "Conneting to : " + itemValue, Toast.LENGTH_SHORT).show();
                createConnectDialog();
            }
        });
    }

    private void createConnectDialog() {
        // Splitting on whitespace also splits at the newline between name and address, so the last
        // token is the address. Example: an entry 'My OBD' plus newline plus address gives three
        // tokens, and index 2 is passed to connectToOBD.
        String[] splitted = mDeviceIdentifier.split("\\s+");
        int len = splitted.length;
        String deviceAddress = splitted[len-1];
        String name = "";
        for (String s : splitted) {
            // This reference comparison stops at the last array element, which is the same object
            // as deviceAddress. The name pieces are joined without spaces.
            if (s == deviceAddress)
                break;
            name += s;
        }
        try {
            // connectToOBD blocks until the link opens or fails, and returns null on an
            // IOException; isConnected on null then throws, so that case also reaches the catch
            // block, as does an address that getRemoteDevice rejects.
            mBtSocket = connectToOBD(deviceAddress);
            if (mBtSocket.isConnected()) {
                Intent returnIntent = new Intent();
                // The caller learns of success only through RESULT_OK; the link itself is reached
                // through the static mBtSocket, os and is fields.
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Please unplug and reconnect device", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Connecting Device: fail", Toast.LENGTH_SHORT).show();
            Toast.makeText(getApplicationContext(), "Please unplug and reconnect device", Toast.LENGTH_SHORT).show();
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Shared by the whole app. mBtSocket takes whatever each connect attempt returns, while os and
     * is are set only after connect succeeds, so a failed attempt leaves the streams of any
     * earlier link in place.
     */
    public static BluetoothSocket mBtSocket;
    public static OutputStream os;
    public static InputStream is;
    public BluetoothSocket connectToOBD(String deviceAddress) {
        BluetoothSocket tmp = null;
        // Fixed service UUID passed to createInsecureRfcommSocketToServiceRecord; the remote
        // device must offer a service record with this UUID.
        String uuidFromString = "00001101-0000-1000-8000-00805f9b34fb";
        BluetoothSocket socket = null;
        BluetoothDevice device = myBluetoothAdapter.getRemoteDevice(deviceAddress);
        try {
            tmp = device.createInsecureRfcommSocketToServiceRecord(UUID.fromString(uuidFromString));
            socket = tmp;
            // connect() blocks until the link is up or throws IOException; the streams are taken
            // only after it returns without error.
            tmp.connect();

            is = tmp.getInputStream();
            os = tmp.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the caller gets null rather than an exception.
            socket = null;
        }
        return socket;
    }

    private void connectBluetooth() {
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (myBluetoothAdapter == null) {
            txtTitleDevice.setText("Bluetooth not supported");
            Toast.makeText(this, "Your device does not support Bluetooth", Toast.LENGTH_SHORT).show();
            // finish() only schedules closing; onCreate continues, and the null adapter then makes
            // listPairedDevices throw into onCreate's catch.
            finish();
        } else {
            btnPairedDevice.setOnClickListener(this);
            IntentFilter iFilFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            registerReceiver(bReceiver, iFilFilter);
        }
    }

    /**
     * Static and shared, so it adds to whichever adapter addControl created last. Nothing here
     * removes repeats, so a device reported more than once, or one already listed as bonded, gets
     * another row.
     */
    public static final BroadcastReceiver bReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // Add the name and address to an array adapter to show in a ListView
                arrayAdapterDevice.add(device.getName() + "\n" + device.getAddress());
                arrayAdapterDevice.notifyDataSetChanged();

            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPairedDevice:
                // The bonded list appears at once, so the progress bar stays hidden.
                progressBarTimThietBi.setVisibility(View.INVISIBLE);
                listPairedDevices();
                break;

            default:
                break;
        }

    }

    public void listPairedDevices() {
        txtTitleDevice.setText("List Paired Device");
        // Enabling is asynchronous: the list below is filled from whatever getBondedDevices
        // returns now, and onActivityResult with request code 1 fills it again once Bluetooth is
        // on.
        if (!myBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
        // Clearing first keeps repeated calls from the button and the activity result from
        // duplicating rows; it also drops any discovered devices bReceiver added.
        arrayAdapterDevice.clear();
        Set<BluetoothDevice> pairedDevices = myBluetoothAdapter.getBondedDevices();
        // If there are paired devices
        if (pairedDevices.size() > 0) {
            // Loop through paired devices
            for (BluetoothDevice device : pairedDevices) {
                // Add the name and address to an array adapter to show in a ListView
                arrayAdapterDevice.add(device.getName() + "\n" + device.getAddress());
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the enable request in listPairedDevices; the list is rebuilt only
        // if Bluetooth is now on, whatever resultCode says.
        if (requestCode == 1) {
            if (myBluetoothAdapter.isEnabled()) {
                listPairedDevices();
            }
        }

    }

    private void addControl() {
        txtTitleDevice = (TextView) findViewById(R.id.txtTitleDevice);
        btnPairedDevice = (Button) findViewById(R.id.btnPairedDevice);
        progressBarTimThietBi = (ProgressBar) findViewById(R.id.prgBarTim);
        progressBarTimThietBi.setVisibility(View.INVISIBLE);
        lvDevice = (ListView) findViewById(R.id.lvDevice);
        arrayAdapterDevice = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvDevice.setAdapter(arrayAdapterDevice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myBluetoothAdapter != null && myBluetoothAdapter.isDiscovering()) {
            myBluetoothAdapter.cancelDiscovery();
        }
        // the receiver is only registered when an adapter exists
        if (bReceiver!= null && myBluetoothAdapter != null){
            unregisterReceiver(bReceiver);
        }
    }


    /**
     * Writes cmd terminated by a carriage return and flushes at once; an empty string writes
     * nothing. Uses the static os, so a connection must exist first, and an IOException goes to
     * the caller.
     */
    public static void sendCommand(String cmd) throws IOException {
        if (!cmd.isEmpty()) {
            os.write((cmd + "\r").getBytes());
            os.flush();
        }
    }

    /**
     * Takes one byte at a time as one character and stops at the first '>', which is not kept.
     * Spaces are dropped and only the ends are trimmed, so carriage returns between lines stay
     * inside. Example: bytes '41 33 65\r\r>' give '413365'. An IOException is logged and an empty
     * string returned, discarding any partial text.
     */
    public static String readRawData() {
        byte b = 0;
        StringBuilder res = new StringBuilder();
        char c;
        try {
            int read;
            // read until '>' arrives OR end of stream reached (-1)
            while ((read = is.read()) > -1) {
                b = (byte) read;
                c = (char) b;
                if (c == '>') {
                    break;
                }
                if (c != ' ') {
                    res.append(c);
                }
            }
            return res.toString().trim();
        } catch (IOException e) {
            Log.e("Error rowdata: ", e.toString());
        }
        return "";
    }

    /**
     * Normalises a reply by type: 1 strips line breaks, tabs, spaces, 'OK', '>', numbered line
     * labels and status text; 2 strips the same whitespace, 'OK', '>' and the 'ATRV' echo; 3
     * strips whitespace, labels 0: to 5: and the listed six-character sequences. Any other type
     * returns temp unchanged. Every replacement applies anywhere in the string, not only at the
     * start.
     */
    public static String cleanResponse(String temp, int type) {
        switch (type) {
            case 1:
                temp = temp.replaceAll("[\t\n]", "");
                temp = temp.replaceAll("[\r\n]", "");
                //remove space
                temp = temp.replace(" ", "");
                //remove OK
                temp = temp.replace("OK", "");
                //remove >
                temp = temp.replace(">", "");
                // Labels go by plain substring replacement in this order. Example: '0:41331:65'
                // loses '0:' to give '41331:65', then '1:' to give '413365'.
                temp = temp.replace("0:", "");
                temp = temp.replace("1:", "");
                temp = temp.replace("2:", "");
                temp = temp.replace("3:", "");
                temp = temp.replace("4:", "");
                temp = temp.replace("5:", "");
                temp = temp.replace("6:", "");
                temp = temp.replace("7:", "");
                temp = temp.replace("8:", "");
                temp = temp.replace("9:", "");
                temp = temp.replace("10:", "");
                temp = temp.replace("11:", "");
                temp = temp.replace("12:", "");
                temp = temp.replace("13:", "");
                temp = temp.replace("14:","");
                temp = temp.replace("SEARCHING...", "");
                // Spaces were removed above, so status text is matched in its spaceless form.
                temp = temp.replace("NODATA", "");

                temp = temp.trim();
                break;

            case 2:
                temp = temp.replaceAll("[\t\n]", "");
                temp = temp.replaceAll("[\r\n]", "");
                //remove space
                temp = temp.replace(" ", "");
                //remove OK
                temp = temp.replace("OK", "");
                //remove >
                temp = temp.replace(">", "");
                //remove space
                temp = temp.replace(" ", "");

                temp = temp.replace("ATRV", "");
                break;

            case 3:
                temp = temp.replaceAll("[\t\n]", "");
                temp = temp.replaceAll("[\r\n]", "");
                //remove space
                temp = temp.replace(" ", "");

                temp = temp.replace("0:", "");
                temp = temp.replace("1:", "");
                temp = temp.replace("2:", "");
                temp = temp.replace("3:", "");
                temp = temp.replace("4:", "");
                temp = temp.replace("5:", "");

                //remove 49
                temp = temp.replace("490202", "");
                temp = temp.replace("490203", "");
                temp = temp.replace("490204", "");
                temp = temp.replace("490205", "");
                temp = temp.replace("490402", "");
                temp = temp.replace("490403", "");
                temp = temp.replace("490404", "");
                temp = temp.replace("490405", "");
                temp = temp.replace("490406", "");
                temp = temp.replace("490407", "");
                temp = temp.replace("490408", "");
                temp = temp.replace("490409", "");
                temp = temp.replace("490602", "");
                temp = temp.replace("490603", "");
                temp = temp.replace("490604", "");
                temp = temp.replace("490605", "");
                temp = temp.replace("490606", "");
                temp = temp.replace("490607", "");
                temp = temp.replace("490608", "");
                temp = temp.replace("490609", "");
                temp = temp.replace("490802", "");
                temp = temp.replace("490803", "");
                temp = temp.replace("490804", "");
                temp = temp.replace("490805", "");
                temp = temp.replace("490806", "");
                temp = temp.replace("490807", "");
                temp = temp.replace("490808", "");
                temp = temp.replace("490809", "");
                temp = temp.replace("SEARCHING...", "");
                temp = temp.trim();
                break;

            default:
                break;
        }
        return temp;
    }
}
