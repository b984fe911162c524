package com.daltetra.alsa.modules.changeseat.presentation;

import static com.daltetra.alsa.StoredBooking.extras;
import static org.junit.Assert.assertEquals;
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
        AdditionalServicesActivity extras = extras(backend);
        extras.navigateToSeatChange(0, new ArrayList<>());
        Intent open = Await.nextStarted(extras);
        assertEquals(SelectSeatActivity.class.getName(), open.getComponent().getClassName());
        SelectSeatActivity activity = Robolectric.buildActivity(SelectSeatActivity.class, open).setup().get();
        RecyclerView seats = activity.findViewById(R.id.recycler_view_seats);
        assertTrue(Await.until(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() > 0));
    }
}
