/*
 * Dagger factory for the tickets selector modal. On each get it resolves the context, presenter
 * and analytics tracker from three providers and hands them to the module, which constructs a new
 * modal. The factory keeps the providers, not their values, so every call performs fresh lookups.
 */
package confirmation;

import android.content.Context;

import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorModal;
import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tracking.AnalyticsTracker;

public final class TicketsSelectorModalFactory implements Factory<TicketsSelectorModal> {
  private final ConfirmationModule module;

  private final Provider<Context> context;

  private final Provider<TicketsSelectorPresenter> presenter;

  /**
   * Called logger here; it is the analytics tracker that reaches the modal as its event reporter.
   */
  private final Provider<AnalyticsTracker> logger;

  private TicketsSelectorModalFactory(ConfirmationModule module, Provider<Context> context,
      Provider<TicketsSelectorPresenter> presenter, Provider<AnalyticsTracker> logger) {
    this.module = module;
    this.context = context;
    this.presenter = presenter;
    this.logger = logger;
  }

  @Override
  public TicketsSelectorModal get() {
    // Arguments are resolved left to right, so the context is resolved first, then the presenter,
    // then the tracker, matching the module method's parameter order.
    return proxyProvideTicketsSelectorModal(module, context.get(), presenter.get(), logger.get());
  }

  public static TicketsSelectorModalFactory create(ConfirmationModule module,
      Provider<Context> context, Provider<TicketsSelectorPresenter> presenter,
      Provider<AnalyticsTracker> logger) {
    return new TicketsSelectorModalFactory(module, context, presenter, logger);
  }

  public static TicketsSelectorModal proxyProvideTicketsSelectorModal(ConfirmationModule instance,
      Context context, TicketsSelectorPresenter presenter, AnalyticsTracker logEventReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketsSelectorModal(context, presenter, logEventReporter));
  }
}
