/*
 * Computes a duration for each ticket set through setTickets, using the origin and destination
 * names and the departure and arrival calendars, and returns the first one in a DurationHolder.
 * When Availability reports false, no lookup runs and a Summary-based Result is returned. Failures
 * become a Header-based Result.
 */
package app.booking.tasks;

import app.callbacks.Availability;
import app.callbacks.DurationCalculator;
import app.holders.DurationHolder;
import app.result.Result;
import usecase.UseCase;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.ArrayList;
import java.util.List;

import jobevents.Header;
import jobevents.Summary;

public class TicketPriceTask implements UseCase<Result<DurationHolder>> {
    /**
     * Must be set with setTickets before call(); a null list makes the loop throw, and call()
     * returns the Header Result.
     */
    private List<TicketModel> ticketModel;
    private final Availability availability;
    private final DurationCalculator priceLookup;

    public TicketPriceTask(Availability availability, DurationCalculator priceLookup) {
        this.availability = availability;
        this.priceLookup = priceLookup;
    }

    private Long lookupPrice(TicketModel ticketModel) {
        return priceLookup.computeDuration(ticketModel.getOriginName(), ticketModel.getDestinationName(),
                ticketModel.getDepartureCalendar(), ticketModel.getArrivalCalendar());
    }

    private List<Long> lookupPrices(List<TicketModel> ticketModel) {
        List<Long> nli = new ArrayList<>();

        for (TicketModel i : ticketModel) {
            // One lookup per ticket in list order, so index 0 holds the first ticket's duration.
            nli.add(lookupPrice(i));
        }
        return nli;
    }

    public void setTickets(List<TicketModel> ticketList) {
        this.ticketModel = ticketList;
    }

    @Override
    public Result<DurationHolder> call() {
        try {
            if (availability.isAvailable()) {
                List<Long> durations = lookupPrices(this.ticketModel);
                // Only the first entry is kept; an empty list makes get(0) throw, which also ends
                // in the Header Result.
                return new Result<>(new DurationHolder(durations.get(0)));
            } else {
                return new Result<>(Summary.create());
            }
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
