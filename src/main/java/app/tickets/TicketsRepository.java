/*
 * Keeps three arrays in the Cache under fixed keys (tickets, journey summaries, and headers of
 * tickets marked for cancellation), and every change reads a fresh list, edits it, then writes the
 * whole array back. Network reads go through TicketsService, and checked exceptions the interface
 * method does not declare are rethrown as IllegalStateException. Active tickets are the stored
 * ones whose header is not marked, and saveTickets clears the marks for the tickets it receives.
 * fetchCancellation runs a Retrofit call synchronously and publishes it in configCall so that
 * cancel() can abort it.
 */
package app.tickets;

import com.daltetra.alsa.app.data.mcm.models.McmConfigModel;
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummariesResponse;
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketRealTimeInfoModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsAggregate;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsFromUserRequest;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsRequest;
import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.io.EnviromentApi;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.Cache;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.ticket.model.TravelerForm;
import app.tickets.service.TicketsService;
import cancellation.SearchParams;
import retrofit2.Call;
import retrofit2.Response;
import tickets.data.CancelService;

/**
 * The user's tickets: fetched through the tickets service, kept on the device in the app's cache,
 * and the app's remote configuration (the MCM config file) fetched for the screens that read it.
 */
public class TicketsRepository implements CancelService {

    /**
     * Each key names its own Cache entry holding an array; renaming a key leaves the data already
     * stored under the old name unread.
     */
    private static final String KEY_TICKETS = "key_stored_tickets";
    private static final String KEY_JOURNEY_SUMMARIES = "key_journey_summaries";
    private static final String KEY_TICKETS_TO_CANCEL = "key_tickets_to_cancel";

    private final TicketsService ticketsService;
    private final Cache cache;
    private final EnviromentApi configApi;
    private final ApplicationClientData application;
    /**
     * volatile so that a cancel() on another thread sees the call that fetchCancellation() has
     * just stored or cleared.
     */
    private volatile Call<JsonElement> configCall;

    public TicketsRepository(TicketsService ticketsService, Cache cache, EnviromentApi configApi,
                             ApplicationClientData application) {
        this.ticketsService = ticketsService;
        this.cache = cache;
        this.configApi = configApi;
        this.application = application;
    }

