/*
 * Dagger factory for the ClientRegisterRepository binding. On each get(), it takes a
 * ClientRegisterRepositoryImpl from the provider and passes it to
 * ConfirmationModule.bindCancelPresenter through proxyProvide.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.ClientRegisterRepository;
import registrationdata.ClientRegisterRepositoryImpl;

/**
 * Exposes ClientRegisterRepositoryImpl as ClientRegisterRepository through the module.
 */
public final class ClientRegisterRepositoryFactory implements Factory<ClientRegisterRepository> {
  private final ConfirmationModule module;

  private final Provider<ClientRegisterRepositoryImpl> provider;

  /**
   * Private, so create is the only way to build one.
   */
  private ClientRegisterRepositoryFactory(ConfirmationModule module, Provider<ClientRegisterRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Resolves the implementation from the provider each time get() runs.
   */
  @Override
  public ClientRegisterRepository get() {
    return proxyProvide(module, provider.get());
  }

  public static ClientRegisterRepositoryFactory create(ConfirmationModule module, Provider<ClientRegisterRepositoryImpl> provider) {
    return new ClientRegisterRepositoryFactory(module, provider);
  }

  /**
   * Callable without a factory when the implementation is already at hand. A null from
   * bindCancelPresenter becomes an exception rather than a returned null.
   */
  public static ClientRegisterRepository proxyProvide(ConfirmationModule instance, ClientRegisterRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindCancelPresenter(impl));
  }
}
