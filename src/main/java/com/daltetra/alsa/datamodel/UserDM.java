/*
 * Holds one user record as a flat set of nullable fields that Gson fills from, or writes to, a
 * JSON object, with each field bound to the key named in its @SerializedName annotation. Gson
 * reads and writes the fields directly by reflection, so the setters run only when other code
 * calls them. The getters just return whatever was stored last. No field has a default, so a key
 * that is absent from the JSON leaves its field null. No method depends on another method or on
 * the order of calls.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * The class has only the implicit no-argument constructor, which Gson can use to create an
 * instance before it sets the fields. Because equals and hashCode are not overridden, two
 * instances holding identical values still compare unequal.
 */
public class UserDM {

    /**
     * The JSON key comes from the annotation string, not from the field name. Renaming a field
     * keeps the wire format unchanged, but editing the string changes which key is read and
     * written.
     */
    @SerializedName("name")
    private String mName;
    @SerializedName("familyName")
    private String mFamilyName;
    @SerializedName("lastName1")
    private String mLastName1;
    @SerializedName("lastName2")
    private String mLastName2;
    @SerializedName("nif")
    private String mNif;
    /**
     * Kept as raw text with no date parsing, so whatever format the JSON carries is stored
     * verbatim, and any validation is left to callers.
     */
    @SerializedName("birthDate")
    private String mBirthDate;
    @SerializedName("countryNameBirth")
    private String mCountryNameBirth;
    @SerializedName("countryCodeBirth")
    private String mCountryCodeBirth;
    @SerializedName("sex")
    private String mSex;
    /**
     * Bound to the JSON key fromDate, while the field and its accessors use the name mFormDate.
     * When tracing that key, search for getmFormDate and setmFormDate.
     */
    @SerializedName("fromDate")
    private String mFormDate;
    @SerializedName("contractCode")
    private String mContractCode;
    @SerializedName("masterContractCode")
    private String mMasterContractCode;
    /**
     * A boxed Integer rather than int, so a missing or null admon key stays null, and unboxing it
     * in arithmetic or an int assignment throws NullPointerException. Gson also accepts a quoted
     * whole number such as "3" here, but 3.5 or "x" makes deserialization fail with
     * JsonSyntaxException.
     */
    @SerializedName("admon")
    private Integer mAdmon;
    @SerializedName("countryCode")
    private String mCountryCode;
    @SerializedName("countryName")
    private String mCountryName;
    /**
     * Stored independently of addressName, addressNumber and addressRest. Nothing in this class
     * builds one from the others, so the four values can disagree.
     */
    @SerializedName("address")
    private String mAddress;
    @SerializedName("addressName")
    private String mAddressName;
    @SerializedName("addressNumber")
    private String mAddressNumber;
    /**
     * Bound to the key addressRest. The field and its accessors use the spelling mAddresRest.
     */
    @SerializedName("addressRest")
    private String mAddresRest;
    @SerializedName("postalCode")
    private String mPostalCode;
    @SerializedName("city")
    private String mCity;
    @SerializedName("stateCode")
    private String mStateCode;
    @SerializedName("stateName")
    private String mStateName;
    @SerializedName("region")
    private String mRegion;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("mobilePhone")
    private String mMobilePhone;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("cardType")
    private String mCardType;
    @SerializedName("giveDataAlsa")
    private String mGiveDataAlsa;
    @SerializedName("giveData")
    private String mGiveData;
    @SerializedName("giveDataGroup")
    private String mGiveDataGroup;
    @SerializedName("ownVehicle")
    private String mOwnVehicle;
    @SerializedName("internetAccess")
    private String mInternetAccess;
    @SerializedName("homePeople")
    private String mHomePeople;
    /**
     * Count-like values such as this one and homePeople, compAdults and compChildren are kept as
     * String. Gson's string handling turns a JSON number 2 into "2", so callers must parse the
     * text before counting or comparing.
     */
    @SerializedName("childrenNum")
    private String mChildrenNum;
    @SerializedName("compAdults")
    private String mCompAdults;
    @SerializedName("compChildren")
    private String mCompChildren;
    @SerializedName("travelReason")
    private String mTravelReason;
    @SerializedName("jobCode")
    private String mJobCode;
    @SerializedName("jobName")
    private String mJobName;
    @SerializedName("internet")
    private String mInternet;
    @SerializedName("magazines")
    private String mMagazines;
    @SerializedName("headphones")
    private String mHeadphones;
    @SerializedName("food")
    private String mFood;
    @SerializedName("music")
    private String mMusic;
    @SerializedName("psp")
    private String mPsp;
    @SerializedName("others")
    private String mOthers;
    /**
     * Bound to the key correspondenceAddress. It is filled separately from the address fields
     * above, so it may be set while those are null, or the reverse.
     */
    @SerializedName("correspondenceAddress")
    private String mCorrespondenceAddres;
    @SerializedName("javaLanguage")
    private String mJavaLanguage;
    @SerializedName("temporalCard")
    private String mTemporalCard;
    /**
     * Travels in the same JSON object as the user data. Nothing in this class sets it, so null
     * only means the key was absent or null in the payload.
     */
    @SerializedName("errorMessage")
    private String mErrorMessage;
    @SerializedName("universityCard")
    private String mUniversityCard;
    @SerializedName("active")
    private String mActive;
    /**
     * This card flag and the next two are Strings, not booleans, so a JSON true arrives as "true".
     * Compare the text with equals and handle null, because an absent key yields null.
     */
    @SerializedName("isCashCard")
    private String mIsCashCard;
    @SerializedName("isEmployeeCard")
    private String mIsEmployeeCard;
    @SerializedName("isFidelityCard")
    private String mIsFidelityCard;
    /**
     * Separate from cardNo further down. Each field is filled only from its own key, so a payload
     * may set one, both or neither.
     */
    @SerializedName("cardNumber")
    private String mCardNumber;
    @SerializedName("employee")
    private String mEmployee;
    @SerializedName("beneficiary")
    private String mBeneficiary;
    /**
     * Like mAdmon, this is null when the key is absent. With {"points": 120}, getmPoints returns
     * 120, but with {} it returns null.
     */
    @SerializedName("points")
    private Integer mPoints;
    @SerializedName("cardNo")
    private String mCardNo;

