package tickets.ui;

import Oe.d_2;
import Oe.g_2;

import app.format.DateFormatter;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.modules.tickets.presentation.TicketsPresenter;

public final class TicketViewHolderFactoryFactory implements d_2<TicketViewHolderFactory> {
  private final g_2<TicketsPresenter> presenterProvider;

  private final g_2<DateFormatter> mapperProvider;

  private final g_2<AnalyticsTracker> analyticsProvider;

  private TicketViewHolderFactoryFactory(g_2<TicketsPresenter> presenterProvider,
      g_2<DateFormatter> mapperProvider, g_2<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static TicketViewHolderFactoryFactory create(g_2<TicketsPresenter> presenterProvider,
      g_2<DateFormatter> mapperProvider, g_2<AnalyticsTracker> analyticsProvider) {
    return new TicketViewHolderFactoryFactory(presenterProvider, mapperProvider, analyticsProvider);
  }

  /**
   * Builds the factory directly from already resolved dependencies.
   */
  public static TicketViewHolderFactory newInstance(TicketsPresenter presenter,
      DateFormatter mapper, AnalyticsTracker analytics) {
    return new TicketViewHolderFactory(presenter, mapper, analytics);
  }

  @Override
  public TicketViewHolderFactory get() {
    // Each call resolves the three providers again and returns a new factory.
    return newInstance(presenterProvider.get(), mapperProvider.get(), analyticsProvider.get());
  }
}
