/*
 * Robolectric test of the What's new screen, reached from the guest home's drawer while a local
 * backend runs. It checks the drawer item's title, waits for the news rows, looks for the one
 * button and checks the store intent its tap starts.
 */
package com.daltetra.alsa.modules.update.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.google.android.material.navigation.NavigationView;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateNewsActivityTest {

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
     * The drawer's "What's new" lists the news of the new versions, one row each, under its title; its one
     * button says it updates the app and opens the app's store page.
     */
    @Test
    public void listsTheVersionNews() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        // The drawer helper taps the toolbar's menu button and steps the looper until the drawer
        // is open, failing otherwise.
        NavigationView drawer = SignedInProfile.drawer(home);
        assertEquals("What's new", drawer.getMenu().findItem(R.id.update_app).getTitle().toString());
        // This runs the menu item as a tap would; Funnel.next then builds the screen the home
        // started.
        drawer.getMenu().performIdentifierAction(R.id.update_app, 0);
        UpdateNewsActivity activity = Funnel.next(home, UpdateNewsActivity.class);

        ViewGroup rows = activity.findViewById(R.id.compatLayout);
        // News rows are added to the layout only after the screen is built, so at least one child
        // is awaited.
        assertTrue(Await.until(() -> rows.getChildCount() > 0));
        View root = activity.getWindow().getDecorView();
        // The first argument is only the failure message, given so that a missing title shows what
        // the screen does hold.
        assertNotNull(Funnel.texts(activity), Funnel.find(root, "What's new"));
        // No other button shows: the footer above the news holds the toolbar alone.
        assertFalse(activity.findViewById(R.id.pay_button).isShown());
        TextView update = Funnel.find(root, "Update the app");
        assertNotNull(Funnel.texts(activity), update);
        update.performClick();
        // The button's tap must start a view of the app's store page, addressed by the market
        // scheme and the app's package name.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.daltetra.alsa", store.getDataString());
    }
}
