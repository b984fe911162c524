/*
 * Builds a PriorityDepartStationsJob around the StationsProvider that its Provider gives.
 */
package app.storage.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import stations.usecases.StationsProvider;

public final class PriorityDepartStationsJobFactory implements Factory<PriorityDepartStationsJob> {
  @Override
  public PriorityDepartStationsJob get() {
    // Each call fetches the StationsProvider again and returns a new job. Sharing, if any, comes
    // from the provider.
    return newInstance(apiProvider.get());
  }

  private final Provider<StationsProvider> apiProvider;

  private PriorityDepartStationsJobFactory(Provider<StationsProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static PriorityDepartStationsJobFactory create(Provider<StationsProvider> apiProvider) {
    return new PriorityDepartStationsJobFactory(apiProvider);
  }

  /**
   * Direct construction for callers that already hold the source.
   */
  public static PriorityDepartStationsJob newInstance(StationsProvider apiProvider) {
    return new PriorityDepartStationsJob(apiProvider);
  }
}
