/*
 * Dagger factory for BonusRepository that holds providers for its three constructor arguments: the
 * error mapper, the API service and the model mapper. create stores the providers, newInstance
 * builds a repository from ready values, and get() pulls one value from each provider and hands
 * them to newInstance in that order.
 */
package app.bonus.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.apierror.ApiErrorMapper;
import app.bonus.BonusModelMapper;
import com.daltetra.alsa.app.data.api.AlsaApiService;

/**
 * Each get() builds a new BonusRepository, so nothing is cached between calls.
 */
public final class BonusRepositoryFactory implements Factory<BonusRepository> {
  private final Provider<ApiErrorMapper> clientProvider;
  private final Provider<AlsaApiService> apiProvider;
  private final Provider<BonusModelMapper> cacheProvider;

  /**
   * Private, so instances come only through create.
   */
  private BonusRepositoryFactory(Provider<ApiErrorMapper> clientProvider, Provider<AlsaApiService> apiProvider, Provider<BonusModelMapper> cacheProvider) {
    this.clientProvider = clientProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  public static BonusRepositoryFactory create(Provider<ApiErrorMapper> clientProvider, Provider<AlsaApiService> apiProvider, Provider<BonusModelMapper> cacheProvider) {
    return new BonusRepositoryFactory(clientProvider, apiProvider, cacheProvider);
  }

  public static BonusRepository newInstance(ApiErrorMapper apiErrorMapper, AlsaApiService alsaApiService, BonusModelMapper bonusModelMapper) {
    return new BonusRepository(apiErrorMapper, alsaApiService, bonusModelMapper);
  }

  @Override
  public BonusRepository get() {
    // Despite the field names, clientProvider supplies the ApiErrorMapper and cacheProvider the
    // BonusModelMapper, passed in constructor order.
    return newInstance(clientProvider.get(), apiProvider.get(), cacheProvider.get());
  }
}
