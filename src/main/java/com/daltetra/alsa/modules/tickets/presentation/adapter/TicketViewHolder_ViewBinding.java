/*
 * Connects the view fields of a TicketViewHolder to the views of one row layout and later clears
 * them. The constructor finds each field's view by resource id inside the given source view and
 * assigns it straight to the holder's package-visible field. unbind undoes this once. The target
 * reference holds the bindings, and unbind sets it to null before clearing the fields.
 */
package com.daltetra.alsa.modules.tickets.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class TicketViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private TicketViewHolder target;

    public TicketViewHolder_ViewBinding(TicketViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has another type, so a layout lacking one of these ids cannot be bound.
        target.viewTicketSummaryParent = Utils.findRequiredViewAsType(source, R.id.view_ticket_summary_parent, "field 'viewTicketSummaryParent'", LinearLayout.class);
        target.textLocator = Utils.findRequiredViewAsType(source, R.id.text_locator, "field 'textLocator'", TextView.class);
        target.textOrigin = Utils.findRequiredViewAsType(source, R.id.text_origin, "field 'textOrigin'", TextView.class);
        target.textDestiny = Utils.findRequiredViewAsType(source, R.id.text_destiny, "field 'textDestiny'", TextView.class);
        target.textOutwardDateValue = Utils.findRequiredViewAsType(source, R.id.text_outward_date_value, "field 'textOutwardDateValue'", TextView.class);
        target.textReturnDateValue = Utils.findRequiredViewAsType(source, R.id.text_return_date_value, "field 'textReturnDateValue'", TextView.class);
        target.textOutwardTimeValue = Utils.findRequiredViewAsType(source, R.id.text_outward_time_value, "field 'textOutwardTimeValue'", TextView.class);
        target.textReturnTimeValue = Utils.findRequiredViewAsType(source, R.id.text_return_time_value, "field 'textReturnTimeValue'", TextView.class);
        target.textPassengerValue = Utils.findRequiredViewAsType(source, R.id.text_passenger_value, "field 'textPassengerValue'", TextView.class);
        target.buttonTickets = Utils.findRequiredViewAsType(source, R.id.button_tickets, "field 'buttonTickets'", TextView.class);
        // viewReturn is declared as a plain View, so the untyped lookup is enough and no type is
        // checked.
        target.viewReturn = Utils.findRequiredView(source, R.id.view_return, "field 'viewReturn'");
        target.deleteTicket = Utils.findRequiredViewAsType(source, R.id.delete_ticket, "field 'deleteTicket'", ImageView.class);
        target.textPromoCode = Utils.findRequiredViewAsType(source, R.id.text_promo_code, "field 'textPromoCode'", TextView.class);
        target.textPoints = Utils.findRequiredViewAsType(source, R.id.text_points, "field 'textPoints'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketViewHolder target = this.target;
        // A second unbind throws IllegalStateException instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.viewTicketSummaryParent = null;
        target.textLocator = null;
        target.textOrigin = null;
        target.textDestiny = null;
        target.textOutwardDateValue = null;
        target.textReturnDateValue = null;
        target.textOutwardTimeValue = null;
        target.textReturnTimeValue = null;
        target.textPassengerValue = null;
        target.buttonTickets = null;
        target.viewReturn = null;
        target.deleteTicket = null;
        target.textPromoCode = null;
        target.textPoints = null;
    }
}
