/*
 * Dagger factory for DiscountsResponseMapper. create stores a provider of the
 * DiscountResponseMapper it depends on, and get builds a new DiscountsResponseMapper around that
 * provider's current value.
 */
package mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiscountsResponseMapperFactory implements Factory<DiscountsResponseMapper> {
    private final Provider<DiscountResponseMapper> discountMapperProvider;

    private DiscountsResponseMapperFactory(Provider<DiscountResponseMapper> discountMapperProvider) {
        this.discountMapperProvider = discountMapperProvider;
    }

    public static DiscountsResponseMapperFactory create(Provider<DiscountResponseMapper> discountMapperProvider) {
        return new DiscountsResponseMapperFactory(discountMapperProvider);
    }

    public static DiscountsResponseMapper newInstance(DiscountResponseMapper discountMapper) {
        return new DiscountsResponseMapper(discountMapper);
    }

    @Override
    public DiscountsResponseMapper get() {
        // The provider is asked on every get, so the scoping of its binding decides whether
        // mappers share one DiscountResponseMapper.
        return newInstance(discountMapperProvider.get());
    }
}
