/*
 * Dagger factory that builds LoginService objects from three providers. create only stores the
 * providers. Each get asks every provider for a value and passes the results to createInstance,
 * which calls the LoginService constructor, so this factory keeps no instance of its own.
 */
package app.login.service;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.apierror.ApiErrorMapper;
import app.login.mapping.UserLoginMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

public final class LoginServiceFactory implements Factory<LoginService> {

  private final Provider<ApiErrorMapper> netService;

  private final Provider<AlsaApiService> apiService;

  private final Provider<UserLoginMapper> userMapper;

  private LoginServiceFactory(Provider<ApiErrorMapper> netService,
      Provider<AlsaApiService> apiService, Provider<UserLoginMapper> userMapper) {
    this.netService = netService;
    this.apiService = apiService;
    this.userMapper = userMapper;
  }

  public static LoginServiceFactory create(Provider<ApiErrorMapper> netService,
      Provider<AlsaApiService> apiService, Provider<UserLoginMapper> userMapper) {
    return new LoginServiceFactory(netService, apiService, userMapper);
  }

  /**
   * Static so code that already holds the three dependencies can build the service without going
   * through providers.
   */
  public static LoginService createInstance(ApiErrorMapper netService, AlsaApiService apiService,
      UserLoginMapper userMapper) {
    return new LoginService(netService, apiService, userMapper);
  }

  @Override
  public LoginService get() {
    // Arguments go in constructor order: error mapper, API service, then user mapper.
    return createInstance(netService.get(), apiService.get(), userMapper.get());
  }
}
