package passengers;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

/**
 * A passenger as listed in the seat and service pickers; passengerInfo is the booked passenger.
 */
public class PassengerModel2 {

    private final PassengerModel passengerInfo;

    public PassengerModel2(PassengerModel passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    public PassengerModel getPassengerInfo() {
        return passengerInfo;
    }
}
