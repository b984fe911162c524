/*
 * Assigns the injected presenter, toolbar and dialog straight into the activity's fields. Each
 * method sets one field with no checks, and the caller must run all three before the activity
 * first uses them.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation;

import app.presentation.toolbar.AlsaToolbar;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

public final class RecoveryPasswordActivity_MembersInjector {
  public static void injectPresenter(RecoveryPasswordActivity instance,
      RecoveryPasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectToolbar(RecoveryPasswordActivity instance, AlsaToolbar toolbar) {
    instance.toolbar = toolbar;
  }

  public static void injectDialog(RecoveryPasswordActivity instance, OneButtonDialog dialog) {
    instance.dialog = dialog;
  }
}
