/*
 * Implements OtpRecoveryPasswordView with every body empty, so any call returns at once with no
 * effect, whatever its arguments, null included. The methods lacking @Override behave the same
 * way.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword;

import jobevents.JobError;

import annotations.Injectable;

@Injectable
public class NullOtpRecoveryPasswordView implements OtpRecoveryPasswordView {    @Override
public void showLoading() {

    }

    public void showEmail(String str) {

    }

    @Override
    public void hideLoading() {

    }

    public void showConnectionError() {

    }

    public void showInvalidCodeError() {

    }

    public void navigateToSetPassword() {

    }

    @Override
    public void showError(JobError error) {

    }

    @Override
    public void showErrorDialog() {}

    @Override
    public void navigateToSuccess(String token) {}

    @Override
    public void startResendCountdown() {}
}
