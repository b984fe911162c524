/*
 * Wraps another RecoveryPasswordView so that each view call is handed to the TaskExecutor as a
 * Runnable instead of running on the caller's thread. When the executor runs that Runnable, it
 * makes the same call with the same arguments on the wrapped view, reached through getDelegate.
 * The executor decides which thread the delegate runs on and when, so every method here returns
 * without waiting for the delegate. Calls reach the delegate in whatever order the executor runs
 * its tasks.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation;

import jobevents.JobError;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedRecoveryPasswordView implements RecoveryPasswordView {
    /**
     * Receives every forwarded call. It is fixed at construction, so the decorator cannot be
     * pointed at a different view later.
     */
    private final RecoveryPasswordView view;
    private final TaskExecutor executor;
    @Injectable
    public DecoratedRecoveryPasswordView(RecoveryPasswordView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }
    @Override
    public void showLoader() {
        // The loader is not shown when this returns, only once the executor runs the task, so code
        // that checks visible state right after this call may see the old state.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedRecoveryPasswordView.getDelegate(DecoratedRecoveryPasswordView.this).showLoader();
            }
        });
    }
    @Override
    public void showSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedRecoveryPasswordView.getDelegate(DecoratedRecoveryPasswordView.this).showSuccess();
            }
        });
    }
    @Override
    public void enableRecoverButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedRecoveryPasswordView.getDelegate(DecoratedRecoveryPasswordView.this).enableRecoverButton();
            }
        });
    }
    @Override
    public void disableRecoverButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedRecoveryPasswordView.getDelegate(DecoratedRecoveryPasswordView.this).disableRecoverButton();
            }
        });
    }
    @Override
    public void navigateToResult(final String type, final String token, final String phone, final String userId) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedRecoveryPasswordView.getDelegate(DecoratedRecoveryPasswordView.this).navigateToResult(type, token, phone, userId);
            }
        });
    }
    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedRecoveryPasswordView.getDelegate(DecoratedRecoveryPasswordView.this).hideLoader();
            }
        });
    }
    @Override
    public void showDialog(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedRecoveryPasswordView.getDelegate(DecoratedRecoveryPasswordView.this).showDialog(message);
            }
        });
    }
    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedRecoveryPasswordView.getDelegate(DecoratedRecoveryPasswordView.this).showErrorMessage();
            }
        });
    }
    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedRecoveryPasswordView.getDelegate(DecoratedRecoveryPasswordView.this).showError(error);
            }
        });
    }
    /**
     * A static accessor that each anonymous Runnable uses to reach the wrapped view through the
     * outer instance.
     */
    static RecoveryPasswordView getDelegate(DecoratedRecoveryPasswordView view) {
        return view.view;
    }
}
