/*
 * Dagger factory for BookingPaymentNetService that holds one Provider for each of the six
 * constructor dependencies. create wraps the providers in a factory, and get reads each provider
 * and passes the values to newInstance, which calls the service constructor. newInstance can also
 * be called directly with ready-made dependencies.
 */
package app.bookingpayment.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.apierror.ApiErrorMapper;
import app.payment.mapper.PaymentRequestMapper;
import app.wallet2.WalletPaymentMapper;
import app.googlepay.mapper.GooglePayMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.factory.WebPaymentGatewayFactory;

public final class BookingPaymentNetServiceFactory implements Factory<BookingPaymentNetService> {
    private final Provider<AlsaApiService> api;
    private final Provider<ApiErrorMapper> errorMapper;
    private final Provider<PaymentRequestMapper> mapper;
    private final Provider<WebPaymentGatewayFactory> gatewayFactory;
    private final Provider<WalletPaymentMapper> walletMapper;
    private final Provider<GooglePayMapper> googlePayMapper;

    /**
     * Private, so a factory can only come from create, which takes the providers in the same order
     * as the service constructor takes its arguments.
     */
    private BookingPaymentNetServiceFactory(Provider<AlsaApiService> api, Provider<ApiErrorMapper> errorMapper, Provider<PaymentRequestMapper> mapper, Provider<WebPaymentGatewayFactory> gatewayFactory, Provider<WalletPaymentMapper> walletMapper, Provider<GooglePayMapper> googlePayMapper) {
        this.api = api;
        this.errorMapper = errorMapper;
        this.mapper = mapper;
        this.gatewayFactory = gatewayFactory;
        this.walletMapper = walletMapper;
        this.googlePayMapper = googlePayMapper;
    }

    public static BookingPaymentNetServiceFactory create(Provider<AlsaApiService> api, Provider<ApiErrorMapper> errorMapper, Provider<PaymentRequestMapper> mapper, Provider<WebPaymentGatewayFactory> gatewayFactory, Provider<WalletPaymentMapper> walletMapper, Provider<GooglePayMapper> googlePayMapper) {
        return new BookingPaymentNetServiceFactory(api, errorMapper, mapper, gatewayFactory, walletMapper, googlePayMapper);
    }

    /**
     * Builds the service from dependencies already in hand, without the providers; errorMapper
     * stays second, matching the service constructor.
     */
    public static BookingPaymentNetService newInstance(AlsaApiService api, ApiErrorMapper errorMapper, PaymentRequestMapper mapper, WebPaymentGatewayFactory gatewayFactory, WalletPaymentMapper walletMapper, GooglePayMapper googlePayMapper) {
        return new BookingPaymentNetService(api, errorMapper, mapper, gatewayFactory, walletMapper, googlePayMapper);
    }

    @Override
    public BookingPaymentNetService get() {
        // Reads every provider again on each call and builds a new service every time get runs.
        return newInstance(api.get(), errorMapper.get(), mapper.get(), gatewayFactory.get(), walletMapper.get(), googlePayMapper.get());
    }
}
