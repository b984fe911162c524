/*
 * Supplies an AppViewInjector from the no-argument AppModule.provideTracker.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import injection.AppViewInjector;

public final class ProvideViewInjectorFactory implements Factory<AppViewInjector> {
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

  /**
   * Holds no dependency besides the module; a null result from provideTracker raises
   * NullPointerException.
   */
  public static AppViewInjector provideViewInjector(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker());
  }
}
