/*
 * Robolectric test of the older departure-station screen, run against a local backend that is
 * started before and stopped after each test. It builds the screen from its own intent and waits
 * until the priorities list shows a Madrid row.
 */
package com.daltetra.alsa.modules.stations.presentation.depart;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DepartStationActivityTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The older origin picker opens with its own intent and lists the backend's main origins. */
    @Test
    public void listsTheMainStations() {
        DepartStationActivity activity = Robolectric.buildActivity(DepartStationActivity.class,
                DepartStationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView main = activity.findViewById(R.id.recyclerPriorities);

        // The row lookup is shared with SelectorDepartStationActivityTest and only sees rows
        // already laid out, so the check is wrapped in a wait rather than made once.
        assertTrue(Await.until(() -> SelectorDepartStationActivityTest.row(main, "Madrid") != null));
    }
}
