/*
 * Decorator that stands in for a TravelPreferencesView and hands each call to a TaskExecutor as a
 * Runnable. The wrapped view therefore runs on whatever thread, and at whatever time, the executor
 * chooses rather than on the caller's thread. All seven methods follow the same pattern. Arguments
 * are captured as final parameters, so the deferred Runnable still sees the values passed at call
 * time. The decorator itself waits for nothing and reports no result back to the caller.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.presentation;

import jobevents.JobError;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

import executor.TaskExecutor;
import annotations.Injectable;

/**
 * Forwards every view call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedTravelPreferencesView implements TravelPreferencesView {

    /**
     * The real view; it is only ever called from inside tasks submitted to the executor.
     */
    private final TravelPreferencesView view;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedTravelPreferencesView(TravelPreferencesView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void showLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showLoader();
            }
        });
    }

    @Override
    public void showOriginStation(final String origin) {
        // origin is final so that the anonymous Runnable can capture it. The value passed now is
        // the one that is shown later.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showOriginStation(origin);
            }
        });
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

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideLoader();
            }
        });
    }

    @Override
    public void showUser(final UserModel user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showUser(user);
            }
        });
    }

    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showErrorMessage();
            }
        });
    }

    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showError(error);
            }
        });
    }
}
