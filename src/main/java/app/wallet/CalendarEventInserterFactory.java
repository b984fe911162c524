/*
 * Dagger factory that builds a CalendarEventInserter from a Context. Each get call pulls a Context
 * from the held provider and hands it to newInstance, so every call returns a new inserter and
 * nothing is cached.
 */
package app.wallet;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CalendarEventInserterFactory implements Factory<CalendarEventInserter> {
  private final Provider<Context> contextProvider;

  private CalendarEventInserterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarEventInserter get() {
    return newInstance(contextProvider.get());
  }

  public static CalendarEventInserterFactory create(Provider<Context> contextProvider) {
    return new CalendarEventInserterFactory(contextProvider);
  }

  public static CalendarEventInserter newInstance(Context context) {
    return new CalendarEventInserter(context);
  }
}
