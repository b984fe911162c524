/*
 * Loads inbound journeys for a request. A cached pair is used only when its key exists and force
 * is true; otherwise the pair is fetched from ApiJourneyDataStore and stored.
 */
package app.journeys.data;

import app.booking.models.InboundJourneyCollection;
import app.booking.models.JourneyCollection;
import app.booking.models.JourneyPair;
import app.booking.request.JourneyRequest;
import app.journey2.LocalBookingRepository;
import app.journeys.cache.JourneyCache;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiJourneyDataStore;

public class InboundJourneyRepository implements LocalBookingRepository
{
    private final JourneyCache cache;
    private final ApiJourneyDataStore store;

    public InboundJourneyRepository(JourneyCache cache, ApiJourneyDataStore store)
    {
        this.cache = cache;
        this.store = store;
    }

    @Override
    public JourneyCollection loadBooking(JourneyRequest request, boolean force) throws PaymentException, ValidationFailedException, ConnectionException, SessionException
    {
        JourneyPair pair;

        if (cache.contains(request.getKey()) && force)
        {
            pair = cache.get(request.getKey());
        }
        else
        {
            // Make call
            pair = store.fetchJourneys(request);

            // Skipped when the request disables caching; the fetched pair is still used for the
            // result.
            if (!request.isCacheDisabled())
            {
                cache.put(request.getKey(), pair);
            }
        }

        // Only the inbound side of the pair is returned. A null pair, or one lacking an inbound
        // side, gives a new placeholder collection instead of null.
        return (pair != null && pair.hasInbound()) ? pair.getInbound() : new InboundJourneyCollection(null, "", null, "");
    }
}
