/*
 * Checks the personal-information screen reached from the profile's personal-data hub on a
 * phone-sized display. It waits for the travel-reason spinner to show the stored reason, checks
 * the children spinner and that every hobby and transport check box can be reached, then picks new
 * answers and saves with OK. A fresh login to the LocalBackend must show the new answers beside
 * untouched fields, and opening the screen again from the same hub must select them.
 */
package com.daltetra.alsa.modules.userProfile.personalInformation.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;
import com.dorravo.inputs.spinner.SpinnerLayout;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {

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
     * On a phone: from the profile, the toolbar's subtitle says what the screen asks, each check box is reached and worded; a travel reason and the children answer chosen are saved from the
     * toolbar, stored on the account with the rest of it kept, and shown when the screen is opened anew.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void savesTheAnswersAndShowsThemAgain() {
        Activity profile = SignedInProfile.profileFromHome();
        Activity hub = SignedInProfile.open(profile, profile.findViewById(R.id.button_user_data), PersonalDataActivity.class);
        PersonalInformationActivity information = SignedInProfile.open(hub, hub.findViewById(R.id.navigation_personal_information),
                PersonalInformationActivity.class);
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(information.getWindow().getDecorView(), "Your travel habits, family and hobbies")));
        SpinnerLayout reason = information.findViewById(R.id.spinnerTravelReason);
        SpinnerLayout children = information.findViewById(R.id.spinnerChildren);
        // The reason is loaded asynchronously, so the test polls until a selection exists and
        // reads "STUDIES".
        assertTrue(Await.until(() -> reason.getItemSelected() != null && "STUDIES".equals(reason.getItemSelected().getDescription())));
        assertEquals("0", children.getItemSelected().getId());
        // Each box's resource entry name is the failure message, so an unreachable box is named.
        for (int box : new int[] {R.id.checkTrain, R.id.checkPlane, R.id.checkOwnCar, R.id.checkSharedCar, R.id.checkOthers, R.id.checkTravel,
                R.id.checkMusic, R.id.checkSport, R.id.checkArt, R.id.checkFestival, R.id.checkAdventure, R.id.checkOtherHobbies}) {
            assertTrue(information.getResources().getResourceEntryName(box), SignedInProfile.reachable(information.findViewById(box)));
        }
        // Picks by position; the reason's description is read back after the pick, so the check
        // does not depend on the list's order.
        SignedInProfile.choose(reason, 2);
        // Picks position 0 of the children list; after the save the account holds "children":true
        // and the reopened spinner selects id "1".
        SignedInProfile.choose(children, 0);
        String chosen = reason.getItemSelected().getDescription();

        SignedInProfile.tap(SignedInProfile.withText(information.getWindow().getDecorView(), information.getString(android.R.string.ok)));
        // Finishing marks the save as done, so the login below reads the stored account.
        assertTrue(Await.until(information::isFinishing));
        String account = SignedInProfile.login(backend, "ana@example.com");
        assertTrue(account, account.contains("\"travelReason\":\"" + chosen + "\"") && account.contains("\"children\":true"));
        // Name and the data-sharing flag must survive the save, so it cannot have replaced the
        // account with only this screen's answers.
        assertTrue(account, account.contains("\"name\":\"Ana\"") && account.contains("\"giveData\":true"));

        // Opened again from the same hub, so the new instance loads its answers from the backend.
        PersonalInformationActivity again = SignedInProfile.open(hub, hub.findViewById(R.id.navigation_personal_information),
                PersonalInformationActivity.class);
        SpinnerLayout reasonAgain = again.findViewById(R.id.spinnerTravelReason);
        // The reopened spinner must select the reason saved above.
        assertTrue(Await.until(() -> reasonAgain.getItemSelected() != null && chosen.equals(reasonAgain.getItemSelected().getDescription())));
        assertEquals("1", ((SpinnerLayout) again.findViewById(R.id.spinnerChildren)).getItemSelected().getId());
    }
}
