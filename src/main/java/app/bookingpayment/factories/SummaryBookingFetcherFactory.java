package app.bookingpayment.factories;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.ApiSummaryDataStore;

/**
 * A factory
 * to create a {@link SummaryBookingFetcher}
 */
public final class SummaryBookingFetcherFactory implements Oe.d_2<SummaryBookingFetcher>  {
  /**
   * Resolved on every get(), so each call returns a new SummaryBookingFetcher.
   */
  private final Oe.g_2<ApiSummaryDataStore> store;

  private SummaryBookingFetcherFactory(Oe.g_2<ApiSummaryDataStore> store) {
    this.store = store;
  }

  public static SummaryBookingFetcherFactory create(Oe.g_2<ApiSummaryDataStore> store) {
    return new SummaryBookingFetcherFactory(store);
  }

  /**
   * Builds directly from a ready data store, without the stored field.
   */
  public static SummaryBookingFetcher newInstance(ApiSummaryDataStore store) {
    return new SummaryBookingFetcher(store);
  }

  @Override public SummaryBookingFetcher get() {
    return newInstance(store.get());
  }
}
