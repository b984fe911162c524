/*
 * Builds UpdateRegisterClientCall objects for dependency injection: create wraps a provider of the
 * registration repository, and each get asks that provider for a repository and passes it to
 * newInstance, so every get returns a new call object.
 */
package app.calls;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.repository.ClientRegisterRepository;

public final class UpdateRegisterClientCallFactory implements Factory<UpdateRegisterClientCall> {
  private final Provider<ClientRegisterRepository> clientRegisterRepositoryProvider;

  private UpdateRegisterClientCallFactory(
      Provider<ClientRegisterRepository> clientRegisterRepositoryProvider) {
    this.clientRegisterRepositoryProvider = clientRegisterRepositoryProvider;
  }

  @Override
  public UpdateRegisterClientCall get() {
    // The repository is fetched at each get, so each call object holds whatever instance the
    // provider yields at that moment.
    return newInstance(clientRegisterRepositoryProvider.get());
  }

  public static UpdateRegisterClientCallFactory create(
      Provider<ClientRegisterRepository> clientRegisterRepositoryProvider) {
    return new UpdateRegisterClientCallFactory(clientRegisterRepositoryProvider);
  }

  public static UpdateRegisterClientCall newInstance(
      ClientRegisterRepository clientRegisterRepository) {
    return new UpdateRegisterClientCall(clientRegisterRepository);
  }
}
