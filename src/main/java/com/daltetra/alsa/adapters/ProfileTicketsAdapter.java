/*
 * Binds the user's tickets to list rows showing origin, destination, locator and departure date,
 * with a return date section for tickets whose expedition type is not Ida. Rows are recycled
 * through a private ViewHolder stored in the view tag, so getView sets the visibility of every
 * optional field on each bind rather than relying on the layout's defaults.
 */
package com.daltetra.alsa.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.ExpeditionTypeEnum;
import com.daltetra.alsa.datamodel.TicketDM;

import java.util.ArrayList;

public class ProfileTicketsAdapter extends BaseAdapter{

    private ArrayList<TicketDM> mTickets;
    private LayoutInflater mInflater;

    /**
     * Constructor del adaptador
     *
     * @param activ Activity actual
     * @param tickets  Arraylist con los billetes del usuario
     */
    public ProfileTicketsAdapter(Activity activ, ArrayList<TicketDM> tickets) {
        mInflater = activ.getLayoutInflater();
        mTickets = tickets;
    }

    @Override
    public int getCount() {
        return mTickets.size();
    }

    /**
     * Returns TicketDM rather than Object, so getView needs no cast.
     */
    @Override
    public TicketDM getItem(int position) {
        return mTickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewHolder item;
        // A null view means nothing to recycle: inflate the layout and look up all six text views
        // once.
        if (vi == null) {
            // asociamos el elemento de la lista que hemos creado
            vi = mInflater.inflate(R.layout.item_profile_tickets, null);
            item = new ViewHolder();

            item.origName = (TextView) vi.findViewById(R.id.origName);
            item.destName = (TextView) vi.findViewById(R.id.destName);
            item.locator = (TextView) vi.findViewById(R.id.locatorValue);
            item.depDate = (TextView) vi.findViewById(R.id.departureDateValue);
            item.retDateValue = (TextView) vi.findViewById(R.id.returningDateValue);
            item.retDateLabel = (TextView) vi.findViewById(R.id.returningDateLabel);

            vi.setTag(item);
        } else
            item = (ViewHolder) vi.getTag();

        final TicketDM ticket = getItem(position);
        item.origName.setText(ticket.getOrigCityName());
        item.destName.setText(ticket.getDestCityName());
        item.locator.setText(ticket.getTicketLocator());

        // Fecha salida
        if(ticket.getmDepartureDateStr() != null) {
            item.depDate.setText(ticket.getmDepartureDateStr());
            item.depDate.setVisibility(View.VISIBLE);
        }else{
            // Hidden rather than left as is; otherwise a recycled row would keep the previous
            // ticket's date.
            item.depDate.setVisibility(View.GONE);
        }
        //Fecha Llegada
        if (ticket.getExpeditionType() != ExpeditionTypeEnum.Ida) {
            // For a ticket that is not Ida, label and value are first shown and then hidden again
            // if there is no arrival string; a return ticket with a null arrival ends with both
            // gone, while one with a date shows both.
            item.retDateLabel.setVisibility(View.VISIBLE);
            item.retDateValue.setVisibility(View.VISIBLE);
            if(ticket.getmArrivalDateStr() != null) {
                item.retDateValue.setText(ticket.getmArrivalDateStr());
            }else{
                item.retDateLabel.setVisibility(View.GONE);
                item.retDateValue.setVisibility(View.GONE);
            }

        } else {
            // Ida tickets never show the return section, whatever arrival string they hold.
            item.retDateLabel.setVisibility(View.GONE);
            item.retDateValue.setVisibility(View.GONE);
        }

        return vi;
    }

    // Elementos que componen el billete en la lista
    private class ViewHolder {
        TextView origName;
        TextView destName;
        TextView locator;
        TextView depDate;
        TextView retDateValue;
        TextView retDateLabel;
    }
}
