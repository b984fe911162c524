/*
 * Fills one list row from a TravelerForm record. bind stores the record, then a fixed series of
 * update steps writes its values into the views that ButterKnife has bound, and last sets the
 * click listeners. The record is kept in a field, so later button and delete clicks act on the
 * record of the most recent bind and pass it to the TicketsPresenter. The button click also reads
 * back the promo code visibility and the button text that the update steps set, to decide which
 * analytics events to log.
 */
package com.daltetra.alsa.modules.tickets.presentation.adapter;

import utils.DimensionUtils;

import app.format.DateFormatter;
import app.format.StringUtils;

import app.ticket.model.ChoiceItem;
import app.ticket.model.TravelerForm;

import app.tracking.AnalyticsTracker;

import adapters.BaseViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.tickets.presentation.TicketsPresenter;

public class TicketViewHolder extends BaseViewHolder<TravelerForm> {
    @BindView(R.id.view_ticket_summary_parent)
    LinearLayout viewTicketSummaryParent;
    @BindView(R.id.text_locator)
    TextView textLocator;
    @BindView(R.id.text_origin)
    TextView textOrigin;
    @BindView(R.id.text_destiny)
    TextView textDestiny;
    @BindView(R.id.text_outward_date_value)
    TextView textOutwardDateValue;
    @BindView(R.id.text_return_date_value)
    TextView textReturnDateValue;
    @BindView(R.id.text_outward_time_value)
    TextView textOutwardTimeValue;
    @BindView(R.id.text_return_time_value)
    TextView textReturnTimeValue;
    @BindView(R.id.text_passenger_value)
    TextView textPassengerValue;
    @BindView(R.id.button_tickets)
    TextView buttonTickets;
    @BindView(R.id.view_return)
    View viewReturn;
    @BindView(R.id.delete_ticket)
    ImageView deleteTicket;
    @BindView(R.id.text_promo_code)
    TextView textPromoCode;
    @BindView(R.id.text_points)
    TextView textPoints;

    /**
     * The record from the latest bind; the click handlers read it at click time, not at bind time.
     */
    private TravelerForm ticket;

    private final DateFormatter dateFormatter;
    private final TicketsPresenter presenter;
    private final AnalyticsTracker analytics;


    /**
     * Stores the presenter for click handling, the formatter for dates and the tracker for click
     * analytics.
     */
    public TicketViewHolder(View parent, TicketsPresenter presenter, DateFormatter dateFormatter, AnalyticsTracker analytics) {
        super(parent);
        this.presenter = presenter;
        this.dateFormatter = dateFormatter;
        this.analytics = analytics;
    }

    /**
     * Each call replaces the stored record and rewrites the row's views, so a holder can be
     * rebound to a different record; the listeners are set again on every bind.
     */
    @Override
    public void bind(TravelerForm data) {
        ticket = data;
        updateSummaryVisibility();
        updateLocator();
        updateStations();
        updateOutwardDate();
        updateReturnDate();
        updatePassengers();
        updateButton();
        updateDeleteVisibility();
        updatePromoCode();
        updatePoints();
        bindListeners();
    }

    /**
     * Null is checked before isEmpty and equals, so a missing code hides the view instead of
     * throwing; any other code becomes the format argument of a resource string.
     */
    private void updatePromoCode() {
        // The "BONM" code is not shown as a promo code
        if (ticket.getPostalCode() == null || ticket.getPostalCode().isEmpty() || ticket.getPostalCode().equals("BONM")) {
            textPromoCode.setVisibility(View.GONE);
        } else {
            textPromoCode.setVisibility(View.VISIBLE);
            String msg = getContext().getString(2131953628, ticket.getPostalCode());
            textPromoCode.setText(msg);
        }
    }

    private void updateReturnDate() {
        if (ticket.isMinor()) {
            // isMinor takes priority over hasTitle; this branch hides the return time view.
            textReturnDateValue.setText(getContext().getText(2131953192));
            textReturnTimeValue.setVisibility(View.INVISIBLE);
            viewReturn.setVisibility(View.VISIBLE);
        } else if (ticket.hasTitle()) {
            // A record with a title but no minor flag shows the title, formatted, as the return
            // date; the return time comes from getSecondSurname unless getLastName holds one of
            // the special codes.
            textReturnDateValue.setText(dateFormatter.formatDateFromString(ticket.getTitle()));

            if (isSpecialCode(ticket.getLastName())) {
                textReturnTimeValue.setVisibility(View.INVISIBLE);
            } else {
                textReturnTimeValue.setVisibility(View.VISIBLE);
                textReturnTimeValue.setText(ticket.getSecondSurname());
            }
            viewReturn.setVisibility(View.VISIBLE);
        } else {
            // With no minor flag and no title, the whole return block leaves the layout, and its
            // inner views keep whatever state they had.
            viewReturn.setVisibility(View.GONE);
        }
    }

