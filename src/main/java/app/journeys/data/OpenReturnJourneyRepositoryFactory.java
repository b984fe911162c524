package app.journeys.data;

import Oe.d_2;
import Oe.g_2;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiOpenReturnJourneyDataStore;

/**
 * Builds a new repository on each get, with the store taken from the provider at that moment.
 */
public final class OpenReturnJourneyRepositoryFactory implements d_2<OpenReturnJourneyRepository>
{
    private final g_2<ApiOpenReturnJourneyDataStore> storeProvider;

    private OpenReturnJourneyRepositoryFactory(g_2<ApiOpenReturnJourneyDataStore> storeProvider)
    {this.storeProvider = storeProvider;}

    @Override
    public OpenReturnJourneyRepository get()
    {
        return newInstance(this.storeProvider.get());
    }

    public static OpenReturnJourneyRepositoryFactory create(g_2<ApiOpenReturnJourneyDataStore> storeProvider)
    {
        return new OpenReturnJourneyRepositoryFactory(storeProvider);
    }

    /**
     * Used by get. It can also be called directly with a store in hand.
     */
    public static OpenReturnJourneyRepository newInstance(ApiOpenReturnJourneyDataStore store)
    {
        return new OpenReturnJourneyRepository(store);
    }
}
