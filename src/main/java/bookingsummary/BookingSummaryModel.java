/*
 * Holds a booking's summary data behind final references: outbound and return ticket lists, a
 * change-seat ticket, six PriceModel amounts, per-direction extras, a changed flag and a card-only
 * flag. All values come from the constructor and are read back through getters, except the two
 * extras lists, which have no getter. isFree is the only derived value.
 */
package bookingsummary;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ExtraSummaryModel;
import com.daltetra.alsa.modules.tickets.domain.models.ChangeSeatTicketModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.List;

public class BookingSummaryModel {

    /**
     * Lists are stored as given, not copied, so later changes to the caller's list show through
     * here.
     */
    private final List<TicketModel> outboundTickets;
    private final List<TicketModel> returnTickets;
    private final ChangeSeatTicketModel changeSeatTicket;
    private final PriceModel basePrice;
    private final PriceModel totalPrice;
    private final PriceModel insurancePrice;
    private final PriceModel seatPrice;
    private final PriceModel luggagePrice;
    private final PriceModel extrasPrice;
    private final boolean changed;
    /**
     * Extras for the outbound direction; neither extras list has a getter in this class.
     */
    private final List<ExtraSummaryModel> extrasOutbound;
    private final List<ExtraSummaryModel> extrasReturn;
    /** The change can be paid by card only (the server offers no other payment method). */
    private final boolean cardOnly;

    /**
     * Arguments are positional and six share the PriceModel type, so swapping two prices still
     * compiles; keep the order in step with the parameter names.
     */
    public BookingSummaryModel(List<TicketModel> outboundTickets,
                               List<TicketModel> returnTickets,
                               ChangeSeatTicketModel changeSeatTicket,
                               PriceModel basePrice,
                               PriceModel totalPrice,
                               PriceModel insurancePrice,
                               PriceModel seatPrice,
                               PriceModel luggagePrice,
                               PriceModel extrasPrice,
                               boolean changed,
                               List<ExtraSummaryModel> extrasOutbound,
                               List<ExtraSummaryModel> extrasReturn,
                               boolean cardOnly) {
        this.outboundTickets = outboundTickets;
        this.returnTickets = returnTickets;
        this.changeSeatTicket = changeSeatTicket;
        this.basePrice = basePrice;
        this.totalPrice = totalPrice;
        this.insurancePrice = insurancePrice;
        this.seatPrice = seatPrice;
        this.luggagePrice = luggagePrice;
        this.extrasPrice = extrasPrice;
        this.changed = changed;
        this.extrasOutbound=extrasOutbound;
        this.extrasReturn=extrasReturn;
        this.cardOnly = cardOnly;
    }

    public PriceModel getInsurancePrice() {
        return insurancePrice;
    }

    public List<TicketModel> getReturnTickets() {
        return returnTickets;
    }

    public PriceModel getExtrasPrice() {
        return extrasPrice;
    }

    public PriceModel getBasePrice() {
        return basePrice;
    }

    public List<TicketModel> getOutboundTickets() {
        return outboundTickets;
    }

    public PriceModel getTotalPrice() {
        return totalPrice;
    }

    public ChangeSeatTicketModel getChangeSeatTicket() {
        return changeSeatTicket;
    }

    public PriceModel getSeatPrice() {
        return seatPrice;
    }

    public PriceModel getLuggagePrice() {
        return luggagePrice;
    }

    /**
     * Checks only the luggage price, not the total: it is true when luggagePrice is zero, and a
     * null luggagePrice throws NullPointerException.
     */
    public boolean isFree() {
        return getLuggagePrice().isZero();
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isCardOnly() {
        return cardOnly;
    }
}
