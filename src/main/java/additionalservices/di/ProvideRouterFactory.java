/*
 * Returns the AppRouter supplied by its Provider as an AppComponent via provideRouter, rejecting
 * null with NullPointerException.
 */
package additionalservices.di;

import additionalservice.AppComponent;
import app.di.AppRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideRouterFactory implements Factory<AppComponent> {
  private final AdditionalServicesModule module;

  /**
   * Queried once per get; the factory itself stores only the module and this Provider.
   */
  private final Provider<AppRouter> routerProvider;

  private ProvideRouterFactory(AdditionalServicesModule module,
      Provider<AppRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static ProvideRouterFactory create(AdditionalServicesModule module,
      Provider<AppRouter> routerProvider) {
    return new ProvideRouterFactory(module, routerProvider);
  }

  /**
   * Static path for callers that already hold an AppRouter.
   */
  public static AppComponent proxyProvideRouter(AdditionalServicesModule instance,
      AppRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(router));
  }

  @Override
  public AppComponent get() {
    return proxyProvideRouter(module, routerProvider.get());
  }
}
