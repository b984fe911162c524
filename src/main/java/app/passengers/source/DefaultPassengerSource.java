package app.passengers.source;

import app.net.exception.PaymentException;
import app.net.exception.SessionException;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

/**
 * Gives the passenger a new booking starts with.
 */
public interface DefaultPassengerSource {

    PassengerModel getPassenger() throws PaymentException, SessionException;
}
