/*
 * Once registered with an Application, receives the platform's lifecycle callbacks for each
 * activity and turns six of them into one debug log line each, all built by the shared log helper
 * from the activity's simple class name and a fixed event word. The save-state callback writes
 * nothing.
 */
package com.daltetra.alsa.app.presentation.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs each screen's lifecycle, so that logcat shows which screen is created, shown and closed.
 */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Every line carries this tag, so filtering logcat by it shows only these events.
     */
    private static final String TAG = "BUSAPP_";

    private void log(Activity activity, String event) {
        // The simple name leaves out the package, so a screen class Foo that pauses logs "Foo
        // paused".
        Log.d(TAG, activity.getClass().getSimpleName() + " " + event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "stopped");
    }

    /**
     * Left empty, so a log shows paused and stopped with no save line between them.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
