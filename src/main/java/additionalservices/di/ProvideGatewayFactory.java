/*
 * Binds AppSettingsSource to AppConfigRepository. get obtains the repository from its Provider and
 * returns it through provideGateway, which adds no wrapping, after checkNotNullFromProvides
 * confirms it is not null.
 */
package additionalservices.di;

import app.factories.AppConfigRepository;
import app.settings.AppSettingsSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideGatewayFactory implements Factory<AppSettingsSource> {
  private final AdditionalServicesModule module;

  private final Provider<AppConfigRepository> gatewayProvider;

  private ProvideGatewayFactory(AdditionalServicesModule module,
      Provider<AppConfigRepository> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  public static ProvideGatewayFactory create(AdditionalServicesModule module,
      Provider<AppConfigRepository> gatewayProvider) {
    return new ProvideGatewayFactory(module, gatewayProvider);
  }

  /**
   * Lets a caller holding both the module and an AppConfigRepository get the AppSettingsSource
   * without a Provider.
   */
  public static AppSettingsSource proxyProvideGateway(AdditionalServicesModule instance,
      AppConfigRepository gateway) {
    return Preconditions.checkNotNullFromProvides(instance.provideGateway(gateway));
  }

  @Override
  public AppSettingsSource get() {
    return proxyProvideGateway(module, gatewayProvider.get());
  }
}
