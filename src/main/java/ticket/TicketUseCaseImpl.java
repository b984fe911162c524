/*
 * Passes the ticket-change summary request straight to the summary service, with the fare summary
 * unchanged, and returns the service's result.
 */
package ticket;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import booking.changeticket.ChangeTicketSummaryService;
import bookingsummary.BookingSummaryModel;
import bookingsummary.FareSummaryModel;
import usecase.TicketUseCase;

/**
 * Gets the summary of a ticket change from the backend.
 */
public class TicketUseCaseImpl implements TicketUseCase {
    private final ChangeTicketSummaryService service;

    public TicketUseCaseImpl(ChangeTicketSummaryService service) {
        this.service = service;
    }

    @Override
    public BookingSummaryModel execute(FareSummaryModel fareSummaryModel)
            throws PaymentException, ValidationFailedException, ConnectionException {
        // There is no retry or wrapping here: payment, validation and connection exceptions from
        // the service reach the caller as declared.
        return service.fetchChangeTicketSummary(fareSummaryModel);
    }
}