    @Override
    public TicketsAggregate getTickets(TicketsRequest request) throws ConnectionException, ValidationFailedException {
        // PaymentException is checked and not declared here, so it becomes IllegalStateException;
        // ConnectionException and ValidationFailedException reach the caller unchanged.
        try {
            return new TicketsAggregate(ticketsService.getTickets(request));
        } catch (PaymentException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored tickets, less the ones marked to be cancelled. */
    @Override
    public ArrayList<TicketModel> getActiveTickets() {
        // The marks are read once before the loop; for example, tickets with headers A and B and
        // marks [B] give [A].
        List<String> toCancel = read(KEY_TICKETS_TO_CANCEL, String[].class);
        ArrayList<TicketModel> active = new ArrayList<>();
        for (TicketModel ticket : read(KEY_TICKETS, TicketModel[].class)) {
            if (!toCancel.contains(header(ticket))) {
                active.add(ticket);
            }
        }
        return active;
    }

    @Override
    public ArrayList<TicketModel> getTicketsByLocator(String locator) {
        ArrayList<TicketModel> found = new ArrayList<>();
        for (TicketModel ticket : read(KEY_TICKETS, TicketModel[].class)) {
            // A ticket with a null locator never matches, even when the argument is null.
            if (ticket.getLocator() != null && ticket.getLocator().equals(locator)) {
                found.add(ticket);
            }
        }
        return found;
    }

    @Override
    public List<JourneySummaryModel> getAllJourneySummaries() {
        // Returns an empty list when the cache yields null for the key, because read() maps null
        // to a new ArrayList.
        return read(KEY_JOURNEY_SUMMARIES, JourneySummaryModel[].class);
    }

    @Override
    public JourneySummariesResponse getJourneySummariesByUser(TicketsFromUserRequest request) {
        // Unlike getTickets, every checked failure here, connection errors included, is wrapped in
        // IllegalStateException, so callers cannot catch ConnectionException.
        try {
            return new JourneySummariesResponse(ticketsService.getJourneySummaries(request));
        } catch (PaymentException | ConnectionException | ValidationFailedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ArrayList<TicketRealTimeInfoModel> getRealTimeInfo(String locator)
            throws ConnectionException, ValidationFailedException {
        try {
            // Only PaymentException is wrapped; the declared exceptions propagate.
            return ticketsService.getRealTimeInfo(locator);
        } catch (PaymentException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Replaces the stored tickets of every locator in the list; the server's copy supersedes any
     * cancellation mark on them.
     */
    @Override
    public void saveTickets(ArrayList<TicketModel> tickets) {
        // The incoming locators and headers are collected first, so that every stored ticket of
        // those locators can be dropped, even when the new list holds fewer tickets for a locator.
        List<String> locators = new ArrayList<>();
        List<String> headers = new ArrayList<>();
        for (TicketModel ticket : tickets) {
            locators.add(ticket.getLocator());
            headers.add(header(ticket));
        }
        List<TicketModel> stored = new ArrayList<>();
        for (TicketModel ticket : read(KEY_TICKETS, TicketModel[].class)) {
            // Example: stored L1/t1, L1/t2, L2/t3 and incoming L1/t4 give L2/t3, L1/t4.
            // ArrayList.contains accepts null, so stored null-locator tickets are dropped when an
            // incoming ticket also has a null locator.
            if (!locators.contains(ticket.getLocator())) {
                stored.add(ticket);
            }
        }
        // The new tickets are appended after the kept ones, so a replaced locator's tickets move
        // to the end of the stored array.
        stored.addAll(tickets);
        List<String> toCancel = read(KEY_TICKETS_TO_CANCEL, String[].class);
        // removeAll drops every occurrence of each incoming header, so tickets saved again become
        // active.
        toCancel.removeAll(headers);
        // Tickets are written before marks; if the second write throws, the new tickets are stored
        // while the old marks remain.
        write(KEY_TICKETS, stored.toArray(new TicketModel[0]));
        write(KEY_TICKETS_TO_CANCEL, toCancel.toArray(new String[0]));
    }

    /** Adds the summary, replacing the stored one of the same locator. */
    @Override
    public void saveJourneySummary(JourneySummaryModel summary) {
        List<JourneySummaryModel> summaries = new ArrayList<>();
        for (JourneySummaryModel stored : read(KEY_JOURNEY_SUMMARIES, JourneySummaryModel[].class)) {
            // Stored summaries with a null locator are always kept, and a new summary with a null
            // locator replaces nothing.
            if (stored.getLocator() == null || !stored.getLocator().equals(summary.getLocator())) {
                summaries.add(stored);
            }
        }
        // For a non-null locator this leaves exactly one summary with that locator, since every
        // stored match was filtered out above.
        summaries.add(summary);
        write(KEY_JOURNEY_SUMMARIES, summaries.toArray(new JourneySummaryModel[0]));
    }

    /**
     * The form is a journey of the list (its id value is the locator): the journey and its tickets
     * are removed from the device.
     */
    @Override
    public void updateUser(TravelerForm user) {
        String locator = user.getIdValue();
        List<JourneySummaryModel> summaries = new ArrayList<>();
        for (JourneySummaryModel stored : read(KEY_JOURNEY_SUMMARIES, JourneySummaryModel[].class)) {
            // Uses the same match rule as deleteTicketsByLocator, so a null id removes no summary
            // and no ticket.
            if (stored.getLocator() == null || !stored.getLocator().equals(locator)) {
                summaries.add(stored);
            }
        }
        write(KEY_JOURNEY_SUMMARIES, summaries.toArray(new JourneySummaryModel[0]));
        // Only the ticket array changes here; any cancellation marks for these tickets stay in
        // their list.
        deleteTicketsByLocator(locator);
    }

    @Override
    public void deleteTicketsByLocator(String locator) {
        List<TicketModel> kept = new ArrayList<>();
        for (TicketModel ticket : read(KEY_TICKETS, TicketModel[].class)) {
            // Null-locator tickets are always kept.
            if (ticket.getLocator() == null || !ticket.getLocator().equals(locator)) {
                kept.add(ticket);
            }
        }
        write(KEY_TICKETS, kept.toArray(new TicketModel[0]));
    }

    @Override
    public void setTicketsToCancel(ArrayList<String> ticketHeaders) {
        List<String> toCancel = read(KEY_TICKETS_TO_CANCEL, String[].class);
        for (String header : ticketHeaders) {
            // Headers already marked are skipped, including duplicates within the argument: marks
            // [A] and input [A, B, B] give [A, B].
            if (!toCancel.contains(header)) {
                toCancel.add(header);
            }
        }
        write(KEY_TICKETS_TO_CANCEL, toCancel.toArray(new String[0]));
    }

    @Override
    public void deleteAll() {
        try {
            // Keys are removed one at a time; a SessionException stops the later removals and is
            // rethrown unchecked.
            cache.remove(KEY_TICKETS);
            cache.remove(KEY_JOURNEY_SUMMARIES);
            cache.remove(KEY_TICKETS_TO_CANCEL);
        } catch (SessionException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and cancel() act on the same call even
        // if fetchCancellation() clears the field in between.
        Call<JsonElement> call = configCall;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Reads the app's block ("configApp") of the MCM config file: the documents CDN, the latest app
     * version, the local notification interval, the UTM lifespan, the terms page and the double
     * points flag.
     */
    @Override
    public SearchParams fetchCancellation() throws ConnectionException, ValidationFailedException {
        Response<JsonElement> response;
        try {
            Call<JsonElement> call = configApi.getConfigFile(application.getmAppId(), application.getmLanguageCode(), "1");
            // The call is published before execute() so that cancel() can abort it while execute()
            // blocks.
            configCall = call;
            response = call.execute();
        } catch (IOException e) {
            // Retrofit reports a cancelled call as an IOException, so a cancel() also surfaces
            // here as ConnectionException.
            throw new ConnectionException();
        } finally {
            // Cleared in finally, so after success, failure or cancellation a later cancel() has
            // no finished call to target.
            configCall = null;
        }
        // A non-2xx status or an empty body becomes IllegalStateException carrying the status
        // code, not ConnectionException.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IllegalStateException("MCM config: HTTP " + response.code());
        }
        // Expects a JSON object body holding an "app" object with a "configApp" member; any other
        // shape makes this chain or the builder below throw an unchecked exception.
        JsonElement configApp = response.body().getAsJsonObject().getAsJsonObject("app").get("configApp");
        McmConfigModel config = new Gson().fromJson(configApp, McmConfigModel.class);
        return new SearchParams.Builder()
                .setAlsaCdn(config.getAlsaCdn())
                .setSeats(config.getLastversion())
                .setAdults(config.getLocalNotificationInterval())
                .setInfants(config.getUtmsLifespan())
                .setTitle(config.getContractAndRegulation())
                .setPointsEnabled(config.isEnableDoublePoints())
                .build();
    }

    /** The same joined header CancelTicketsCallable marks: locator, passenger, direction, sequential. */
    private static String header(TicketModel ticket) {
        // The fields are joined without a separator, and a null field becomes "null": locator
        // "AB", document "1", direction "I" and sequential "2" give "AB1I2".
        return ticket.getLocator() + ticket.getPassengerDni() + ticket.getDirection() + ticket.getSequential();
    }

    private <T> List<T> read(String key, Class<T[]> type) {
        try {
            // cast() checks that the cached value is the requested array type and throws
            // ClassCastException otherwise.
            T[] stored = type.cast(cache.get(key, type));
            // Copied into a new ArrayList because Arrays.asList is fixed-size, and saveTickets and
            // setTicketsToCancel add to or remove from the returned list.
            return stored == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored));
        } catch (SessionException e) {
            throw new IllegalStateException(e);
        }
    }

    private void write(String key, Object[] values) {
        try {
            // The whole array replaces whatever the key held before.
            cache.put(key, values);
        } catch (SessionException e) {
            throw new IllegalStateException(e);
        }
    }
}
