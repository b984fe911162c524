package cancellation;

import java.util.ArrayList;

/**
 * Cancels tickets of a booking and reads what a cancellation would return.
 */
public interface CancelRepository {

    ArrayList<CancellationResponse> cancelTickets(String passengerId, String locator,
                                                  ArrayList<TicketCancel> ticketsToCancel);

    CancellationInfo getCancellationInfo(String passengerId, String locator);
}
