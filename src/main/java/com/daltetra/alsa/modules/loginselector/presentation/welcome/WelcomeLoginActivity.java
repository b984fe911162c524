/*
 * Welcome variant of the login screen. It reuses LoginActivity's layout and lifecycle, supplies
 * its own title and email-access text, keeps the start-searching control visible, and opens the
 * login screen on request.
 */
package com.daltetra.alsa.modules.loginselector.presentation.welcome;

import android.os.Bundle;
import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.loginselector.presentation.LoginActivity;

public class WelcomeLoginActivity extends LoginActivity implements WelcomeLoginView {

  WelcomeLoginPresenter presenter;

  @Override protected BasePresenter getPresenter() {
    return super.attachPresenter(presenter);
  }

  @Override protected int getLayoutId() {
    return super.getLayoutId();
  }

  /**
   * WelcomeLoginPresenter.requestFacebookLogin ends here, so that request opens the login screen
   * through navigator.
   */
  @Override public void goToLogin() {
    navigator.navigateToLogin(this, false);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected int getTitleResId() {
    return R.string.text_login_welcome;
  }

  @Override protected int getAccessWithEmailResId() {
    return R.string.text_login_with_busplus;
  }

  @Override protected int getStartSearchingVisibility() {
    return View.VISIBLE;
  }
}
