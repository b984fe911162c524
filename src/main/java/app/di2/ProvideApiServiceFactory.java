package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import android.app.Application;

import com.daltetra.alsa.app.data.api.SslSetup;

/**
 * Supplies the SslSetup from ApiModule.provideSessionManager, given the Application and three
 * String values.
 */
public final class ProvideApiServiceFactory implements d_2<SslSetup> {
  private final ApiModule module;

  private final g_2<Application> applicationProvider;

  /**
   * The three String providers share one type. Swapping them at create() still compiles, yet hands
   * provideSessionManager the wrong values.
   */
  private final g_2<String> firstStringProvider;

  private final g_2<String> secondStringProvider;

  private final g_2<String> thirdStringProvider;

  private ProvideApiServiceFactory(ApiModule module,
      g_2<Application> applicationProvider, g_2<String> firstStringProvider,
      g_2<String> secondStringProvider, g_2<String> thirdStringProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.thirdStringProvider = thirdStringProvider;
  }

  @Override
  public SslSetup get() {
    return provideApiService(module, applicationProvider.get(), firstStringProvider.get(), secondStringProvider.get(), thirdStringProvider.get());
  }

  public static ProvideApiServiceFactory create(ApiModule module,
      g_2<Application> applicationProvider, g_2<String> firstStringProvider,
      g_2<String> secondStringProvider, g_2<String> thirdStringProvider) {
    return new ProvideApiServiceFactory(module, applicationProvider, firstStringProvider, secondStringProvider, thirdStringProvider);
  }

  /**
   * The order is fixed: the first, second and third strings go to the second, third and fourth
   * arguments.
   */
  public static SslSetup provideApiService(ApiModule instance, Application application,
      String android, String secondString, String thirdString) {
    return f_2.e(instance.provideSessionManager(application, android, secondString, thirdString));
  }
}
