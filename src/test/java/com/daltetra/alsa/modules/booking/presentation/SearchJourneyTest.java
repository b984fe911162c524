package com.daltetra.alsa.modules.booking.presentation;

import static com.daltetra.alsa.Funnel.find;
import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.app.data.api.BackendSetting;
import com.daltetra.alsa.modules.journeys.presentation.views.ContentJourneyView;
import com.daltetra.alsa.modules.journeys.presentation.views.FarePackageView;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.R;
import androidx.fragment.app.Fragment;

import com.daltetra.alsa.modules.calendarbooking.presenter.end.EndCalendarBookingActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingActivity;
import com.daltetra.alsa.modules.filters.presentation.FiltersActivity;
import com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;
import app.ticket.model.ChoiceItem;
import com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragment;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingActivity;
import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment.CloseOpenReturnPaymentActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
import com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivity;
import com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity;
import com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity;
import com.squareup.timessquare.CalendarCellView;

import backend.LocalBackend;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The search of a journey as a user makes it from the home: the pickers and calendars the home opens answer
 * back to it, and its search opens the results.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJourneyTest {

    /** The screens the tests built, by the activity, so that their lifecycle goes on as Android's does. */
    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        screens.clear();
        backend.stop();
    }

    /**
     * The origin typed in part in the picker's search box, then a destination reached from it,
     * come back to the home's origin and destination fields.
     */
    @Test
    public void originFoundByItsNameAndADestinationFromItFillTheHome() {
        BookingActivity home = openHome();

        SignedInProfile.tap(home.findViewById(R.id.input_origin));
        Intent pick = Await.nextStarted(home);
        assertEquals(SelectorDepartStationActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(SelectorDepartStationActivity.class, pick).setup().get();
        ((EditText) picker.findViewById(R.id.editSearchStation)).setText("zarag");
        assertTrue(texts(picker), waitFor(() -> stationRow(picker, "Zaragoza") != null && stationRow(picker, "Madrid") == null));
        stationRow(picker, "Zaragoza").performClick();
        answer(home, pick, picker);

        TextView origin = home.findViewById(R.id.input_origin);
        assertTrue(origin.getText().toString(), waitFor(() -> origin.getText().toString().startsWith("Zaragoza")));
        assertTrue(texts(home), SignedInProfile.reachable(origin)); // the home's form shows, nothing over it
        pickDestination(home, "Madrid");

        // A new origin empties the destination, and the search waits for a new one.
        pickOrigin(home, "Barcelona");
        assertEquals("", ((TextView) home.findViewById(R.id.input_destination)).getText().toString());
        assertTrue(waitFor(() -> !home.findViewById(R.id.button_search_expeditions).isEnabled()));
    }

    /**
     * The swap button, by its words, exchanges the origin and the destination; a new origin, which empties the
     * destination, takes the button away until a destination is picked again.
     */
    @Test
    public void swapExchangesTheStations() {
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        pickDestination(home, "Zaragoza");
        swap(home, "Zaragoza", "Madrid");

        pickOrigin(home, "Barcelona");
        assertNull(SignedInProfile.control(home.getWindow().getDecorView(), "Swap origin and destination"));
        pickDestination(home, "Madrid");
        swap(home, "Madrid", "Barcelona");
    }

    private static void swap(BookingActivity home, String origin, String destination) {
        View swap = SignedInProfile.control(home.getWindow().getDecorView(), "Swap origin and destination");
        assertTrue(SignedInProfile.reachable(swap));
        SignedInProfile.tap(swap);
        assertEquals(origin, ((TextView) home.findViewById(R.id.input_origin)).getText().toString());
        assertEquals(destination, ((TextView) home.findViewById(R.id.input_destination)).getText().toString());
    }

    /** The outbound day and the return day tapped on the calendars show on the home, beside a button to remove the return. */
    @Test
    public void outboundAndReturnDatesShowOnTheHome() {
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        pickDestination(home, "Zaragoza");
        Calendar outbound = Calendar.getInstance();
        outbound.add(Calendar.DAY_OF_MONTH, 3);
        Calendar inbound = (Calendar) outbound.clone();
        inbound.add(Calendar.DAY_OF_MONTH, 2);

        TextView start = home.findViewById(R.id.input_start_date_booking);
        TextView end = home.findViewById(R.id.input_end_date_booking);
        String outboundDay = String.valueOf(outbound.get(Calendar.DAY_OF_MONTH));
        String inboundDay = String.valueOf(inbound.get(Calendar.DAY_OF_MONTH));

        pickDate(home, R.id.input_start_date_booking, StartCalendarBookingActivity.class, outbound);
        assertTrue(start.getText() + " | " + end.getText() + texts(home), waitFor(() -> (start.getText() + " | " + end.getText()).contains(outboundDay)));

        pickDate(home, R.id.input_end_date_booking, EndCalendarBookingActivity.class, inbound);
        assertTrue(start.getText() + " | " + end.getText(), waitFor(() -> (start.getText() + " | " + end.getText()).contains(inboundDay)
                && (start.getText() + " | " + end.getText()).contains(outboundDay)));
        assertNotNull(texts(home), find(home.getWindow().getDecorView(), "Remove return")); // the return's button says it now takes it off
    }

    /** An open return chosen on the return calendar (titled Return) shows on the home, its search lists the outbound departures, and a fare goes on to its passenger. */
    @Test
    public void anOpenReturnSearchesItsOutboundDay() {
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        pickDestination(home, "Zaragoza");
        pickOutbound(home);
        home.findViewById(R.id.input_end_date_booking).performClick();
        Intent open = Await.nextStarted(home);
        assertEquals(EndCalendarBookingActivity.class.getName(), open.getComponent().getClassName());
        Activity calendar = Robolectric.buildActivity(EndCalendarBookingActivity.class, open).setup().get();
        assertTrue(texts(calendar), texts(calendar).contains("[Return]"));
        find(calendar.getWindow().getDecorView(), "Leave the return open").performClick();
        answer(home, open, calendar);
        TextView end = home.findViewById(R.id.input_end_date_booking);
        assertTrue(end.getText().toString(), waitFor(() -> home.getString(R.string.title_date_return_open).contentEquals(end.getText())));

        OutboundJourneyActivity results = search(home);
        View root = results.getWindow().getDecorView();
        assertTrue(texts(results), waitFor(() -> find(root, "08:00") != null));
        assertEquals(texts(results), null, find(root, "Error"));

        // Its fare package takes the open return on to its passenger's form.
        Funnel.chooseFare(results, FormPassengersActivity.class);
    }

    /** The home's search lists the day's departures with their durations, and no notice. */
    @Test
    public void searchListsTheDeparturesWithTheirDurations() {
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        pickDestination(home, "Zaragoza");
        Calendar outbound = Calendar.getInstance();
        outbound.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(home, R.id.input_start_date_booking, StartCalendarBookingActivity.class, outbound);

        OutboundJourneyActivity results = search(home);

        View root = results.getWindow().getDecorView();
        assertTrue(texts(results), waitFor(() -> find(root, "08:00") != null));
        // 08:00 to 11:45: three hours and 45 minutes, in the app's duration format.
        TextView duration = find(root, results.getString(R.string.format_duration_hours, 3));
        assertNotNull(texts(results), duration);
        assertTrue(duration.getText().toString(), duration.getText().toString().contains(results.getString(R.string.format_duration_minutes, 45)));
        assertEquals(null, find(root, results.getString(R.string.error_title)));
        // Each row is one card: its background lies under all its words, not in a bar below them.
        View card = Funnel.find(results.recyclerJourney, ContentJourneyView.class);
        assertEquals(card.getHeight(), card.findViewById(R.id.view_parent).getHeight());
        // Once the results are listed, no loading spinner covers them.
        assertTrue(texts(results), !Funnel.loading(results));
    }

    /**
     * The results change day, and the filters screen (subtitled with its use) hands its filters back to the results;
     * its price and time pop-ups say what their buttons and sliders are, and a price filter set is taken off by
     * "Reset filters", readable on the screen's white.
     */
    @Test
    public void resultsChangeDayAndApplyTheFilters() {
        OutboundJourneyActivity results = madridZaragozaResults();
        View root = results.getWindow().getDecorView();
        assertTrue(texts(results), waitFor(() -> find(root, "08:00") != null));
        ToggleButton nextDay = results.findViewById(R.id.toggleNextDay);

        // The day strip stays; the next day's tab is selected and enabled again once its departures are listed.
        nextDay.performClick();
        assertTrue(texts(results), waitFor(() -> nextDay.isChecked() && nextDay.isEnabled() && find(root, "08:00") != null
                && !((ToggleButton) results.findViewById(R.id.toggleCurrentDay)).isChecked()));

        java.util.ArrayList<View> fab = new java.util.ArrayList<>(); // the round button with the filters' picture
        root.findViewsWithText(fab, "Filters", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(SignedInProfile.reachable(fab.get(0)) && ((android.widget.ImageView) fab.get(0)).getDrawable() != null);
        SignedInProfile.tap(fab.get(0));
        Intent open = Await.nextStarted(results);
        assertEquals(FiltersActivity.class.getName(), open.getComponent().getClassName());
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, open).setup().get();
        assertNotNull(texts(filters), find(filters.getWindow().getDecorView(), "Filter and sort the journeys"));
        // Its two filters, named, and the reset of both can be reached.
        for (String filter : new String[]{"Price", "Departure and arrival times", "Reset filters"}) {
            assertTrue(texts(filters), SignedInProfile.reachable(SignedInProfile.withText(filters.getWindow().getDecorView(), filter)));
        }
        // The price filter's pop-up names its slider; its upper end dragged down to the lowest price is accepted, and the
        // reset that the screen then offers takes it off. The time filter's names its departure and arrival sliders.
        SignedInProfile.tap(SignedInProfile.control(filters.getWindow().getDecorView(), "Price"));
        android.app.Dialog price = Funnel.shownDialogWith(R.id.rangePrice);
        assertNotNull(find(price.getWindow().getDecorView(), "Price"));
        View slider = price.findViewById(R.id.rangePrice);
        long now = android.os.SystemClock.uptimeMillis();
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, slider.getWidth() - 1}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], touch[1], slider.getHeight() / 2f, 0));
        }
        assertTrue(SignedInProfile.reachable(SignedInProfile.control(price.getWindow().getDecorView(), "Cancel")));
        SignedInProfile.tap(SignedInProfile.control(price.getWindow().getDecorView(), "Accept"));
        assertTrue(waitFor(() -> !price.isShowing()));
        TextView reset = SignedInProfile.withText(filters.getWindow().getDecorView(), "Reset filters");
        assertTrue(waitFor(reset::isEnabled));
        assertTrue(ColorUtils.calculateContrast(reset.getCurrentTextColor(), Color.WHITE) >= 4.5);
        SignedInProfile.tap(reset);
        assertTrue(waitFor(() -> !reset.isEnabled()));
        SignedInProfile.tap(SignedInProfile.control(filters.getWindow().getDecorView(), "Departure and arrival times"));
        android.app.Dialog time = Funnel.shownDialogWith(R.id.rangeTimeArrival);
        // The pop-up's view posts its ranges: the user reads them once shown.
        assertTrue(waitFor(() -> {
            String times = texts(time.getWindow().getDecorView(), new StringBuilder()).toString();
            return times.contains("[Departure][08:00][15:30]") && times.contains("[Arrival][11:45][19:15]");
        }));
        SignedInProfile.tap(SignedInProfile.control(time.getWindow().getDecorView(), "Accept"));
        assertTrue(waitFor(() -> !time.isShowing()));
        View apply = find(filters.getWindow().getDecorView(), filters.getString(R.string.filters_apply));
        assertNotNull(texts(filters), apply);
        apply.performClick();
        assertTrue(waitFor(filters::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        answer(results, open, filters);

        assertTrue(texts(results), waitFor(() -> {
            Funnel.layout(results.recyclerJourney);
            return find(root, "08:00") != null && find(root, "15:30") != null;
        }));
    }

    /**
     * A result's "More info" shows its fare's information, whose button chooses the fare; its stops open the itinerary,
     * which lists the stops and places the route map in its sheet.
     */
    @Test
    public void resultStopsOpenTheItineraryWithItsMap() {
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        pickDestination(home, "Barcelona");
        pickOutbound(home);
        OutboundJourneyActivity results = search(home);
        assertTrue(texts(results), waitFor(() -> Funnel.find(results.recyclerJourney, ContentJourneyView.class) != null));
        TextView moreInfo = find(results.recyclerJourney.getChildAt(0), "More info");
        assertNotNull(texts(results), moreInfo);
        moreInfo.performClick();
        android.app.Dialog[] sheet = new android.app.Dialog[1];
        assertTrue(texts(results), waitFor(() -> (sheet[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null
                && sheet[0].isShowing() && find(sheet[0].getWindow().getDecorView(), "Básica") != null));
        // The fare's conditions can be read, and its button chooses the fare.
        assertTrue(SignedInProfile.reachable(find(sheet[0].getWindow().getDecorView(), "Sin cambios ni anulaciones.")));
        TextView chooseFare = find(sheet[0].getWindow().getDecorView(), "Choose this fare");
        assertTrue(SignedInProfile.reachable(chooseFare));
        chooseFare.performClick();
        Intent chosen = Await.nextStarted(results);
        assertNotNull(texts(results), chosen);
        assertEquals(FormPassengersActivity.class.getName(), chosen.getComponent().getClassName());
        sheet[0].dismiss();

        results.recyclerJourney.getChildAt(0).findViewById(R.id.text_bus_steps).performClick();
        Intent open = Await.nextStarted(results);
        assertEquals(ItineraryActivity.class.getName(), open.getComponent().getClassName());
        ItineraryActivity itinerary = Robolectric.buildActivity(ItineraryActivity.class, open).setup().get();

        RecyclerView stops = itinerary.findViewById(R.id.recyclerItinerary);
        assertTrue(texts(itinerary), waitFor(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() >= 3));
        Fragment map = itinerary.getSupportFragmentManager().findFragmentById(R.id.bottom_sheet);
        assertTrue(String.valueOf(map), map instanceof MapRouteFragment && map.isAdded());
        assertNotNull(texts(itinerary), map.getView().findViewById(R.id.map_layout));
    }

    /**
     * The results' title, beside the avatar, opens the editable search, whose controls say what they do; another
     * destination saved there by its Save gives that route's results.
     */
    @Test
    public void editedSearchGivesTheNewRoutesResults() {
        OutboundJourneyActivity results = madridZaragozaResults();
        View root = results.getWindow().getDecorView();
        assertTrue(texts(results), waitFor(() -> find(root, "11:45") != null));

        TextView title = find(root, results.getString(R.string.journeys_searchengine_details_view));
        if (title == null) title = find(root, results.getString(R.string.journeys_results_timesofroute));
        assertNotNull(texts(results), title);
        assertTrue(SignedInProfile.reachable(title));
        title.performClick();
        assertTrue(waitFor(() -> results.editableSearchDialog.isShowing()));
        View edit = Funnel.shownDialogWith(R.id.inputOutboundDate).getWindow().getDecorView();
        for (String control : new String[]{"Close", "Save", "Swap origin and destination", "Promotional code"}) {
            assertTrue(control, SignedInProfile.reachable(SignedInProfile.control(edit, control)));
        }
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(edit, "Remove return")));
        TextView destination = results.editableSearchDialog.getInputDestination();
        assertTrue(destination.getText().toString(), destination.getText().toString().startsWith("Zaragoza"));

        destination.performClick();
        Intent pick = Await.nextStarted(results);
        Activity picker = Robolectric.buildActivity(SelectorArriveStationActivity.class, pick).setup().get();
        assertTrue(texts(picker), waitFor(() -> stationRow(picker, "Barcelona") != null));
        stationRow(picker, "Barcelona").performClick();
        answer(results, pick, picker);
        assertTrue(destination.getText().toString(), waitFor(() -> destination.getText().toString().startsWith("Barcelona")));
        SignedInProfile.tap(SignedInProfile.control(edit, "Save"));

        // The list is laid out as a frame would (both rows), then read.
        assertTrue(texts(results), waitFor(() -> {
            Funnel.layout(results.recyclerJourney);
            return find(root, "23:00") != null;
        }));
    }

    /**
     * A result's "Choose fare" shows its fare packages one under another (the link then hides them); the one chosen
     * by its name, not the last, takes the user on to the passenger form, priced at that fare.
     */
    @Test
    public void aChosenFarePackageTakesTheUserOn() {
        OutboundJourneyActivity results = madridZaragozaResults();
        assertTrue(texts(results), waitFor(() -> Funnel.find(results.recyclerJourney, ContentJourneyView.class) != null));

        TextView choose = find(results.recyclerJourney.getChildAt(0), "Choose fare");
        assertNotNull(texts(results), choose);
        choose.performClick();
        TextView[] name = new TextView[1];
        assertTrue(texts(results), waitFor(() -> find(results.recyclerJourney.getChildAt(0), "Hide fares") != null
                && (name[0] = find(results.recyclerJourney.getChildAt(0), "Flexible")) != null));
        assertTrue(texts(results), SignedInProfile.reachable(name[0]));
        View fare = name[0];
        while (!(fare instanceof FarePackageView)) fare = (View) fare.getParent();
        TextView select = find(fare, "Select");
        assertTrue(SignedInProfile.reachable(select));
        select.performClick();

        Intent next = Await.nextStarted(results);
        assertNotNull(texts(results), next);
        assertEquals(FormPassengersActivity.class.getName(), next.getComponent().getClassName());
        Activity form = build(FormPassengersActivity.class, next);
        assertTrue(texts(form), waitFor(() -> find(form.getWindow().getDecorView(), "25,20") != null));
    }

    /** With a return date, the outbound fare chosen opens the return journeys, which list the way back. */
    @Test
    public void returnJourneysListTheWayBack() {
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        pickDestination(home, "Zaragoza");
        Calendar outbound = Calendar.getInstance();
        outbound.add(Calendar.DAY_OF_MONTH, 3);
        Calendar inbound = (Calendar) outbound.clone();
        inbound.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(home, R.id.input_start_date_booking, StartCalendarBookingActivity.class, outbound);
        pickDate(home, R.id.input_end_date_booking, EndCalendarBookingActivity.class, inbound);
        OutboundJourneyActivity results = search(home);
        assertTrue(texts(results), waitFor(() -> Funnel.find(results.recyclerJourney, ContentJourneyView.class) != null));

        Intent next = chooseFirstFare(results);
        assertNotNull(texts(results), next);
        assertEquals(ReturnJourneyActivity.class.getName(), next.getComponent().getClassName());
        Activity back = Robolectric.buildActivity(ReturnJourneyActivity.class, next).setup().get();

        View root = back.getWindow().getDecorView();
        assertTrue(texts(back), waitFor(() -> find(root, "13:00") != null));
        // The return fare chosen takes the user on.
        assertNotNull(texts(back), chooseFirstFare((JourneyActivity) back));
    }

    /**
     * A return that leaves before the outbound arrives (the 13:00 back on the day of the 15:30 out, which arrives at
     * 19:15) is refused with the date error, and no spinner stays over the return journeys.
     */
    @Test
    public void aReturnBeforeTheOutboundArrivesIsRefused() {
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        pickDestination(home, "Zaragoza");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(home, R.id.input_start_date_booking, StartCalendarBookingActivity.class, day);
        pickDate(home, R.id.input_end_date_booking, EndCalendarBookingActivity.class, day);
        OutboundJourneyActivity results = search(home);
        assertTrue(texts(results), waitFor(() -> Funnel.row(results.recyclerJourney, "15:30") != null));
        Intent next = chooseFare(results, () -> Funnel.row(results.recyclerJourney, "15:30"));
        assertEquals(ReturnJourneyActivity.class.getName(), next.getComponent().getClassName());
        ReturnJourneyActivity back = build(ReturnJourneyActivity.class, next);
        assertTrue(texts(back), waitFor(() -> find(back.recyclerJourney.getChildAt(0), "13:00") != null));
        assertNull(chooseFirstFare(back));
        assertTrue(texts(back), back.dialog.isShowing() && find(back.dialog.getTitleLabel(), back.getString(R.string.return_journey_date_error_title)) != null);
        assertTrue(texts(back), Await.until(() -> !Funnel.loading(back)));
    }

    /** The results' edit dialog offers a day beyond the next week; with the route swapped by its words and saved, the results list the way back on that day. */
    @Test
    public void editedSearchListsTheNewDay() {
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        pickDestination(home, "Zaragoza");
        pickOutbound(home);
        OutboundJourneyActivity results = search(home);
        View root = results.getWindow().getDecorView();
        assertTrue(texts(results), waitFor(() -> find(root, "08:00") != null));

        find(root, results.getString(R.string.journeys_results_timesofroute)).performClick();
        assertTrue(waitFor(() -> results.editableSearchDialog.isShowing()));
        View dialog = Funnel.shownDialogWith(R.id.inputOutboundDate).getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 20);
        pickDate(results, dialog.findViewById(R.id.inputOutboundDate), StartCalendarBookingActivity.class, day);
        SignedInProfile.tap(SignedInProfile.control(dialog, "Swap origin and destination"));
        SignedInProfile.tap(SignedInProfile.control(dialog, "Save"));

        // Zaragoza to Madrid: the 09:15 from Barcelona calls at Zaragoza at 13:00.
        ToggleButton current = results.findViewById(R.id.toggleCurrentDay);
        assertTrue(texts(results), waitFor(() -> current.getText().toString().contains(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))
                && find(root, "13:00") != null));
    }

    /**
     * A wrong code, sent as a NIE, is told in a notice that its Close closes; reopened, the modal shows NIF and
     * sends that type, and the unique ticket's promotion, then applied on the home, is taken by the search: the results
     * show its price.
     */
    @Test
    public void uniqueTicketPromotionPricesTheResults() {
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        pickDestination(home, "Zaragoza");
        View block = home.findViewById(R.id.view_unique_ticket);
        assertTrue(waitFor(() -> block.getVisibility() == View.VISIBLE));
        block.performClick();
        assertTrue(waitFor(() -> home.uniqueTicketRegisterDialog.isShowing()));
        android.app.Dialog modal = Funnel.shownDialogWith(R.id.inputUniqueTicketCode); // not the latest: the home's pop-up may come after it
        ((com.dorravo.inputs.edit.EditLayout) modal.findViewById(R.id.inputNumIdentity)).setText("12345678Z");
        ((com.dorravo.inputs.edit.EditLayout) modal.findViewById(R.id.inputUniqueTicketCode)).setText("999999");
        SignedInProfile.choose(modal.findViewById(R.id.spinnerTypeDocument), "NIE");
        SignedInProfile.tap(modal.findViewById(R.id.buttonAccept));
        assertTrue(waitFor(() -> home.uniqueTicketErrorsDialog.isShowing()));
        View notice = Funnel.shownDialogWith(R.id.textDesc2).getWindow().getDecorView();
        assertNotNull(find(notice, "Abono Único no existente"));
        View close = SignedInProfile.described(notice, "Close");
        assertTrue(SignedInProfile.reachable(close));
        SignedInProfile.tap(close);
        assertFalse(home.uniqueTicketErrorsDialog.isShowing());
        SignedInProfile.tap(block);
        assertTrue(waitFor(() -> home.uniqueTicketRegisterDialog.isShowing()));
        assertTrue(SignedInProfile.shows(modal.findViewById(R.id.spinnerTypeDocument), "NIF"));
        ((com.dorravo.inputs.edit.EditLayout) modal.findViewById(R.id.inputNumIdentity)).setText("12345678Z");
        ((com.dorravo.inputs.edit.EditLayout) modal.findViewById(R.id.inputUniqueTicketCode)).setText("246810");
        modal.findViewById(R.id.buttonAccept).performClick();
        TextView applied = home.findViewById(R.id.input_promotional_code_selected);
        assertTrue(waitFor(() -> "UNICO2026".equals(applied.getText().toString())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        pickOutbound(home);
        OutboundJourneyActivity results = search(home);
        View root = results.getWindow().getDecorView();
        // 315 km at 0.06 per km is 18.90; the promotion takes half.
        assertTrue(texts(results), waitFor(() -> find(root, "9,45") != null || find(root, "9.45") != null));
    }

    /**
     * Closing the open return of ANA002, from My trips' past trips and its ticket: its calendar, titled Return, whose Continuar,
     * on a chosen day, opens the return journeys of that day, whose fare goes on through the extras to the
     * closing's payment, priced by the stand-in (the amount to pay for the change, 0,00 €, which the gateway charges), paid on the gateway and confirmed. The ticket and the extras, loaded,
     * stay under no spinner.
     */
    @Test
    public void anOpenReturnsCalendarContinuesToItsReturnJourneys() {
        BookingActivity home = com.daltetra.alsa.modules.userProfile.SignedInProfile.signInFromHome();
        home.bottomNavigation.setSelectedItemId(R.id.action_your_trips);
        com.daltetra.alsa.modules.tickets.presentation.TicketsActivity trips = Funnel.next(home, com.daltetra.alsa.modules.tickets.presentation.TicketsActivity.class);
        RecyclerView rows = trips.findViewById(R.id.recyclerView);
        assertTrue(texts(trips), waitFor(() -> rows.getChildCount() > 0));
        // ANA002 left three days ago: it is listed under the past trips.
        View[] row = new View[1];
        assertTrue(texts(trips), waitFor(() -> {
            trips.findViewById(R.id.toggleTwo).performClick();
            Funnel.layout(rows);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView locator = rows.getChildAt(i).findViewById(R.id.text_locator);
                if (locator != null && locator.getText().toString().toUpperCase().contains("ANA002")) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        }));
        row[0].findViewById(R.id.button_tickets).performClick();
        DetailTicketActivity detail = Funnel.next(trips, DetailTicketActivity.class);
        ViewPager pager = detail.findViewById(R.id.pager_tickets);
        assertTrue(texts(detail), waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0));
        assertTrue(texts(detail), Await.until(() -> !Funnel.loading(detail))); // no spinner stays over the loaded tickets
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View page = pager.getChildAt(pager.getChildCount() - 1);
        page.findViewById(R.id.detailToQrCode).performClick();
        Intent open = Await.nextStarted(detail);
        assertNotNull(texts(detail), open);
        assertEquals(OpenReturnCalendarBookingActivity.class.getName(), open.getComponent().getClassName());
        Activity calendar = Robolectric.buildActivity(OpenReturnCalendarBookingActivity.class, open).setup().get();
        assertTrue(texts(calendar), texts(calendar).contains("[Return]"));
        ListView months = calendar.findViewById(R.id.calendar_picker_view);
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 1920);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // The calendar starts on the outbound day, three days ago.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_MONTH, -3);
        int month = (day.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - first.get(Calendar.MONTH);
        View cell = dayCell(months.getChildAt(month), day);
        assertNotNull(texts(calendar), cell);
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        calendar.findViewById(R.id.button_continue).performClick();
        Intent journeys = Await.nextStarted(calendar);
        assertNotNull(texts(calendar), journeys);
        assertEquals(OpenReturnJourneyActivity.class.getName(), journeys.getComponent().getClassName());
        Activity back = Robolectric.buildActivity(OpenReturnJourneyActivity.class, journeys).setup().get();
        // The way back, Barcelona to Madrid, on the chosen day.
        View root = back.getWindow().getDecorView();
        assertTrue(texts(back), waitFor(() -> find(root, "09:15") != null));
        assertTrue(texts(back), ((TextView) back.findViewById(R.id.toggleCurrentDay)).getText().toString().contains(String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
        assertEquals(texts(back), null, find(root, "Error"));

        // Its fare goes on to the extras, and they to the closing's payment.
        AdditionalServicesActivity extras = Funnel.chooseFare((OutboundJourneyActivity) back, AdditionalServicesActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the user reads the extras (a tap within 2 s of the last one is dropped)
        assertTrue(texts(extras), Await.until(() -> !Funnel.loading(extras))); // no spinner stays over the loaded extras
        Funnel.goOn(extras);
        CloseOpenReturnPaymentActivity payment = Funnel.next(extras, CloseOpenReturnPaymentActivity.class);
        // The closing's payment, for the way back on the chosen day, once the stand-in has priced the closing.
        View paid = payment.getWindow().getDecorView();
        assertNotNull(texts(payment), find(paid, payment.getString(R.string.title_activity_booking_payment_close_open_return)));
        String chosen = new java.text.SimpleDateFormat("EEE d MMMM yyyy", java.util.Locale.ENGLISH).format(day.getTime()).toLowerCase(java.util.Locale.ENGLISH);
        assertTrue(texts(payment), waitFor(() -> texts(payment).toLowerCase(java.util.Locale.ENGLISH).contains("[" + chosen + "]")));
        // The closing's price shows as the amount to pay for the change: the way back at the ticket's fare costs nothing more.
        android.app.Dialog[] amount = new android.app.Dialog[1];
        assertTrue(texts(payment), waitFor(() -> (amount[0] = Funnel.shownDialogWith(R.id.labelTitle)) != null
                && find(amount[0].getWindow().getDecorView(), payment.getString(R.string.payment_change_summary, "0,00 €")) != null));
        com.daltetra.alsa.modules.userProfile.SignedInProfile.control(amount[0].getWindow().getDecorView(), payment.getString(R.string.label_ok)).performClick();

        // Once the way to pay is shown (Pay does not wait for it), paid on the gateway, the closing is confirmed.
        com.dorravo.inputs.spinner.SpinnerLayout method = payment.findViewById(R.id.spinnerPaymentMethod);
        assertTrue(texts(payment), waitFor(() -> method.getAdapterLayout().getCount() > 0));
        View pay = payment.findViewById(R.id.buttonContinuar);
        assertTrue(texts(payment), waitFor(pay::isEnabled));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the user reads the payment (a tap within 2 s of the last one is dropped)
        pay.performClick();
        WebPaymentActivity web = Funnel.next(payment, WebPaymentActivity.class);
        java.util.List<String> orders = backend.pendingPayments();
        assertTrue(backend.setPaymentPaid(orders.get(orders.size() - 1)));
        String shows = Funnel.gatewayResult(web);
        assertTrue(shows, shows.contains("pagado: 0.00 €"));
        ConfirmationActivity done = Funnel.next(web, ConfirmationActivity.class);
        TextView locator = done.findViewById(R.id.label_locator);
        assertTrue(texts(done), waitFor(() -> locator.getText().length() > 0));
    }

    /**
     * Ana's purchase from Madrid to Lisboa, a trip abroad, is confirmed with the conditions for international
     * routes to see; their link opens the contents page, which the stand-in of the contents server answers.
     */
    @Test
    public void aPurchaseToLisboaOffersTheInternationalConditions() throws Exception {
        SignedInProfile.signInFromHome();
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        SignedInProfile.tap(home.findViewById(R.id.input_destination));
        Intent pick = Await.nextStarted(home);
        Activity picker = Robolectric.buildActivity(SelectorArriveStationActivity.class, pick).setup().get();
        ((EditText) picker.findViewById(R.id.editSearchStation)).setText("lisb");
        assertTrue(texts(picker), waitFor(() -> stationRow(picker, "Lisboa") != null));
        stationRow(picker, "Lisboa").performClick();
        answer(home, pick, picker);
        Calendar day = Calendar.getInstance(); // the Lisboa coach leaves on Tuesdays, Thursdays and Saturdays at 21:00
        do day.add(Calendar.DAY_OF_MONTH, 1); while (day.get(Calendar.DAY_OF_WEEK) % 2 == 0 || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        pickDate(home, R.id.input_start_date_booking, StartCalendarBookingActivity.class, day);
        OutboundJourneyActivity results = search(home);
        assertTrue(texts(results), waitFor(() -> find(results.getWindow().getDecorView(), "21:00") != null));
        StandardBookingPaymentActivity payment = Funnel.payment(Funnel.chooseFare(results, AdditionalServicesActivity.class));
        SignedInProfile.tap(payment.findViewById(R.id.buttonContinuar));
        WebPaymentActivity web = Funnel.next(payment, WebPaymentActivity.class);
        assertTrue(backend.setPaymentPaid(backend.pendingPayments().get(0)));
        Funnel.gatewayResult(web);
        ConfirmationActivity done = Funnel.next(web, ConfirmationActivity.class);
        TextView locator = done.findViewById(R.id.label_locator);
        assertTrue(texts(done), waitFor(() -> locator.getText().length() > 0));
        TextView conditions = find(done.getWindow().getDecorView(), done.getString(R.string.international_routes_body));
        assertTrue(texts(done), conditions != null && SignedInProfile.reachable(conditions));
        ((Spanned) conditions.getText()).getSpans(0, conditions.length(), ClickableSpan.class)[0].onClick(conditions);
        Intent page = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        try (InputStream in = new URL(BackendSetting.apply(page.getDataString())).openStream()) { // the stand-in for its host
            assertTrue(page.getDataString(), new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Rutas internacionales"));
        }
    }

    // ------------------------------------------------------------------ the user's steps

    static BookingActivity openHome() {
        BookingActivity home = build(BookingActivity.class, null);
        TextView passengers = home.findViewById(R.id.input_passengers);
        assertTrue(Await.until(() -> passengers.getText().length() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    static void pickOrigin(BookingActivity home, String name) {
        pickStation(home, R.id.input_origin, SelectorDepartStationActivity.class, name);
    }

    static void pickDestination(BookingActivity home, String name) {
        pickStation(home, R.id.input_destination, SelectorArriveStationActivity.class, name);
    }

    /**
     * Taps the home's station field, then the station's row in the picker it opens, and hands the answer back: the
     * home's form shows the station, with nothing drawn over it.
     */
    static void pickStation(BookingActivity home, int field, Class<? extends Activity> pickerClass, String name) {
        SignedInProfile.tap(home.findViewById(field));
        Intent pick = Await.nextStarted(home);
        assertEquals(pickerClass.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(pickerClass, pick).setup().get();
        assertTrue(texts(picker), waitFor(() -> stationRow(picker, name) != null));
        stationRow(picker, name).performClick();
        answer(home, pick, picker);
        TextView station = home.findViewById(field);
        assertTrue(station.getText().toString(), waitFor(() -> station.getText().toString().startsWith(name)));
        assertTrue(texts(home), SignedInProfile.reachable(station));
        ViewGroup form = (ViewGroup) station.getParent(); // captioned: the words above it say which station it is
        assertEquals(field == R.id.input_origin ? "From" : "To", ((TextView) form.getChildAt(form.indexOfChild(station) - 1)).getText().toString());
    }

    /** The outbound day, three days on, picked on the outbound calendar. */
    static void pickOutbound(BookingActivity home) {
        Calendar outbound = Calendar.getInstance();
        outbound.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(home, R.id.input_start_date_booking, StartCalendarBookingActivity.class, outbound);
    }

    /** Taps the home's date field, then the day on the calendar it opens, and hands the answer back. */
    static void pickDate(BookingActivity home, int field, Class<? extends Activity> calendarClass, Calendar day) {
        pickDate(home, home.findViewById(field), calendarClass, day);
    }

    /** Taps a date field of the screen, then the day on the calendar it opens, and hands the answer back. */
    static void pickDate(Activity home, View field, Class<? extends Activity> calendarClass, Calendar day) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = Await.nextStarted(home);
        assertNotNull(open);
        assertEquals(calendarClass.getName(), open.getComponent().getClassName());
        Activity calendar = Robolectric.buildActivity(calendarClass, open).setup().get();
        ListView months = calendar.findViewById(R.id.calendar_picker_view);
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 1920);
        // The calendars list the months from the current one on.
        Calendar now = Calendar.getInstance();
        int month = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        View cell = dayCell(months.getChildAt(month), day);
        assertNotNull("months shown: " + months.getChildCount(), cell);
        cell.performClick();
        assertTrue(waitFor(calendar::isFinishing));
        answer(home, open, calendar);
    }

    /** The home's search from Madrid to Zaragoza, three days on: its results. */
    static OutboundJourneyActivity madridZaragozaResults() {
        BookingActivity home = openHome();
        pickOrigin(home, "Madrid");
        pickDestination(home, "Zaragoza");
        pickOutbound(home);
        return search(home);
    }

    static OutboundJourneyActivity search(BookingActivity home) {
        SignedInProfile.tap(SignedInProfile.control(home.getWindow().getDecorView(), "Search expeditions"));
        Intent next = Await.nextStarted(home);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(texts(home) + " dialog: " + (dialog == null ? null : dialog.isShowing() + " " + dialog.getClass().getName() + " " + tree(dialog.getWindow().getDecorView())), next);
        assertEquals(OutboundJourneyActivity.class.getName(), next.getComponent().getClassName());
        return build(OutboundJourneyActivity.class, next);
    }

    /** Builds the screen as Android does and keeps its controller, for answer. */
    static <T extends Activity> T build(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    /** Taps the first result's price, then its first fare package when the packages open; the screen it opens next. */
    static Intent chooseFirstFare(JourneyActivity results) {
        return chooseFare(results, () -> results.recyclerJourney.getChildAt(0));
    }

    /** The same for the result the row gives; null when the screen opens none (a dialog tells why). */
    static Intent chooseFare(JourneyActivity results, Supplier<View> row) {
        row.get().findViewById(R.id.view_container_price).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(results).getNextStartedActivity()) != null || results.dialog.isShowing()
                || row.get().findViewById(R.id.layout_fare_container) != null);
        if (next[0] == null && !results.dialog.isShowing()) {
            View fares = row.get().findViewById(R.id.wrapper_type_fares);
            View button = fares.findViewById(R.id.button_fare_recommended);
            if (button == null || !button.isShown()) button = fares.findViewById(R.id.button_fare_transparent);
            assertNotNull(texts(results), button);
            button.performClick();
            waitFor(() -> (next[0] = shadowOf(results).getNextStartedActivity()) != null && next[0].getComponent() != null || results.dialog.isShowing());
        }
        return next[0];
    }

    /**
     * Hands the screen's result back to the one that opened it, as Android does when it finishes: the caller,
     * stopped while the screen covered it, takes the result, then starts again and resumes.
     */
    static void answer(Activity caller, Intent request, Activity screen) {
        assertTrue(waitFor(screen::isFinishing));
        ActivityController<?> back = screens.get(caller);
        back.pause().stop();
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        back.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ looking at the screens

    /** The row, in any of the picker's lists, that shows the station's name, or null. */
    static View stationRow(Activity picker, String name) {
        for (int id : new int[]{R.id.recyclerFavourite, R.id.recyclerFreq, R.id.recyclerPriorities, R.id.recyclerStations}) {
            RecyclerView list = picker.findViewById(id);
            if (list.getVisibility() != View.VISIBLE) continue;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.view_name);
                if (label != null && name.contentEquals(label.getText())) return label;
            }
        }
        return null;
    }

    /** The cell of the given day in a month view, or null. */
    private static View dayCell(View month, Calendar day) {
        if (month instanceof CalendarCellView) {
            CalendarCellView cell = (CalendarCellView) month;
            TextView label = cell.getDayOfMonthTextView();
            return cell.isCurrentMonth() && label != null && String.valueOf(day.get(Calendar.DAY_OF_MONTH)).contentEquals(label.getText()) ? cell : null;
        }
        if (month instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) month).getChildCount(); i++) {
                View found = dayCell(((ViewGroup) month).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String tree(View view) {
        StringBuilder out = new StringBuilder(view.getClass().getSimpleName());
        if (view instanceof TextView) out.append('"').append(((TextView) view).getText()).append('"');
        if (view instanceof ViewGroup) {
            out.append('(');
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(tree(((ViewGroup) view).getChildAt(i))).append(' ');
            out.append(')');
        }
        return out.toString();
    }
}
