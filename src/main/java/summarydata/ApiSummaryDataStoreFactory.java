/*
 * Dagger factory that builds an ApiSummaryDataStore from five providers: the API service, an
 * ApiErrorMapper, a SummaryRequestMapper, a SummaryChangesRequestMapper and a
 * SummaryBookingMapper. create stores the providers, newInstance calls the constructor directly,
 * and get pulls one value from each provider and passes them to newInstance. The field and
 * parameter names do not describe the types they hold, so go by the type parameters when wiring.
 */
package summarydata;

import payment.summary.SummaryBookingMapper;
import payment.summary.SummaryChangesRequestMapper;
import payment.summary.SummaryRequestMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.apierror.ApiErrorMapper;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.ApiSummaryDataStore;

public final class ApiSummaryDataStoreFactory implements Factory<ApiSummaryDataStore> {
  private final Provider<AlsaApiService> apiServiceProvider;

  /**
   * Despite its name this supplies the ApiErrorMapper, passed as the data store's second
   * constructor argument.
   */
  private final Provider<ApiErrorMapper> sessionStoreProvider;

  /**
   * Supplies the SummaryRequestMapper, the third constructor argument.
   */
  private final Provider<SummaryRequestMapper> paymentApiProvider;

  /**
   * Supplies the SummaryChangesRequestMapper, the fourth constructor argument.
   */
  private final Provider<SummaryChangesRequestMapper> priceCalculatorProvider;

  private final Provider<SummaryBookingMapper> summaryMapperProvider;

  private ApiSummaryDataStoreFactory(Provider<AlsaApiService> apiServiceProvider,
      Provider<ApiErrorMapper> sessionStoreProvider,
      Provider<SummaryRequestMapper> paymentApiProvider,
      Provider<SummaryChangesRequestMapper> priceCalculatorProvider,
      Provider<SummaryBookingMapper> summaryMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.priceCalculatorProvider = priceCalculatorProvider;
    this.summaryMapperProvider = summaryMapperProvider;
  }

  public static ApiSummaryDataStoreFactory create(
      Provider<AlsaApiService> apiServiceProvider, Provider<ApiErrorMapper> sessionStoreProvider,
      Provider<SummaryRequestMapper> paymentApiProvider,
      Provider<SummaryChangesRequestMapper> priceCalculatorProvider,
      Provider<SummaryBookingMapper> summaryMapperProvider) {
    return new ApiSummaryDataStoreFactory(apiServiceProvider, sessionStoreProvider, paymentApiProvider, priceCalculatorProvider, summaryMapperProvider);
  }

  public static ApiSummaryDataStore newInstance(AlsaApiService apiService,
      ApiErrorMapper sessionStore, SummaryRequestMapper paymentApi,
      SummaryChangesRequestMapper priceCalculator, SummaryBookingMapper summaryMapper) {
    return new ApiSummaryDataStore(apiService, sessionStore, paymentApi, priceCalculator, summaryMapper);
  }

  @Override
  public ApiSummaryDataStore get() {
    // Providers are read in field order on every call, so each get builds a fresh data store.
    return newInstance(apiServiceProvider.get(), sessionStoreProvider.get(), paymentApiProvider.get(), priceCalculatorProvider.get(), summaryMapperProvider.get());
  }
}
