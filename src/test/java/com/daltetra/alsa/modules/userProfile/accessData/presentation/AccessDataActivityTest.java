/*
 * Drives the signed-in profile through access data into the password change under Robolectric,
 * then checks the result against a LocalBackend over plain HTTP. The backend is started before
 * each test and stopped after it. loginStatus posts a login to that backend, so success is judged
 * by the backend's reply rather than by the screen. Each screen is opened from a control on the
 * one before, and each control is asserted reachable before it is tapped.
 */
package com.daltetra.alsa.modules.userProfile.accessData.presentation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import backend.LocalBackend;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AccessDataActivityTest {

    /**
     * One instance per test: startBackend starts it, stop shuts it down, and loginStatus reads its
     * URL.
     */
    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * On a small phone: from the profile's access data (login e-mail shown), "Change password" opens the change,
     * which offers "Forgot your password?"; the password typed under its labels is saved with "Save", and the new one logs in.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void changesThePassword() {
        Activity profile = SignedInProfile.profileFromHome();
        Activity access = SignedInProfile.open(profile, profile.findViewById(R.id.button_access_data), AccessDataActivity.class);
        // Await.until lets the login e-mail appear after the screen opens instead of requiring it
        // at the first check.
        assertTrue(Await.until(() -> "ana@example.com".contentEquals(((TextView) access.findViewById(R.id.text_email)).getText())));
        TextView edit = SignedInProfile.withText(access.getWindow().getDecorView(), "Change password");
        assertTrue(SignedInProfile.reachable(edit));
        Activity change = SignedInProfile.open(access, edit, ChangePasswordActivity.class);
        View screen = change.getWindow().getDecorView();
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(screen, "Forgot your password?")));
        SignedInProfile.field(screen, "Current password").setText("Secreta123");
        SignedInProfile.field(screen, "New password").setText("Nueva.Clave99");
        // Checked after the new password is typed, so it concerns the field actually holding it.
        assertTrue(SignedInProfile.hidesPassword(SignedInProfile.field(screen, "New password")));
        View save = SignedInProfile.control(screen, "Save");
        assertTrue(SignedInProfile.reachable(save));
        SignedInProfile.tap(save);
        // The test passes only when the backend answers 200 to a login with the new password,
        // polled through Await.until.
        assertTrue(Await.until(() -> loginStatus("Nueva.Clave99") == 200));
    }

    /**
     * Returns the HTTP status of a JSON login for the fixed test account with the given password.
     * A failed connection returns -1, so a polling caller sees a non-200 value instead of an
     * exception.
     */
    private int loginStatus(String password) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"userId\":\"ana@example.com\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode completes the request whose body was written above and returns the
            // status it got back.
            return c.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }
}
