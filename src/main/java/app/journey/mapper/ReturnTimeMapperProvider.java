/*
 * Dagger factory that builds a new ReturnTimeMapper around the ordering supplied by the injected
 * provider on each get call.
 */
package app.journey.mapper;

import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByReturnTime;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReturnTimeMapperProvider implements Factory<ReturnTimeMapper> {
    private final Provider<OrderByReturnTime> provider;

    private ReturnTimeMapperProvider(Provider<OrderByReturnTime> provider) {
        this.provider = provider;
    }

    @Override
    public ReturnTimeMapper get() {
        return createMapper(provider.get());
    }

    /**
     * Only way to obtain a factory, because the constructor is private.
     */
    public static ReturnTimeMapperProvider create(Provider<OrderByReturnTime> orderByProvider) {
        return new ReturnTimeMapperProvider(orderByProvider);
    }

    /**
     * Builds a mapper directly from an ordering, without a provider.
     */
    public static ReturnTimeMapper createMapper(OrderByReturnTime orderBy) {
        return new ReturnTimeMapper(orderBy);
    }
}
