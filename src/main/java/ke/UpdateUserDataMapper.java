package ke;

import app.model.gender.OwnerDataModelRequest;

/**
 * Builds the profile update sent from the travel preferences screen: the preferences chosen there
 * (in the order the screen hands them: seat, aisle or window, favourite origin, travel time) with
 * the password and the consents the user already has, and the alert language the screen's spinner
 * chose. The passenger type is left as it is.
 */
public class UpdateUserDataMapper {

    public OwnerDataModelRequest buildUpdateData(String password, String seatPreference, String aisleOrWindow,
                                                 String origin, String travelTime, boolean children,
                                                 boolean giveData, boolean giveDataThird, String alertLanguage) {
        OwnerDataModelRequest request = new OwnerDataModelRequest();
        request.setPassword(password);
        request.setSeatPreference(seatPreference);
        request.setAisleOrWindow(aisleOrWindow);
        request.favouriteTravellingOrigin = origin;
        request.setTravelTime(travelTime);
        request.setAlertLanguage(alertLanguage);
        request.setChildren(children);
        request.setGiveData(giveData);
        request.setGiveDataThird(giveDataThird);
        return request;
    }
}
