package com.daltetra.alsa.modules.messagingservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.daltetra.alsa.modules.splash.presentation.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /** Job 8: a pushed message is shown as a notification that opens the app with the message's data. */
    @Test
    public void pushedMessageIsNotified() {
        MessagingService service = Robolectric.setupService(MessagingService.class);

        service.onMessageReceived(new RemoteMessage.Builder("app@push")
                .addData("title", "Tu viaje")
                .addData("message", "Sale mañana a las 10:00")
                .addData("data.dl", "alsa://www.coachline.example/code/SPRING24")
                .build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sale mañana a las 10:00", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("alsa://www.coachline.example/code/SPRING24", open.getStringExtra("data.dl"));
    }
}
