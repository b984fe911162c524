package com.daltetra.alsa.app.presentation.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.daltetra.alsa.app.AlsaApplication;
import com.daltetra.alsa.modules.notificationBooking.AlarmReceiver;
import com.daltetra.alsa.modules.splash.presentation.SplashActivity;

import app.notification.booking.BookingNotificationScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleObserverTest {

    /** Job 7: leaving the app arms the reminder; its alarm posts a notification that opens the start screen. */
    @Test
    public void leavingTheAppSchedulesTheBookingReminder() {
        AlsaApplication app = (AlsaApplication) RuntimeEnvironment.getApplication();
        BookingNotificationScheduler scheduler = app.getLocalNotificationManager();
        scheduler.setScheduled(true);
        scheduler.putOrigin("Madrid");
        scheduler.putDestination("Valencia");

        new AppLifecycleObserver(scheduler).onBackground();

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(app, fired);

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(100);
        assertTrue(shadowOf(notification).getContentText().toString().contains("Madrid"));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("extra.BOOKING_NOTIFICATION", false));
    }
}
