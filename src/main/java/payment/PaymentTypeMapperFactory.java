/*
 * Dagger factory held as one lazily created shared instance, returning a fresh PaymentTypeMapper
 * from every get or createMapper call.
 */
package payment;

import dagger.internal.Factory;

public final class PaymentTypeMapperFactory implements Factory<PaymentTypeMapper> {
    private static final class InstanceHolder {
        static final PaymentTypeMapperFactory INSTANCE = new PaymentTypeMapperFactory();
    }

    public static PaymentTypeMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentTypeMapper createMapper() {
        return new PaymentTypeMapper();
    }

    @Override
    public PaymentTypeMapper get() {
        return createMapper();
    }
}
