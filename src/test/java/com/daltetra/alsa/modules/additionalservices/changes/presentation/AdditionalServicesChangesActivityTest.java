/*
 * Drives a signed-in user from the home through My trips, the ticket detail, its change and the
 * change's extras, then the change confirmation, the payment gateway and the confirmation screen,
 * against a local backend. Each screen is built from the intent the previous one really started,
 * through next, so the test checks the navigation between screens as well as each screen. The
 * backend is also used directly, to mark the new pending payment as paid before the gateway is
 * followed.
 */
package com.daltetra.alsa.modules.additionalservices.changes.presentation;

import static com.daltetra.alsa.modules.userProfile.SignedInProfile.shows;
import static com.daltetra.alsa.modules.userProfile.SignedInProfile.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity;
import com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity;
import com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity;
import com.daltetra.alsa.modules.tickets.presentation.TicketsActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class AdditionalServicesChangesActivityTest {

    /**
     * A new local backend for each test, started in setUp and stopped in tearDown.
     */
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The screen of the given type that the activity starts next. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // A null intent fails the test here, before getComponent could throw on it.
        Intent next = Await.nextStarted(from);
        assertNotNull(next);
        // Class names are compared, so a wrong screen fails showing both names.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, so its views can be
        // looked up at once.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * From My trips, Ana adds a pet to her booked ticket (its options, change, extras, among them the sport
     * equipment): the extras show the price to pay, the change confirmation is paid on the gateway, its locator opens the
     * trip information of her journey, and her ticket lists the pet among its extras.
     */
    @Test
    public void addsAnExtraToABookedTicket() throws Exception {
        BookingActivity home = SignedInProfile.signInFromHome();
        home.bottomNavigation.setSelectedItemId(R.id.action_your_trips);
        TicketsActivity trips = next(home, TicketsActivity.class);
        RecyclerView rows = trips.findViewById(R.id.recyclerView);
        // The locator is upper-cased before the check, so its case on screen does not matter.
        assertTrue(Await.until(() -> rows.getChildCount() > 0
                && ((TextView) rows.getChildAt(0).findViewById(R.id.text_locator)).getText().toString().toUpperCase().contains("ANA001")));
        tap(rows.getChildAt(0).findViewById(R.id.button_tickets));
        DetailTicketActivity detail = next(trips, DetailTicketActivity.class);
        ViewPager pager = detail.findViewById(R.id.pager_tickets);
        // Exactly one ticket in the pager, so the Change option acts on that ticket alone.
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));
        SignedInProfile.ticketOption(detail, "Change");
        ChangeTicketActivity change = next(detail, ChangeTicketActivity.class);
        // The extras are opened by calling the activity's handler directly, not by tapping a view.
        change.onExtrasClicked();

        AdditionalServicesChangesActivity extras = next(change, AdditionalServicesChangesActivity.class);
        RecyclerView list = extras.findViewById(R.id.coordinatorRecyclerListView);
        assertTrue(Await.until(() -> list.getChildCount() > 0));
        // Row 0 is the pets extra, whose description carries its price; row 1 is the sport
        // equipment.
        View pets = list.getLayoutManager().findViewByPosition(0);
        assertEquals("8,00 €", ((TextView) pets.findViewById(R.id.label_description)).getText().toString());
        assertTrue(shows(list.getLayoutManager().findViewByPosition(1), "Sport equipment"));
        tap(pets.findViewById(R.id.switch_add_extra));
        TextView price = extras.findViewById(R.id.price_text);
        // With only the pet added, the total to pay equals its price, 8,00 €; the message shows
        // the text actually found.
        assertTrue(price.getText().toString(), Await.until(() -> "8,00 €".contentEquals(price.getText())));
        // Every dialog shown so far is checked; the test fails, with the body as its message, if
        // one owned by this screen is still showing a body text.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView body = shown.findViewById(R.id.labelBody);
            assertFalse(body == null ? "" : body.getText().toString(),
                    shown.getOwnerActivity() == extras && shown.isShowing() && body != null); // the screen shows no error
        }

        tap(extras.findViewById(R.id.pay_button));
        ConfirmChangeActivity confirm = next(extras, ConfirmChangeActivity.class);
        TextView toPay = confirm.findViewById(R.id.price_payment_import);
        assertTrue(Await.until(() -> "8,00 €".contentEquals(toPay.getText())));
        // Funnel.texts renders each label and value as bracketed pairs, so the amount is checked
        // next to its caption.
        assertTrue(com.daltetra.alsa.Funnel.texts(confirm).contains("[Amount to pay for the change][8,00 €]"));
        // The user waits for the ways to pay, asked for once the price is shown (Continue does not wait for them).
        assertTrue(Await.until(() -> shows(confirm.findViewById(R.id.spinner_payment_method), "Tarjeta")));
        ((CheckBox) confirm.findViewById(R.id.check_purchase_conditions)).setChecked(true);
        ((CheckBox) confirm.findViewById(R.id.check_changes_and_cancellations)).setChecked(true);
        View goOn = confirm.findViewById(R.id.buttonContinuar);
        // Continue is only tapped once it is enabled, after both checkboxes are ticked.
        assertTrue(com.daltetra.alsa.Funnel.waitFor(goOn::isEnabled)); // the accepted conditions enable it
        tap(goOn);

        WebPaymentActivity gateway = com.daltetra.alsa.Funnel.next(confirm, WebPaymentActivity.class);
        // The last pending payment is the one this change just created; an empty list would throw
        // on index -1.
        List<String> orders = backend.pendingPayments();
        // Marking it paid on the backend lets the gateway, once followed, land on the
        // confirmation.
        assertTrue(backend.setPaymentPaid(orders.get(orders.size() - 1)));
        com.daltetra.alsa.Funnel.followGateway(gateway);

        ConfirmationActivity done = next(gateway, ConfirmationActivity.class);
        TextView locator = done.findViewById(R.id.label_locator);
        assertTrue(Await.until(() -> "ANA001".contentEquals(locator.getText())));
        tap(locator); // the locator opens the trip information: her outbound journey, on its day (in 10 days)
        // A one-element array lets the lambda keep the dialog it found.
        Dialog[] trip = new Dialog[1];
        assertTrue(Funnel.texts(done), Funnel.waitFor(() -> (trip[0] = Funnel.shownDialogWith(R.id.recyclerBusTravelDetail)) != null));
        // The expected day is ten days from now in the default time zone, e.g. day 5 of a month
        // becomes "5 <month name> <year>" in English, then lower-cased.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        // Both sides are lower-cased in English, so the check ignores case.
        String journey = Funnel.texts(trip[0].getWindow().getDecorView(), new StringBuilder()).toString().toLowerCase(Locale.ENGLISH);
        assertTrue(journey, journey.contains("[outbound]") && journey.contains(new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(day.getTime()).toLowerCase(Locale.ENGLISH)));
        // The trip dialog is closed before the see-tickets link is tapped.
        tap(SignedInProfile.described(trip[0].getWindow().getDecorView(), "Close"));
        tap(done.findViewById(R.id.view_see_tickets));
        DetailTicketActivity ticket = next(done, DetailTicketActivity.class);
        ViewPager ticketPager = ticket.findViewById(R.id.pager_tickets);
        // The ticket's pager must show the pet among the ticket's extras.
        assertTrue(Await.until(() -> ticketPager.getChildCount() > 0 && shows(ticketPager, "Extras: Mascota")));
    }
}
