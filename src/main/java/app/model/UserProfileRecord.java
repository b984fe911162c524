package app.model;

import io.realm.H0_2;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm persists this class. Reads and writes go through the accessor methods from H0_2 because a
 * managed proxy subclass overrides them to use the stored row. The plain fields hold data only
 * while the object is unmanaged.
 */
public class UserProfileRecord extends RealmObject implements H0_2 {
    private String code;
    private int points;
    private String name;
    private String street;
    private String photoUrl;
    private String language;
    private String firstName;
    private String birthDate;
    private String avatarUrl;
    private String token;
    /**
     * Realm needs a public no-argument constructor to create instances when it loads results.
     */
    public UserProfileRecord() {
        // Managed proxy subclasses need their Realm context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    @Override
    public String H() {
        return photoUrl;
    }
    /**
     * Public getters call the overridable accessors rather than reading fields, so the same getter
     * works on managed and unmanaged instances.
     */
    public String getAuthToken() {
        return U1();
    }
    private String email;
    private String country;
    private boolean active;
    @Override
    public void T2(String city) {
        this.city = city;
    }
    @Override
    public void c(String code) {
        this.code = code;
    }
    @Override
    public void o3(String gender) {
        this.gender = gender;
    }
    private String timezone;
    public String getPhoneNumber() {
        return p();
    }
    @Override
    public String B1() {
        return firstName;
    }
    @Override
    public String H2() {
        return avatarUrl;
    }
    @Override
    public void G3(String firstName) {
        this.firstName = firstName;
    }
    @Override
    public void E(String name) {
        this.name = name;
    }
    @Override
    public void m1(boolean active) {
        this.active = active;
    }
    private String gender;
    @Override
    public String i2() {
        return birthDate;
    }
    /**
     * getFullName returns only name through s(). firstName and lastName are read separately
     * through getGivenName and getSurname.
     */
    public String getFullName() {
        return s();
    }
    /**
     * On an unmanaged instance whose points were never set, this returns the int default of 0.
     */
    public int getPointsTotal() {
        return q2();
    }
    private String lastName;
    private String sessionId;
    @Override
    public String U1() {
        return token;
    }
    @Override
    public void a4(String street) {
        this.street = street;
    }
    @Override
    public boolean y0() {
        return active;
    }
    @Override
    public String Z2() {
        return email;
    }
    @Override
    public void o(String phone) {
        this.phone = phone;
    }
    @Override
    public String J2() {
        return country;
    }
    /**
     * An instance never given a value for active reports false.
     */
    public boolean isEnabled() {
        return y0();
    }
    public String getAvatarImageUrl() {
        return H2();
    }
    private String phone;
    public String getGivenName() {
        return B1();
    }
    public String getSurname() {
        return y();
    }
    @Override
    public int q2() {
        return points;
    }
    public String getCountryCode() {
        return J2();
    }
    private String city;
    @Override
    public String s() {
        return name;
    }
    public String getSessionKey() {
        return E3();
    }
    @Override
    public void p1(int points) {
        this.points = points;
    }
    @Override
    public void N1(String token) {
        this.token = token;
    }
    @Override
    public void q(String photoUrl) {
        this.photoUrl = photoUrl;
    }
    @Override
    public void t1(String sessionId) {
        this.sessionId = sessionId;
    }
    @Override
    public void j2(String language) {
        this.language = language;
    }
    public String getPhotoLink() {
        return H();
    }
    public String getStreetAddress() {
        return R1();
    }
    @Override
    public void u3(String country) {
        this.country = country;
    }
    @Override
    public void m3(String email) {
        this.email = email;
    }
    public String getTimeZoneId() {
        return s4();
    }
    @Override
    public void c4(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    @Override
    public void e3(String timezone) {
        this.timezone = timezone;
    }
    @Override
    public void L(String lastName) {
        this.lastName = lastName;
    }
    @Override
    public void l4(String birthDate) {
        this.birthDate = birthDate;
    }
    @Override
    public String a() {
        return code;
    }
    @Override
    public String p() {
        return phone;
    }
    public String getSex() {
        return d3();
    }
    @Override
    public String y() {
        return lastName;
    }
    @Override
    public String s4() {
        return timezone;
    }
    public String getEmailAddress() {
        return Z2();
    }
    @Override
    public String k0() {
        return language;
    }
    public String getLanguageCode() {
        return k0();
    }
    @Override
    public String J3() {
        return city;
    }
    @Override
    public String R1() {
        return street;
    }
    public String getCityName() {
        return J3();
    }
    @Override
    public String d3() {
        return gender;
    }
    public String getBirthday() {
        return i2();
    }
    @Override
    public String E3() {
        return sessionId;
    }
    public UserProfileRecord(String code, String name, String city, String street, String phone, String email, String firstName, String lastName, String birthDate, String gender, String photoUrl, String country, int points, boolean active, String avatarUrl, String language, String timezone, String token, String sessionId) {
        // The context has to be injected before the setters below run, because on a proxy each
        // setter writes through that context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each field is set through its setter instead of being assigned, so a proxy subclass
        // stores the value. Null arguments are passed on unchanged.
        c(code);
        E(name);
        T2(city);
        a4(street);
        o(phone);
        m3(email);
        G3(firstName);
        L(lastName);
        o3(gender);
        l4(birthDate);
        q(photoUrl);
        u3(country);
        p1(points);
        m1(active);
        c4(avatarUrl);
        j2(language);
        e3(timezone);
        N1(token);
        t1(sessionId);
    }

}
