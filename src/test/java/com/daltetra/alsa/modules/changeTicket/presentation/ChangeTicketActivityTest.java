package com.daltetra.alsa.modules.changeTicket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity;
import com.daltetra.alsa.modules.tickets.presentation.TicketsActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingActivity;
import com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity;
import com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import com.squareup.timessquare.CalendarCellView;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class ChangeTicketActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The change screen of Ana's ticket ANA001, from the home: My trips, its ticket, Ticket options (on the screen), "Change". */
    private static ChangeTicketActivity openChange() {
        DetailTicketActivity detail = SignedInProfile.ticketFromHome();
        assertTrue(Funnel.texts(detail), SignedInProfile.reachable(SignedInProfile.control(detail.getWindow().getDecorView(), "Ticket options")));
        SignedInProfile.ticketOption(detail, "Change");
        return Funnel.next(detail, ChangeTicketActivity.class);
    }

    /**
     * On the change confirmation: the new journey (its date's direction, departure, arrival, a direct bus) and its prices shown,
     * the conditions accepted, continue opens the payment.
     */
    private static WebPaymentActivity payTheChange(Intent confirmation, String departure, String arrival) {
        assertEquals(ConfirmChangeActivity.class.getName(), confirmation.getComponent().getClassName());
        ConfirmChangeActivity confirm = Robolectric.buildActivity(ConfirmChangeActivity.class, confirmation).setup().get();
        TextView toPay = confirm.findViewById(R.id.price_payment_import);
        assertTrue(Funnel.texts(confirm), Funnel.waitFor(() -> toPay.getText().toString().contains("€")));
        assertTrue(Funnel.texts(confirm), Funnel.texts(confirm).contains("[Your new ticket][Outbound: ]"));
        assertTrue(Funnel.texts(confirm), Funnel.texts(confirm).contains("[Passenger][Ana García]"));
        assertTrue(Funnel.texts(confirm), Funnel.texts(confirm).contains("[" + departure + "][Madrid][" + arrival + "][Barcelona][7 h 30 min][Direct]"));
        // The user waits for the ways to pay, asked for once the price is shown (Continue does not wait for them).
        assertTrue(Funnel.texts(confirm), Funnel.waitFor(() -> SignedInProfile.shows(confirm.findViewById(R.id.spinner_payment_method), "Tarjeta")));
        assertTrue(Funnel.texts(confirm), SignedInProfile.reachable(confirm.findViewById(R.id.container_spinner_method_payment))); // taps open the ways to pay
        assertTrue(Funnel.texts(confirm), Funnel.texts(confirm).contains("[Payment method][Tarjeta]")
                && Funnel.texts(confirm).contains("[Amount to pay for the change][" + toPay.getText() + "]"));
        accept(confirm);
        return Funnel.next(confirm, WebPaymentActivity.class);
    }

    /** On the change confirmation: the conditions ticked, Continue tapped. */
    private static void accept(ConfirmChangeActivity confirm) {
        SignedInProfile.tap(SignedInProfile.control(confirm.getWindow().getDecorView(), "Purchase terms"));
        SignedInProfile.tap(SignedInProfile.control(confirm.getWindow().getDecorView(), "Changes and cancellations"));
        View goOn = confirm.findViewById(R.id.buttonContinuar);
        assertTrue(Funnel.texts(confirm), Funnel.waitFor(goOn::isEnabled));
        SignedInProfile.tap(goOn);
    }

    /** The select button of a results row's fare package of the name (Premium is dearer than the ticket's Flexible). */
    private static View selectButton(View view, String fare) {
        if ((view.getId() == R.id.button_fare_recommended || view.getId() == R.id.button_fare_transparent)
                && view.isShown() && view.hasOnClickListeners()
                && fare.equals(((TextView) ((View) view.getParent()).findViewById(R.id.text_promotion_name)).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = selectButton(((ViewGroup) view).getChildAt(i), fare);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A signed-in user changes the time of her ticket: the change screen shows its route, the day's journeys
     * open in change mode, and picking the later departure's fare (its seats preallocated) opens the change confirmation,
     * which shows its prices and goes on to the payment.
     */
    @Test
    public void changeOfTimeLeadsToTheChangeConfirmation() {
        ChangeTicketActivity activity = openChange();
        assertEquals("Madrid", ((TextView) activity.findViewById(R.id.view_origin_name)).getText().toString());
        assertEquals("Barcelona", ((TextView) activity.findViewById(R.id.view_destination_name)).getText().toString());
        assertTrue(Funnel.texts(activity), Funnel.texts(activity).contains("[Time][Departure: 08:00][Arrival: 15:30]"));
        // Each row's title says what its Change button changes; the last row's, the extras', can be reached.
        assertTrue(Funnel.texts(activity), Funnel.texts(activity).contains("[Seat][Seat: 12]") && Funnel.texts(activity).contains("[Extra services]"));
        assertTrue(SignedInProfile.reachable(activity.changeExtrasView.findViewById(R.id.changeItem_button)));

        change(activity.changeTimeView);
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(OutboundJourneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, -1));
        payTheChange(pickFare(next, 1, null, "Premium"), "15:30", "23:00");
    }

    /**
     * The later departure on the ticket's own fare (Flexible) costs nothing more; sent through the gateway
     * like a paid change, the gateway asks no card and confirms it: the ticket then leaves at the new time.
     */
    @Test
    public void changeOfTimeAtNoCostEndsOnTheTicketWithTheNewTime() throws Exception {
        ChangeTicketActivity activity = openChange();
        change(activity.changeTimeView);
        Intent confirmation = pickFare(Await.nextStarted(activity), 1, null, "Flexible");
        ConfirmChangeActivity confirm = Robolectric.buildActivity(ConfirmChangeActivity.class, confirmation).setup().get();
        TextView toPay = confirm.findViewById(R.id.price_payment_import);
        assertTrue(Funnel.texts(confirm), Funnel.waitFor(() -> toPay.getText().toString().matches("0,00\\W€")));
        assertTrue(Funnel.texts(confirm), Funnel.texts(confirm).contains("[15:30]"));
        // Nothing to pay, no way to pay is shown; the user waits for the screen's loading to end.
        assertTrue(Funnel.texts(confirm), Funnel.waitFor(() -> !Funnel.loading(confirm)));
        assertTrue(Funnel.texts(confirm), Funnel.texts(confirm).contains("[Refund][0,00 €]") && !Funnel.texts(confirm).contains("Payment method"));
        accept(confirm);
        WebPaymentActivity gateway = Funnel.next(confirm, WebPaymentActivity.class);
        Funnel.followGateway(gateway);
        ConfirmationActivity done = Funnel.next(gateway, ConfirmationActivity.class);
        SignedInProfile.tap(done.findViewById(R.id.view_see_tickets));
        DetailTicketActivity ticket = Funnel.next(done, DetailTicketActivity.class);
        assertTrue(Funnel.texts(ticket), Funnel.waitFor(() -> Funnel.texts(ticket).contains("[15:30]")));
    }

    /** Changing the date, the calendar confirms the chosen day, whose journeys lead to the change confirmation and its payment. */
    @Test
    public void changeOfDateLeadsToTheChangeConfirmation() {
        ChangeTicketActivity activity = openChange();
        change(activity.changeDateView);
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        StartCalendarBookingActivity calendar = Robolectric.buildActivity(StartCalendarBookingActivity.class, next).setup().get();
        Calendar today = Calendar.getInstance();
        Calendar target = (Calendar) today.clone();
        target.add(Calendar.DAY_OF_MONTH, 3); // the calendar offers the coming week; the ticket leaves in 10 days
        int month = (target.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + target.get(Calendar.MONTH) - today.get(Calendar.MONTH);
        ListView months = calendar.findViewById(R.id.calendar_picker_view);
        months.setSelection(month);
        shadowOf(Looper.getMainLooper()).idle();
        View day = findDay(months.getChildAt(0), String.valueOf(target.get(Calendar.DAY_OF_MONTH)));
        assertNotNull(day);
        day.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        calendar.findViewById(R.id.button_continue).performClick();

        Intent journeys = Await.nextStarted(calendar);
        assertNotNull(journeys);
        assertEquals(OutboundJourneyActivity.class.getName(), journeys.getComponent().getClassName());
        payTheChange(pickFare(journeys, 0, String.valueOf(target.get(Calendar.DAY_OF_MONTH)), "Premium"), "08:00", "15:30");
    }

    /**
     * Changing the seat, the bus map of the ticket's journey opens; seat 10 chosen, confirmed and its total
     * (nothing) accepted, the map closes on the change confirmation, which costs nothing and changes the seat: back on My trips,
     * the ticket shows seat 10.
     */
    @Test
    public void changeOfSeatLeadsToTheTicketWithTheNewSeat() {
        ChangeTicketActivity activity = openChange();
        change(activity.changeSeatView);
        SelectSeatActivity seats = Funnel.next(activity, SelectSeatActivity.class);
        RecyclerView map = seats.findViewById(R.id.recycler_view_seats);
        assertTrue(Funnel.texts(seats), Funnel.waitFor(() -> map.getAdapter() != null && map.getAdapter().getItemCount() > 0));
        // A one-way ticket's map offers no return seats to restore; its seat price is read under its caption.
        assertFalse(seats.findViewById(R.id.view_preallocated_seats).isShown());
        assertTrue(Funnel.texts(seats), Funnel.texts(seats).contains("[Seat 12 (assigned)][Price][0,00 €]"));
        Funnel.row(map, "10").findViewById(R.id.container_seat).performClick();
        View confirmSeat = seats.findViewById(R.id.button_confirm);
        assertTrue(Funnel.texts(seats), Funnel.waitFor(() -> SignedInProfile.reachable(confirmSeat)));
        SignedInProfile.tap(confirmSeat);
        Dialog[] total = new Dialog[1];
        assertTrue(Funnel.texts(seats), Funnel.waitFor(() -> (total[0] = Funnel.shownDialogWith(R.id.btn_positive)) != null));
        String price = ((TextView) total[0].findViewById(R.id.view_message)).getText().toString();
        assertTrue(price, price.matches("Price of the seat change: 0[.,]00 €"));
        SignedInProfile.tap(total[0].findViewById(R.id.btn_positive));
        assertTrue(Funnel.texts(seats), Funnel.waitFor(seats::isFinishing));
        shadowOf(activity).receiveResult(seats.getIntent(), shadowOf(seats).getResultCode(), shadowOf(seats).getResultIntent());

        ConfirmChangeActivity confirm = Funnel.next(activity, ConfirmChangeActivity.class);
        TextView toPay = confirm.findViewById(R.id.price_payment_import);
        assertTrue(Funnel.texts(confirm), Funnel.waitFor(() -> toPay.getText().toString().matches("0,00\\W€")));
        assertTrue(Funnel.texts(confirm), Funnel.texts(confirm).contains("[Seat 12]") && Funnel.texts(confirm).contains("[Seat 10]")); // the ticket changed and the new one, each seat read as such
        accept(confirm);
        DetailTicketActivity ticket = SignedInProfile.ticket(Funnel.next(confirm, TicketsActivity.class), "ANA001");
        assertTrue(Funnel.texts(ticket), Funnel.waitFor(() -> ticket.findViewById(R.id.detailPlatform) != null
                && "10".contentEquals(((TextView) ticket.findViewById(R.id.detailPlatform)).getText())));
    }

    /** Taps the Change button of the change screen's row. */
    private static void change(View row) {
        View button = row.findViewById(R.id.changeItem_button);
        assertTrue(SignedInProfile.reachable(button));
        SignedInProfile.tap(button);
    }

    /** On the results the change opened (of the day given, if one is): the named fare of the departure at the position; the screen it opens. */
    private static Intent pickFare(Intent results, int position, String day, String fare) {
        OutboundJourneyActivity journeys = Robolectric.buildActivity(OutboundJourneyActivity.class, results).setup().get();
        RecyclerView list = journeys.recyclerJourney;
        assertTrue(Await.until(() -> { // the journeys listed, not the loader's placeholder rows
            list.scrollToPosition(position);
            View row = list.getLayoutManager().findViewByPosition(position);
            return row != null && row.findViewById(R.id.itemJourney) != null;
        }));
        if (day != null) { // the results are those of the day chosen: its day tab is the one checked
            ToggleButton checked = null;
            for (int id : new int[]{R.id.togglePreviousDay, R.id.toggleCurrentDay, R.id.toggleNextDay}) {
                if (((ToggleButton) journeys.findViewById(id)).isChecked()) checked = journeys.findViewById(id);
            }
            assertNotNull(checked);
            assertTrue(checked.getText().toString(), checked.getText().toString().endsWith(" " + day));
        }
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.itemJourney).performClick();
        assertTrue(Await.until(() -> {
            list.scrollToPosition(position); // the opened fares push the row up
            return list.getLayoutManager().findViewByPosition(position) != null
                    && selectButton(list.getLayoutManager().findViewByPosition(position), fare) != null;
        }));
        selectButton(list.getLayoutManager().findViewByPosition(position), fare).performClick();
        Intent next = Await.nextStarted(journeys);
        assertNotNull(next);
        return next;
    }

    /** The cell of the month shown whose day number is the given text. */
    private static View findDay(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View cell = (View) view.getParent();
            return cell instanceof CalendarCellView && ((CalendarCellView) cell).isCurrentMonth() ? cell : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDay(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
