/*
 * Dagger-style factory: create stores the provider, and get asks it for a passenger mapper and
 * hands that to newInstance.
 */
package payment.summary;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SummaryChangesRequestMapper around the PassengerSummaryRequestMapper from
 * passengerMapperProvider. Each get() fetches a mapper and builds a new one.
 */
public final class SummaryChangesRequestMapperFactory implements Factory<SummaryChangesRequestMapper> {
  private final Provider<PassengerSummaryRequestMapper> passengerMapperProvider;

  private SummaryChangesRequestMapperFactory(
      Provider<PassengerSummaryRequestMapper> passengerMapperProvider) {
    this.passengerMapperProvider = passengerMapperProvider;
  }

  public static SummaryChangesRequestMapperFactory create(
      Provider<PassengerSummaryRequestMapper> passengerMapperProvider) {
    return new SummaryChangesRequestMapperFactory(passengerMapperProvider);
  }

  /**
   * For callers that already hold a passenger mapper; the provider is not consulted.
   */
  public static SummaryChangesRequestMapper newInstance(PassengerSummaryRequestMapper passengerMapper) {
    return new SummaryChangesRequestMapper(passengerMapper);
  }

  @Override
  public SummaryChangesRequestMapper get() {
    // The provider is queried on every get, so whether the passenger mapper is shared depends on
    // that provider, while the outer mapper is always new.
    return newInstance(passengerMapperProvider.get());
  }
}
