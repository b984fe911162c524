package app.bookingpayment.factories;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.ApiSummaryDataStore;

/**
 * A factory
 * to create a {@link SummaryRepositoryImpl}
 */
public final class SummaryGatewayFactory implements Oe.d_2<SummaryRepositoryImpl>  {
  /**
   * Resolved on every get(), so each call returns a new SummaryRepositoryImpl.
   */
  private final Oe.g_2<ApiSummaryDataStore> store;

  private SummaryGatewayFactory(Oe.g_2<ApiSummaryDataStore> store) {
    this.store = store;
  }

  public static SummaryGatewayFactory create(Oe.g_2<ApiSummaryDataStore> store) {
    return new SummaryGatewayFactory(store);
  }

  /**
   * Builds directly from a ready data store, without the stored field.
   */
  public static SummaryRepositoryImpl newInstance(ApiSummaryDataStore store) {
    return new SummaryRepositoryImpl(store);
  }

  @Override public SummaryRepositoryImpl get() {
    return newInstance(store.get());
  }
}
