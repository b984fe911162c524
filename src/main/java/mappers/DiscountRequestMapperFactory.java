/*
 * Dagger factory for DiscountRequestMapper. The factory itself is one shared instance, created
 * lazily by the holder class, while each get or newInstance call returns a new mapper.
 */
package mappers;

import dagger.internal.Factory;

public final class DiscountRequestMapperFactory implements Factory<DiscountRequestMapper> {
    public static DiscountRequestMapperFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static DiscountRequestMapper newInstance() {
        return new DiscountRequestMapper();
    }

    @Override
    public DiscountRequestMapper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final DiscountRequestMapperFactory instance = new DiscountRequestMapperFactory();
    }
}
