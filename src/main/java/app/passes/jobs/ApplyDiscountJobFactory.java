/*
 * Dagger factory for ApplyDiscountJob. get() fetches a JourneyRepository from the provider and
 * builds a new job on every call, while newApplyDiscountJob builds one from a repository already
 * at hand.
 */
package app.passes.jobs;

import app.journeys.repository.JourneyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyDiscountJobFactory implements Factory<ApplyDiscountJob> {
  private final Provider<JourneyRepository> repositoryProvider;

  private ApplyDiscountJobFactory(Provider<JourneyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApplyDiscountJob get() {
    // Nothing is cached, so two get calls give two separate jobs.
    return new ApplyDiscountJob(repositoryProvider.get());
  }

  public static ApplyDiscountJobFactory create(Provider<JourneyRepository> repositoryProvider) {
    return new ApplyDiscountJobFactory(repositoryProvider);
  }

  /**
   * Proxies {@link ApplyDiscountJob#ApplyDiscountJob(JourneyRepository)}.
   */
  public static ApplyDiscountJob newApplyDiscountJob(JourneyRepository repository) {
    return new ApplyDiscountJob(repository);
  }
}
