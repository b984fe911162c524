package com.daltetra.alsa.modules.reviews.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReviewsDialogTest {

    /** The tapped button's debounce (static in ButterKnife) turns taps back on from a main-looper post: run it. */
    @After
    public void reenableTaps() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The home asks for a rating; a good rating leads to the app's page in the store (Play Store where HMS
     * is absent), and the answer is remembered: the next home does not ask again.
     */
    @Test
    public void goodRatingOpensTheStorePageAndIsRemembered() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        assertEquals(1, reviewsShown());
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ReviewsDialog).findFirst().get();

        ((ViewGroup) dialog.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        dialog.findViewById(R.id.buttonYes).performClick();

        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.daltetra.alsa", page.getDataString());

        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(BookingActivity.class).setup();
        assertEquals(1, reviewsShown());
    }

    private static long reviewsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ReviewsDialog).count();
    }
}
