package cancellation;

import java.util.ArrayList;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;

/**
 * Cancels tickets of a booking and reads what a cancellation would return; the presenters also
 * hand it the booking's tracking model before running their tracking jobs.
 */
public interface CancelRepository {

    ArrayList<CancellationResponse> cancelTickets(String passengerId, String locator,
                                                  ArrayList<TicketCancel> ticketsToCancel);

    CancellationInfo getCancellationInfo(String passengerId, String locator);

    void setTrackingModel(BookingTrackingModel tracking);
}
