package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.modules.userProfile.SignedInProfile.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
     * A guest books two adults from the home, gives the buyer's e-mail and phone in the form shown (no "Edit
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

    /**
     * The payment's own sign-up, on a phone: a guest is not offered "Sign up and pay with your points" while her
     * e-mail is empty or wrong, and is once her name, e-mail and phone are valid; its tick opens the sign-up form, its
     * greeting, each entry worded and within reach, the programme's sentence with its "Join the loyalty programme" box; Confirm waits for
     * a birth date, a password and the conditions' "I agree", then signs her up (the stand-in logs her in, with her
     * passport); once the screen shows her signed in she goes to pay, is asked in words about offers, accepts, and the
     * gateway opens.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h470dp")
    public void guestSignsUpWhilePaying() {
        StandardBookingPaymentActivity payment = Funnel.guestPayment();
        View screen = payment.getWindow().getDecorView();
        View box = payment.findViewById(R.id.viewRegisterAP);
        assertFalse(texts(payment), box.isShown());
        SignedInProfile.field(screen, "Email").getEditText().setText("eva.example.com");
        SignedInProfile.field(screen, "Mobile phone").getEditText().setText("600111222");
        SignedInProfile.choose((SpinnerLayout) payment.findViewById(R.id.spinnerTypeDocument), "Passport");
        SignedInProfile.field(screen, "Document number").getEditText().setText("XDB765432");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(payment), box.isShown());
        SignedInProfile.field(screen, "Email").getEditText().setText("eva@example.com");
        TextView offer = SignedInProfile.withText(box, "Sign up and pay with your points");
        assertTrue(texts(payment), Funnel.waitFor(() -> SignedInProfile.reachable(offer)));
        assertTrue(payment.findViewById(R.id.switchRegisterAP).isShown());
        tap(payment.findViewById(R.id.switchRegisterAP));
        Dialog[] signUp = new Dialog[1];
        assertTrue(texts(payment), Funnel.waitFor(() -> (signUp[0] = Funnel.shownDialogWith(R.id.password_edit)) != null));
        View form = signUp[0].getWindow().getDecorView();
        assertTrue(SignedInProfile.reachable(Funnel.find(form, "Hello, Ana")));
        assertTrue(SignedInProfile.reachable(SignedInProfile.field(form, "Password")));
        assertTrue(SignedInProfile.reachable(form.findViewById(R.id.dialog_buyer_data_birthday_picker)));
        for (String control : new String[] {"I agree", "I want to receive promotions", "Join the loyalty programme", "Cancel", "Confirm"}) {
            assertTrue(control, SignedInProfile.reachable(SignedInProfile.control(form, control)));
        }
        assertTrue(SignedInProfile.reachable(form.findViewById(R.id.register_loyalty_text)));
        ((DatePickerInputView) form.findViewById(R.id.dialog_buyer_data_birthday_picker)).setText("1991-05-20");
        SignedInProfile.field(form, "Password").getEditText().setText("Vidal2024");
        assertTrue(SignedInProfile.hidesPassword(SignedInProfile.field(form, "Password")));
        View confirm = SignedInProfile.control(form, "Confirm");
        assertFalse(confirm.isEnabled());
        tap(form.findViewById(R.id.dialog_buyer_data_terms_checkbox));
        assertTrue(confirm.isEnabled() && SignedInProfile.reachable(confirm));
        tap(confirm);
        String[] account = new String[1];
        assertTrue(Funnel.waitFor(() -> !(account[0] = SignedInProfile.login(backend, "eva@example.com", "Vidal2024")).isEmpty()));
        assertTrue(account[0], account[0].contains("XDB765432"));
        // She goes on once the screen shows her signed in (her card in place of the form); as a member she is asked about
        // offers before paying, accepts, and the gateway opens.
        assertTrue(texts(payment), Funnel.waitFor(() -> Funnel.find(payment.findViewById(R.id.containerContactData), "Ana García") != null));
        assertTrue(SignedInProfile.reachable(SignedInProfile.control(screen, "Receive the ticket by SMS")));
        tap(SignedInProfile.control(screen, "Go to payment"));
        Dialog[] offers = new Dialog[1];
        assertTrue(texts(payment), Funnel.waitFor(() -> (offers[0] = Funnel.shownDialogWith(R.id.no_promotions_question)) != null));
        assertTrue(SignedInProfile.reachable(offers[0].findViewById(R.id.no_promotions_question)));
        tap(SignedInProfile.control(offers[0].getWindow().getDecorView(), "Accept"));
        Funnel.next(payment, WebPaymentActivity.class);
    }
}
