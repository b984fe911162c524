/*
 * Wraps a SoftRegisterView so that each call becomes a Runnable handed to a TaskExecutor, which
 * then calls the delegate. This includes showError, showLoading and hideLoading, which come
 * through BaseView. The executor decides the thread and timing, and nothing is returned to the
 * caller.
 */
package com.daltetra.alsa.modules.registry.presentation.soft;

import jobevents.JobError;

/**
 * Forwards every view call to the wrapped view through the dispatcher.
 */
public class DecoratedSoftRegisterView implements SoftRegisterView {

    private final SoftRegisterView delegate;
    private final executor.TaskExecutor runnableDispatcher;

    public DecoratedSoftRegisterView(SoftRegisterView delegate, executor.TaskExecutor runnableDispatcher) {
        this.delegate = delegate;
        this.runnableDispatcher = runnableDispatcher;
    }

    @Override
    public void openHome() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.openHome();
            }
        });
    }

    /**
     * The task captures the JobError reference and passes it on as is, without a null check.
     */
    @Override
    public void showError(JobError error) {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }

    /**
     * close and openHome are separate tasks, so if both are queued the delegate handles them in
     * whatever order the executor runs them.
     */
    @Override
    public void close() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.close();
            }
        });
    }

    @Override
    public void showSignupSuccess() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSignupSuccess();
            }
        });
    }

    @Override
    public void showLoading() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoading();
            }
        });
    }

    @Override
    public void hideLoading() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoading();
            }
        });
    }

}
