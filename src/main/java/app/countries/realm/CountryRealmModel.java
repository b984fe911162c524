/*
 * Holds a country record for Realm storage and exposes it through a station-style interface. Every
 * field is public, but it is read and written through realmGet$ and realmSet$ accessors that a
 * Realm proxy subclass can override. The interface getters and the full constructor go through
 * those accessors instead of the fields, so a proxy's values are the ones seen. The child list
 * makes countries nest, and isLocation is derived from it.
 */
package app.countries.realm;

import geography.CountryModel2;
import entities.CountryRealmInterface;
import geography.RegionModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_countries_realm_CountryRealmModelRealmProxyInterface;

public class CountryRealmModel extends RealmObject implements CountryRealmInterface, app_countries_realm_CountryRealmModelRealmProxyInterface {

    public Integer id;
    public String name;
    public String localName;
    public String flagCode;
    public String isoCode;
    public RegionModel region;
    public CountryModel2 countryModel;
    public String phoneCode;
    public String currencyCode;
    public String alias;
    /**
     * Nested countries of the same type; isLocation is true only while this list is non-null and
     * non-empty.
     */
    public RealmList<CountryRealmModel> children;

    public CountryRealmModel() {
        // Lets a Realm proxy subclass attach its object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CountryRealmModel(Integer id, String name, String localName, String flagCode, String isoCode, RegionModel region, CountryModel2 country, String phoneCode, String currencyCode, RealmList<CountryRealmModel> children) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Fields are set through the accessor methods rather than directly, so that a proxy
        // override stores them. The alias is not a parameter and stays null until realmSet$alias is called.
        realmSet$id(id);
        realmSet$name(name);
        realmSet$localName(localName);
        realmSet$flagCode(flagCode);
        realmSet$isoCode(isoCode);
        realmSet$region(region);
        realmSet$countryModel(country);
        realmSet$phoneCode(phoneCode);
        realmSet$currencyCode(currencyCode);
        realmSet$children(children);
    }

    @Override
    public Integer getId() {
        // Each interface getter reads through its realmGet$ accessor rather than the field, so a
        // proxy subclass's override supplies the value.
        return realmGet$id();
    }

    @Override
    public CountryModel2 getCountry() {
        return realmGet$countryModel();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public String getParentIndexableName() {
        // Interface getters map onto differently named fields: the indexable parent name returns
        // the local name, the parent station name returns the flag code, and the station type
        // returns the ISO code.
        return realmGet$localName();
    }

    @Override
    public String getParentStationName() {
        return realmGet$flagCode();
    }

    @Override
    public String getTypeStation() {
        return realmGet$isoCode();
    }

    @Override
    public RegionModel getProvince() {
        // getProvince returns the region, getStops the child list, getLongitudeGPS the phone code,
        // getLatitudeGPS the currency code, and getIndexableName the alias.
        return realmGet$region();
    }

    @Override
    public RealmList<CountryRealmModel> getStops() {
        return realmGet$children();
    }

    @Override
    public String getLongitudeGPS() {
        return realmGet$phoneCode();
    }

    @Override
    public String getLatitudeGPS() {
        return realmGet$currencyCode();
    }

    @Override
    public String getIndexableName() {
        return realmGet$alias();
    }

    // Field accessors of the Realm proxy interface.

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$alias() {
        return alias;
    }

    @Override
    public void realmSet$alias(String alias) {
        this.alias = alias;
    }

    @Override
    public String realmGet$localName() {
        return localName;
    }

    @Override
    public void realmSet$localName(String localName) {
        this.localName = localName;
    }

    @Override
    public String realmGet$flagCode() {
        return flagCode;
    }

    @Override
    public void realmSet$flagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    @Override
    public String realmGet$isoCode() {
        return isoCode;
    }

    @Override
    public void realmSet$isoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    @Override
    public RegionModel realmGet$region() {
        return region;
    }

    @Override
    public void realmSet$region(RegionModel region) {
        this.region = region;
    }

    @Override
    public CountryModel2 realmGet$countryModel() {
        return countryModel;
    }

    @Override
    public void realmSet$countryModel(CountryModel2 countryModel) {
        this.countryModel = countryModel;
    }

    @Override
    public String realmGet$phoneCode() {
        return phoneCode;
    }

    @Override
    public void realmSet$phoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    @Override
    public String realmGet$currencyCode() {
        return currencyCode;
    }

    @Override
    public void realmSet$currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public RealmList<CountryRealmModel> realmGet$children() {
        return children;
    }

    @Override
    public void realmSet$children(RealmList<CountryRealmModel> children) {
        this.children = children;
    }

    @Override
    public boolean isLocation() {
        // A country counts as a location only when it has at least one child, so a null list and
        // an empty list both give false.
        return realmGet$children() != null && !realmGet$children().isEmpty();
    }
}
