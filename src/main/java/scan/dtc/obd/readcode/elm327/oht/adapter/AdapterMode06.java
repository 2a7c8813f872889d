/*
 * Renders each ItemMode06 as one row of the mode 06 layout: a heading from the item's TIDorOBDMID
 * and description, the CIDorTEID line with its own description, the value with its min, max and
 * unit, and a status image. Unlike the live data adapters, it sets no custom font, so the layout's
 * own typeface applies.
 */
package scan.dtc.obd.readcode.elm327.oht.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.model.ItemMode06;

public class AdapterMode06 extends ArrayAdapter<ItemMode06> {
	
	Activity context;
	int resource;
	List<ItemMode06> objects;
	
	public AdapterMode06(Activity context, int resource,
			List<ItemMode06> objects) {
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
		this.objects  = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// Every call inflates a fresh row; convertView is left unused.
		View rowMode06 = inflater.inflate(R.layout.custom_row_mode_06, null);
		
		//get item
		ItemMode06 itemMode06 = objects.get(position);
		
		//anh xa
		TextView txtCustomTIDCID = (TextView) rowMode06.findViewById(R.id.txtCustomTIDCID);
		TextView txtCustomValueMode06 = (TextView) rowMode06.findViewById(R.id.txtCustomValueMode06);
		TextView txtCustomMinMode06 = (TextView) rowMode06.findViewById(R.id.txtCustomMinMode06);
		TextView txtCustomMaxMode06 = (TextView) rowMode06.findViewById(R.id.txtCustomMaxMode06);
		TextView txtTestID = (TextView) rowMode06.findViewById(R.id.txtTestID);
		TextView txtTestIDDescription = (TextView) rowMode06.findViewById(R.id.txtTestIdDesciption);
		TextView txtUnit = (TextView) rowMode06.findViewById(R.id.txtUnit);
		ImageView imgMode06Status = (ImageView) rowMode06.findViewById(R.id.imgStatusMode06);
		
		//set text
		txtCustomTIDCID.setText(itemMode06.getTIDorOBDMID() + " - " + itemMode06.getFullDescription());
		
		txtTestID.setText(itemMode06.getCIDorTEID());
		txtTestIDDescription.setText(itemMode06.getTestIdfullDescription());
		txtCustomValueMode06.setText(itemMode06.getValueMode06());
		txtCustomMinMode06.setText(itemMode06.getMinMode06());
		txtCustomMaxMode06.setText(itemMode06.getMaxMode06());
		txtUnit.setText(itemMode06.getTxtUnit());
		
		//set image status
		imgMode06Status.setImageResource(itemMode06.getImgStatusMode06());
		
		return rowMode06;
	}
}
