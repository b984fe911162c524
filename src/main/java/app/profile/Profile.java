/*
 * Persists one profile record in Realm: text columns for names, contact and address details,
 * numeric columns balance, price and weight (double) and position, count, rating and age (int),
 * four flags, and four RealmLists linking hobbies, transports, class preferences and KeyValuePair
 * rows. Accessors are interleaved rather than grouped by field, so find a column's methods by
 * name. No setter changes any field but its own, and none validates, so negative ages, NaN weights
 * or empty codes are stored as given.
 */
package app.profile;

import interests.HobbyRealm;
import interests.TransportRealm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_profile_ProfileRealmProxyInterface;
import preferences.ClassPreferenceRealm;

/**
 * Realm model with one field per column. Each field has a realmGet$/realmSet$ override that reads
 * or writes it directly, plus a public get/set that calls that override. A new unmanaged Profile
 * starts with ints at 0, doubles at 0.0, booleans false, and strings and lists null.
 */
public class Profile extends RealmObject implements app_profile_ProfileRealmProxyInterface {

  /**
   * No primary-key or index annotation is declared on this or any field here, so two Profiles may
   * hold the same code.
   */
  private String code;

  private String description;

  private String notes;

  private String placeholder;

  private String hint;

  /**
   * An unset position reads as 0, the same as an explicit 0, so callers cannot tell the two apart.
   */
  private int position;

  private String label;

  /**
   * Typed here, but realmGet$hobbies and realmSet$hobbies use the raw RealmList; only getHobbies
   * and setHobbies carry the HobbyRealm element type.
   */
  private RealmList<HobbyRealm> hobbies;

  private RealmList<TransportRealm> transports;

  private String comment;

  private String token;

  private String city;

  private String province;

  private String region;

  private String country;

  /**
   * The location is split across street, zipCode, locality, district, city, province, region,
   * state and country, beside free-text address and postalAddress; no setter keeps these
   * consistent with one another.
   */
  private String address;

  private String postalAddress;

  private RealmList<ClassPreferenceRealm> classPreferences;

  /**
   * A double, so a decimal amount such as 0.1 is held as its nearest binary value; equality checks
   * on balance, price or weight can be off by a tiny fraction.
   */
  private double balance;

  /**
   * The flags enabled, deleted, active and verified are independent: no setter updates another, so
   * setDeleted(true) leaves active as it was.
   */
  private boolean enabled;

  /**
   * Stored independently of balance; nothing here adds, subtracts or compares the two.
   */
  private double price;

  private String zipCode;

  private String street;

  private String timezone;

  private String reference;

  private String avatarUrl;

  private int count;

  /**
   * Separate from alertLanguage: setLanguage writes only this column, so the two may hold
   * different values.
   */
  private String language;

  private int rating;

  /**
   * A plain int with no link to any birth date; it changes only through setAge or realmSet$age.
   */
  private int age;

  private String title;

  private String bio;

  /**
   * Name parts sit in name, middleName and surname; nothing here joins them into one full name.
   */
  private String name;

  private String company;

  private String department;

  /**
   * phone, mobile and fax are independent strings; nothing here checks their format or copies one
   * into another.
   */
  private String phone;

  private String state;

  private String mobile;

  private String fax;

  private String locality;

  private String district;

  private boolean deleted;

  /**
   * KeyValuePair rows, each holding public first and second strings; the RealmList keeps them in
   * list order, which is the only ordering stored.
   */
  private RealmList<KeyValuePair> pairs;

  private boolean active;

  private boolean verified;

  private double weight;

  private String summary;

  private String website;

  /**
   * Stored exactly as given, with no case or whitespace normalisation, so lookups by email must
   * match the stored form.
   */
  private String email;

  private String subtitle;

  private String surname;

  private String middleName;

  /** The travel preferences' alert language, a column of its own. */
  private String alertLanguage;

