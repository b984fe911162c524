package changeticketmapping;

import bookingsummary.BookingSummaryModel;
import mapper.PaymentTypeMapper;
import payment.summary.ExtraSummaryMapper;
import ticket.mapping.ChangeSeatTicketMapper;
import ticket.mapping.TicketMapper;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryExtraResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ExtraSummaryModel;
import com.daltetra.alsa.modules.confirmChange.data.datasources.model.ApiChangeTicketResponse;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseTicket;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

/**
 * Turns the backend's ticket change summary into the summary the change screens read (see
 * summarymapping.ChangeSummaryMapper and ChangeTicketInteractor): the original tickets as outbound,
 * the new ones as return, the refund as base price, the new ticket price as total, the amount to pay
 * as insurance and luggage price (the price the booking stores), the surcharge as seat price. The
 * change is payable when the server shows payment methods; otherwise only the card is offered.
 */
public class ChangeTicketSummaryResponseMapper {

    private final PaymentTypeMapper<ApiResponseTicket, TicketModel> ticketMapper =
            new PaymentTypeMapper<>(new TicketMapper());
    private final PaymentTypeMapper<ApiSummaryExtraResponse, ExtraSummaryModel> extraMapper =
            new PaymentTypeMapper<>(new ExtraSummaryMapper());
    private final ChangeSeatTicketMapper seatMapper = new ChangeSeatTicketMapper();

    public BookingSummaryModel map(ApiChangeTicketResponse response) {
        PriceModel toPay = new PriceModel(response.getTotalNetPrice());
        return new BookingSummaryModel(
                ticketMapper.map(response.getOriginalTicket()),
                ticketMapper.map(response.getNewTicket()),
                seatMapper.map(response.getSeatChangeData()),
                new PriceModel(response.getRefundAmount()),
                new PriceModel(response.getNewTicketPrice()),
                toPay,
                new PriceModel(response.getSurchargePrice()),
                toPay,
                null,
                response.getShowPaymentMethods(),
                extraMapper.map(response.getOriginalExtras()),
                extraMapper.map(response.getNewExtras()),
                !response.getShowPaymentMethods());
    }
}
