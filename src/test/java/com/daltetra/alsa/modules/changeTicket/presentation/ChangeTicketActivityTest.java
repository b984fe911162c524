package com.daltetra.alsa.modules.changeTicket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingActivity;
import com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import com.dorravo.inputs.edit.EditLayout;
import com.squareup.timessquare.CalendarCellView;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.ticket.model.ChoiceItem;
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

    /** The change screen of the ticket ANA001, opened from the "change ticket" option of its detail. */
    private static ChangeTicketActivity openChange() {
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        assertNotNull(Await.nextStarted(login)); // the home
        DetailTicketActivity detail = Robolectric.buildActivity(DetailTicketActivity.class, DetailTicketActivity.createIntent(
                RuntimeEnvironment.getApplication(), new ChoiceItem("ANA001", "12345678Z"), false)).setup().get();
        ViewPager pager = detail.findViewById(R.id.pager_tickets);
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));
        detail.onOptionSelected(2);
        Intent change = Await.nextStarted(detail);
        assertNotNull(change);
        return Robolectric.buildActivity(ChangeTicketActivity.class, change).setup().get();
    }

    /** The first select button of a results row's fare packages. */
    private static View selectButton(View view) {
        if ((view.getId() == R.id.button_fare_recommended || view.getId() == R.id.button_fare_transparent)
                && view.isShown() && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = selectButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Job 48: a signed-in user changes the time of her ticket: the change screen shows its route, the day's journeys
     * open in change mode, and picking the later departure's fare (its seats preallocated) opens the change confirmation.
     */
    @Test
    public void changeOfTimeLeadsToTheChangeConfirmation() {
        ChangeTicketActivity activity = openChange();
        assertEquals("Madrid", ((TextView) activity.findViewById(R.id.view_origin_name)).getText().toString());
        assertEquals("Barcelona", ((TextView) activity.findViewById(R.id.view_destination_name)).getText().toString());

        activity.onTimeClicked();
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(OutboundJourneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, -1));
        assertEquals(ConfirmChangeActivity.class.getName(), pickFare(next, 1).getComponent().getClassName());
    }

    /** Job 48: changing the date, the calendar confirms the chosen day and its journeys lead to the change confirmation. */
    @Test
    public void changeOfDateLeadsToTheChangeConfirmation() {
        ChangeTicketActivity activity = openChange();
        activity.onDateClicked();
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        StartCalendarBookingActivity calendar = Robolectric.buildActivity(StartCalendarBookingActivity.class, next).setup().get();
        Calendar today = Calendar.getInstance();
        Calendar target = (Calendar) today.clone();
        target.add(Calendar.DAY_OF_MONTH, 3); // the change calendar offers today to today + 6 (the ticket leaves in 10 days)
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
        assertEquals(ConfirmChangeActivity.class.getName(), pickFare(journeys, 0).getComponent().getClassName());
    }

    /** On the results the change opened: the first fare of the departure at the position; the screen it opens. */
    private static Intent pickFare(Intent results, int position) {
        OutboundJourneyActivity journeys = Robolectric.buildActivity(OutboundJourneyActivity.class, results).setup().get();
        RecyclerView list = journeys.recyclerJourney;
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        list.scrollToPosition(position);
        assertTrue(Await.until(() -> list.getLayoutManager().findViewByPosition(position) != null));
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.itemJourney).performClick();
        assertTrue(Await.until(() -> {
            list.scrollToPosition(position); // the opened fares push the row up
            return list.getLayoutManager().findViewByPosition(position) != null
                    && selectButton(list.getLayoutManager().findViewByPosition(position)) != null;
        }));
        selectButton(list.getLayoutManager().findViewByPosition(position)).performClick();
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
