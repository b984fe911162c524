/*
 * Builds ContentsAdapterFactory objects for injection: each get() pulls a ContentsListener from
 * the wrapped provider and passes it to newInstance, which constructs a new adapter factory.
 * Because the constructor is private, create is the way to wrap a provider.
 */
package app.provider2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheProviderFactory implements Factory<ContentsAdapterFactory> {
    private final Provider<ContentsListener> provider;

    private CacheProviderFactory(Provider<ContentsListener> jobEvents) {
        this.provider = jobEvents;
    }

    public static CacheProviderFactory create(Provider<ContentsListener> jobEvents) {
        return new CacheProviderFactory(jobEvents);
    }

    public static ContentsAdapterFactory newInstance(ContentsListener jobEvents) {
        return new ContentsAdapterFactory(jobEvents);
    }

    @Override
    public ContentsAdapterFactory get() {
        return newInstance(provider.get());
    }
}
