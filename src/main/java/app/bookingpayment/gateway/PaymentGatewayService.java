/*
 * Contract for payment gateway operations: submitting a payment, loading the payment form,
 * querying status, building gateway models, refunding, cancelling, reading gateway configuration
 * and result, and carrier payments. Every method declares the same three checked exceptions, so
 * callers handle payment, validation and connection failures in one uniform way. Most operations
 * take PaymentFormData as input.
 */
package app.bookingpayment.gateway;

import app.bookingpayment.request.GatewayRequest;
import paymentrequest.PaymentFormData;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.walletpayment.PaymentCard;
import app.googlepay.response.GooglePaySessionResponse;
import app.googlepay.response.NameWrapper;
import app.googlepay.response.StringWrapper;
import jobevents.Item;
import paymentresults.PaymentResult;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;

public interface PaymentGatewayService {

   NameWrapper submitPayment(PaymentFormData request) throws PaymentException, ValidationFailedException, ConnectionException;
   GooglePaySessionResponse loadPaymentForm() throws PaymentException, ValidationFailedException, ConnectionException;
   StringWrapper getPaymentStatus(PaymentFormData request) throws PaymentException, ValidationFailedException, ConnectionException;
   /**
    * Takes a GatewayRequest instead of form data, unlike the refund, cancel and lookup methods
    * that also return a PaymentGatewayModel.
    */
   PaymentGatewayModel createGatewayModel(GatewayRequest request) throws PaymentException, ValidationFailedException, ConnectionException;
   PaymentGatewayModel refundPayment(PaymentFormData request) throws PaymentException, ValidationFailedException, ConnectionException;
   PaymentGatewayModel cancelPayment(PaymentFormData request) throws PaymentException, ValidationFailedException, ConnectionException;
   /**
    * Looks up configuration by gateway name. It is the only method here that takes a plain string.
    */
   Item getGatewayConfig(String gatewayName) throws PaymentException, ValidationFailedException, ConnectionException;
   PaymentCard getGatewayResult(PaymentFormData request) throws PaymentException, ValidationFailedException, ConnectionException;
   PaymentGatewayModel getGatewayModel(PaymentFormData request) throws PaymentException, ValidationFailedException, ConnectionException;
   /**
    * A step of a carrier (phone + PIN) payment.
    */
   PaymentResult payByCarrier(PaymentFormData request) throws PaymentException, ValidationFailedException, ConnectionException;

}
