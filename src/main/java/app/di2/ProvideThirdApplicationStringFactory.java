package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import android.app.Application;

/**
 * Supplies the String from ApiModule.provideOrderId. Several factories here yield String,
 * so callers must pass this one to the matching slot.
 */
public final class ProvideThirdApplicationStringFactory implements d_2<String> {
  private final ApiModule module;

  private final g_2<Application> applicationProvider;

  private ProvideThirdApplicationStringFactory(ApiModule module,
      g_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideThirdApplicationString(module, applicationProvider.get());
  }

  public static ProvideThirdApplicationStringFactory create(ApiModule module,
      g_2<Application> applicationProvider) {
    return new ProvideThirdApplicationStringFactory(module, applicationProvider);
  }

  public static String provideThirdApplicationString(ApiModule instance, Application application) {
    return f_2.e(instance.provideOrderId(application));
  }
}
