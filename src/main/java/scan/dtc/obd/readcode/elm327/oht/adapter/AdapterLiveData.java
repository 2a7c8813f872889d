/*
 * Turns each ItemLiveData in the constructor's list into a row of the live data layout, showing
 * the item name and its value and unit, both in a condensed font loaded from assets.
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
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveData;

public class AdapterLiveData extends ArrayAdapter<ItemLiveData> {

	//khai bao
	Activity context;
	int resource;
	List<ItemLiveData> objects;
	
	public AdapterLiveData(Activity context, int resource,
			List<ItemLiveData> objects) {
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
		this.objects  = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = context.getLayoutInflater();
		// convertView is ignored, so a new row is inflated for every position.
		View rowLiveData = inflater.inflate(R.layout.custom_row_live_data, null);
		
		//lay ve vi tri mot phan tu
		ItemLiveData itemLD = objects.get(position);
		
		//anh xa
		TextView txtItemNameLD = (TextView) rowLiveData.findViewById(R.id.txtItemLdCustom);
		TextView txtItemValueUnit = (TextView) rowLiveData.findViewById(R.id.txtValueUnit);
		
		// The font file is read from the assets folder again on each call.
		Typeface font = Typeface.createFromAsset(
				getContext().getAssets(), "RobotoCondensed-Regular.ttf");//setFont
		
		txtItemNameLD.setTypeface(font);
		txtItemValueUnit.setTypeface(font);
		
		//set text value
		txtItemNameLD.setText(itemLD.getItemNameLD());
		// Value and unit are joined by one space, so a value of 850 with unit rpm shows as 850
		// rpm.
		txtItemValueUnit.setText(itemLD.getItemValue() + " " + itemLD.getItemUnit());
		return rowLiveData;
	}

}
