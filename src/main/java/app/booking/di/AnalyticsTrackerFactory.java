/*
 * Dagger factory that yields an AnalyticsTrackerImpl by delegating to
 * BookingModule.provideAnalyticsTracker with an AnalyticsClient taken from its provider.
 */
package app.booking.di;

import app.analytics.AnalyticsClient;
import app.analytics.AnalyticsTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory  implements Factory<AnalyticsTrackerImpl> {
  private final BookingModule module;
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private AnalyticsTrackerFactory(BookingModule module,
      Provider<AnalyticsClient> analyticsClientProvider) {
    this.module = module;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  public static AnalyticsTrackerFactory create(BookingModule module,
      Provider<AnalyticsClient> analyticsClientProvider) {
    return new AnalyticsTrackerFactory(module, analyticsClientProvider);
  }

  public static AnalyticsTrackerImpl provideInstance(BookingModule module,
      AnalyticsClient analyticsClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null tracker never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker(analyticsClient));
  }

  @Override
  public AnalyticsTrackerImpl get() {
    // The client provider is queried on each call, and the module builds a new tracker every time.
    return provideInstance(module, analyticsClientProvider.get());
  }
}
