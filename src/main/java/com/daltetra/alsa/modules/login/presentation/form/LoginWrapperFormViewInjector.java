/*
 * Sets the notification dialog on an existing LoginWrapperFormView, which showErrorDialog needs
 * before it can run.
 */
package com.daltetra.alsa.modules.login.presentation.form;

import com.daltetra.alsa.app.presentation.widgets.notifications.views.NotificationDialog;

public final class LoginWrapperFormViewInjector {
  public static void injectDialog(LoginWrapperFormView instance, NotificationDialog dialog) {
    instance.dialog = dialog;
  }
}
