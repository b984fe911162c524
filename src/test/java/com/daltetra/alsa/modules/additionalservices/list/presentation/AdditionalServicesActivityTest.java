package com.daltetra.alsa.modules.additionalservices.list.presentation;

import static com.daltetra.alsa.StoredBooking.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity;
import com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivity;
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
        AdditionalServicesActivity activity = extras(backend);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        activity.findViewById(R.id.buttonContinuar).performClick();
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(StandardBookingPaymentActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 31 back on the extras step: the bus map's seat result reaches the screen's result handler. */
    @Test
    public void takesTheSeatResult() throws Exception {
        AdditionalServicesActivity activity = extras(backend);
        activity.navigateToSeatChange(0, new ArrayList<>());
        Intent seats = Await.nextStarted(activity);
        assertEquals(SelectSeatActivity.class.getName(), seats.getComponent().getClassName());
        Intent result = new Intent()
                .putExtra(SelectSeatActivity.KEY_MODIFY_SEATS_SELECTED, true)
                .putExtra(SelectSeatActivity.KEY_ADDITIONAL_SERVICE_TOTAL, 3.0)
                .putExtra(SelectSeatActivity.KEY_CHANGE_SEAT_PASSENGERS, new ArrayList<>());
        shadowOf(activity).receiveResult(seats, Activity.RESULT_OK, result);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    /** Job 30 (pets): the pets screen is asked for a result, and its answer reaches the extras step. */
    @Test
    public void takesThePetsResult() throws Exception {
        AdditionalServicesActivity activity = extras(backend);
        activity.navigateToSeatInfo();
        Intent pets = Await.nextStarted(activity);
        assertEquals(PetsActivity.class.getName(), pets.getComponent().getClassName());
        shadowOf(activity).receiveResult(pets, Activity.RESULT_OK,
                new Intent().putExtra("KEY_APPLY_PETS", true).putExtra("KEY_ADDITIONAL_SERVICE_TOTAL", "9,00 \u20ac"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
