package passengers;

import java.util.ArrayList;
import java.util.List;

import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.UnknowPassengerModel;

import app.common.id.PassengerFactory;
import app.common.id.TypePassengerFactory;
import app.result.Result;
import usecase.UseCase;

/**
 * Builds the home's passenger selection: one passenger of the type given to setPassengerType.
 * A type code with no passenger type behind it (-1 for guests) gives one adult.
 */
public class PassengerSaver implements UseCase<Result<PassengerBookingModel>> {

    private int passengerType = -1;

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    @Override
    public Result<PassengerBookingModel> call() {
        TypePassengerModel type = TypePassengerFactory.createDefaultType(passengerType);
        if (type instanceof UnknowPassengerModel) {
            type = TypePassengerFactory.createDefaultType(1);
        }
        List<PassengerModel> passengers = new ArrayList<>();
        passengers.add(PassengerFactory.createPassenger(type));
        return new Result<>(new PassengerBookingModel(passengers));
    }
}
