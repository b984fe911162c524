/*
 * Wraps another ChangePasswordView and routes each of its calls through a TaskExecutor. Every
 * method puts the matching call on the wrapped view, arguments included, into a Runnable and
 * passes it to executor.execute. The wrapper never calls the wrapped view itself and never filters
 * or merges calls. It keeps no state beyond the two final fields. So a sequence that callers
 * produce, such as showLoading, then hideLoading, then onPasswordChanged, reaches the wrapped view
 * in whatever order the executor runs its tasks.
 */
package com.daltetra.alsa.modules.userProfile.changePassword.presentation;

import jobevents.JobError;

import annotations.Injectable;

import executor.TaskExecutor;

@Injectable
public class DecoratedChangePasswordView implements ChangePasswordView{

    /**
     * Receives every forwarded call; it is fixed at construction.
     */
    private final ChangePasswordView decorated;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedChangePasswordView(ChangePasswordView decorated, TaskExecutor executor) {
        this.decorated = decorated;
        this.executor = executor;
    }

    /**
     * Static accessor used by the anonymous Runnables with DecoratedChangePasswordView.this to
     * reach the wrapped view of the enclosing wrapper.
     */
    static ChangePasswordView getDecorated(DecoratedChangePasswordView decoratedChangePasswordView) {
        return decoratedChangePasswordView.decorated;
    }

    @Override
    public void showLoading() {
          // showLoading returns as soon as the task is queued, not after the wrapped view has
          // shown anything.
          executor.execute(new Runnable() {
              @Override
              public void run() {
                  getDecorated(DecoratedChangePasswordView.this).showLoading();
              }
          });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).hideLoading();
            }
        });
    }

    @Override
    public void onCancelled() {
        // This class does not stop calls made after onCancelled. Those calls are still queued and
        // forwarded to the wrapped view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).onCancelled();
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
    public void clearNewPasswordError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).clearNewPasswordError();
            }
        });
    }

    @Override
    public void onPasswordChanged() {
        // Like the other methods, this only queues the call; the wrapped view learns of the change
        // when the executor runs the task.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).onPasswordChanged();
            }
        });
    }

    @Override
    public void hideCurrentPasswordError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).hideCurrentPasswordError();
            }
        });
    }

    @Override
    public void enableSubmit() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).enableSubmit();
            }
        });
    }

    @Override
    public void disableSubmit() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).disableSubmit();
            }
        });
    }

    @Override
    public void showEmptyFieldError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).showEmptyFieldError();
            }
        });
    }

    /**
     * event is captured by the Runnable and handed unchanged to the wrapped view's showError. It
     * is effectively final, which the anonymous class requires.
     */
    @Override
    public void showError(JobError event) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDecorated(DecoratedChangePasswordView.this).showError(event);
            }
        });
    }
}
