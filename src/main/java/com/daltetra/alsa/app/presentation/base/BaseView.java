package com.daltetra.alsa.app.presentation.base;

import annotations.Keep;
import jobevents.JobError;

/**
 * Loading and error callbacks. DecoratedBaseView forwards them through a TaskExecutor.
 * The screens' base classes answer them under different names; each name falls through to the
 * next, so a screen receives a call under whichever of the names it implements.
 */
@Keep
public interface BaseView {
	default void showLoader() {
		showLoading();
	}

	default void showLoading() {
		showLoadingIndicator();
	}

	default void showLoadingIndicator() {
	}

	default void hideLoader() {
		hideLoading();
	}

	default void hideLoading() {
		hideLoadingIndicator();
	}

	default void hideLoadingIndicator() {
	}

	/**
	 * Hides the loading dialog a job showed through showLoader, once the job has delivered or
	 * failed. Each screen base class hides its own dialog: the hide names above are taken by some
	 * screens for other answers.
	 */
	default void hideJobLoader() {
	}

	default void showError() {
		showErrorMessage();
	}

	default void showErrorMessage() {
	}

	default void showError(JobError error) {
		handleJobError(error);
	}

	default void handleJobError(JobError error) {
	}

	default void hideNotification() {
		hideNotifications();
	}

	default void hideNotifications() {
	}
}
