/*
 * Forwards every OwnerDataView call, plus the loader and error calls, to a wrapped view by posting
 * each one to a TaskExecutor as a Runnable. A caller such as a presenter reacting to a finished
 * job never touches the wrapped view itself. It returns once the task is handed over, and the
 * delegate runs on whatever thread the executor uses. No state is kept beyond the two injected
 * references, and arguments are captured in final parameters so each Runnable sees the value
 * passed at call time.
 */
package com.daltetra.alsa.modules.userProfile.ownerData.presentation;

import jobevents.JobError;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

import annotations.Injectable;

import executor.TaskExecutor;

@Injectable
public class DecoratedOwnerDataView implements OwnerDataView {
    /**
     * The view that does the actual work; each method here is a one-line relay to it.
     */
    private final OwnerDataView delegate;
    /**
     * Chooses the thread and timing of every relayed call, because the delegate is only ever
     * called from inside an executor task.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedOwnerDataView(OwnerDataView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoader();
            }
        });
    }

    /**
     * Relays the signal that all fields are valid; the wrapped activity responds by enabling its
     * toolbar action.
     */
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
    public void showNameValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNameValid();
            }
        });
    }

    @Override
    public void showSurnamesError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSurnamesError();
            }
        });
    }

    @Override
    public void showSurnamesValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSurnamesValid();
            }
        });
    }

    @Override
    public void showNameError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNameError();
            }
        });
    }

    @Override
    public void showBirthDateValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBirthDateValid();
            }
        });
    }

    @Override
    public void closeAfterSave() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.closeAfterSave();
            }
        });
    }

    /**
     * The inputs of the wrapped view are set up only when the executor runs this task.
     */
    @Override
    public void initViews() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.initViews();
            }
        });
    }

    @Override
    public void showIdentityNumberError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showIdentityNumberError();
            }
        });
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoader();
            }
        });
    }

    /**
     * user is final so the anonymous Runnable can capture it; the delegate receives the same
     * object reference.
     */
    @Override
    public void showUser(final UserModel user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUser(user);
            }
        });
    }

    @Override
    public void showBirthDateError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBirthDateError();
            }
        });
    }

    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showErrorMessage();
            }
        });
    }

    /**
     * Uses the same capture pattern for the error that the presenter reports from a failed load or
     * save job.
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

    /**
     * Relays a positive document check, which the presenter sends both while the user types and on
     * focus changes.
     */
    @Override
    public void showIdentityNumberValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showIdentityNumberValid();
            }
        });
    }
}
