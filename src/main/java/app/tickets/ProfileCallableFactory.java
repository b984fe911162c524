package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;

/**
 * Dagger factory for GetTicketsByLocatorCall. Nothing is cached, so every get() returns a new call
 * built from the provider.
 */
public final class ProfileCallableFactory implements Factory<GetTicketsByLocatorCall> {
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private ProfileCallableFactory(Provider<CancelInteractor> cancelInteractorProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
  }

  @Override
  public GetTicketsByLocatorCall get() {
    return newInstance(cancelInteractorProvider.get());
  }

  public static ProfileCallableFactory create(Provider<CancelInteractor> cancelInteractorProvider) {
    return new ProfileCallableFactory(cancelInteractorProvider);
  }

  /**
   * Direct construction from an existing interactor.
   */
  public static GetTicketsByLocatorCall newInstance(CancelInteractor cancelInteractor) {
    return new GetTicketsByLocatorCall(cancelInteractor);
  }
}
