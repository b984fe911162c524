/*
 * Dagger factory for PaymentMethodMapper: the holder class creates one shared factory lazily on
 * first access, while each get or newInstance call builds a new mapper.
 */
package app.payment.mapping;

import dagger.internal.Factory;

public final class PaymentMethodMapperProvider
        implements Factory<PaymentMethodMapper> {
    private static final class InstanceHolder {
        static final PaymentMethodMapperProvider INSTANCE = new PaymentMethodMapperProvider();
    }

    public static PaymentMethodMapperProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentMethodMapper newInstance() {
        return new PaymentMethodMapper();
    }

    @Override
    public PaymentMethodMapper get() {
        return newInstance();
    }
}
