/*
 * Fills the same live data row layout and ids as AdapterLiveData, one row per ItemLiveDataCustom
 * in a condensed font, except that the value text comes from the item already combined with its
 * unit.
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
import scan.dtc.obd.readcode.elm327.oht.model.ItemLiveDataCustom;

public class AdapterLiveDataCustom extends ArrayAdapter<ItemLiveDataCustom> {

	//khai bao
	Activity context;  
	int resource;
	List<ItemLiveDataCustom> objects;
	
	public AdapterLiveDataCustom(Activity context, int resource,
			List<ItemLiveDataCustom> objects) {
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
		this.objects  = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated for every position, and convertView is never reused.
		View rowLiveData = inflater.inflate(R.layout.custom_row_live_data, null);
		
		//lay ve vi tri mot phan tu
		ItemLiveDataCustom itemLD = objects.get(position);
		
		//anh xa
		TextView txtItemNameLD = (TextView) rowLiveData.findViewById(R.id.txtItemLdCustom);
		TextView txtItemValueUnit = (TextView) rowLiveData.findViewById(R.id.txtValueUnit);
		
		// The font file must be present in the app's assets.
		Typeface font = Typeface.createFromAsset(
				getContext().getAssets(), "RobotoCondensed-Regular.ttf");//setFont
		
		txtItemNameLD.setTypeface(font);
		txtItemValueUnit.setTypeface(font);
		
		//set text value
		txtItemNameLD.setText(itemLD.getItemNameLD());
		// No space or unit is added here; the item's own value-unit string is shown as it stands.
		txtItemValueUnit.setText(itemLD.getItemValueUnit());
		return rowLiveData;
	}

}
