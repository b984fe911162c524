/*
 * Fetches the payment options for a route and dates and turns them into domain PaymentType values.
 * The express flag picks one of two API calls, and its raw list goes through executeForList from
 * BaseNetService. A ListMapper around the injected PaymentMethodMapper converts the list to
 * PaymentMethod objects. PaymentTypeMapper then keeps only the items it can turn into a non-null
 * PaymentType.
 */
package booking.payment;

import app.apierror.ApiErrorMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.payment.mapping.PaymentMethodMapper;
import mappers.ListMapper;
import app.payments.PaymentTypeMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.paymenttype.api.models.ApiResponsePaymentMethod;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentMethod;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypesService extends BaseNetService {

  private final AlsaApiService api;
  private final ListMapper<ApiResponsePaymentMethod, PaymentMethod> paymentMethodConverter;
  private final PaymentTypeMapper paymentTypeMapper;

  public PaymentTypesService(
      ApiErrorMapper errorMapper,
      AlsaApiService api,
      PaymentMethodMapper paymentMethodConverter,
      PaymentTypeMapper paymentTypeMapper) {
    super(errorMapper);
    this.api = api;
    this.paymentMethodConverter = new ListMapper<>(paymentMethodConverter);
    this.paymentTypeMapper = paymentTypeMapper;
  }

  /**
   * express must not be null, because the ternary below unboxes it to choose the endpoint.
   */
  public List<PaymentType> fetchPaymentTypes(
      String origin,
      String destination,
      String outGoingDate,
      String returnDate,
      String market,
      String lang,
      Boolean express
  ) throws PaymentException, ValidationFailedException, ConnectionException {

    // The express call receives the same six route parameters plus a final true; the other call
    // receives only the six parameters.
    List<ApiResponsePaymentMethod> dto = executeForList(
        express ?
            api.getPaymentTypesExpress(origin, destination, outGoingDate, returnDate, market, lang, true) :
            api.getPaymentTypes(origin, destination, outGoingDate, returnDate, market, lang)
    );

    // The mapper output is copied into a new ArrayList before it is filtered.
    List<PaymentMethod> paymentMethods = new ArrayList<>(paymentMethodConverter.map(dto));

    List<PaymentType> paymentTypes = new ArrayList<>();

    for (PaymentMethod paymentMethod : paymentMethods) {
      PaymentType paymentType = paymentTypeMapper.toPaymentType(paymentMethod);
      // A null from toPaymentType drops that method while the order of the rest is kept. For
      // example, methods A, B and C where B maps to null yield the types for A and C.
      if (paymentType != null){
        paymentTypes.add(paymentType);
      }
    }
    return paymentTypes;
  }
}
