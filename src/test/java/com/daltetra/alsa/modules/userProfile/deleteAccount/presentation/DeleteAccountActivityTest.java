package com.daltetra.alsa.modules.userProfile.deleteAccount.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.dorravo.inputs.edit.EditLayout;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {

    private LocalBackend backend;

    @Before
    public void logIn() throws Exception {
        backend = LocalBackend.startAndPoint();
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        Await.until(login::isFinishing);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Job 75: deleting the account, once confirmed, removes it from the backend and tells the user. */
    @Test
    public void confirmedDeletionRemovesTheAccount() {
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        delete.findViewById(R.id.whiteButtonWhiteButton).performClick();
        assertTrue(delete.getConfirmationRedButtonDialog().isShowing());
        delete.getConfirmationRedButtonDialog().getAcceptButton().performClick();
        assertTrue(Await.until(() -> delete.getInformationDialog().isShowing()));
        assertEquals(401, loginStatus());
    }

    private int loginStatus() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write("{\"userId\":\"ana@example.com\",\"password\":\"Secreta123\"}".getBytes(StandardCharsets.UTF_8));
            }
            return c.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }
}
