/*
 * Empty UpdateRegisterClientView. Every method returns immediately and ignores its arguments, so
 * null descriptions or errors do nothing.
 */
package com.daltetra.alsa.modules.registry.presentation.registerclient;

import jobevents.JobError;

import annotations.Injectable;

@Injectable
public class NullUpdateRegisterClientView implements UpdateRegisterClientView {

    @Override
    public void hideLoading() {}

    public void showRegisterForm() {}

    @Override
    public void setDescription(String description) {}

    public void closeScreen() {}

    @Override
    public void showLoading() {}

    public void showUpdateSuccess() {}

    @Override
    public void showError(JobError error) {}

    @Override
    public void hideNotification() {}

    public void enableSaveButton() {}

    public void disableSaveButton() {}

    /**
     * The submit and birthday callbacks likewise do nothing.
     */
    @Override
    public void disableSubmit() {}

    @Override
    public void showSuccessDialog() {}

    @Override
    public void showBirthdayInvalid() {}

    @Override
    public void enableSubmit() {}

    @Override
    public void showBirthdayValid() {}
}
