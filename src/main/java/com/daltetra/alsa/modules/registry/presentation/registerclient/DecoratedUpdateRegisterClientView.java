/*
 * Wraps an UpdateRegisterClientView so each call becomes a Runnable given to a TaskExecutor,
 * rather than being made on the wrapped view directly. Arguments, including JobError objects and
 * the description string, are captured by reference. They reach the wrapped view only when the
 * executor runs the task, and each method returns once execute returns.
 */
package com.daltetra.alsa.modules.registry.presentation.registerclient;

import jobevents.JobError;

import annotations.Injectable;

import executor.TaskExecutor;

@Injectable
public class DecoratedUpdateRegisterClientView implements UpdateRegisterClientView {
    /**
     * Target of every forwarded call. It is fixed at construction.
     */
    private final UpdateRegisterClientView view;
    /**
     * Runs one task per call. Where and when it runs is up to its implementation.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedUpdateRegisterClientView(final UpdateRegisterClientView view, final TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideLoading();
            }
        });
    }

    /**
     * The final parameter lets the Runnable capture the string. A null description is passed on
     * unchanged.
     */
    @Override
    public void setDescription(final String description) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.setDescription(description);
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showLoading();
            }
        });
    }

    /**
     * showError and handleJobError forward the same JobError object to different methods of the
     * wrapped view. Neither method inspects it.
     */
    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showError(error);
            }
        });
    }

    @Override
    public void hideNotification() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideNotification();
            }
        });
    }


    /**
     * The submit toggles and birthday checks take no arguments, but they still go through the
     * executor like the other calls.
     */
    @Override
    public void disableSubmit() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.disableSubmit();
            }
        });
    }

    @Override
    public void showSuccessDialog() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSuccessDialog();
            }
        });
    }

    @Override
    public void showBirthdayInvalid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBirthdayInvalid();
            }
        });
    }

    @Override
    public void enableSubmit() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.enableSubmit();
            }
        });
    }

    @Override
    public void showBirthdayValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBirthdayValid();
            }
        });
    }

    /**
     * The same error reference is handed over, so changes made to it before the task runs are
     * visible to the view.
     */
    @Override
    public void handleJobError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.handleJobError(error);
            }
        });
    }
}
