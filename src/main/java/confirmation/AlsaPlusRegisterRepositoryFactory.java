/*
 * Dagger factory that resolves the concrete register repository from its provider on each get and
 * passes it through the module's bind method, which returns the same object under the
 * AlsaPlusRegisterRepository type. Instances come only from the static create, since the
 * constructor is private.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.AlsaPlusRegisterRepository;
import app.mappers.factories.JalraVikRegisterDataRepository;

/**
 * Yields the module's AlsaPlusRegisterRepository binding, taking the implementation from the
 * supplied provider.
 */
public final class AlsaPlusRegisterRepositoryFactory implements Factory<AlsaPlusRegisterRepository> {
  private final ConfirmationModule module;

  private final Provider<JalraVikRegisterDataRepository> provider;

  private AlsaPlusRegisterRepositoryFactory(ConfirmationModule module, Provider<JalraVikRegisterDataRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AlsaPlusRegisterRepository get() {
    // The provider is asked again on every call, so each get reflects whatever that provider hands
    // out at the time.
    return proxyProvide(module, provider.get());
  }

  public static AlsaPlusRegisterRepositoryFactory create(ConfirmationModule module, Provider<JalraVikRegisterDataRepository> provider) {
    return new AlsaPlusRegisterRepositoryFactory(module, provider);
  }

  public static AlsaPlusRegisterRepository proxyProvide(ConfirmationModule instance, JalraVikRegisterDataRepository loyaltyRegisterRepositoryImpl) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null; because
    // the module returns its argument, that happens only when the provider gave null.
    return Preconditions.checkNotNullFromProvides(instance.bindBookingSummaryPresenter(loyaltyRegisterRepositoryImpl));
  }
}
