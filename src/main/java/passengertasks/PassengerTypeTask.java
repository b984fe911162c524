/*
 * Hands one passenger type to TypePassengerSource and reports either success or a session failure
 * as a Result.
 */
package passengertasks;

import app.net.exception.SessionException;
import app.passengers.source.TypePassengerSource;
import app.result.Result;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import jobevents.Header;
import usecase.UseCase;

/**
 * Stores the passenger type chosen for the booking. setPassengerType must be called before call().
 */
public class PassengerTypeTask implements UseCase<Result<Void>> {
    private final TypePassengerSource typePassengerSource;
    private TypePassengerModel passengerType;

    public PassengerTypeTask(TypePassengerSource typePassengerSource) {
        this.typePassengerSource = typePassengerSource;
    }

    public void setPassengerType(TypePassengerModel passengerType) {
        this.passengerType = passengerType;
    }

    @Override
    public Result<Void> call() {
        try {
            // The type is passed on as set, including null when setPassengerType was never called.
            typePassengerSource.setTypePassenger(passengerType);
            return new Result<>();
        } catch (SessionException e) {
            return new Result<>(Header.create());
        }
    }
}
