/*
 * Dagger factory for CancelTicketsNetService. create keeps three providers, and get asks each of
 * them once and hands the results to provide. provide is the plain constructor call and can also
 * be used directly. Every get returns a new service.
 */
package app.cancellation;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.apierror.ApiErrorMapper;
import app.cancel.mappers.CancellationMapper;
import com.daltetra.alsa.app.data.api.AlsaApiService;

public final class CancelTicketsNetServiceFactory implements Factory<CancelTicketsNetService> {
  /**
   * Supplies the ApiErrorMapper, the first argument of the service.
   */
  private final Provider<ApiErrorMapper> repositoryProvider;
  /**
   * Supplies the AlsaApiService, the second argument.
   */
  private final Provider<AlsaApiService> apiProvider;
  /**
   * Supplies the CancellationMapper, the third argument.
   */
  private final Provider<CancellationMapper> sessionProvider;
  private CancelTicketsNetServiceFactory(Provider<ApiErrorMapper> repositoryProvider,
                               Provider<AlsaApiService> apiProvider,
                               Provider<CancellationMapper> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }
  public static CancelTicketsNetServiceFactory create(Provider<ApiErrorMapper> repositoryProvider,
                                            Provider<AlsaApiService> apiProvider,
                                            Provider<CancellationMapper> sessionProvider) {
    return new CancelTicketsNetServiceFactory(repositoryProvider, apiProvider, sessionProvider);
  }
  public static CancelTicketsNetService provide(ApiErrorMapper repository, AlsaApiService api, CancellationMapper session) {
    return new CancelTicketsNetService(repository, api, session);
  }
  @Override
  public CancelTicketsNetService get() {
    // The order matches provide: error mapper, API service, cancellation mapper.
    return provide(repositoryProvider.get(), apiProvider.get(), sessionProvider.get());
  }
}
