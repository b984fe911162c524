package app.wallet;

import android.content.Context;

import Oe.d_2;
import Oe.g_2;

/**
 * Each get() builds a new CalendarEventInserter from contextProvider.get(); no instance is kept.
 */
public final class CalendarEventInserterFactory implements d_2<CalendarEventInserter> {
  private final g_2<Context> contextProvider;

  private CalendarEventInserterFactory(g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarEventInserter get() {
    return newInstance(contextProvider.get());
  }

  public static CalendarEventInserterFactory create(g_2<Context> contextProvider) {
    return new CalendarEventInserterFactory(contextProvider);
  }

  public static CalendarEventInserter newInstance(Context context) {
    return new CalendarEventInserter(context);
  }
}
