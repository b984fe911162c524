package additionalservices.factory;

import Oe.d_2;
import Oe.g_2;
import additionalservice.AppComponent;

/**
 * Builds a new AdditionalServiceViewFactory on every get(), reading the component from its
 * provider each time.
 */
public final class AdditionalServiceViewFactoryProvider implements d_2<AdditionalServiceViewFactory> {
  private final g_2<AppComponent> componentProvider;

  private AdditionalServiceViewFactoryProvider(g_2<AppComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public AdditionalServiceViewFactory get() {
    return new AdditionalServiceViewFactory(componentProvider.get());
  }

  /**
   * Only way to construct this provider, since the constructor is private.
   */
  public static AdditionalServiceViewFactoryProvider create(
      g_2<AppComponent> componentProvider) {
    return new AdditionalServiceViewFactoryProvider(componentProvider);
  }

  /** Proxies {@link AdditionalServiceViewFactory#AdditionalServiceViewFactory}. */
  public static AdditionalServiceViewFactory newInstance(AppComponent component) {
    return new AdditionalServiceViewFactory(component);
  }
}
