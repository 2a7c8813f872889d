/*
 * Shows each ItemMode05 from the constructor's list as a row of the mode 05 layout, with its O2
 * sensor position, test id, measured value, min and max limits, unit and a status image. No custom
 * font is applied.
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
import scan.dtc.obd.readcode.elm327.oht.model.ItemMode05;

public class AdapterMode5 extends ArrayAdapter<ItemMode05> {
	
	Activity context;
	int resource;
	List<ItemMode05> objects;
	
	public AdapterMode5(Activity context, int resource,
			List<ItemMode05> objects) {
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
		this.objects  = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated for each position with no parent, and convertView is not reused.
		View rowMode05 = inflater.inflate(R.layout.custom_row_mode_05, null);
		
		//get item
		ItemMode05 itemMode05 = objects.get(position);
		
		//anh xa
		TextView txtO2Location = (TextView) rowMode05.findViewById(R.id.txtO2Location);
		TextView txtTestId = (TextView) rowMode05.findViewById(R.id.txtTestId);
		TextView txtValueMode05 = (TextView) rowMode05.findViewById(R.id.txtValueMode05);
		TextView txtMinMode05 = (TextView) rowMode05.findViewById(R.id.txtMinMode05);
		TextView txtMaxMode05 = (TextView) rowMode05.findViewById(R.id.txtMaxMode05);
		TextView txtUnit = (TextView) rowMode05.findViewById(R.id.txtUnit);
		// The status ImageView is looked up by the id imgPassMoad05, as written in the layout.
		ImageView imgMode05Status = (ImageView) rowMode05.findViewById(R.id.imgPassMoad05);
	
		//set text
		txtO2Location.setText(itemMode05.getO2SensorPossition());
		txtTestId.setText(itemMode05.getTestID());
		txtValueMode05.setText(itemMode05.getValue());
		txtMinMode05.setText(itemMode05.getMin());
		txtMaxMode05.setText(itemMode05.getMax());
		txtUnit.setText(itemMode05.getUnit());
		
		//set image status
		imgMode05Status.setImageResource(itemMode05.getImgMode05Status());
		
		return rowMode05;
	}
}
