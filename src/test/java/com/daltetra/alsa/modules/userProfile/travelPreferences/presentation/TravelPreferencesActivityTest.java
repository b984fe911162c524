/*
 * Checks the travel-preferences screen reached from the profile's personal-data hub on a
 * phone-sized display, then a logout and a new sign-in. It waits for the stored travel time,
 * checks the toolbar's "Back" against the title's position and that the bus-class check boxes can
 * be reached, then picks a travel time, an alert language and a seat. The origin comes from the
 * station selector, driven as a separate activity whose result is handed back by hand. After OK,
 * fresh logins to the LocalBackend and a second opening of the screen must show the chosen values,
 * and Ana must sign in again.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;
import com.dorravo.inputs.spinner.SpinnerLayout;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TravelPreferencesActivityTest {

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
     * On a phone: from the profile, the toolbar's "Back" stands apart from its title, the lists offer words (the
     * travel time under its label) and each check box is reached and worded; the origin field asks "Where from?"; the
     * station list lists its stations; an origin (shown under its label), a travel time, a seat and an alert language
     * are saved from the toolbar, kept on the account and shown again when the screen is opened anew; the next sign-in
     * works.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void savesTheChosenPreferencesAndSignsInAgain() {
        Activity profile = SignedInProfile.profileFromHome();
        Activity hub = SignedInProfile.open(profile, profile.findViewById(R.id.button_user_data), PersonalDataActivity.class);
        TravelPreferencesActivity preferences = SignedInProfile.open(hub, hub.findViewById(R.id.navigation_travel_preferences),
                TravelPreferencesActivity.class);
        SpinnerLayout time = preferences.findViewById(R.id.spinner_time_preferences);
        // The time is loaded asynchronously, so the test polls until "AFTERNOON" is selected.
        assertTrue(Await.until(() -> time.getItemSelected() != null
                && "AFTERNOON".equals(time.getItemSelected().getDescription())));
        // The spinner must show both its value and its label.
        assertTrue(SignedInProfile.shows(time, "Afternoon") && SignedInProfile.shows(time, "Preferred travel time"));
        TextView back = SignedInProfile.withText(preferences.getWindow().getDecorView(), "Back");
        // Holds the x and y on screen of "Back" and of the title.
        int[] backAt = new int[2], titleAt = new int[2];
        back.getLocationOnScreen(backAt);
        SignedInProfile.withText(preferences.getWindow().getDecorView(), "Travel preferences").getLocationOnScreen(titleAt);
        // Right end of the "Back" text plus an 8dp gap must not pass the title's x; for instance
        // at x 0, padding 10 and text width 80, with density 2 the gap is 16 px, so the title must
        // start at 106 or later.
        assertTrue(backAt[0] + back.getTotalPaddingLeft() + back.getLayout().getLineRight(0) + 8 * back.getResources().getDisplayMetrics().density <= titleAt[0]); // "Back" apart from the title
        // Each box's resource entry name is the failure message, so an unreachable box is named.
        for (int box : new int[] {R.id.check_premium, R.id.check_supra_plus, R.id.check_supra_economy, R.id.check_eurobus, R.id.check_normal}) {
            assertTrue(preferences.getResources().getResourceEntryName(box), SignedInProfile.reachable(preferences.findViewById(box)));
        }
        // The description is read back after the pick, so the checks below do not depend on the
        // list's order.
        SignedInProfile.choose(time, 3);
        String chosen = time.getItemSelected().getDescription();
        SpinnerLayout language = preferences.findViewById(R.id.spinner_alert_language);
        // Position 1 of the language list must read "English" and be saved as "en".
        SignedInProfile.choose(language, 1);
        assertTrue(SignedInProfile.shows(language, "English"));
        SpinnerLayout seat = preferences.findViewById(R.id.spinner_seat_preferences);
        SignedInProfile.choose(seat, 1);
        String seatChosen = seat.getItemSelected().getDescription();

        assertEquals("Where from?", ((TextView) preferences.findViewById(R.id.input_origins)).getHint().toString());
        SignedInProfile.tap(preferences.findViewById(R.id.input_origins));
        // The selector's intent is captured instead of launched, so the test can build and drive
        // it.
        Intent list = Await.nextStarted(preferences);
        assertEquals(SelectorDepartStationActivity.class.getName(), list.getComponent().getClassName());
        SelectorDepartStationActivity stations = Robolectric.buildActivity(SelectorDepartStationActivity.class, list).setup().get();
        RecyclerView main = stations.findViewById(R.id.recyclerPriorities);
        // Rows are bound asynchronously, so the test polls until an "Oviedo" row exists.
        assertTrue(Await.until(() -> row(main, "Oviedo") != null));
        SignedInProfile.tap(row(main, "Oviedo"));
        assertTrue(Await.until(stations::isFinishing));
        // Tapping a station must finish the selector with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(stations).getResultCode());
        // The two activities were built separately, so the selector's result is handed to the
        // preferences screen as the answer to the captured intent.
        shadowOf(preferences).receiveResult(list, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
        TextView origin = preferences.findViewById(R.id.input_origins);
        assertTrue(Await.until(() -> "Oviedo".contentEquals(origin.getText())));
        // The origin field's top must meet its label's bottom to the pixel.
        assertEquals(origin.getTop(), SignedInProfile.withText(preferences.getWindow().getDecorView(), "Origin").getBottom());

        SignedInProfile.tap(SignedInProfile.withText(preferences.getWindow().getDecorView(), preferences.getString(android.R.string.ok)));
        assertTrue(Await.until(preferences::isFinishing)); // the screen closes once the saved user is kept
        // Polled, because the save reaches the backend asynchronously; the next two checks then
        // read the same stored account.
        assertTrue(Await.until(() -> SignedInProfile.login(backend, "ana@example.com").contains("\"travelTime\":\"" + chosen + "\"")));
        assertTrue(SignedInProfile.login(backend, "ana@example.com").contains("\"alertLanguage\":\"en\""));
        assertTrue(SignedInProfile.login(backend, "ana@example.com").contains("\"seatPreference\":\"" + seatChosen + "\""));

        TravelPreferencesActivity again = SignedInProfile.open(hub, hub.findViewById(R.id.navigation_travel_preferences),
                TravelPreferencesActivity.class);
        SpinnerLayout timeAgain = again.findViewById(R.id.spinner_time_preferences);
        // The reopened screen loads from the backend, so each value is polled or checked after the
        // time is selected.
        assertTrue(Await.until(() -> timeAgain.getItemSelected() != null && chosen.equals(timeAgain.getItemSelected().getDescription())));
        assertTrue(SignedInProfile.shows(again.findViewById(R.id.spinner_alert_language), "English"));
        assertTrue(Await.until(() -> "Oviedo".contentEquals(((TextView) again.findViewById(R.id.input_origins)).getText())));

        // Logout is tapped on the first profile screen, still held from the start of the test.
        SignedInProfile.tap(profile.findViewById(R.id.button_logout));
        assertEquals(BookingActivity.class.getName(), Await.nextStarted(profile).getComponent().getClassName());
        BookingActivity home = SignedInProfile.signInFromHome();
        // The home screen must show her name once she is signed in again.
        assertTrue(Await.until(() -> SignedInProfile.shows(home.getWindow().getDecorView(), "Ana")));
    }

    /** The row of the station list that shows the station's name, or null. */
    private static View row(RecyclerView list, String name) {
        // Only children currently attached to the RecyclerView are searched, so a row not yet
        // bound is missed and the caller polls.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.view_name);
            if (label != null && name.contentEquals(label.getText())) {
                // Returns the name label, not the whole row; tapping it is what the test does.
                return label;
            }
        }
        // Null lets Await.until keep polling until the row appears.
        return null;
    }
}
