package com.daltetra.alsa.modules.additionalservices.list.presentation;

import static com.daltetra.alsa.StoredBooking.prepareBooking;
import static com.daltetra.alsa.StoredBooking.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import androidx.recyclerview.widget.RecyclerView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;

@RunWith(RobolectricTestRunner.class)
public class AdditionalServicesActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 30: the extras offered for the journey are listed, and going on leads to the payment form. */
    @Test
    public void listsTheExtrasAndGoesOnToPayment() throws Exception {
        store(prepareBooking(backend));
        AdditionalServicesActivity activity = Robolectric.buildActivity(AdditionalServicesActivity.class,
                AdditionalServicesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_additional_services);
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        activity.findViewById(R.id.buttonContinuar).performClick();
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(StandardBookingPaymentActivity.class.getName(), next.getComponent().getClassName());
    }
}
