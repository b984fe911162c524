package app.passengers.data;

import app.net.exception.PaymentException;
import app.net.exception.SessionException;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

/**
 * Where the passenger a new booking starts with is read from.
 */
public interface PassengerDataSource {

    PassengerModel getPassenger() throws PaymentException, SessionException;
}
