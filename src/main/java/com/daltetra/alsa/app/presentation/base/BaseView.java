package com.daltetra.alsa.app.presentation.base;

import annotations.Keep;
import jobevents.JobError;

/**
 * Loading and error callbacks. DecoratedBaseView forwards them through a TaskExecutor.
 */
@Keep
public interface BaseView {
	void showLoader();

	void hideLoader();

	void showErrorMessage();

	void showError(JobError error);
}
