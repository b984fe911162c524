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
 * number, whose code type gives the document type.
 */
public class PaymentCache implements Mapper<ApiResponseFrecuencyPassenger, PassengerModel> {

    public PaymentCache(Context context) {
    }

    @Override
    public PassengerModel map(ApiResponseFrecuencyPassenger from) {
        DocumentIdentityUserModel document = new DocumentIdentityUserModel(
                DocumentIdentityUserModel.getDocumentByCodeType(from.getDocumentType()), from.getTaxNumber());
        int id = from.getTaxNumber().hashCode();
        PersonModel person = new PersonModel(id, from.getName(), from.getFirstName(), document, new Date());
        TypePassengerModel type = new TypePassengerModel(0, 0, false, "Adulto", 0, 0, true);
        return new PassengerModel(id, type, person);
    }
}
