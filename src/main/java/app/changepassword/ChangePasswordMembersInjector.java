/*
 * Sets the presenter and toolbar of a ChangePasswordActivity by assigning its fields directly;
 * each call replaces the field's current value, and whatever is passed, null included, is stored
 * as given.
 */
package app.changepassword;

import app.presentation.toolbar.AppToolbar3;

import com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity;
import com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordPresenter;

public final class ChangePasswordMembersInjector {
  public static void injectPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectToolbar(ChangePasswordActivity instance, AppToolbar3 toolbar) {
    instance.toolbar = toolbar;
  }
}
