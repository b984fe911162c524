/*
 * Converts the login API response into the domain UserModel. map copies most scalar fields one to
 * one through setters. Nested pieces go to private helpers: list conversions for social
 * credentials, service types and other transports, and a string-code lookup for the level. Each
 * list helper returns a new list, possibly empty but never null, so the UserModel gets a list even
 * when the response omits one. A null response yields null rather than an empty model.
 */
package app.login.mapping;

import mapper.Mapper;
import app.model.gender.GenderValue;

import com.daltetra.alsa.app.domain.models.uid.StringUniqueKey;
import com.daltetra.alsa.modules.login.data.datasources.api.models.ApiOtherTransports;
import com.daltetra.alsa.modules.login.data.datasources.api.models.ApiResponseSocialNetwork;
import com.daltetra.alsa.modules.login.data.datasources.api.models.ApiResponseUserLogin;
import com.daltetra.alsa.modules.login.data.datasources.api.models.ApiServiceType;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.SocialNetwork;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.OtherTransportModelRequest;
import com.daltetra.alsa.modules.userProfile.travelPreferences.domain.model.ClassPreferencesRequestModel;

import java.util.ArrayList;
import java.util.List;

public class UserLoginMapper implements Mapper<ApiResponseUserLogin, UserModel> {

    /**
     * Maps the level code to UserLevelEnum: "1" gives CLASSIC, "2" SILVER and "3" GOLD. Null and
     * any other string, such as "4" or "", fall through to UNKNOWN. The null check is needed
     * because a switch on a null String throws NullPointerException.
     */
    private UserLevelEnum toUserLevel(String name) {
        if (name != null)
            switch (name) {
                case "1":
                    return UserLevelEnum.CLASSIC;
                case "2":
                    return UserLevelEnum.SILVER;
                case "3":
                    return UserLevelEnum.GOLD;
            }

        return UserLevelEnum.UNKNOWN;
    }

    /**
     * Keeps only each transport's id, wrapping it in an OtherTransportModelRequest in input order.
     * A null input list gives an empty list.
     */
    private List<OtherTransportModelRequest> toOtherTransports(List<ApiOtherTransports> otherTransports) {
        final List<OtherTransportModelRequest> otherTransportRequest = new ArrayList<>();
        if (otherTransports != null) {
            for (ApiOtherTransports other : otherTransports) {
                otherTransportRequest.add(new OtherTransportModelRequest(other.getId()));
            }
        }
        return otherTransportRequest;
    }

    /**
     * Builds one ClassPreferencesRequestModel per service type from its name and its type, in
     * input order. A null input list gives an empty list.
     */
    private List<ClassPreferencesRequestModel> toServiceTypes(List<ApiServiceType> serviceTypeList) {
        final List<ClassPreferencesRequestModel> serviceTypesRequest = new ArrayList<>();
        if (serviceTypeList != null) {
            for (ApiServiceType serviceType : serviceTypeList) {
                serviceTypesRequest.add(new ClassPreferencesRequestModel(serviceType.getServiceNameType(), serviceType.getServiceType()));
            }
        }
        return serviceTypesRequest;
    }

    @Override
    public UserModel map(ApiResponseUserLogin model) {
        // A null response short-circuits to null, so callers must handle a null UserModel.
        if (model == null) {
            return null;
        }
        // The personal id serves as the model's unique key. Below, it also becomes the document
        // identity number, and the document type is derived from the same string.
        final UserModel userModel = new UserModel(new StringUniqueKey(model.getPersonalId()));

        userModel.setEmail(model.getEmail());
        userModel.setName(model.getName());
        userModel.setSurname(model.getSurname1());
        userModel.setSecondSurname(model.getSurname2());
        userModel.setCardNumber(model.getCardNumber());
        userModel.setLargeFamiliesCardNumber(model.getLargeFamiliesCardNumber());
        userModel.setLargeFamiliesCardNumberExpiryDate(model.getLargeFamiliesCardNumberExpiryDate());
        userModel.setPoints(model.getPoints());
        userModel.setMemberSince(model.getMemberSince());
        userModel.setDocumentIdentityUserModel(new DocumentIdentityUserModel(
            DocumentIdentityUserModel.getTypeDocumentByString(
                model.getPersonalId()
            ),
            model.getPersonalId()
        ));
        userModel.setBirthDate(model.getBirthDate());
        // Gender keeps both the value parsed by GenderValue.fromLabel and the raw sex label as
        // received.
        userModel.setGenderUserModel(
            new GenderValue(
                GenderValue.fromLabel(
                    model.getSex()
                ),
                model.getSex()
            )
        );
        userModel.setChildren(model.isChildren());
        userModel.setSocialCredentials(toSocialNetworks(model.getSocialCredentials()));
        userModel.setGiveData(model.isGiveData());
        userModel.setGiveDataThird(model.isGiveDataThird());
        userModel.setCountry(model.getCountryCode());
        userModel.setLocation(model.getLocation());
        userModel.setMobileNumber(model.getMobilePhone());
        userModel.setPhoneNumber(model.getTelephoneNumber());
        //user details
        userModel.setAisleWindow(model.getAisleOrWindow());
        userModel.setOriginTravel(model.getFavouriteTravellingOrigin());
        userModel.setTimeToTravel(model.getTravelTime());
        userModel.setServiceTypeList(toServiceTypes(model.getServiceTypeList()));
        userModel.setTravelReason(model.getTravelReason());
        userModel.setLaboralSituation(model.getOccupationCode());
        userModel.setMembersFamily(model.getPeopleHome());
        userModel.setOwnvehicle(model.getOwnVehicle());
        userModel.setMeansTransport(toOtherTransports(model.getOtherTransports()));
        userModel.setPassergerType(model.getPassergerType());
        userModel.setContactKey(model.getContactKey());
        userModel.setCashPoints(model.getCashPoints());
        userModel.setWebLoginJwt(model.getWebLoginJwt());
        userModel.setType(TypeUser.valueOf(model.getType()));

        // Wallet balance, enabled flag and limit are copied straight from the response. The limit
        // comes from its overall balance limit field.
        userModel.setWalletBalance(model.getWalletBalance());
        userModel.setWalletEnabled(model.isWalletEnabled());
        userModel.setWalletLimit(model.getWalletOverallBalanceLimit());

        userModel.setEmployee(model.isEmployee());

        //jalravik
        userModel.setJalravikLevel(toUserLevel(model.getJalravikLevel()));
        // Unlike the level code above, the level name, color and eco kilometres are copied
        // unchanged.
        userModel.setJalravikLevelName(model.getJalravikLevelName());
        userModel.setJalravikLevelColor(model.getJalravikLevelColor());
        userModel.setJalravikEcoKms(model.getJalravikEcoKms());
        return userModel;
    }

    /**
     * Turns each social credential into a SocialNetwork from its id and type, in input order. A
     * null input gives an empty list; the method is public, unlike the other helpers.
     */
    public List<SocialNetwork> toSocialNetworks(List<ApiResponseSocialNetwork> socialNetworks) {
        final List<SocialNetwork> socialNetworksModels = new ArrayList<>();

        if (socialNetworks != null)
            for (ApiResponseSocialNetwork socialNetwork : socialNetworks) {
                socialNetworksModels.add(new SocialNetwork(socialNetwork.getSocialId(), socialNetwork.getSocialType()));
            }

        return socialNetworksModels;
    }
}
