/*
 * Dagger factory whose only dependency is the module: each get asks the module for a cancel
 * interactor and rejects a null result.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cancelmappers.CancelInteractorImpl;

public final class CancelInteractorFactory implements Factory<CancelInteractorImpl> {
  private final ConfirmationModule module;

  private CancelInteractorFactory(ConfirmationModule module) {
    this.module = module;
  }

  @Override
  public CancelInteractorImpl get() {
    return proxyProvideCancelInteractor(module);
  }

  public static CancelInteractorFactory create(ConfirmationModule module) {
    return new CancelInteractorFactory(module);
  }

  public static CancelInteractorImpl proxyProvideCancelInteractor(ConfirmationModule instance) {
    // The module builds a new CancelInteractorImpl on every call, so two get calls return two
    // distinct objects.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelInteractor());
  }
}
