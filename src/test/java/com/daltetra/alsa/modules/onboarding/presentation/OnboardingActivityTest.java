/*
 * Follows a first start from the launcher's splash to the onboarding, jumps to its last page, taps
 * Sign in to open the login, and from there taps the sign-up line to reach the register form. Each
 * step takes the activity the previous screen started, checking its class, with the local backend
 * running for the whole test.
 */
package com.daltetra.alsa.modules.onboarding.presentation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity;
import com.daltetra.alsa.modules.splash.presentation.SplashActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * On a first start the launcher's splash opens the onboarding; on its last page the new user taps Sign in,
     * and the login's sign-up line, there to tap, opens the register form.
     */
    @Test
    public void newUserGoesFromTheOnboardingToTheSignUp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must lead to the onboarding; Funnel.next yields that activity.
        OnboardingActivity onboarding = Funnel.next(splash, OnboardingActivity.class);
        ViewPager pager = onboarding.findViewById(R.id.pager);
        // The last page is at index count minus one, so with four pages it is index 3; false skips
        // the scroll animation.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false); // swiped to the last page
        // Running the looper lets the page change settle before its Sign in control is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // Sign in is searched for inside the pager, and its tap must open the login form.
        Activity login = SignedInProfile.open(onboarding, SignedInProfile.control(pager, "Sign in"), JalraVikLoginFormActivity.class);
        View signUp = SignedInProfile.control(login.getWindow().getDecorView(), "Don't have an account yet? Sign up");
        // The sign-up line must be reachable before its tap is taken to open the register form.
        assertTrue(SignedInProfile.reachable(signUp));
        SignedInProfile.open(login, signUp, JalraVikRegisterActivity.class);
    }
}
