/*
 * Builds person models that wrap the document type and number into one identity object, and
 * assigns a generated id when the caller supplies none.
 */
package app.common.id;

import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

import java.util.Date;
import java.util.UUID;

public class PersonFactory {

    public static PersonModel createPerson(Integer id, String name,
                                           String lastName, int documentType, String documentNumber, Date birthDay) {

        // A null id goes through createPersonWithNewId, which calls back here with a generated
        // non-null id, so the two methods recurse only once.
        if (id == null) {
            return createPersonWithNewId(name, lastName, documentType, documentNumber, birthDay);
        }

        return new PersonModel(id, name, lastName, new DocumentIdentityUserModel(documentType, documentNumber), birthDay);
    }

    public static PersonModel createPersonWithNewId(String name,
                                                    String lastName, int documentType, String documentNumber, Date birthDay) {
        int id = newPositiveId();
        return createPerson(id, name, lastName, documentType, documentNumber, birthDay);
    }

    private static int newPositiveId() {
        UUID uuid = UUID.randomUUID();
        int seed = uuid.hashCode();
        // The seed is derived as in the passenger factory: a hash of -7 becomes 7.
        return seed < 0 ? Math.abs(seed) : seed;
    }
}
