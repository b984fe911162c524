package com.daltetra.alsa.modules.userProfile.changePassword.presentation;

import jobevents.JobError;

import annotations.Injectable;

import executor.TaskExecutor;

/**
 * Wraps another ChangePasswordView and hands each call to the executor as a separate task, so the
 * wrapped view is called only from the executor's tasks and never directly on the caller's thread.
 */
@Injectable
public class DecoratedChangePasswordView implements ChangePasswordView{

    private final ChangePasswordView decorated;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedChangePasswordView(ChangePasswordView decorated, TaskExecutor executor) {
        this.decorated = decorated;
        this.executor = executor;
    }

    /**
     * The tasks reach the wrapped view only through this accessor. The field is final, so the
     * target never changes after construction.
     */
    static ChangePasswordView getDecorated(DecoratedChangePasswordView decoratedChangePasswordView) {
        return decoratedChangePasswordView.decorated;
    }

    @Override
    public void showLoading() {
          executor.execute(new Runnable() {
              @Override
              public void run() {
                  getDecorated(DecoratedChangePasswordView.this).showLoading();
              }
          });
    }

    @Override
    public void hideLoading() {
        // Loading is shown and hidden through separate tasks on the same executor. The order in
        // which the view sees them is the order in which the executor runs them.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).hideLoading();
            }
        });
    }

    @Override
    public void navigateBack() {
        // This class does not stop calls made after navigateBack. Those calls are still queued and
        // forwarded to the wrapped view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).navigateBack();
            }
        });
    }

    @Override
    public void showCurrentPasswordError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).showCurrentPasswordError();
            }
        });
    }

    @Override
    public void showNewPasswordError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).showNewPasswordError();
            }
        });
    }

    @Override
    public void clearFields() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).clearFields();
            }
        });
    }

    @Override
    public void showPasswordChanged() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).showPasswordChanged();
            }
        });
    }

    @Override
    public void showPasswordMismatch() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).showPasswordMismatch();
            }
        });
    }

    @Override
    public void showNetworkError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).showNetworkError();
            }
        });
    }

    @Override
    public void showValidationError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).showValidationError();
            }
        });
    }

    @Override
    public void showFormError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).showFormError();
            }
        });
    }

    @Override
    public void showApiError(JobError event) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The event is captured by the task and passed on unchanged, including null.
                getDecorated(DecoratedChangePasswordView.this).showApiError(event);
            }
        });
    }
}
