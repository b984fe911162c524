/*
 * Tests the destination picker under Robolectric against a LocalBackend created for each test,
 * built from an intent whose origin is Madrid with id 1001. The static row helper scans four lists
 * for a station label. The tests choose a destination and read it from the result intent, mark a
 * favourite after signing in, and type an unknown name to get the empty message. The main looper's
 * clock is moved with idleFor where the screen waits on a timer, and Await.until polls every other
 * condition.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.dorravo.inputs.edit.EditLayout;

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
public class SelectorArriveStationActivityTest {

    /**
     * Assigned before each test and stopped after it.
     */
    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The row, in any of the picker's lists, that shows the station's name, or null. */
    static View row(Activity activity, String name) {
        // Only rows currently laid out as RecyclerView children are searched, so a station
        // scrolled out of view counts as absent. The first label whose text equals the name
        // exactly is returned, and callers click that label view, not the whole row.
        for (int id : new int[]{R.id.recyclerFavourite, R.id.recyclerFreq, R.id.recyclerPriorities, R.id.recyclerStations}) {
            RecyclerView list = activity.findViewById(id);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.view_name);
                if (label != null && name.contentEquals(label.getText())) return label;
            }
        }
        return null;
    }

    /** The destination picker lists the stations reached from the origin; a tap returns the one chosen. */
    @Test
    public void choosesADestinationReachedFromTheOrigin() {
        StationModel madrid = new StationModel(1001, "Madrid", null);
        Intent intent = SelectorArriveStationActivity.createIntent(RuntimeEnvironment.getApplication(), madrid, true);
        SelectorArriveStationActivity activity = Robolectric.buildActivity(SelectorArriveStationActivity.class, intent).setup().get();

        // Zaragoza must appear once the lists load, and Granada must then be absent, since it is
        // not reached from Madrid.
        assertTrue(Await.until(() -> row(activity, "Zaragoza") != null));
        assertEquals(null, row(activity, "Granada"));
        row(activity, "Zaragoza").performClick();

        assertTrue(Await.until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen station comes back as a Serializable extra under
        // key_destination_booking_selected.
        StationModel destination = (StationModel) shadowOf(activity).getResultIntent().getSerializableExtra("key_destination_booking_selected");
        assertEquals("Zaragoza", destination.getName());
    }

    /** In the destination picker, a logged-in user marks a station with its star; it joins the favourites, under no spinner. */
    @Test
    public void marksAFavouriteDestination() {
        // Signs in through the login form with e-mail and password. The form finishing is taken as
        // the sign-in being done.
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        assertTrue(Await.until(login::isFinishing));

        Intent intent = SelectorArriveStationActivity.createIntent(RuntimeEnvironment.getApplication(), new StationModel(1001, "Madrid", null), true);
        SelectorArriveStationActivity activity = Robolectric.buildActivity(SelectorArriveStationActivity.class, intent).setup().get();
        RecyclerView favourites = activity.findViewById(R.id.recyclerFavourite);
        RecyclerView main = activity.findViewById(R.id.recyclerPriorities);
        // The screen asks for the favourites 2.5 s after the user is read.
        Await.until(() -> Funnel.row(main, "Zaragoza") != null);
        // Moves the main looper's clock by 2500 ms, the delay stated above, so the favourites
        // request runs. Barcelona must then show among the favourites.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(Await.until(() -> Funnel.row(favourites, "Barcelona") != null));

        // The star inside Zaragoza's row in the priorities list marks it. The favourites list must
        // then hold it too, and Funnel.loading must end false, with the screen's texts as the
        // failure message.
        Funnel.row(main, "Zaragoza").findViewById(R.id.star_favourite).performClick();

        assertTrue(Await.until(() -> Funnel.row(favourites, "Zaragoza") != null));
        assertTrue(Funnel.texts(activity), Await.until(() -> !Funnel.loading(activity)));
    }

    /** A name no station reached from the origin has, typed in the search box, says that nothing was found. */
    @Test
    public void anUnknownNameSaysNothingWasFound() {
        StationModel madrid = new StationModel(1001, "Madrid", null);
        Intent intent = SelectorArriveStationActivity.createIntent(RuntimeEnvironment.getApplication(), madrid, true);
        SelectorArriveStationActivity activity = Robolectric.buildActivity(SelectorArriveStationActivity.class, intent).setup().get();
        assertTrue(Await.until(() -> row(activity, "Zaragoza") != null));
        ((android.widget.EditText) activity.findViewById(R.id.editSearchStation)).setText("xyzzy");
        TextView empty = activity.findViewById(R.id.txtEmpty);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the search waits for the typing to pause
        assertTrue(Await.until(() -> row(activity, "Zaragoza") == null && empty.isShown()));
        // The empty message must equal the selector_stations_empty string formatted with the count
        // 0.
        assertEquals(activity.getString(R.string.selector_stations_empty, 0), empty.getText().toString());
    }
}
