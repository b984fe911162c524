/*
 * Converts a SeatModel into a PassengerSeatSelection carrying the seat's label number, a seat
 * location, the passenger's person model and the changed flag.
 */
package bellaro;

import mapper.Mapper;

import app.booking.passenger.PassengerSeatSelection;

import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatLocation;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

public class SeatModelMapper implements Mapper<SeatModel, PassengerSeatSelection> {

    private boolean isBusCorridor(SeatModel seatModel) {
        return seatModel.getSeatLocation()
                .equalsType(SeatLocation.BUS_CORRIDOR.getCodeType());
    }

    @Override
    public PassengerSeatSelection map(SeatModel seatModel) {
        // Any location whose type differs from BUS_CORRIDOR's code type becomes WINDOW, so the
        // result only ever holds those two locations.
        SeatLocation seatLocation = isBusCorridor(seatModel) ? SeatLocation.BUS_CORRIDOR : SeatLocation.WINDOW;
        return new PassengerSeatSelection(seatModel.getLabelNumber(), seatLocation, seatModel.getPassenger().getPersonModel(), seatModel.isChanged());
    }

}
