package app.booking.di;

import app.features.FeaturesDataSource;
import app.features.FeaturesRepository;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies FeaturesRepository. provideFeaturesRepository creates a new one wrapping the data
 * source on every call.
 */
public final class FeaturesRepositoryFactory implements d_2<FeaturesRepository> {
  private final BookingModule module;
  private final g_2<FeaturesDataSource> featureDataSourceProvider;

  private FeaturesRepositoryFactory(BookingModule module,
      g_2<FeaturesDataSource> featureDataSourceProvider) {
    this.module = module;
    this.featureDataSourceProvider = featureDataSourceProvider;
  }

  public static FeaturesRepositoryFactory create(BookingModule module,
      g_2<FeaturesDataSource> featureDataSourceProvider) {
    return new FeaturesRepositoryFactory(module, featureDataSourceProvider);
  }

  public static FeaturesRepository provideInstance(BookingModule module,
      FeaturesDataSource featureDataSource) {
    return f_2.e(module.provideFeaturesRepository(featureDataSource));
  }

  @Override
  public FeaturesRepository get() {
    // The data source comes from its provider each time.
    return provideInstance(module, featureDataSourceProvider.get());
  }
}