  /**
   * Realm needs this public no-argument constructor to create both unmanaged instances and managed
   * proxy instances.
   */
  public Profile() {
    // Managed proxies need their Realm context injected on creation.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  // The public accessors go through the overridable Realm accessors so managed proxies are used.

  @Override
  public String realmGet$email() {
    // On an unmanaged Profile this reads the Java field; a managed proxy subclass overrides it to
    // read the stored row.
    return email;
  }

  /**
   * On a managed Profile, this and every other setter must run inside a Realm write transaction,
   * or Realm throws IllegalStateException; unmanaged objects need none.
   */
  public void setToken(String pToken) {
    realmSet$token(pToken);
  }

  @Override
  public String realmGet$timezone() {
    return timezone;
  }

  @Override
  public void realmSet$language(String pLanguage) {
    language = pLanguage;
  }

  /**
   * Stored as any string; it is not checked to be a well-formed URL.
   */
  public void setAvatarUrl(String pAvatarUrl) {
    realmSet$avatarUrl(pAvatarUrl);
  }

  @Override
  public String realmGet$city() {
    return city;
  }

  @Override
  public void realmSet$verified(boolean pVerified) {
    verified = pVerified;
  }

  /**
   * A managed Profile may only be read on the thread whose Realm instance loaded it; reading from
   * another thread makes Realm throw IllegalStateException.
   */
  public String getToken() {
    return realmGet$token();
  }

  public void setStreet(String pStreet) {
    realmSet$street(pStreet);
  }

  @Override
  public RealmList realmGet$transports() {
    return transports;
  }

  public String getAvatarUrl() {
    return realmGet$avatarUrl();
  }

  public void setReference(String pReference) {
    realmSet$reference(pReference);
  }

  @Override
  public void realmSet$transports(RealmList pTransports) {
    // Keeps the reference it is given, null included, without copying, so getTransports returns
    // that same list object on an unmanaged Profile.
    transports = pTransports;
  }

  @Override
  public String realmGet$state() {
    return state;
  }

  public String getStreet() {
    return realmGet$street();
  }

  /**
   * Any string is kept; no time-zone identifier lookup is done, so an unknown zone name is stored
   * unchanged.
   */
  public void setTimezone(String pTimezone) {
    realmSet$timezone(pTimezone);
  }

  @Override
  public void realmSet$company(String pCompany) {
    company = pCompany;
  }

  @Override
  public String realmGet$bio() {
    return bio;
  }

  @Override
  public String realmGet$placeholder() {
    return placeholder;
  }

  public String getReference() {
    return realmGet$reference();
  }

  public void setLocality(String pLocality) {
    realmSet$locality(pLocality);
  }

  @Override
  public String realmGet$company() {
    return company;
  }

  @Override
  public String realmGet$fax() {
    return fax;
  }

  @Override
  public String realmGet$comment() {
    return comment;
  }

  public String getTimezone() {
    return realmGet$timezone();
  }

  public void setPhone(String pPhone) {
    realmSet$phone(pPhone);
  }

  @Override
  public void realmSet$reference(String pReference) {
    reference = pReference;
  }

  public String getLocality() {
    return realmGet$locality();
  }

  /**
   * Any double is kept, NaN included; since NaN == NaN is false, a NaN weight never compares equal
   * to itself.
   */
  public void setWeight(double pWeight) {
    realmSet$weight(pWeight);
  }

  public String getPhone() {
    return realmGet$phone();
  }

  /**
   * Only flips the flag: the row stays in Realm with all its other columns, since nothing here
   * removes the object.
   */
  public void setDeleted(boolean pDeleted) {
    realmSet$deleted(pDeleted);
  }

  @Override
  public void realmSet$deleted(boolean pDeleted) {
    deleted = pDeleted;
  }

  public double getWeight() {
    return realmGet$weight();
  }

  public void setCountry(String pCountry) {
    realmSet$country(pCountry);
  }

  @Override
  public String realmGet$country() {
    return country;
  }

  public String getCountry() {
    return realmGet$country();
  }

  public void setSummary(String pSummary) {
    realmSet$summary(pSummary);
  }

  @Override
  public void realmSet$avatarUrl(String pAvatarUrl) {
    avatarUrl = pAvatarUrl;
  }

  public String getSummary() {
    return realmGet$summary();
  }

  public void setLanguage(String pLanguage) {
    realmSet$language(pLanguage);
  }

  @Override
  public void realmSet$region(String pRegion) {
    region = pRegion;
  }

  @Override
  public void realmSet$country(String pCountry) {
    country = pCountry;
  }

  @Override
  public String realmGet$district() {
    return district;
  }

  public String getLanguage() {
    return realmGet$language();
  }

  /**
   * Takes any int; for example setRating(7) then getRating() returns 7, as no scale such as 1 to 5
   * is applied here.
   */
  public void setRating(int pRating) {
    realmSet$rating(pRating);
  }

  @Override
  public String realmGet$description() {
    return description;
  }

  public int getRating() {
    return realmGet$rating();
  }

  public void setTitle(String pTitle) {
    realmSet$title(pTitle);
  }

  @Override
  public void realmSet$active(boolean pActive) {
    active = pActive;
  }

  public String getTitle() {
    return realmGet$title();
  }

  public void setMiddleName(String pMiddleName) {
    realmSet$middleName(pMiddleName);
  }

  @Override
  public void realmSet$count(int pCount) {
    count = pCount;
  }

  public String getMiddleName() {
    return realmGet$middleName();
  }

  public void setDistrict(String pDistrict) {
    realmSet$district(pDistrict);
  }

  @Override
  public String realmGet$postalAddress() {
    return postalAddress;
  }

  @Override
  public void realmSet$zipCode(String pZipCode) {
    zipCode = pZipCode;
  }

  @Override
  public void realmSet$phone(String pPhone) {
    phone = pPhone;
  }

  @Override
  public String realmGet$locality() {
    return locality;
  }

  public String getDistrict() {
    return realmGet$district();
  }

  public void setActive(boolean pActive) {
    realmSet$active(pActive);
  }

  @Override
  public void realmSet$locality(String pLocality) {
    locality = pLocality;
  }

  @Override
  public void realmSet$website(String pWebsite) {
    website = pWebsite;
  }

  public String getZipCode() {
    return realmGet$zipCode();
  }

  public void setVerified(boolean pVerified) {
    realmSet$verified(pVerified);
  }

  @Override
  public RealmList realmGet$classPreferences() {
    return classPreferences;
  }

  @Override
  public String realmGet$province() {
    return province;
  }

  @Override
  public String realmGet$notes() {
    return notes;
  }

  /**
   * The raw list from realmGet$transports is returned without a runtime check. If
   * realmSet$transports was given a list of other elements, the ClassCastException comes only
   * when an element is read as TransportRealm.
   */
  public RealmList<TransportRealm> getTransports() {
    return realmGet$transports();
  }

  public void setZipCode(String pZipCode) {
    realmSet$zipCode(pZipCode);
  }

  public String getHint() {
    return realmGet$hint();
  }

  /**
   * The typed parameter gives public callers a compile-time element check that the raw
   * realmSet$transports does not.
   */
  public void setTransports(RealmList<TransportRealm> pTransports) {
    realmSet$transports(pTransports);
  }

  @Override
  public String realmGet$subtitle() {
    return subtitle;
  }

  public String getState() {
    return realmGet$state();
  }

  /**
   * count has no public getter here, so read it back through realmGet$count().
   */
  public void setCount(int pCount) {
    realmSet$count(pCount);
  }

  @Override
  public void realmSet$hobbies(RealmList pHobbies) {
    hobbies = pHobbies;
  }

  @Override
  public String realmGet$address() {
    return address;
  }

  @Override
  public String realmGet$zipCode() {
    return zipCode;
  }

  public String getMobile() {
    return realmGet$mobile();
  }

  public void setHint(String pHint) {
    realmSet$hint(pHint);
  }

  @Override
  public void realmSet$age(int pAge) {
    age = pAge;
  }

  @Override
  public double realmGet$price() {
    return price;
  }

  public String getEmail() {
    return realmGet$email();
  }

  public void setState(String pState) {
    realmSet$state(pState);
  }

  @Override
  public void realmSet$enabled(boolean pEnabled) {
    enabled = pEnabled;
  }

  /**
   * Like getTransports, the raw list comes back unchecked; a fresh unmanaged Profile returns null,
   * so guard before iterating.
   */
  public RealmList<HobbyRealm> getHobbies() {
    return realmGet$hobbies();
  }

  public void setMobile(String pMobile) {
    realmSet$mobile(pMobile);
  }

  @Override
  public void realmSet$comment(String pComment) {
    comment = pComment;
  }

  @Override
  public void realmSet$mobile(String pMobile) {
    mobile = pMobile;
  }

  @Override
  public void realmSet$title(String pTitle) {
    title = pTitle;
  }

  @Override
  public void realmSet$street(String pStreet) {
    street = pStreet;
  }

  public String getFax() {
    return realmGet$fax();
  }

  public void setEmail(String pEmail) {
    realmSet$email(pEmail);
  }

  @Override
  public void realmSet$description(String pDescription) {
    description = pDescription;
  }

  @Override
  public boolean realmGet$verified() {
    return verified;
  }

  @Override
  public void realmSet$summary(String pSummary) {
    summary = pSummary;
  }

  public int getPosition() {
    return realmGet$position();
  }

  /**
   * The list reference itself is stored on an unmanaged Profile, so a list shared with another
   * Profile is changed for both.
   */
  public void setHobbies(RealmList<HobbyRealm> pHobbies) {
    realmSet$hobbies(pHobbies);
  }

  @Override
  public int realmGet$count() {
    return count;
  }

  @Override
  public boolean realmGet$deleted() {
    return deleted;
  }

  @Override
  public String realmGet$middleName() {
    return middleName;
  }

  public String getNotes() {
    return realmGet$notes();
  }

  public void setFax(String pFax) {
    realmSet$fax(pFax);
  }

  @Override
  public void realmSet$name(String pName) {
    name = pName;
  }

  @Override
  public String realmGet$label() {
    return label;
  }

  public String getSurname() {
    return realmGet$surname();
  }

  /**
   * Any int, negatives included; nothing shifts other Profiles' positions when one changes.
   */
  public void setPosition(int pPosition) {
    realmSet$position(pPosition);
  }

  @Override
  public int realmGet$position() {
    return position;
  }

  @Override
  public void realmSet$hint(String pHint) {
    hint = pHint;
  }

  @Override
  public void realmSet$city(String pCity) {
    city = pCity;
  }

  public String getCity() {
    return realmGet$city();
  }

  public void setNotes(String pNotes) {
    realmSet$notes(pNotes);
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$subtitle(String pSubtitle) {
    subtitle = pSubtitle;
  }

  @Override
  public boolean realmGet$active() {
    return active;
  }

  public String getLabel() {
    return realmGet$label();
  }

  /**
   * Changes only name; middleName and surname keep their values.
   */
  public void setName(String pName) {
    realmSet$name(pName);
  }

  @Override
  public void realmSet$balance(double pBalance) {
    balance = pBalance;
  }

  @Override
  public void realmSet$pairs(RealmList pPairs) {
    pairs = pPairs;
  }

  public String getRegion() {
    return realmGet$region();
  }

  public void setSurname(String pSurname) {
    realmSet$surname(pSurname);
  }

  @Override
  public String realmGet$hint() {
    return hint;
  }

  @Override
  public void realmSet$postalAddress(String pPostalAddress) {
    postalAddress = pPostalAddress;
  }

  @Override
  public void realmSet$middleName(String pMiddleName) {
    middleName = pMiddleName;
  }

  @Override
  public int realmGet$rating() {
    return rating;
  }

  public String getBio() {
    return realmGet$bio();
  }

  public void setCity(String pCity) {
    realmSet$city(pCity);
  }

  @Override
  public String realmGet$summary() {
    return summary;
  }

  @Override
  public String realmGet$token() {
    return token;
  }

  public String getDescription() {
    return realmGet$description();
  }

  public void setLabel(String pLabel) {
    realmSet$label(pLabel);
  }

  public String getName() {
    return realmGet$name();
  }

  @Override
  public String realmGet$website() {
    return website;
  }

  @Override
  public void realmSet$rating(int pRating) {
    rating = pRating;
  }

  @Override
  public void realmSet$province(String pProvince) {
    province = pProvince;
  }

  /**
   * Takes a raw RealmList, so any element type compiles here; setClassPreferences is the typed
   * entry point.
   */
  @Override
  public void realmSet$classPreferences(RealmList pClassPreferences) {
    classPreferences = pClassPreferences;
  }

  public int getAge() {
    return realmGet$age();
  }

  public void setRegion(String pRegion) {
    realmSet$region(pRegion);
  }

  @Override
  public int realmGet$age() {
    return age;
  }

  @Override
  public void realmSet$state(String pState) {
    state = pState;
  }

  /**
   * Null until set on an unmanaged Profile; an empty string set through setCode comes back empty,
   * not null.
   */
  public String getCode() {
    return realmGet$code();
  }

  public void setBio(String pBio) {
    realmSet$bio(pBio);
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public void realmSet$label(String pLabel) {
    label = pLabel;
  }

  @Override
  public RealmList realmGet$hobbies() {
    return hobbies;
  }

  public String getWebsite() {
    return realmGet$website();
  }

  public void setDescription(String pDescription) {
    realmSet$description(pDescription);
  }

  @Override
  public String realmGet$department() {
    return department;
  }

  @Override
  public void realmSet$code(String pCode) {
    code = pCode;
  }

  public String getComment() {
    return realmGet$comment();
  }

  /**
   * Accepts negative values; for example setAge(-3) makes getAge() return -3.
   */
  public void setAge(int pAge) {
    realmSet$age(pAge);
  }

  @Override
  public void realmSet$price(double pPrice) {
    price = pPrice;
  }

  public String getDepartment() {
    return realmGet$department();
  }

  public void setCode(String pCode) {
    realmSet$code(pCode);
  }

  /**
   * Returns null until a list is set on an unmanaged Profile; the ClassPreferenceRealm element
   * type is only asserted by the signature, not checked.
   */
  public RealmList<ClassPreferenceRealm> getClassPreferences() {
    return realmGet$classPreferences();
  }

  public void setWebsite(String pWebsite) {
    realmSet$website(pWebsite);
  }

  @Override
  public String realmGet$street() {
    return street;
  }

  @Override
  public String realmGet$language() {
    return language;
  }

  @Override
  public void realmSet$position(int pPosition) {
    position = pPosition;
  }

  /**
   * On managed elements read first and second through realmGet$first and realmGet$second, since
   * the proxy supplies values through those methods rather than the public fields.
   */
  public RealmList<KeyValuePair> getPairs() {
    return realmGet$pairs();
  }

  public void setComment(String pComment) {
    realmSet$comment(pComment);
  }

  @Override
  public RealmList realmGet$pairs() {
    return pairs;
  }

  public String getSubtitle() {
    return realmGet$subtitle();
  }

  public void setDepartment(String pDepartment) {
    realmSet$department(pDepartment);
  }

  @Override
  public String realmGet$avatarUrl() {
    return avatarUrl;
  }

  @Override
  public void realmSet$surname(String pSurname) {
    surname = pSurname;
  }

  @Override
  public void realmSet$placeholder(String pPlaceholder) {
    placeholder = pPlaceholder;
  }

  public String getCompany() {
    return realmGet$company();
  }

  /**
   * Passing null clears the link on an unmanaged Profile, and getClassPreferences then returns
   * null rather than an empty list.
   */
  public void setClassPreferences(RealmList<ClassPreferenceRealm> pClassPreferences) {
    realmSet$classPreferences(pClassPreferences);
  }

  @Override
  public void realmSet$email(String pEmail) {
    email = pEmail;
  }

  public String getProvince() {
    return realmGet$province();
  }

  /**
   * On an unmanaged object, realmSet$pairs keeps the caller's list itself rather than a copy, so later changes
   * to that list show here.
   */
  public void setPairs(RealmList<KeyValuePair> pPairs) {
    realmSet$pairs(pPairs);
  }

  @Override
  public String realmGet$phone() {
    return phone;
  }

  public String getPlaceholder() {
    return realmGet$placeholder();
  }

  public void setSubtitle(String pSubtitle) {
    realmSet$subtitle(pSubtitle);
  }

  @Override
  public void realmSet$address(String pAddress) {
    address = pAddress;
  }

  @Override
  public boolean realmGet$enabled() {
    return enabled;
  }

  @Override
  public void realmSet$district(String pDistrict) {
    district = pDistrict;
  }

  @Override
  public void realmSet$weight(double pWeight) {
    weight = pWeight;
  }

  public String getPostalAddress() {
    return realmGet$postalAddress();
  }

  public void setCompany(String pCompany) {
    realmSet$company(pCompany);
  }

  @Override
  public double realmGet$balance() {
    return balance;
  }

  /**
   * Returns 0.0 both when balance was never set and when it was set to zero.
   */
  public double getBalance() {
    return realmGet$balance();
  }

  public void setProvince(String pProvince) {
    realmSet$province(pProvince);
  }

  @Override
  public String realmGet$surname() {
    return surname;
  }

  /**
   * Flags have no unset state: a new object and one after setEnabled(false) both return false.
   */
  public boolean isEnabled() {
    return realmGet$enabled();
  }

  public void setPlaceholder(String pPlaceholder) {
    realmSet$placeholder(pPlaceholder);
  }

  @Override
  public void realmSet$token(String pToken) {
    token = pToken;
  }

  @Override
  public String realmGet$reference() {
    return reference;
  }

  /**
   * Returns the double as stored, with no rounding or currency scaling.
   */
  public double getPrice() {
    return realmGet$price();
  }

  /**
   * Independent of address; setting one never fills the other.
   */
  public void setPostalAddress(String pPostalAddress) {
    realmSet$postalAddress(pPostalAddress);
  }

  @Override
  public void realmSet$timezone(String pTimezone) {
    timezone = pTimezone;
  }

  @Override
  public void realmSet$bio(String pBio) {
    bio = pBio;
  }

  public String getAddress() {
    return realmGet$address();
  }

  /**
   * Replaces the stored value rather than adding to it: setBalance(5.0) after a balance of 10.0
   * leaves 5.0.
   */
  public void setBalance(double pBalance) {
    realmSet$balance(pBalance);
  }

  @Override
  public void realmSet$notes(String pNotes) {
    notes = pNotes;
  }

  @Override
  public String realmGet$code() {
    return code;
  }

  /**
   * True only after setDeleted(true); such a Profile still answers every other getter with its
   * stored value.
   */
  public boolean isDeleted() {
    return realmGet$deleted();
  }

  public void setEnabled(boolean pEnabled) {
    realmSet$enabled(pEnabled);
  }

  @Override
  public double realmGet$weight() {
    return weight;
  }

  @Override
  public String realmGet$region() {
    return region;
  }

  @Override
  public String realmGet$mobile() {
    return mobile;
  }

  /**
   * Reads only the active flag; it is not derived from enabled, deleted or verified.
   */
  public boolean isActive() {
    return realmGet$active();
  }

  public void setPrice(double pPrice) {
    realmSet$price(pPrice);
  }

  @Override
  public void realmSet$fax(String pFax) {
    fax = pFax;
  }

  @Override
  public void realmSet$department(String pDepartment) {
    department = pDepartment;
  }

  /**
   * False on a new Profile until setVerified(true); nothing else here sets it.
   */
  public boolean isVerified() {
    return realmGet$verified();
  }

  /**
   * Stores free text only; street, city and the other location columns are not parsed out of it.
   */
  public void setAddress(String pAddress) {
    realmSet$address(pAddress);
  }

  @Override
  public String realmGet$alertLanguage() {
    return alertLanguage;
  }

  @Override
  public void realmSet$alertLanguage(String pAlertLanguage) {
    alertLanguage = pAlertLanguage;
  }

  /**
   * Returns this column's own value, never a fallback to getLanguage, so it is null on a new
   * unmanaged Profile even when language is set.
   */
  public String getAlertLanguage() {
    return realmGet$alertLanguage();
  }

  /**
   * Writes only alertLanguage; language keeps its value.
   */
  public void setAlertLanguage(String pAlertLanguage) {
    realmSet$alertLanguage(pAlertLanguage);
  }
}
