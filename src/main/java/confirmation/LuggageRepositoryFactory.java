package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.callbacks.RequestHandler;
import app.wallet.NetworkPointsGateway;

/**
 * Exposes NetworkPointsGateway as RequestHandler through the module.
 */
public final class LuggageRepositoryFactory implements d_2<RequestHandler> {
  private final ConfirmationModule module;

  private final g_2<NetworkPointsGateway> provider;

  private LuggageRepositoryFactory(ConfirmationModule module,
      g_2<NetworkPointsGateway> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RequestHandler get() {
    // The provider is asked again on every call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static LuggageRepositoryFactory create(ConfirmationModule module, g_2<NetworkPointsGateway> provider) {
    return new LuggageRepositoryFactory(module, provider);
  }

  public static RequestHandler proxyProvide(ConfirmationModule instance,
      NetworkPointsGateway pointsGateway) {
    return f_2.e(instance.bindLuggageRepository(pointsGateway));
  }
}
