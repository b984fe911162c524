/*
 * Builds a journey mapper for Dagger by pulling a cheaper mapper and a journeys mapper from its
 * two providers and passing them to the module's static method.
 */
package filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.journey.mapper.CheaperMapper;
import app.journey.mapper.JourneyMapper;
import app.journey.mapper.JourneysMapper;

public final class JourneyMapperFactory implements Factory<JourneyMapper> {
    private final Provider<CheaperMapper> firstProvider;

    private final Provider<JourneysMapper> secondProvider;

    private JourneyMapperFactory(Provider<CheaperMapper> provider, Provider<JourneysMapper> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static JourneyMapperFactory create(Provider<CheaperMapper> provider,
                                        Provider<JourneysMapper> provider2) {
        return new JourneyMapperFactory(provider, provider2);
    }

    public static JourneyMapper newFilters(CheaperMapper cheaperMapper,
                                           JourneysMapper journeysMapper) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(FiltersModule.provideFilters(cheaperMapper, journeysMapper));
    }

    @Override
    public JourneyMapper get() {
        // Each call asks both providers again and builds a fresh mapper; no instance is cached
        // here.
        return newFilters(this.firstProvider.get(), this.secondProvider.get());
    }
}
