/*
 * Implements DefaultPassengerSource by passing getPassenger straight to a PassengerDataSource. It
 * returns the source's model and lets its PaymentException and SessionException propagate.
 */
package app.passengers.data;

import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.passengers.source.DefaultPassengerSource;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

public class PassengerRepository implements DefaultPassengerSource {

    private PassengerDataSource source;

    public PassengerRepository(PassengerDataSource source) {
        this.source = source;
    }

    @Override
    public PassengerModel getPassenger() throws PaymentException, SessionException {
        return source.getPassenger();
    }
}
