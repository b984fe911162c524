/*
 * Holds one user's profile as a Realm record: contact details, names, birth date, gender, country,
 * language, timezone, points, an active flag, two image URLs, a token and a session id. Each
 * public getter that is not a realmGet$ method forwards to exactly one realmGet$ accessor. The
 * full constructor writes all nineteen values through the realmSet$ accessors, so both reading and
 * writing reach the stored row when the object is a managed proxy. The no-argument constructor
 * leaves every field at its Java default.
 */
package app.model;

import io.realm.app_model_UserProfileRecordRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm persists this class. Reads and writes go through the accessor methods from
 * app_model_UserProfileRecordRealmProxyInterface because a managed proxy subclass overrides them
 * to use the stored row. The plain fields hold data only while the object is unmanaged.
 */
public class UserProfileRecord extends RealmObject implements app_model_UserProfileRecordRealmProxyInterface {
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
     * Used when the object is filled through the setters afterwards; while unmanaged, points stays
     * 0, active stays false and every String stays null until set.
     */
    public UserProfileRecord() {
        // Managed proxy subclasses need their Realm context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }
    /**
     * Reads the token field, whose stored name differs from this getter's name; it is separate
     * from the session id returned by getSessionKey.
     */
    public String getAuthToken() {
        return realmGet$token();
    }
    private String email;
    private String country;
    private boolean active;
    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }
    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }
    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }
    private String timezone;
    /**
     * Returns the phone field unchanged, with no formatting or validation.
     */
    public String getPhoneNumber() {
        return realmGet$phone();
    }
    @Override
    public String realmGet$firstName() {
        return firstName;
    }
    @Override
    public String realmGet$avatarUrl() {
        return avatarUrl;
    }
    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }
    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }
    private String gender;
    @Override
    public String realmGet$birthDate() {
        return birthDate;
    }
    /**
     * getFullName returns only name through realmGet$name(). firstName and lastName are read separately
     * through getGivenName and getSurname.
     */
    public String getFullName() {
        return realmGet$name();
    }
    /**
     * Returns the int points value, which is 0 on an unmanaged object that was never given a
     * value.
     */
    public int getPointsTotal() {
        return realmGet$points();
    }
    private String lastName;
    private String sessionId;
    @Override
    public String realmGet$token() {
        return token;
    }
    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }
    @Override
    public boolean realmGet$active() {
        return active;
    }
    @Override
    public String realmGet$email() {
        return email;
    }
    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }
    @Override
    public String realmGet$country() {
        return country;
    }
    /**
     * Reports the active flag, which is false by default when unmanaged.
     */
    public boolean isEnabled() {
        return realmGet$active();
    }
    /**
     * Reads avatarUrl, a field separate from photoUrl, so getAvatarImageUrl and getPhotoLink can
     * return different values and setting one leaves the other untouched.
     */
    public String getAvatarImageUrl() {
        return realmGet$avatarUrl();
    }
    private String phone;
    public String getGivenName() {
        return realmGet$firstName();
    }
    public String getSurname() {
        return realmGet$lastName();
    }
    @Override
    public int realmGet$points() {
        return points;
    }
    /**
     * Returns the country string exactly as stored; no lookup or conversion to a code happens
     * here.
     */
    public String getCountryCode() {
        return realmGet$country();
    }
    private String city;
    @Override
    public String realmGet$name() {
        return name;
    }
    /**
     * Reads sessionId, not token, so getSessionKey and getAuthToken are independent values.
     */
    public String getSessionKey() {
        return realmGet$sessionId();
    }
    @Override
    public void realmSet$points(int points) {
        this.points = points;
    }
    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }
    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
    @Override
    public void realmSet$sessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }
    /**
     * Reads photoUrl, not avatarUrl.
     */
    public String getPhotoLink() {
        return realmGet$photoUrl();
    }
    public String getStreetAddress() {
        return realmGet$street();
    }
    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }
    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }
    /**
     * Returns the timezone string as stored, without checking that it names a real zone.
     */
    public String getTimeZoneId() {
        return realmGet$timezone();
    }
    @Override
    public void realmSet$avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }
    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }
    @Override
    public void realmSet$birthDate(String birthDate) {
        this.birthDate = birthDate;
    }
    @Override
    public String realmGet$code() {
        return code;
    }
    @Override
    public String realmGet$phone() {
        return phone;
    }
    /**
     * Reads the gender field.
     */
    public String getSex() {
        return realmGet$gender();
    }
    @Override
    public String realmGet$lastName() {
        return lastName;
    }
    @Override
    public String realmGet$timezone() {
        return timezone;
    }
    public String getEmailAddress() {
        return realmGet$email();
    }
    @Override
    public String realmGet$language() {
        return language;
    }
    public String getLanguageCode() {
        return realmGet$language();
    }
    @Override
    public String realmGet$city() {
        return city;
    }
    @Override
    public String realmGet$street() {
        return street;
    }
    public String getCityName() {
        return realmGet$city();
    }
    @Override
    public String realmGet$gender() {
        return gender;
    }
    /**
     * The birth date is kept as a String and returned without parsing, so its format is whatever
     * was stored.
     */
    public String getBirthday() {
        return realmGet$birthDate();
    }
    @Override
    public String realmGet$sessionId() {
        return sessionId;
    }
    /**
     * The arguments go through realmSet$ rather than direct field writes so that a proxy subclass
     * stores them in its row, and the context injection must run before those overridden setters.
     * For example, an unmanaged object built with points 120 and active true returns 120 from
     * getPointsTotal() and true from isEnabled().
     */
    public UserProfileRecord(String code, String name, String city, String street, String phone, String email, String firstName, String lastName, String birthDate, String gender, String photoUrl, String country, int points, boolean active, String avatarUrl, String language, String timezone, String token, String sessionId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$code(code);
        realmSet$name(name);
        realmSet$city(city);
        realmSet$street(street);
        realmSet$phone(phone);
        realmSet$email(email);
        realmSet$firstName(firstName);
        realmSet$lastName(lastName);
        realmSet$gender(gender);
        realmSet$birthDate(birthDate);
        realmSet$photoUrl(photoUrl);
        realmSet$country(country);
        realmSet$points(points);
        realmSet$active(active);
        realmSet$avatarUrl(avatarUrl);
        realmSet$language(language);
        realmSet$timezone(timezone);
        realmSet$token(token);
        realmSet$sessionId(sessionId);
    }

}
