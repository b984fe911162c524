package com.daltetra.mcmsdk.controllers;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Follows the app's life for the metrics: the status of the last event and the screen in front,
 * on which the SDK shows its dialogs.
 */
public class ApplicationLifecycleController {

    public enum Status {
        start,
        stop,
        pageview,
        tap,
        search,
        sell,
        custom,
        notifReceived
    }

    private final Context mContext;
    private Status mApplicationStatus = Status.stop;
    private WeakReference<Activity> mActivityPresent = new WeakReference<>(null);

    public ApplicationLifecycleController(Context context) {
        this.mContext = context;
    }

    /**
     * Opens a usage session: the metrics of this run count from now.
     */
    public void applicationStart() {
        mApplicationStatus = Status.start;
        Tracker.getInstance(mContext).getmRequest().setmStartDate(new Date());
    }

    public Status getmApplicationStatus() {
        return mApplicationStatus;
    }

    public void setmApplicationStatus(Status status) {
        this.mApplicationStatus = status;
    }

    public Activity getmActivityPresent() {
        return mActivityPresent.get();
    }

    public void setmActivityPresent(Activity activity) {
        this.mActivityPresent = new WeakReference<>(activity);
    }
}
