package com.daltetra.alsa.modules.bookingpayment.cashlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import backend.LocalBackend;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogConfirmationPinFragment;
import com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.CashlogModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
import com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity;
import com.dorravo.inputs.edit.EditLayout;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CashlogPaymentActivityTest {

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
     * A guest books two adults from the home to the payment (74,40 €), whose carrier payment is opened with
     * the payment its caller hands it and names Ana and one passenger more; the number gets the carrier's PIN step; a
     * wrong PIN is refused, the PIN the carrier sent pays the booking (the carrier charges its 74,40 €) and the
     * confirmation shows its locator and the buyer's e-mail.
     */
    @Test
    public void paysWithThePinTheCarrierSent() throws Exception {
        CashlogPaymentActivity activity = pinStep().get();
        View pay = activity.findViewById(R.id.viewNextButton);
        String locator = backend.pendingPayments().get(0);

        ((EditLayout) activity.findViewById(R.id.inputPin)).getEditText().setText(backend.lastOtp().equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.checkPaymentTermsAndConditions).performClick();
        activity.findViewById(R.id.checkDocomoTermsAndConditions).performClick();
        assertTrue(Funnel.waitFor(pay::isEnabled));
        pay.performClick();
        assertTrue(Funnel.waitFor(() -> refusal() != null));
        assertEquals(404, request("GET", "/tickets/12345678Z/" + locator, null));

        ((EditLayout) activity.findViewById(R.id.inputPin)).getEditText().setText(backend.lastOtp());
        pay.performClick();
        Intent next = Await.nextStarted(activity);
        assertNotNull(Funnel.texts(activity), next);
        assertEquals(ConfirmationActivity.class.getName(), next.getComponent().getClassName());
        ConfirmationActivity confirmation = Robolectric.buildActivity(ConfirmationActivity.class, next).setup().get();
        TextView shown = confirmation.findViewById(R.id.label_locator);
        assertTrue(Funnel.waitFor(() -> locator.contentEquals(shown.getText())));
        assertNotNull(Funnel.texts(confirmation), Funnel.find(confirmation.getWindow().getDecorView(), "ana@example.com"));
        assertEquals(200, request("GET", "/tickets/12345678Z/" + locator, null));
        // The carrier charged the order's 74,40 €, as its answer to the order says.
        try (java.io.InputStream in = new URL(backend.url() + "/gateway/ok/" + locator).openStream()) {
            String charged = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(charged, charged.contains("pagado: 74.40 €"));
        }
    }

    /**
     * The PIN step, which the system restores after it killed the app's process in the background, opens the
     * payment again at its number step instead of crashing, and the number typed there enables paying.
     */
    @Test
    public void pinStepRestoredAfterTheProcessWasKilledOpensThePaymentAgain() throws Exception {
        ActivityController<CashlogPaymentActivity> controller = pinStep();
        Bundle saved = new Bundle();
        controller.pause().stop().saveInstanceState(saved);
        // A new process: the presenter the PIN step was handed when it was built is gone.
        Field handed = CashlogConfirmationPinFragment.class.getDeclaredField("presenter");
        handed.setAccessible(true);
        handed.set(null, null);

        CashlogPaymentActivity activity = Robolectric.buildActivity(CashlogPaymentActivity.class,
                controller.getIntent()).setup(saved).get();
        View pay = activity.findViewById(R.id.viewNextButton);
        ((EditLayout) activity.findViewById(R.id.inputPhoneNumber)).getEditText().setText("612345678");
        assertTrue(Funnel.texts(activity), Funnel.waitFor(pay::isEnabled));
    }

    /**
     * A guest books two adults from the home to the payment (74,40 €) and opens the carrier payment with the
     * payment its caller hands it, which names Ana and one passenger more; the number 612345678 gets the
     * carrier's PIN step.
     */
    private ActivityController<CashlogPaymentActivity> pinStep() {
        StandardBookingPaymentActivity screen = Funnel.guestPayment();
        TextView total = screen.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(Funnel.texts(screen), Funnel.waitFor(() -> total.getText().toString().contains("74,40 €")));
        PaymentModel payment = new PaymentModel(new CashlogModel("Pago por móvil", 0),
                new BuyerModel("Ana", "García", "NIF", "12345678Z", "ana@example.com", "+34-600111222"), false);
        Intent intent = CashlogPaymentActivity.createIntent(screen).putExtra("paymentModelArgs", payment);
        ActivityController<CashlogPaymentActivity> controller = Robolectric.buildActivity(CashlogPaymentActivity.class, intent).setup();
        CashlogPaymentActivity activity = controller.get();
        TextView passenger = activity.findViewById(R.id.viewPassengerJourney);
        assertTrue(Funnel.waitFor(() -> passenger.getText().toString().contains("Ana")));
        assertNotNull(Funnel.texts(activity), Funnel.find(activity.getWindow().getDecorView(), "+1 passenger"));
        View pay = activity.findViewById(R.id.viewNextButton);
        assertFalse(pay.isEnabled());

        ((EditLayout) activity.findViewById(R.id.inputPhoneNumber)).getEditText().setText("612345678");
        assertTrue(Funnel.waitFor(pay::isEnabled));
        pay.performClick();
        TextView[] label = new TextView[1];
        assertTrue(Funnel.texts(activity), Funnel.waitFor(() -> (label[0] = activity.findViewById(R.id.labelPayWithOperatorAndNumber)) != null));
        assertEquals(activity.getString(R.string.text_mobile_payment_number_android, "Movistar", "612345678"), label[0].getText().toString());
        return controller;
    }

    /** The shown dialog that tells the PIN was refused. */
    private static Dialog refusal() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Funnel.find(dialog.getWindow().getDecorView(), "PIN") != null) return dialog;
        }
        return null;
    }

    /** The stand-in's answer code, asked from the test's address (the session the app's requests share). */
    private int request(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c.getResponseCode();
    }
}
