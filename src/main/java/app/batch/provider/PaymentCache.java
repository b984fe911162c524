package app.batch.provider;

import android.content.Context;

import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.passengers.data.datasources.frecuencypassenger.api.models.ApiResponseFrecuencyPassenger;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.Date;

import mapper.Mapper;

/**
 * Maps a frequent passenger of the API to an adult PassengerModel. The person is keyed by its tax
 * number; the API's documentType is the code type ("1" NIF, "2" NIE, "0" passport) the app also sends.
 */
public class PaymentCache implements Mapper<ApiResponseFrecuencyPassenger, PassengerModel> {

    public PaymentCache(Context context) {
    }

    @Override
    public PassengerModel map(ApiResponseFrecuencyPassenger from) {
        DocumentIdentityUserModel document = new DocumentIdentityUserModel(
                DocumentIdentityUserModel.getDocumentByCodeType(from.getDocumentType()), from.getTaxNumber());
        int id = from.getTaxNumber().hashCode();
        // the person holds one surname field: both surnames, as the form shows and saves them
        String surnames = from.getFirstName2().isEmpty() ? from.getFirstName() : from.getFirstName() + " " + from.getFirstName2();
        PersonModel person = new PersonModel(id, from.getName(), surnames, document, new Date());
        TypePassengerModel type = new TypePassengerModel(0, 0, false, "Adulto", 0, 0, true);
        return new PassengerModel(id, type, person);
    }
}
