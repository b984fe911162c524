package com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword;

import jobevents.JobError;

import executor.TaskExecutor;
import annotations.Injectable;

/**
 * Forwards each RecoverySetPasswordView call to the delegate through the TaskExecutor. Nothing
 * runs on the delegate until the executor runs the queued Runnable.
 */
@Injectable
public class DecoratedRecoverySetPasswordView implements RecoverySetPasswordView {
    private final RecoverySetPasswordView delegate;
    private final TaskExecutor executor;

    /**
     * Neither argument is checked. A null executor fails on the first call, and a null delegate
     * fails only when a queued task runs.
     */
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
    public void showPasswordRequiredError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordRequiredError();
            }
        });
    }
    /**
     * The flag is a primitive captured when this method is called, so the delegate always sees the
     * value passed here.
     */
    @Override
    public void setSaveButtonEnabled(final boolean z) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setSaveButtonEnabled(z);
            }
        });
    }
    @Override
    public void showPasswordFormatError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordFormatError();
            }
        });
    }
    @Override
    public void showPasswordMismatchError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordMismatchError();
            }
        });
    }
    /**
     * Loading, error and navigation calls all share one executor. The delegate sees them in
     * whatever order the executor runs its tasks.
     */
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
    public void hidePasswordErrors() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hidePasswordErrors();
            }
        });
    }
    @Override
    public void showConnectionError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showConnectionError();
            }
        });
    }
    @Override
    public void showRepeatPasswordRequiredError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRepeatPasswordRequiredError();
            }
        });
    }
    @Override
    public void navigateToSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToSuccess();
            }
        });
    }
    /**
     * The error is captured by reference and passed on unchanged.
     */
    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }
}
