/*
 * Ties a BookingNotificationScheduler to app lifecycle events: ON_STOP calls its schedule() and
 * clears the static enabledByDefault flag, and ON_START calls its cancel().
 */
package com.daltetra.alsa.app.presentation.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.notification.booking.BookingNotificationScheduler;

public class AppLifecycleObserver implements LifecycleObserver {

    private final BookingNotificationScheduler listener;

    public AppLifecycleObserver(BookingNotificationScheduler listener) {
        this.listener = listener;
    }

    private void resumeWork() {
        // A null scheduler is allowed, and both callbacks then skip it.
        if (listener != null) {
            listener.cancel();
        }
    }

    private void pauseWork() {
        if (listener != null) {
            listener.schedule();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        pauseWork();
        // Cleared after scheduling, and nothing here sets it back on ON_START.
        BookingNotificationScheduler.enabledByDefault = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        resumeWork();
    }
}
