/*
 * Dagger Factory for the stateless PaymentTypeMapper. get() and the static create() each return a
 * new mapper, while getInstance() returns one shared factory.
 */
package app.payments;

import dagger.internal.Factory;

public final class PaymentTypeMapperFactory implements Factory<PaymentTypeMapper> {

    @Override
    public PaymentTypeMapper get() {
        return create();
    }

    public static PaymentTypeMapperFactory getInstance() {
        return PaymentTypeMapperFactory.Holder.instance;
    }

    public static PaymentTypeMapper create() {
        return new PaymentTypeMapper();
    }

    private static final class Holder {
        /**
         * Created when Holder is first touched, which is the first getInstance() call.
         */
        static final PaymentTypeMapperFactory instance = new PaymentTypeMapperFactory();
    }
}
