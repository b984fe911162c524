package com.daltetra.alsa.modules.bookingpayment.paymentsummary;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static com.daltetra.alsa.modules.userProfile.SignedInProfile.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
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
     * Job 32: a guest's two adults on the first fare (Madrid-Barcelona, Básico, 37,20 € each): the passengers' summary
     * shows the one not yet named by number; the payment step's header names Ana and one passenger more, its summary
     * totals both fares, and its "More details" opens the price summary listing both passengers and the journey.
     */
    @Test
    public void summaryTotalsTheFaresAndMoreDetailsListsThem() {
        PassengersActivity named = Funnel.chooseFare(Funnel.results(), PassengersActivity.class);
        Funnel.fillPassenger(named, 0, "Ana", "García", "12345678Z");
        View shown = named.getWindow().getDecorView();
        assertTrue(texts(named), waitFor(() -> Funnel.find(shown, "Passenger 2") != null && Funnel.find(shown, "null") == null));
        Funnel.fillPassenger(named, 1, "Luis", "Pérez", "87654321X");
        StandardBookingPaymentActivity payment = Funnel.payment(Funnel.extras(named));
        assertTrue(texts(payment), waitFor(() -> Funnel.find(payment.getWindow().getDecorView(), "+1 passenger") != null));
        TextView total = payment.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(texts(payment), waitFor(() -> total.getText().toString().contains("74,40 €")));
        tap(payment.findViewById(R.id.viewMoreDetails));
        PaymentSummaryActivity summary = Funnel.next(payment, PaymentSummaryActivity.class);
        RecyclerView passengers = summary.findViewById(R.id.recycler_passengers);
        RecyclerView journeys = summary.findViewById(R.id.recycler_bus_travel_detail);
        assertTrue(texts(summary), waitFor(() -> passengers.getAdapter() != null && passengers.getAdapter().getItemCount() == 2
                && journeys.getAdapter().getItemCount() > 0));
    }
}
