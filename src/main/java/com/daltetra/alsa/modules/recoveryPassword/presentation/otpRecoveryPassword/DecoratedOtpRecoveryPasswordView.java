/*
 * Adapts an OtpRecoveryPasswordView so that each call goes to the TaskExecutor as a Runnable
 * instead of reaching the wrapped view at once; this covers loading, errors, success navigation
 * and the resend countdown. Arguments are captured as final locals when a method is called. The
 * wrapped view later sees the same references the caller passed.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword;

import jobevents.JobError;

import executor.TaskExecutor;
import annotations.Injectable;

@Injectable
public class DecoratedOtpRecoveryPasswordView implements OtpRecoveryPasswordView {
    private final OtpRecoveryPasswordView delegate;
    private final TaskExecutor executor;

    /**
     * No argument is checked here. A null delegate shows up only as a NullPointerException inside
     * a queued task, and a null executor fails on the first forwarded call.
     */
    @Injectable
    public DecoratedOtpRecoveryPasswordView(final OtpRecoveryPasswordView delegate, final TaskExecutor executor) {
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
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoading();
            }
        });
    }
    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }

    /**
     * The presenter's job errors reach the screen as showError, the name its base class answers
     * (showError falls through to handleJobError for a screen that answers only that one).
     */
    @Override
    public void handleJobError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }

    @Override
    public void showErrorDialog() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showErrorDialog();
            }
        });
    }

    /**
     * The token string is captured at call time and passed on unchanged, null included, once the
     * executor runs the task.
     */
    @Override
    public void navigateToSuccess(final String token) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToSuccess(token);
            }
        });
    }

    @Override
    public void startResendCountdown() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.startResendCountdown();
            }
        });
    }
}
