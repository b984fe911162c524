/*
 * Dagger factory that builds a new TwoButtonDialog from the provided Context on each get. Unlike
 * OneButtonDialogFactory, it has nothing to inject after construction.
 */
package com.daltetra.alsa.app.presentation.widgets.modals.dialogs;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TwoButtonDialogFactory implements Factory<TwoButtonDialog> {
  private final Provider<Context> contextProvider;

  private TwoButtonDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TwoButtonDialogFactory create(Provider<Context> contextProvider) {
    return new TwoButtonDialogFactory(contextProvider);
  }

  public static TwoButtonDialog newInstance(Context context) {
    return new TwoButtonDialog(context);
  }

  @Override
  public TwoButtonDialog get() {
    return newInstance(contextProvider.get());
  }
}
