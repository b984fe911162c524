/*
 * Robolectric tests of the origin picker opened from the home, each run against a local backend
 * that the before-hook starts and the after-hook stops. Three tests build the screen with the same
 * intent and wait, through the row helper, for rows of its priorities list. They then tap a row,
 * mark a favourite after signing in, or type an unknown name, letting delayed work through by
 * advancing the main looper's clock. The last test drives DepartStationRepository directly with a
 * stored stations file, a small cache and a hand-made TicketApi whose connection the test switches
 * on.
 */
package com.daltetra.alsa.modules.stations.presentation.depart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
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

import app.cache.Cache;
import app.cache.LruCacheStore;
import app.di.gateway.TicketApi;
import app.stations.data.DepartStationRepository;
import backend.LocalBackend;
import data.DataSource;
import data.stations.StationsFile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
        // Only children the RecyclerView has attached are scanned, so a station outside the
        // laid-out rows gives null, and the name must match the label's whole text exactly. The
        // name label is returned, not the row, which is why callers reach the row's other views
        // through the label's parents.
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
        // The tap must finish the screen with RESULT_OK and the chosen StationModel under the
        // key_origin_booking_selected extra, which the next lines read back through the activity's
        // shadow.
        row(main, "Madrid").performClick();

        assertTrue(Await.until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        StationModel origin = (StationModel) shadowOf(activity).getResultIntent().getSerializableExtra("key_origin_booking_selected");
        assertEquals("Madrid", origin.getName());
    }

    /** A logged-in user sees the favourites and marks another station with its star. */
    @Test
    public void marksAFavouriteStation() {
        // The login screen is driven first so that the picker, built only after the login
        // finishes, finds a signed-in user and fills its favourites list.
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

        // After the star tap, the favourites list must gain a Valladolid row beside the Barcelona
        // row it already showed.
        assertTrue(Await.until(() -> row(favourites, "Valladolid") != null));
    }

    /** A name no station has, typed in the search box, says that nothing was found. */
    @Test
    public void anUnknownNameSaysNothingWasFound() {
        Intent intent = SelectorDepartStationActivity.createIntent(RuntimeEnvironment.getApplication(), true, true);
        SelectorDepartStationActivity activity = Robolectric.buildActivity(SelectorDepartStationActivity.class, intent).setup().get();
        // Waiting for Madrid first means the list had content, so its later disappearance comes
        // from the search filter and not from a list that never loaded.
        Await.until(() -> row(activity.findViewById(R.id.recyclerPriorities), "Madrid") != null);
        ((android.widget.EditText) activity.findViewById(R.id.editSearchStation)).setText("xyzzy");
        TextView empty = activity.findViewById(R.id.txtEmpty);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the search waits for the typing to pause
        // Both must hold at once: the Madrid row gone from the list and the empty view shown.
        assertTrue(Await.until(() -> row(activity.findViewById(R.id.recyclerPriorities), "Madrid") == null && empty.isShown()));
        // The expected message is the selector_stations_empty string formatted with a count of 0,
        // the number of matches for the unknown name.
        assertEquals(activity.getString(R.string.selector_stations_empty, 0), empty.getText().toString());
    }

    /**
     * The stored origins (the list the favourites are read against) have expired, and their refresh finds no
     * connection: the next read downloads them again instead of keeping the old list five more days.
     */
    @Test
    public void aFailedRefreshOfTheOriginsIsTriedAgain() throws Exception {
        // The stored origins hold a single station, Madrid, saved before the repository exists, so
        // a list of any other size can only come from a download.
        StationsFile stored = new StationsFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "origins.json"), new DataSource());
        stored.save(new ByteArrayInputStream("[{\"code\":1,\"name\":\"Madrid\"}]".getBytes(StandardCharsets.UTF_8)));
        Cache cache = new LruCacheStore(10);
        cache.put("last_date_key", "02/01/2020 10:00"); // long expired
        // A one-element array lets the anonymous TicketApi read a flag the test flips later, since
        // a captured local must be effectively final.
        boolean[] online = {false};
        TicketApi net = new TicketApi() {
            // Calls to these two throw, so if the repository's read reached them the test would
            // fail on an unexpected exception.
            @Override public ArrayList<StationModel> getStations() { throw new UnsupportedOperationException(); }
            @Override public List<StationModel> searchStations(long timestamp, String code, String textToFilter) { throw new UnsupportedOperationException(); }
            @Override public InputStream downloadStations() {
                // While offline, the download fails with an unchecked wrapper around an
                // IOException; online, it answers two stations.
                if (!online[0]) throw new UncheckedIOException(new IOException("no connection"));
                return new ByteArrayInputStream("[{\"code\":1,\"name\":\"Madrid\"},{\"code\":2,\"name\":\"Barcelona\"}]".getBytes(StandardCharsets.UTF_8));
            }
        };
        DepartStationRepository repository = new DepartStationRepository(net, stored, cache);

        // First read: the stored list has expired and its download fails, and the failure reaches
        // the caller instead of the old one-station list coming back.
        assertThrows(UncheckedIOException.class, repository::getStationsFromCache);
        online[0] = true;
        // Second read, now online: 2 stations (Madrid and Barcelona) instead of the stored 1, so
        // the failed refresh left the list still due for download.
        assertEquals(2, repository.getStationsFromCache().size());
    }
}
