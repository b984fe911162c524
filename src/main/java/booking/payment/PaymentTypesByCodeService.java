/*
 * Fetches the payment options for one code and turns them into domain PaymentType values. The raw
 * API list goes through executeForList from BaseNetService. A ListMapper built around the injected
 * PaymentMethodMapper then converts it to PaymentMethod objects. Finally PaymentTypeMapper narrows
 * the list, and any item it maps to null is left out.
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

public class PaymentTypesByCodeService extends BaseNetService {

  private final AlsaApiService api;
  private final ListMapper<ApiResponsePaymentMethod, PaymentMethod> paymentMethodConverter;
  private final PaymentTypeMapper paymentTypeMapper;

  public PaymentTypesByCodeService(
      ApiErrorMapper errorMapper,
      AlsaApiService api,
      PaymentMethodMapper paymentMethodConverter,
      PaymentTypeMapper paymentTypeMapper) {
    super(errorMapper);
    this.api = api;
    // The single-item mapper is wrapped once here so the fetch method can convert the whole API
    // list in one call.
    this.paymentMethodConverter = new ListMapper<>(paymentMethodConverter);
    this.paymentTypeMapper = paymentTypeMapper;
  }

  public List<PaymentType> fetchPaymentTypesByCode(
      String code
  ) throws PaymentException, ValidationFailedException, ConnectionException {
    List<ApiResponsePaymentMethod> dto = executeForList(api.getPaymentTypesTo(code));

    // The mapped result is copied into a new ArrayList before the loop reads it.
    List<PaymentMethod> paymentMethods = new ArrayList<>(paymentMethodConverter.map(dto));

    List<PaymentType> paymentTypes = new ArrayList<>();

    for (PaymentMethod paymentMethod : paymentMethods) {
      PaymentType paymentType = paymentTypeMapper.toPaymentType(paymentMethod);
      // Methods with no matching PaymentType are dropped and the order is kept. For example, with
      // three methods where the second maps to null, the result holds the first and the third.
      if (paymentType != null){
        paymentTypes.add(paymentType);
      }
    }
    return paymentTypes;
  }
}
