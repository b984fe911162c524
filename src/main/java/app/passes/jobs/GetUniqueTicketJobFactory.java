/*
 * Dagger factory for GetUniqueTicketJob. create stores the JourneyRepository provider, get() pulls
 * a repository from it and builds a new job on each call, and newGetUniqueTicketJob does the same
 * from a repository passed in directly.
 */
package app.passes.jobs;

import app.journeys.repository.JourneyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUniqueTicketJobFactory implements Factory<GetUniqueTicketJob> {
  private final Provider<JourneyRepository> repositoryProvider;

  private GetUniqueTicketJobFactory(Provider<JourneyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUniqueTicketJob get() {
    // The provider is asked again on each call, so the job uses whatever repository the provider
    // yields at that moment.
    return new GetUniqueTicketJob(repositoryProvider.get());
  }

  public static GetUniqueTicketJobFactory create(
      Provider<JourneyRepository> repositoryProvider) {
    return new GetUniqueTicketJobFactory(repositoryProvider);
  }

  /**
   * Proxies {@link GetUniqueTicketJob#GetUniqueTicketJob(JourneyRepository)}.
   */
  public static GetUniqueTicketJob newGetUniqueTicketJob(JourneyRepository repository) {
    return new GetUniqueTicketJob(repository);
  }
}
