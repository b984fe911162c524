/*
 * Builds passenger models with a freshly generated integer id, either with no person or linked to
 * a given person; both paths take the id from newPositiveId.
 */
package app.common.id;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.UUID;

public class PassengerFactory {

    public static PassengerModel createPassenger(TypePassengerModel typePassenger) {
        int passengerId = newPositiveId();
        return new PassengerModel(passengerId, typePassenger, null);
    }

    public static PassengerModel createPassengerWithPerson(TypePassengerModel typePassenger, PersonModel person) {
        int passengerId = newPositiveId();
        return new PassengerModel(passengerId, typePassenger, person);
    }

    public static int newPositiveId() {
        UUID uuid = UUID.randomUUID();
        int seed = uuid.hashCode();
        // A negative hash is replaced by its absolute value, so a seed of -42 gives 42, while 0
        // stays 0.
        return seed < 0 ? Math.abs(seed) : seed;
    }
}
