/*
 * Fills a change-ticket summary layout from an ordered list of itinerary items. The only way in is
 * setTicketsList, which gives the first item to the date, departure and seat binders, the last
 * item to the arrival binder, the whole list to the duration binder and the list size to the stops
 * binder. ChangeTicketSummaryView_ViewBinding assigns the @BindView fields, and the DateFormatter
 * passed to the constructor is used only for the journey date.
 */
package com.daltetra.alsa.modules.confirmChange.presentation.views;

import app.format.DateFormatter;
import app.format.DurationFormatter;
import app.format.StringUtils;
import app.ticket.model.ItineraryItem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.DurationModel;
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView;

import java.util.List;

public class ChangeTicketSummaryView extends BaseCustomView {

    @BindView(R.id.label_journey_date)
    AppCompatTextView viewLabelJourneyDate;
    @BindView(R.id.journey_date)
    AppCompatTextView viewJourneyDate;
    @BindView(R.id.bus_type)
    ViewGroup viewBusType;
    @BindView(R.id.text_outbound_time_journey)
    AppCompatTextView viewOutboundTimeJourney;
    @BindView(R.id.text_origin_name)
    AppCompatTextView viewOriginName;
    @BindView(R.id.text_return_time_journey)
    AppCompatTextView viewReturnTimeJourney;
    @BindView(R.id.text_destination_name)
    AppCompatTextView viewDestinationName;
    @BindView(R.id.duration)
    AppCompatTextView viewDuration;
    @BindView(R.id.text_seat_label)
    AppCompatTextView textSeatLabel;
    @BindView(R.id.image_seatLabel)
    ImageView imageSeatLabel;
    @BindView(R.id.icon_nightly_duration)
    ImageView imgNightly;
    @BindView(R.id.text_stops)
    AppCompatTextView viewStops;

    /**
     * Set once by the constructor. bindJourneyDate dereferences it, so a null formatter makes
     * setTicketsList throw.
     */
    private DateFormatter dateFormatter;

    public ChangeTicketSummaryView(final Context context, final DateFormatter dateFormatter) {
        super(context);
        this.dateFormatter = dateFormatter;
    }

    /**
     * The label is the item's seat type label with ": " appended, and the date text is whatever
     * dateFormatter.formatDateFromString returns for the item's id.
     */
    private void bindJourneyDate(final ItineraryItem firstTicket) {
        String dateString = firstTicket.getSeatTypeLabel(getContext()) + ": ";
        viewLabelJourneyDate.setText(dateString);
        viewJourneyDate.setText(dateFormatter.formatDateFromString(firstTicket.getId()));
    }

    /**
     * Receives the last list item, so with a one-item list the departure and arrival fields are
     * both filled from that same item.
     */
    private void bindArrival(final ItineraryItem lastTicket) {
        viewReturnTimeJourney.setText(lastTicket.getOriginCode());
        viewDestinationName.setText(StringUtils.toTitleCase(lastTicket.getOrigin()));
    }

    /**
     * The nightly icon is hidden on every call, and only the first item's quantity feeds the
     * DurationModel, so quantities of later items never change the text.
     */
    private void bindDuration(final List<ItineraryItem> ticketsList) {
        imgNightly.setVisibility(View.GONE);
        DurationModel durationTickets = new DurationModel(ticketsList.get(0).getQuantity());
        String duration = DurationFormatter.formatDuration(getContext(), durationTickets);
        viewDuration.setText(duration);
    }

    private void bindDeparture(final ItineraryItem firstTicket) {
        viewOutboundTimeJourney.setText(firstTicket.getName());
        viewOriginName.setText(StringUtils.toTitleCase(firstTicket.getCity()));
    }

    /**
     * The seat image and the seat text are always shown or hidden together: a null or empty
     * platform hides both, and any other value shows both, with the text taken from the
     * passenger_seat string formatted with that platform value.
     */
    private void bindSeatLabel(final ItineraryItem firstTicket) {
        String label = firstTicket.getPlatform();
        if(label != null && !label.isEmpty()){
            imageSeatLabel.setVisibility(View.VISIBLE);
            textSeatLabel.setVisibility(View.VISIBLE);
            textSeatLabel.setText(getContext().getString(R.string.passenger_seat, label));
        } else {
            imageSeatLabel.setVisibility(View.GONE);
            textSeatLabel.setVisibility(View.GONE);
        }
    }

    /**
     * stops is the number of items (the buses from the first departure to the last arrival), not
     * the stops between them: exactly 1 reads as a direct trip. Every other count, 0 included,
     * goes through the plurals resource with the count as both quantity and format argument.
     */
    private void bindStops(final int stops) {
        if (stops == 1) {
            viewStops.setText(getContext().getString(R.string.ticket_summary_view_stops_one));
        } else {
            viewStops.setText(getContext().getResources().getQuantityString(R.plurals.ticket_summary_view_stops_other, stops, stops));
        }
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.change_ticket_summary;
    }

    /**
     * Precondition: the list must not be empty, because get(0) throws IndexOutOfBoundsException
     * otherwise. With three items, the date, departure and seat come from item 0, the arrival from
     * item 2, and bindStops gets 3, which takes the plurals branch.
     */
    public void setTicketsList(final List<ItineraryItem> ticketsList) {
        bindJourneyDate(ticketsList.get(0));
        bindDeparture(ticketsList.get(0));
        bindArrival(ticketsList.get(ticketsList.size() - 1));
        bindDuration(ticketsList);
        bindSeatLabel(ticketsList.get(0));
        bindStops(ticketsList.size());
    }
}
