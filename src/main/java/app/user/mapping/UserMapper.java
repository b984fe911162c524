package app.user.mapping;

import com.daltetra.alsa.app.domain.models.uid.StringUniqueKey;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.SocialNetwork;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.HobbyModelRequest;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.OtherTransportModelRequest;
import com.daltetra.alsa.modules.userProfile.travelPreferences.domain.model.ClassPreferencesRequestModel;

import app.model.gender.GenderValue;
import app.ownerdata.HobbyRealm;
import app.ownerdata.TransportRealm;
import app.profile.KeyValuePair;
import app.profile.Profile;
import app.travelpreferences.ClassPreferenceRealm;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the stored Profile and the domain UserModel. Profile accessor names do not
 * describe what they carry. The pairings below decide which slot holds which field, so edit both
 * directions together.
 */
public class UserMapper {

    public UserModel toUserModel(Profile profile) {

        // The user key and the document identity value are both read from readCity. toRealmUser
        // writes that slot back from the document identity value.
        UserModel userModel = new UserModel(new StringUniqueKey(profile.readCity()));

        userModel.setName(profile.getName());
        userModel.setSurname(profile.readSurname());
        userModel.setSecondSurname(profile.readAvatarUrl());
        userModel.setPassword(profile.readEmail());
        userModel.setDocumentIdentityUserModel(
                new DocumentIdentityUserModel(profile.readPhone(), profile.readCity()));
        userModel.setEmail(profile.readDescription());
        userModel.setPoints(profile.readAge());
        userModel.setMemberSince(profile.readStreet());
        userModel.setBirthDate(profile.readMiddleName());
        userModel.setGenderUserModel(
                new GenderValue(GenderValue.fromLabel(profile.readBio()), profile.readBio()));
        userModel.setChildren(profile.readActive());
        // readPairs must not be null, because the for-each in fromRealmSocialNetworks throws
        // NullPointerException on it.
        userModel.setSocialCredentials(fromRealmSocialNetworks(profile.readPairs()));
        userModel.setGiveData(profile.readVerified());
        userModel.setGiveDataThird(profile.readDeleted());
        userModel.setCardNumber(profile.readToken());
        userModel.setLargeFamiliesCardNumber(profile.readCountry());
        userModel.setLargeFamiliesCardNumberExpiryDate(profile.readZipCode());
        userModel.setCashPoints(profile.readBalance());
        userModel.setCountry(profile.readCompany());
        userModel.setProvince(profile.readDepartment());
        userModel.setLocation(profile.readTitle());
        userModel.setProvince(profile.readDepartment());
        userModel.setStreetName(profile.readSubtitle());
        userModel.setNumber(profile.readNotes());
        userModel.setFloor(profile.readFloor());
        userModel.setPostalCode(profile.readSummary());
        userModel.setPhoneNumber(profile.readWebsite());
        userModel.setMobileNumber(profile.readFax());
        userModel.setTravelReason(profile.readMobile());
        userModel.setLaboralSituation(profile.readAddress());
        userModel.setMembersFamily(profile.readCount());
        userModel.setOwnvehicle(profile.readCode());

        // A null stored list leaves meansTransport unset on the model, and an empty one gives an
        // empty list. Only ids are copied, in stored order.
        if (profile.readPhotos() != null) {
            List<OtherTransportModelRequest> listTransport = new ArrayList<>();
            for (int i = 0; i < profile.readPhotos().size(); i++) {
                OtherTransportModelRequest otherTransport = new OtherTransportModelRequest();
                otherTransport.setId(profile.readPhotos().get(i).getId());
                listTransport.add(otherTransport);
            }
            userModel.setMeansTransport(listTransport);
        }

        if (profile.readDocuments() != null) {
            List<HobbyModelRequest> listHobby = new ArrayList<>();
            for (int i = 0; i < profile.readDocuments().size(); i++) {
                HobbyModelRequest hobby = new HobbyModelRequest();
                hobby.setId(profile.readDocuments().get(i).getId());

                listHobby.add(hobby);
            }
            userModel.setHobbies(listHobby);
        }

        userModel.setSeatPreference(profile.readLanguage());
        userModel.setAisleWindow(profile.readTimezone());
        userModel.setOriginTravel(profile.readRegion());
        userModel.setTimeToTravel(profile.readDistrict());
        userModel.setPassergerType(profile.readProvince());

        // Same null handling as above. Each entry keeps only its service name type and service
        // type.
        if (profile.readAttachments() != null) {
            List<ClassPreferencesRequestModel> listServiceClass = new ArrayList<>();
            for (int i = 0; i < profile.readAttachments().size(); i++) {
                ClassPreferencesRequestModel classPreferencesRequestModel = new ClassPreferencesRequestModel();
                classPreferencesRequestModel.setServiceNameType(
                        profile.readAttachments().get(i).getServiceNameType());
                classPreferencesRequestModel.setServiceType(
                        profile.readAttachments().get(i).getServiceType());
                listServiceClass.add(classPreferencesRequestModel);
            }
            userModel.setServiceTypeList(listServiceClass);
        }

        userModel.setContactKey(profile.readLocality());
        userModel.setWebLoginJwt(profile.readPostalAddress());

        // A null state becomes UNKNOWN. A non-null string must exactly match a TypeUser constant
        // name, or valueOf throws IllegalArgumentException.
        if(profile.readState() !=null) {
            userModel.setType(TypeUser.valueOf(profile.readState()));
        }
        else{ userModel.setType(TypeUser.UNKNOWN); }
        userModel.setWalletBalance(profile.readPrice());
        userModel.setWalletEnabled(profile.readEnabled());
        userModel.setWalletLimit(profile.readWeight());
        userModel.setGoogleSocialId(profile.readReference());
        userModel.setJalravikLevel(parseUserLevel(profile.readComment()));
        userModel.setJalravikLevelName(profile.readLabel());
        userModel.setJalravikLevelColor(profile.readHint());
        userModel.setJalravikEcoKms(profile.readPlaceholder());

        return userModel;
    }

