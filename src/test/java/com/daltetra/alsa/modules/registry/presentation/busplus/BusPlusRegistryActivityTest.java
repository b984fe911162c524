package com.daltetra.alsa.modules.registry.presentation.busplus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.user.presentation.models.UserViewModel;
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
public class BusPlusRegistryActivityTest {

    private LocalBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = LocalBackend.startAndPoint();
        SignedInProfile.signInFromHome();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Job 64: the BusPlus form (opened by the soft register only, which no screen the app opens starts) loads the
     * user: Ana gave her consent, so the promotions row hides; Complete BusPlus, at the end of the scrolled form,
     * waits for the form.
     */
    @Test
    public void opensWithTheUsersConsent() {
        BusPlusRegistryActivity activity = Robolectric.buildActivity(BusPlusRegistryActivity.class,
                BusPlusRegistryActivity.createIntent(RuntimeEnvironment.getApplication(), new UserViewModel("Secreta123"))).setup().get();
        assertTrue(Await.until(() -> activity.findViewById(R.id.llCheckboxAlsaPromotions).getVisibility() == View.GONE));
        View complete = SignedInProfile.control(activity.getWindow().getDecorView(), "Complete BusPlus");
        assertTrue(SignedInProfile.reachable(complete));
        assertFalse(complete.isEnabled());
    }
}
