/*
 * Holds one user's account, contact, profile, family, owner-data, travel-preference and
 * private-area values as a mutable entity keyed by a StringUniqueKey. Almost every member is a
 * plain getter or setter over its own field, so state is set piece by piece and read back with no
 * required call order. A few methods derive values from several fields: presence checks, the full
 * name, avatar initials, isJalraVikUser, and a field-by-field isEquals. List fields are stored and
 * returned as the same references that were passed in, and deleteSocialNetwork changes the stored
 * credentials list in place.
 */
package com.daltetra.alsa.modules.login.domain.models;

import app.model.gender.GenderValue;

import android.text.TextUtils;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.StringUniqueKey;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.HobbyModelRequest;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.OtherTransportModelRequest;
import com.daltetra.alsa.modules.userProfile.travelPreferences.domain.model.ClassPreferencesRequestModel;

import java.util.List;

/**
 * Identity comes from the key given to the EntityModel superclass. The setters never validate
 * anything, so any field may be null until it is set, apart from the primitives, which start at 0
 * or false.
 */
public class UserModel extends EntityModel<StringUniqueKey> {

    private String email;
    private String password;
    private String name;
    private String surname;
    private String contactKey;
    private String secondSurname;
    private String cardNumber;
    private String googleSocialId;
    /**
     * Compared with == in isEquals, so two users whose names, email and document match are still
     * unequal if their points differ.
     */
    private int points;
    private String mobileNumber;
    private String number;
    private String floor;
    private String streetName;
    private String country;
    private String postalCode;
    private String phoneNumber;
    /**
     * Required non-null by isJalraVikUser and by isEquals on this side of the comparison.
     */
    private DocumentIdentityUserModel documentIdentityUserModel;
    private String province;
    private boolean walletEnabled;
    private double walletLimit;
    private double cashPoints;
    private double walletBalance;
    private TypeUser type;
    private String webLoginJwt;
    /**
     * The explicit false initializer gives the same value as the default for a boolean field; it
     * changes only through setFromRegister.
     */
    private boolean isFromRegister = false;


    /*******************
     * Profile properties
     */
    private String memberSince;
    private String alertLanguage;

    /*******************
     * My data properties
     */
    private GenderValue genderUserModel;
    private String birthDate;
    private String largeFamiliesCardNumber;
    private String largeFamiliesCardNumberExpiryDate;
    private boolean children;
    private int membersFamily;
    private boolean giveData;
    private boolean giveDataThird;


    /********************
     * Owner data properties
     */
    private String laboralSituation;
    private List<HobbyModelRequest> hobbies;
    private String ownvehicle;
    private List<OtherTransportModelRequest> meansTransport;

    /********************
     * Travel preferences properties
     */
    private String  travelReason;
    private String  passergerType;
    private String  location;
    private boolean isEmployee;
    private String  timeToTravel;
    private String  originTravel;
    private String  seatPreference;
    private String  aisleWindow;
    private List<ClassPreferencesRequestModel> serviceTypeList;
    /**
     * deleteSocialNetwork searches and edits this list in place, so it must be set before that
     * method is called.
     */
    private List<SocialNetwork> socialCredentials;

    /********************
     * Private Area properties
     */
    private String jalravikEcoKms;
    private String jalravikLevelName;
    private String jalravikLevelColor;
    private UserLevelEnum jalravikLevel;

    /**
     * Only the key is set here; every other field keeps its Java default until its setter runs.
     */
    public UserModel(StringUniqueKey modelKey) {
        super(modelKey);
    }

    /**
     * Treats both null and "" as absent; isJalraVikUser uses this, so a name of "" does not count.
     */
    private boolean hasName() {
        return name != null && !name.isEmpty();
    }

    private boolean hasSurname() {
        return surname != null && !surname.isEmpty();
    }

