/*
 * Signs in before each test, then starts the older frequent-passengers screen with its own intent
 * and checks that the account's frequent passenger appears and the empty-list text is hidden.
 */
package com.daltetra.alsa.modules.obreNix.presentation;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObreNixActivityTest {

    private LocalBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = LocalBackend.startAndPoint();
        // Signing in first gives the screen an account to load; the returned home is not used.
        SignedInProfile.signInFromHome();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The older frequent-passengers screen, started with its own intent, shows the account's frequent passenger. */
    @Test
    public void showsTheFrequentPassenger() {
        ObreNixActivity activity = Robolectric.buildActivity(ObreNixActivity.class,
                ObreNixActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(Await.until(() -> SignedInProfile.shows(activity.getWindow().getDecorView(), "Luis")));
        // GONE, not just invisible, shows the empty state is not laid out at all.
        assertTrue(activity.findViewById(R.id.textNoPassengers).getVisibility() == View.GONE);
    }
}
