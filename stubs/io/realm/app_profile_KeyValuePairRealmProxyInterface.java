// Stands in for the field-accessor interface that Realm's annotation processor generates for KeyValuePair; the
// model overrides these (realmGet$/realmSet$ and the field name) and its managed proxies would too.
package io.realm;

public interface app_profile_KeyValuePairRealmProxyInterface {
    void realmSet$first(String first);
    String realmGet$first();
    String realmGet$second();
    void realmSet$second(String second);
}
