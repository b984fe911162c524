package app.profile;

import interests.HobbyRealm;
import interests.TransportRealm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r0_2;
import preferences.ClassPreferenceRealm;

/**
 * Realm model with one field per column. Each field has a short-named override that reads or
 * writes it directly, plus a public get/set that calls that override. A new unmanaged Profile
 * starts with ints at 0, doubles at 0.0, booleans false, and strings and lists null.
 */
public class Profile extends RealmObject implements r0_2 {

  private String code;

  private String description;

  private String notes;

  private String placeholder;

  private String hint;

  private int position;

  private String label;

  private RealmList<HobbyRealm> hobbies;

  private RealmList<TransportRealm> transports;

  private String comment;

  private String token;

  private String city;

  private String province;

  private String region;

  private String country;

  private String address;

  private String postalAddress;

  private RealmList<ClassPreferenceRealm> classPreferences;

  /**
   * Stored as a binary double, so decimal amounts are inexact: 0.1 + 0.2 gives
   * 0.30000000000000004. Round before display or equality checks.
   */
  private double balance;

  private boolean enabled;

  /**
   * This has the same double precision limits as balance.
   */
  private double price;

  private String zipCode;

  private String street;

  private String timezone;

  private String reference;

  private String avatarUrl;

  private int count;

  private String language;

  private int rating;

  private int age;

  private String title;

  private String bio;

  private String name;

  private String company;

  private String department;

  private String phone;

  private String state;

  private String mobile;

  private String fax;

  private String locality;

  private String district;

  private boolean deleted;

  private RealmList<KeyValuePair> pairs;

  private boolean active;

  private boolean verified;

  private double weight;

  private String summary;

  private String website;

  private String email;

  private String subtitle;

  private String surname;

  private String middleName;

  /** The travel preferences' alert language, a column of its own. */
  private String alertLanguage;

