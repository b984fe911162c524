/*
 * Supplies AdditionalServiceViewFactory instances through Dagger's Factory contract, taking the
 * AppComponent from its provider on each call.
 */
package additionalservices.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import additionalservice.AppComponent;

public final class AdditionalServiceViewFactoryProvider implements Factory<AdditionalServiceViewFactory> {
  private final Provider<AppComponent> componentProvider;

  private AdditionalServiceViewFactoryProvider(Provider<AppComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  /**
   * Builds a new factory on every call, and no instance is cached here.
   */
  @Override
  public AdditionalServiceViewFactory get() {
    return new AdditionalServiceViewFactory(componentProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the provider.
   */
  public static AdditionalServiceViewFactoryProvider create(
      Provider<AppComponent> componentProvider) {
    return new AdditionalServiceViewFactoryProvider(componentProvider);
  }

  /** Proxies {@link AdditionalServiceViewFactory#AdditionalServiceViewFactory}. */
  public static AdditionalServiceViewFactory newInstance(AppComponent component) {
    // Skips the provider and wraps the given component directly.
    return new AdditionalServiceViewFactory(component);
  }
}
