/*
 * Dagger factory for PassengerSummaryMapper. create() captures providers for its two dependencies,
 * and each get() pulls one ExtraSummaryMapper and one FarePackageSummaryMapper and constructs a
 * new mapper from them, in that argument order.
 */
package payment.summary;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PassengerSummaryMapperFactory implements Factory<PassengerSummaryMapper> {
  private final Provider<ExtraSummaryMapper> extraMapperProvider;

  private final Provider<FarePackageSummaryMapper> farePackageMapperProvider;

  private PassengerSummaryMapperFactory(Provider<ExtraSummaryMapper> extraMapperProvider,
      Provider<FarePackageSummaryMapper> farePackageMapperProvider) {
    this.extraMapperProvider = extraMapperProvider;
    this.farePackageMapperProvider = farePackageMapperProvider;
  }

  public static PassengerSummaryMapperFactory create(Provider<ExtraSummaryMapper> extraMapperProvider,
      Provider<FarePackageSummaryMapper> farePackageMapperProvider) {
    return new PassengerSummaryMapperFactory(extraMapperProvider, farePackageMapperProvider);
  }

  /**
   * Also usable without Dagger. The first argument serves both the single extras and the extra
   * lists, and the second serves both fare package legs.
   */
  public static PassengerSummaryMapper newInstance(ExtraSummaryMapper mapper,
      FarePackageSummaryMapper farePackageMapperMapper) {
    return new PassengerSummaryMapper(mapper, farePackageMapperMapper);
  }

  @Override
  public PassengerSummaryMapper get() {
    return newInstance(extraMapperProvider.get(), farePackageMapperProvider.get());
  }
}
