/*
 * Fetches a user's tickets through CancelInteractor and returns them in a Result, and under some
 * conditions also condenses them into one JourneySummaryModel that it saves. A caller sets the
 * request with setRequest or setForcedRequest and then runs call. Call reads the ticket aggregate
 * and decides from the force flag, the all-cancelled state and the session user whether a summary
 * is needed. buildJourneySummary then folds every ticket into that summary, using four date
 * comparisons that share one date-time pattern. Failures come back as error Results, not
 * exceptions.
 */
package app.tickets;

import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsAggregate;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsRequest;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.result.Result;
import app.session.SessionRepository;
import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import datetime.DateTimeService;
import ticketdata.CancelInteractor;
import usecase.UseCase;

public class JourneySummaryCallable implements UseCase<Result<TicketsResponse>> {
    /**
     * Set by setRequest or setForcedRequest; call passes it to getTickets as is, so it must be set
     * before call runs.
     */
    private TicketsRequest request;
    /**
     * Only setForcedRequest changes this, so after a forced request a later setRequest on the same
     * instance still forces a summary.
     */
    private boolean forceSummary = false;
    private final CancelInteractor cancelInteractor;
    private final DateTimeService dateHelper;
    private final SessionRepository session;

    public JourneySummaryCallable(CancelInteractor cancelInteractor,
                                  DateTimeService dateHelper,
                                  SessionRepository session) {
        this.cancelInteractor = cancelInteractor;
        this.dateHelper = dateHelper;
        this.session = session;
    }

    private JourneySummaryModel buildJourneySummary(TicketsAggregate aggregate) {

        // Holds each ticket's cancelled flag; the summary counts as cancelled only when no false
        // is in the list, so an empty ticket list also yields cancelled.
        List<Boolean> allCanceled = new ArrayList<>();

        // The passenger ticket matching the request's idUser fills the header fields; additional
        // passengers are the aggregate's passenger count minus one, e.g. 3 passengers gives 2.
        TicketModel user = aggregate.getTicketPassenger(this.request.getIdUser());
        JourneySummaryModel journeySummaryModel = new JourneySummaryModel(user.getLocator());

        journeySummaryModel.setLocator(user.getLocator());
        journeySummaryModel.setNumAdditionalPassengers(aggregate.getNumPassengers() - 1);
        journeySummaryModel.setPassengerId(user.getPassengerDni());
        journeySummaryModel.setPassengerName(user.getPassengerName());

        for (TicketModel ticket : aggregate.getTicketList()) {
            allCanceled.add(ticket.isCancelledMark());

            // Overwritten on each pass, so the open validity date ends as the last ticket's value.
            journeySummaryModel.setOpenValidDate(ticket.getOpenValidDate());

            // Outbound tickets widen the outgoing span: the earliest departure and the latest
            // arrival win, each bringing its own station name, and return tickets do the same for
            // the return span. A ticket that is neither only adds its cancelled flag and open
            // validity date.
            if (ticket.isOutbound()) {
                // E.g. outbound tickets leaving at 09:00 and at 07:30 on the same day leave the
                // summary departure at 07:30, whatever their order in the list.
                if (isDepartureEarlier(ticket, journeySummaryModel)) {
                    journeySummaryModel.setDepartureDate(ticket.getDepartureDate());
                    journeySummaryModel.setDepartureTime(ticket.getDepartureTime());
                    journeySummaryModel.setNameOrigin(ticket.getOriginName());
                }

                if (isArrivalLater(ticket, journeySummaryModel)) {
                    journeySummaryModel.setArrivalDate(ticket.getArrivalDate());
                    journeySummaryModel.setArrivalTime(ticket.getArrivalTime());
                    journeySummaryModel.setNameDestiny(ticket.getDestinationName());
                }
            } else if (ticket.isReturn()) {
                if (isBeforeReturn(ticket, journeySummaryModel)) {
                    journeySummaryModel.setReturnDate(ticket.getDepartureDate());
                    journeySummaryModel.setReturnTime(ticket.getDepartureTime());
                    journeySummaryModel.setReturnNameOrigin(ticket.getOriginName());
                }

                if (isReturnArrivalLater(ticket, journeySummaryModel)) {
                    journeySummaryModel.setReturnArrivalDate(ticket.getArrivalDate());
                    journeySummaryModel.setReturnArrivalTime(ticket.getArrivalTime());
                    journeySummaryModel.setReturnNameDestiny(ticket.getDestinationName());
                }
            }
        }

        journeySummaryModel.setCanceled(!allCanceled.contains(false));

        return journeySummaryModel;
    }

