/*
 * Implements every RecoveryPasswordView method with an empty body. A caller can invoke any view
 * callback on it and nothing happens: no UI change, no navigation and no exception.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation;

import jobevents.JobError;

import annotations.Injectable;

@Injectable
public class NullRecoveryPasswordView implements RecoveryPasswordView
{
    @Override
    public void showLoader() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void enableRecoverButton() {

    }

    @Override
    public void disableRecoverButton() {

    }

    /**
     * All four arguments are ignored, so a navigation request made against this view is dropped.
     */
    @Override
    public void navigateToResult(String type, String token, String phone, String userId) {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void showError(JobError error) {

    }
}
