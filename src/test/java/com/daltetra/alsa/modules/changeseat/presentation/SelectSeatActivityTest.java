package com.daltetra.alsa.modules.changeseat.presentation;

import static com.daltetra.alsa.StoredBooking.prepareBooking;
import static com.daltetra.alsa.StoredBooking.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import java.util.ArrayList;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectSeatActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 31: "modify seats" on the extras step opens the bus map with the seats of the journey's bus. */
    @Test
    public void showsTheBusSeats() throws Exception {
        store(prepareBooking(backend));
        AdditionalServicesActivity extras = Robolectric.buildActivity(AdditionalServicesActivity.class,
                AdditionalServicesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView services = extras.findViewById(R.id.recycler_additional_services);
        assertTrue(Await.until(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0));
        extras.navigateToSeatChange(0, new ArrayList<>());
        Intent open = Await.nextStarted(extras);
        assertEquals(SelectSeatActivity.class.getName(), open.getComponent().getClassName());
        SelectSeatActivity activity = Robolectric.buildActivity(SelectSeatActivity.class, open).setup().get();
        RecyclerView seats = activity.findViewById(R.id.recycler_view_seats);
        assertTrue(Await.until(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() > 0));
    }
}
