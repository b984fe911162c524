package com.daltetra.alsa.modules.quickBuy.presentation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.stations.domain.models.CountryModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.dorravo.inputs.edit.EditLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class QuickBuyActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 40: a logged-in user picks a route, saves it as her quick-buy journey, and finds it there on return. */
    @Test
    public void savesQuickBuyJourneyAndReloadsIt() {
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        assertNotNull(Await.nextStarted(login));

        Activity activity = Robolectric.buildActivity(QuickBuyActivity.class,
                QuickBuyActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        activity.findViewById(R.id.departStationView).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Intent picked = new Intent()
                .putExtra("key_origin_booking_selected", new StationModel(1001, "Madrid", new CountryModel(1, "")))
                .putExtra("key_destination_booking_selected", new StationModel(1003, "Barcelona", new CountryModel(1, "")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        assertTrue(Await.until(() -> activity.findViewById(R.id.button_confirm).isEnabled()));
        activity.findViewById(R.id.button_confirm).performClick();

        assertTrue(Await.until(() -> !activity.findViewById(R.id.button_confirm).isEnabled()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Activity again = Robolectric.buildActivity(QuickBuyActivity.class,
                QuickBuyActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView depart = again.findViewById(R.id.departStationView);
        assertTrue(Await.until(() -> "Madrid".contentEquals(depart.getText())));
    }
}
