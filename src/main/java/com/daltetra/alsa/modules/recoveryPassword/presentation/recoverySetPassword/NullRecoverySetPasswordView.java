/*
 * Implements RecoverySetPasswordView with every method empty, so calls of any kind, with any
 * argument including null, return at once and change nothing.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword;

import jobevents.JobError;

import annotations.Injectable;

@Injectable
public class NullRecoverySetPasswordView implements RecoverySetPasswordView {    @Override
public void showLoading() {

    }

    public void showPasswordRequiredError() {

    }

    public void setSaveButtonEnabled(boolean enabled) {

    }

    public void showPasswordFormatError() {

    }

    public void showPasswordMismatchError() {

    }

    @Override
    public void hideLoading() {

    }

    public void hidePasswordErrors() {

    }

    public void showConnectionError() {

    }

    public void showRepeatPasswordRequiredError() {

    }

    public void navigateToSuccess() {

    }

    @Override
    public void showError(JobError error) {

    }

    @Override
    public void showPasswordError() {}

    @Override
    public void showPasswordNoError() {}

    @Override
    public void showRepeatPasswordError() {}

    @Override
    public void showRepeatPasswordNoError() {}

    @Override
    public void setSubmitEnabled(boolean enabled) {}

    @Override
    public void onPasswordRecovered() {}
}
