package com.daltetra.alsa.modules.bookingpayment.paymentsummary;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static com.daltetra.alsa.modules.userProfile.SignedInProfile.tap;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;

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
     * Job 32: a guest's two adults on the first fare (Madrid-Barcelona, Básico, 37,20 € each): the payment step's summary
     * totals both fares, and its "More details" opens the price summary listing both passengers and the journey.
     */
    @Test
    public void summaryTotalsTheFaresAndMoreDetailsListsThem() {
        StandardBookingPaymentActivity payment = Funnel.guestPayment();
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
