package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import android.app.Application;

/**
 * Supplies the String from ApiModule.provideSessionTaskError. Several factories here yield String,
 * so callers must pass this one to the matching slot.
 */
public final class ProvideSecondApplicationStringFactory implements d_2<String> {
  private final ApiModule module;

  private final g_2<Application> applicationProvider;

  private ProvideSecondApplicationStringFactory(ApiModule module,
      g_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideSecondApplicationString(module, applicationProvider.get());
  }

  public static ProvideSecondApplicationStringFactory create(ApiModule module,
      g_2<Application> applicationProvider) {
    return new ProvideSecondApplicationStringFactory(module, applicationProvider);
  }

  public static String provideSecondApplicationString(ApiModule instance,
      Application application) {
    return f_2.e(instance.provideSessionTaskError(application));
  }
}
