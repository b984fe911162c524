/*
 * Dagger factory for NetworkPointsGateway. create stores the repository provider, and get pulls a
 * repository from it and passes it to newInstance, which builds the gateway.
 */
package app.wallet;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.data.providers.NetworkPointsRepository;

/**
 * Each get() builds a new NetworkPointsGateway from the NetworkPointsRepository supplied at that
 * call; nothing is cached here.
 */
public final class NetworkPointsGatewayFactory implements Factory<NetworkPointsGateway> {
  private final Provider<NetworkPointsRepository> provider;

  private NetworkPointsGatewayFactory(Provider<NetworkPointsRepository> provider) {
    this.provider = provider;
  }

  @Override
  public NetworkPointsGateway get() {
    // The provider is asked on every call, so whether gateways share a repository depends on what
    // the provider returns.
    return newInstance(provider.get());
  }

  public static NetworkPointsGatewayFactory create(Provider<NetworkPointsRepository> provider) {
    return new NetworkPointsGatewayFactory(provider);
  }

  public static NetworkPointsGateway newInstance(NetworkPointsRepository networkPointsRepository) {
    return new NetworkPointsGateway(networkPointsRepository);
  }
}
