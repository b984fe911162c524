package com.daltetra.alsa.modules.bookingpayment.paymentsummary;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static com.daltetra.alsa.modules.userProfile.SignedInProfile.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity;

import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /**
     * A guest's two adults on the first fare (Madrid-Barcelona, Básico, 37,20 € each): the passengers' summary
     * shows the one not yet named by number; the payment step's header names Ana and one passenger more, its summary
     * totals both fares, and its "More details" opens the price summary showing both passengers and the journey, whose
     * duration, bus and seats (1, 2) have their captions. On the way, a seat tapped on the bus map asks whose it
     * is, each passenger's row giving the seat's price as prices read elsewhere (2,50 €); the map is left unchanged.
     */
    @Test
    public void summaryTotalsTheFaresAndMoreDetailsListsThem() {
        PassengersActivity named = Funnel.chooseFare(Funnel.results(), PassengersActivity.class);
        Funnel.fillPassenger(named, 0, "Ana", "García", "12345678Z");
        View shown = named.getWindow().getDecorView();
        assertTrue(texts(named), waitFor(() -> Funnel.find(shown, "Passenger 2") != null && Funnel.find(shown, "null") == null));
        Funnel.fillPassenger(named, 1, "Luis", "Pérez", "87654321X");
        AdditionalServicesActivity extras = Funnel.extras(named);
        RecyclerView services = extras.findViewById(R.id.recycler_additional_services);
        Funnel.row(services, extras.getString(R.string.additional_service_change_seat_subtitle)).findViewById(R.id.label_description).performClick();
        SelectSeatActivity map = Funnel.next(extras, SelectSeatActivity.class);
        RecyclerView seats = map.findViewById(R.id.recycler_view_seats);
        assertTrue(texts(map), waitFor(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() > 0));
        Funnel.row(seats, "10").findViewById(R.id.container_seat).performClick();
        Dialog[] chooser = new Dialog[1];
        assertTrue(texts(map), waitFor(() -> (chooser[0] = Funnel.shownDialogWith(R.id.recycler_passengers)) != null));
        RecyclerView whose = chooser[0].findViewById(R.id.recycler_passengers);
        for (String name : new String[]{"Ana", "Luis"})
            assertNotNull(name, Funnel.find(Funnel.row(whose, name), map.getString(R.string.passenger_gross_price, "2,50 \u20ac")));
        chooser[0].cancel();
        map.onBackPressed();
        assertTrue(texts(map), waitFor(map::isFinishing));
        shadowOf(extras).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        StandardBookingPaymentActivity payment = Funnel.payment(extras);
        assertTrue(texts(payment), waitFor(() -> Funnel.find(payment.getWindow().getDecorView(), "+1 passenger") != null));
        TextView total = payment.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(texts(payment), waitFor(() -> total.getText().toString().contains("74,40 €")));
        tap(payment.findViewById(R.id.viewMoreDetails));
        PaymentSummaryActivity summary = Funnel.next(payment, PaymentSummaryActivity.class);
        RecyclerView passengers = summary.findViewById(R.id.recycler_passengers);
        RecyclerView journeys = summary.findViewById(R.id.recycler_bus_travel_detail);
        assertTrue(texts(summary), waitFor(() -> Funnel.find(passengers, "Ana García") != null && Funnel.find(passengers, "Luis Pérez") != null
                && journeys.getChildCount() > 0));
        // The journey's duration, bus and seats each stand beside the words saying what they are.
        View journey = journeys.getChildAt(0);
        int[][] captioned = {{R.string.summary_journey_duration, R.id.labelDuration}, {R.string.ticket_detail_bus, R.id.labelBusNumber},
                {R.string.seats_selected, R.id.labelSeats}};
        for (int[] value : captioned)
            assertEquals(texts(summary), Funnel.find(journey, summary.getString(value[0])).getParent(), journey.findViewById(value[1]).getParent());
        assertEquals("1, 2", ((TextView) journey.findViewById(R.id.labelSeats)).getText().toString().trim());
    }
}
