/*
 * Supplies OneButtonDialog instances by passing a Context from the provider to the
 * RecoveryPasswordModule's createLoadingDialog.
 */
package app.recovery.di;

import android.content.Context;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneButtonDialogFactory implements Factory<OneButtonDialog> {
  @Override
  public OneButtonDialog get() {
    // Asks the provider for a Context and the module for a dialog on each call. Nothing is kept
    // between calls.
    return provideLoadingDialog(module, contextProvider.get());
  }

  private final RecoveryPasswordModule module;

  private final Provider<Context> contextProvider;

  private OneButtonDialogFactory(RecoveryPasswordModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static OneButtonDialogFactory create(RecoveryPasswordModule module,
      Provider<Context> contextProvider) {
    return new OneButtonDialogFactory(module, contextProvider);
  }

  public static OneButtonDialog provideLoadingDialog(RecoveryPasswordModule module,
      Context context) {
    // A null dialog from the module ends in a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.createLoadingDialog(context));
  }
}
