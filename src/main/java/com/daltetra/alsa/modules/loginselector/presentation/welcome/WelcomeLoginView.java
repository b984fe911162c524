package com.daltetra.alsa.modules.loginselector.presentation.welcome;

import com.daltetra.alsa.modules.loginselector.presentation.LoginView;

import d.a.a.a.a.b_2;

@b_2
public interface WelcomeLoginView extends LoginView {
  /**
   * This is the only addition to LoginView. The activity implements it and
   * DecoratedWelcomeLoginView forwards it.
   */
  void goToLogin();
}
