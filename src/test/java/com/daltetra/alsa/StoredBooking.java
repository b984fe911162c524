/*
 * Builds a one-way booking from the local backend's journey search and writes it, with its
 * tracking record, into the app's booking storage, so a test can begin at the payment steps.
 * prepareBooking needs a started LocalBackend: it fetches and maps the journeys, then fills in
 * stations, date, journey, fare and one passenger. store needs the Robolectric application,
 * because it builds BookingStorage from the same AppModule providers the app uses. Call
 * prepareBooking first and pass its result to store.
 */
package com.daltetra.alsa;

import android.app.Application;
import app.booking.storage.BookingStorage;
import app.di2.AppModule;
import app.journey.mapping.BusCharacteristicMapper;
import app.journey.mapping.CityMapper;
import app.journey.mapping.FareMapper;
import app.journey.mapping.JourneyMapperProvider;
import app.journey.mapping.JourneyResponseMapper;
import app.journey.mapping.LegMapper;
import app.journey.mapping.PromotionMapper;
import app.journey.mapping.TravellerMapper;
import backend.LocalBackend;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiResponseJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.journeys.domain.model.mappers.ApiBusServiceTypeMapper;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.stations.domain.models.CountryModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.google.gson.Gson;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import org.robolectric.RuntimeEnvironment;

/**
 * The booking of the payment funnel's tests, as the journey screens leave it in the app's storage.
 */
public final class StoredBooking {

    /**
     * Only static helpers, so no instances.
     */
    private StoredBooking() {
    }

    /** The booking as the journey screens leave it: Madrid-Barcelona tomorrow, first journey and fare, one adult named. */
    public static BookingModel prepareBooking(LocalBackend backend) throws Exception {
        // The app's own Gson from AppModule, so the response is parsed with the app's settings.
        Gson gson = new AppModule().provideGson();
        // Tomorrow in ISO form (yyyy-MM-dd); the same string goes into the query and into the
        // booking's departure date, so the two always agree.
        String date = LocalDate.now().plusDays(1).toString();
        String json;
        // Station codes 1001 and 1003 in the query are the same ids given to the two stations
        // below; the passenger-type parameter is sent already URL-encoded.
        try (InputStream in = new URL(backend.url() + "/expeditions?originLocationCode=1001&destinationLocationCode=1003&outgoingDate="
                + date + "&passengerTypesDescription=%5B%7B%22type%22%3A1%2C%22number%22%3A1%7D%5D").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The same mapper chain the app uses turns the API model into a JourneyModel, and the
        // first outbound journey is taken; if the backend returns no journeys, get(0) throws
        // IndexOutOfBoundsException.
        JourneyModel journey = new JourneyResponseMapper(JourneyMapperProvider.newInstance(new FareMapper(new TravellerMapper()),
                new LegMapper(new CityMapper(), new ApiBusServiceTypeMapper()), new BusCharacteristicMapper()), new PromotionMapper())
                .map(gson.fromJson(json, ApiResponseJourneyModel.class)).getOutbound().getJourneys().get(0);
        BookingModel booking = new BookingModel(new IntegerUniqueKey(1), TypeJourney.OUTBOUND_JOURNEY);
        CountryModel spain = new CountryModel(1, "España");
        booking.setDepartFrom(new StationModel(1001, "Madrid", spain));
        booking.setArriveTo(new StationModel(1003, "Barcelona", spain));
        // java.sql.Date.valueOf parses the ISO string into a Date at local midnight of that day.
        booking.setDepartureDate(java.sql.Date.valueOf(date));
        // Pairs the journey with the fare that getFirst returns from its fare list.
        booking.setOutboundJourney(new OutboundJourneyModel(journey, journey.getFare().getFirst()));
        PassengerModel adult = new PassengerModel(1, new TypePassengerModel(1, 1, true, "Adulto", 14, 99, true),
                new PersonModel(1, "Ana", "García", new DocumentIdentityUserModel(DocumentIdentityUserModel.TypeDocumentIdentity.NIF, "12345678Z"), new Date()));
        adult.setMainPassenger(true);
        // A mutable copy, because Collections.singletonList cannot be changed afterwards.
        booking.setPassengersBooking(new PassengerBookingModel(new ArrayList<>(Collections.singletonList(adult))));
        return booking;
    }

    /**
     * Writes the booking, then a tracking record with key 1 filled from that same booking; both go
     * through one BookingStorage.
     */
    public static void store(BookingModel booking) throws Exception {
        Gson gson = new AppModule().provideGson();
        Application app = RuntimeEnvironment.getApplication();
        BookingStorage storage = new BookingStorage(new AppModule().provideDownloadManager(app, new AppModule().provideCacheStore(gson)));
        storage.setBooking(booking);
        BookingTrackingModel tracking = new BookingTrackingModel(new IntegerUniqueKey(1));
        tracking.populateFromBookingModel(booking);
        storage.setBookingTracking(tracking);
    }
}
