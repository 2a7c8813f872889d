/*
 * Lists eleven gauges and returns the tapped position to the caller as the result code. addControl
 * must run before addDataPid, because it creates the list that addDataPid fills.
 */
package scan.dtc.obd.readcode.elm327.oht.dash.fragmentmain.twogause;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;

public class SlelectGauseActivity extends Activity {

    ListView lvSelectGause;
    ArrayList<String> dsPidsGause;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slelect_gause);
        addControl();
        addDataPid();
        addEvent();
    }

    private void addEvent() {
        lvSelectGause.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent returnIntent = new Intent();
                // The position is the result code, so the list order must match the switch in
                // TowGaugeActivity.onActivityResult. Position 0 is the same code as
                // RESULT_CANCELED, which Back also returns, but Back returns no intent.
                setResult(position, returnIntent);
                finish();
            }
        });
    }

    /**
     * This order is the contract with TowGaugeActivity.onActivityResult: index 0 is "Baro
     * Pressure." and index 10 is "Engine load.". Inserting or moving an item shifts every later
     * result code.
     */
    private void addDataPid() {
        dsPidsGause.add("Baro Pressure.");
        dsPidsGause.add("Engine coolant temperature.");
        dsPidsGause.add("Engine fuel rate.");
        dsPidsGause.add("Fuel Level Input.");
        dsPidsGause.add("Fuel rail pressure.");
        dsPidsGause.add("MAF air flow rate.");
        dsPidsGause.add("Manifold absolute pressure.");
        dsPidsGause.add("Engine RPM.");
        dsPidsGause.add("Vehicle speed.");
        dsPidsGause.add("Throttle position.");
        dsPidsGause.add("Engine load.");
    }

    private void addControl() {
        lvSelectGause = (ListView) findViewById(R.id.lvPidsGause);
        dsPidsGause = new ArrayList<>();
        // The adapter wraps dsPidsGause itself. The items added afterwards by addDataPid are
        // therefore shown, since they are in place before the list is first drawn.
        adapter = new ArrayAdapter<>(SlelectGauseActivity.this, android.R.layout.simple_list_item_1, dsPidsGause);
        lvSelectGause.setAdapter(adapter);
    }
}
