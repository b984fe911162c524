/*
 * Wraps another AccessDataView and hands each call to the executor as a Runnable. The wrapped
 * view's methods then run wherever that executor runs its tasks, not on the caller's thread. The
 * view and the executor are fixed at construction.
 */
package com.daltetra.alsa.modules.userProfile.accessData.presentation;

import jobevents.JobError;

import com.daltetra.alsa.app.domain.error.model.ErrorEvent;

import executor.TaskExecutor;

import decorator.Decorated;

@Decorated
public class DecoratedAccessDataView implements AccessDataView {

    private final AccessDataView view;
    private final TaskExecutor executor;

    @Decorated public DecoratedAccessDataView(AccessDataView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override public void closeView() {
        executor.execute(new Runnable() {
            @Override public void run() {
                view.closeView();
            }
        });
    }

    /**
     * The email is final so the Runnable captures the value passed in at call time.
     */
    @Override public void showEmail(final String email) {
        executor.execute(new Runnable() {
            @Override public void run() {
                view.showEmail(email);
            }
        });
    }

    /**
     * Forwards the error through the executor, the same way as the two calls above.
     */
    @Override public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override public void run() {
                view.showError(error);
            }
        });
    }

}
