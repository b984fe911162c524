/*
 * Dagger factory producing CalendarPermissionChecker instances. create wraps the Context provider,
 * and each get call reads a Context from it and passes it to newInstance, which builds a new
 * checker with no caching.
 */
package app.wallet;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CalendarPermissionCheckerFactory implements Factory<CalendarPermissionChecker> {
  private final Provider<Context> contextProvider;

  private CalendarPermissionCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarPermissionChecker get() {
    return newInstance(contextProvider.get());
  }

  public static CalendarPermissionCheckerFactory create(Provider<Context> contextProvider) {
    return new CalendarPermissionCheckerFactory(contextProvider);
  }

  public static CalendarPermissionChecker newInstance(Context context) {
    return new CalendarPermissionChecker(context);
  }
}
