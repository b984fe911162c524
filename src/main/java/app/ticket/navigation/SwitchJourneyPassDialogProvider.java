/*
 * Supplies SwitchJourneyPassDialog instances through Dagger's Factory contract, combining an
 * Android Context with a SearchNavigator that are taken from two separate providers.
 */
package app.ticket.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.SwitchJourneyPassDialog;

public final class SwitchJourneyPassDialogProvider implements Factory<SwitchJourneyPassDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<SearchNavigator> presenterProvider;

  private SwitchJourneyPassDialogProvider(Provider<Context> contextProvider, Provider<SearchNavigator> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call resolves the context and then the SearchNavigator, and builds a new dialog, so no
   * dialog instance is reused between calls.
   */
  @Override
  public SwitchJourneyPassDialog get() {
    return new SwitchJourneyPassDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * The only way to build this provider, because its constructor is private.
   */
  public static SwitchJourneyPassDialogProvider create(Provider<Context> contextProvider, Provider<SearchNavigator> presenterProvider) {
    return new SwitchJourneyPassDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link SwitchJourneyPassDialog#SwitchJourneyPassDialog}. */
  public static SwitchJourneyPassDialog newInstance(Context context, SearchNavigator presenter) {
    // Bypasses the providers and hands the given context and navigator directly to the dialog
    // constructor.
    return new SwitchJourneyPassDialog(context, presenter);
  }
}
