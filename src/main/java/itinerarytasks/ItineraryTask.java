package itinerarytasks;

import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.LegModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;

import java.util.ArrayList;
import java.util.List;

import app.itinerary.BusJourneySegment;
import app.itinerary.Itinerary;
import app.result.Result;
import jobevents.Header;
import repository.BookingRepository;
import usecase.UseCase;

/**
 * Builds the itinerary of the booking in progress: one segment per leg, paired with the bus
 * selected for that leg (same position), outbound first and then return. An open return has no
 * return legs and is reported as a round trip.
 */
public class ItineraryTask implements UseCase<Result<Itinerary>> {
    private final BookingRepository bookingRepository;

    public ItineraryTask(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    @Override
    public Result<Itinerary> call() {
        try {
            BookingModel booking = bookingRepository.getBooking();
            BusesSeatsSelectedForPassengerModel buses = booking.getBusesSeatsSelected();
            JourneyModel outbound = booking.hasOutboundJourney()
                    ? booking.getOutboundJourney().getJourney() : booking.getOutboundJourneyPackageJourneyModel();
            List<BusJourneySegment> segments = segments(booking.getOutboundLegs(),
                    new ArrayList<BusModel>(buses.getOutgoingBuses()), outbound, false);
            List<BusJourneySegment> returnSegments = new ArrayList<>();
            if (booking.hasReturnLegs()) {
                JourneyModel inbound = booking.hasReturnJourney()
                        ? booking.getReturnJourney().getJourney() : booking.getReturnJourneyPackageJourneyModel();
                returnSegments = segments(booking.getReturnLegs(),
                        new ArrayList<BusModel>(buses.getReturnBuses()), inbound, true);
            }
            return new Result<>(new Itinerary(booking.getPassengers(), segments, returnSegments,
                    booking.isOpenReturn()));
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }

    private List<BusJourneySegment> segments(List<LegModel> legs, List<BusModel> buses, JourneyModel journey,
            boolean inbound) {
        JourneyModel.JourneyTravelTypeModel travelType = journey != null ? journey.getJourneyTravelTypeModel() : null;
        List<BusJourneySegment> segments = new ArrayList<>();
        for (int index = 0; index < legs.size() && index < buses.size(); index++) {
            segments.add(new BusJourneySegment(buses.get(index), legs.get(index), travelType, inbound));
        }
        return segments;
    }
}
