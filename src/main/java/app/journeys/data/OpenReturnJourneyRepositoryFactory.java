/*
 * Dagger factory for OpenReturnJourneyRepository: it keeps one store provider and builds a new
 * repository on each get.
 */
package app.journeys.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiOpenReturnJourneyDataStore;

public final class OpenReturnJourneyRepositoryFactory implements Factory<OpenReturnJourneyRepository>
{
    private final Provider<ApiOpenReturnJourneyDataStore> storeProvider;

    private OpenReturnJourneyRepositoryFactory(Provider<ApiOpenReturnJourneyDataStore> storeProvider)
    {this.storeProvider = storeProvider;}

    @Override
    public OpenReturnJourneyRepository get()
    {
        // The provider is asked for a store on every call, so whether repositories share a store
        // depends on that provider's scope.
        return newInstance(this.storeProvider.get());
    }

    public static OpenReturnJourneyRepositoryFactory create(Provider<ApiOpenReturnJourneyDataStore> storeProvider)
    {
        return new OpenReturnJourneyRepositoryFactory(storeProvider);
    }

    public static OpenReturnJourneyRepository newInstance(ApiOpenReturnJourneyDataStore store)
    {
        return new OpenReturnJourneyRepository(store);
    }
}
