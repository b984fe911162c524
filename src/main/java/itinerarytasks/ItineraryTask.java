/*
 * Reads the current booking once per call and turns it into an Itinerary, or into an error Result.
 * call picks one of two paths: ticketSegments rebuilds bus, seat and leg models from each ticket's
 * fields, while segments pairs the legs of one direction with that direction's selected buses.
 * Nothing is kept between calls, so each call reflects the repository's booking at that moment.
 */
package itinerarytasks;

import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.journeys.domain.model.CityModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.LegModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.journeys.domain.model.mappers.ApiBusServiceTypeMapper;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.ArrayList;
import java.util.Collections;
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
 * return legs and is reported as a round trip. A change of seat or extras keeps the journey of the
 * tickets it changes, and has no legs of its own: its segments are those tickets.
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
            // Ticket path: every ticket, outbound or return, lands in the first list with its
            // direction kept in the segment's own flag; the second list is empty and the
            // open-return flag is false.
            if (!booking.hasOutboundLegs()) {
                return new Result<>(new Itinerary(booking.getPassengers(), ticketSegments(booking.getTicketsList()),
                        new ArrayList<>(), false));
            }
            BusesSeatsSelectedForPassengerModel buses = booking.getBusesSeatsSelected();
            // The journey comes from the booked journey when there is one, else from the package
            // journey; it may be null, which segments handles.
            JourneyModel outbound = booking.hasOutboundJourney()
                    ? booking.getOutboundJourney().getJourney() : booking.getOutboundJourneyPackageJourneyModel();
            List<BusJourneySegment> segments = segments(booking.getOutboundLegs(),
                    new ArrayList<BusModel>(buses.getOutgoingBuses()), outbound, false);
            List<BusJourneySegment> returnSegments = new ArrayList<>();
            // Without return legs the return list stays empty, even when isOpenReturn is true.
            if (booking.hasReturnLegs()) {
                JourneyModel inbound = booking.hasReturnJourney()
                        ? booking.getReturnJourney().getJourney() : booking.getReturnJourneyPackageJourneyModel();
                returnSegments = segments(booking.getReturnLegs(),
                        new ArrayList<BusModel>(buses.getReturnBuses()), inbound, true);
            }
            return new Result<>(new Itinerary(booking.getPassengers(), segments, returnSegments,
                    booking.isOpenReturn()));
        } catch (Exception exception) {
            // Any exception while reading the booking or building segments gives the
            // Header.create() error, so no partial itinerary is returned.
            return new Result<>(Header.create());
        }
    }

    private List<BusJourneySegment> segments(List<LegModel> legs, List<BusModel> buses, JourneyModel journey,
            boolean inbound) {
        // All segments of one direction share this travel type; it is null when the journey is
        // missing.
        JourneyModel.JourneyTravelTypeModel travelType = journey != null ? journey.getJourneyTravelTypeModel() : null;
        List<BusJourneySegment> segments = new ArrayList<>();
        // Legs and buses are paired by position and the loop stops at the shorter list: 3 legs
        // with 2 buses give 2 segments, and the third leg gets none.
        for (int index = 0; index < legs.size() && index < buses.size(); index++) {
            segments.add(new BusJourneySegment(buses.get(index), legs.get(index), travelType, inbound));
        }
        return segments;
    }

    private List<BusJourneySegment> ticketSegments(List<TicketModel> tickets) {
        List<BusJourneySegment> segments = new ArrayList<>();
        for (TicketModel ticket : tickets) {
            SeatModel seat = new SeatModel(new IntegerUniqueKey(ticket.getSelectedSeatId()));
            seat.setLabelNumber(ticket.getSelectedSeatLabel());
            // A bus number that is not a plain integer throws NumberFormatException here, which
            // call turns into the error Result for the whole itinerary.
            BusModel bus = new OutgoingBusModel(new IntegerUniqueKey(Integer.parseInt(ticket.getBusNumber())));
            bus.setSeats(Collections.singletonList(seat));
            // The leg takes its times from the ticket's calendars, its cities from the ticket's
            // codes, names and country codes, its duration as text and its service type through a
            // new ApiBusServiceTypeMapper.
            LegModel leg = new LegModel(0, new DateModel(ticket.getDepartureCalendar().getTime()),
                    new DateModel(ticket.getArrivalCalendar().getTime()),
                    new CityModel(ticket.getOriginCode(), ticket.getOriginName(), ticket.getOriginCountryCode()),
                    new CityModel(ticket.getDestinationCode(), ticket.getDestinationName(), ticket.getDestinationCountryCode()),
                    String.valueOf(ticket.getDuration()), new ApiBusServiceTypeMapper().map(ticket.getServiceType()), true, 0, 0);
            // No travel type is known for a ticket, so it is null; the return flag comes from the
            // ticket itself.
            segments.add(new BusJourneySegment(bus, leg, null, ticket.isReturn()));
        }
        return segments;
    }
}
