/*
 * Dagger factory that builds a DateFormatter from three providers. get() asks each provider for a
 * value on every call and hands them to provide(), so each call creates a new DateFormatter and
 * nothing is cached here. create() wraps the providers, and provide() lets callers build an
 * instance directly from ready values.
 */
package app.format;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import datetime.DateTimeService;
import format.DatePatterns;

public final class DateFormatterFactory implements Factory<DateFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<DateTimeService> converterProvider;

  private final Provider<DatePatterns> resourcesProvider;

  private DateFormatterFactory(Provider<Context> contextProvider,
      Provider<DateTimeService> converterProvider, Provider<DatePatterns> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static DateFormatterFactory create(Provider<Context> contextProvider,
      Provider<DateTimeService> converterProvider, Provider<DatePatterns> resourcesProvider) {
    return new DateFormatterFactory(contextProvider, converterProvider, resourcesProvider);
  }

  public static DateFormatter provide(Context context, DateTimeService converter,
      DatePatterns resources) {
    return new DateFormatter(context, converter, resources);
  }

  @Override
  public DateFormatter get() {
    return provide(
        contextProvider.get(), converterProvider.get(), resourcesProvider.get());
  }
}
