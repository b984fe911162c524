package com.daltetra.alsa.modules.userProfile.otherBenefits.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;
import com.dorravo.inputs.edit.EditLayout;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherBenefitsActivityTest {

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

    /** Job 82: a partner offer from the profile's other benefits opens the partner's web login with the member's token. */
    @Test
    public void partnerOfferOpensTheWebLogin() {
        Activity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        View button = profile.findViewById(R.id.button_other_benefits);
        assertTrue(Await.until(button::hasOnClickListeners));
        button.performClick();
        Activity benefits = Robolectric.buildActivity(OtherBenefitsActivity.class, Await.nextStarted(profile)).setup().get();
        benefits.findViewById(R.id.itemOtherBenefits_link).performClick();
        Intent web = Await.nextStarted(benefits);
        assertEquals(WebInformationActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://gateway.example/WebLoginGateway?redirectTo=hotels", web.getStringExtra("key_url"));
        assertEquals("jwt-U1", web.getStringExtra("key_header"));
    }
}
