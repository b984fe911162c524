/*
 * Checks the Wi-Fi entry points under Robolectric, with a local backend started and stopped around
 * each test. One test signs in and turns Wi-Fi off through the shadowed WifiManager. It then
 * expects the drawer action to show the disconnected dialog and to start no WifiActivity. The
 * other test opens WifiActivity directly without signing in and follows its create-account button
 * to registration.
 */
package com.daltetra.alsa.modules.wifi.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.google.android.material.navigation.NavigationView;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A signed-in user's drawer entry "Acceso wifi" checks the Wi-Fi (here off) instead of opening the no-access screen. */
    @Test
    public void signedInUserGetsTheWifiCheck() {
        // The home this returns is not used. A new home is built below, after Wi-Fi has been
        // switched off, so both the signed-in state and Wi-Fi off are in place when it starts.
        SignedInProfile.signInFromHome();
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);

        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        NavigationView drawer = SignedInProfile.drawer(home);
        // Waiting for the name in the drawer header confirms that the new home sees the signed-in
        // user before the drawer action runs.
        assertTrue(Await.until(() -> shows(drawer.getHeaderView(0), "Ana")));
        // Runs the menu action with this id directly, without opening the drawer.
        drawer.getMenu().performIdentifierAction(R.id.show_rating_dialog, 0);

        String wifiOff = home.getString(R.string.alsa_wifi_disconnect);
        // any shown dialog, not the latest: the homes' in-app pop-up may come after it
        assertTrue(Await.until(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && shows(dialog.findViewById(R.id.labelBody), wifiOff))));
        // Every started intent is drained, and none of them may be WifiActivity.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNotEquals(WifiActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /**
     * Recursive search that is true if this view or any descendant is a TextView whose text
     * contains the string. A null view, as findViewById gives for a dialog without labelBody,
     * yields false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Without access: the no-access screen sends the user to create an account. */
    @Test
    public void createAccountOpensTheRegistration() {
        WifiActivity activity = Robolectric.buildActivity(WifiActivity.class).setup().get();

        activity.findViewById(R.id.createAccountButton).performClick();

        // The create-account tap must start the registration screen; getNextStartedActivity
        // returns the first intent not yet consumed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JalraVikRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
