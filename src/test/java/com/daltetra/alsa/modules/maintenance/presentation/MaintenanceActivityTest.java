/*
 * Builds the maintenance notice from a config object, then checks the text it shows and the page
 * its button opens. The activity is started through the Kotlin companion's intent factory, and its
 * click is caught by Robolectric's record of started activities.
 */
package com.daltetra.alsa.modules.maintenance.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.daltetra.alsa.R;

import app.client.MaintenanceButtonConfig;
import app.client.MaintenanceConfig;
import app.client.MaintenanceLocalesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {

    /** The notice shows its text, and its button opens the configured page. */
    @Test
    public void noticeShowsTextAndOpensItsPage() {
        // The first locale string is the text expected in tertiaryText; the button config carries
        // a flag set to true and the page the click must open.
        MaintenanceConfig config = new MaintenanceConfig(
                new MaintenanceLocalesModel("Closed for works", "More information"),
                new MaintenanceButtonConfig(true, "https://www.coachline.example/status"));
        Intent intent = MaintenanceActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), config);
        MaintenanceActivity activity = Robolectric.buildActivity(MaintenanceActivity.class, intent).setup().get();

        assertEquals("Closed for works", ((TextView) activity.findViewById(R.id.tertiaryText)).getText().toString());
        // Clicking secondaryText stands in for the user's tap on the notice's button.
        activity.findViewById(R.id.secondaryText).performClick();

        Intent page = shadowOf(activity).getNextStartedActivity();
        // The page is requested as an ACTION_VIEW intent with the page address as its data, so it
        // goes to whatever app views such addresses.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.coachline.example/status", page.getDataString());
    }
}
