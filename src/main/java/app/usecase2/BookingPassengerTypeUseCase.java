/*
 * Stores a chosen outbound journey in the saved booking and tags each passenger with a general
 * passenger type. Callers pass the journey, the tracking bundle and the tracking model through
 * setArguments and then run call(). call() loads the booking, attaches the journey, drops any
 * return journey, assigns the types and saves both the booking and the tracking. Any exception
 * yields a Result carrying Header.create() instead of the booking.
 */
package app.usecase2;

import android.os.Bundle;

import app.result.Result;
import booking.BookingWithTracking;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

import java.util.List;

public class BookingPassengerTypeUseCase implements UseCase<Result<BookingWithTracking>> {

    private final BookingRepository bookingRepository;
    /**
     * These three fields stay null until setArguments runs, so it must come before call(). The
     * booking field is set inside call() and read by assignPassengerTypes.
     */
    private OutboundJourneyModel outboundJourney;
    private BookingModel booking;
    private Bundle bundle;
    private BookingTrackingModel trackingModel;

    public BookingPassengerTypeUseCase(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    // Gives the booking's passengers, in order, the general types matching the fare's travellers
    private void assignPassengerTypes() {
        // With no general types, or with no fare travellers below, the passengers keep the types
        // they already had.
        if (booking.getPassengersBooking().hasGeneralPassengersTypes()) {
            List<TypePassengerModel> generalPassengersTypes = booking.getPassengersBooking().getGeneralPassengersTypes();
            if (outboundJourney.hasFare() && outboundJourney.getFare().hasTravellers()) {
                List<TravellerModel> travellerModelList = outboundJourney.getFare().getTraveller().getTravellers();
                // One counter is shared by all three loops, so each match fills the next passenger
                // slot. Example: general types [A, B] and travellers [A×2, B×1] give passengers 0
                // and 1 type A and passenger 2 type B. The passenger list needs at least as many
                // entries as matched slots; otherwise get throws and call() returns the
                // Header.create() result.
                int index = 0;
                for (TypePassengerModel generalTypePassenger : generalPassengersTypes) {
                    for (TravellerModel travellerModel : travellerModelList) {
                        for (int i = 0; i < travellerModel.getNumber(); i++) {
                            if (generalTypePassenger.getType() == travellerModel.getTypePassengerModel().getType()) {
                                booking.getPassengersBooking().getPassengerModels().get(index).setTypePassengerModel(generalTypePassenger);
                                index++;
                            }
                        }
                    }
                }
            }
        }
    }

    public void setArguments(OutboundJourneyModel outboundJourney, Bundle bundle, BookingTrackingModel trackingModel) {
        this.outboundJourney = outboundJourney;
        this.bundle = bundle;
        this.trackingModel = trackingModel;
    }

    @Override
    public Result<BookingWithTracking> call() {
        try {
            booking = bookingRepository.getBooking();
            booking.setOutboundJourney(outboundJourney);
            trackingModel.setOutgoingItemBundle(bundle);
            // Any return journey chosen earlier is removed here, so it has to be picked again
            // after this call.
            booking.clearReturnJourney();
            assignPassengerTypes();
            bookingRepository.saveBooking(booking);
            // The booking is saved before the tracking. If saveTracking throws, the booking stays
            // saved while the caller still receives the error result.
            bookingRepository.saveTracking(trackingModel);
            return new Result<>(new BookingWithTracking(booking, trackingModel));
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
