/*
 * Loads outbound journeys for a request, either from a JourneyCache or by fetching from
 * ApiJourneyDataStore and storing the fetched pair. Construction clears the entry under
 * JOURNEY_KEY, so each new instance starts without it.
 */
package app.journeys.data;

import app.booking.models.JourneyCollection;
import app.booking.models.JourneyPair;
import app.booking.models.OutboundJourneyCollection;
import app.booking.request.JourneyRequest;
import app.journey2.RemoteBookingRepository;
import app.journeys.cache.JourneyCache;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiJourneyDataStore;

public class CachedJourneyRepository implements RemoteBookingRepository
{
    private final ApiJourneyDataStore journeyStore;
    private final JourneyCache        cache;


    private static final String JOURNEY_KEY = "key_cache_journey";

    public CachedJourneyRepository(JourneyCache cache, ApiJourneyDataStore journeyStore)
    {
        this.journeyStore = journeyStore;
        this.cache = cache;

        // Drop any entry stored under the fixed journey key
        cache.remove(JOURNEY_KEY);
    }


    @Override
    public JourneyCollection loadBooking(JourneyRequest request, boolean force) throws PaymentException, ValidationFailedException, ConnectionException, SessionException
    {
        JourneyPair pair;

        // The cache is read only when the key is present and force is true. Example: force false
        // with a cached key still fetches and overwrites that entry, and force true with no entry
        // also fetches.
        if (cache.contains(request.getKey()) && force)
        {
            pair = cache.get(request.getKey());
        }
        else
        {
            // Make call
            pair = journeyStore.fetchJourneys(request);

            // Requests with caching disabled are fetched but never stored.
            if (!request.isCacheDisabled())
            {
                cache.put(request.getKey(), pair);
            }
        }

        // A null pair, or one without an outbound side, yields a new placeholder collection, so
        // callers never receive null.
        return (pair != null && pair.hasOutbound()) ? pair.getOutbound() : new OutboundJourneyCollection(null, "", null, "");
    }
}
