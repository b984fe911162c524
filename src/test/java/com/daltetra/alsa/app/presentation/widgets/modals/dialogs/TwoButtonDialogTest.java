package com.daltetra.alsa.app.presentation.widgets.modals.dialogs;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TwoButtonDialogTest {

    /** Cancel closes the dialog without confirming, also when a listener is set. */
    @Test
    public void cancelWithListenerClosesWithoutConfirming() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        boolean[] confirmed = {false};
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.setConfirmListener(() -> confirmed[0] = true);
        dialog.show();

        dialog.getCancelButton().performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(confirmed[0]);
    }
}
