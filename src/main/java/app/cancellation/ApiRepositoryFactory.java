package app.cancellation;

import Oe.d_2;
import Oe.g_2;

import app.apierror.ApiErrorMapper;
import app.cancel.mappers.CancellationMapper;
import com.daltetra.alsa.app.data.api.AlsaApiService;

/**
 * Each get() builds a new CancelTicketsNetService from the current values of the three providers.
 */
public final class ApiRepositoryFactory implements d_2<CancelTicketsNetService> {
  private final g_2<ApiErrorMapper> repositoryProvider;
  private final g_2<AlsaApiService> apiProvider;
  private final g_2<CancellationMapper> sessionProvider;
  private ApiRepositoryFactory(g_2<ApiErrorMapper> repositoryProvider,
                               g_2<AlsaApiService> apiProvider,
                               g_2<CancellationMapper> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }
  public static ApiRepositoryFactory create(g_2<ApiErrorMapper> repositoryProvider,
                                            g_2<AlsaApiService> apiProvider,
                                            g_2<CancellationMapper> sessionProvider) {
    return new ApiRepositoryFactory(repositoryProvider, apiProvider, sessionProvider);
  }
  /**
   * Field names do not match their types. repositoryProvider supplies the ApiErrorMapper,
   * apiProvider the AlsaApiService, and sessionProvider the CancellationMapper. Argument order
   * must match the constructor.
   */
  public static CancelTicketsNetService provide(ApiErrorMapper repository, AlsaApiService api, CancellationMapper session) {
    return new CancelTicketsNetService(repository, api, session);
  }
  @Override
  public CancelTicketsNetService get() {
    return provide(repositoryProvider.get(), apiProvider.get(), sessionProvider.get());
  }
}
