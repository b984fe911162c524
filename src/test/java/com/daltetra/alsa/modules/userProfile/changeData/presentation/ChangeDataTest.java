package com.daltetra.alsa.modules.userProfile.changeData.presentation;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailActivity;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhoneActivity;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity;
import com.dorravo.inputs.edit.EditLayout;
import backend.LocalBackend;
import java.io.IOException;
import java.io.InputStream;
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
public class ChangeDataTest {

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
        shadowOf(login).clearNextStartedActivities(); // the home the login opens
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Job 71: a new e-mail, confirmed with the code sent to the old one, becomes the account's login. */
    @Test
    public void changesEmailWithTheCodeSent() throws Exception {
        Activity email = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
        Await.until(() -> ((EditLayout) email.findViewById(R.id.formCheckboxFirstField)).getText().length() > 0);
        ((EditLayout) email.findViewById(R.id.formCheckboxSecondField)).setText("ana.nueva@example.com");
        email.findViewById(R.id.formCheckboxFirstCheckBox).performClick();
        email.findViewById(R.id.formCheckboxBorderButton).performClick();
        enterCode(Await.nextStarted(email));
        assertTrue(Await.until(() -> login("ana.nueva@example.com").contains("\"name\":\"Ana\"")));
    }

    /** Job 72: a new mobile number, confirmed with the code sent by SMS, is stored on the account. */
    @Test
    public void changesPhoneWithTheCodeSent() throws Exception {
        Activity phone = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        ((EditLayout) phone.findViewById(R.id.phoneFormSecondField)).setText("611222333");
        phone.findViewById(R.id.formCheckboxSecondCheckBox).performClick();
        phone.findViewById(R.id.formCheckboxBorderButton).performClick();
        enterCode(Await.nextStarted(phone));
        assertTrue(Await.until(() -> login("ana@example.com").contains("611222333")));
    }

    private void enterCode(Intent otp) {
        assertNotNull(otp);
        Activity verify = Robolectric.buildActivity(ChangeDataOtpVerifyActivity.class, otp).setup().get();
        ((EditText) verify.findViewById(R.id.pinPinView)).setText(backend.lastOtp());
        verify.findViewById(R.id.pinBorderButton).performClick();
    }

    /** What the backend answers a login with this user and the password (empty when it refuses). */
    private String login(String user) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"userId\":\"" + user + "\",\"password\":\"Secreta123\"}").getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return "";
        }
    }
}
