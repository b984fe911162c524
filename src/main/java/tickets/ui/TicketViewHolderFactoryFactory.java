/*
 * Supplies TicketViewHolderFactory objects through Dagger's Factory interface. create stores three
 * providers, and each get call reads one presenter, one date formatter and one analytics tracker
 * from them and passes them to newInstance, which calls the constructor.
 */
package tickets.ui;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.format.DateFormatter;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.modules.tickets.presentation.TicketsPresenter;

public final class TicketViewHolderFactoryFactory implements Factory<TicketViewHolderFactory> {
  private final Provider<TicketsPresenter> presenterProvider;

  private final Provider<DateFormatter> mapperProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Private, so instances come only through create.
   */
  private TicketViewHolderFactoryFactory(Provider<TicketsPresenter> presenterProvider,
      Provider<DateFormatter> mapperProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static TicketViewHolderFactoryFactory create(Provider<TicketsPresenter> presenterProvider,
      Provider<DateFormatter> mapperProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new TicketViewHolderFactoryFactory(presenterProvider, mapperProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the object directly, without going
   * through providers.
   */
  public static TicketViewHolderFactory newInstance(TicketsPresenter presenter,
      DateFormatter mapper, AnalyticsTracker analytics) {
    return new TicketViewHolderFactory(presenter, mapper, analytics);
  }

  /**
   * Builds a new TicketViewHolderFactory on every call; whether the dependencies are shared
   * between calls depends on what each provider returns.
   */
  @Override
  public TicketViewHolderFactory get() {
    return newInstance(presenterProvider.get(), mapperProvider.get(), analyticsProvider.get());
  }
}
