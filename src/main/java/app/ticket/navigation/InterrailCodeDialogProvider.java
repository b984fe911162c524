package app.ticket.navigation;

import Oe.d_2;
import Oe.g_2;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.InterrailCodeDialog;

/**
 * Builds a new InterrailCodeDialog on each get(). The context and RegisterNavigator are both read
 * from their providers at call time, and no instance is kept.
 */
public final class InterrailCodeDialogProvider implements d_2<InterrailCodeDialog> {
  private final g_2<Context> contextProvider;

  private final g_2<RegisterNavigator> presenterProvider;

  private InterrailCodeDialogProvider(g_2<Context> contextProvider, g_2<RegisterNavigator> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InterrailCodeDialog get() {
    return new InterrailCodeDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * Sole construction path; the constructor is private.
   */
  public static InterrailCodeDialogProvider create(g_2<Context> contextProvider, g_2<RegisterNavigator> presenterProvider) {
    return new InterrailCodeDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link InterrailCodeDialog#InterrailCodeDialog}. */
  public static InterrailCodeDialog newInstance(Context context, RegisterNavigator presenter) {
    // Builds the dialog from values supplied by the caller.
    return new InterrailCodeDialog(context, presenter);
  }
}
