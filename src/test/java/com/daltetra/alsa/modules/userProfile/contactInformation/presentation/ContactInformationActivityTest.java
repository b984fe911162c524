package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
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
public class ContactInformationActivityTest {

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

    /** Job 70: a changed town in the contact address is saved to the account. */
    @Test
    public void savesTheChangedAddress() {
        Activity contact = Robolectric.buildActivity(ContactInformationActivity.class).setup().get();
        TextView email = contact.findViewById(R.id.input_profile_contact_email);
        assertTrue(Await.until(() -> "ana@example.com".contentEquals(email.getText())));
        SpinnerLayout country = contact.findViewById(R.id.input_profile_contact_country); // the address shows its country once the countries are loaded
        assertTrue(Await.until(() -> country.getAdapterLayout().getCount() > 0));
        ((TextView) contact.findViewById(R.id.input_profile_contact_location)).setText("Gijón");
        contact.findViewById(R.id.textView_bar_opinions_survey_button).performClick();
        assertTrue(Await.until(() -> login().contains("\"location\":\"Gijón\"")));
    }

    /** What the backend answers a login of the user (empty when it refuses). */
    private String login() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write("{\"userId\":\"ana@example.com\",\"password\":\"Secreta123\"}".getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return "";
        }
    }
}
