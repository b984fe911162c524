package passengermappers;

import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import app.storage.CachedTicket;

import mapper.ReversibleMapper;

/**
 * Converts between a passenger and the CachedTicket row that stores it. The row is keyed by the
 * person's id; capacity holds the passenger type and active the main-passenger flag, the
 * remaining type fields go to order, visible, title, priority and seatCount, and the document to
 * status (type ordinal) and note (value).
 */
public class PassengerMapper implements ReversibleMapper<PassengerModel, CachedTicket> {

    @Override
    public CachedTicket map(PassengerModel model) {
        PersonModel person = model.getPersonModel();
        TypePassengerModel type = model.getTypePassengerModel();
        DocumentIdentityUserModel document = person.getDocumentIdentityUserModel();
        return new CachedTicket(
                person.getUniqueKey().getValue(),
                type.getOrderAge(),
                type.getType(),
                type.isVisible(),
                type.getLabel(),
                type.getMinimumAge(),
                type.getMaximumAge(),
                person.getName(),
                person.getSurname(),
                document == null ? 0 : document.getOrdinalTypeDocumentIdentity(),
                document == null ? null : document.getValue(),
                model.isMainPassenger(),
                person.getCreatedAt());
    }

    @Override
    public PassengerModel reverse(CachedTicket row) {
        DocumentIdentityUserModel document = row.getNote() == null
                ? null : new DocumentIdentityUserModel(row.getStatus(), row.getNote());
        PersonModel person = new PersonModel(row.getId(), row.getName(), row.getDescription(), document,
                row.getCreatedAt());
        TypePassengerModel type = new TypePassengerModel(row.getOrder(), row.getCapacity(), false,
                row.getTitle(), row.getPriority(), row.getSeatCount(), row.isVisible());
        PassengerModel model = new PassengerModel(row.getId(), type, person);
        model.setMainPassenger(row.isActive());
        return model;
    }
}
