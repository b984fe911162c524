package app.di2;

import Oe.d_2;
import Oe.f_2;

import dynamicreviews.AuthService;

/**
 * Supplies the AuthService from AppModule.provideRxHelper(). The module is the only input, and it
 * is called on every get().
 */
public final class ProvideAuthServiceFactory implements d_2<AuthService> {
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
    return f_2.e(instance.provideRxHelper());
  }
}
