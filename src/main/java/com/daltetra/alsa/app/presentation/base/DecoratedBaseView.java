/*
 * Wraps another BaseView and posts each overridden callback to a TaskExecutor as a Runnable, so
 * the wrapped view is called on the executor's thread. The other BaseView defaults run on the
 * caller's thread and fall through to either an override here (showError() reaches
 * showErrorMessage) or an empty default.
 */
package com.daltetra.alsa.app.presentation.base;

import jobevents.JobError;

import annotations.Injectable;
import executor.TaskExecutor;

@Injectable
public class DecoratedBaseView implements BaseView {
	private final BaseView baseView;
	private final TaskExecutor executor;

	@Injectable
	public DecoratedBaseView(BaseView baseView, TaskExecutor executor){
		this.baseView = baseView;
		this.executor = executor;
	}

	@Override
	public void showLoader() {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// Calls showLoader itself, not a later name, so the wrapped view's own
				// fall-through chain decides which name answers.
				baseView.showLoader();
			}
		});
	}

	@Override
	public void hideLoader() {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				baseView.hideLoader();
			}
		});
	}

	@Override
	public void hideJobLoader() {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				baseView.hideJobLoader();
			}
		});
	}

	@Override
	public void showErrorMessage() {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				baseView.showErrorMessage();
			}
		});
	}

	@Override
	public void showError(final JobError error) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// error is final so the Runnable can capture it for the later call.
				baseView.showError(error);
			}
		});
	}
}
