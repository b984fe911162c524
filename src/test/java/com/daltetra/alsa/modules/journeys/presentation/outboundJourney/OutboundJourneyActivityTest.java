/*
 * Checks the outbound results screen by writing a search straight into booking storage, then
 * opening the screen with the navigate_from_booking extra and waiting for results from the local
 * backend. Each test calls saveSearch before building the activity, so the search is already
 * stored when the screen starts. Travel dates come from the current clock: tomorrow, the next
 * Friday, or the next weekday. The waits go through Funnel.waitFor and Funnel.find on the decor
 * view, and on failure they report the screen's texts.
 */
package com.daltetra.alsa.modules.journeys.presentation.outboundJourney;

import static com.daltetra.alsa.Funnel.find;
import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.modules.journeys.presentation.views.ContentJourneyView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.filters.presentation.FiltersActivity;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryActivity;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.stations.domain.models.CountryModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.booking.storage.BookingStorage;
import app.di2.AppModule;
import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class OutboundJourneyActivityTest {

    /**
     * One backend per test, started in setUp and stopped in tearDown so that no server outlives
     * its test.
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

    /** With the home's search saved (Madrid to Zaragoza, tomorrow), the results list the day's departures. */
    @Test
    public void showsTheDeparturesOfTheSearchedRoute() throws Exception {
        // Tomorrow at the current clock time: 24 * 3600 * 1000 = 86,400,000 ms after now.
        saveSearch(new StationModel(1001, "Madrid", new CountryModel(1, "España")),
                new StationModel(1002, "Zaragoza", new CountryModel(1, "España")), new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        Intent intent = OutboundJourneyActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("navigate_from_booking", true);
        OutboundJourneyActivity activity = Robolectric.buildActivity(OutboundJourneyActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        assertTrue(texts(activity), waitFor(() -> find(root, "08:00") != null));
        // Brings the second result into view so that its row is bound before the later departure's
        // time is searched for.
        activity.recyclerJourney.scrollToPosition(1);
        assertTrue(texts(activity), waitFor(() -> find(root, "15:30") != null));
    }

    /** From a Friday, the next day (a Saturday, when the Madrid-León weekday line does not run) lists no departures. */
    @Test
    public void anotherDayShowsThatDaysDepartures() throws Exception {
        Calendar friday = Calendar.getInstance();
        // The do-while always advances at least one day, so on a Friday it picks the Friday a week
        // later. From a Wednesday it steps to Thursday, then to Friday, and stops.
        do friday.add(Calendar.DAY_OF_MONTH, 1); while (friday.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY);
        saveSearch(new StationModel(1001, "Madrid", new CountryModel(1, "España")),
                new StationModel(1005, "León", new CountryModel(1, "España")), friday.getTime());
        Intent intent = OutboundJourneyActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("navigate_from_booking", true);
        Activity activity = Robolectric.buildActivity(OutboundJourneyActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for the Friday departure first, so the toggle below acts on a loaded list and not
        // on one still empty.
        boolean shown = waitFor(() -> find(root, "07:30") != null);
        assertTrue(texts(activity), shown);

        activity.findViewById(R.id.toggleNextDay).performClick();

        // After the toggle moves to Saturday, the 07:30 row must disappear; this passes only once
        // that row is gone.
        assertTrue(texts(activity), waitFor(() -> find(root, "07:30") == null));
    }

    /** The filters button opens the filters of the listed results, which count them. */
    @Test
    public void filtersButtonOpensTheFiltersOfTheResults() throws Exception {
        saveSearch(new StationModel(1001, "Madrid", new CountryModel(1, "España")),
                new StationModel(1002, "Zaragoza", new CountryModel(1, "España")), new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        OutboundJourneyActivity activity = Robolectric.buildActivity(OutboundJourneyActivity.class,
                OutboundJourneyActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("navigate_from_booking", true)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(activity), waitFor(() -> find(root, "08:00") != null));

        activity.findViewById(R.id.fabFilters).performClick();
        Intent next = Await.nextStarted(activity);
        assertEquals(FiltersActivity.class.getName(), next.getComponent().getClassName());
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, next).setup().get();
        View filtersRoot = filters.getWindow().getDecorView();
        // Madrid to Zaragoza is the route the first test lists at 08:00 and 15:30, so the filters
        // should count those two journeys.
        assertTrue(texts(filters), waitFor(() -> find(filtersRoot, "2 journeys") != null));
    }

    /** A result's stops link opens the itinerary screen for that outbound journey. */
    @Test
    public void aResultsStopsLinkOpensItsItinerary() throws Exception {
        saveSearch(new StationModel(1001, "Madrid", new CountryModel(1, "España")),
                new StationModel(1005, "León", new CountryModel(1, "España")), nextWeekday());
        OutboundJourneyActivity activity = Robolectric.buildActivity(OutboundJourneyActivity.class,
                OutboundJourneyActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("navigate_from_booking", true)).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits until a journey row is inside the recycler, so the first child clicked below is a
        // result and not a placeholder.
        assertTrue(texts(activity), waitFor(() -> Funnel.find(activity.recyclerJourney, ContentJourneyView.class) != null));

        // getChildAt(0) is the first attached child, which here is the top result after the wait
        // above.
        activity.recyclerJourney.getChildAt(0).findViewById(R.id.text_bus_steps).performClick();
        Intent next = Await.nextStarted(activity);
        assertEquals(ItineraryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("outgoing", next.getStringExtra("KEY_TYPE_JOURNEY_MODEL"));
        // Only checks that a positive journey id was sent; the extra's default of 0 would fail
        // this.
        assertTrue(next.getIntExtra("KEY_JOURNEY_ID", 0) > 0);
        // Succeeds only if the itinerary screen starts from this intent without throwing.
        Robolectric.buildActivity(ItineraryActivity.class, next).setup();
    }

    /** Tomorrow, or the Monday after it: the stand-in's Madrid-León coaches run on weekdays only. */
    private static Date nextWeekday() {
        Calendar day = Calendar.getInstance();
        // Friday steps through Saturday and Sunday to Monday. Saturday steps to Sunday and then
        // Monday. Any other day gives tomorrow.
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        return day.getTime();
    }

    /** What the home's search stores (BookingPresenter.saveBooking): the booking and its tracking. */
    private static BookingStorage saveSearch(StationModel origin, StationModel destination, Date date) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule();
        // Storage is assembled from AppModule's own provider methods rather than a mock, so the
        // search is written through the download manager and cache store they return.
        BookingStorage storage = new BookingStorage(module.provideDownloadManager(context, module.provideCacheStore(module.provideGson())));
        BookingModel booking = new BookingModel(new IntegerUniqueKey(1), TypeJourney.OUTBOUND_JOURNEY);
        booking.setDepartFrom(origin);
        booking.setArriveTo(destination);
        booking.setDepartureDate(date);
        // An empty passenger list is enough for these searches, which check only routes and dates.
        booking.setPassengersBooking(new PassengerBookingModel(new ArrayList<>()));
        BookingTrackingModel tracking = new BookingTrackingModel(new IntegerUniqueKey(1));
        // Runs after the route and date are set, so the tracking is populated from the finished
        // booking; calling it earlier would fill it from a booking without them.
        tracking.populateFromBookingModel(booking);
        storage.setBooking(booking);
        storage.setBookingTracking(tracking);
        return storage;
    }
}
