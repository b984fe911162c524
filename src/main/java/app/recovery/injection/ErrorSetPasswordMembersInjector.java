/*
 * Sets the presenter and toolbar of an ErrorSetPasswordActivity by direct field assignment; it
 * takes the toolbar.AppToolbar type, and each call replaces whatever the field already held.
 */
package app.recovery.injection;

import toolbar.AppToolbar;

import com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordPresenter;

public final class ErrorSetPasswordMembersInjector {
  public static void injectPresenter(ErrorSetPasswordActivity instance,
      ErrorSetPasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectToolbar(ErrorSetPasswordActivity instance, AppToolbar toolbar) {
    instance.toolbar = toolbar;
  }
}
