package com.daltetra.alsa.modules.userProfile.userMenu.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity;
import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;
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
public class UserProfileActivityTest {

    private LocalBackend backend;
    private Activity profile;

    @Before
    public void openProfileLoggedIn() throws Exception {
        backend = LocalBackend.startAndPoint();
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        Await.until(login::isFinishing);
        shadowOf(login).clearNextStartedActivities(); // the home the login opens
        profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Job 66: the profile shows the user's consents, and switching one on is sent to the account. */
    @Test
    public void switchingThirdPartyConsentOnUpdatesTheAccount() {
        CompoundButton promotions = profile.findViewById(R.id.switch_alsa_promotions);
        assertTrue(Await.until(promotions::isChecked));
        profile.findViewById(R.id.switch_loyalty).performClick();
        assertTrue(Await.until(() -> login().contains("\"giveDataThird\":true")));
    }

    /** Job 63: logging out returns to the home as after a logout, and the profile then asks to log in again. */
    @Test
    public void logoutReturnsHomeAndForgetsTheUser() {
        CompoundButton promotions = profile.findViewById(R.id.switch_alsa_promotions);
        assertTrue(Await.until(promotions::isChecked));
        profile.findViewById(R.id.button_logout).performClick();
        Intent home = Await.nextStarted(profile);
        assertEquals(BookingActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("extra.FROM_LOGOUT", false));
        Activity again = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        assertEquals(JalraVikLoginFormActivity.class.getName(), Await.nextStarted(again).getComponent().getClassName());
    }

    /** Job 67: the personal-data hub opens from the profile and leads to the owner data. */
    @Test
    public void personalDataHubOpensOwnerData() {
        profile.findViewById(R.id.button_user_data).performClick();
        Intent hub = Await.nextStarted(profile);
        assertEquals(PersonalDataActivity.class.getName(), hub.getComponent().getClassName());
        Activity personalData = Robolectric.buildActivity(PersonalDataActivity.class, hub).setup().get();
        personalData.findViewById(R.id.navigation_owner_data).performClick();
        assertEquals(OwnerDataActivity.class.getName(), Await.nextStarted(personalData).getComponent().getClassName());
    }

    /** Job 79: the contract page opens in the web screen with the contract's address and title. */
    @Test
    public void contractOpensInTheWebScreen() {
        profile.findViewById(R.id.button_contract_and_regulation).performClick();
        Intent web = Await.nextStarted(profile);
        assertEquals(WebInformationActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(profile.getString(R.string.user_profile_link_contract), web.getStringExtra("key_url"));
        assertEquals(profile.getString(R.string.annual_contract_and_regulation_title_card), web.getStringExtra("key_title"));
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
