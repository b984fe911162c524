/*
 * Supplies UniqueTicketErrorsDialog instances through Dagger's Factory contract, combining an
 * Android Context with a UniqueTicketView that are taken from two separate providers.
 */
package app.ticket.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.UniqueTicketErrorsDialog;

public final class UniqueTicketErrorsDialogProvider implements Factory<UniqueTicketErrorsDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<UniqueTicketView> presenterProvider;

  private UniqueTicketErrorsDialogProvider(Provider<Context> contextProvider, Provider<UniqueTicketView> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call resolves the context and then the UniqueTicketView, and builds a new dialog, so no
   * dialog instance is reused between calls.
   */
  @Override
  public UniqueTicketErrorsDialog get() {
    return new UniqueTicketErrorsDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * The only way to build this provider, because its constructor is private.
   */
  public static UniqueTicketErrorsDialogProvider create(Provider<Context> contextProvider, Provider<UniqueTicketView> presenterProvider) {
    return new UniqueTicketErrorsDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link UniqueTicketErrorsDialog#UniqueTicketErrorsDialog}. */
  public static UniqueTicketErrorsDialog newInstance(Context context, UniqueTicketView presenter) {
    // Bypasses the providers and hands the given context and view directly to the dialog
    // constructor.
    return new UniqueTicketErrorsDialog(context, presenter);
  }
}
