/*
 * Static setters that put an already built toolbar, navigator, presenter, dialog and login form
 * view straight into a LoginFormActivity's fields. Nothing here checks for null or call order, so
 * they must all run before the activity reads those fields.
 */
package com.daltetra.alsa.modules.login.presentation;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.login.presentation.form.LoginWrapperFormView;

import toolbar.AppToolbar;

public final class LoginFormActivityInjector {
  public static void injectToolbar(LoginFormActivity instance, AppToolbar toolbar) {
    instance.toolbar = toolbar;
  }

  public static void injectNavigator(LoginFormActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(LoginFormActivity instance, LoginFormPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialog(LoginFormActivity instance, OneButtonDialog dialog) {
    instance.dialog = dialog;
  }

  /**
   * The form view arrives fully built; it gets its presenter through its constructor and its
   * dialog through LoginWrapperFormViewInjector.
   */
  public static void injectLoginWrapperFormView(LoginFormActivity instance,
      LoginWrapperFormView loginWrapperFormView) {
    instance.loginWrapperFormView = loginWrapperFormView;
  }
}
