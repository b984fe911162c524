/*
 * Supplies BonusQRDialog instances through Dagger's Factory contract, pairing an Android Context
 * with a PassView that come from two separate providers.
 */
package app.ticket.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.BonusQRDialog;

public final class BonusQRDialogProvider implements Factory<BonusQRDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<PassView> presenterProvider;

  private BonusQRDialogProvider(Provider<Context> contextProvider, Provider<PassView> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Asks both providers again on each call, the context first and then the PassView, and builds a
   * new dialog from them.
   */
  @Override
  public BonusQRDialog get() {
    return new BonusQRDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to build the provider.
   */
  public static BonusQRDialogProvider create(Provider<Context> contextProvider, Provider<PassView> presenterProvider) {
    return new BonusQRDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link BonusQRDialog#BonusQRDialog}. */
  public static BonusQRDialog newInstance(Context context, PassView presenter) {
    // Skips the providers and passes the given context and PassView straight to the dialog.
    return new BonusQRDialog(context, presenter);
  }
}
