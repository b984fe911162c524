package com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword;

import jobevents.JobError;

import annotations.Injectable;

/**
 * Every method is an empty no-op, so any argument, including null, is accepted and ignored.
 */
@Injectable
public class NullOtpRecoveryPasswordView implements OtpRecoveryPasswordView {    @Override
public void showLoading() {

    }

    @Override
    public void showEmail(String str) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showConnectionError() {

    }

    @Override
    public void showInvalidCodeError() {

    }

    @Override
    public void navigateToSetPassword() {

    }

    @Override
    public void showError(JobError error) {

    }
}
