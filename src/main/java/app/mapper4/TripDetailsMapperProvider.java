/*
 * Dagger factory for TripDetailsMapper: it holds a DateFormatter provider and, on each get, builds
 * a new mapper around the formatter that provider returns.
 */
package app.mapper4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.format.DateFormatter;

public final class TripDetailsMapperProvider implements Factory<TripDetailsMapper> {
  private final Provider<DateFormatter> provider;

  private TripDetailsMapperProvider(Provider<DateFormatter> provider) {
    this.provider = provider;
  }

  @Override
  public TripDetailsMapper get() {
    return newInstance(provider.get());
  }

  public static TripDetailsMapperProvider create(Provider<DateFormatter> provider) {
    return new TripDetailsMapperProvider(provider);
  }

  /**
   * Static route for callers that already have a formatter and need no provider.
   */
  public static TripDetailsMapper newInstance(DateFormatter dateFormatter) {
    return new TripDetailsMapper(dateFormatter);
  }
}