    /**
     * Returns the stored reference, which is null when the name key was missing or null in the
     * JSON. Because String is immutable, callers cannot alter this object through the result.
     */
    public String getmName() {
        return mName;
    }

    /**
     * Stores the argument without checks, so null or empty text is accepted. Under Gson's default
     * settings, a null field is left out when the object is serialized.
     */
    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmFamilyName() {
        return mFamilyName;
    }

    public void setmFamilyName(String mFamilyName) {
        this.mFamilyName = mFamilyName;
    }

    public String getmLastName1() {
        return mLastName1;
    }

    public void setmLastName1(String mLastName1) {
        this.mLastName1 = mLastName1;
    }

    public String getmLastName2() {
        return mLastName2;
    }

    public void setmLastName2(String mLastName2) {
        this.mLastName2 = mLastName2;
    }

    public String getmNif() {
        return mNif;
    }

    public void setmNif(String mNif) {
        this.mNif = mNif;
    }

    public String getmBirthDate() {
        return mBirthDate;
    }

    public void setmBirthDate(String mBirthDate) {
        this.mBirthDate = mBirthDate;
    }

    public String getmCountryNameBirth() {
        return mCountryNameBirth;
    }

    public void setmCountryNameBirth(String mCountryNameBirth) {
        this.mCountryNameBirth = mCountryNameBirth;
    }

    public String getmCountryCodeBirth() {
        return mCountryCodeBirth;
    }

    public void setmCountryCodeBirth(String mCountryCodeBirth) {
        this.mCountryCodeBirth = mCountryCodeBirth;
    }

    public String getmSex() {
        return mSex;
    }

    public void setmSex(String mSex) {
        this.mSex = mSex;
    }

    /**
     * Returns the value that was read from, or will be written to, the fromDate key.
     */
    public String getmFormDate() {
        return mFormDate;
    }

    public void setmFormDate(String mFormDate) {
        this.mFormDate = mFormDate;
    }

    public String getmContractCode() {
        return mContractCode;
    }

    public void setmContractCode(String mContractCode) {
        this.mContractCode = mContractCode;
    }

    public String getmMasterContractCode() {
        return mMasterContractCode;
    }

    public void setmMasterContractCode(String mMasterContractCode) {
        this.mMasterContractCode = mMasterContractCode;
    }

    /**
     * May return null. Assigning the result to an int throws NullPointerException in that case, so
     * check for null before unboxing.
     */
    public Integer getmAdmon() {
        return mAdmon;
    }

