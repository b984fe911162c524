package app.wallet;

import android.content.Context;

import Oe.d_2;
import Oe.g_2;

/**
 * Each get() builds a new CalendarPermissionChecker from contextProvider.get(); no instance is
 * kept between calls.
 */
public final class CalendarPermissionCheckerFactory implements d_2<CalendarPermissionChecker> {
  private final g_2<Context> contextProvider;

  private CalendarPermissionCheckerFactory(g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarPermissionChecker get() {
    return newInstance(contextProvider.get());
  }

  public static CalendarPermissionCheckerFactory create(g_2<Context> contextProvider) {
    return new CalendarPermissionCheckerFactory(contextProvider);
  }

  public static CalendarPermissionChecker newInstance(Context context) {
    return new CalendarPermissionChecker(context);
  }
}
