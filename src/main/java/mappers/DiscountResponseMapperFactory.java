/*
 * Dagger factory for DiscountResponseMapper. The factory is a single shared instance, created
 * lazily by its holder class, and each get or newInstance call returns a new mapper.
 */
package mappers;

import dagger.internal.Factory;

public final class DiscountResponseMapperFactory implements Factory<DiscountResponseMapper> {
    public static DiscountResponseMapperFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static DiscountResponseMapper newInstance() {
        return new DiscountResponseMapper();
    }

    @Override
    public DiscountResponseMapper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final DiscountResponseMapperFactory instance = new DiscountResponseMapperFactory();
    }
}
