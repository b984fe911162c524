package ticketdata;

import java.util.ArrayList;
import java.util.List;

import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.ticket.model.TravelerForm;

import com.daltetra.alsa.modules.tickets.domain.models.JourneySummariesResponse;
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketRealTimeInfoModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsAggregate;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsFromUserRequest;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsRequest;

/**
 * The tickets of the user: fetched from the server, kept on the device, and marked for
 * cancellation.
 */
public interface CancelInteractor {

    TicketsAggregate getTickets(TicketsRequest request) throws ConnectionException, ValidationFailedException;

    ArrayList<TicketModel> getActiveTickets();

    ArrayList<TicketModel> getTicketsByLocator(String locator);

    List<JourneySummaryModel> getAllJourneySummaries();

    JourneySummariesResponse getJourneySummariesByUser(TicketsFromUserRequest request);

    ArrayList<TicketRealTimeInfoModel> getRealTimeInfo(String locator)
            throws ConnectionException, ValidationFailedException;

    void saveTickets(ArrayList<TicketModel> tickets);

    void saveJourneySummary(JourneySummaryModel summary);

    void updateUser(TravelerForm user);

    void deleteTicketsByLocator(String locator);

    /** Marks the tickets (locator, passenger, direction and sequential joined) to be cancelled. */
    void setTicketsToCancel(ArrayList<String> ticketHeaders);

    /** Removes every stored ticket. */
    void deleteAll();

    /** Stops the requests under way. */
    void cancel();
}
