package app.provider2;

import Oe.d_2;
import Oe.g_2;

/**
 * Each get() builds a new ContentsAdapterFactory, reading the listener from the held field at that
 * moment rather than in create().
 */
public final class CacheProviderFactory implements d_2<ContentsAdapterFactory> {
    private final g_2<ContentsListener> provider;

    private CacheProviderFactory(g_2<ContentsListener> jobEvents) {
        this.provider = jobEvents;
    }

    public static CacheProviderFactory create(g_2<ContentsListener> jobEvents) {
        return new CacheProviderFactory(jobEvents);
    }

    /**
     * Builds the adapter factory straight from a listener, for callers that already hold one.
     */
    public static ContentsAdapterFactory newInstance(ContentsListener jobEvents) {
        return new ContentsAdapterFactory(jobEvents);
    }

    @Override
    public ContentsAdapterFactory get() {
        return newInstance(provider.get());
    }
}
