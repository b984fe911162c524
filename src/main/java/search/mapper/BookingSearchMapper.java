package search.mapper;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;

import app.booking.request.JourneyRequest;

public class BookingSearchMapper {
    /**
     * getPassengersBooking must be non-null, otherwise getPassengerByType throws
     * NullPointerException. The open outgoing flag is set when closing an open return, whose
     * search runs on the return date; buying an open return searches its outbound day.
     */
    public JourneyRequest map(BookingModel bookingModel) {
        PassengerBookingModel passengerBookingModel = bookingModel.getPassengersBooking();
        return new JourneyRequest(bookingModel.getDepartFrom(),
                bookingModel.getArriveTo(),
                bookingModel.getDepartureDate(),
                bookingModel.getReturnDate(),
                passengerBookingModel.getPassengerByType(),
                bookingModel.getBookingType(),
                bookingModel.getPromotionCode(),
                bookingModel.getLocator(),
                bookingModel.isCloseOpenReturn(),
                bookingModel.getNotificationCampaignModel(),
                bookingModel.isEmployee(),
                bookingModel.getQueryChangeType(),
                bookingModel.getUniqueTicket()
        );
    }
}
