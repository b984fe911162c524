/*
 * Implements the payment gateway service by passing each call straight to the one injected net
 * service and returning its result. Each interface method maps to one net-service call whose name
 * differs from its own, so the mapping below must be read call by call. The class keeps no state
 * beyond that service. Every method declares the same three exceptions and lets the net service's
 * exceptions pass through unchanged.
 */
package app.bookingpayment.factories;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;

import app.bookingpayment.gateway.PaymentGatewayService;
import app.bookingpayment.network.BookingPaymentNetService;
import app.googlepay.response.GooglePaySessionResponse;
import app.googlepay.response.NameWrapper;
import app.googlepay.response.StringWrapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.walletpayment.PaymentCard;
import jobevents.Item;
import paymentresults.PaymentResult;
import app.bookingpayment.request.GatewayRequest;
import paymentrequest.PaymentFormData;

public class PaymentDataRepository implements PaymentGatewayService {
  /**
   * The only collaborator; every method forwards to it, and nothing is cached between calls.
   */
  private final BookingPaymentNetService dataStore;

  public PaymentDataRepository(BookingPaymentNetService dataStore) {
    this.dataStore = dataStore;
  }

  /**
   * Returns the net service's Google Pay session; the interface names this loading the payment
   * form.
   */
  @Override
  public GooglePaySessionResponse loadPaymentForm()
      throws PaymentException, ValidationFailedException, ConnectionException {
    return dataStore.getGooglePaySession();
  }

  /**
   * Forwards the form data to the net service's zero-euro ticket payment call.
   */
  @Override public NameWrapper submitPayment(PaymentFormData paymentFormData)
      throws PaymentException, ValidationFailedException, ConnectionException {
    return dataStore.payZeroEuroTickets(paymentFormData);
  }

  /**
   * Forwards the gateway request to the net service's wallet top-up call and returns its gateway
   * model.
   */
  @Override
  public PaymentGatewayModel createGatewayModel(GatewayRequest gatewayEntity)
      throws PaymentException, ValidationFailedException, ConnectionException {
    return dataStore.topUpWallet(gatewayEntity);
  }

  /**
   * Starts a web payment with the form data.
   */
  @Override public PaymentGatewayModel getGatewayModel(PaymentFormData paymentFormData)
      throws PaymentException, ValidationFailedException, ConnectionException {
    return dataStore.startWebPayment(paymentFormData);
  }

  /**
   * Starts a carrier payment and returns its result as given.
   */
  @Override public PaymentResult payByCarrier(PaymentFormData paymentFormData)
      throws PaymentException, ValidationFailedException, ConnectionException {
    return dataStore.startCarrierPayment(paymentFormData);
  }

  /**
   * Forwards the form data to the net service's points payment call, which returns a string
   * wrapper.
   */
  @Override public StringWrapper getPaymentStatus(final PaymentFormData paymentFormData)
      throws PaymentException, ValidationFailedException, ConnectionException {
    return dataStore.payWithPoints(paymentFormData);
  }

  /**
   * Starts a Google Pay payment through the net service.
   */
  @Override public PaymentGatewayModel refundPayment(PaymentFormData paymentFormData)
      throws PaymentException, ValidationFailedException, ConnectionException {
    return dataStore.startGooglePayPayment(paymentFormData);
  }

  /**
   * Starts a gateway payment through the net service.
   */
  @Override public PaymentGatewayModel cancelPayment(PaymentFormData paymentFormData)
      throws PaymentException, ValidationFailedException, ConnectionException {
    return dataStore.startGatewayPayment(paymentFormData);
  }

  /**
   * Passes the gateway code to the net service's API error call.
   */
  @Override public Item getGatewayConfig(String gatewayCode)
      throws PaymentException, ValidationFailedException, ConnectionException {
    return dataStore.fetchApiError(gatewayCode);
  }

  /**
   * Pays with the wallet and returns the card the net service gives back.
   */
  @Override public PaymentCard getGatewayResult(PaymentFormData paymentFormData)
      throws PaymentException, ValidationFailedException, ConnectionException {
    return dataStore.payWithWallet(paymentFormData);
  }
}
