/*
 * Sends each kind of booking payment to the API and turns the replies into models the payment flow
 * uses. Most methods follow the same path: the payment mapper builds request data from the form or
 * gateway request, the inherited execute runs the API call and may throw the three declared
 * exceptions, and the reply is then wrapped or mapped. Redirect payments return a gateway model
 * built from the reply's URL and its OK and KO URLs. Points and zero-euro payments return a
 * locator, and wallet payment returns a card model. All fields are final collaborators set in the
 * constructor.
 */
package app.bookingpayment.network;

import app.bookingpayment.request.GatewayRequest;
import paymentrequest.PaymentFormData;

import app.apierror.ApiErrorMapper;
import app.googlepay.response.GooglePaySessionResponse;
import app.googlepay.response.NameWrapper;
import app.googlepay.response.StringWrapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.payment.mapper.PaymentRequestMapper;
import app.wallet2.WalletPaymentMapper;
import app.walletpayment.PaymentCard;
import app.googlepay.mapper.GooglePayMapper;
import jobevents.Item;
import paymentresults.PaymentResult;
import app.googlepay.response.NameWrapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.app.data.api.errors.ApiErrorModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiPassengerPurchaserModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiRequestGooglePayPayment;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiResponsePayBookingWithPoints;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiResponsePaymentTicketsZeroEuros;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiResponseTopUpWallet;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiResponseWebPaymentModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiTopUpWalletRequest;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.GooglePayPaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.factory.WebPaymentGatewayFactory;
import com.daltetra.alsa.modules.bookingpayment.walletpayment.data.model.ApiRequestWalletPayment;
import com.daltetra.alsa.modules.bookingpayment.walletpayment.data.model.ApiResponseWalletPayment;

import java.util.Map;

public class BookingPaymentNetService extends BaseNetService {

    private final AlsaApiService api;
    private final PaymentRequestMapper mapper;
    private final WebPaymentGatewayFactory gatewayFactory;
    private final WalletPaymentMapper walletMapper;
    /**
     * The same mapper instance the base class receives, kept here because fetchApiError maps error
     * bodies itself.
     */
    private final ApiErrorMapper errorMapper2;
    private final GooglePayMapper googlePayMapper;

    public BookingPaymentNetService(AlsaApiService api, ApiErrorMapper errorMapper,
                                    PaymentRequestMapper mapper, WebPaymentGatewayFactory gatewayFactory,
                                    WalletPaymentMapper walletMapper, GooglePayMapper googlePayMapper) {
        super(errorMapper);
        this.api = api;
        this.mapper = mapper;
        this.gatewayFactory = gatewayFactory;
        this.walletMapper = walletMapper;
        this.errorMapper2 = errorMapper;
        this.googlePayMapper = googlePayMapper;
    }

    /**
     * Sends an alternative payment with the form mapped to a field map, and returns the gateway
     * the client must open.
     */
    public PaymentGatewayModel startWebPayment(PaymentFormData formData) throws PaymentException, ValidationFailedException, ConnectionException {
        Map<String, Object> fields = mapper.toPaymentMap(formData);
        String paymentType = formData.getPaymentMethod();

        // PayPal payments are sent with the payment name of the selected payment type
        if (formData.getPaymentMethod().equals("paypal"))
            paymentType = formData.getPayment().getPaymentType().getPaymentName();

        ApiResponseWebPaymentModel response = execute(api.getAlternativePayment(paymentType, fields));
        return gatewayFactory.build(response.url, response.urlOK, response.urlKO);
    }

    /**
     * A step of a carrier payment, sent as the other web payments are, with the step's data (the number, then the
     * PIN): the answer names the carrier; the payment is done when the gateway sends the client straight to its OK
     * page, whose address is the payment's data.
     */
    public PaymentResult startCarrierPayment(PaymentFormData formData) throws PaymentException, ValidationFailedException, ConnectionException {
        ApiResponseWebPaymentModel response = execute(api.getAlternativePayment(formData.getPaymentMethod(), mapper.toPaymentMap(formData)));
        // The completion flag also needs a non-null url, so a reply without one counts as not
        // done, and urlOK is passed back whichever way the flag goes.
        return new PaymentResult(new NameWrapper(response.operator), response.url != null && response.url.equals(response.urlOK), response.urlOK);
    }

    /**
     * Asks the API for a new Google Pay session and converts the reply with the Google Pay mapper;
     * no form data is sent.
     */
    public GooglePaySessionResponse getGooglePaySession() throws PaymentException, ValidationFailedException, ConnectionException {
        return googlePayMapper.toResponse(execute(api.createGooglePaySession()));
    }

