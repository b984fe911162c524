package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.modules.userProfile.SignedInProfile.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.dorravo.inputs.spinner.SpinnerLayout;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StandardBookingPaymentActivityTest {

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
     * Job 33: a guest books two adults from the home, gives the buyer's e-mail and phone in the form shown (no "Edit
     * passenger" beside it to take it away), picks the document type by its word (a NIF with a wrong letter is drawn as
     * wrong; the third type, Passport, takes a passport number), none of the valid details drawn as wrong, and goes to the
     * card payment: the order's gateway page opens; once the gateway has it paid, its OK page leads to the confirmation of
     * the booking.
     */
    @Test
    public void payByCardThroughTheGatewayConfirms() {
        StandardBookingPaymentActivity payment = Funnel.guestPayment();
        View screen = payment.getWindow().getDecorView();
        assertNull(texts(payment), SignedInProfile.described(screen, "Edit passenger"));
        SignedInProfile.field(screen, "Email").getEditText().setText("ana@example.com");
        SignedInProfile.field(screen, "Mobile phone").getEditText().setText("600111222");
        SpinnerLayout type = payment.findViewById(R.id.spinnerTypeDocument);
        EditText number = SignedInProfile.field(screen, "Document number").getEditText();
        SignedInProfile.choose(type, "NIF");
        number.setText("23456789X");
        assertTrue(texts(payment), Funnel.waitFor(() -> "23456789X".equals(Funnel.drawnAsWrong(payment.getWindow().getDecorView()))));
        SignedInProfile.choose(type, "Passport");
        number.setText("XDA123456");
        assertTrue(texts(payment), Funnel.waitFor(() -> Funnel.drawnAsWrong(payment.getWindow().getDecorView()) == null));
        tap(SignedInProfile.control(payment.getWindow().getDecorView(), "Go to payment"));
        WebPaymentActivity gateway = Funnel.next(payment, WebPaymentActivity.class);
        assertEquals(texts(payment), 1, backend.pendingPayments().size());
        String order = backend.pendingPayments().get(0);
        assertTrue(backend.setPaymentPaid(order));
        WebView page = gateway.findViewById(R.id.paymentWebView);
        shadowOf(page).getWebViewClient().onPageFinished(page, backend.url() + "/gateway/ok/" + order);
        ConfirmationActivity done = Funnel.next(gateway, ConfirmationActivity.class);
        TextView locator = done.findViewById(R.id.label_locator);
        assertTrue(Await.until(() -> locator.getText().length() > 0));
        assertFalse(texts(done), done.findViewById(R.id.message_post_purchase).isShown()); // a guest earns no points: no empty line for them
    }
}
