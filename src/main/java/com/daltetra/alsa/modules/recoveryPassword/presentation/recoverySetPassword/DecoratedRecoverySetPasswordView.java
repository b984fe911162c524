/*
 * Wraps a RecoverySetPasswordView so that every call becomes a Runnable queued on the
 * TaskExecutor, from the loading indicator and per-field error states to the submit toggle, the
 * recovery result and job errors. Each method returns once the task is handed over. The wrapped
 * view receives the calls only when, and in the order that, the executor runs them.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword;

import jobevents.JobError;

import executor.TaskExecutor;
import annotations.Injectable;

@Injectable
public class DecoratedRecoverySetPasswordView implements RecoverySetPasswordView {
    private final RecoverySetPasswordView delegate;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedRecoverySetPasswordView(final RecoverySetPasswordView delegate, final TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoading();
            }
        });
    }
    @Override
    public void showPasswordError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordError();
            }
        });
    }
    /**
     * The boolean is copied into the task at call time, so each queued task keeps the value it was
     * called with; for example, a call with true and then one with false stay two separate tasks
     * with their own values.
     */
    @Override
    public void setSubmitEnabled(final boolean enabled) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setSubmitEnabled(enabled);
            }
        });
    }
    /**
     * The error and no-error states of a field are separate tasks, so which one the delegate shows
     * last depends on the order the executor runs them.
     */
    @Override
    public void showPasswordNoError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordNoError();
            }
        });
    }
    @Override
    public void showRepeatPasswordError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRepeatPasswordError();
            }
        });
    }
    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoading();
            }
        });
    }
    @Override
    public void showRepeatPasswordNoError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRepeatPasswordNoError();
            }
        });
    }
    @Override
    public void onPasswordRecovered() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onPasswordRecovered();
            }
        });
    }
    /**
     * Passes the job error to the delegate's own handleJobError, with the error reference captured
     * when this method is called.
     */
    @Override
    public void handleJobError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.handleJobError(error);
            }
        });
    }
}
