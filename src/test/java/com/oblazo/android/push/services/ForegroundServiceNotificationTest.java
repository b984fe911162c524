/*
 * Starts each of two services through onCreate and checks that the notification each passed to
 * startForeground names a channel, and that this channel is registered with the
 * NotificationManager.
 */
package com.oblazo.android.push.services;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceNotificationTest {

    /** Android 8 and later reject a foreground notification whose channel does not exist. */
    @Test
    public void foregroundNotificationsUseAnExistingChannel() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Building each service and calling create must already have put it in the foreground; if
        // a service has no foreground notification, getChannelId below fails with a
        // NullPointerException.
        for (Service service : new Service[]{
                Robolectric.buildService(GeofenceTransitionsIntentService.class).create().get(),
                Robolectric.buildService(NightService.class).create().get()}) {
            Notification notification = shadowOf(service).getLastForegroundNotification();
            // The service's simple name is the assertion message, so a failure says which service
            // broke the rule.
            assertNotNull(service.getClass().getSimpleName(), notification.getChannelId());
            assertNotNull(service.getClass().getSimpleName(), manager.getNotificationChannel(notification.getChannelId()));
        }
    }
}
