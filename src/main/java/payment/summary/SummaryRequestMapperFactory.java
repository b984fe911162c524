package payment.summary;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds SummaryRequestMapper2 from the passenger request mapper and the FarePackageAssigner,
 * which the two providers supply.
 */
public final class SummaryRequestMapperFactory implements d_2<SummaryRequestMapper2> {
  private final g_2<PassengerSummaryRequestMapper> passengerMapperProvider;

  private final g_2<FarePackageAssigner> decoratorProvider;

  private SummaryRequestMapperFactory(g_2<PassengerSummaryRequestMapper> passengerMapperProvider,
      g_2<FarePackageAssigner> decoratorProvider) {
    this.passengerMapperProvider = passengerMapperProvider;
    this.decoratorProvider = decoratorProvider;
  }

  public static SummaryRequestMapperFactory create(g_2<PassengerSummaryRequestMapper> passengerMapperProvider,
      g_2<FarePackageAssigner> decoratorProvider) {
    return new SummaryRequestMapperFactory(passengerMapperProvider,decoratorProvider);
  }

  /**
   * Here the assigner is named farePackageMapper, but it is the same FarePackageAssigner that the
   * constructor takes.
   */
  public static SummaryRequestMapper2 newInstance(PassengerSummaryRequestMapper passengerMapper, FarePackageAssigner farePackageMapper) {
    return new SummaryRequestMapper2(passengerMapper,farePackageMapper);
  }

  @Override
  public SummaryRequestMapper2 get() {
    return newInstance(passengerMapperProvider.get(),decoratorProvider.get());
  }
}
