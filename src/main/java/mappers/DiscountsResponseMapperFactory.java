package mappers;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds a DiscountsResponseMapper around a DiscountResponseMapper taken from the stored source.
 */
public final class DiscountsResponseMapperFactory implements d_2<DiscountsResponseMapper> {
    private final g_2<DiscountResponseMapper> discountMapperProvider;

    private DiscountsResponseMapperFactory(g_2<DiscountResponseMapper> discountMapperProvider) {
        this.discountMapperProvider = discountMapperProvider;
    }

    public static DiscountsResponseMapperFactory create(g_2<DiscountResponseMapper> discountMapperProvider) {
        return new DiscountsResponseMapperFactory(discountMapperProvider);
    }

    public static DiscountsResponseMapper newInstance(DiscountResponseMapper discountMapper) {
        return new DiscountsResponseMapper(discountMapper);
    }

    @Override
    public DiscountsResponseMapper get() {
        // Each call reads the source again and returns a new mapper. Whether the inner mapper is
        // shared depends on that source.
        return newInstance(discountMapperProvider.get());
    }
}
