/*
 * Declares how the booking's passenger type is read and stored; a read may fail with payment or
 * session errors, a write only with session errors.
 */
package app.passengers.data;

import app.net.exception.PaymentException;
import app.net.exception.SessionException;

import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

/**
 * Where the chosen passenger type is kept.
 */
public interface TypePassengerDataSource {

    TypePassengerModel getTypePassenger() throws PaymentException, SessionException;

    void setTypePassenger(TypePassengerModel typePassengerModel) throws SessionException;
}
