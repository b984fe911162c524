package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import android.app.Application;

/**
 * Supplies the String from ApiModule.provideOrderType. The type is plain String, so only the
 * wiring at create() sets it apart from other String factories.
 */
public final class ProvideApplicationStringFactory implements d_2<String> {
  private final ApiModule module;

  private final g_2<Application> applicationProvider;

  private ProvideApplicationStringFactory(ApiModule module,
      g_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideApplicationString(module, applicationProvider.get());
  }

  public static ProvideApplicationStringFactory create(ApiModule module,
      g_2<Application> applicationProvider) {
    return new ProvideApplicationStringFactory(module, applicationProvider);
  }

  public static String provideApplicationString(ApiModule instance, Application application) {
    return f_2.e(instance.provideOrderType(application));
  }
}
