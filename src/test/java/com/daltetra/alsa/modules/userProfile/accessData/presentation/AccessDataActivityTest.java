package com.daltetra.alsa.modules.userProfile.accessData.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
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

@RunWith(RobolectricTestRunner.class)
public class AccessDataActivityTest {

    private LocalBackend backend;

    @Before
    public void logIn() throws Exception {
        backend = LocalBackend.startAndPoint();
        SignedInProfile.signInFromHome();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Job 73: from the access data (login e-mail shown) the password is changed, and the new one logs in. */
    @Test
    public void changesThePassword() {
        Activity access = Robolectric.buildActivity(AccessDataActivity.class).setup().get();
        assertTrue(Await.until(() -> "ana@example.com".contentEquals(((TextView) access.findViewById(R.id.text_email)).getText())));
        access.findViewById(R.id.layoutEditPassword).performClick();
        Intent next = Await.nextStarted(access);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        ((EditLayout) change.findViewById(R.id.passwordFormFirstField)).setText("Secreta123");
        ((EditLayout) change.findViewById(R.id.passwordFormSecondField)).setText("Nueva.Clave99");
        change.findViewById(R.id.passwordFormTransparentButton).performClick();
        assertTrue(Await.until(() -> loginStatus("Nueva.Clave99") == 200));
    }

    private int loginStatus(String password) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"userId\":\"ana@example.com\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            return c.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }
}