    /**
     * Accepts null and any int value. No range is enforced, and the value is serialized under the
     * key admon.
     */
    public void setmAdmon(Integer mAdmon) {
        this.mAdmon = mAdmon;
    }

    public String getmCountryCode() {
        return mCountryCode;
    }

    public void setmCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    public String getmCountryName() {
        return mCountryName;
    }

    public void setmCountryName(String mCountryName) {
        this.mCountryName = mCountryName;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getmAddressName() {
        return mAddressName;
    }

    public void setmAddressName(String mAddressName) {
        this.mAddressName = mAddressName;
    }

    public String getmAddressNumber() {
        return mAddressNumber;
    }

    public void setmAddressNumber(String mAddressNumber) {
        this.mAddressNumber = mAddressNumber;
    }

    /**
     * Returns the value of the addressRest key. The accessor keeps the field's spelling.
     */
    public String getmAddresRest() {
        return mAddresRest;
    }

    public void setmAddresRest(String mAddresRest) {
        this.mAddresRest = mAddresRest;
    }

    public String getmPostalCode() {
        return mPostalCode;
    }

    public void setmPostalCode(String mPostalCode) {
        this.mPostalCode = mPostalCode;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public String getmStateCode() {
        return mStateCode;
    }

    public void setmStateCode(String mStateCode) {
        this.mStateCode = mStateCode;
    }

    public String getmStateName() {
        return mStateName;
    }

    public void setmStateName(String mStateName) {
        this.mStateName = mStateName;
    }

    public String getmRegion() {
        return mRegion;
    }

    public void setmRegion(String mRegion) {
        this.mRegion = mRegion;
    }

    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getmMobilePhone() {
        return mMobilePhone;
    }

    public void setmMobilePhone(String mMobilePhone) {
        this.mMobilePhone = mMobilePhone;
    }

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmCardType() {
        return mCardType;
    }

    public void setmCardType(String mCardType) {
        this.mCardType = mCardType;
    }

    public String getmGiveDataAlsa() {
        return mGiveDataAlsa;
    }

    public void setmGiveDataAlsa(String mGiveDataAlsa) {
        this.mGiveDataAlsa = mGiveDataAlsa;
    }

    public String getmGiveData() {
        return mGiveData;
    }

    public void setmGiveData(String mGiveData) {
        this.mGiveData = mGiveData;
    }

    public String getmGiveDataGroup() {
        return mGiveDataGroup;
    }

    public void setmGiveDataGroup(String mGiveDataGroup) {
        this.mGiveDataGroup = mGiveDataGroup;
    }

    public String getmOwnVehicle() {
        return mOwnVehicle;
    }

    public void setmOwnVehicle(String mOwnVehicle) {
        this.mOwnVehicle = mOwnVehicle;
    }

    public String getmInternetAccess() {
        return mInternetAccess;
    }

    public void setmInternetAccess(String mInternetAccess) {
        this.mInternetAccess = mInternetAccess;
    }

    public String getmHomePeople() {
        return mHomePeople;
    }

    public void setmHomePeople(String mHomePeople) {
        this.mHomePeople = mHomePeople;
    }

    /**
     * Returns text, not a number. A payload of {"childrenNum": 2} gives "2", which must be parsed
     * with Integer.parseInt or similar before it is used as a count.
     */
    public String getmChildrenNum() {
        return mChildrenNum;
    }

    public void setmChildrenNum(String mChildrenNum) {
        this.mChildrenNum = mChildrenNum;
    }

    public String getmCompAdults() {
        return mCompAdults;
    }

    public void setmCompAdults(String mCompAdults) {
        this.mCompAdults = mCompAdults;
    }

    public String getmCompChildren() {
        return mCompChildren;
    }

    public void setmCompChildren(String mCompChildren) {
        this.mCompChildren = mCompChildren;
    }

    public String getmTravelReason() {
        return mTravelReason;
    }

    public void setmTravelReason(String mTravelReason) {
        this.mTravelReason = mTravelReason;
    }

    public String getmJobCode() {
        return mJobCode;
    }

    public void setmJobCode(String mJobCode) {
        this.mJobCode = mJobCode;
    }

    public String getmJobName() {
        return mJobName;
    }

    public void setmJobName(String mJobName) {
        this.mJobName = mJobName;
    }

    public String getmInternet() {
        return mInternet;
    }

    public void setmInternet(String mInternet) {
        this.mInternet = mInternet;
    }

    public String getmMagazines() {
        return mMagazines;
    }

    public void setmMagazines(String mMagazines) {
        this.mMagazines = mMagazines;
    }

    public String getmHeadphones() {
        return mHeadphones;
    }

    public void setmHeadphones(String mHeadphones) {
        this.mHeadphones = mHeadphones;
    }

    public String getmFood() {
        return mFood;
    }

    public void setmFood(String mFood) {
        this.mFood = mFood;
    }

    public String getmMusic() {
        return mMusic;
    }

    public void setmMusic(String mMusic) {
        this.mMusic = mMusic;
    }

    public String getmPsp() {
        return mPsp;
    }

    public void setmPsp(String mPsp) {
        this.mPsp = mPsp;
    }

    public String getmOthers() {
        return mOthers;
    }

    public void setmOthers(String mOthers) {
        this.mOthers = mOthers;
    }

    /**
     * Returns the value bound to the key correspondenceAddress, or null when that key was absent.
     */
    public String getmCorrespondenceAddres() {
        return mCorrespondenceAddres;
    }

    public void setmCorrespondenceAddres(String mCorrespondenceAddres) {
        this.mCorrespondenceAddres = mCorrespondenceAddres;
    }

    public String getmJavaLanguage() {
        return mJavaLanguage;
    }

    public void setmJavaLanguage(String mJavaLanguage) {
        this.mJavaLanguage = mJavaLanguage;
    }

    public String getmTemporalCard() {
        return mTemporalCard;
    }

    public void setmTemporalCard(String mTemporalCard) {
        this.mTemporalCard = mTemporalCard;
    }

    public String getmErrorMessage() {
        return mErrorMessage;
    }

    public void setmErrorMessage(String mErrorMessage) {
        this.mErrorMessage = mErrorMessage;
    }

    public String getmUniversityCard() {
        return mUniversityCard;
    }

    public void setmUniversityCard(String mUniversityCard) {
        this.mUniversityCard = mUniversityCard;
    }

    /**
     * Returns text rather than a boolean. A JSON true comes back as "true", and an absent key
     * comes back as null, which a plain equals call on the result would not tolerate.
     */
    public String getmActive() {
        return mActive;
    }

    public void setmActive(String mActive) {
        this.mActive = mActive;
    }

    /**
     * Returns the isCashCard text. Compare it as "true".equals(getmIsCashCard()) so that a null
     * value reads as false instead of throwing.
     */
    public String getmIsCashCard() {
        return mIsCashCard;
    }

    public void setmIsCashCard(String mIsCashCard) {
        this.mIsCashCard = mIsCashCard;
    }

    public String getmIsEmployeeCard() {
        return mIsEmployeeCard;
    }

    public void setmIsEmployeeCard(String mIsEmployeeCard) {
        this.mIsEmployeeCard = mIsEmployeeCard;
    }

    public String getmIsFidelityCard() {
        return mIsFidelityCard;
    }

    public void setmIsFidelityCard(String mIsFidelityCard) {
        this.mIsFidelityCard = mIsFidelityCard;
    }

    /**
     * Returns only the cardNumber key. It does not fall back to cardNo when this value is null.
     */
    public String getmCardNumber() {
        return mCardNumber;
    }

    public void setmCardNumber(String mCardNumber) {
        this.mCardNumber = mCardNumber;
    }

    public String getmEmployee() {
        return mEmployee;
    }

    public void setmEmployee(String mEmployee) {
        this.mEmployee = mEmployee;
    }

    public String getmBeneficiary() {
        return mBeneficiary;
    }

    public void setmBeneficiary(String mBeneficiary) {
        this.mBeneficiary = mBeneficiary;
    }

    /**
     * With {"points": 120} this returns 120, and with {} or {"points": null} it returns null.
     * Adding points to an int total without a null check throws NullPointerException.
     */
    public Integer getmPoints() {
        return mPoints;
    }

    /**
     * Accepts null and any int, negatives included, because no range or sign rule is applied here.
     * After a null is set, Gson's default serialization drops the points key.
     */
    public void setmPoints(Integer mPoints) {
        this.mPoints = mPoints;
    }

    /**
     * Returns only the cardNo key, independent of getmCardNumber. Callers needing a card
     * identifier must decide which of the two to read.
     */
    public String getmCardNo() {
        return mCardNo;
    }

    /**
     * Stores the value without checks. It is written back under the key cardNo, never under
     * cardNumber.
     */
    public void setmCardNo(String mCardNo) {
        this.mCardNo = mCardNo;
    }
}
