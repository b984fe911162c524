/*
 * Converts between the stored Profile record and the domain UserModel in both directions.
 * toUserModel reads Profile slots whose names often differ from the UserModel property they hold,
 * and toRealmUser writes each property back into the same slot. The two methods must therefore
 * change together, or data lands in the wrong field after a save and reload. Nested lists are
 * copied element by element into new lists, and helpers convert the social networks and the level
 * code.
 */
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
import interests.HobbyRealm;
import interests.TransportRealm;
import app.profile.KeyValuePair;
import app.profile.Profile;
import preferences.ClassPreferenceRealm;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class UserMapper {

    /**
     * Reads the slots of a non-null profile into a new UserModel. Scalars are copied as they are,
     * the three optional lists are rebuilt only when present, and the user type and level are
     * parsed from strings.
     */
    public UserModel toUserModel(Profile profile) {

        // The user key and the document identity value are both read from getCity. toRealmUser
        // writes that slot back from the document identity value.
        UserModel userModel = new UserModel(new StringUniqueKey(profile.getCity()));

        userModel.setName(profile.getName());
        userModel.setSurname(profile.getSurname());
        // Profile slots carry unrelated data: the second surname is in avatarUrl, the password in
        // email and the email in phone, matching the writes in toRealmUser.
        userModel.setSecondSurname(profile.getAvatarUrl());
        userModel.setPassword(profile.getEmail());
        userModel.setDocumentIdentityUserModel(
                new DocumentIdentityUserModel(profile.getRating(), profile.getCity()));
        userModel.setEmail(profile.getPhone());
        userModel.setPoints(profile.getAge());
        userModel.setMemberSince(profile.getStreet());
        userModel.setBirthDate(profile.getMiddleName());
        // The bio slot holds the gender label. It is resolved through GenderValue.fromLabel and
        // also passed raw, and toRealmUser writes getValue back into bio.
        userModel.setGenderUserModel(
                new GenderValue(GenderValue.fromLabel(profile.getBio()), profile.getBio()));
        userModel.setChildren(profile.isActive());
        // getPairs must not be null, because the for-each in fromRealmSocialNetworks throws
        // NullPointerException on it.
        userModel.setSocialCredentials(fromRealmSocialNetworks(profile.getPairs()));
        // verified and deleted carry giveData and giveDataThird, and token, country, zipCode and
        // balance carry the card number, large-families card number, its expiry and cash points.
        userModel.setGiveData(profile.isVerified());
        userModel.setGiveDataThird(profile.isDeleted());
        userModel.setCardNumber(profile.getToken());
        userModel.setLargeFamiliesCardNumber(profile.getCountry());
        userModel.setLargeFamiliesCardNumberExpiryDate(profile.getZipCode());
        userModel.setCashPoints(profile.getBalance());
        // Address fields shift across the profile: country sits in company, province in
        // department, location in title, and street name, number, floor and postal code in
        // subtitle, notes, description and summary.
        userModel.setCountry(profile.getCompany());
        userModel.setProvince(profile.getDepartment());
        userModel.setLocation(profile.getTitle());
        userModel.setProvince(profile.getDepartment());
        userModel.setStreetName(profile.getSubtitle());
        userModel.setNumber(profile.getNotes());
        userModel.setFloor(profile.getDescription());
        userModel.setPostalCode(profile.getSummary());
        // Phone and mobile numbers are stored in website and fax, while the mobile slot holds the
        // travel reason instead.
        userModel.setPhoneNumber(profile.getWebsite());
        userModel.setMobileNumber(profile.getFax());
        userModel.setTravelReason(profile.getMobile());
        userModel.setLaboralSituation(profile.getAddress());
        // The family-members count is read through realmGet$count, and toRealmUser writes it back
        // with setCount.
        userModel.setMembersFamily(profile.realmGet$count());
        userModel.setOwnvehicle(profile.getCode());

        // A null transport list leaves meansTransport unset rather than empty. Only each id is
        // copied, in order, so two stored transports with ids 4 and 7 yield two requests with ids
        // 4 and 7.
        if (profile.getTransports() != null) {
            List<OtherTransportModelRequest> listTransport = new ArrayList<>();
            for (int i = 0; i < profile.getTransports().size(); i++) {
                OtherTransportModelRequest otherTransport = new OtherTransportModelRequest();
                otherTransport.setId(profile.getTransports().get(i).getId());
                listTransport.add(otherTransport);
            }
            userModel.setMeansTransport(listTransport);
        }

        // Follows the transport case: a null list leaves hobbies unset, and each hobby keeps only
        // its id.
        if (profile.getHobbies() != null) {
            List<HobbyModelRequest> listHobby = new ArrayList<>();
            for (int i = 0; i < profile.getHobbies().size(); i++) {
                HobbyModelRequest hobby = new HobbyModelRequest();
                hobby.setId(profile.getHobbies().get(i).getId());

                listHobby.add(hobby);
            }
            userModel.setHobbies(listHobby);
        }

        // Travel preferences reuse location-named slots: seat preference in language, aisle or
        // window in timezone, origin in region, time to travel in district and passenger type in
        // province.
        userModel.setSeatPreference(profile.getLanguage());
        userModel.setAisleWindow(profile.getTimezone());
        userModel.setOriginTravel(profile.getRegion());
        userModel.setTimeToTravel(profile.getDistrict());
        userModel.setAlertLanguage(profile.getAlertLanguage());
        userModel.setPassergerType(profile.getProvince());

        // Each class preference keeps its service name type and service type. An empty stored list
        // yields an empty, non-null serviceTypeList.
        if (profile.getClassPreferences() != null) {
            List<ClassPreferencesRequestModel> listServiceClass = new ArrayList<>();
            for (int i = 0; i < profile.getClassPreferences().size(); i++) {
                ClassPreferencesRequestModel classPreferencesRequestModel = new ClassPreferencesRequestModel();
                classPreferencesRequestModel.setServiceNameType(
                        profile.getClassPreferences().get(i).getServiceNameType());
                classPreferencesRequestModel.setServiceType(
                        profile.getClassPreferences().get(i).getServiceType());
                listServiceClass.add(classPreferencesRequestModel);
            }
            userModel.setServiceTypeList(listServiceClass);
        }

        userModel.setContactKey(profile.getLocality());
        userModel.setWebLoginJwt(profile.getPostalAddress());

        // A non-null state must match a TypeUser constant name exactly, because Enum.valueOf is
        // case-sensitive and throws IllegalArgumentException otherwise. A missing state becomes
        // UNKNOWN.
        if(profile.getState() !=null) {
            userModel.setType(TypeUser.valueOf(profile.getState()));
        }
        else{ userModel.setType(TypeUser.UNKNOWN); }
        userModel.setWalletBalance(profile.getPrice());
        userModel.setWalletEnabled(profile.isEnabled());
        userModel.setWalletLimit(profile.getWeight());
        userModel.setGoogleSocialId(profile.getReference());
        // The comment slot stores the level code, so "3" becomes GOLD through parseUserLevel. The
        // level name, color and eco kilometres follow in label, hint and placeholder.
        userModel.setJalravikLevel(parseUserLevel(profile.getComment()));
        userModel.setJalravikLevelName(profile.getLabel());
        userModel.setJalravikLevelColor(profile.getHint());
        userModel.setJalravikEcoKms(profile.getPlaceholder());

        return userModel;
    }

    /**
     * Maps the level code by exact string match: "1" gives CLASSIC, "2" SILVER and "3" GOLD. Null,
     * empty or any other text, such as " 2" or "02", falls back to UNKNOWN instead of failing.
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
     * Writes a UserModel into a new Profile using the slot layout that toUserModel reads. The
     * document identity, gender, type and level objects and the social credentials list must be
     * non-null, because each is dereferenced without a check. The three optional lists are skipped
     * when null.
     */
    public Profile toRealmUser(UserModel userModel) {

        Profile profile = new Profile();

        profile.setCity(userModel.getDocumentIdentityUserModel().getValue());
        profile.setRating(userModel.getDocumentIdentityUserModel().getOrdinalTypeDocumentIdentity());
        profile.setName(userModel.getName());
        profile.setSurname(userModel.getSurname());
        profile.setAvatarUrl(userModel.getSecondSurname());
        profile.setPhone(userModel.getEmail());
        profile.setEmail(userModel.getPassword());
        profile.setAge(userModel.getPoints());
        profile.setStreet(userModel.getMemberSince());
        profile.setMiddleName(userModel.getBirthDate());
        profile.setBio(userModel.getGenderUserModel().getValue());
        profile.setActive(userModel.isChildren());
        profile.setPairs(toRealmSocialNetworks(userModel.getSocialCredentials()));
        profile.setVerified(userModel.isGiveData());
        profile.setDeleted(userModel.isGiveDataThird());
        profile.setToken(userModel.getCardNumber());
        profile.setCountry(userModel.getLargeFamiliesCardNumber());
        profile.setZipCode(userModel.getLargeFamiliesCardNumberExpiryDate());
        profile.setBalance(userModel.getCashPoints());
        profile.setCompany(userModel.getCountry());
        profile.setDepartment(userModel.getProvince());
        profile.setTitle(userModel.getLocation());
        profile.setDepartment(userModel.getProvince());
        profile.setSubtitle(userModel.getStreetName());
        profile.setNotes(userModel.getNumber());
        profile.setDescription(userModel.getFloor());
        profile.setSummary(userModel.getPostalCode());
        profile.setWebsite(userModel.getPhoneNumber());
        profile.setFax(userModel.getMobileNumber());
        profile.setMobile(userModel.getTravelReason());
        profile.setAddress(userModel.getLaboralSituation());
        profile.setCount(userModel.getMembersFamily());
        profile.setCode(userModel.getOwnvehicle());

        // Builds a new RealmList of new elements that copy only the ids, so a null source leaves
        // the profile list unset.
        if (userModel.getMeansTransport() != null) {
            RealmList<TransportRealm> listTransport = new RealmList<>();
            for (int i = 0; i < userModel.getMeansTransport().size(); i++) {
                TransportRealm transportRealm = new TransportRealm();
                transportRealm.setId(userModel.getMeansTransport().get(i).getId());
                listTransport.add(transportRealm);
            }
            profile.setTransports(listTransport);
        }

        if (userModel.getHobbies() != null) {
            RealmList<HobbyRealm> listHobby = new RealmList<>();
            for (int i = 0; i < userModel.getHobbies().size(); i++) {
                HobbyRealm hobbyRealm = new HobbyRealm();
                hobbyRealm.setId(userModel.getHobbies().get(i).getId());
                listHobby.add(hobbyRealm);
            }
            profile.setHobbies(listHobby);
        }

        profile.setLanguage(userModel.getSeatPreference());
        profile.setTimezone(userModel.getAisleWindow());
        profile.setRegion(userModel.getOriginTravel());
        profile.setDistrict(userModel.getTimeToTravel());
        profile.setAlertLanguage(userModel.getAlertLanguage());
        profile.setProvince(userModel.getPassergerType());

        // Each preference is copied field by field into a new ClassPreferenceRealm, and list order
        // is kept.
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
            profile.setClassPreferences(listServiceClass);
        }

        profile.setLocality(userModel.getContactKey());
        profile.setPostalAddress(userModel.getWebLoginJwt());
        // Stores the type in string form, and toUserModel parses it back with TypeUser.valueOf, so
        // the two forms must agree.
        profile.setState(userModel.getType().getType());

        profile.setPrice(userModel.getWalletBalance());
        profile.setEnabled(userModel.getWalletEnabled());
        profile.setWeight(userModel.getWalletLimit());
        profile.setReference(userModel.getGoogleSocialId());
        // The level goes into comment through getLevel, and toUserModel reads that slot back
        // through parseUserLevel.
        profile.setComment(userModel.getJalravikLevel().getLevel());
        profile.setLabel(userModel.getJalravikLevelName());
        profile.setHint(userModel.getJalravikLevelColor());
        profile.setPlaceholder(userModel.getJalravikEcoKms());

        return profile;
    }

    /**
     * Turns each social network into a pair of its id then its type, keeping order. An empty list
     * gives an empty RealmList, and a null list throws NullPointerException in the for-each.
     */
    private RealmList<KeyValuePair> toRealmSocialNetworks(List<SocialNetwork> socialIds) {
        RealmList<KeyValuePair> pairs = new RealmList<>();
        for (SocialNetwork socialNetwork : socialIds) {
            pairs.add(new KeyValuePair(socialNetwork.getSocialId(), socialNetwork.getSocialType()));
        }
        return pairs;
    }

    /**
     * Reverses toRealmSocialNetworks: the first value of each pair is the id, the second the type.
     */
    private List<SocialNetwork> fromRealmSocialNetworks(RealmList<KeyValuePair> keyValuePairs) {
        // One stored pair of an id and a type yields one SocialNetwork with those values, and an
        // empty list yields an empty result.
        List<SocialNetwork> socialNetworks = new ArrayList<>();
        for (KeyValuePair keyValuePair : keyValuePairs) {
            socialNetworks.add(new SocialNetwork(keyValuePair.realmGet$first(), keyValuePair.realmGet$second()));
        }
        return socialNetworks;
    }
}
