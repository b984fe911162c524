/*
 * Creates LoginWrapperFormView instances from a Context provider and a LoginWrapperFormPresenter
 * provider. Each call to get builds a new view, and its constructor inflates and binds the layout
 * immediately.
 */
package com.daltetra.alsa.modules.login.presentation.form;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginWrapperFormViewFactory implements Factory<LoginWrapperFormView> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginWrapperFormPresenter> presenterProvider;

  public LoginWrapperFormViewFactory(Provider<Context> contextProvider,
      Provider<LoginWrapperFormPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginWrapperFormView get() {
    return newInstance(contextProvider.get(), presenterProvider.get());
  }

  /**
   * Can be called directly when the context and presenter are already at hand, but the dialog must
   * still be set afterwards through LoginWrapperFormViewInjector.
   */
  public static LoginWrapperFormView newInstance(Context context,
      LoginWrapperFormPresenter presenter) {
    return new LoginWrapperFormView(context, presenter);
  }
}
