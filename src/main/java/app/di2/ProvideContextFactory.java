package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import android.app.Application;
import android.content.Context;

/**
 * Supplies the Context that AppModule.provideAppContext derives from the Application.
 */
public final class ProvideContextFactory implements d_2<Context> {
  private final AppModule component;

  private final g_2<Application> applicationProvider;

  private ProvideContextFactory(AppModule component, g_2<Application> applicationProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads the Application provider on each call and passes it straight to the module method.
   */
  @Override
  public Context get() {
    return provideContext(component, applicationProvider.get());
  }

  public static ProvideContextFactory create(AppModule component,
      g_2<Application> applicationProvider) {
    return new ProvideContextFactory(component, applicationProvider);
  }

  public static Context provideContext(AppModule instance, Application application) {
    return f_2.e(instance.provideAppContext(application));
  }
}
