/*
 * Supplies UniqueTicketRegisterDialog instances through Dagger's Factory contract, combining an
 * Android Context with a UniqueTicketView that are taken from two separate providers.
 */
package app.ticket.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.UniqueTicketRegisterDialog;

public final class UniqueTicketRegisterDialogProvider implements Factory<UniqueTicketRegisterDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<UniqueTicketView> presenterProvider;

  private UniqueTicketRegisterDialogProvider(Provider<Context> contextProvider, Provider<UniqueTicketView> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call resolves the context and then the UniqueTicketView, and builds a new dialog, so no
   * dialog instance is reused from one call to the next.
   */
  @Override
  public UniqueTicketRegisterDialog get() {
    return new UniqueTicketRegisterDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * The only way to build this provider, because its constructor is private.
   */
  public static UniqueTicketRegisterDialogProvider create(Provider<Context> contextProvider, Provider<UniqueTicketView> presenterProvider) {
    return new UniqueTicketRegisterDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link UniqueTicketRegisterDialog#UniqueTicketRegisterDialog}. */
  public static UniqueTicketRegisterDialog newInstance(Context context, UniqueTicketView presenter) {
    // Bypasses the providers and hands the given context and view directly to the dialog
    // constructor.
    return new UniqueTicketRegisterDialog(context, presenter);
  }
}
