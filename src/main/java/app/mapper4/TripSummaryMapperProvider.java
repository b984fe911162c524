/*
 * Dagger factory for TripSummaryMapper: it keeps a DateFormatter provider and builds a new mapper
 * from that provider's current value on every get.
 */
package app.mapper4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.format.DateFormatter;

public final class TripSummaryMapperProvider implements Factory<TripSummaryMapper> {
  private final Provider<DateFormatter> provider;

  private TripSummaryMapperProvider(Provider<DateFormatter> provider) {
    this.provider = provider;
  }

  @Override
  public TripSummaryMapper get() {
    return newInstance(provider.get());
  }

  public static TripSummaryMapperProvider create(Provider<DateFormatter> provider) {
    return new TripSummaryMapperProvider(provider);
  }

  /**
   * Static builder for callers that hold a formatter already; get routes through it too.
   */
  public static TripSummaryMapper newInstance(DateFormatter dateFormatter) {
    return new TripSummaryMapper(dateFormatter);
  }
}
