/*
 * Supplies UpdateUserCallable instances to the injection framework: create wraps a provider of
 * CancelInteractor, and every get pulls an interactor from it and builds a new callable through
 * newInstance.
 */
package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;

public final class UpdateUserCallableFactory implements Factory<UpdateUserCallable> {
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private UpdateUserCallableFactory(Provider<CancelInteractor> cancelInteractorProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
  }

  @Override
  public UpdateUserCallable get() {
    // A new callable per get means a form set on one instance never reaches another.
    return newInstance(cancelInteractorProvider.get());
  }

  public static UpdateUserCallableFactory create(
      Provider<CancelInteractor> cancelInteractorProvider) {
    return new UpdateUserCallableFactory(cancelInteractorProvider);
  }

  public static UpdateUserCallable newInstance(CancelInteractor cancelInteractor) {
    return new UpdateUserCallable(cancelInteractor);
  }
}
