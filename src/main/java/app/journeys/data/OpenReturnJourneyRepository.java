/*
 * Fetches a single JourneyModel by number from the open-return data store, with no caching.
 */
package app.journeys.data;

import app.journey2.JourneyRepository;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiOpenReturnJourneyDataStore;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

public class OpenReturnJourneyRepository implements JourneyRepository
{
    private final ApiOpenReturnJourneyDataStore store;

    public OpenReturnJourneyRepository(ApiOpenReturnJourneyDataStore store)
    {
        this.store = store;
    }

    @Override
    public JourneyModel getJourney(int number) throws PaymentException, ValidationFailedException, ConnectionException, SessionException
    {
        // Any declared exception from fetchJourney passes straight to the caller, and the number
        // is forwarded unchanged.
        return store.fetchJourney(number);
    }
}
