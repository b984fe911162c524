package com.daltetra.alsa.modules.confirmation.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.CreditCardWebModel;
import android.provider.Settings;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiResponseJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.stations.domain.models.CountryModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import app.booking.storage.BookingStorage;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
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
import com.daltetra.alsa.modules.journeys.domain.model.mappers.ApiBusServiceTypeMapper;
import com.google.gson.Gson;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** The booking as the journey screens leave it: Madrid-Barcelona tomorrow, first journey and fare, one adult named. */
    private BookingModel prepareBooking() throws Exception {
        Gson gson = new AppModule().provideGson();
        String date = LocalDate.now().plusDays(1).toString();
        String json;
        try (InputStream in = new URL(backend.url() + "/expeditions?originLocationCode=1001&destinationLocationCode=1003&outgoingDate="
                + date + "&passengerTypesDescription=%5B%7B%22type%22%3A1%2C%22number%22%3A1%7D%5D").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JourneyModel journey = new JourneyResponseMapper(JourneyMapperProvider.newInstance(new FareMapper(new TravellerMapper()),
                new LegMapper(new CityMapper(), new ApiBusServiceTypeMapper()), new BusCharacteristicMapper()), new PromotionMapper())
                .map(gson.fromJson(json, ApiResponseJourneyModel.class)).getOutbound().getJourneys().get(0);
        BookingModel booking = new BookingModel(new IntegerUniqueKey(1), TypeJourney.OUTBOUND_JOURNEY);
        CountryModel spain = new CountryModel(34, "España");
        booking.setDepartFrom(new StationModel(1001, "Madrid", spain));
        booking.setArriveTo(new StationModel(1003, "Barcelona", spain));
        booking.setDepartureDate(java.sql.Date.valueOf(date));
        booking.setOutboundJourney(new OutboundJourneyModel(journey, journey.getFare().getFirst()));
        PassengerModel adult = new PassengerModel(1, new TypePassengerModel(1, 1, true, "Adulto", 14, 99, true),
                new PersonModel(1, "Ana", "García", new DocumentIdentityUserModel(DocumentIdentityUserModel.TypeDocumentIdentity.NIF, "12345678Z"), new Date()));
        adult.setMainPassenger(true);
        booking.setPassengersBooking(new PassengerBookingModel(new ArrayList<>(Collections.singletonList(adult))));
        return booking;
    }

    private void store(BookingModel booking) throws Exception {
        Gson gson = new AppModule().provideGson();
        Application app = RuntimeEnvironment.getApplication();
        BookingStorage storage = new BookingStorage(new AppModule().provideDownloadManager(app, new AppModule().provideCacheStore(gson)));
        storage.setBooking(booking);
        BookingTrackingModel tracking = new BookingTrackingModel(new IntegerUniqueKey(1));
        tracking.populateFromBookingModel(booking);
        storage.setBookingTracking(tracking);
    }

    /** Job 39: after the card payment the confirmation thanks the buyer and shows the booking's locator. */
    @Test
    public void showsTheLocator() throws Exception {
        BookingModel booking = prepareBooking();
        booking.setLocator("ANA001");
        booking.setPaymentInfo(new PaymentModel(new CreditCardWebModel("Tarjeta", 8, null),
                new BuyerModel("Ana", "García", "NIF", "12345678Z", "ana@example.com", "+34-600111222"), false));
        store(booking);
        ConfirmationActivity activity = Robolectric.buildActivity(ConfirmationActivity.class,
                ConfirmationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView locator = activity.findViewById(R.id.label_locator);
        assertTrue(Await.until(() -> "ANA001".contentEquals(locator.getText())));
    }
}
