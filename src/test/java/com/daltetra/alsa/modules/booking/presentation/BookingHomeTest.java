package com.daltetra.alsa.modules.booking.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.splash.presentation.SplashActivity;

import backend.LocalBackend;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookingHomeTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Job 5: a tracked booking link opens the home with the link's origin and destination filled in. */
    @Test
    public void trackedBookingLinkFillsTheStations() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alsa://www.coachline.example/tracked-booking"
                + "?origin=MADRID&origin_id=1&destination=VALENCIA&destination_id=2"));
        link.setClass(RuntimeEnvironment.getApplication(), BookingActivity.class);

        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, link).setup().get();

        // The home applies the link's stations 500 ms on, once its booking (shown by its passengers) is there.
        TextView passengers = activity.findViewById(R.id.input_passengers);
        assertTrue(Await.until(() -> passengers.getText().length() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Madrid", ((TextView) activity.findViewById(R.id.input_origin)).getText().toString());
        assertEquals("Valencia", ((TextView) activity.findViewById(R.id.input_destination)).getText().toString());
    }

    /** Job 13: the home reached from the start shows the config's notice and the current interstitial. */
    @Test
    public void homeShowsTheConfigNoticeAndTheInterstitial() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).receiveResult(Await.nextStarted(splash), Activity.RESULT_OK, null);
        Intent home = Await.nextStarted(splash);

        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, home).setup().get();

        assertEquals("Obras en la estación de Oviedo",
                ((TextView) activity.findViewById(R.id.notice_title)).getText().toString());
        assertTrue(Await.until(() -> activity.instertitialDialog.isShowing()));
        assertTrue(shadowOf(activity.instertitialDialog.webView).getLastLoadedUrl().endsWith("/intersticial.html"));
    }
}
