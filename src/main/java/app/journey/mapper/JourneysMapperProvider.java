/*
 * Dagger factory for JourneysMapper. Each get call pulls a DateTimeService, an OutboundTimeMapper
 * and a ReturnTimeMapper from the injected providers and builds a new mapper from them.
 */
package app.journey.mapper;

import datetime.DateTimeService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JourneysMapperProvider implements Factory<JourneysMapper> {
    private final Provider<DateTimeService> filterProvider;
    private final Provider<OutboundTimeMapper> outboundTimeProvider;
    private final Provider<ReturnTimeMapper> returnTimeProvider;

    private JourneysMapperProvider(Provider<DateTimeService> filterProvider, Provider<OutboundTimeMapper> outboundTimeProvider, Provider<ReturnTimeMapper> returnTimeProvider) {
        this.filterProvider = filterProvider;
        this.outboundTimeProvider = outboundTimeProvider;
        this.returnTimeProvider = returnTimeProvider;
    }

    @Override
    public JourneysMapper get() {
        // The three providers are read in constructor order. Every get call asks each provider
        // again, so the mapper receives whatever each provider returns at that moment.
        return createMapper(filterProvider.get(), outboundTimeProvider.get(), returnTimeProvider.get());
    }

    /**
     * Static entry point, since the constructor is private.
     */
    public static JourneysMapperProvider create(Provider<DateTimeService> filterProvider, Provider<OutboundTimeMapper> outboundTimeProvider, Provider<ReturnTimeMapper> returnTimeProvider) {
        return new JourneysMapperProvider(filterProvider, outboundTimeProvider, returnTimeProvider);
    }

    /**
     * Also builds a mapper straight from existing parts, without Dagger.
     */
    public static JourneysMapper createMapper(DateTimeService filterMapper,OutboundTimeMapper outboundTimeMapper, ReturnTimeMapper returnTimeMapper) {
        return new JourneysMapper(filterMapper,outboundTimeMapper,returnTimeMapper);
    }
}
