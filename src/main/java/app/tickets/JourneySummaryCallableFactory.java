/*
 * Wires JourneySummaryCallable into dependency injection: create stores providers for the ticket
 * interactor, the date-time service and the session repository, and every get draws one instance
 * from each and builds a fresh callable through newInstance. Because each get yields a new
 * callable, the request and force flag set on one never carry over to another.
 */
package app.tickets;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ticketdata.CancelInteractor;
import datetime.DateTimeService;
import app.session.SessionRepository;

public final class JourneySummaryCallableFactory implements Factory<JourneySummaryCallable> {
  private final Provider<CancelInteractor> cancelInteractorProvider;

  private final Provider<DateTimeService> dateTimeServiceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private JourneySummaryCallableFactory(Provider<CancelInteractor> cancelInteractorProvider,
      Provider<DateTimeService> dateTimeServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.cancelInteractorProvider = cancelInteractorProvider;
    this.dateTimeServiceProvider = dateTimeServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public JourneySummaryCallable get() {
    // Providers are read in the constructor's argument order: interactor, date service, then
    // session.
    return newInstance(cancelInteractorProvider.get(), dateTimeServiceProvider.get(), sessionRepositoryProvider.get());
  }

  public static JourneySummaryCallableFactory create(
      Provider<CancelInteractor> cancelInteractorProvider,
      Provider<DateTimeService> dateTimeServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new JourneySummaryCallableFactory(cancelInteractorProvider, dateTimeServiceProvider, sessionRepositoryProvider);
  }

  /**
   * Builds the callable directly from ready instances, with no providers involved.
   */
  public static JourneySummaryCallable newInstance(CancelInteractor cancelInteractor,
      DateTimeService dateHelper, SessionRepository session) {
    return new JourneySummaryCallable(cancelInteractor, dateHelper, session);
  }
}
