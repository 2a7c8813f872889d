/*
 * Builds one row per MonitorIcon from the constructor's list, showing the monitor name and kind in
 * a condensed font, plus two icons: one for whether the monitor is supported and one for its
 * completion status.
 */
package scan.dtc.obd.readcode.elm327.oht.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.model.MonitorIcon;

public class AdapterMonitorIcon extends ArrayAdapter<MonitorIcon> {

	Activity context;
	int resource;
	List<MonitorIcon> objects;
	
	public AdapterMonitorIcon(Activity context, int resource,
			List<MonitorIcon> objects) {
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
		this.objects  = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// convertView is unused, so each position gets a freshly inflated row.
		View rowMI = inflater.inflate(R.layout.custom_row_im, null);
		
		//get vi tri mot phan tu
		MonitorIcon mi = objects.get(position);
		
		//ánh xạ
		TextView txtNameMi = (TextView) rowMI.findViewById(R.id.txtNameMonitorIcon);
		TextView txtKinfOfMi = (TextView) rowMI.findViewById(R.id.txtKindOfMonitor);
		ImageView imgMiCheckSupport = (ImageView) rowMI.findViewById(R.id.imgMiCheckSupport);
		ImageView imgMiComplect = (ImageView) rowMI.findViewById(R.id.imgMiComplectStatus);
		
		//câu font
		Typeface font = Typeface.createFromAsset(
				getContext().getAssets(), "RobotoCondensed-Regular.ttf");
		
		// Only the two text views get the font; the ImageViews need none.
		txtNameMi.setTypeface(font);
		txtKinfOfMi.setTypeface(font);
		
		//câu du lieu
		txtNameMi.setText(mi.getNameMonitor());
		txtKinfOfMi.setText(mi.getKindOfMonitor());
		// Both images come from resource ids stored on the item, so the item decides which support
		// and completion icons appear.
		imgMiCheckSupport.setImageResource(mi.getImgCheckSupport());
		imgMiComplect.setImageResource(mi.getImgComplectStatus());
		
		return rowMI;
	}
	
}
