package app.wallet;

import Oe.d_2;
import Oe.g_2;
import app.data.providers.NetworkPointsRepository;

/**
 * Each get() builds a new NetworkPointsGateway from the NetworkPointsRepository supplied at that
 * call; nothing is cached here.
 */
public final class NetworkPointsGatewayFactory implements d_2<NetworkPointsGateway> {
  private final g_2<NetworkPointsRepository> provider;

  private NetworkPointsGatewayFactory(g_2<NetworkPointsRepository> provider) {
    this.provider = provider;
  }

  @Override
  public NetworkPointsGateway get() {
    return newInstance(provider.get());
  }

  public static NetworkPointsGatewayFactory create(g_2<NetworkPointsRepository> provider) {
    return new NetworkPointsGatewayFactory(provider);
  }

  public static NetworkPointsGateway newInstance(NetworkPointsRepository networkPointsRepository) {
    return new NetworkPointsGateway(networkPointsRepository);
  }
}
