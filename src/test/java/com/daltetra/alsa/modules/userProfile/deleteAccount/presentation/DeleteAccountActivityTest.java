/*
 * Checks, on a signed-in profile, that deleting the account from the personal-data hub removes it
 * from a LocalBackend started before each test and stopped after it. The screen is opened through
 * the profile and hub, the delete button is tapped, the red confirmation dialog is accepted, and
 * the test waits for the information dialog. Success is then proved outside the app: loginStatus
 * posts the account's credentials straight to the backend and expects a 401.
 */
package com.daltetra.alsa.modules.userProfile.deleteAccount.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;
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
public class DeleteAccountActivityTest {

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
     * On a phone: from the profile's personal data, the delete button is reached and worded;
     * deleting, once confirmed, removes the account from the backend and tells the user.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void confirmedDeletionRemovesTheAccount() {
        Activity profile = SignedInProfile.profileFromHome();
        Activity hub = SignedInProfile.open(profile, profile.findViewById(R.id.button_user_data), PersonalDataActivity.class);
        DeleteAccountActivity delete = SignedInProfile.open(hub, hub.findViewById(R.id.navigation_delete_account), DeleteAccountActivity.class);
        // The button must be reachable on this screen size before it is tapped.
        assertTrue(SignedInProfile.reachable(delete.findViewById(R.id.whiteButtonWhiteButton)));
        SignedInProfile.tap(delete.findViewById(R.id.whiteButtonWhiteButton));
        assertTrue(delete.getConfirmationRedButtonDialog().isShowing());
        // Tapping the dialog's accept button sends the deletion; the information dialog is awaited
        // because the answer comes back asynchronously.
        SignedInProfile.tap(delete.getConfirmationRedButtonDialog().getAcceptButton());
        assertTrue(Await.until(() -> delete.getInformationDialog().isShowing()));
        // 401 from a direct login shows the backend no longer accepts Ana's credentials.
        assertEquals(401, loginStatus());
    }

    /**
     * Posts Ana's credentials as JSON to the backend's /login and returns the HTTP status;
     * getResponseCode does not throw for 4xx, so 401 comes back as a value.
     */
    private int loginStatus() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Closing the stream before getResponseCode finishes the request body.
            try (OutputStream out = c.getOutputStream()) {
                out.write("{\"userId\":\"ana@example.com\",\"password\":\"Secreta123\"}".getBytes(StandardCharsets.UTF_8));
            }
            return c.getResponseCode();
        } catch (IOException e) {
            // -1 matches no HTTP status, so any I/O failure fails the equality with 401.
            return -1;
        }
    }
}
