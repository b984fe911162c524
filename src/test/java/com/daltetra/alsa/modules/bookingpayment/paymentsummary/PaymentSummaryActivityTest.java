package com.daltetra.alsa.modules.bookingpayment.paymentsummary;

import static com.daltetra.alsa.StoredBooking.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class PaymentSummaryActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 32: from the extras step (which places the passengers on the bus), the price summary lists the passenger and the journey. */
    @Test
    public void showsThePassengersAndTheJourney() throws Exception {
        extras(backend);
        PaymentSummaryActivity activity = Robolectric.buildActivity(PaymentSummaryActivity.class,
                PaymentSummaryActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView passengers = activity.findViewById(R.id.recycler_passengers);
        RecyclerView journeys = activity.findViewById(R.id.recycler_bus_travel_detail);
        assertTrue(Await.until(() -> passengers.getAdapter() != null && passengers.getAdapter().getItemCount() > 0));
        assertEquals(1, passengers.getAdapter().getItemCount());
        assertTrue(journeys.getAdapter().getItemCount() > 0);
    }
}
