/*
 * Wraps a WelcomeLoginView so that no screen call is made directly. Each call becomes a Runnable
 * that is submitted to uiExecutor, and that Runnable then invokes the same method on the wrapped
 * view. Callers such as the welcome presenter only ever talk to this wrapper, and the executor
 * decides when, and on which thread, the real view is touched.
 */
package com.daltetra.alsa.modules.loginselector.presentation.welcome;

import jobevents.JobError;

public class DecoratedWelcomeLoginView implements WelcomeLoginView {

    private final WelcomeLoginView view;
    /**
     * Receives one single-call Runnable per view method. Whether showLoading followed by goToLogin
     * reaches the screen in that order depends on this executor running tasks in submission order.
     */
    private final executor.TaskExecutor uiExecutor;

    public DecoratedWelcomeLoginView(WelcomeLoginView view, executor.TaskExecutor uiExecutor) {
        this.view = view;
        this.uiExecutor = uiExecutor;
    }

    @Override
    public void showLoading() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                }
        );
    }

    @Override
    public void showError(final JobError error) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showError(error);
                    }
                }
        );
    }

    @Override
    public void goToLogin() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.goToLogin();
                    }
                }
        );
    }

    @Override
    public void finish() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.finish();
                    }
                }
        );
    }


    @Override
    public void navigateToNext() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                view.navigateToNext();
            }
        });
    }

    @Override
    public void navigateToRegistration() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                view.navigateToRegistration();
            }
        });
    }

    @Override
    public void showCloseButton() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                view.showCloseButton();
            }
        });
    }

    @Override
    public void hideCloseButton() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideCloseButton();
            }
        });
    }
}
