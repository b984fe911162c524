package app.userprofile.requests;

import app.model.gender.OwnerDataModelRequest;

import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.HobbyModelRequest;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.OtherTransportModelRequest;

import java.util.List;

public class OwnerDataRequestBuilder {

    public OwnerDataRequestBuilder() {
    }

    /**
     * Each call returns a new request. Name, last name, document number and nationality are
     * assigned without checks, so a null argument stays null in the request.
     */
    public OwnerDataModelRequest buildOwnerDataRequest(String ownerName, String ownerLastName, int ownerDocumentType,
                                                       String ownerDocumentNumber, int ownerSexId, String nationality,
                                                       List<OtherTransportModelRequest> ownerOtherTransportCards,
                                                       List<HobbyModelRequest> petitionHobbies, boolean ownerIsDisabled,
                                                       boolean jalraVik, boolean publicJalraVik) {

        OwnerDataModelRequest ownerModelRequest = new OwnerDataModelRequest();

        ownerModelRequest.name = ownerName;
        ownerModelRequest.lastName = ownerLastName;
        // The request carries the document type as text, so 2 becomes "2".
        ownerModelRequest.documentType = String.valueOf(ownerDocumentType);
        ownerModelRequest.documentNumber = ownerDocumentNumber;

        boolean ownerGender;
        if (ownerSexId == 1) {
            ownerGender = true;
        } else {
            ownerGender = false;
        }

        ownerModelRequest.setDisabled(ownerGender);
        ownerModelRequest.nationality = nationality;
        ownerModelRequest.setOtherTransportCards(ownerOtherTransportCards);
        ownerModelRequest.setHobbies(petitionHobbies);
        ownerModelRequest.setDisabled(ownerIsDisabled);
        ownerModelRequest.setJalraVik(jalraVik);
        ownerModelRequest.setPublicJalraVik(publicJalraVik);

        return ownerModelRequest;
    }
}
