package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.repository.ClientRegisterRepository;
import registrationdata.ClientRegisterRepositoryImpl;

/**
 * Exposes ClientRegisterRepositoryImpl as ClientRegisterRepository through the module.
 */
public final class CancelPresenterFactory implements d_2<ClientRegisterRepository> {
  private final ConfirmationModule module;

  private final g_2<ClientRegisterRepositoryImpl> provider;

  private CancelPresenterFactory(ConfirmationModule module, g_2<ClientRegisterRepositoryImpl> provider) {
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

  public static CancelPresenterFactory create(ConfirmationModule module, g_2<ClientRegisterRepositoryImpl> provider) {
    return new CancelPresenterFactory(module, provider);
  }

  public static ClientRegisterRepository proxyProvide(ConfirmationModule instance, ClientRegisterRepositoryImpl impl) {
    return f_2.e(instance.bindCancelPresenter(impl));
  }
}
