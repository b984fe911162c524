package params;

import app.model.gender.OwnerDataModelRequest;

/**
 * Builds the user-data update sent when the contact form is saved: the contact details and the
 * address (the request has no field for the floor or a landline number).
 */
public class ContactParamsBuilder {

    public OwnerDataModelRequest build(String password, String countryId, String provinceId, String location,
                                       String streetName, String number, String floor, String postalCode,
                                       String telephoneNumber, String mobileNumber, String email,
                                       boolean children, boolean giveData, boolean giveDataThird) {
        OwnerDataModelRequest request = new OwnerDataModelRequest();
        request.setPassword(password);
        request.province = provinceId;
        request.location = location;
        request.roadName = streetName;
        request.viaNumber = number;
        request.postalCode = postalCode;
        request.setMobileNumber(mobileNumber);
        request.setEmail(email);
        request.setChildren(children);
        request.setGiveData(giveData);
        request.setGiveDataThird(giveDataThird);
        return request;
    }
}
