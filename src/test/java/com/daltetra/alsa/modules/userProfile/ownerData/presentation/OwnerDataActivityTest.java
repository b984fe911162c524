/*
 * Checks the owner-data screen reached from the profile's personal-data hub. It waits for the
 * holder's name to load, compares the document number and its label, and checks that the gender
 * spinner shows "Female" and can be scrolled to. OK is then tapped with nothing changed; once the
 * screen finishes, a fresh login to the LocalBackend must return an account with the sex and name
 * asserted at the end.
 */
package com.daltetra.alsa.modules.userProfile.ownerData.presentation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;
import com.dorravo.inputs.edit.EditLayout;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnerDataActivityTest {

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
     * From the profile's personal data, the owner-data screen shows the holder's name, document
     * and sex from the account, under their labels; OK saves them as they are, her sex kept.
     */
    @Test
    public void showsTheHoldersDataAndSavesItAsItIs() {
        Activity profile = SignedInProfile.profileFromHome();
        Activity hub = SignedInProfile.open(profile, profile.findViewById(R.id.button_user_data), PersonalDataActivity.class);
        Activity owner = SignedInProfile.open(hub, hub.findViewById(R.id.navigation_owner_data), OwnerDataActivity.class);
        EditLayout name = owner.findViewById(R.id.owner_data_input_name);
        EditLayout document = owner.findViewById(R.id.owner_data_input_identity_number);
        // The name arriving marks the account's data as loaded; the document is then checked
        // without waiting.
        assertTrue(Await.until(() -> "Ana".contentEquals(name.getText())));
        assertTrue("12345678Z".contentEquals(document.getText()));
        // Funnel.texts(owner) is used as the failure message for this and the next assertion.
        assertNotNull(Funnel.texts(owner), Funnel.find(owner.getWindow().getDecorView(), "Document number"));
        assertTrue(Funnel.texts(owner), SignedInProfile.shows(owner.findViewById(R.id.owner_spinner_gender), "Female"));
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(owner.findViewById(R.id.owner_spinner_gender), "Female"))); // scrolled to, her gender reads

        // OK is found by the platform's own string, so the match follows the device language.
        SignedInProfile.tap(SignedInProfile.withText(owner.getWindow().getDecorView(), owner.getString(android.R.string.ok)));
        // Finishing marks the save as done, so the login below reads the stored account.
        assertTrue(Await.until(owner::isFinishing));
        String account = SignedInProfile.login(backend, "ana@example.com");
        // The account text is the failure message; it must hold "sex":"M" together with the
        // unchanged name.
        assertTrue(account, account.contains("\"sex\":\"M\"") && account.contains("\"name\":\"Ana\""));
    }
}
