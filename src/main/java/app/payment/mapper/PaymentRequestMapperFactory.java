/*
 * Dagger factory that supplies a PaymentRequestMapper, taking its JsonConverter from a provider on
 * each get call.
 */
package app.payment.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.json.JsonConverter;

public final class PaymentRequestMapperFactory implements Factory<PaymentRequestMapper> {

    private final Provider<JsonConverter> converterProvider;

    private PaymentRequestMapperFactory(Provider<JsonConverter> converterProvider) {
        this.converterProvider = converterProvider;
    }

    public static PaymentRequestMapperFactory create(Provider<JsonConverter> converterProvider) {
        return new PaymentRequestMapperFactory(converterProvider);
    }

    /**
     * Builds a mapper from an already resolved converter, and get routes through this method.
     */
    public static PaymentRequestMapper newInstance(JsonConverter converter) {
        return new PaymentRequestMapper(converter);
    }

    @Override
    public PaymentRequestMapper get() {
        // Each call asks the provider again and returns a new mapper, so no instance is cached
        // here.
        return newInstance(converterProvider.get());
    }
}
