package com.daltetra.alsa.modules.login.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.loginselector.presentation.standard.StandardLoginActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginFormActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        LoginManager.setAccountForTest(null);
        backend.stop();
    }

    /** Ana signs in with her e-mail and password from the home's login; the home, shown again, greets her. */
    @Test
    public void loginWithEmailFromTheHomeShowsTheUser() {
        BookingActivity home = SignedInProfile.signInFromHome();
        assertTrue(Await.until(() -> SignedInProfile.shows(home.getWindow().getDecorView(), "Ana")));
    }

    /**
     * The backend checks the password; a wrong one shows its message and opens nothing. The login's back
     * arrow is drawn white on the toolbar's blue.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wrongPasswordShowsErrorAndStays() {
        Activity activity = SignedInProfile.loginFrom(Robolectric.buildActivity(BookingActivity.class).setup().get());
        java.util.ArrayList<View> up = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(up, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Bitmap drawn = Bitmap.createBitmap(up.get(0).getWidth(), up.get(0).getHeight(), Bitmap.Config.ARGB_8888);
        up.get(0).draw(new Canvas(drawn)); // the arrow's shaft crosses its middle
        assertEquals(Color.WHITE, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        SignedInProfile.typeLogin(activity, "ana@example.com", "Incorrecta9");

        // the message's dialog, with its button (the loading dialog shown meanwhile has none)
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && SignedInProfile.control(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Accept") != null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
        android.app.Dialog error = ShadowDialog.getLatestDialog();
        SignedInProfile.tap(SignedInProfile.control(error.getWindow().getDecorView(), "Accept")); // its button closes it
        assertTrue(!error.isShowing());
        assertTrue(SignedInProfile.hidesPassword(SignedInProfile.field(activity.getWindow().getDecorView(), "Password")));
    }

    /**
     * A Facebook account the club doesn't know, from the older login selector, is told so. No screen the
     * app opens starts the selector (only the fast checkout's passes notice does, and nothing opens that), so the
     * test starts it.
     */
    @Test
    public void unknownFacebookAccountIsToldSo() {
        Activity activity = Robolectric.buildActivity(StandardLoginActivity.class,
                StandardLoginActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        LoginManager.setAccountForTest(new AccessToken("fb-token-nadie", "fb-nadie"));
        SignedInProfile.tap(SignedInProfile.control(activity.getWindow().getDecorView(), "Sign in with Facebook"));

        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && SignedInProfile.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Usuario no encontrado")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A guest's Passes on the home's bottom bar opens the passes login; after the login the passes purchase screen opens,
     * whose My passes says that this user has none.
     */
    @Test
    public void bondsLoginOpensBuyPasses() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        SignedInProfile.tap(SignedInProfile.control(home.bottomNavigation, "Passes"));
        Activity activity = com.daltetra.alsa.Funnel.next(home, BondsLoginFormActivity.class);
        SignedInProfile.typeLogin(activity, "juan@example.com", "Clave4567");

        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(EditPassesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EditPassesActivity.PassesFlow.BUY_PASSES, next.getSerializableExtra("key_flow"));
        EditPassesActivity passes = Robolectric.buildActivity(EditPassesActivity.class, next).setup().get();
        SignedInProfile.tap(com.daltetra.alsa.Funnel.find(passes.getWindow().getDecorView(), "My passes"));
        assertTrue(com.daltetra.alsa.Funnel.waitFor(() -> com.daltetra.alsa.Funnel.find(passes.getWindow().getDecorView(), "You have no passes") != null));
    }
}
