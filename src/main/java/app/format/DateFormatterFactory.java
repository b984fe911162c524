package app.format;

import android.content.Context;

import Oe.d_2;
import Oe.g_2;
import datetime.DateTimeService;
import format.DatePatterns;

/**
 * Each get() builds a new DateFormatter from the current values of the three providers.
 */
public final class DateFormatterFactory implements d_2<DateFormatter> {
  private final g_2<Context> contextProvider;

  private final g_2<DateTimeService> converterProvider;

  private final g_2<DatePatterns> resourcesProvider;

  private DateFormatterFactory(g_2<Context> contextProvider,
      g_2<DateTimeService> converterProvider, g_2<DatePatterns> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * This only stores the providers. None of them is read until get() is called.
   */
  public static DateFormatterFactory create(g_2<Context> contextProvider,
      g_2<DateTimeService> converterProvider, g_2<DatePatterns> resourcesProvider) {
    return new DateFormatterFactory(contextProvider, converterProvider, resourcesProvider);
  }

  /**
   * Builds a DateFormatter directly from ready values, without going through providers.
   */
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
