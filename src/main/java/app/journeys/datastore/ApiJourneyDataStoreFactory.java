/*
 * Assembles ApiJourneyDataStore instances from four injected dependencies: the API service, an
 * ApiErrorMapper, a PassengerParamsBuilder and a JourneyResponseMapper. get() pulls one value from
 * each provider and passes them, in that fixed order, to provideInstance, which calls the store's
 * constructor. Because the constructor is private, create() is the public way to build the
 * factory.
 */
package app.journeys.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiJourneyDataStore;

import app.apierror.ApiErrorMapper;
import app.journey.mapping.PassengerParamsBuilder;
import app.journey.mapping.JourneyResponseMapper;

public final class ApiJourneyDataStoreFactory implements Factory<ApiJourneyDataStore> {
  private final Provider<AlsaApiService> apiProvider;

  /**
   * Field names do not follow their types: settingsProvider yields the ApiErrorMapper,
   * mapperProvider the PassengerParamsBuilder and cacheProvider the JourneyResponseMapper. The
   * argument order in get() must keep matching the store constructor's parameter order.
   */
  private final Provider<ApiErrorMapper> settingsProvider;

  private final Provider<PassengerParamsBuilder> mapperProvider;

  private final Provider<JourneyResponseMapper> cacheProvider;

  private ApiJourneyDataStoreFactory(Provider<AlsaApiService> apiProvider,
      Provider<ApiErrorMapper> settingsProvider, Provider<PassengerParamsBuilder> mapperProvider,
      Provider<JourneyResponseMapper> cacheProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ApiJourneyDataStore get() {
    return provideInstance(apiProvider.get(), settingsProvider.get(), mapperProvider.get(), cacheProvider.get());
  }

  public static ApiJourneyDataStoreFactory create(Provider<AlsaApiService> apiProvider,
      Provider<ApiErrorMapper> settingsProvider, Provider<PassengerParamsBuilder> mapperProvider,
      Provider<JourneyResponseMapper> cacheProvider) {
    return new ApiJourneyDataStoreFactory(apiProvider, settingsProvider, mapperProvider, cacheProvider);
  }

  public static ApiJourneyDataStore provideInstance(AlsaApiService api, ApiErrorMapper settings,
      PassengerParamsBuilder mapper, JourneyResponseMapper cache) {
    return new ApiJourneyDataStore(api, settings, mapper, cache);
  }
}
