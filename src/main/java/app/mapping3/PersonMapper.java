/*
 * Converts between passenger form data and PersonModel in both directions. reverse() reads the
 * person's unique key, names, identity document type and number, and creation time into the form.
 * map() rebuilds a person through PersonFactory from the same fields.
 */
package app.mapping3;

import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

import mapper.ReversibleMapper;
import app.common.id.PersonFactory;
import passenger.item.PassengerFormData;

public class PersonMapper implements ReversibleMapper<PassengerFormData, PersonModel> {

    public PersonMapper() {
    }

    @Override
    public PassengerFormData reverse(final PersonModel domain) {
        return new PassengerFormData(
                domain.getUniqueKey().getValue(),
                domain.getName(),
                domain.getSurname(),
                domain.getDocumentIdentityUserModel().getOrdinalTypeDocumentIdentity(),
                domain.getDocumentIdentityUserModel().getValue(),
                true,
                domain.getCreatedAt());
    }

    @Override
    public PersonModel map(final PassengerFormData view) {
        return PersonFactory.createPerson(
                view.id,
                view.name,
                view.surname,
                view.documentType,
                view.documentNumber,
                view.createdAt);
    }

}
