/*
 * Supplies TicketsCallable instances to the injection framework: create wraps a provider of
 * CancelInteractor, and each get pulls an interactor from it and builds a new callable through
 * newInstance.
 */
package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;

public final class TicketsCallableFactory implements Factory<TicketsCallable> {
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private TicketsCallableFactory(Provider<CancelInteractor> cancelInteractorProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
  }

  @Override
  public TicketsCallable get() {
    // A new callable per get keeps one caller's request apart from another's.
    return newInstance(cancelInteractorProvider.get());
  }

  public static TicketsCallableFactory create(Provider<CancelInteractor> cancelInteractorProvider) {
    return new TicketsCallableFactory(cancelInteractorProvider);
  }

  public static TicketsCallable newInstance(CancelInteractor cancelInteractor) {
    return new TicketsCallable(cancelInteractor);
  }
}
