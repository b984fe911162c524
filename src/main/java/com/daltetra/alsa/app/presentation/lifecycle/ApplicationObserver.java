/*
 * Forwards process lifecycle events to an AppStateManager, with a null callback skipped. A start
 * event becomes onAppForeground and a stop event becomes onAppBackground. On stop it also clears
 * the static AppStateManager.inForeground flag, after the callback has run.
 */
package com.daltetra.alsa.app.presentation.lifecycle;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import appstate.AppStateManager;

public class ApplicationObserver implements LifecycleObserver {

    /**
     * May be null; both notify methods check for this before calling it.
     */
    private final AppStateManager callback;

    public ApplicationObserver(AppStateManager callback) {
        this.callback = callback;
    }

    private void notifyForeground() {
        if (callback != null) {
            callback.onAppForeground();
        }
    }

    private void notifyBackground() {
        if (callback != null) {
            callback.onAppBackground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        notifyBackground();
        AppStateManager.inForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        notifyForeground();
    }
}
