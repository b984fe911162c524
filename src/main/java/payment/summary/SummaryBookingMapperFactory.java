/*
 * Dagger factory for SummaryBookingMapper. It keeps providers for the service and journey mappers,
 * and on each get() it pulls one of each and builds a new SummaryBookingMapper, which wraps the
 * service mapper for lists itself.
 */
package payment.summary;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SummaryBookingMapperFactory implements Factory<SummaryBookingMapper> {
  private final Provider<ServiceSummaryMapper> serviceMapperProvider;

  private final Provider<JourneySummaryMapper> journeyMapperProvider;

  private SummaryBookingMapperFactory(Provider<ServiceSummaryMapper> serviceMapperProvider,
      Provider<JourneySummaryMapper> journeyMapperProvider) {
    this.serviceMapperProvider = serviceMapperProvider;
    this.journeyMapperProvider = journeyMapperProvider;
  }

  public static SummaryBookingMapperFactory create(Provider<ServiceSummaryMapper> serviceMapperProvider,
      Provider<JourneySummaryMapper> journeyMapperProvider) {
    return new SummaryBookingMapperFactory(serviceMapperProvider, journeyMapperProvider);
  }

  /**
   * Arguments follow the constructor's order with the service mapper first; the two types differ,
   * so a swap would not compile.
   */
  public static SummaryBookingMapper newInstance(ServiceSummaryMapper serviceMapper,
      JourneySummaryMapper journeyMapper) {
    return new SummaryBookingMapper(serviceMapper, journeyMapper);
  }

  @Override
  public SummaryBookingMapper get() {
    return newInstance(serviceMapperProvider.get(), journeyMapperProvider.get());
  }
}
