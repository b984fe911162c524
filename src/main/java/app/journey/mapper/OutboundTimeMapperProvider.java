/*
 * Dagger factory that builds a new OutboundTimeMapper around the ordering supplied by the injected
 * provider on each get call.
 */
package app.journey.mapper;

import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutboundTimeMapperProvider implements Factory<OutboundTimeMapper> {
    private final Provider<OrderByOutboundTime> provider;

    private OutboundTimeMapperProvider(Provider<OrderByOutboundTime> provider) {
        this.provider = provider;
    }

    @Override
    public OutboundTimeMapper get() {
        return createMapper(provider.get());
    }

    /**
     * Only way to obtain a factory, because the constructor is private.
     */
    public static OutboundTimeMapperProvider create(Provider<OrderByOutboundTime> orderByProvider) {
        return new OutboundTimeMapperProvider(orderByProvider);
    }

    /**
     * Builds a mapper directly from an ordering, without a provider.
     */
    public static OutboundTimeMapper createMapper(OrderByOutboundTime orderBy) {
        return new OutboundTimeMapper(orderBy);
    }
}
