/*
 * Callbacks through which the form presenter toggles login, reports errors and hands off requests.
 */
package com.daltetra.alsa.modules.login.presentation.form;

import requests.LoginRequest;

public interface LoginFormView {
  void enableLogin();
  void disableLogin();
  void showErrorDialog();
  void onLoginRequested(LoginRequest loginRequest);
}
