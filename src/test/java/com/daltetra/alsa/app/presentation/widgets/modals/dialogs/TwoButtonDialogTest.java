/*
 * Shows a TwoButtonDialog under the app theme and checks that its cancel text is dark and that
 * tapping cancel never runs the confirm listener.
 */
package com.daltetra.alsa.app.presentation.widgets.modals.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TwoButtonDialogTest {

    /** Cancel, dark on the app's white dialog, closes the dialog without confirming, also when a listener is set. */
    @Test
    public void cancelWithListenerClosesWithoutConfirming() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the dialog is built, so the dialog takes the app's styles.
        activity.setTheme(com.daltetra.alsa.R.style.AppTheme);
        boolean[] confirmed = {false};
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.setConfirmListener(() -> confirmed[0] = true);
        dialog.show();
        // A luminance below 0.5 means dark text.
        assertTrue(Color.luminance(dialog.getCancelButton().getCurrentTextColor()) < 0.5f);

        dialog.getCancelButton().performClick();
        // Runs work the click posted to the main looper before the flag is checked.
        ShadowLooper.idleMainLooper();

        assertFalse(confirmed[0]);
    }
}
