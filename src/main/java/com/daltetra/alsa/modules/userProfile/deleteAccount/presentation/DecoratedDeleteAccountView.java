/*
 * Wraps a DeleteAccountView so that its loading, information-dialog and error calls each go into a
 * Runnable handed to a TaskExecutor. The wrapped view receives the same call, with the same
 * JobError where there is one, whenever the executor runs it.
 */
package com.daltetra.alsa.modules.userProfile.deleteAccount.presentation;

import jobevents.JobError;

import annotations.Injectable;
import executor.TaskExecutor;

/**
 * Forwards every view call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedDeleteAccountView implements DeleteAccountView {

    /**
     * Touched only inside the queued tasks.
     */
    private final DeleteAccountView delegate;
    private final TaskExecutor executor;
    /**
     * Stored unchecked, so a null delegate fails only when a task runs.
     */
    @Injectable
    public DecoratedDeleteAccountView(DeleteAccountView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override public void showLoading() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showLoading();
            }
        });
    }

    @Override public void hideLoading() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.hideLoading();
            }
        });
    }

    @Override public void showInformationDialog() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showInformationDialog();
            }
        });
    }

    @Override public void showError() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showError();
            }
        });
    }

    /**
     * The JobError is passed by reference to the delegate's handleJobError.
     */
    @Override public void handleJobError(final JobError error) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.handleJobError(error);
            }
        });
    }

}
