package app.booking.di;

import app.analytics.AnalyticsClient;
import app.analytics.AnalyticsTrackerImpl;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies AnalyticsTrackerImpl. The package-private module method is reachable because this class
 * shares its package, and it creates a new tracker per call.
 */
public final class AnalyticsTrackerFactory  implements d_2<AnalyticsTrackerImpl> {
  private final BookingModule module;
  private final g_2<AnalyticsClient> analyticsClientProvider;

  private AnalyticsTrackerFactory(BookingModule module,
      g_2<AnalyticsClient> analyticsClientProvider) {
    this.module = module;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  public static AnalyticsTrackerFactory create(BookingModule module,
      g_2<AnalyticsClient> analyticsClientProvider) {
    return new AnalyticsTrackerFactory(module, analyticsClientProvider);
  }

  public static AnalyticsTrackerImpl provideInstance(BookingModule module,
      AnalyticsClient analyticsClient) {
    return f_2.e(module.provideAnalyticsTracker(analyticsClient));
  }

  @Override
  public AnalyticsTrackerImpl get() {
    // The client comes from its provider each time.
    return provideInstance(module, analyticsClientProvider.get());
  }
}
