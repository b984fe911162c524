package app.ticket.navigation;

import Oe.d_2;
import Oe.g_2;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.SwitchJourneyPassDialog;

/**
 * Builds a new SwitchJourneyPassDialog on each get(). The context and SearchNavigator are both
 * read from their providers at call time, and no instance is kept.
 */
public final class SwitchJourneyPassDialogProvider implements d_2<SwitchJourneyPassDialog> {
  private final g_2<Context> contextProvider;

  private final g_2<SearchNavigator> presenterProvider;

  private SwitchJourneyPassDialogProvider(g_2<Context> contextProvider, g_2<SearchNavigator> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SwitchJourneyPassDialog get() {
    return new SwitchJourneyPassDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * Sole construction path; the constructor is private.
   */
  public static SwitchJourneyPassDialogProvider create(g_2<Context> contextProvider, g_2<SearchNavigator> presenterProvider) {
    return new SwitchJourneyPassDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link SwitchJourneyPassDialog#SwitchJourneyPassDialog}. */
  public static SwitchJourneyPassDialog newInstance(Context context, SearchNavigator presenter) {
    // Builds the dialog from values supplied by the caller.
    return new SwitchJourneyPassDialog(context, presenter);
  }
}
