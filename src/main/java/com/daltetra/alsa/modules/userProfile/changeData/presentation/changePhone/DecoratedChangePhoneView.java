/*
 * Wraps another ChangePhoneView and sends each view call to it through a TaskExecutor instead of
 * calling it directly. Every method builds a Runnable. The Runnable gets the wrapped view through
 * getDecorated and calls the same method with the same arguments. The Runnable is then passed to
 * executor.execute, and the executor decides when and on which thread the wrapped method runs. The
 * wrapper holds no other state. Calls reach the wrapped view in whatever order the executor runs
 * the queued tasks.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone;

import jobevents.JobError;

import annotations.Injectable;

import executor.TaskExecutor;

@Injectable
public class DecoratedChangePhoneView implements ChangePhoneView{

    /**
     * The view that receives every forwarded call; it is set once in the constructor and never
     * replaced.
     */
    private final ChangePhoneView decorated;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedChangePhoneView(ChangePhoneView decorated, TaskExecutor executor) {
        this.decorated = decorated;
        this.executor = executor;
    }

    /**
     * Static accessor for the wrapped view. Each anonymous Runnable calls it with
     * DecoratedChangePhoneView.this, so the task reads the field of the enclosing wrapper when it
     * runs.
     */
    static ChangePhoneView getDecorated(DecoratedChangePhoneView decoratedChangePhoneView) {
        return decoratedChangePhoneView.decorated;
    }

    @Override
    public void showLoading() {
          // Nothing is shown on the calling thread; the call returns once the task has been handed
          // to the executor.
          executor.execute(new Runnable() {
              @Override
              public void run() {
                  getDecorated(DecoratedChangePhoneView.this).showLoading();
              }
          });
    }

    @Override
    public void enableSubmitButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePhoneView.this).enableSubmitButton();
            }
        });
    }

    @Override
    public void showInputError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePhoneView.this).showInputError();
            }
        });
    }

    @Override
    public void disableSubmitButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePhoneView.this).disableSubmitButton();
            }
        });
    }

    @Override
    public void navigateToOtp(final String changeType, final String value, final String apiCode) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePhoneView.this).navigateToOtp(changeType,value,apiCode);
            }
        });

    }

    @Override
    public void showPhone(String phone) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePhoneView.this).showPhone(phone);
            }
        });
    }

    @Override
    public void showInvalidPhone() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePhoneView.this).showInvalidPhone();
            }
        });
    }

    @Override
    public void hideInputError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePhoneView.this).hideInputError();
            }
        });
    }

    @Override
    public void showErrorDialog(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePhoneView.this).showErrorDialog(message);
            }
        });
    }

    @Override
    public void handleJobError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePhoneView.this).handleJobError(error);
            }
        });
    }

}