    private void updateSummaryVisibility() {
        // The cast requires the summary view's layout params to be RecyclerView.LayoutParams; any
        // other type throws ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewTicketSummaryParent.getLayoutParams();

        // Invalid tickets collapse to zero height instead of leaving an empty row
        if (ticket.isValid()) {
            // Valid rows wrap their content, with 8 dp margins on all four sides converted to
            // pixels for the screen density.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.setMargins(DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8));
            viewTicketSummaryParent.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.setMargins(0, 0, 0, 0);
            viewTicketSummaryParent.setVisibility(View.GONE);
        }

        // The changed params are set again so that the new height and margins take effect on the
        // next layout.
        viewTicketSummaryParent.setLayoutParams(params);
    }

    private void updateButton() {
        String message;
        // The special style's label is compared again in onButtonClick to detect this state when
        // logging analytics.
        if (ticket.isSpecial()) {
            buttonTickets.setBackground(ContextCompat.getDrawable(getContext(), 2131230852));
            buttonTickets.setTextColor(ContextCompat.getColor(getContext(), 2131100857));
            message = getContext().getString(2131951823);
        } else {
            buttonTickets.setBackground(ContextCompat.getDrawable(getContext(), 2131230853));
            buttonTickets.setTextColor(ContextCompat.getColor(getContext(), 2131100851));
            message = getContext().getString(2131953411);
        }
        buttonTickets.setText(message);
    }

    private void bindListeners() {
        setClickListeners();
    }

    private void setClickListeners() {
        buttonTickets.setOnClickListener(this::onButtonClick);
        deleteTicket.setOnClickListener(this::onDeleteClick);
    }

    /**
     * Tickets with codes 10528 or 10529 have their time hidden.
     */
    private boolean isSpecialCode(String code) {
        if (code == null) {
            return false;
        }

        // The code must be numeric text, since Integer.parseInt throws NumberFormatException
        // otherwise; for example "10528" gives true and "10530" gives false.
        return Integer.parseInt(code) == 10528 || Integer.parseInt(code) == 10529;
    }

    private void onButtonClick(View v) {
        // One click can log both events, the promo one when its text is visible and the other when
        // the button shows the special label, and only then opens the ticket.
        if (textPromoCode.getVisibility() == View.VISIBLE) {
            analytics.logEvent("interaction", analytics.buildInteractionBundle("Mis viajes", "CTA Ver billete bono cargado", "Bono cargado"));
        }
        if (buttonTickets.getText().toString().equals(getContext().getString(2131951823))) {
            analytics.logEvent("interaction", analytics.buildLinkInteractionBundle("Billete anulado", "Undefined", "Button"));
        }
        // The ticket is identified to the presenter by its getIdValue and getPhone values.
        presenter.openTicket(new ChoiceItem(ticket.getIdValue(), ticket.getPhone()));
    }

    private void onDeleteClick(View v) {
        // Passes the whole record of the latest bind to the presenter.
        presenter.onJourneyClicked(ticket);
    }

    private void updateDeleteVisibility() {
        // The delete icon appears only for records flagged as selected.
        if (ticket.isSelected()) {
            deleteTicket.setVisibility(View.VISIBLE);
        } else {
            deleteTicket.setVisibility(View.GONE);
        }
    }

    private void updateOutwardDate() {
        textOutwardDateValue.setText(dateFormatter.formatDateFromString(ticket.getDocument()));

        // Uses the same special-code check as the return time in updateReturnDate, so both times
        // hide together for those codes.
        if (isSpecialCode(ticket.getLastName())) {
            textOutwardTimeValue.setVisibility(View.INVISIBLE);
        } else {
            textOutwardTimeValue.setVisibility(View.VISIBLE);
            textOutwardTimeValue.setText(ticket.getNationality());
        }
    }

    private void updateStations() {
        // Origin and destination come from getFirstName and getEmail and are title-cased before
        // display.
        textOrigin.setText(StringUtils.toTitleCase(ticket.getFirstName()));
        textDestiny.setText(StringUtils.toTitleCase(ticket.getEmail()));
    }

    private void updateLocator() {
        textLocator.setText(getContext().getString(2131952604, ticket.getIdValue()));
    }

    private void updatePassengers() {
        // An age below 1, zero or negative, shows only the account code. Otherwise a plural string
        // for that count follows on a new line; for example, age 2 gives the account code, a line
        // break, then the quantity string for 2.
        int passengers = ticket.getAge();

        if (passengers < 1) {
            textPassengerValue.setText(ticket.getAccountCode());
        } else {
            String aux = getContext().getResources().getQuantityString(2131820545, passengers, passengers);
            aux = ticket.getAccountCode() + "\n" + aux;
            textPassengerValue.setText(aux);
        }
    }

    private void updatePoints() {
        // Only null or the exact text "0" hides the points; any other value must parse as an
        // integer, since Integer.valueOf throws NumberFormatException otherwise.
        if (ticket.getDocumentExpiry() == null || ticket.getDocumentExpiry().equals("0")) {
            textPoints.setVisibility(View.GONE);
        } else {
            textPoints.setVisibility(View.VISIBLE);
            String message = itemView.getContext().getString(2131952866, Integer.valueOf(ticket.getDocumentExpiry()));
            textPoints.setText(message);
        }
    }
}
