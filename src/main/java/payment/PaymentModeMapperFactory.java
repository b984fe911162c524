/*
 * Dagger factory kept as one lazily created shared instance, handing out a new PaymentModeMapper
 * from every get or createModel call.
 */
package payment;

import dagger.internal.Factory;

public final class PaymentModeMapperFactory implements Factory<PaymentModeMapper> {
    private static final class InstanceHolder {
        static final PaymentModeMapperFactory INSTANCE = new PaymentModeMapperFactory();
    }

    public static PaymentModeMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentModeMapper createModel() {
        return new PaymentModeMapper();
    }

    @Override
    public PaymentModeMapper get() {
        return createModel();
    }
}
