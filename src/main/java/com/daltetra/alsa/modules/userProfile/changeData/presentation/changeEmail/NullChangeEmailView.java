package com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail;

import jobevents.JobError;

import annotations.Injectable;

/** A {@link ChangeEmailView} that does nothing */
@Injectable
@SuppressWarnings("ALL")
public class NullChangeEmailView implements ChangeEmailView {

  /** {@inheritDoc} */
  @Override
  public void showLoading() {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  public void showChangeSuccess() {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  public void showChangeFailure() {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  @Override
  public void hideLoading() {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  public void showEmailField(String email) {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  public void showInvalidEmail() {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  @Override
  public void showError() {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  public void showEmailUpdated() {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  public void showMessage(String message) {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  public void showPasswordPrompt() {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  public void showDialog(JobError error) {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  public void showUserData(String name, String lastname, String email) {
    // Null pattern: implementation not needed
  }

  @Override
  public void enableSubmit() {}

  @Override
  public void disableSubmit() {}

  @Override
  public void showEmptyEmailError() {}

  @Override
  public void hideEmailError() {}

  @Override
  public void showEmail(String email) {}

  @Override
  public void showInvalidEmailError() {}

  @Override
  public void navigateToOtp(String recoveryType, String token, String email) {}

  @Override
  public void showError(String message) {}
}
