/*
 * Builds one list row per DTCs entry, showing its code, status and definition in a condensed font;
 * getView reads each entry from the list that was passed to the constructor.
 */
package scan.dtc.obd.readcode.elm327.oht.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.model.DTCs;

public class AdapterDTCs extends ArrayAdapter<DTCs> {

	Activity context;
	int resource;
	List<DTCs> objects;
	
	public AdapterDTCs(Activity context, int resource, List<DTCs> objects) {
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
		this.objects = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = context.getLayoutInflater();
		// convertView is not used; each call inflates a fresh row with no parent.
		View rowDTCs = inflater.inflate(R.layout.custom_row_dtc, null);
		
		//lay ve vi tri mot phan tu
		DTCs dtc = objects.get(position);
		
		//anh xa
		TextView txtDTCsSAE = (TextView) rowDTCs.findViewById(R.id.txtDTCsSAE);
		TextView txtDTCDefinition = (TextView) rowDTCs.findViewById(R.id.txtDTCsDefinition);
		TextView txtDTCStatus = (TextView) rowDTCs.findViewById(R.id.txtDTCsStatus);
		//anh xa font
		Typeface font = Typeface.createFromAsset(
							getContext().getAssets(), "RobotoCondensed-Regular.ttf");
		txtDTCsSAE.setTypeface(font);
		txtDTCDefinition.setTypeface(font);
		txtDTCStatus.setTypeface(font);

			// For a code equal to No DTCs in any letter case, no text is set, and the row keeps
			// the layout's own text.
			if(!dtc.getDtcSAE().equalsIgnoreCase("No DTCs")){
				txtDTCsSAE.setText(dtc.getDtcSAE());
				txtDTCStatus.setText(dtc.getDtcStatus());
				// A null definition shows the no-description string resource instead.
				if(dtc.getDtcDefinition() == null){
					txtDTCDefinition.setText(R.string.str_dtc_no_description);
				}else{
					txtDTCDefinition.setText(dtc.getDtcDefinition());
					}
			}
					
		return rowDTCs;
	}
	
	
	

}
