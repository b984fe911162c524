/*
 * Implements TypePassengerSource by passing both reads and writes of the passenger type to a
 * TypePassengerDataSource. Whatever the source stores is what later reads return, and its
 * exceptions pass through unchanged.
 */
package app.passengers.data;

import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.passengers.source.TypePassengerSource;

import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

public class TypePassengerRepository implements TypePassengerSource {

    private final TypePassengerDataSource source;

    public TypePassengerRepository(TypePassengerDataSource source) {
        this.source = source;
    }

    @Override
    public TypePassengerModel getTypePassenger() throws PaymentException, SessionException {

        return source.getTypePassenger();
    }

    @Override
    public void setTypePassenger(TypePassengerModel typePassengerModel) throws SessionException {

        source.setTypePassenger(typePassengerModel);
    }
}
