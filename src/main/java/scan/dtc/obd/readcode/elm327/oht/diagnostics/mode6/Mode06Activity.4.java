package scan.dtc.obd.readcode.elm327.oht.diagnostics.mode6;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

import scan.dtc.obd.readcode.elm327.oht.adapter.AdapterMode06;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.model.ItemMode06;

public class Mode06Activity extends AppCompatActivity {
    private ProgressDialog dialog;

    private ArrayList<ItemMode06> dsMode06;
    private AdapterMode06 adapter;

    /*
     * Runs the Mode 06 CAN request in the background, adds each reported result
     * to the list and refreshes the adapter.
     */
    class Mode06CanTask extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
            // Runs on the UI thread before the request starts, so results from an earlier run are
            // not mixed in. The dialog and adapter must exist before execute().
            adapter.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
            checkListViewShowNotSupport();

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Each progress update must carry at least nine strings in this order: MID, test ID,
            // value, min limit, max limit, status, description, test description, unit. The MID
            // and test ID arrive as bare hex and get their "$" labels here.
            String TIDorOBDID = "OBDMID $" + values[0];
            String CIDorTEID = values[1];
            String ValueMode06 = values[2];
            String vLimitMin = values[3];
            String vLimitMax = values[4];

            String fullDescripyion = values[6];
            String testIdfullDescripyion = values[7];
            String strUnit = values[8];

            int status;
            // A status of "ok" in any letter case shows the check icon; any other text shows the
            // cancel icon.
            if (values[5].equalsIgnoreCase("ok")) {
                status = R.mipmap.ic_check_circle_white_24dp;
            } else {
                status = R.mipmap.ic_cancel_white_24dp;
            }
            if (dsMode06.size() < 1) {
                dsMode06.add(new ItemMode06(TIDorOBDID, "TestID $" + CIDorTEID, ValueMode06,
                        vLimitMin, vLimitMax, status, fullDescripyion, testIdfullDescripyion, strUnit));
                adapter.notifyDataSetChanged();
            } else {
                int checkupdate = 0;
                for (int i = 0; i < dsMode06.size(); i++) {
                    if (TIDorOBDID.equalsIgnoreCase(dsMode06.get(i).getTIDorOBDMID())) {
                        checkupdate = -1;
                    }
                }
                if (checkupdate != -1) {
                    dsMode06.add(new ItemMode06(TIDorOBDID, "TestID $" + CIDorTEID, ValueMode06,
                            vLimitMin, vLimitMax, status, fullDescripyion, testIdfullDescripyion, strUnit));
                    adapter.notifyDataSetChanged();
                } else {
                    dsMode06.add(new ItemMode06(TIDorOBDID, "TestID $" + CIDorTEID, ValueMode06,
                            vLimitMin, vLimitMax, status, fullDescripyion, testIdfullDescripyion, strUnit));
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // This runs off the UI thread, so it must not touch the list; the list only changes in
            // onProgressUpdate.
            startSendMode06Can();
            return null;
        }
    }
}
