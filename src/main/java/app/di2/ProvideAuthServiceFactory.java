/*
 * Supplies an AuthService from AppModule.provideRxHelper, which takes no arguments, so only the
 * module instance is held.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dynamicreviews.AuthService;

public final class ProvideAuthServiceFactory implements Factory<AuthService> {
  private final AppModule component;

  private ProvideAuthServiceFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public AuthService get() {
    return provideAuthService(component);
  }

  public static ProvideAuthServiceFactory create(AppModule component) {
    return new ProvideAuthServiceFactory(component);
  }

  public static AuthService provideAuthService(AppModule instance) {
    // Throws NullPointerException if provideRxHelper returns null, so no null AuthService is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRxHelper());
  }
}
