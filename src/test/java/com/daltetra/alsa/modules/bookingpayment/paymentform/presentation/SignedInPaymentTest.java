package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static com.daltetra.alsa.modules.userProfile.SignedInProfile.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
import com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import backend.LocalBackend;
import googlepay.GooglePaySheetActivity;

/**
 * The signed-in user's ways to pay: Ana signs in from the home, searches for herself
 * alone, takes the first fare, goes on from the extras and pays on the payment screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInPaymentTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Ana's payment screen for her own seat on the first fare, with the promotion typed on the home when one is given. */
    private StandardBookingPaymentActivity paymentScreen(String promotion) {
        SignedInProfile.signInFromHome();
        return Funnel.payment(Funnel.chooseFare(Funnel.results(1, promotion), AdditionalServicesActivity.class));
    }

    private void payAndConfirm(StandardBookingPaymentActivity payment) {
        tap(payment.findViewById(R.id.buttonContinuar));
        Funnel.next(payment, ConfirmationActivity.class);
    }

    /**
     * Ana picks her wallet, listed with her balance and no discount, among the ways to pay; her 25 € pay the
     * order halved by a promotion (18,60 €) whole, the confirmation opens and her balance is 6,40 €.
     */
    @Test
    public void walletBalancePaysTheOrder() {
        StandardBookingPaymentActivity payment = paymentScreen("UNICO2026");
        chooseWallet(payment);
        TextView total = payment.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(texts(payment), total.getText().toString().contains("18,60 €"));
        payAndConfirm(payment);
        assertTrue(SignedInProfile.login(backend, "ana@example.com"), SignedInProfile.login(backend, "ana@example.com").contains("\"walletBalance\":6.4,"));
    }

    /**
     * The order (37,20 €) dearer than the balance: the app has no step that pays the rest another way, so the
     * payment service refuses the wallet's short payment; the app shows its message and nothing is charged.
     */
    @Test
    public void walletShortOfTheOrderIsRefused() {
        StandardBookingPaymentActivity payment = paymentScreen(null);
        chooseWallet(payment);
        tap(payment.findViewById(R.id.buttonContinuar));
        Dialog[] refused = new Dialog[1];
        assertTrue(texts(payment), waitFor(() -> (refused[0] = Funnel.shownDialogWith(R.id.labelTitle)) != null
                && Funnel.find(refused[0].getWindow().getDecorView(), "no cubre el importe (37,20 €)") != null));
        assertNull(shadowOf(payment).getNextStartedActivity());
        assertTrue(SignedInProfile.login(backend, "ana@example.com"), SignedInProfile.login(backend, "ana@example.com").contains("\"walletBalance\":25.0,"));
    }

    /** Picks the wallet, listed with Ana's balance and no discount, among the ways to pay; the button then reads Pay. */
    private static void chooseWallet(StandardBookingPaymentActivity payment) {
        tap(payment.findViewById(R.id.containerSpinnerMethodPayment));
        Dialog[] methods = new Dialog[1];
        assertTrue(waitFor(() -> (methods[0] = Funnel.shownDialogWith(R.id.recycler_payments_type)) != null));
        RecyclerView list = methods[0].findViewById(R.id.recycler_payments_type);
        Funnel.layout(list);
        TextView wallet = Funnel.find(list, "Monedero(-0%)");
        assertNotNull(texts(payment), wallet);
        assertNotNull(texts(payment), Funnel.find(list, payment.getString(R.string.wallet_method_payment, "25,00")));
        View row = wallet;
        while (row.getId() != R.id.container_type_payment) row = (View) row.getParent();
        tap(row);
        assertTrue(waitFor(() -> Funnel.find(payment.findViewById(R.id.spinnerPaymentMethod), "Monedero") != null));
        assertNotNull(texts(payment), SignedInProfile.control(payment.getWindow().getDecorView(), "Pay"));
    }

    /** Ana's points cover the whole order: beside the choice to pay without points, she picks the points option, waits for the total to drop to 0,00 €, pays, and has that many points fewer. */
    @Test
    public void pointsPayTheWholeOrder() {
        StandardBookingPaymentActivity payment = paymentScreen(null);
        RecyclerView modes = payment.findViewById(R.id.recyclerViewPoints);
        assertTrue(texts(payment), waitFor(() -> modes.getAdapter() != null && modes.getAdapter().getItemCount() > 1));
        Funnel.layout(modes);
        assertNotNull(texts(payment), Funnel.find(modes.findViewHolderForAdapterPosition(0).itemView, "Pay without points"));
        android.widget.RadioButton points = modes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radio_button);
        tap(points);
        assertTrue(waitFor(() -> {
            Funnel.layout(modes);
            return ((android.widget.RadioButton) modes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radio_button)).isChecked();
        }));
        TextView total = payment.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(texts(payment), waitFor(() -> total.getText().toString().contains("0,00 €")));
        payAndConfirm(payment);
        assertTrue(SignedInProfile.login(backend, "ana@example.com"), SignedInProfile.login(backend, "ana@example.com").contains("\"points\":1280"));
    }

    /**
     * A promotion covering the whole fare brings the order to 0 €; Ana taps "Edit passenger" on her details, finds
     * her e-mail in the form it opens and gives another; paying confirms without any way to pay, the order sent
     * with the new e-mail.
     */
    @Test
    public void zeroEuroOrderIsConfirmed() {
        StandardBookingPaymentActivity payment = paymentScreen("GRATIS100");
        View screen = payment.getWindow().getDecorView();
        assertTrue(texts(payment), waitFor(() -> Funnel.find(screen, "0,00 €") != null));
        View edit = SignedInProfile.described(screen, "Edit passenger");
        assertTrue(texts(payment), edit != null && SignedInProfile.reachable(edit));
        tap(edit);
        EditText email = SignedInProfile.field(screen, "Email").getEditText();
        assertTrue(texts(payment), SignedInProfile.reachable(email) && email.getText().toString().equals("ana@example.com"));
        email.setText("ana.nueva@example.com");
        tap(payment.findViewById(R.id.buttonContinuar));
        ConfirmationActivity done = Funnel.next(payment, ConfirmationActivity.class);
        TextView locator = done.findViewById(R.id.label_locator);
        assertTrue(waitFor(() -> locator.getText().length() > 0));
        assertNotNull(texts(done), Funnel.find(done.getWindow().getDecorView(), "ana.nueva@example.com"));
        assertTrue(SignedInProfile.get(backend, "/tickets/ana.nueva@example.com/" + locator.getText()).contains("\"email\":\"ana.nueva@example.com\""));
    }

    /** Google Pay answers not paid (cancelled): the app stays on the payment screen and logs the cancelled payment. */
    @Test
    public void googlePayNotPaidStaysOnThePayment() {
        StandardBookingPaymentActivity payment = paymentScreen(null);
        tap(payment.findViewById(R.id.gpay_button));
        Intent sheet = Await.nextStarted(payment);
        assertNotNull(texts(payment), sheet);
        assertEquals(GooglePaySheetActivity.class.getName(), sheet.getComponent().getClassName());
        Activity answer = Robolectric.buildActivity(GooglePaySheetActivity.class, sheet).setup().get();
        assertTrue(answer.isFinishing());
        shadowOf(payment).receiveResult(sheet, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("GooglePay").stream().anyMatch(item -> item.msg.contains("cancelled"))));
        assertFalse(payment.isFinishing());
        assertNull(shadowOf(payment).getNextStartedActivity());
    }
}
