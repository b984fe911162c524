/*
 * Keeps the typed e-mail or nick and the password, and enables the login action once both are
 * acceptable. It turns a login click into a LoginRequest and passes it back to the attached view.
 * attachView must be called before any other method, since each of them reaches the view.
 */
package com.daltetra.alsa.modules.login.presentation.form;

import com.daltetra.alsa.modules.login.domain.LoginUseCase;

import com.daltetra.alsa.modules.login.domain.models.SocialUserModel;

import requests.LoginRequest;
import validation.EmailValidator;

public class LoginWrapperFormPresenter {

  private final LoginUseCase loginUseCase;

  private LoginFormView view;

  private String email;

  private String password;

  /**
   * Counted in characters: a 7-character password passes and a 6-character one does not.
   */
  private final int minPasswordLength = 7;

  public LoginWrapperFormPresenter(LoginUseCase loginUseCase) {
    this.loginUseCase = loginUseCase;
  }

  // A valid e-mail goes in the e-mail slot, anything else is sent as the nick
  private LoginRequest buildLoginRequest() {
    if (isValidEmail(email)) {
      return loginUseCase.buildRequest(null, email, password);
    }

    return loginUseCase.buildRequest(email, null, password);
  }

  private boolean isValidEmail(String email) {
    EmailValidator emailValidator = new EmailValidator();
    emailValidator.setValue(email);
    return emailValidator.isValid();
  }

  /**
   * Both fields stay null until their change callbacks fire, so the form is invalid until both
   * inputs have reported. For example, e-mail "a" with password "abcdefg" is valid.
   */
  private boolean isFormValid() {
    return
        (email != null && password != null) &&
            (email.length() > 0 && password.length() >= minPasswordLength);
  }

  private void disableLoginButton() {
    view.disableLogin();
  }

  private void updateButtonState() {
    if (isFormValid()) {
      view.enableLogin();
    } else {
      view.disableLogin();
    }
  }

  public void attachView(LoginFormView view) {
    this.view = view;
    // A newly attached view starts with login disabled, matching the empty form.
    this.disableLoginButton();
  }

  public void loginWithSocial(SocialUserModel socialUser) {
    // The social user's e-mail replaces the typed one. The password still comes from the form and
    // may be null if it was never typed.
    LoginRequest loginRequest = new LoginRequest(socialUser.getEmail(), this.password);
    loginRequest.setIdToken(socialUser.getIdToken());

    view.onLoginRequested(loginRequest);
  }

  public void login() {
    LoginRequest loginRequest = buildLoginRequest();

    if (loginRequest != null) {
      view.onLoginRequested(loginRequest);
    } else {
      view.disableLogin();
      view.showErrorDialog();
    }
  }

  public void onEmailChanged(String email) {
    this.email = email;

    updateButtonState();
  }

  public void onPasswordChanged(String password) {
    this.password = password;

    updateButtonState();
  }
}
