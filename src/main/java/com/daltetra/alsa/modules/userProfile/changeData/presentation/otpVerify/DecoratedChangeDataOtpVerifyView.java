/*
 * Wraps another ChangeDataOtpVerifyView. For each of its methods it hands the TaskExecutor a
 * Runnable, which later calls the same method on the wrapped view with the same argument. The
 * calling thread only queues the work, and the executor decides when and where the wrapped view
 * runs. The only state is the two final fields set in the constructor.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify;

import jobevents.JobError;

import annotations.Injectable;

import executor.TaskExecutor;

@Injectable
public class DecoratedChangeDataOtpVerifyView implements ChangeDataOtpVerifyView {

    private final ChangeDataOtpVerifyView decorated;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedChangeDataOtpVerifyView(ChangeDataOtpVerifyView decorated, TaskExecutor executor) {
        this.decorated = decorated;
        this.executor = executor;
    }

    /**
     * Used inside the anonymous Runnables with DecoratedChangeDataOtpVerifyView.this to reach the
     * wrapped view of the enclosing instance.
     */
    static ChangeDataOtpVerifyView getDecorated(DecoratedChangeDataOtpVerifyView decoratedChangeDataOtpVerifyView) {
        return decoratedChangeDataOtpVerifyView.decorated;
    }

    @Override
    public void showLoading() {
          executor.execute(new Runnable() {
              @Override
              public void run() {
                  getDecorated(DecoratedChangeDataOtpVerifyView.this).showLoading();
              }
          });
    }

    @Override
    public void showSuccessDialog(boolean popupStack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangeDataOtpVerifyView.this).showSuccessDialog(popupStack);
            }
        });
    }

    @Override
    public void showInvalidCode() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangeDataOtpVerifyView.this).showInvalidCode();
            }
        });
    }

    @Override
    public void startResendCountdown() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangeDataOtpVerifyView.this).startResendCountdown();
            }
        });
    }

    @Override
    public void handleJobError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangeDataOtpVerifyView.this).handleJobError(error);
            }
        });
    }

}
