/*
 * Wraps another splash view and forwards every call to it by posting a Runnable on the task
 * executor instead of calling it directly. Callers can therefore invoke view methods from any
 * thread, and the wrapped view runs them on whichever thread the executor uses.
 */
package com.daltetra.alsa.modules.splash.presentation;

import jobevents.JobError;

import com.daltetra.alsa.modules.login.domain.models.TypeUser;

import app.client.MaintenanceConfig;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedSplashView implements SplashView {

    private final SplashView view;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedSplashView(SplashView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void showUserCard(TypeUser typeUser, String userId) {
        // The arguments are captured when the call is made, and the wrapped view only sees them
        // once the executor runs the task, which may be after this method returns.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showUserCard(typeUser, userId);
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
    public void showContent(MaintenanceConfig config) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showContent(config);
            }
        });
    }

    @Override
    public void showError(JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showError(error);
            }
        });
    }

    @Override
    public void showLoginRequired() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showLoginRequired();
            }
        });
    }
}
