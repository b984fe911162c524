package com.daltetra.alsa.modules.confirmation.presentation;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static com.daltetra.alsa.modules.userProfile.SignedInProfile.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.dorravo.inputs.spinner.SpinnerLayout;
import backend.LocalBackend;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * Ana, signed in from the home, pays her 37,20 € seat by card (the gateway's result page says it charged that); the confirmation shows the booking's locator beside its caption
     * and the 3,72 € of balance her points earned, its reminder choice says what it is, no "Register" (she is a Plus member) shows; holding
     * no quick buy, she is offered to save the journey for quick purchase, saves it, reads it saved and finds it in her home's quick buys;
     * and "See tickets" opens the booking's tickets.
     */
    @Test
    public void showsTheLocator() {
        SignedInProfile.signInFromHome();
        StandardBookingPaymentActivity payment = Funnel.payment(Funnel.chooseFare(Funnel.results(1, null), AdditionalServicesActivity.class));
        TextView total = payment.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(texts(payment), waitFor(() -> total.getText().toString().contains("37,20 €")));
        tap(payment.findViewById(R.id.buttonContinuar));
        WebPaymentActivity gateway = Funnel.next(payment, WebPaymentActivity.class);
        assertTrue(backend.setPaymentPaid(backend.pendingPayments().get(0)));
        String shows = Funnel.gatewayResult(gateway);
        assertTrue(shows, shows.contains("pagado: 37.20 €"));
        ConfirmationActivity activity = Funnel.next(gateway, ConfirmationActivity.class);
        TextView locator = activity.findViewById(R.id.label_locator);
        assertTrue(Await.until(() -> locator.getText().length() > 0));
        assertNotNull(texts(activity), Funnel.find(activity.getWindow().getDecorView(), "Purchase confirmed"));
        assertEquals(texts(activity), Funnel.find(activity.getWindow().getDecorView(), "Locator").getParent(), locator.getParent()); // the locator beside its caption
        TextView[] earned = new TextView[1];
        assertTrue(texts(activity), waitFor(() -> (earned[0] = Funnel.find(activity.getWindow().getDecorView(), "conseguido 3,72€ ")) != null));
        assertTrue(texts(activity), earned[0].getGlobalVisibleRect(new android.graphics.Rect()));
        assertNotNull(texts(activity), Funnel.find(activity.getWindow().getDecorView(), "Receive a reminder close to the travel date"));
        assertNull(texts(activity), Funnel.find(activity.getWindow().getDecorView(), "Register")); // she is a member
        // She holds no quick buy yet: the confirmation offers this journey; saved, it reads so, and the home lists it.
        android.app.Dialog[] offer = new android.app.Dialog[1];
        assertTrue(texts(activity), waitFor(() -> (offer[0] = offer(activity.getString(R.string.add_quick_buy_body_blue))) != null));
        assertNotNull(texts(activity), Funnel.find(activity.getWindow().getDecorView(), "Save for quick purchase?"));
        tap(SignedInProfile.control(offer[0].getWindow().getDecorView(), "Save"));
        assertTrue(texts(activity), waitFor(() -> Funnel.find(activity.getWindow().getDecorView(), "Saved for quick purchase") != null));
        assertNull(texts(activity), SignedInProfile.control(activity.getWindow().getDecorView(), "Save"));
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        RecyclerView quickBuys = home.findViewById(R.id.list_quick_buy);
        assertTrue(texts(home), waitFor(() -> quickBuys.isShown() && quickBuys.getChildCount() > 0 && Funnel.find(quickBuys, "Barcelona") != null));

        tap(SignedInProfile.control(activity.getWindow().getDecorView(), "See tickets"));
        assertEquals(DetailTicketActivity.class.getName(), Await.nextStarted(activity).getComponent().getClassName());
    }

    /**
     * A registered client: Juan pays his seat (saying no to offers first); the confirmation asks him to complete his
     * profile (or to close it), its gender first reading what is sent unless he picks another; Female, picked by its word, with his birth date and
     * the privacy policy, makes him a Plus member whose account keeps "M".
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the dialog's words measured in the real font: its Continue is reachable
    public void registeredClientCompletesHisProfile() {
        SignedInProfile.signInFromHome("juan@example.com", "Clave4567");
        StandardBookingPaymentActivity payment = Funnel.payment(Funnel.chooseFare(Funnel.results(1, null), AdditionalServicesActivity.class));
        TextView total = payment.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(texts(payment), waitFor(() -> total.getText().toString().contains("26,04 €")));
        tap(payment.findViewById(R.id.buttonContinuar));
        android.app.Dialog[] asked = new android.app.Dialog[1];
        assertTrue(texts(payment), waitFor(() -> (asked[0] = offer("No, gracias")) != null));
        tap(SignedInProfile.control(asked[0].getWindow().getDecorView(), "No, gracias"));
        WebPaymentActivity gateway = Funnel.next(payment, WebPaymentActivity.class);
        assertTrue(backend.setPaymentPaid(backend.pendingPayments().get(0)));
        Funnel.followGateway(gateway);
        ConfirmationActivity activity = Funnel.next(gateway, ConfirmationActivity.class);

        assertTrue(texts(activity), waitFor(() -> (asked[0] = Funnel.shownDialogWith(R.id.gender_spinner)) != null));
        View profile = asked[0].getWindow().getDecorView();
        View close = SignedInProfile.described(profile, "Close"); // he may also leave it
        assertTrue(texts(activity), close != null && SignedInProfile.reachable(close));
        SpinnerLayout gender = profile.findViewById(R.id.gender_spinner);
        assertTrue(SignedInProfile.shows(gender, "Not stated"));
        SignedInProfile.choose(gender, "Female");
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(gender, "Female")));
        ((DatePickerInputView) profile.findViewById(R.id.birthday_input)).setText("1958-11-02");
        tap(SignedInProfile.control(profile, "Privacy policy"));
        View next = SignedInProfile.control(profile, "Continue");
        assertTrue(next.isEnabled() && SignedInProfile.reachable(next));
        tap(next);
        String[] account = new String[1];
        assertTrue(waitFor(() -> (account[0] = SignedInProfile.login(backend, "juan@example.com", "Clave4567"))
                .contains("\"type\":\"PLUS\"")));
        assertTrue(account[0], account[0].contains("\"sex\":\"M\""));
    }

    /**
     * A guest: Lucía Moreno Gil pays by card with her passport; the confirmation asks her to join the loyalty
     * programme, every entry of its form under its words, the programme's sentence with its own "Join the loyalty
     * programme" box, and its Cancel and Accept, within reach on a phone. Cancel closes it and leaves the confirmation usable: its Register asks again;
     * with her birth date, a password and the conditions ticked (their "I agree", not the programme's box), Accept signs her
     * up with her passport, a notice reads "All set", and she can log in.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h470dp")
    public void guestJoinsTheLoyaltyProgramme() {
        StandardBookingPaymentActivity payment = Funnel.guestPayment();
        View screen = payment.getWindow().getDecorView();
        SignedInProfile.field(screen, "Name").getEditText().setText("Lucía");
        SignedInProfile.field(screen, "Surname").getEditText().setText("Moreno Gil");
        SignedInProfile.field(screen, "Email").getEditText().setText("lucia.moreno@example.com");
        SignedInProfile.field(screen, "Mobile phone").getEditText().setText("600111222");
        SignedInProfile.choose((SpinnerLayout) payment.findViewById(R.id.spinnerTypeDocument), "Passport");
        SignedInProfile.field(screen, "Document number").getEditText().setText("XDA123456");
        tap(SignedInProfile.control(screen, "Go to payment"));
        WebPaymentActivity gateway = Funnel.next(payment, WebPaymentActivity.class);
        assertTrue(backend.setPaymentPaid(backend.pendingPayments().get(0)));
        Funnel.followGateway(gateway);
        ConfirmationActivity activity = Funnel.next(gateway, ConfirmationActivity.class);
        android.app.Dialog[] join = new android.app.Dialog[1];
        assertTrue(texts(activity), waitFor(() -> (join[0] = offer("Lucía Moreno Gil, join the loyalty programme")) != null));
        View form = join[0].getWindow().getDecorView();
        for (String label : new String[] {"Document number", "Document type", "Email", "Password"}) {
            assertTrue(label, SignedInProfile.reachable(SignedInProfile.field(form, label)));
        }
        for (String control : new String[] {"I agree", "I want to receive promotions", "Accept"}) {
            assertTrue(control, SignedInProfile.reachable(SignedInProfile.control(form, control)));
        }
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(form, "Loyalty programme members earn points on every trip")));
        assertTrue(SignedInProfile.reachable(SignedInProfile.control(form, "Join the loyalty programme")));
        tap(SignedInProfile.control(form, "Cancel"));
        assertFalse(join[0].isShowing());

        tap(SignedInProfile.control(activity.getWindow().getDecorView(), "Register"));
        assertTrue(texts(activity), waitFor(() -> (join[0] = offer("Lucía Moreno Gil, join the loyalty programme")) != null));
        View again = join[0].getWindow().getDecorView();
        tap(Funnel.find(again, DatePickerInputView.class)); // the field that reads "Date of birth"
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(1990, 3, 12);
        tap(SignedInProfile.control(picker.getWindow().getDecorView(), "OK"));
        assertTrue(SignedInProfile.shows(again, "1990-04-12"));
        SignedInProfile.field(again, "Password").getEditText().setText("Moreno2024");
        assertTrue(SignedInProfile.hidesPassword(SignedInProfile.field(again, "Password")));
        View accept = SignedInProfile.control(again, "Accept");
        assertFalse(accept.isEnabled());
        tap(again.findViewById(R.id.privacyCheckBox));
        assertTrue(accept.isEnabled() && SignedInProfile.reachable(accept));
        tap(accept);
        assertTrue(texts(activity), waitFor(() -> offer("All set") != null));
        String[] account = new String[1];
        assertTrue(waitFor(() -> !(account[0] = SignedInProfile.login(backend, "lucia.moreno@example.com", "Moreno2024")).isEmpty()));
        assertTrue(account[0], account[0].contains("XDA123456") && account[0].contains("Moreno Gil"));
    }

    /** The shown dialog that reads the words, or null. */
    private static android.app.Dialog offer(String words) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Funnel.find(dialog.getWindow().getDecorView(), words) != null) return dialog;
        }
        return null;
    }
}
