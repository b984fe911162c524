/*
 * Dagger factory for PassNetService that holds one provider per constructor dependency and
 * resolves all seven on each get(), so every call builds a new service from whatever the providers
 * return. create wraps the providers, and newInstance builds a service directly from already
 * resolved dependencies.
 */
package data.factories;

import app.apierror.ApiErrorMapper;
import app.bonus.BonusRedeemMapper;
import app.cancel.mappers.CancellationMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import passes.mappers.PassResponseMapper;
import passes.mappers.UniqueTicketCodeMapper;
import passes.mappers.YoungDiscountMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PassNetServiceFactory implements Factory<PassNetService> {
  /**
   * Field names do not match the provided types; each field's type argument is what it supplies,
   * e.g. dataSourceProvider supplies the ApiErrorMapper and cacheProvider the BonusRedeemMapper.
   */
  private final Provider<ApiErrorMapper> dataSourceProvider;

  private final Provider<AlsaApiService> apiProvider;

  private final Provider<PassResponseMapper> mapperProvider;

  private final Provider<CancellationMapper> storageProvider;

  private final Provider<YoungDiscountMapper> gatewayProvider;

  private final Provider<BonusRedeemMapper> cacheProvider;

  private final Provider<UniqueTicketCodeMapper> converterProvider;

  private PassNetServiceFactory(
      Provider<ApiErrorMapper> dataSourceProvider,
      Provider<AlsaApiService> apiProvider,
      Provider<PassResponseMapper> mapperProvider,
      Provider<CancellationMapper> storageProvider,
      Provider<YoungDiscountMapper> gatewayProvider,
      Provider<BonusRedeemMapper> cacheProvider,
      Provider<UniqueTicketCodeMapper> converterProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.storageProvider = storageProvider;
    this.gatewayProvider = gatewayProvider;
    this.cacheProvider = cacheProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public PassNetService get() {
    // Providers are resolved in the order of newInstance's parameters; since all seven types
    // differ, a misordered argument fails to compile.
    return newInstance(
        dataSourceProvider.get(),
        apiProvider.get(),
        mapperProvider.get(),
        storageProvider.get(),
        gatewayProvider.get(),
        cacheProvider.get(),
        converterProvider.get());
  }

  public static PassNetServiceFactory create(
      Provider<ApiErrorMapper> dataSourceProvider,
      Provider<AlsaApiService> apiProvider,
      Provider<PassResponseMapper> mapperProvider,
      Provider<CancellationMapper> storageProvider,
      Provider<YoungDiscountMapper> gatewayProvider,
      Provider<BonusRedeemMapper> cacheProvider,
      Provider<UniqueTicketCodeMapper> converterProvider) {
    return new PassNetServiceFactory(
        dataSourceProvider,
        apiProvider,
        mapperProvider,
        storageProvider,
        gatewayProvider,
        cacheProvider,
        converterProvider);
  }

  /**
   * Forwards its arguments positionally to the PassNetService constructor.
   */
  public static PassNetService newInstance(
      ApiErrorMapper apiErrorMapper,
      AlsaApiService apiService,
      PassResponseMapper passResponseMapper,
      CancellationMapper cancellationMapper,
      YoungDiscountMapper youngDiscountMapper,
      BonusRedeemMapper bonusRedeemMapper,
      UniqueTicketCodeMapper uniqueTicketCodeMapper) {
    return new PassNetService(
        apiErrorMapper,
        apiService,
        passResponseMapper,
        cancellationMapper,
        youngDiscountMapper,
        bonusRedeemMapper,
        uniqueTicketCodeMapper);
  }
}
