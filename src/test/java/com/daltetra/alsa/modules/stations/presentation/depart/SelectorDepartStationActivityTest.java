package com.daltetra.alsa.modules.stations.presentation.depart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import backend.LocalBackend;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectorDepartStationActivityTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The row of the list that shows the station's name, or null. */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.view_name);
            if (label != null && name.contentEquals(label.getText())) return label;
        }
        return null;
    }

    /** The home's origin picker lists the backend's main origins; a tap returns the one chosen. */
    @Test
    public void choosesAnOriginFromTheMainStations() {
        Intent intent = SelectorDepartStationActivity.createIntent(RuntimeEnvironment.getApplication(), true, true);
        SelectorDepartStationActivity activity = Robolectric.buildActivity(SelectorDepartStationActivity.class, intent).setup().get();
        RecyclerView main = activity.findViewById(R.id.recyclerPriorities);

        assertTrue(Await.until(() -> row(main, "Madrid") != null));
        row(main, "Madrid").performClick();

        assertTrue(Await.until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        StationModel origin = (StationModel) shadowOf(activity).getResultIntent().getSerializableExtra("key_origin_booking_selected");
        assertEquals("Madrid", origin.getName());
    }

    /** A logged-in user sees the favourites and marks another station with its star. */
    @Test
    public void marksAFavouriteStation() {
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        assertTrue(Await.until(login::isFinishing));

        Intent intent = SelectorDepartStationActivity.createIntent(RuntimeEnvironment.getApplication(), true, true);
        SelectorDepartStationActivity activity = Robolectric.buildActivity(SelectorDepartStationActivity.class, intent).setup().get();
        RecyclerView favourites = activity.findViewById(R.id.recyclerFavourite);
        RecyclerView main = activity.findViewById(R.id.recyclerPriorities);
        // The screen asks for the favourites 2.5 s after the user is read.
        Await.until(() -> row(main, "Valladolid") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(Await.until(() -> row(favourites, "Barcelona") != null));

        ((View) row(main, "Valladolid").getParent().getParent()).findViewById(R.id.star_favourite).performClick();

        assertTrue(Await.until(() -> row(favourites, "Valladolid") != null));
    }

    /** A name no station has, typed in the search box, says that nothing was found. */
    @Test
    public void anUnknownNameSaysNothingWasFound() {
        Intent intent = SelectorDepartStationActivity.createIntent(RuntimeEnvironment.getApplication(), true, true);
        SelectorDepartStationActivity activity = Robolectric.buildActivity(SelectorDepartStationActivity.class, intent).setup().get();
        Await.until(() -> row(activity.findViewById(R.id.recyclerPriorities), "Madrid") != null);
        ((android.widget.EditText) activity.findViewById(R.id.editSearchStation)).setText("xyzzy");
        TextView empty = activity.findViewById(R.id.txtEmpty);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the search waits for the typing to pause
        assertTrue(Await.until(() -> row(activity.findViewById(R.id.recyclerPriorities), "Madrid") == null && empty.isShown()));
        assertEquals(activity.getString(R.string.selector_stations_empty, 0), empty.getText().toString());
    }
}
