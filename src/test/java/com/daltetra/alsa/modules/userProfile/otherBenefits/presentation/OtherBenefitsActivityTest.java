/*
 * Checks that the profile's "Other benefits" entry leads to a list of partner offers, and that an
 * offer opens the web-information screen for the partner's login. The entry is found by its text,
 * the test waits for it to get a click listener, and the opened screen's offer button is tapped.
 * The started intent is captured rather than launched, and its target class, URL extra and header
 * extra are compared with fixed values from the LocalBackend.
 */
package com.daltetra.alsa.modules.userProfile.otherBenefits.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherBenefitsActivityTest {

    private LocalBackend backend;

    @Before
    public void start() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * The profile's "Other benefits" lists the partner offers, and no button without words; an offer opens the
     * partner's web login with the member's token.
     */
    @Test
    public void partnerOfferOpensTheWebLogin() {
        UserProfileActivity profile = SignedInProfile.profileFromHome();
        View entry = SignedInProfile.control(profile.getWindow().getDecorView(), "Other benefits");
        // The entry gets its listener later, so tapping before it is set would do nothing.
        assertTrue(Await.until(entry::hasOnClickListeners));
        Activity benefits = SignedInProfile.open(profile, entry, OtherBenefitsActivity.class);
        View screen = benefits.getWindow().getDecorView();
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(screen, "Hotel discount")));
        // The pay button is part of the layout but must not be shown.
        assertFalse(benefits.findViewById(R.id.pay_button).isShown());
        // The first control labelled "See offer" is tapped; the intent it starts is read, not run.
        SignedInProfile.tap(SignedInProfile.control(screen, "See offer"));
        Intent web = Await.nextStarted(benefits);
        assertEquals(WebInformationActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://gateway.example/WebLoginGateway?redirectTo=hotels", web.getStringExtra("key_url"));
        // The header extra must carry the member's token as served by the backend.
        assertEquals("jwt-U1", web.getStringExtra("key_header"));
    }
}
