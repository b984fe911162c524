package com.daltetra.alsa.modules.confirmation.presentation;

import static com.daltetra.alsa.StoredBooking.prepareBooking;
import static com.daltetra.alsa.StoredBooking.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.CreditCardWebModel;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import backend.LocalBackend;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 39: after the card payment the confirmation shows the booking's locator, and "See tickets" opens the booking's tickets. */
    @Test
    public void showsTheLocator() throws Exception {
        BookingModel booking = prepareBooking(backend);
        booking.setLocator("ANA001");
        booking.setPaymentInfo(new PaymentModel(new CreditCardWebModel("Tarjeta", 8, null),
                new BuyerModel("Ana", "García", "NIF", "12345678Z", "ana@example.com", "+34-600111222"), false));
        store(booking);
        ConfirmationActivity activity = Robolectric.buildActivity(ConfirmationActivity.class,
                ConfirmationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView locator = activity.findViewById(R.id.label_locator);
        assertTrue(Await.until(() -> "ANA001".contentEquals(locator.getText())));

        activity.findViewById(R.id.view_see_tickets).performClick();
        assertEquals(DetailTicketActivity.class.getName(), Await.nextStarted(activity).getComponent().getClassName());
    }
}
