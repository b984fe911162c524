/*
 * Implements ChangeDataOtpVerifyView with empty methods, so any call is silently ignored;
 * clearCode, showNetworkError and showApiError also do nothing.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify;

import jobevents.JobError;

import annotations.Injectable;

@Injectable
public class NullChangeDataOtpVerifyView implements ChangeDataOtpVerifyView{

    @Override
    public void showLoading() {

    }

    @Override
    public void showSuccessDialog(boolean popupStack) {

    }

    @Override
    public void showInvalidCode() {

    }

    public void clearCode() {

    }

    public void showNetworkError() {

    }

    @Override
    public void startResendCountdown() {

    }

    public void showApiError(JobError event) {

    }
}
