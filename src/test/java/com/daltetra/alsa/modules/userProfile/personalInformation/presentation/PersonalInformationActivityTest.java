package com.daltetra.alsa.modules.userProfile.personalInformation.presentation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.dorravo.inputs.spinner.SpinnerLayout;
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
public class PersonalInformationActivityTest {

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

    /** Job 69: a chosen travel reason, saved from the toolbar, is stored on the account and the rest of it is kept. */
    @Test
    public void savesTheTravelReasonAndKeepsTheAccount() {
        PersonalInformationActivity information = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        SpinnerLayout reason = information.findViewById(R.id.spinnerTravelReason);
        assertTrue(Await.until(() -> reason.getItemSelected() != null && "STUDIES".equals(reason.getItemSelected().getDescription())));
        reason.setItemPositionSelected(2);
        String chosen = reason.getItemSelected().getDescription();
        information.onActionClicked();
        assertTrue(Await.until(information::isFinishing));
        String account = login();
        assertTrue(account, account.contains("\"travelReason\":\"" + chosen + "\""));
        assertTrue(account, account.contains("\"name\":\"Ana\"") && account.contains("\"giveData\":true"));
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
