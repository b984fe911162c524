/*
 * Supplies ConfigAdvanceDialog instances through Dagger's Factory contract, combining an Android
 * Context with a UrlNavigator that are taken from two separate providers.
 */
package app.ticket.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.ConfigAdvanceDialog;

public final class ConfigAdvanceDialogProvider implements Factory<ConfigAdvanceDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<UrlNavigator> presenterProvider;

  private ConfigAdvanceDialogProvider(Provider<Context> contextProvider, Provider<UrlNavigator> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call resolves the context and then the UrlNavigator, and builds a new dialog, so nothing
   * is shared between calls.
   */
  @Override
  public ConfigAdvanceDialog get() {
    return new ConfigAdvanceDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * The only way to build this provider, since its constructor is private.
   */
  public static ConfigAdvanceDialogProvider create(Provider<Context> contextProvider, Provider<UrlNavigator> presenterProvider) {
    return new ConfigAdvanceDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link ConfigAdvanceDialog#ConfigAdvanceDialog}. */
  public static ConfigAdvanceDialog newInstance(Context context, UrlNavigator presenter) {
    // Bypasses the providers and hands the given context and navigator directly to the dialog
    // constructor.
    return new ConfigAdvanceDialog(context, presenter);
  }
}
