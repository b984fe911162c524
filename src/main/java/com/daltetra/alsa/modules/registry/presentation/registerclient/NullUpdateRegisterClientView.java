package com.daltetra.alsa.modules.registry.presentation.registerclient;

import jobevents.JobError;

import annotations.Injectable;

/**
 * No-op view: every method ignores its arguments, including null, and returns without touching any
 * UI state.
 */
@Injectable
public class NullUpdateRegisterClientView implements UpdateRegisterClientView {

    @Override
    public void hideLoading() {}

    @Override
    public void showRegisterForm() {}

    @Override
    public void setDescription(String description) {}

    @Override
    public void closeScreen() {}

    @Override
    public void showLoading() {}

    @Override
    public void showUpdateSuccess() {}

    @Override
    public void showError(JobError error) {}

    @Override
    public void hideNotification() {}

    @Override
    public void enableSaveButton() {}

    @Override
    public void disableSaveButton() {}
}
