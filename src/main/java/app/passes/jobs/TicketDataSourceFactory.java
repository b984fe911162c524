package app.passes.jobs;

import app.journeys.repository.JourneyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TicketDataSourceFactory implements Factory<GetUniqueTicketJob> {
  private final Provider<JourneyRepository> repositoryProvider;

  private TicketDataSourceFactory(Provider<JourneyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUniqueTicketJob get() {
    return new GetUniqueTicketJob(repositoryProvider.get());
  }

  public static TicketDataSourceFactory create(
      Provider<JourneyRepository> repositoryProvider) {
    return new TicketDataSourceFactory(repositoryProvider);
  }

  /**
   * Proxies {@link GetUniqueTicketJob#GetUniqueTicketJob(JourneyRepository)}.
   */
  public static GetUniqueTicketJob newGetUniqueTicketJob(JourneyRepository repository) {
    return new GetUniqueTicketJob(repository);
  }
}
