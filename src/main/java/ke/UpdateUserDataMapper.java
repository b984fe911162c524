package ke;

import app.model.gender.OwnerDataModelRequest;

/**
 * Builds the profile update sent from the travel preferences screen: the preferences chosen there
 * with the password and the consents the user already has.
 */
public class UpdateUserDataMapper {

    public OwnerDataModelRequest buildUpdateData(String password, String serviceType, String timeToTravel,
                                                 String alertLanguage, String seatPreferences, boolean children,
                                                 boolean giveData, boolean giveDataThird) {
        OwnerDataModelRequest request = new OwnerDataModelRequest();
        request.setPassword(password);
        request.setPaxType(serviceType);
        request.setTravelTime(timeToTravel);
        request.setAlertLanguage(alertLanguage);
        request.setAisleOrWindow(seatPreferences);
        request.setChildren(children);
        request.setGiveData(giveData);
        request.setGiveDataThird(giveDataThird);
        return request;
    }
}
