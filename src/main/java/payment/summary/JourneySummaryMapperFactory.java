/*
 * Dagger factory for JourneySummaryMapper: create() stores the PassengerSummaryMapper provider,
 * and each get() asks it for a mapper and builds a new JourneySummaryMapper around it.
 * newInstance() does the same for a mapper supplied directly.
 */
package payment.summary;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JourneySummaryMapperFactory implements Factory<JourneySummaryMapper> {
  private final Provider<PassengerSummaryMapper> mapperProvider;

  private JourneySummaryMapperFactory(Provider<PassengerSummaryMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static JourneySummaryMapperFactory create(Provider<PassengerSummaryMapper> mapperProvider) {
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
