/*
 * Writes the app's lifecycle into preferences. Each annotated method runs when the androidx
 * Lifecycle this observer is registered on reaches ON_CREATE, ON_START, ON_STOP or ON_DESTROY. It
 * logs a debug line and stores the matching ObserverState through CorePreferenceUtils. The context
 * is fixed at construction and is shared by all four methods.
 */
package com.oblazo.android.commons.observers;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblazo.android.commons.models.ObserverState;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.Log;

import java.util.Objects;

public final class OblazoLifeObserver implements LifecycleObserver {
    private final Log log;
    private final Context context;

    public OblazoLifeObserver(Context context) {
        this.context = context;
        // This Log is built without a context, unlike the ones created in the request and response
        // classes.
        this.log = new Log("OblazoLifeObserver");
    }

    /**
     * This method sets if app is on background
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onEnterBackground() {
        log.d("app is on background").writeLog();
        // With a null context the state is not written; only the debug line is logged.
        if (Objects.nonNull(context)) {
            CorePreferenceUtils.setObserverState(context, ObserverState.BACKGROUND);
        }
    }

    /**
     * This method sets if app is on create
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onEnterCreate() {
        log.d("app is on create").writeLog();
        if (Objects.nonNull(context)) {
            CorePreferenceUtils.setObserverState(context, ObserverState.CREATE);
        }
    }

    /**
     * This method sets if app is on destroy
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onEnterDestroy() {
        log.d("app is on destroy").writeLog();
        if (Objects.nonNull(context)) {
            CorePreferenceUtils.setObserverState(context, ObserverState.DESTROY);
        }
    }

    /**
     * This method sets if app is on foreground
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        log.d("app is on foreground").writeLog();
        if (Objects.nonNull(context)) {
            CorePreferenceUtils.setObserverState(context, ObserverState.FOREGROUND);
        } else {
            log.d("there is no context").writeLog();
            CorePreferenceUtils.setObserverState(null, ObserverState.BACKGROUND);
        }
    }
}
