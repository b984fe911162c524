/*
 * Implements PurchaseSmsUseCase by handing the ItineraryCacheParams straight to
 * TicketNetService.fetchTickets and returning its CheckoutResult.
 */
package checkoutpayment;

import app.checkout.CheckoutResult;

import app.cache.itinerary.ItineraryCacheParams;
import app.domain.purchase.PurchaseSmsUseCase;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import ticket.TicketNetService;

public class CheckoutPaymentService implements PurchaseSmsUseCase {
    private final TicketNetService checkoutService;

    public CheckoutPaymentService(TicketNetService checkoutService) {
        this.checkoutService = checkoutService;
    }

    @Override
    public CheckoutResult execute(final ItineraryCacheParams bookingId)
            throws PaymentException, ValidationFailedException, ConnectionException, SessionException {
        // Nothing is wrapped or retried: payment, validation, connection and session exceptions
        // from fetchTickets reach the caller unchanged.
        return checkoutService.fetchTickets(bookingId);
    }
}
