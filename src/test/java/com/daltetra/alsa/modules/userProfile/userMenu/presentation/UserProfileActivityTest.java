/*
 * Drives the signed-in user's profile screen under Robolectric against a local backend, covering
 * consents, profile entries, logout and the web information pages. Before each test a fresh
 * LocalBackend is started, the test user signs in from the home, and the profile is opened from
 * that home. After each test the backend is stopped, so no state carries over between tests. Tests
 * act through the SignedInProfile, Funnel and Await helpers, which tap controls, search view trees
 * and poll until a condition holds. Robolectric only records the intents that taps start, so tests
 * read the next started intent and build a target screen themselves when they need it.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.app.data.api.BackendSetting;
import com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivity;
import com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity;
import com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity;
import com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity;
import com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivity;
import com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivity;
import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;
import backend.LocalBackend;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    private LocalBackend backend;
    /**
     * Kept so that the logout test can drive this same home through its lifecycle when the logout
     * intent does not clear the task.
     */
    private BookingActivity home;
    private Activity profile;

    @Before
    public void openProfileFromTheSignedInHome() throws Exception {
        // Started first so that it is already running when the sign-in and the opening of the
        // profile take place below.
        backend = LocalBackend.startAndPoint();
        home = SignedInProfile.signInFromHome();
        profile = SignedInProfile.profileFrom(home);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The profile shows the user's consents, and switching one on is sent to the account. */
    @Test
    public void switchingThirdPartyConsentOnUpdatesTheAccount() {
        CompoundButton promotions = profile.findViewById(R.id.switch_alsa_promotions);
        // Waiting for the promotions switch to read as checked ensures the account's consents are
        // on screen before any switch is touched.
        assertTrue(Await.until(promotions::isChecked));
        profile.findViewById(R.id.switch_loyalty).performClick();
        // login() returns the backend's JSON answer for the test user, so this polls until the
        // stored account shows the consent turned to true after the click.
        assertTrue(Await.until(() -> login().contains("\"giveDataThird\":true")));
    }

    /**
     * On a phone: each entry and consent is reached by scrolling and has its words, a member is
     * offered no registration, and switching a consent off first asks, in words.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void aPhoneReachesEachEntryAndAsksBeforeAConsentGoesOff() {
        CompoundButton promotions = profile.findViewById(R.id.switch_alsa_promotions);
        assertTrue(Await.until(promotions::isChecked));
        for (int entry : new int[] {R.id.button_contract_and_regulation, R.id.button_points, R.id.switch_alsa_promotions, R.id.switch_loyalty,
                R.id.button_payment_methods, R.id.button_logout, R.id.button_user_data, R.id.button_access_data, R.id.view_buy}) {
            // Reachability is judged at the 393 by 851 dp size set in the qualifiers. The resource
            // entry name is the failure message, so a failing check names the entry that could not
            // be reached.
            assertTrue(profile.getResources().getResourceEntryName(entry), SignedInProfile.reachable(profile.findViewById(entry)));
        }
        // isShown is false when the view or any ancestor is hidden, so a signed-in member must see
        // no registration button at all.
        assertFalse(profile.findViewById(R.id.button_register).isShown());
        assertTrue(Await.until(() -> com.daltetra.alsa.Funnel.find(profile.getWindow().getDecorView(), "Loyalty programme members earn points on every trip") != null));
        assertNull(com.daltetra.alsa.Funnel.find(profile.getWindow().getDecorView(), "Sign up")); // the programme's sentence asks her to join nothing
        assertTrue(Await.until(() -> !com.daltetra.alsa.Funnel.loading(profile))); // no loading spinner stays over the profile
        // The promotions switch is already checked, so this tap switches a consent off and should
        // raise the confirmation question.
        SignedInProfile.tap(promotions);
        // the question, among the dialogs shown
        String title = profile.getString(R.string.consent_off_title);
        // A one-slot array lets the polling lambda hand out the dialog it finds, because a lambda
        // may only capture effectively final locals.
        Dialog[] asked = new Dialog[1];
        // Every dialog shown so far is scanned, and the first one still showing with the title in
        // its window is kept. The result is null until that dialog appears, which keeps Await
        // polling.
        assertTrue(Await.until(() -> (asked[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && SignedInProfile.withText(d.getWindow().getDecorView(), title) != null).findFirst().orElse(null)) != null));
        // Both the title and the message must be reachable at phone size, not merely present
        // somewhere in the dialog's views.
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(asked[0].getWindow().getDecorView(), title)));
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(asked[0].getWindow().getDecorView(), profile.getString(R.string.consent_off_message))));
    }

    /** Logging out returns to the home, which shows a guest, and the profile then asks to log in again. */
    @Test
    public void logoutReturnsHomeAndForgetsTheUser() {
        CompoundButton promotions = profile.findViewById(R.id.switch_alsa_promotions);
        assertTrue(Await.until(promotions::isChecked));
        profile.findViewById(R.id.button_logout).performClick();
        // Waits for and returns the intent the logout tap started. The target activity is only
        // recorded, not launched.
        Intent next = Await.nextStarted(profile);
        assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
        // The extra tells the home that it was reached by logging out.
        assertTrue(next.getBooleanExtra("extra.FROM_LOGOUT", false));
        // As Android does: a new home for a cleared task, else the running home takes the intent.
        BookingActivity shown = home;
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            shown = Robolectric.buildActivity(BookingActivity.class, next).setup().get();
        } else {
            // The lifecycle calls run in Android's order for a stopped activity brought back to
            // the front, so onNewIntent receives the logout extra before the home resumes.
            Instrumentation android = ShadowInstrumentation.getInstrumentation();
            android.callActivityOnPause(home);
            android.callActivityOnStop(home);
            android.callActivityOnRestart(home);
            android.callActivityOnStart(home);
            android.callActivityOnNewIntent(home, next);
            android.callActivityOnResume(home);
        }
        // A visible register banner means the home now treats the user as a guest.
        View banner = shown.findViewById(R.id.register_banner);
        assertTrue(Await.until(() -> banner.getVisibility() == View.VISIBLE));
        assertTrue(SignedInProfile.shows(shown.getWindow().getDecorView(), shown.getString(R.string.sign_out_toolbar)));
        // The signed-out home must no longer show the test user's name anywhere in its window.
        assertTrue(!SignedInProfile.shows(shown.getWindow().getDecorView(), "Ana"));
        // A new profile built after logout has no user, so the first intent it starts must be the
        // login form.
        Activity again = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        assertEquals(JalraVikLoginFormActivity.class.getName(), Await.nextStarted(again).getComponent().getClassName());
    }

    /** Each entry of the profile shows its word and opens its screen. */
    @Test
    public void eachEntryShowsItsWordAndOpensItsScreen() {
        assertOpens(R.id.button_user_data, PersonalDataActivity.class);
        assertOpens(R.id.button_access_data, AccessDataActivity.class);
        assertOpens(R.id.button_payment_methods, PaymentMethodsActivity.class);
        assertOpens(R.id.button_contract_and_regulation, WebInformationActivity.class);
        assertOpens(R.id.button_points, WebInformationActivity.class);
        // The logout entry is only checked for a label, because tapping it here would sign the
        // user out in the middle of the test.
        assertTrue(((TextView) profile.findViewById(R.id.button_logout)).getText().length() > 0);
    }

    /** Each entry of the personal-data hub shows its word and opens its screen. */
    @Test
    public void personalDataHubEntriesOpenTheirScreens() {
        // open taps the entry and returns the PersonalDataActivity that the tap starts, so the
        // hub's own entries can be checked against it.
        Activity hub = SignedInProfile.open(profile, profile.findViewById(R.id.button_user_data), PersonalDataActivity.class);
        assertOpens(hub, R.id.navigation_owner_data, OwnerDataActivity.class);
        assertOpens(hub, R.id.navigation_contact_data, ContactInformationActivity.class);
        assertOpens(hub, R.id.navigation_personal_information, PersonalInformationActivity.class);
        assertOpens(hub, R.id.navigation_travel_preferences, TravelPreferencesActivity.class);
        assertOpens(hub, R.id.navigation_delete_account, DeleteAccountActivity.class);
    }

    /** The contract and points pages open in the web screen on pages the contents server serves. */
    @Test
    public void contractAndPointsPagesAreServed() throws Exception {
        // Each of the two entries opens its own WebInformationActivity from the same profile.
        for (int entry : new int[] {R.id.button_contract_and_regulation, R.id.button_points}) {
            WebInformationActivity web = SignedInProfile.open(profile, profile.findViewById(entry), WebInformationActivity.class);
            // getLastLoadedUrl gives the address that the screen's WebView was asked to load.
            String loaded = shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl();
            assertTrue(loaded, BackendSetting.isBackend(loaded)); // the contents server the setting names, not the real host
            // The page is fetched over real HTTP from that address. A 200 response whose body has
            // an h1 heading shows that the local server actually serves it.
            HttpURLConnection page = (HttpURLConnection) new URL(loaded).openConnection();
            assertEquals(200, page.getResponseCode());
            try (InputStream in = page.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
            }
            // performClick returns true only when a click listener ran. The close control must
            // then finish the web screen with RESULT_OK.
            assertTrue(SignedInProfile.described(web.getWindow().getDecorView(), "Close").performClick() && web.isFinishing() && shadowOf(web).getResultCode() == Activity.RESULT_OK);
        }
    }

    /**
     * Checks an entry on the profile that setup opened.
     */
    private void assertOpens(int entry, Class<? extends Activity> screen) {
        assertOpens(profile, entry, screen);
    }

    /**
     * Fails unless the entry has a non-empty label and tapping it starts exactly the given screen
     * class. The entry must be a TextView, or the assignment from findViewById throws
     * ClassCastException.
     */
    private static void assertOpens(Activity from, int entry, Class<? extends Activity> screen) {
        TextView view = from.findViewById(entry);
        assertTrue(view.getText().length() > 0);
        SignedInProfile.tap(view);
        Intent next = Await.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView it meets, or null when
     * there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the backend answers a login of the user (empty when it refuses). */
    private String login() {
        return SignedInProfile.login(backend, "ana@example.com");
    }
}
