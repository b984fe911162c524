/*
 * Installs a process-wide uncaught-exception handler that schedules a relaunch of the chosen
 * activity one second after a crash. It then hands the crash to whichever handler was installed
 * before. That earlier handler is captured when the method runs, so a second call chains the new
 * handler in front of the first.
 */
package com.daltetra.mcmsdk.controllers;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Handles the app's uncaught exceptions: the app is reopened on the given screen shortly after
 * the crash, then the handler that was in place before ends the process as usual.
 */
public class ExceptionController {

    private static final long RESTART_DELAY_MS = 1000;

    private final Context mContext;

    public ExceptionController(Context context) {
        // The application context is used because the handler lives as long as the process and
        // should hold no activity.
        this.mContext = context.getApplicationContext();
    }

    public void setDefaultUncaughtExceptionHandler(Class<? extends Activity> restartActivity) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // drops the crashed task so the relaunch starts fresh.
        final Intent restart = new Intent(mContext, restartActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                PendingIntent pending = PendingIntent.getActivity(mContext, 0, restart,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarms = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                if (alarms != null) {
                    // ELAPSED_REALTIME counts from boot and does not wake the device, so the alarm
                    // fires one second after the crash.
                    alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + RESTART_DELAY_MS, pending);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
