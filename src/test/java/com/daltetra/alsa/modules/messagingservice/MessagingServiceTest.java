/*
 * Calls the push messaging service directly, with no Firebase connection, and follows what it
 * produces against a local backend. One test turns a message into a notification and follows the
 * notification's intent through the splash to the home and the page it opens. The other checks
 * that a new token reaches the backend.
 */
package com.daltetra.alsa.modules.messagingservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.splash.presentation.SplashActivity;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;
import com.google.firebase.messaging.RemoteMessage;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * A pushed message is shown as a notification that opens the app with the message's data; its
     * tap hands the message's link to the home, which follows it (an offers link: the about page).
     */
    @Test
    public void pushedMessageIsNotifiedAndItsTapHandsTheLinkToTheHome() {
        // Creates the service and runs its creation callbacks, so onMessageReceived can be called
        // as Firebase would.
        MessagingService service = Robolectric.setupService(MessagingService.class);

        // The message is built by hand; only its data pairs (title, text and link) matter to the
        // assertions that follow.
        service.onMessageReceived(new RemoteMessage.Builder("app@push")
                .addData("title", "Tu viaje")
                .addData("message", "Sale mañana a las 10:00")
                .addData("data.dl", "alsa://www.coachline.example/offers")
                .build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification posted; the assertions read its text and the intent it
        // opens.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sale mañana a las 10:00", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // The link travels as an extra under the same key it had in the message's data.
        assertEquals("alsa://www.coachline.example/offers", open.getStringExtra("data.dl"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        // The splash first starts an activity for a result; answering RESULT_OK to that request
        // lets it go on to start the home.
        shadowOf(splash).receiveResult(Await.nextStarted(splash), Activity.RESULT_OK, null);
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class, Await.nextStarted(splash)).setup().get();

        // Once set up with the splash's intent, the home follows the link at once and starts the
        // page screen.
        Intent page = Await.nextStarted(home);
        assertEquals(WebInformationActivity.class.getName(), page.getComponent().getClassName());
        // The offers link in the message resolves to the about page's address in the key_url
        // extra.
        assertEquals("https://www.coachline.example/about", page.getStringExtra("key_url"));
    }

    /** A new push token from Firebase is registered with the messaging backend, which sends the pushes to it. */
    @Test
    public void newTokenIsRegisteredWithTheMessagingBackend() {
        MessagingService service = Robolectric.setupService(MessagingService.class);

        // Called as Firebase would call it when it issues a new token.
        service.onNewToken("fcm-token-2");

        // Await.until keeps checking, so registration may finish after onNewToken returns; on
        // failure the message lists the tokens the backend did receive.
        assertTrue(backend.mcmTokens().toString(), Await.until(() -> backend.mcmTokens().contains("fcm-token-2")));
    }
}
