/*
 * Supplies SummaryRepositoryImpl instances to Dagger from a provider of ApiSummaryDataStore. get
 * asks the provider for a store on every call and passes it to newInstance, which builds a new
 * repository. newInstance can also be called directly with a store already in hand.
 */
package app.bookingpayment.factories;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.ApiSummaryDataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A factory
 * to create a {@link SummaryRepositoryImpl}
 */
public final class SummaryRepositoryImplFactory implements Factory<SummaryRepositoryImpl>  {
  private final Provider<ApiSummaryDataStore> store;

  private SummaryRepositoryImplFactory(Provider<ApiSummaryDataStore> store) {
    this.store = store;
  }

  public static SummaryRepositoryImplFactory create(Provider<ApiSummaryDataStore> store) {
    return new SummaryRepositoryImplFactory(store);
  }

  public static SummaryRepositoryImpl newInstance(ApiSummaryDataStore store) {
    return new SummaryRepositoryImpl(store);
  }

  @Override public SummaryRepositoryImpl get() {
    return newInstance(store.get());
  }
}
