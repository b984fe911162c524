/*
 * Checks the Facebook switch of the social-networks screen against a LocalBackend that is started
 * and signed into before each test. No app screen leads here, so each test builds the activity
 * itself from createIntent. One test sets a Facebook account and links then unlinks it, checking
 * both the label and a fresh login's account text. Another logs out, signs Juan in and checks his
 * label; a third taps the switch with no account set and expects the cancelled toast.
 */
package com.daltetra.alsa.modules.userProfile.socialNetworks.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity;
import backend.LocalBackend;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialNetworksActivityTest {

    private LocalBackend backend;

    @Before
    public void logIn() throws Exception {
        backend = LocalBackend.startAndPoint();
        // Every test starts signed in as Ana before its screen is built.
        SignedInProfile.signInFromHome();
    }

    @After
    public void stop() {
        // Cleared before the backend stops, so an account set by one test cannot reach the next.
        LoginManager.setAccountForTest(null);
        backend.stop();
    }

    /**
     * With a Facebook account on the phone, the Facebook switch links it to Ana's account and unlinks it
     * again. No screen the app opens starts this one, so the test starts it.
     */
    @Test
    public void linksAndUnlinksFacebook() {
        // Set before the activity is built, so the switch finds this account when tapped.
        LoginManager.setAccountForTest(new AccessToken("fb-token-ana", "fb-ana"));
        Activity activity = Robolectric.buildActivity(SocialNetworksActivity.class,
                SocialNetworksActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView state = activity.findViewById(R.id.textLinkFacebook);
        // The label starts "not linked" and must change only after the tap.
        assertTrue(Await.until(() -> activity.getString(R.string.social_network_not_linked).contentEquals(state.getText())));
        SignedInProfile.tap(SignedInProfile.control(activity.getWindow().getDecorView(), "Facebook"));
        assertTrue(Await.until(() -> activity.getString(R.string.linked_social_network).contentEquals(state.getText())));
        // A fresh login must return the Facebook token, showing the link was stored by the
        // backend, not only shown.
        assertTrue(SignedInProfile.login(backend, "ana@example.com").contains("fb-token-ana"));

        SignedInProfile.tap(SignedInProfile.control(activity.getWindow().getDecorView(), "Facebook"));
        assertTrue(Await.until(() -> activity.getString(R.string.social_network_not_linked).contentEquals(state.getText())));
        // After the second tap, the account text must no longer name FACEBOOK.
        assertTrue(!SignedInProfile.login(backend, "ana@example.com").contains("FACEBOOK"));
    }

    /** Ana logs out and Juan, whose account is linked to Google only, signs in: his Facebook switch reads not linked. */
    @Test
    public void aGoogleLinkDoesNotReadAsFacebook() {
        // The profile is reached from a home screen built here, to log Ana out.
        UserProfileActivity profile = SignedInProfile.profileFrom(Robolectric.buildActivity(BookingActivity.class).setup().get());
        SignedInProfile.tap(profile.findViewById(R.id.button_logout));
        // Logging out must start the booking screen.
        assertEquals(BookingActivity.class.getName(), Await.nextStarted(profile).getComponent().getClassName());
        SignedInProfile.signInFromHome("juan@example.com", "Clave4567");
        Activity activity = Robolectric.buildActivity(SocialNetworksActivity.class,
                SocialNetworksActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView state = activity.findViewById(R.id.textLinkFacebook);
        // Waits for any text, then compares, so a failure shows the label actually read.
        assertTrue(Await.until(() -> state.getText().length() > 0));
        assertEquals(activity.getString(R.string.social_network_not_linked), state.getText().toString());
    }

    /** The screen shows the account not linked; linking Facebook with the stand-in reports the login cancelled. */
    @Test
    public void linkingFacebookReportsCancelled() {
        Activity activity = Robolectric.buildActivity(SocialNetworksActivity.class,
                SocialNetworksActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView state = activity.findViewById(R.id.textLinkFacebook);
        assertTrue(Await.until(() -> activity.getString(R.string.social_network_not_linked).contentEquals(state.getText())));
        // No account was set in this test; the tap must end in the cancelled toast.
        SignedInProfile.tap(SignedInProfile.control(activity.getWindow().getDecorView(), "Facebook"));
        assertEquals(activity.getString(R.string.facebook_login_cancelled), ShadowToast.getTextOfLatestToast());
    }
}
