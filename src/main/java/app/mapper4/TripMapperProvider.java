/*
 * Dagger factory for TripMapper that reads a DateFormatter from its provider on each get and wraps
 * it in a new mapper.
 */
package app.mapper4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.format.DateFormatter;

public final class TripMapperProvider implements Factory<TripMapper> {
  private final Provider<DateFormatter> provider;

  private TripMapperProvider(Provider<DateFormatter> provider) {
    this.provider = provider;
  }

  @Override
  public TripMapper get() {
    return newInstance(provider.get());
  }

  public static TripMapperProvider create(Provider<DateFormatter> provider) {
    return new TripMapperProvider(provider);
  }

  /**
   * Builds the mapper directly from a formatter the caller already holds.
   */
  public static TripMapper newInstance(DateFormatter dateFormatter) {
    return new TripMapper(dateFormatter);
  }
}
