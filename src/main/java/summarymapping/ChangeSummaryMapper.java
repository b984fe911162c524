package summarymapping;

import app.booking.summary.BookingSummary;
import app.mapper2.TicketMapper;
import app.ticket.model.ItineraryItem;
import bookingsummary.BookingSummaryModel;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import javax.inject.Inject;

import mappers.ListMapper;

/**
 * Turns the summary of a ticket change into what the confirm-change screen shows: the original
 * tickets as journeys and the new ones as passengers. The amount to pay is the price (free when
 * zero), the refund goes in the price label, the new ticket price in the locator slot and the
 * seat surcharge, when there is one, in the currency slot.
 */
public class ChangeSummaryMapper {

    private final ListMapper<TicketModel, ItineraryItem> ticketMapper = new ListMapper<>(new TicketMapper());

    @Inject
    public ChangeSummaryMapper() {
    }

    public BookingSummary map(BookingSummaryModel from) {
        PriceModel seatPrice = from.getSeatPrice();
        String charges = seatPrice != null && !seatPrice.isZero() ? seatPrice.toPriceString() : null;
        return new BookingSummary(
                ticketMapper.map(from.getOutboundTickets()),
                ticketMapper.map(from.getReturnTickets()),
                null,
                from.getInsurancePrice(),
                null,
                charges,
                priceText(from.getBasePrice()),
                priceText(from.getTotalPrice()));
    }

    private String priceText(PriceModel price) {
        return price != null ? price.toPriceString() : null;
    }
}
