package scan.dtc.obd.readcode.elm327.oht.diagnostics.dtc;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;
import java.util.ArrayList;
import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterLiveData;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveData;

public class DTCsActivity extends AppCompatActivity {

    private ListView lvDataDTCFF;
    ArrayList<ItemLiveData> dsDataDTCFF;
    AdapterLiveData adapterDTCFF;
    ProgressDialog dialog;

    //task dataFFCAN
    class dataFFCaptureTask extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Each update must carry three values: the name, the value and the third field, in
            // that order.
            String namePID = values[0];
            String valuePID = values[1];
            String donViPID = values[2];

            if (dsDataDTCFF.size() < 1) {
                dsDataDTCFF.add(new ItemLiveData(namePID, valuePID, donViPID));
                adapterDTCFF.notifyDataSetChanged();
                lvDataDTCFF.invalidateViews();
            } else {
                int vitriupdate = 0;
                int checkupdate = 0; // =0 not update, =-1 will update
                // Names match ignoring case. If several rows match, the last one is updated.
                for (int i = 0; i < dsDataDTCFF.size(); i++) {
                    if (namePID.equalsIgnoreCase(dsDataDTCFF.get(i).getItemNameLD())) {
                        vitriupdate = i;
                        checkupdate = -1;
                    }
                }

                if (checkupdate != -1) {
                    ItemLiveData liveDataModel = new ItemLiveData(namePID, valuePID, donViPID);
                    dsDataDTCFF.add(liveDataModel);
                    adapterDTCFF.notifyDataSetChanged();
                    lvDataDTCFF.invalidateViews();
                } else {
                    // Replacing the row in place keeps its position in the list.
                    dsDataDTCFF.set(vitriupdate, new ItemLiveData(namePID, valuePID, donViPID));
                    adapterDTCFF.notifyDataSetChanged();
                    lvDataDTCFF.invalidateViews();
                }


            }
        }

    }

    // get FF DTC CAN
    class FFDTCTask extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // Up to three attempts, each waiting 100 ms before reading the reply.
                for (int i = 0; i < 3; i++) {
                    ConnectActivity.sendCommand("020200");
                    SystemClock.sleep(100);
                    String inDataRaw = ConnectActivity.readRawData();
                    String Resp0102 = ConnectActivity.cleanResponse(inDataRaw, 1);

                    if (Resp0102.contains("420200")) {
                        publishProgress(Resp0102);  // result ok
                        // Setting i to 3 ends the retries after the first reply containing 420200.
                        i = 3;
                    }
                }
                publishProgress("No");// result no
            } catch (Exception e) {
                Log.e("err readFFDTCs", e.toString());
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // The exact string "No" is the marker for an unsuccessful read. Any other value is
            // treated as a raw reply.
            if (values[0].contentEquals("No")) {
                // read fault code was not successful end dialog
                dialog.dismiss();
                checkAnhShowNoFFDtc();
            } else {
                // parser DTC from response
                String resp420200 = values[0];
                // Takes the four characters right after the first "420200". For example,
                // "...420200ABCD..." gives "ABCD". The reply needs at least four characters after
                // that marker.
                String byteABof4103 = resp420200.split("420200")[1].substring(0, 4);
                parserDTCsFFCAN(byteABof4103);
            }

        }
    }
}