    public PaymentGatewayModel startGooglePayPayment(PaymentFormData formData) throws PaymentException, ValidationFailedException, ConnectionException {
        Map<String, Object> fields = mapper.toPaymentMap(formData);
        // The form is first flattened to fields and only then reshaped into the Google Pay request
        // body, so these two mapper steps must run in this order.
        ApiRequestGooglePayPayment request = mapper.toGooglePayRequest(fields);

        ApiResponseWebPaymentModel response = execute(api.postGooglePayment(request));
        return gatewayFactory.build(response.url, response.urlOK, response.urlKO);
    }

    /**
     * Pays from the wallet with a request built from the form fields, and returns the card model
     * the wallet mapper builds from the reply.
     */
    public PaymentCard payWithWallet(PaymentFormData formData) throws PaymentException, ValidationFailedException, ConnectionException {
        Map<String, Object> fields = mapper.toPaymentMap(formData);
        ApiRequestWalletPayment request = mapper.toWalletRequest(fields);

        ApiResponseWalletPayment response = execute(api.patchWalletPayment(request));
        return walletMapper.toModel(response);
    }

    /**
     * Unlike startWebPayment, this passes the booking id and the payment method as they are, with
     * no PayPal renaming, and builds the gateway from the same three URLs.
     */
    public PaymentGatewayModel startGatewayPayment(PaymentFormData formData) throws PaymentException, ValidationFailedException, ConnectionException {
        Map<String, Object> fields = mapper.toPaymentMap(formData);

        ApiResponseWebPaymentModel response = execute(api.getWebPayment(formData.getBookingId(), formData.getPaymentMethod(), fields));
        return gatewayFactory.build(response.url, response.urlOK, response.urlKO);
    }

    /**
     * Settles the booking with points using only the purchaser data, not the full field map, and
     * returns the reply's locator in a StringWrapper.
     */
    public StringWrapper payWithPoints(PaymentFormData formData) throws PaymentException, ValidationFailedException, ConnectionException {
        ApiPassengerPurchaserModel purchaserFields = mapper.toPurchaserModel(formData);

        ApiResponsePayBookingWithPoints response = execute(api.patchPayWithPoints(formData.getBookingId(), purchaserFields));
        return new StringWrapper(response.getLocator());
    }

    /**
     * Same flow as payWithPoints for tickets that cost zero euros, but the locator comes back in a
     * NameWrapper.
     */
    public NameWrapper payZeroEuroTickets(PaymentFormData formData) throws PaymentException, ValidationFailedException, ConnectionException {
        ApiPassengerPurchaserModel purchaserFields = mapper
                .toPurchaserModel(formData);

        ApiResponsePaymentTicketsZeroEuros response = execute(api
                .patchFreePayment(formData.getBookingId(), purchaserFields));

        return new NameWrapper(response.getLocator());
    }

    public PaymentGatewayModel topUpWallet(GatewayRequest gatewayRequest) throws PaymentException, ValidationFailedException, ConnectionException {
        ApiTopUpWalletRequest request = mapper.toTopUpRequest(gatewayRequest);
        // Token information and encrypted payment data replace the mapped values only when present
        // and non-empty; null or empty input leaves whatever toTopUpRequest set.
        if (gatewayRequest.getTokenInformation() != null && !gatewayRequest.getTokenInformation().isEmpty()) {
            request.setTokenInformation(gatewayRequest.getTokenInformation());
        }
        if (gatewayRequest.getEncryptedPaymentData() != null && !gatewayRequest.getEncryptedPaymentData().isEmpty()) {
            request.setEncryptedPaymentData(gatewayRequest.getEncryptedPaymentData());
        }

        ApiResponseTopUpWallet response = execute(api.postWalletTopUpCheckout(request));

        // The literal is compared first, so a null payment type falls through to the wallet
        // gateway. A "google" reply instead gives a Google Pay model built from the message and
        // the PSP URL, with no callback URLs or locator.
        if ("google".equals(request.paymentType)) {
            return new GooglePayPaymentGatewayModel(response.getMessage(), response.getPspUrl());
        }
        return gatewayFactory.buildWallet(response.getPspUrl(),
                response.getCallbackUrlOk(), response.getCallbackUrlKo(), response.getLocator());
    }

    /**
     * Loads an error body from the given URL and maps it with the kept error mapper. A null body
     * yields an Item built from -1 and two empty strings.
     */
    public Item fetchApiError(String url) throws PaymentException, ValidationFailedException, ConnectionException {
        ApiErrorModel error = execute(api.getUrl(url));
        if (error != null) {
            return errorMapper2.map(error);
        } else {
            return new Item(-1, "", "");
        }
    }
}
