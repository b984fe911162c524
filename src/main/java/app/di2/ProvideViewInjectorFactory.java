package app.di2;

import Oe.d_2;
import Oe.f_2;

import injection.AppViewInjector;

/**
 * Supplies the AppViewInjector returned by AppModule.provideTracker(). It takes no providers, only
 * the module.
 */
public final class ProvideViewInjectorFactory implements d_2<AppViewInjector> {
  private final AppModule component;

  private ProvideViewInjectorFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public AppViewInjector get() {
    return provideViewInjector(component);
  }

  public static ProvideViewInjectorFactory create(AppModule component) {
    return new ProvideViewInjectorFactory(component);
  }

  public static AppViewInjector provideViewInjector(AppModule instance) {
    return f_2.e(instance.provideTracker());
  }
}
