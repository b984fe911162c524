/*
 * Login-screen contract plus goToLogin, invoked by WelcomeLoginPresenter.requestFacebookLogin.
 */
package com.daltetra.alsa.modules.loginselector.presentation.welcome;

import com.daltetra.alsa.modules.loginselector.presentation.LoginView;

import annotations.Keep;

@Keep
public interface WelcomeLoginView extends LoginView {
  void goToLogin();
}
