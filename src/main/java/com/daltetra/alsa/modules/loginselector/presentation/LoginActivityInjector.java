package com.daltetra.alsa.modules.loginselector.presentation;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.facebook.FacebookHelper;

/**
 * Static field setters for LoginActivity. Each assigns one dependency straight to the instance's
 * field, so those fields must stay accessible from this package.
 */
public final class LoginActivityInjector {
  public static void injectFacebookHelper(LoginActivity instance, FacebookHelper facebookHelper) {
    instance.facebookHelper = facebookHelper;
  }

  public static void injectNavigator(LoginActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
