// Field-accessor interface that Realm's annotation processor generates for CountryRealmModel (realmGet$/realmSet$
// and the field name). It names project types, so it lives with the project sources rather than in stubs/.
package io.realm;

import app.countries.realm.CountryRealmModel;
import geography.CountryModel2;
import geography.RegionModel;

public interface app_countries_realm_CountryRealmModelRealmProxyInterface {
    String realmGet$isoCode();
    void realmSet$region(RegionModel region);
    void realmSet$name(String name);
    RealmList<CountryRealmModel> realmGet$children();
    void realmSet$localName(String localName);
    String realmGet$name();
    Integer realmGet$id();
    void realmSet$id(Integer id);
    CountryModel2 realmGet$countryModel();
    RegionModel realmGet$region();
    String realmGet$alias();
    String realmGet$currencyCode();
    void realmSet$phoneCode(String phoneCode);
    void realmSet$countryModel(CountryModel2 countryModel);
    String realmGet$localName();
    void realmSet$alias(String alias);
    void realmSet$currencyCode(String currencyCode);
    void realmSet$flagCode(String flagCode);
    String realmGet$phoneCode();
    void realmSet$isoCode(String isoCode);
    void realmSet$children(RealmList<CountryRealmModel> children);
    String realmGet$flagCode();
}
