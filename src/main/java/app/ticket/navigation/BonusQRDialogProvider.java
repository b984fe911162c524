package app.ticket.navigation;

import Oe.d_2;
import Oe.g_2;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.BonusQRDialog;

/**
 * Builds a new BonusQRDialog on each get(), reading the context and PassView from their providers
 * at call time. No instance is kept.
 */
public final class BonusQRDialogProvider implements d_2<BonusQRDialog> {
  private final g_2<Context> contextProvider;

  private final g_2<PassView> presenterProvider;

  private BonusQRDialogProvider(g_2<Context> contextProvider, g_2<PassView> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BonusQRDialog get() {
    return new BonusQRDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * Sole construction path; the constructor is private.
   */
  public static BonusQRDialogProvider create(g_2<Context> contextProvider, g_2<PassView> presenterProvider) {
    return new BonusQRDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link BonusQRDialog#BonusQRDialog}. */
  public static BonusQRDialog newInstance(Context context, PassView presenter) {
    // Builds the dialog from values supplied by the caller.
    return new BonusQRDialog(context, presenter);
  }
}
