/*
 * Dagger factory that builds a FeaturesRepository by passing a FeaturesDataSource from its
 * provider to BookingModule.provideFeaturesRepository.
 */
package app.booking.di;

import app.features.FeaturesDataSource;
import app.features.FeaturesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeaturesRepositoryFactory implements Factory<FeaturesRepository> {
  private final BookingModule module;
  /**
   * Queried once per get call; the data source it returns is handed to a newly constructed
   * FeaturesRepository.
   */
  private final Provider<FeaturesDataSource> featureDataSourceProvider;

  private FeaturesRepositoryFactory(BookingModule module,
      Provider<FeaturesDataSource> featureDataSourceProvider) {
    this.module = module;
    this.featureDataSourceProvider = featureDataSourceProvider;
  }

  public static FeaturesRepositoryFactory create(BookingModule module,
      Provider<FeaturesDataSource> featureDataSourceProvider) {
    return new FeaturesRepositoryFactory(module, featureDataSourceProvider);
  }

  public static FeaturesRepository provideInstance(BookingModule module,
      FeaturesDataSource featureDataSource) {
    // provideFeaturesRepository always constructs a new repository, so this null check passes and
    // callers receive a separate FeaturesRepository on each call.
    return Preconditions.checkNotNullFromProvides(module.provideFeaturesRepository(featureDataSource));
  }

  @Override
  public FeaturesRepository get() {
    return provideInstance(module, featureDataSourceProvider.get());
  }
}
