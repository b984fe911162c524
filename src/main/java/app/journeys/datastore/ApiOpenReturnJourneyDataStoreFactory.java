/*
 * Supplies ApiOpenReturnJourneyDataStore objects from three providers: the AlsaApiService, the
 * ApiErrorMapper held in settingsProvider, and the JourneyMapper. get reads each provider once per
 * call, in that order, and hands the values to provideInstance, which calls the data store
 * constructor with them.
 */
package app.journeys.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiOpenReturnJourneyDataStore;

import app.apierror.ApiErrorMapper;
import app.journey.mapping.JourneyMapper;

public final class ApiOpenReturnJourneyDataStoreFactory implements Factory<ApiOpenReturnJourneyDataStore> {
  private final Provider<AlsaApiService> apiProvider;

  private final Provider<ApiErrorMapper> settingsProvider;

  private final Provider<JourneyMapper> mapperProvider;

  private ApiOpenReturnJourneyDataStoreFactory(Provider<AlsaApiService> apiProvider,
      Provider<ApiErrorMapper> settingsProvider, Provider<JourneyMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ApiOpenReturnJourneyDataStore get() {
    // No store is kept, so every get call builds a new one from freshly fetched dependencies.
    return provideInstance(apiProvider.get(), settingsProvider.get(), mapperProvider.get());
  }

  public static ApiOpenReturnJourneyDataStoreFactory create(Provider<AlsaApiService> apiProvider,
      Provider<ApiErrorMapper> settingsProvider, Provider<JourneyMapper> mapperProvider) {
    return new ApiOpenReturnJourneyDataStoreFactory(apiProvider, settingsProvider, mapperProvider);
  }

  /**
   * The argument order must match the ApiOpenReturnJourneyDataStore constructor. The method can be
   * called without providers by code that already holds the three dependencies.
   */
  public static ApiOpenReturnJourneyDataStore provideInstance(AlsaApiService api,
      ApiErrorMapper settings, JourneyMapper mapper) {
    return new ApiOpenReturnJourneyDataStore(api, settings, mapper);
  }
}
