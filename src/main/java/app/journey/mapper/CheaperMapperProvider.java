/*
 * Dagger factory for CheaperMapper. Each get call pulls an ordering from the injected provider and
 * wraps it in a new mapper, so whether mappers share an ordering depends on that provider.
 */
package app.journey.mapper;

import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheaperMapperProvider implements Factory<CheaperMapper> {
    private final Provider<OrderByCheaper> orderByCheaperProvider;

    private CheaperMapperProvider(Provider<OrderByCheaper> orderByCheaperProvider) {
        this.orderByCheaperProvider = orderByCheaperProvider;
    }

    @Override
    public CheaperMapper get() {
        return createMapper(orderByCheaperProvider.get());
    }

    /**
     * Static entry point. The constructor is private, so factory instances come only from here.
     */
    public static CheaperMapperProvider create(Provider<OrderByCheaper> orderByCheaperProvider) {
        return new CheaperMapperProvider(orderByCheaperProvider);
    }

    /**
     * Builds a mapper directly from an ordering, without going through a provider.
     */
    public static CheaperMapper createMapper(OrderByCheaper orderByCheaper) {
        return new CheaperMapper(orderByCheaper);
    }
}