    /**
     * True when the summary has no departure yet, so the first outbound ticket always sets it;
     * otherwise both date and time strings are parsed with the shared pattern and compared. Equal
     * instants return false, so the ticket seen first is kept.
     */
    private boolean isDepartureEarlier(TicketModel nextTicket, JourneySummaryModel currentSummary) {

        if (currentSummary.getDepartureDate() == null) return true;

        Date departureDate = dateHelper.parseDateTime(
                nextTicket.getDepartureDate(),
                nextTicket.getDepartureTime(),
                "dd/MM/yyyy HH:mm"
        );

        Date summaryDate = dateHelper.parseDateTime(
                currentSummary.getDepartureDate(),
                currentSummary.getDepartureTime(),
                "dd/MM/yyyy HH:mm"
        );

        return departureDate.before(summaryDate);
    }

    /**
     * Same rule for the return departure: the first return ticket seeds it, and only a strictly
     * earlier departure replaces it.
     */
    private boolean isBeforeReturn(TicketModel nextTicket, JourneySummaryModel currentSummary) {

        if (currentSummary.getReturnDate() == null) return true;

        Date nextTicketDate = dateHelper.parseDateTime(
                nextTicket.getDepartureDate(),
                nextTicket.getDepartureTime(),
                "dd/MM/yyyy HH:mm"
        );

        Date summaryReturnDate = dateHelper.parseDateTime(
                currentSummary.getReturnDate(),
                currentSummary.getReturnTime(),
                "dd/MM/yyyy HH:mm"
        );

        return nextTicketDate.before(summaryReturnDate);
    }

    /**
     * Mirror of isDepartureEarlier for arrivals: an empty summary arrival accepts the ticket,
     * otherwise only a strictly later arrival wins.
     */
    private boolean isArrivalLater(TicketModel nextTicket, JourneySummaryModel currentSummary) {

        if (currentSummary.getArrivalDate() == null) return true;

        Date nextTicketDate = dateHelper.parseDateTime(
                nextTicket.getArrivalDate(),
                nextTicket.getArrivalTime(),
                "dd/MM/yyyy HH:mm"
        );

        Date summaryDate = dateHelper.parseDateTime(
                currentSummary.getArrivalDate(),
                currentSummary.getArrivalTime(),
                "dd/MM/yyyy HH:mm"
        );

        return nextTicketDate.after(summaryDate);
    }

    /**
     * Return-leg counterpart of isArrivalLater, compared against the summary's return arrival.
     */
    private boolean isReturnArrivalLater(TicketModel nextTicket, JourneySummaryModel currentSummary) {

        if (currentSummary.getReturnArrivalDate() == null) return true;

        Date nextTicketDate = dateHelper.parseDateTime(
                nextTicket.getArrivalDate(),
                nextTicket.getArrivalTime(),
                "dd/MM/yyyy HH:mm"
        );

        Date summaryReturnArrivalDate = dateHelper.parseDateTime(
                currentSummary.getReturnArrivalDate(),
                currentSummary.getReturnArrivalTime(),
                "dd/MM/yyyy HH:mm"
        );

        return nextTicketDate.after(summaryReturnArrivalDate);
    }

    public void setRequest(String email, String locator) {this.request = new TicketsRequest(email, locator);}

    /**
     * The flag set here holds for every later call on this instance until this method sets it
     * again.
     */
    public void setForcedRequest(boolean forceSummary, String email, String locator) {
        this.forceSummary = forceSummary;
        this.request = new TicketsRequest(email, locator);
    }

    @Override
    public Result<TicketsResponse> call() {
        try {
            TicketsAggregate aggregate = cancelInteractor.getTickets(request);

            // Store a summary when forced, when every ticket is cancelled, or for a guest user
            if (forceSummary || aggregate.isAllCancelled() ||
                    (session.getUser() == null || session.getUser().getType() == TypeUser.UNKNOWN)) {
                // A null session user or one of type UNKNOWN both count as a guest. The summary is
                // built and saved before the response exists, so an exception from either step
                // drops the ticket list and returns an error Result instead.
                JourneySummaryModel summaryModel = buildJourneySummary(aggregate);
                cancelInteractor.saveJourneySummary(summaryModel);
            }

            // The response carries every ticket in the aggregate, cancelled or not, whether or not
            // a summary was saved.
            TicketsResponse response = new TicketsResponse(aggregate.getTicketList());
            return new Result<>(response);
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        } catch (ValidationFailedException e) {
            return new Result<>(ItemGroup.of(e.getErrors()));
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
