package app.login.service;

import Oe.d_2;
import Oe.g_2;

import app.apierror.ApiErrorMapper;
import app.login.mapping.UserLoginMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

/**
 * Holds one provider per constructor argument and builds a fresh LoginService on every get.
 */
public final class LoginServiceFactory implements d_2<LoginService> {

  private final g_2<ApiErrorMapper> netService;

  private final g_2<AlsaApiService> apiService;

  private final g_2<UserLoginMapper> userMapper;

  private LoginServiceFactory(g_2<ApiErrorMapper> netService,
      g_2<AlsaApiService> apiService, g_2<UserLoginMapper> userMapper) {
    this.netService = netService;
    this.apiService = apiService;
    this.userMapper = userMapper;
  }

  public static LoginServiceFactory create(g_2<ApiErrorMapper> netService,
      g_2<AlsaApiService> apiService, g_2<UserLoginMapper> userMapper) {
    return new LoginServiceFactory(netService, apiService, userMapper);
  }

  /**
   * Static path that takes ready dependencies instead of providers.
   */
  public static LoginService createInstance(ApiErrorMapper netService, AlsaApiService apiService,
      UserLoginMapper userMapper) {
    return new LoginService(netService, apiService, userMapper);
  }

  @Override
  public LoginService get() {
    // Argument order must match the LoginService constructor: error mapper, API service, then user
    // mapper.
    return createInstance(netService.get(), apiService.get(), userMapper.get());
  }
}
