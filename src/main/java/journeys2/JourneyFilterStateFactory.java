/*
 * Dagger factory that builds a new JourneyFilterState on each get call, resolving its
 * JourneyRepository from the provider at that moment.
 */
package journeys2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import filters.JourneyRepository;

public final class JourneyFilterStateFactory implements Factory<JourneyFilterState> {
    private final Provider<JourneyRepository> repositoryProvider;

    private JourneyFilterStateFactory(Provider<JourneyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public JourneyFilterState get() {
        // Whether repeated calls share a repository depends on the provider, not on this factory.
        return newInstance(repositoryProvider.get());
    }

    /**
     * Creates a factory for {@code JourneyFilterState}.
     */
    public static JourneyFilterStateFactory create(Provider<JourneyRepository> repositoryProvider) {
        return new JourneyFilterStateFactory(repositoryProvider);
    }

    /**
     * Returns a new instance of {@code JourneyFilterState}.
     */
    public static JourneyFilterState newInstance(JourneyRepository repository) {
        return new JourneyFilterState(repository);
    }
}
