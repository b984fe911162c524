/*
 * Implements ChangePhoneView with bodies that do nothing, so every call made through it is
 * accepted and ignored, with no state and no output. Its extra methods clearFields,
 * showNetworkError and showApiError are empty as well.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone;

import jobevents.JobError;

import annotations.Injectable;

@Injectable
public class NullChangePhoneView implements ChangePhoneView {
    @Override
    public void showLoading() {

    }

    @Override
    public void enableSubmitButton() {

    }

    @Override
    public void showInputError() {

    }

    @Override
    public void disableSubmitButton() {

    }

    @Override
    public void navigateToOtp(String changeType, String value, String apiCode) {

    }

    @Override
    public void showPhone(String phone) {

    }

    @Override
    public void showInvalidPhone() {

    }

    public void clearFields() {

    }

    @Override
    public void hideInputError() {

    }

    @Override
    public void showErrorDialog(String message) {

    }

    public void showNetworkError() {

    }

    public void showApiError(JobError event) {

    }
}
