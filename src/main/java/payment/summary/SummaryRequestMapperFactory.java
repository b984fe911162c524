/*
 * Dagger factory whose providers are fixed once by create(). On each get() it asks both providers
 * again and constructs a new SummaryRequestMapper from their results.
 */
package payment.summary;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SummaryRequestMapper from the passenger request mapper and the FarePackageAssigner,
 * which the two providers supply.
 */
public final class SummaryRequestMapperFactory implements Factory<SummaryRequestMapper> {
  private final Provider<PassengerSummaryRequestMapper> passengerMapperProvider;

  /**
   * Named decoratorProvider; it supplies the FarePackageAssigner that SummaryRequestMapper stores
   * as extraDecorator.
   */
  private final Provider<FarePackageAssigner> decoratorProvider;

  private SummaryRequestMapperFactory(Provider<PassengerSummaryRequestMapper> passengerMapperProvider,
      Provider<FarePackageAssigner> decoratorProvider) {
    this.passengerMapperProvider = passengerMapperProvider;
    this.decoratorProvider = decoratorProvider;
  }

  public static SummaryRequestMapperFactory create(Provider<PassengerSummaryRequestMapper> passengerMapperProvider,
      Provider<FarePackageAssigner> decoratorProvider) {
    return new SummaryRequestMapperFactory(passengerMapperProvider,decoratorProvider);
  }

  /**
   * The assigner parameter is named farePackageMapper; the passenger mapper comes first, then the
   * assigner.
   */
  public static SummaryRequestMapper newInstance(PassengerSummaryRequestMapper passengerMapper, FarePackageAssigner farePackageMapper) {
    return new SummaryRequestMapper(passengerMapper,farePackageMapper);
  }

  @Override
  public SummaryRequestMapper get() {
    return newInstance(passengerMapperProvider.get(),decoratorProvider.get());
  }
}
