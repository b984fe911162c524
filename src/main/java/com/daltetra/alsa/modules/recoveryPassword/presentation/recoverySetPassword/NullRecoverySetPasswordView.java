package com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword;

import jobevents.JobError;

import annotations.Injectable;

/**
 * Every method is an empty no-op. Calls are accepted with any arguments, null included, and have
 * no effect.
 */
@Injectable
public class NullRecoverySetPasswordView implements RecoverySetPasswordView {    @Override
public void showLoading() {

    }

    @Override
    public void showPasswordRequiredError() {

    }

    @Override
    public void setSaveButtonEnabled(boolean z) {

    }

    @Override
    public void showPasswordFormatError() {

    }

    @Override
    public void showPasswordMismatchError() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hidePasswordErrors() {

    }

    @Override
    public void showConnectionError() {

    }

    @Override
    public void showRepeatPasswordRequiredError() {

    }

    @Override
    public void navigateToSuccess() {

    }

    @Override
    public void showError(JobError error) {

    }
}
