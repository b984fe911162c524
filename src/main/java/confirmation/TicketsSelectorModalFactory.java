package confirmation;

import android.content.Context;

import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorModal;
import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorPresenter;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.tracking.AnalyticsTracker;

/**
 * Builds a new TicketsSelectorModal on each get() from three providers.
 */
public final class TicketsSelectorModalFactory implements d_2<TicketsSelectorModal> {
  private final ConfirmationModule module;

  private final g_2<Context> context;

  private final g_2<TicketsSelectorPresenter> presenter;

  private final g_2<AnalyticsTracker> logger;

  private TicketsSelectorModalFactory(ConfirmationModule module, g_2<Context> context,
      g_2<TicketsSelectorPresenter> presenter, g_2<AnalyticsTracker> logger) {
    this.module = module;
    this.context = context;
    this.presenter = presenter;
    this.logger = logger;
  }

  @Override
  public TicketsSelectorModal get() {
    // Arguments are evaluated left to right, so the providers are queried in the order context,
    // presenter, then logger. All three are queried on every call.
    return proxyProvideTicketsSelectorModal(module, context.get(), presenter.get(), logger.get());
  }

  public static TicketsSelectorModalFactory create(ConfirmationModule module,
      g_2<Context> context, g_2<TicketsSelectorPresenter> presenter,
      g_2<AnalyticsTracker> logger) {
    return new TicketsSelectorModalFactory(module, context, presenter, logger);
  }

  /**
   * get() goes through this static path. The logger is passed on as the modal's analytics tracker.
   */
  public static TicketsSelectorModal proxyProvideTicketsSelectorModal(ConfirmationModule instance,
      Context context, TicketsSelectorPresenter presenter, AnalyticsTracker logEventReporter) {
    return f_2.e(instance.provideTicketsSelectorModal(context, presenter, logEventReporter));
  }
}