    /**
     * Only checks for null and does not look inside the DocumentIdentityUserModel.
     */
    private boolean hasDocumentIdentity() {
        return documentIdentityUserModel != null;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Like hasPhoneNumber and hasPassword, this is false for both null and "", while the matching
     * getter still returns the raw value.
     */
    public boolean hasEmail() {
        return email != null && !email.isEmpty();
    }

    public String getPassword() {
        return password;
    }

    public boolean hasPassword() {
        return password != null && !password.isEmpty();
    }

    /**
     * Unlike getSurname and getSecondSurname, this returns the raw field, so callers can get null
     * here.
     */
    public String getName() {
        return name;
    }

    /**
     * Maps null to "" so callers can concatenate or compare without a null check. The field itself
     * stays null, and getNameAvatar and isEquals read the field directly.
     */
    public String getSurname() {
        return surname == null ? "" : surname;
    }

    public String getSecondSurname() {
        return secondSurname == null ? "" : secondSurname;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getFloor() {
        return floor;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getNumber() {
        return number;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getGoogleSocialId() {
        return googleSocialId;
    }

    public int getPoints() {
        return points;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean hasPhoneNumber() {
        return phoneNumber != null && !phoneNumber.isEmpty();
    }

    public UserLevelEnum getJalravikLevel() {
        return jalravikLevel;
    }

    public DocumentIdentityUserModel getDocumentIdentityUserModel() {
        return documentIdentityUserModel;
    }

    /**
     * True only when a document identity object is set and the name is non-empty, for example name
     * "Ana" with a document set. The surname and the document's contents are not checked.
     */
    public boolean isJalraVikUser() {
        return hasDocumentIdentity() && hasName();
    }

    public String getJalravikEcoKms() {
        return jalravikEcoKms;
    }

    public String getJalravikLevelName() {
        return jalravikLevelName;
    }

    public String getJalravikLevelColor() {
        return jalravikLevelColor;
    }

    public String getAisleWindow() {
        return aisleWindow;
    }

    /**
     * Uses a "get" prefix for a boolean, unlike isChildren and isGiveData, so bean-style tooling
     * may name this property differently.
     */
    public boolean getWalletEnabled() {
        return walletEnabled;
    }

    public double getWalletLimit() {
        return walletLimit;
    }

    public double getCashPoints() {
        return cashPoints;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public String getMemberSince() {
        return memberSince;
    }

    public String getAlertLanguage() {
        return alertLanguage;
    }

    public GenderValue getGenderUserModel() {
        return genderUserModel;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getLargeFamiliesCardNumber() {
        return largeFamiliesCardNumber;
    }

    public String getLargeFamiliesCardNumberExpiryDate() {
        return largeFamiliesCardNumberExpiryDate;
    }

    public boolean isChildren() {
        return children;
    }

    public int getMembersFamily() {
        return membersFamily;
    }

    public boolean isGiveData() {
        return giveData;
    }

    public boolean isGiveDataThird() {
        return giveDataThird;
    }

    public String getLaboralSituation() {
        return laboralSituation;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * model.
     */
    public List<HobbyModelRequest> getHobbies() {
        return hobbies;
    }

    public String getOwnvehicle() {
        return ownvehicle;
    }

    public List<OtherTransportModelRequest> getMeansTransport() {
        return meansTransport;
    }

    public String getTravelReason() {
        return travelReason;
    }

    public String getPassergerType() {
        return passergerType;
    }

    public String getLocation() {
        return location;
    }

    public String getTimeToTravel() {
        return timeToTravel;
    }

    public String getOriginTravel() {
        return originTravel;
    }

    public String getSeatPreference() {
        return seatPreference;
    }

    public List<ClassPreferencesRequestModel> getServiceTypeList() {
        return serviceTypeList;
    }

    public boolean isEmployee() {
        return isEmployee;
    }

    public TypeUser getType() {
        return type;
    }

    public List<SocialNetwork> getSocialCredentials() {
        return socialCredentials;
    }

    public String getContactKey() {
        return contactKey;
    }

    public String getWebLoginJwt() {
        return webLoginJwt;
    }

    public boolean isFromRegister() {
        return isFromRegister;
    }

    /**
     * Reads the raw name and surname fields, and the second surname through its null-safe getter.
     * With name "Ana", surname "Ruiz" and secondSurname "" the result is "Ana Ruiz ", with a
     * trailing space.
     */
    public String getFullName() {
        return name + " " + surname + " " + getSecondSurname();
    }

    /**
     * Builds up to two upper-cased initials from the raw name and surname fields. For example,
     * name "ana" and surname "ruiz" give "AR", name "ana" with a null surname gives "A", and both
     * null or empty give "".
     */
    public String getNameAvatar(){
        // TextUtils.isEmpty is true for both null and "", which keeps substring from running on a
        // missing name.
        String s = TextUtils.isEmpty(name) ? "" : name.substring(0,1).toUpperCase();
        // Reads the raw surname field, not getSurname; the isEmpty guard covers the null case.
        s += TextUtils.isEmpty(surname) ? "" : surname.substring(0,1).toUpperCase();
        return s;
    }

    public void setEmployee(boolean employee) {
        isEmployee = employee;
    }

    public void setOwnvehicle(String ownvehicle) {
        this.ownvehicle = ownvehicle;
    }

    public void setMeansTransport(List<OtherTransportModelRequest> meansTransport) {
        this.meansTransport = meansTransport;
    }

    public void setMembersFamily(int membersFamily) {
        this.membersFamily = membersFamily;
    }

    public void setChildren(boolean children) {
        this.children = children;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setJalravikEcoKms(String jalravikEcoKms) {
        this.jalravikEcoKms = jalravikEcoKms;
    }

    public void setJalravikLevelName(String jalravikLevelName) {
        this.jalravikLevelName = jalravikLevelName;
    }

    public void setJalravikLevelColor(String jalravikLevelColor) {
        this.jalravikLevelColor = jalravikLevelColor;
    }

    public void setAisleWindow(String aisleWindow) {
        this.aisleWindow = aisleWindow;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setGoogleSocialId(String googleSocialId) {
        this.googleSocialId = googleSocialId;
    }

    public void setContactKey(String contactKey) {
        this.contactKey = contactKey;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setJalravikLevel(UserLevelEnum jalravikLevel) {
        this.jalravikLevel = jalravikLevel;
    }

    public void setDocumentIdentityUserModel(DocumentIdentityUserModel documentIdentityUserModel) {
        this.documentIdentityUserModel = documentIdentityUserModel;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setWalletEnabled(boolean walletEnabled) {
        this.walletEnabled = walletEnabled;
    }

    public void setWalletLimit(double walletLimit) {
        this.walletLimit = walletLimit;
    }

    public void setCashPoints(double cashPoints) {
        this.cashPoints = cashPoints;
    }

    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setLaboralSituation(String laboralSituation) {
        this.laboralSituation = laboralSituation;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * in this model. setMeansTransport, setServiceTypeList and setSocialCredentials store their
     * lists the same way.
     */
    public void setHobbies(List<HobbyModelRequest> hobbies) {
        this.hobbies = hobbies;
    }

    public void setTravelReason(String travelReason) {
        this.travelReason = travelReason;
    }

    public void setPassergerType(String passergerType) {
        this.passergerType = passergerType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTimeToTravel(String timeToTravel) {
        this.timeToTravel = timeToTravel;
    }

    public void setOriginTravel(String originTravel) {
        this.originTravel = originTravel;
    }

    public void setSeatPreference(String seatPreference) {
        this.seatPreference = seatPreference;
    }

    public void setServiceTypeList(List<ClassPreferencesRequestModel> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    public void setAlertLanguage(String alertLanguage) {
        this.alertLanguage = alertLanguage;
    }

    public void setGenderUserModel(GenderValue genderUserModel) {
        this.genderUserModel = genderUserModel;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setLargeFamiliesCardNumber(String largeFamiliesCardNumber) {
        this.largeFamiliesCardNumber = largeFamiliesCardNumber;
    }

    public void setLargeFamiliesCardNumberExpiryDate(String largeFamiliesCardNumberExpiryDate) {
        this.largeFamiliesCardNumberExpiryDate = largeFamiliesCardNumberExpiryDate;
    }

    public void setGiveData(boolean giveData) {
        this.giveData = giveData;
    }

    public void setGiveDataThird(boolean giveDataThird) {
        this.giveDataThird = giveDataThird;
    }

    /**
     * Replaces the whole list reference. deleteSocialNetwork then removes items from whatever list
     * is passed here.
     */
    public void setSocialCredentials(List<SocialNetwork> socialCredentials) {
        this.socialCredentials = socialCredentials;
    }

    public void setType(TypeUser type) {
        this.type = type;
    }

    public void setMemberSince(String memberSince) {
        this.memberSince = memberSince;
    }

    public void setWebLoginJwt(String webLoginJwt) {
        this.webLoginJwt = webLoginJwt;
    }

    public void setFromRegister(boolean fromRegister) {
        isFromRegister = fromRegister;
    }

    /**
     * Removes the first credential whose getSocialType() equals the given type, comparing with
     * that value's equals. Later entries of the same type stay in the list.
     */
    public void deleteSocialNetwork(String type) {

        boolean isFounded = false;
        int i = 0;

        // A do-while runs the body once before testing the condition, so index 0 is read before
        // size is checked. When a match is found, i stays on that index, because i only moves
        // forward when there is no match.
        do {
            if(socialCredentials.get(i).getSocialType().equals(type)) {
                isFounded = true;
            } else {
                i++;
            }
        } while (!isFounded && i < socialCredentials.size());

        // Example: with credential types ["google", "facebook"] and type "facebook", index 0 does
        // not match, so i becomes 1. Since 1 < 2 the loop runs again, index 1 matches and the loop
        // stops, so remove(1) drops "facebook" and the list keeps only "google".
        socialCredentials.remove(i);
    }

    /**
     * Compares identity-related values only: name, surname, second surname, email, points and the
     * document identity. Address, phone, wallet and preference fields play no part, so two users
     * that differ only in those fields are reported as equal.
     */
    public boolean isEquals(UserModel userModel) {
        // The string fields are called with .equals on this object's side, so this object's name,
        // surname, secondSurname and email must be non-null, while null values on the other user
        // just give false. The && chain stops at the first mismatch, and the other user's document
        // is checked for null before its isEquals is called.
        return name.equals(userModel.name) && surname.equals(userModel.surname) && secondSurname.equals(userModel.secondSurname) && email.equals(userModel.email) && points == userModel.points
                && userModel.documentIdentityUserModel != null && documentIdentityUserModel.isEquals(userModel.documentIdentityUserModel);
    }
}
