/*
 * Binds a list of saved passengers to rows showing full name, document type and number, and a
 * marker visible only for passengers flagged with isBp. Row views are recycled through a CityItem
 * holder stored as the view tag. Each row's delete button removes that passenger from the database
 * by document number and from the backing list, then refreshes the list.
 */
package com.daltetra.alsa.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.PassengerDM;

import java.util.ArrayList;

public class PassengersAdapter extends BaseAdapter {

    /**
     * Static field shared by all instances; each constructor call overwrites it with the inflater
     * of its own activity.
     */
    private static LayoutInflater mInflater;
    private ArrayList<PassengerDM> mPassengers;

    private final DBAdapter mDB;

    public class CityItem {
        public TextView name;
        public TextView document;
        public TextView bp;
        public ImageButton deleteBtn;
    }

    public PassengersAdapter(Activity activ, ArrayList<PassengerDM> o) {
        mPassengers = o;
        mInflater = (LayoutInflater) activ.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDB = new DBAdapter(activ);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        CityItem holder;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once; otherwise the holder saved in the tag is reused.
        if (convertView == null) {

            // Inflamos
            vi = mInflater.inflate(R.layout.item_passenger_settings, null);

            holder = new CityItem();
            holder.name = (TextView) vi.findViewById(R.id.name);
            holder.document = (TextView) vi.findViewById(R.id.document);
            holder.deleteBtn = (ImageButton) vi.findViewById(R.id.deleteBtn);
            holder.bp = (TextView) vi.findViewById(R.id.datosBP);

            // Asociamos el layout de la lista que hemos creado a la vista
            vi.setTag(holder);
        }
        else
            holder = (CityItem) vi.getTag();

        final PassengerDM passenger = (PassengerDM)getItem(position);

        // Incluimos nombre y apellidos
        holder.name.setText(passenger.getName() + " " + passenger.getSurname());

        // Incluimos documento
        holder.document.setText(passenger.getDocumentType().toString() + ": " + passenger.getDocumentNumber());

        //BP
        if(passenger.isBp()){
            // Visibility is set in both branches because a recycled row may still carry the marker
            // state of the passenger it showed before.
            holder.bp.setVisibility(View.VISIBLE);
        }else{
            holder.bp.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so the button of a recycled row acts on the
        // passenger currently shown in it, not the one it was first created for.
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDB.deletePassenger(passenger.getDocumentNumber());
                mPassengers.remove(passenger);
                notifyDataSetChanged();
            }
        });

        // Keeping the button non-focusable lets the surrounding ListView still deliver item clicks
        // for the row, which the frequent-passenger dialog in PassengersListHelper needs to pick a
        // passenger.
        holder.deleteBtn.setFocusable(false);
        holder.deleteBtn.setFocusableInTouchMode(false);

        return vi;
    }
}