    /**
     * Exact string match: "1" gives CLASSIC, "2" gives SILVER and "3" gives GOLD. null, "", " 1"
     * and "4" all give UNKNOWN; there is no trimming or numeric parsing.
     */
    private UserLevelEnum parseUserLevel(String comment) {
        if (comment != null) {
            switch (comment) {
                case "1":
                    return UserLevelEnum.CLASSIC;
                case "2":
                    return UserLevelEnum.SILVER;
                case "3":
                    return UserLevelEnum.GOLD;
                default:
                    return UserLevelEnum.UNKNOWN;
            }
        } else {
            return UserLevelEnum.UNKNOWN;
        }
    }

    /**
     * Builds a new Profile on each call. The model's document identity, gender, social
     * credentials, type and level must be non-null; each is dereferenced without a check.
     */
    public Profile toRealmUser(UserModel userModel) {

        Profile profile = new Profile();

        profile.assignCity(userModel.getDocumentIdentityUserModel().getValue());
        profile.assignRating(userModel.getDocumentIdentityUserModel().getOrdinalTypeDocumentIdentity());
        profile.assignFullName(userModel.getName());
        profile.assignSurname(userModel.getSurname());
        profile.assignAvatarUrl(userModel.getSecondSurname());
        profile.assignPhone(userModel.getEmail());
        profile.assignEmail(userModel.getPassword());
        profile.assignAge(userModel.getPoints());
        profile.assignStreet(userModel.getMemberSince());
        profile.assignMiddleName(userModel.getBirthDate());
        profile.assignBio(userModel.getGenderUserModel().getValue());
        profile.assignActive(userModel.isChildren());
        profile.assignPairs(toRealmSocialNetworks(userModel.getSocialCredentials()));
        profile.assignVerified(userModel.isGiveData());
        profile.assignDeleted(userModel.isGiveDataThird());
        profile.assignToken(userModel.getCardNumber());
        profile.assignCountry(userModel.getLargeFamiliesCardNumber());
        profile.assignZipCode(userModel.getLargeFamiliesCardNumberExpiryDate());
        profile.assignBalance(userModel.getCashPoints());
        profile.assignCompany(userModel.getCountry());
        profile.assignDepartment(userModel.getProvince());
        profile.assignTitle(userModel.getLocation());
        profile.assignDepartment(userModel.getProvince());
        profile.assignSubtitle(userModel.getStreetName());
        profile.assignNotes(userModel.getNumber());
        profile.assignDescription(userModel.getFloor());
        profile.assignSummary(userModel.getPostalCode());
        profile.assignWebsite(userModel.getPhoneNumber());
        profile.assignFax(userModel.getMobileNumber());
        profile.assignMobile(userModel.getTravelReason());
        profile.assignAddress(userModel.getLaboralSituation());
        profile.assignCount(userModel.getMembersFamily());
        profile.assignCode(userModel.getOwnvehicle());

        // A null list leaves the matching Profile field unassigned. A non-null one is rebuilt as a
        // new RealmList of fresh entries; the model's items are never reused.
        if (userModel.getMeansTransport() != null) {
            RealmList<TransportRealm> listTransport = new RealmList<>();
            for (int i = 0; i < userModel.getMeansTransport().size(); i++) {
                TransportRealm transportRealm = new TransportRealm();
                transportRealm.setId(userModel.getMeansTransport().get(i).getId());
                listTransport.add(transportRealm);
            }
            profile.assignPhotos(listTransport);
        }

        if (userModel.getHobbies() != null) {
            RealmList<HobbyRealm> listHobby = new RealmList<>();
            for (int i = 0; i < userModel.getHobbies().size(); i++) {
                HobbyRealm hobbyRealm = new HobbyRealm();
                hobbyRealm.setId(userModel.getHobbies().get(i).getId());
                listHobby.add(hobbyRealm);
            }
            profile.assignDocuments(listHobby);
        }

        profile.assignLanguage(userModel.getSeatPreference());
        profile.assignTimezone(userModel.getAisleWindow());
        profile.assignRegion(userModel.getOriginTravel());
        profile.assignDistrict(userModel.getTimeToTravel());
        profile.assignProvince(userModel.getPassergerType());

        if (userModel.getServiceTypeList() != null) {
            RealmList<ClassPreferenceRealm> listServiceClass = new RealmList<>();
            for (int i = 0; i < userModel.getServiceTypeList().size(); i++) {
                ClassPreferenceRealm classPreferenceRealm = new ClassPreferenceRealm();

                classPreferenceRealm.setServiceNameType(
                        userModel.getServiceTypeList().get(i).getServiceNameType());
                classPreferenceRealm.setServiceType(
                        userModel.getServiceTypeList().get(i).getServiceType());

                listServiceClass.add(classPreferenceRealm);
            }
            profile.assignAttachments(listServiceClass);
        }

        profile.assignLocality(userModel.getContactKey());
        profile.assignPostalAddress(userModel.getWebLoginJwt());
        // getType() must be non-null here. toUserModel turns a null stored state into UNKNOWN, so
        // a model built by it always has a type.
        profile.assignState(userModel.getType().getType());

        profile.assignPrice(userModel.getWalletBalance());
        profile.assignEnabled(userModel.getWalletEnabled());
        profile.assignWeight(userModel.getWalletLimit());
        profile.assignReference(userModel.getGoogleSocialId());
        // This is read back through parseUserLevel, so only "1", "2" or "3" come back as a known
        // level; anything else returns as UNKNOWN.
        profile.assignComment(userModel.getJalravikLevel().getLevel());
        profile.assignLabel(userModel.getJalravikLevelName());
        profile.assignHint(userModel.getJalravikLevelColor());
        profile.assignPlaceholder(userModel.getJalravikEcoKms());

        return profile;
    }

    /**
     * socialIds must not be null. Order is kept; the id goes in first and the type in second.
     */
    private RealmList<KeyValuePair> toRealmSocialNetworks(List<SocialNetwork> socialIds) {
        RealmList<KeyValuePair> pairs = new RealmList<>();
        for (SocialNetwork socialNetwork : socialIds) {
            pairs.add(new KeyValuePair(socialNetwork.getSocialId(), socialNetwork.getSocialType()));
        }
        return pairs;
    }

    /**
     * Reverses toRealmSocialNetworks. SocialNetwork receives getSecond() before getFirst(), the
     * opposite of the pair's own order.
     */
    private List<SocialNetwork> fromRealmSocialNetworks(RealmList<KeyValuePair> keyValuePairs) {
        List<SocialNetwork> socialNetworks = new ArrayList<>();
        for (KeyValuePair keyValuePair : keyValuePairs) {
            socialNetworks.add(new SocialNetwork(keyValuePair.getSecond(), keyValuePair.getFirst()));
        }
        return socialNetworks;
    }
}
