package params;

import app.model.gender.OwnerDataModelRequest;

/**
 * Builds the user-data update sent when the contact form is saved. The update request has no
 * address fields, so country, province, location, street, number, floor, postal code and
 * telephone number are not sent; the presenter keeps them on the local user.
 */
public class ContactParamsBuilder {

    public OwnerDataModelRequest build(String password, String countryId, String provinceId, String location,
                                       String streetName, String number, String floor, String postalCode,
                                       String telephoneNumber, String mobileNumber, String email,
                                       boolean children, boolean giveData, boolean giveDataThird) {
        OwnerDataModelRequest request = new OwnerDataModelRequest();
        request.setPassword(password);
        request.setMobileNumber(mobileNumber);
        request.setEmail(email);
        request.setChildren(children);
        request.setGiveData(giveData);
        request.setGiveDataThird(giveDataThird);
        return request;
    }
}
