package app.additionalservices.request;

import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

/**
 * The outbound extras of a ticket change: its passengers and the seat chosen for them.
 */
public class SubmitRequest {

    private final List<PassengerModel> passengers;
    private final SeatModel seat;

    public SubmitRequest(List<PassengerModel> passengers, SeatModel seat) {
        this.passengers = passengers;
        this.seat = seat;
    }

    public List<PassengerModel> getPassengers() {
        return passengers;
    }

    public SeatModel getSeat() {
        return seat;
    }
}
