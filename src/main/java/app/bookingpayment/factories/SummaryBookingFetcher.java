/*
 * Loads a booking summary from the API summary data store. The request and check-in flag pass
 * through untouched, and the model or exception comes back unchanged.
 */
package app.bookingpayment.factories;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.ApiSummaryDataStore;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;

import app.bookingpayment.request.SummaryRequest;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

public class SummaryBookingFetcher {

  private final ApiSummaryDataStore store;

  /**
   * Constructs a {@link SummaryBookingFetcher}.
   */
  public SummaryBookingFetcher(ApiSummaryDataStore store) {
    this.store = store;
  }

  public SummaryBookingModel fetchSummary(SummaryRequest summaryRequest,
      boolean isFromCheckIn)
      throws PaymentException, ValidationFailedException, ConnectionException {
    // isFromCheckIn is passed to the store, which decides how it changes the summary.
    return store.fetchSummary(summaryRequest, isFromCheckIn);
  }
}
