package payment.summary;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds SummaryBookingMapper from the service and journey mappers that the providers supply. Each
 * get() builds a new one.
 */
public final class SummaryBookingMapperFactory implements d_2<SummaryBookingMapper> {
  private final g_2<ServiceSummaryMapper> serviceMapperProvider;

  private final g_2<JourneySummaryMapper> journeyMapperProvider;

  private SummaryBookingMapperFactory(g_2<ServiceSummaryMapper> serviceMapperProvider,
      g_2<JourneySummaryMapper> journeyMapperProvider) {
    this.serviceMapperProvider = serviceMapperProvider;
    this.journeyMapperProvider = journeyMapperProvider;
  }

  public static SummaryBookingMapperFactory create(g_2<ServiceSummaryMapper> serviceMapperProvider,
      g_2<JourneySummaryMapper> journeyMapperProvider) {
    return new SummaryBookingMapperFactory(serviceMapperProvider, journeyMapperProvider);
  }

  public static SummaryBookingMapper newInstance(ServiceSummaryMapper serviceMapper,
      JourneySummaryMapper journeyMapper) {
    return new SummaryBookingMapper(serviceMapper, journeyMapper);
  }

  @Override
  public SummaryBookingMapper get() {
    return newInstance(serviceMapperProvider.get(), journeyMapperProvider.get());
  }
}
