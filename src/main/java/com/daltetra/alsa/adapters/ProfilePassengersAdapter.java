/*
 * Lists passengers for the user profile, one row per passenger showing name and surname joined by
 * a space. Rows are recycled through a ViewHolder kept in the view tag, and the list passed in is
 * used directly as the data.
 */
package com.daltetra.alsa.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.PassengerDM;

import java.util.ArrayList;

/**
 * Adapter para cargar los pasajeros en el perfil del usuario
 */
public class ProfilePassengersAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<PassengerDM> mPassengers;
	
	public class ViewHolder {
		public TextView name;
	}
	
	public ProfilePassengersAdapter(Activity activ, ArrayList<PassengerDM> o) {
		mPassengers = o;
		mInflater = (LayoutInflater) activ.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mPassengers.size();
	}

	@Override
	public Object getItem(int position) {
		return mPassengers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		ViewHolder holder;

		// Inflating only when no recycled view is given keeps the lookup to once per row; later
		// binds just reset the text.
		if (convertView == null) {

			// Inflamos
			vi = mInflater.inflate(R.layout.item_profile_passengers, null);

			holder = new ViewHolder();
			holder.name = (TextView) vi.findViewById(R.id.name);

			// Asociamos el layout de la lista que hemos creado a la vista
			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();

		final PassengerDM passenger = (PassengerDM) getItem(position);

		// Incluimos nombre y apellidos
		holder.name.setText(passenger.getName() + " " + passenger.getSurname());

		return vi;
	}
}
