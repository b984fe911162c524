/*
 * Supplies InterrailCodeDialog instances through Dagger's Factory contract, combining an Android
 * Context with a RegisterNavigator that are taken from two separate providers.
 */
package app.ticket.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.InterrailCodeDialog;

public final class InterrailCodeDialogProvider implements Factory<InterrailCodeDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<RegisterNavigator> presenterProvider;

  private InterrailCodeDialogProvider(Provider<Context> contextProvider, Provider<RegisterNavigator> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call resolves the context and then the RegisterNavigator, and builds a new dialog, so
   * nothing is shared between calls.
   */
  @Override
  public InterrailCodeDialog get() {
    return new InterrailCodeDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * The only way to build this provider, because its constructor is private.
   */
  public static InterrailCodeDialogProvider create(Provider<Context> contextProvider, Provider<RegisterNavigator> presenterProvider) {
    return new InterrailCodeDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link InterrailCodeDialog#InterrailCodeDialog}. */
  public static InterrailCodeDialog newInstance(Context context, RegisterNavigator presenter) {
    // Bypasses the providers and hands the given context and navigator directly to the dialog
    // constructor.
    return new InterrailCodeDialog(context, presenter);
  }
}
