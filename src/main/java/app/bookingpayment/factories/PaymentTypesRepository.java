/*
 * Fetches payment types through two separate services. One service returns the list for a given
 * directory, site, culture, currency, channel, state and on-behalf flag. The other returns the
 * list for a single request id. Results and exceptions pass through unchanged, and the repository
 * holds no other state.
 */
package app.bookingpayment.factories;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;

import java.util.List;

import app.bookingpayment.gateway.PaymentTypeRepository;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import booking.payment.PaymentTypesByCodeService;
import booking.payment.PaymentTypesService;

/**
 * Payment types repository.
 */
public class PaymentTypesRepository implements PaymentTypeRepository {

  /**
   * Used only by getPaymentTypes.
   */
  private final PaymentTypesService typesStore;
  /**
   * Used only by getPaymentTypesByCode.
   */
  private final PaymentTypesByCodeService defaultTypesStore;

  /**
   * Constructs a {@link PaymentTypeRepository}.
   *
   * @param typesStore Implementation for Payment Types
   * @param defaultTypesStore Implementation for Payment Types by code
   */
  public PaymentTypesRepository(PaymentTypesService typesStore, PaymentTypesByCodeService defaultTypesStore) {
    this.typesStore = typesStore;
    this.defaultTypesStore = defaultTypesStore;
  }

  @Override
  public List<PaymentType> getPaymentTypes(String directoryID, String siteID,
      String culture, String currency, String channelID, String state, Boolean onBehalfPurchase) throws PaymentException,
      ValidationFailedException, ConnectionException {
    // All seven arguments go through in the same order; onBehalfPurchase is a boxed Boolean, so it
    // may be null and is forwarded as is.
    return this.typesStore.fetchPaymentTypes(directoryID, siteID, culture, currency, channelID, state, onBehalfPurchase);
  }

  @Override
  public List<PaymentType> getPaymentTypesByCode(String requestId)
      throws PaymentException, ValidationFailedException, ConnectionException {
    // Looks types up by request id alone, ignoring the site and culture filters used above.
    return this.defaultTypesStore.fetchPaymentTypesByCode(requestId);
  }
}
