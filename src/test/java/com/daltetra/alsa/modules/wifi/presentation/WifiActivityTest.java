package com.daltetra.alsa.modules.wifi.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {

    /** Job 12: a user without on-board Wi-Fi access is sent to create an account. */
    @Test
    public void createAccountOpensTheRegistration() {
        WifiActivity activity = Robolectric.buildActivity(WifiActivity.class).setup().get();

        activity.findViewById(R.id.createAccountButton).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JalraVikRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
