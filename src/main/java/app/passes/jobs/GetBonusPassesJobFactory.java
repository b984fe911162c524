/*
 * Dagger factory for GetBonusPassesJob, which needs a journey repository and a session repository,
 * in that order. create only stores the providers, so nothing is fetched until get() runs, and
 * each get() resolves both providers and constructs a fresh job.
 */
package app.passes.jobs;

import app.journeys.repository.JourneyRepository;
import app.session.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBonusPassesJobFactory implements Factory<GetBonusPassesJob> {
  private final Provider<JourneyRepository> repositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private GetBonusPassesJobFactory(
      Provider<JourneyRepository> repositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetBonusPassesJob get() {
    // The journey repository goes first and the session repository second, the same order
    // newGetBonusPassesJob uses. The two parameter types differ, so swapped arguments would not
    // compile.
    return new GetBonusPassesJob(repositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetBonusPassesJobFactory create(
      Provider<JourneyRepository> repositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetBonusPassesJobFactory(repositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Proxies {@link GetBonusPassesJob#GetBonusPassesJob(JourneyRepository, SessionRepository)}.
   */
  public static GetBonusPassesJob newGetBonusPassesJob(JourneyRepository journeyRepository, SessionRepository sessionRepository) {
    return new GetBonusPassesJob(journeyRepository, sessionRepository);
  }
}
