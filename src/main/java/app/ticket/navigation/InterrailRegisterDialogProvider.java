/*
 * Supplies InterrailRegisterDialog instances through Dagger's Factory contract, combining an
 * Android Context with a RegisterNavigator that are taken from two separate providers.
 */
package app.ticket.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.dialog.InterrailRegisterDialog;

public final class InterrailRegisterDialogProvider implements Factory<InterrailRegisterDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<RegisterNavigator> presenterProvider;

  private InterrailRegisterDialogProvider(Provider<Context> contextProvider, Provider<RegisterNavigator> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call resolves the context and then the RegisterNavigator, and builds a new dialog, so no
   * dialog instance is reused between calls.
   */
  @Override
  public InterrailRegisterDialog get() {
    return new InterrailRegisterDialog(contextProvider.get(), presenterProvider.get());
  }

  /**
   * The only way to build this provider, because its constructor is private.
   */
  public static InterrailRegisterDialogProvider create(Provider<Context> contextProvider, Provider<RegisterNavigator> presenterProvider) {
    return new InterrailRegisterDialogProvider(contextProvider, presenterProvider);
  }

  /** Proxies {@link InterrailRegisterDialog#InterrailRegisterDialog}. */
  public static InterrailRegisterDialog newInstance(Context context, RegisterNavigator presenter) {
    // Bypasses the providers and hands the given context and navigator directly to the dialog
    // constructor.
    return new InterrailRegisterDialog(context, presenter);
  }
}
