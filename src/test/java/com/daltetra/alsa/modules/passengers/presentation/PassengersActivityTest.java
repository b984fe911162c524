package com.daltetra.alsa.modules.passengers.presentation;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class PassengersActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 29: a guest's fare for two adults opens the passengers, one row for each. */
    @Test
    public void aGuestsFareOpensTheTwoPassengers() {
        PassengersActivity passengers = Funnel.chooseFare(Funnel.results(), PassengersActivity.class);
        RecyclerView list = passengers.findViewById(R.id.recyclerPassengers);
        assertTrue(texts(passengers), waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        Funnel.layout(list);
        assertNotNull(texts(passengers), Funnel.find(list, "Passengers title first Adulto"));
        list.scrollToPosition(1);
        Funnel.layout(list);
        assertNotNull(texts(passengers), Funnel.find(list, "Passengers title normal 2 Adulto"));
    }
}
