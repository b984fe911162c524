/*
 * Dagger factory for JourneySummaryMapper: one shared factory instance, created lazily through a
 * holder class, returns a new field-less mapper from each get call.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class JourneySummaryMapperProvider implements Factory<JourneySummaryMapper> {
    public static JourneySummaryMapperProvider getInstance() {
        return JourneySummaryMapperProvider.ProviderHolder.instance;
    }

    public static JourneySummaryMapper create() {
        return new JourneySummaryMapper();
    }

    private static final class ProviderHolder {
        static final JourneySummaryMapperProvider instance = new JourneySummaryMapperProvider();
    }

    @Override
    public JourneySummaryMapper get() {
        return create();
    }
}
