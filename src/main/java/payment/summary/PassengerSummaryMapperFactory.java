package payment.summary;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds a PassengerSummaryMapper from the extra mapper and the fare-package mapper that the two
 * providers supply.
 */
public final class PassengerSummaryMapperFactory implements d_2<PassengerSummaryMapper> {
  private final g_2<ExtraSummaryMapper> extraMapperProvider;

  private final g_2<FarePackageSummaryMapper> farePackageMapperProvider;

  private PassengerSummaryMapperFactory(g_2<ExtraSummaryMapper> extraMapperProvider,
      g_2<FarePackageSummaryMapper> farePackageMapperProvider) {
    this.extraMapperProvider = extraMapperProvider;
    this.farePackageMapperProvider = farePackageMapperProvider;
  }

  public static PassengerSummaryMapperFactory create(g_2<ExtraSummaryMapper> extraMapperProvider,
      g_2<FarePackageSummaryMapper> farePackageMapperProvider) {
    return new PassengerSummaryMapperFactory(extraMapperProvider, farePackageMapperProvider);
  }

  public static PassengerSummaryMapper newInstance(ExtraSummaryMapper mapper,
      FarePackageSummaryMapper farePackageMapperMapper) {
    return new PassengerSummaryMapper(mapper, farePackageMapperMapper);
  }

  /**
   * Both providers are asked on every call, and a new mapper is built each time.
   */
  @Override
  public PassengerSummaryMapper get() {
    return newInstance(extraMapperProvider.get(), farePackageMapperProvider.get());
  }
}
