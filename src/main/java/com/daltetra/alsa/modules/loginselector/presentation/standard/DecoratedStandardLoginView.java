/*
 * Decorates a StandardLoginView by wrapping each call in a Runnable handed to a TaskExecutor,
 * which then invokes the same method with the same arguments on the wrapped view. The caller
 * returns once the executor has taken the task, so it cannot assume the view has changed on
 * return. The order in which calls reach the delegate follows the order in which the executor runs
 * tasks.
 */
package com.daltetra.alsa.modules.loginselector.presentation.standard;

import jobevents.JobError;

import executor.TaskExecutor;

/**
 * Forwards every view call to the delegate through the dispatcher.
 */
public class DecoratedStandardLoginView implements StandardLoginView {
    private final StandardLoginView delegate;
    /**
     * Decides on which thread and when the delegate is called; this class adds no threading or
     * ordering of its own.
     */
    private final TaskExecutor dispatcher;

    public DecoratedStandardLoginView(StandardLoginView delegate, TaskExecutor dispatcher) {
        this.delegate = delegate;
        this.dispatcher = dispatcher;
    }

    @Override
    public void showCloseButton() {
        this.dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedStandardLoginView.this.delegate.showCloseButton();
            }
        });
    }

    @Override
    public void showError(JobError error) {
        // error is captured by the Runnable, so the delegate receives the same object that was
        // passed here.
        this.dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedStandardLoginView.this.delegate.showError(error);
            }
        });
    }

    @Override
    public void showFacebookLogin() {
        this.dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedStandardLoginView.this.delegate.showFacebookLogin();
            }
        });
    }

    @Override
    public void finish() {
        // Deferred like every other call; whether calls submitted earlier reach the delegate first
        // depends on the executor's ordering.
        this.dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedStandardLoginView.this.delegate.finish();
            }
        });
    }

    @Override
    public void showLoading() {
        this.dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedStandardLoginView.this.delegate.showLoading();
            }
        });
    }

    @Override
    public void hideLoading() {
        this.dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedStandardLoginView.this.delegate.hideLoading();
            }
        });
    }

    @Override
    public void hideCloseButton() {
        this.dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedStandardLoginView.this.delegate.hideCloseButton();
            }
        });
    }

    @Override
    public void navigateToNext() {
        this.dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedStandardLoginView.this.delegate.navigateToNext();
            }
        });
    }

    @Override
    public void navigateToRegistration() {
        this.dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedStandardLoginView.this.delegate.navigateToRegistration();
            }
        });
    }
}
