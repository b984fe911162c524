package app.ticket.navigation;

import Oe.d_2;
import Oe.g_2;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.UniqueTicketErrorsDialog;

/**
 * Builds a new UniqueTicketErrorsDialog on each get(). The context and UniqueTicketView are both
 * read from their providers at call time, and no instance is kept.
 */
public final class UniqueTicketErrorsDialogProvider implements d_2<UniqueTicketErrorsDialog> {
  private final g_2<Context> contextProvider;

  private final g_2<UniqueTicketView> presenterProvider;

  private UniqueTicketErrorsDialogProvider(g_2<Context> contextProvider, g_2<UniqueTicketView> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UniqueTicketErrorsDialog get() {
    return new UniqueTicketErrorsDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * Sole construction path; the constructor is private.
   */
  public static UniqueTicketErrorsDialogProvider create(g_2<Context> contextProvider, g_2<UniqueTicketView> presenterProvider) {
    return new UniqueTicketErrorsDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link UniqueTicketErrorsDialog#UniqueTicketErrorsDialog}. */
  public static UniqueTicketErrorsDialog newInstance(Context context, UniqueTicketView presenter) {
    // Builds the dialog from values supplied by the caller.
    return new UniqueTicketErrorsDialog(context, presenter);
  }
}
