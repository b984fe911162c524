/*
 * Dagger factory for the RequestHandler binding. get() resolves a NetworkPointsGateway from the
 * provider and passes it to ConfirmationModule.bindLuggageRepository through proxyProvide.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.callbacks.RequestHandler;
import app.wallet.NetworkPointsGateway;

/**
 * Exposes NetworkPointsGateway as RequestHandler through the module.
 */
public final class RequestHandlerFactory implements Factory<RequestHandler> {
  private final ConfirmationModule module;

  private final Provider<NetworkPointsGateway> provider;

  /**
   * Private, so instances come only from create.
   */
  private RequestHandlerFactory(ConfirmationModule module,
      Provider<NetworkPointsGateway> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RequestHandler get() {
    // The provider is asked again on every call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static RequestHandlerFactory create(ConfirmationModule module, Provider<NetworkPointsGateway> provider) {
    return new RequestHandlerFactory(module, provider);
  }

  /**
   * Static path for a gateway that is already resolved. A null from bindLuggageRepository makes
   * checkNotNullFromProvides throw.
   */
  public static RequestHandler proxyProvide(ConfirmationModule instance,
      NetworkPointsGateway pointsGateway) {
    return Preconditions.checkNotNullFromProvides(instance.bindLuggageRepository(pointsGateway));
  }
}
