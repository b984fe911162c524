/*
 * No-op DeleteAccountView. Every body is empty, so dialog, loading and error calls do nothing.
 */
package com.daltetra.alsa.modules.userProfile.deleteAccount.presentation;

import jobevents.JobError;

import annotations.Injectable;

/**
 * View that ignores every call.
 */
@Injectable
public class NullDeleteAccountView implements DeleteAccountView {

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override public void showInformationDialog() {

    }

    @Override public void showError() {

    }

    public void showMessage(final JobError jobError) {

    }
}
