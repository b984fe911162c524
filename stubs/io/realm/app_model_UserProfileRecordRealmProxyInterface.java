// Stands in for the field-accessor interface that Realm's annotation processor generates for UserProfileRecord; the
// model overrides these (realmGet$/realmSet$ and the field name) and its managed proxies would too.
package io.realm;

public interface app_model_UserProfileRecordRealmProxyInterface {
    String realmGet$code();
    void realmSet$street(String street);
    String realmGet$firstName();
    void realmSet$code(String code);
    void realmSet$avatarUrl(String avatarUrl);
    String realmGet$gender();
    void realmSet$name(String name);
    String realmGet$sessionId();
    void realmSet$timezone(String timezone);
    void realmSet$firstName(String firstName);
    String realmGet$photoUrl();
    String realmGet$avatarUrl();
    String realmGet$birthDate();
    String realmGet$country();
    void realmSet$language(String language);
    String realmGet$city();
    String realmGet$language();
    void realmSet$lastName(String lastName);
    void realmSet$birthDate(String birthDate);
    void realmSet$active(boolean active);
    void realmSet$email(String email);
    void realmSet$token(String token);
    void realmSet$phone(String phone);
    void realmSet$gender(String gender);
    String realmGet$phone();
    void realmSet$points(int points);
    void realmSet$photoUrl(String photoUrl);
    int realmGet$points();
    String realmGet$street();
    String realmGet$name();
    String realmGet$timezone();
    void realmSet$sessionId(String sessionId);
    void realmSet$city(String city);
    String realmGet$token();
    void realmSet$country(String country);
    String realmGet$lastName();
    boolean realmGet$active();
    String realmGet$email();
}
