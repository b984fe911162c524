/*
 * Runs the reminder flow end to end against a fresh local backend for each test. A deep link opens
 * the home with a search filled in, and a search click starts the journey list. Stopping the home
 * arms an alarm, and handing the alarm's intent to AlarmReceiver posts a notification. Opening
 * that notification goes through SplashActivity back to the home, which starts the journey list
 * again.
 */
package com.daltetra.alsa.app.presentation.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.notificationBooking.AlarmReceiver;
import com.daltetra.alsa.modules.splash.presentation.SplashActivity;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import backend.LocalBackend;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleObserverTest {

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
     * Leaving the app after a search from the home arms the reminder; its alarm posts a notification whose tap
     * goes through the start to the home, which runs the stored search again.
     */
    @Test
    public void leavingTheAppArmsTheReminderWhoseTapRestoresTheSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers before the Application; Robolectric leaves them out:
        // create the process lifecycle's one as the manifest declares it.
        ProviderInfo lifecycle = Arrays.stream(app.getPackageManager()
                        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
                .filter(provider -> provider.name.equals(ProcessLifecycleOwnerInitializer.class.getName()))
                .findFirst().get();
        // Registered before any activity is built, so the process lifecycle sees the home start
        // and stop.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, lifecycle.authority);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alsa://www.coachline.example/tracked-booking"
                + "?origin=MADRID&origin_id=1&destination=VALENCIA&destination_id=2"));
        // setClass sends the link straight to BookingActivity instead of resolving it through
        // intent filters.
        link.setClass(app, BookingActivity.class);
        ActivityController<BookingActivity> home = Robolectric.buildActivity(BookingActivity.class, link).setup();
        TextView passengers = home.get().findViewById(R.id.input_passengers);
        // A filled passenger field shows the home has finished loading; Await.until yields true
        // once the condition holds within its wait.
        assertTrue(Await.until(() -> passengers.getText().length() > 0));
        // Advances the main looper by two seconds of virtual time so delayed tasks run before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        home.get().findViewById(R.id.button_search_expeditions).performClick();
        assertEquals(OutboundJourneyActivity.class.getName(), Await.nextStarted(home.get()).getComponent().getClassName());

        // Pause, then stop, in the order Android uses when the user leaves the app.
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The alarm manager's next scheduled alarm; null means nothing was armed on leaving.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        // Delivers the alarm's saved intent to the receiver directly instead of letting time run
        // to it.
        new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(100);
        // Notification id 100 is the one read back; "Madrid" in its text ties it to the link's
        // origin, MADRID.
        assertTrue(shadowOf(notification).getContentText().toString().contains("Madrid"));

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        // A first start asks for the login (onboarding) first.
        shadowOf(splash).receiveResult(Await.nextStarted(splash), Activity.RESULT_OK, null);
        // After the onboarding result comes back, the splash must start the home.
        Intent next = Await.nextStarted(splash);
        assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
        BookingActivity restored = Robolectric.buildActivity(BookingActivity.class, next).setup().get();
        // The restored home starts the journey list by itself, which shows the stored search ran
        // again.
        assertEquals(OutboundJourneyActivity.class.getName(), Await.nextStarted(restored).getComponent().getClassName());
    }
}
