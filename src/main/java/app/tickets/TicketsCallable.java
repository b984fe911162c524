/*
 * Fetches a user's tickets by e-mail and locator through CancelInteractor and wraps them in a
 * Result, without the summary step of JourneySummaryCallable. setRequest must run before call,
 * which turns every failure into an error Result.
 */
package app.tickets;

import com.daltetra.alsa.modules.tickets.domain.models.TicketsAggregate;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsRequest;
import com.daltetra.alsa.modules.tickets.domain.models.TicketsResponse;

import app.result.Result;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import ticketdata.CancelInteractor;
import usecase.UseCase;

public class TicketsCallable implements UseCase<Result<TicketsResponse>> {
    /**
     * Null until setRequest runs; call passes it to getTickets as is.
     */
    private TicketsRequest request;
    private final CancelInteractor cancelInteractor;

    public TicketsCallable(CancelInteractor cancelInteractor) {
        this.cancelInteractor = cancelInteractor;
    }

    public void setRequest(String email, String locator) {this.request = new TicketsRequest(email, locator);}

    @Override
    public Result<TicketsResponse> call() {

        try {
            TicketsAggregate aggregate = cancelInteractor.getTickets(request);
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