  public Profile() {
    // Managed proxies need their Realm context injected on creation.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  // The public accessors go through the overridable Realm accessors so managed proxies are used.

  @Override
  public String A2() {
    return email;
  }

  /**
   * null is accepted and stored, and getToken then returns null.
   */
  public void setToken(String pToken) {
    v1(pToken);
  }

  @Override
  public String B2() {
    return timezone;
  }

  @Override
  public void B3(String pLanguage) {
    language = pLanguage;
  }

  public void setAvatarUrl(String pAvatarUrl) {
    L2(pAvatarUrl);
  }

  @Override
  public String C0() {
    return city;
  }

  @Override
  public void C1(boolean pVerified) {
    verified = pVerified;
  }

  public String getToken() {
    return g3();
  }

  public void setStreet(String pStreet) {
    Y2(pStreet);
  }

  @Override
  public RealmList D2() {
    return transports;
  }

  public String getAvatarUrl() {
    return p0();
  }

  public void setReference(String pReference) {
    H0(pReference);
  }

  @Override
  public void E0(RealmList pTransports) {
    transports = pTransports;
  }

  @Override
  public String E2() {
    return state;
  }

  public String getStreet() {
    return n0();
  }

  public void setTimezone(String pTimezone) {
    w0(pTimezone);
  }

  @Override
  public void F(String pCompany) {
    company = pCompany;
  }

  @Override
  public String F1() {
    return bio;
  }

  @Override
  public String F2() {
    return placeholder;
  }

  public String getReference() {
    return v2();
  }

  public void setLocality(String pLocality) {
    R(pLocality);
  }

  @Override
  public String G() {
    return company;
  }

  @Override
  public String G0() {
    return fax;
  }

  @Override
  public String G2() {
    return comment;
  }

  public String getTimezone() {
    return B2();
  }

  public void setPhone(String pPhone) {
    Q2(pPhone);
  }

  @Override
  public void H0(String pReference) {
    reference = pReference;
  }

  public String getLocality() {
    return Q3();
  }

  /**
   * This is a double, like balance. No unit or range is enforced.
   */
  public void setWeight(double pWeight) {
    s3(pWeight);
  }

  public String getPhone() {
    return r1();
  }

  /**
   * This only stores the flag. The object is not removed, and no other field changes.
   */
  public void setDeleted(boolean pDeleted) {
    J1(pDeleted);
  }

  @Override
  public void J1(boolean pDeleted) {
    deleted = pDeleted;
  }

  public double getWeight() {
    return y1();
  }

  public void setCountry(String pCountry) {
    M0(pCountry);
  }

  @Override
  public String K0() {
    return country;
  }

  public String getCountry() {
    return K0();
  }

  public void setSummary(String pSummary) {
    Z1(pSummary);
  }

  @Override
  public void L2(String pAvatarUrl) {
    avatarUrl = pAvatarUrl;
  }

  public String getSummary() {
    return g();
  }

  public void setLanguage(String pLanguage) {
    B3(pLanguage);
  }

  @Override
  public void M(String pRegion) {
    region = pRegion;
  }

  @Override
  public void M0(String pCountry) {
    country = pCountry;
  }

  @Override
  public String M1() {
    return district;
  }

  public String getLanguage() {
    return n1();
  }

  /**
   * There is no range check: any int, negative included, is stored as given. The same applies to
   * setAge and setPosition.
   */
  public void setRating(int pRating) {
    h0(pRating);
  }

  @Override
  public String N3() {
    return description;
  }

  public int getRating() {
    return f4();
  }

  public void setTitle(String pTitle) {
    Y1(pTitle);
  }

  @Override
  public void O(boolean pActive) {
    active = pActive;
  }

  public String getTitle() {
    return j1();
  }

  public void setMiddleName(String pMiddleName) {
    f3(pMiddleName);
  }

  @Override
  public void P(int pCount) {
    count = pCount;
  }

  public String getMiddleName() {
    return a3();
  }

  public void setDistrict(String pDistrict) {
    s2(pDistrict);
  }

  @Override
  public String Q0() {
    return postalAddress;
  }

  @Override
  public void Q1(String pZipCode) {
    zipCode = pZipCode;
  }

  @Override
  public void Q2(String pPhone) {
    phone = pPhone;
  }

  @Override
  public String Q3() {
    return locality;
  }

  public String getDistrict() {
    return M1();
  }

  /**
   * active, enabled, verified and deleted are independent flags. Nothing here keeps them
   * consistent, so deleted can be true while active is still true.
   */
  public void setActive(boolean pActive) {
    O(pActive);
  }

  @Override
  public void R(String pLocality) {
    locality = pLocality;
  }

  @Override
  public void R3(String pWebsite) {
    website = pWebsite;
  }

  public String getZipCode() {
    return V2();
  }

  public void setVerified(boolean pVerified) {
    C1(pVerified);
  }

  @Override
  public RealmList S0() {
    return classPreferences;
  }

  @Override
  public String S1() {
    return province;
  }

  @Override
  public String S2() {
    return notes;
  }

  /**
   * The raw list from D2 is returned without a runtime check. If E0 was given a list of other
   * elements, the ClassCastException comes only when an element is read as TransportRealm.
   */
  public RealmList<TransportRealm> getTransports() {
    return D2();
  }

  public void setZipCode(String pZipCode) {
    Q1(pZipCode);
  }

  public String getHint() {
    return f0();
  }

  /**
   * The typed parameter gives public callers a compile-time element check that the raw E0 does
   * not.
   */
  public void setTransports(RealmList<TransportRealm> pTransports) {
    E0(pTransports);
  }

  @Override
  public String U() {
    return subtitle;
  }

  public String getState() {
    return E2();
  }

  /**
   * count has no public getter here, so read it back through a().
   */
  public void setCount(int pCount) {
    P(pCount);
  }

  @Override
  public void V(RealmList pHobbies) {
    hobbies = pHobbies;
  }

  @Override
  public String V1() {
    return address;
  }

  @Override
  public String V2() {
    return zipCode;
  }

  public String getMobile() {
    return y4();
  }

  public void setHint(String pHint) {
    c2(pHint);
  }

  @Override
  public void W1(int pAge) {
    age = pAge;
  }

  @Override
  public double W2() {
    return price;
  }

  public String getEmail() {
    return A2();
  }

  public void setState(String pState) {
    i1(pState);
  }

  @Override
  public void X1(boolean pEnabled) {
    enabled = pEnabled;
  }

  /**
   * This is null on a new unmanaged Profile until setHobbies runs, so check before iterating. The
   * same holds for the other list getters.
   */
  public RealmList<HobbyRealm> getHobbies() {
    return j4();
  }

  public void setMobile(String pMobile) {
    Y0(pMobile);
  }

  @Override
  public void Y(String pComment) {
    comment = pComment;
  }

  @Override
  public void Y0(String pMobile) {
    mobile = pMobile;
  }

  @Override
  public void Y1(String pTitle) {
    title = pTitle;
  }

  @Override
  public void Y2(String pStreet) {
    street = pStreet;
  }

  public String getFax() {
    return G0();
  }

  public void setEmail(String pEmail) {
    q3(pEmail);
  }

  @Override
  public void Z(String pDescription) {
    description = pDescription;
  }

  @Override
  public boolean Z0() {
    return verified;
  }

  @Override
  public void Z1(String pSummary) {
    summary = pSummary;
  }

  public int getPosition() {
    return c0();
  }

  public void setHobbies(RealmList<HobbyRealm> pHobbies) {
    V(pHobbies);
  }

  @Override
  public int a() {
    return count;
  }

  @Override
  public boolean a0() {
    return deleted;
  }

  @Override
  public String a3() {
    return middleName;
  }

  public String getNotes() {
    return S2();
  }

  public void setFax(String pFax) {
    z0(pFax);
  }

  @Override
  public void b(String pName) {
    name = pName;
  }

  @Override
  public String b1() {
    return label;
  }

  public String getSurname() {
    return u1();
  }

  public void setPosition(int pPosition) {
    n4(pPosition);
  }

  @Override
  public int c0() {
    return position;
  }

  @Override
  public void c2(String pHint) {
    hint = pHint;
  }

  @Override
  public void c3(String pCity) {
    city = pCity;
  }

  public String getCity() {
    return C0();
  }

  public void setNotes(String pNotes) {
    x0(pNotes);
  }

  @Override
  public String d() {
    return name;
  }

  @Override
  public void d0(String pSubtitle) {
    subtitle = pSubtitle;
  }

  @Override
  public boolean d2() {
    return active;
  }

  public String getLabel() {
    return b1();
  }

  /**
   * name, middleName and surname are separate fields, and no full name is built here.
   */
  public void setName(String pName) {
    b(pName);
  }

  @Override
  public void e0(double pBalance) {
    balance = pBalance;
  }

  @Override
  public void e1(RealmList pPairs) {
    pairs = pPairs;
  }

  public String getRegion() {
    return y2();
  }

  public void setSurname(String pSurname) {
    p2(pSurname);
  }

  @Override
  public String f0() {
    return hint;
  }

  @Override
  public void f1(String pPostalAddress) {
    postalAddress = pPostalAddress;
  }

  @Override
  public void f3(String pMiddleName) {
    middleName = pMiddleName;
  }

  @Override
  public int f4() {
    return rating;
  }

  public String getBio() {
    return F1();
  }

  public void setCity(String pCity) {
    c3(pCity);
  }

  @Override
  public String g() {
    return summary;
  }

  @Override
  public String g3() {
    return token;
  }

  public String getDescription() {
    return N3();
  }

  public void setLabel(String pLabel) {
    j3(pLabel);
  }

  /**
   * Returns null, not an empty string, when no name was set. The same holds for every String
   * getter.
   */
  public String getName() {
    return d();
  }

  @Override
  public String h() {
    return website;
  }

  @Override
  public void h0(int pRating) {
    rating = pRating;
  }

  @Override
  public void h2(String pProvince) {
    province = pProvince;
  }

  @Override
  public void h4(RealmList pClassPreferences) {
    classPreferences = pClassPreferences;
  }

  public int getAge() {
    return i();
  }

  public void setRegion(String pRegion) {
    M(pRegion);
  }

  @Override
  public int i() {
    return age;
  }

  @Override
  public void i1(String pState) {
    state = pState;
  }

  public String getCode() {
    return x3();
  }

  public void setBio(String pBio) {
    w1(pBio);
  }

  @Override
  public String j1() {
    return title;
  }

  @Override
  public void j3(String pLabel) {
    label = pLabel;
  }

  @Override
  public RealmList j4() {
    return hobbies;
  }

  public String getWebsite() {
    return h();
  }

  public void setDescription(String pDescription) {
    Z(pDescription);
  }

  @Override
  public String k2() {
    return department;
  }

  @Override
  public void k3(String pCode) {
    code = pCode;
  }

  public String getComment() {
    return G2();
  }

  public void setAge(int pAge) {
    W1(pAge);
  }

  @Override
  public void l3(double pPrice) {
    price = pPrice;
  }

  public String getDepartment() {
    return k2();
  }

  public void setCode(String pCode) {
    k3(pCode);
  }

  public RealmList<ClassPreferenceRealm> getClassPreferences() {
    return S0();
  }

  public void setWebsite(String pWebsite) {
    R3(pWebsite);
  }

  @Override
  public String n0() {
    return street;
  }

  @Override
  public String n1() {
    return language;
  }

  @Override
  public void n4(int pPosition) {
    position = pPosition;
  }

  /**
   * This has the same unchecked raw-list conversion as getTransports. Elements are cast to
   * KeyValuePair only when read.
   */
  public RealmList<KeyValuePair> getPairs() {
    return o4();
  }

  public void setComment(String pComment) {
    Y(pComment);
  }

  @Override
  public RealmList o4() {
    return pairs;
  }

  public String getSubtitle() {
    return U();
  }

  public void setDepartment(String pDepartment) {
    z3(pDepartment);
  }

  @Override
  public String p0() {
    return avatarUrl;
  }

  @Override
  public void p2(String pSurname) {
    surname = pSurname;
  }

  @Override
  public void p4(String pPlaceholder) {
    placeholder = pPlaceholder;
  }

  public String getCompany() {
    return G();
  }

  public void setClassPreferences(RealmList<ClassPreferenceRealm> pClassPreferences) {
    h4(pClassPreferences);
  }

  @Override
  public void q3(String pEmail) {
    email = pEmail;
  }

  public String getProvince() {
    return S1();
  }

  /**
   * On an unmanaged object, e1 keeps the caller's list itself rather than a copy, so later changes
   * to that list show here.
   */
  public void setPairs(RealmList<KeyValuePair> pPairs) {
    e1(pPairs);
  }

  @Override
  public String r1() {
    return phone;
  }

  public String getPlaceholder() {
    return F2();
  }

  public void setSubtitle(String pSubtitle) {
    d0(pSubtitle);
  }

  @Override
  public void s0(String pAddress) {
    address = pAddress;
  }

  @Override
  public boolean s1() {
    return enabled;
  }

  @Override
  public void s2(String pDistrict) {
    district = pDistrict;
  }

  @Override
  public void s3(double pWeight) {
    weight = pWeight;
  }

  public String getPostalAddress() {
    return Q0();
  }

  public void setCompany(String pCompany) {
    F(pCompany);
  }

  @Override
  public double t4() {
    return balance;
  }

  /**
   * Returns 0.0 both when balance was never set and when zero was stored, so the two cannot be
   * told apart here.
   */
  public double getBalance() {
    return t4();
  }

  public void setProvince(String pProvince) {
    h2(pProvince);
  }

  @Override
  public String u1() {
    return surname;
  }

  /**
   * This is false until setEnabled(true), so a new unmanaged Profile is disabled.
   */
  public boolean isEnabled() {
    return s1();
  }

  public void setPlaceholder(String pPlaceholder) {
    p4(pPlaceholder);
  }

  @Override
  public void v1(String pToken) {
    token = pToken;
  }

  @Override
  public String v2() {
    return reference;
  }

  public double getPrice() {
    return W2();
  }

  public void setPostalAddress(String pPostalAddress) {
    f1(pPostalAddress);
  }

  @Override
  public void w0(String pTimezone) {
    timezone = pTimezone;
  }

  @Override
  public void w1(String pBio) {
    bio = pBio;
  }

  public String getAddress() {
    return V1();
  }

  /**
   * The value is stored as given, and negative amounts and NaN are accepted.
   */
  public void setBalance(double pBalance) {
    e0(pBalance);
  }

  @Override
  public void x0(String pNotes) {
    notes = pNotes;
  }

  @Override
  public String x3() {
    return code;
  }

  /**
   * This is false by default, so a Profile reads as not deleted until setDeleted(true).
   */
  public boolean isDeleted() {
    return a0();
  }

  public void setEnabled(boolean pEnabled) {
    X1(pEnabled);
  }

  @Override
  public double y1() {
    return weight;
  }

  @Override
  public String y2() {
    return region;
  }

  @Override
  public String y4() {
    return mobile;
  }

  public boolean isActive() {
    return d2();
  }

  /**
   * The value is stored as given, with no rounding to cents.
   */
  public void setPrice(double pPrice) {
    l3(pPrice);
  }

  @Override
  public void z0(String pFax) {
    fax = pFax;
  }

  @Override
  public void z3(String pDepartment) {
    department = pDepartment;
  }

  public boolean isVerified() {
    return Z0();
  }

  public void setAddress(String pAddress) {
    // address, postalAddress, street, zipCode, city and the other location fields are set
    // independently. Changing one leaves the others as they were.
    s0(pAddress);
  }

  public String getAlertLanguage() {
    return alertLanguage;
  }

  public void setAlertLanguage(String pAlertLanguage) {
    alertLanguage = pAlertLanguage;
  }
}
