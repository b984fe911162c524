package data.factories;

import app.apierror.ApiErrorMapper;
import app.bonus.BonusRedeemMapper;
import app.cancel.mappers.CancellationMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import passes.mappers.PassResponseMapper;
import passes.mappers.UniqueTicketCodeMapper;
import passes.mappers.YoungDiscountMapper;

import Oe.d_2;
import Oe.g_2;

/**
 * Produces a new PassNetService on every get(). No instance is cached here.
 */
public final class TicketRepositoryFactory implements d_2<PassNetService> {
  /**
   * Field names do not describe their contents; the generic type decides what each one yields. For
   * example, dataSourceProvider yields the ApiErrorMapper and cacheProvider yields the
   * BonusRedeemMapper.
   */
  private final g_2<ApiErrorMapper> dataSourceProvider;

  private final g_2<AlsaApiService> apiProvider;

  private final g_2<PassResponseMapper> mapperProvider;

  private final g_2<CancellationMapper> storageProvider;

  private final g_2<YoungDiscountMapper> gatewayProvider;

  private final g_2<BonusRedeemMapper> cacheProvider;

  private final g_2<UniqueTicketCodeMapper> converterProvider;

  private TicketRepositoryFactory(
      g_2<ApiErrorMapper> dataSourceProvider,
      g_2<AlsaApiService> apiProvider,
      g_2<PassResponseMapper> mapperProvider,
      g_2<CancellationMapper> storageProvider,
      g_2<YoungDiscountMapper> gatewayProvider,
      g_2<BonusRedeemMapper> cacheProvider,
      g_2<UniqueTicketCodeMapper> converterProvider) {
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
    // Every provider is queried on each call. The arguments follow newInstance's parameter order,
    // and since all the types differ, swapping two of them fails to compile.
    return newInstance(
        dataSourceProvider.get(),
        apiProvider.get(),
        mapperProvider.get(),
        storageProvider.get(),
        gatewayProvider.get(),
        cacheProvider.get(),
        converterProvider.get());
  }

  /**
   * The only way to build the factory, because the constructor is private.
   */
  public static TicketRepositoryFactory create(
      g_2<ApiErrorMapper> dataSourceProvider,
      g_2<AlsaApiService> apiProvider,
      g_2<PassResponseMapper> mapperProvider,
      g_2<CancellationMapper> storageProvider,
      g_2<YoungDiscountMapper> gatewayProvider,
      g_2<BonusRedeemMapper> cacheProvider,
      g_2<UniqueTicketCodeMapper> converterProvider) {
    return new TicketRepositoryFactory(
        dataSourceProvider,
        apiProvider,
        mapperProvider,
        storageProvider,
        gatewayProvider,
        cacheProvider,
        converterProvider);
  }

  /**
   * Builds the service from dependencies that are already resolved. The order must match the
   * PassNetService constructor.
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
