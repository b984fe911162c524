package payment.summary;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds a JourneySummaryMapper from the PassengerSummaryMapper that mapperProvider supplies. Each
 * get() builds a new one.
 */
public final class JourneySummaryMapperFactory implements d_2<JourneySummaryMapper> {
  private final g_2<PassengerSummaryMapper> mapperProvider;

  private JourneySummaryMapperFactory(g_2<PassengerSummaryMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static JourneySummaryMapperFactory create(g_2<PassengerSummaryMapper> mapperProvider) {
    return new JourneySummaryMapperFactory(mapperProvider);
  }

  public static JourneySummaryMapper newInstance(PassengerSummaryMapper mapper) {
    return new JourneySummaryMapper(mapper);
  }

  @Override
  public JourneySummaryMapper get() {
    return newInstance(mapperProvider.get());
  }
}
