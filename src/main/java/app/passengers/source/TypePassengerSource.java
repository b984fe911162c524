package app.passengers.source;

import app.net.exception.PaymentException;
import app.net.exception.SessionException;

import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

/**
 * Reads and stores the passenger type chosen for the booking.
 */
public interface TypePassengerSource {

    TypePassengerModel getTypePassenger() throws PaymentException, SessionException;

    void setTypePassenger(TypePassengerModel typePassengerModel) throws SessionException;
}
