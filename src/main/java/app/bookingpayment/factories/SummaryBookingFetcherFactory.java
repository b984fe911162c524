/*
 * Dagger factory for SummaryBookingFetcher: create wraps the store provider, and each get builds a
 * new fetcher around the store that provider returns.
 */
package app.bookingpayment.factories;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.ApiSummaryDataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A factory
 * to create a {@link SummaryBookingFetcher}
 */
public final class SummaryBookingFetcherFactory implements Factory<SummaryBookingFetcher>  {
  private final Provider<ApiSummaryDataStore> store;

  private SummaryBookingFetcherFactory(Provider<ApiSummaryDataStore> store) {
    this.store = store;
  }

  public static SummaryBookingFetcherFactory create(Provider<ApiSummaryDataStore> store) {
    return new SummaryBookingFetcherFactory(store);
  }

  /**
   * Usable without a provider when a store is already at hand.
   */
  public static SummaryBookingFetcher newInstance(ApiSummaryDataStore store) {
    return new SummaryBookingFetcher(store);
  }

  @Override public SummaryBookingFetcher get() {
    return newInstance(store.get());
  }
}
