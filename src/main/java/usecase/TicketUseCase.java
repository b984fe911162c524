/*
 * Declares a single operation that turns a FareSummaryModel into a BookingSummaryModel and may
 * fail with payment, validation or connection exceptions.
 */
package usecase;

import bookingsummary.BookingSummaryModel;
import bookingsummary.FareSummaryModel;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

public interface TicketUseCase {
    BookingSummaryModel execute(FareSummaryModel fareSummaryModel)
            throws PaymentException, ValidationFailedException, ConnectionException;
}
