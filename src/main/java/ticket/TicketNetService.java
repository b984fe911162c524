/*
 * Fetches the expedition stages for an itinerary and returns them as a CheckoutResult.
 * fetchTickets asks the ItineraryPointInfo for a name and an order derived from the cache params
 * and passes both to the API call. It runs that call through executeForList, inherited from
 * BaseNetService, and hands the resulting list to the mapper.
 */
package ticket;

import app.apierror.ApiErrorMapper;
import app.cache.itinerary.ItineraryCacheParams;
import app.itinerary.mapping.ItineraryListMapper;
import app.itinerary.mapping.ItineraryPointInfo;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.checkout.CheckoutResult;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;

import java.util.List;

public class TicketNetService extends BaseNetService {
    private final AlsaApiService api;
    private final ItineraryPointInfo source;
    private final ItineraryListMapper mapper;

    public TicketNetService(ApiErrorMapper errorMapper, AlsaApiService api,
                            ItineraryPointInfo source, ItineraryListMapper mapper) {
        // The error mapper goes only to the base class; this class keeps the other three
        // dependencies.
        super(errorMapper);
        this.api = api;
        this.source = source;
        this.mapper = mapper;
    }

    public CheckoutResult fetchTickets(ItineraryCacheParams params)
            throws PaymentException, ValidationFailedException, ConnectionException {
        String token = source.getName(params);
        int order = source.getOrder(params);

        // The list comes back as a raw type, so its element type depends on what mapper.map
        // accepts; a thrown declared exception ends the method before any CheckoutResult is built.
        List body = executeForList(api.getExpeditionStages(token, order));
        return new CheckoutResult(mapper.map(body));
    }
}
