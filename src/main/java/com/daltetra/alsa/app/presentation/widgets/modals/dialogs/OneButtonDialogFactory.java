/*
 * Dagger factory for OneButtonDialog. Each get builds a new dialog from the provided Context, then
 * injects the Navigator, so navigator is set only after the constructor has finished. Calling
 * newInstance on its own skips that injection.
 */
package com.daltetra.alsa.app.presentation.widgets.modals.dialogs;

import android.content.Context;

import com.daltetra.alsa.app.presentation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OneButtonDialogFactory implements Factory<OneButtonDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private OneButtonDialogFactory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static OneButtonDialogFactory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    return new OneButtonDialogFactory(contextProvider, navigatorProvider);
  }

  public static OneButtonDialog newInstance(Context context) {
    return new OneButtonDialog(context);
  }

  @Override
  public OneButtonDialog get() {
    // Nothing is cached: each get call returns a fresh dialog with freshly provided dependencies.
    OneButtonDialog instance = newInstance(contextProvider.get());
    OneButtonDialogInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }
}
