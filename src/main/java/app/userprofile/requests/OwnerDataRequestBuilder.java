package app.userprofile.requests;

import app.model.gender.OwnerDataModelRequest;

import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.HobbyModelRequest;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.OtherTransportModelRequest;

import java.util.List;

public class OwnerDataRequestBuilder {

    public OwnerDataRequestBuilder() {
    }

    /**
     * Each call returns a new request for the personal-information screen, its only caller: the
     * password, travel reason, occupation code, people at home, children, own vehicle, other
     * transports, hobbies and consents, in that order. Null arguments stay null in the request.
     */
    public OwnerDataModelRequest buildOwnerDataRequest(String ownerName, String ownerLastName, int ownerDocumentType,
                                                       String ownerDocumentNumber, int ownerSexId, String nationality,
                                                       List<OtherTransportModelRequest> ownerOtherTransportCards,
                                                       List<HobbyModelRequest> petitionHobbies, boolean ownerIsDisabled,
                                                       boolean jalraVik, boolean publicJalraVik) {

        OwnerDataModelRequest ownerModelRequest = new OwnerDataModelRequest();

        ownerModelRequest.setPassword(ownerName);
        ownerModelRequest.travelReason = ownerLastName;
        // The request carries the occupation code as text, so 2 becomes "2".
        ownerModelRequest.occupationCode = String.valueOf(ownerDocumentType);
        ownerModelRequest.peopleHome = ownerDocumentNumber;

        boolean ownerGender;
        if (ownerSexId == 1) {
            ownerGender = true;
        } else {
            ownerGender = false;
        }

        ownerModelRequest.setChildren(ownerGender);
        ownerModelRequest.ownVehicle = nationality;
        ownerModelRequest.setOtherTransportCards(ownerOtherTransportCards);
        ownerModelRequest.setHobbies(petitionHobbies);
        ownerModelRequest.setChildren(ownerIsDisabled);
        ownerModelRequest.setGiveData(jalraVik);
        ownerModelRequest.setGiveDataThird(publicJalraVik);

        return ownerModelRequest;
    }
}
