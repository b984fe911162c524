package com.daltetra.alsa.modules.registry.presentation.jalravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.splash.presentation.SplashActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import backend.LocalBackend;
import java.lang.reflect.Constructor;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JalraVikRegisterActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The register screen as a guest opens it: from the home's register banner. */
    private static JalraVikRegisterActivity openFromHome() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        View[] banner = new View[1];
        assertTrue(Await.until(() -> (banner[0] = SignedInProfile.control(home.getWindow().getDecorView(), home.getString(R.string.no_register))) != null));
        return SignedInProfile.open(home, banner[0], JalraVikRegisterActivity.class);
    }

    /** The register form filled in as its labels ask (the birth date as its date picker sets it). */
    private static JalraVikRegisterActivity fillForm(String email) {
        JalraVikRegisterActivity activity = openFromHome();
        View form = activity.getWindow().getDecorView();
        SignedInProfile.field(form, "Name").setText("Marta");
        SignedInProfile.field(form, "Surname").setText("Soler");
        SignedInProfile.field(form, "Document number").setText("23456789D");
        ((DatePickerInputView) activity.findViewById(R.id.registerFormBirthDateField)).setText("1985-03-10");
        SignedInProfile.field(form, "Email").setText(email);
        SignedInProfile.field(form, "Password").setText("Marta2024x");
        SignedInProfile.field(form, "Mobile phone").setText("612345678");
        SignedInProfile.tap(SignedInProfile.control(form, "I accept"));
        return activity;
    }

    private static void register(String email) {
        JalraVikRegisterActivity activity = fillForm(email);
        assertTrue(SignedInProfile.hidesPassword(SignedInProfile.field(activity.getWindow().getDecorView(), "Password")));
        View create = SignedInProfile.control(activity.getWindow().getDecorView(), "Create account");
        assertTrue(Await.until(create::isEnabled));
        assertTrue(SignedInProfile.reachable(create));
        SignedInProfile.tap(create);
        assertTrue(Await.until(() -> activity.getDialog().isShowing()));
        SignedInProfile.tap(SignedInProfile.control(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Accept"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The signed-in user's name in the home's toolbar, once the home has read the session. */
    private static String userName(BookingActivity home) {
        Await.until(() -> home.findViewById(R.id.text_user_name) != null
                && !home.getString(R.string.sign_out_toolbar).equals(((TextView) home.findViewById(R.id.text_user_name)).getText().toString()));
        return ((TextView) home.findViewById(R.id.text_user_name)).getText().toString();
    }

    /** A guest registers in the loyalty club from the home and signs in as the new member from the home's avatar. */
    @Test
    public void newMemberRegistersAndSignsIn() {
        register("marta@example.com");

        ActivityController<BookingActivity> home = Robolectric.buildActivity(BookingActivity.class).setup();
        Activity login = SignedInProfile.loginFrom(home.get());
        home.pause().stop();
        SignedInProfile.typeLogin(login, "marta@example.com", "Marta2024x");

        // Opened from the home, the login form ends with OK and the home, shown again, reads the session.
        assertTrue(Await.until(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        home.restart().resume();
        assertEquals("Marta", userName(home.get()));
    }

    /** An e-mail that already has an account is refused; the screen stays open. */
    @Test
    public void existingEmailIsRefused() {
        JalraVikRegisterActivity activity = fillForm("ana@example.com");
        SignedInProfile.tap(SignedInProfile.control(activity.getWindow().getDecorView(), "Create account"));

        assertTrue(Await.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(!activity.getDialog().isShowing());
        assertTrue(!activity.isFinishing());
    }

    /** The e-mail's activation link, opened after a new start, opens the login form, which signs the new member in and opens the home. */
    @Test
    public void activationLinkLogsTheNewAccountIn() {
        register("marta@example.com");
        // The user opens the e-mail later: the app has been started again from the launcher since.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).receiveResult(Await.nextStarted(splash), Activity.RESULT_OK, null);
        assertEquals(BookingActivity.class.getName(), Await.nextStarted(splash).getComponent().getClassName());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alsa://www.coachline.example/token/marta@example.com"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Only the login takes the link, so a phone opens it without asking which screen should.
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, targets.size());
        ResolveInfo target = targets.get(0);
        assertEquals(JalraVikLoginFormActivity.class.getName(), target.activityInfo.name);
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class, link).setup().get();
        Intent next = Await.nextStarted(login);
        assertNotNull(next);
        assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Marta", userName(Robolectric.buildActivity(BookingActivity.class, next).setup().get()));
    }

    /** A Google account the club doesn't know, picked in the home's login, signs up on the register screen with no password. */
    @Test
    public void unknownGoogleAccountSignsUp() throws Exception {
        Activity login = loginWithGoogle("lucia@example.com", "Lucia", "google-id-lucia");
        Intent next = Await.nextStarted(login);
        assertEquals(JalraVikRegisterActivity.class.getName(), next.getComponent().getClassName());
        JalraVikRegisterActivity activity = Robolectric.buildActivity(JalraVikRegisterActivity.class, next).setup().visible().get();
        View form = activity.getWindow().getDecorView();
        for (String fromGoogle : new String[] {"Name", "Surname", "Email", "Password"}) { // the flow takes them from the account
            assertEquals(fromGoogle, null, SignedInProfile.field(form, fromGoogle));
        }
        SignedInProfile.field(form, "Document number").setText("34567890V");
        ((DatePickerInputView) activity.findViewById(R.id.registerFormBirthDateField)).setText("1990-06-15");
        SignedInProfile.field(form, "Mobile phone").setText("612345679");
        SignedInProfile.tap(SignedInProfile.control(form, "I accept"));
        View create = SignedInProfile.control(form, "Create account");
        assertTrue(Await.until(create::isEnabled));
        SignedInProfile.tap(create);
        assertTrue(Await.until(() -> activity.getDialog().isShowing()));
        // The new account signs in with the Google account alone, and her profile names her once.
        assertTrue(Await.until(loginWithGoogle("lucia@example.com", "Lucia", "google-id-lucia")::isFinishing));
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        assertEquals("Lucia", userName(home));
        View profile = SignedInProfile.open(home, SignedInProfile.control(home.getWindow().getDecorView(), "Lucia"),
                UserProfileActivity.class).getWindow().getDecorView();
        assertTrue(Await.until(() -> SignedInProfile.shows(profile, "Lucia Vidal"))); // once the profile's data has loaded
        assertTrue(!SignedInProfile.shows(profile, "Vidal Vidal"));
    }

    /** A Google account whose e-mail has an account asks that account's password, which links them. */
    @Test
    public void googleAccountOfAMemberLinksWithHerPassword() throws Exception {
        Activity login = loginWithGoogle("ana@example.com", "Ana", "google-id-ana");
        assertTrue(Await.until(() -> SignedInProfile.shows(login.getWindow().getDecorView(), "ana@example.com")));
        assertTrue(!SignedInProfile.withText(login.getWindow().getDecorView(), "Email or user name").isShown()); // its field is hidden
        SignedInProfile.typeLogin(login, "", "Secreta123");
        assertTrue(Await.until(login::isFinishing));
        assertTrue(SignedInProfile.post(backend, "/login",
                "{\"email\":\"ana@example.com\",\"socialId\":\"google-id-ana\",\"socialType\":\"GOOGLE\"}").contains("Ana"));
    }

    /** The home's login, handed back a Google account as Google's account chooser does, under the login's request code. */
    private static Activity loginWithGoogle(String email, String name, String idToken) throws Exception {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        Activity login = SignedInProfile.loginFrom(home);
        Constructor<SignInCredential> account = SignInCredential.class.getDeclaredConstructor(String.class, String.class,
                String.class, String.class, Uri.class, String.class, String.class, String.class, PublicKeyCredential.class);
        account.setAccessible(true);
        Intent chosen = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, chosen, "status");
        SafeParcelableSerializer.serializeToIntentExtra(account.newInstance(email, name + " Vidal", name, "Vidal",
                null, null, idToken, null, null), chosen, "sign_in_credential");
        shadowOf(login).callOnActivityResult(1001, Activity.RESULT_OK, chosen);
        return login;
    }

    /** The register screen's Google button starts the app's Google sign-in (Play services, absent here, take it from there). */
    @Test
    public void googleButtonStartsTheGoogleSignIn() {
        JalraVikRegisterActivity activity = openFromHome();
        ShadowLog.clear();
        SignedInProfile.tap(SignedInProfile.control(activity.getWindow().getDecorView(), "Sign in with Google"));

        // Without Play services the sign-in request fails, and the screen's failure listener logs why.
        assertTrue(Await.until(() -> ShadowLog.getLogsForTag("TrackingActivity").stream()
                .anyMatch(item -> item.msg.contains("Identity.SignIn.API"))));
        assertTrue(!activity.isFinishing());
    }
}
