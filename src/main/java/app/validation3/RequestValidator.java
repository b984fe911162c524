/*
 * Runs a seat request through the handler and turns a false flag into a PaymentException, so
 * callers receive a flag model only when its flag is true.
 */
package app.validation3;

import app.bus.query.BusSeatsParams;
import app.model.flag.FlagModel;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.usecase.JourneyUseCase;
import app.bus.RequestHandler;

public class RequestValidator implements JourneyUseCase {

    private final RequestHandler handler;


    public RequestValidator(RequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public FlagModel execute(BusSeatsParams params) throws SessionException, PaymentException, ValidationFailedException, ConnectionException {
        // Exceptions from the handler pass straight through. The flag is checked only after a
        // normal return.
        final FlagModel flagModel = handler.handle(params);

        if (!flagModel.getFlag()) {
            throw new PaymentException();
        }

        return flagModel;
    }
}
