package app.countries.realm;

import geography.CountryModel2;
import entities.CountryRealmInterface;
import geography.RegionModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z0_2;

public class CountryRealmModel extends RealmObject implements CountryRealmInterface, z0_2 {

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
    public RealmList<CountryRealmModel> children;

    /**
     * Realm needs this no-argument constructor to create instances itself.
     */
    public CountryRealmModel() {
        // Lets a Realm proxy subclass attach its object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CountryRealmModel(Integer id, String name, String localName, String flagCode, String isoCode, RegionModel region, CountryModel2 country, String phoneCode, String currencyCode, RealmList<CountryRealmModel> children) {
        // The context is attached before any setter runs, because the setters below may be proxy
        // overrides that need it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Fields are set through the accessor methods rather than directly, so that a proxy
        // override stores them. The alias is not a parameter and stays null until r is called.
        f(id);
        b(name);
        D(localName);
        u(flagCode);
        w(isoCode);
        B(region);
        m(country);
        j(phoneCode);
        t(currencyCode);
        x(children);
    }

    /**
     * Each getter reads through its accessor, not the field, so that a proxy override of the
     * accessor returns the stored value.
     */
    @Override
    public Integer getId() {
        return e();
    }

    @Override
    public CountryModel2 getCountry() {
        return g();
    }

    @Override
    public String getName() {
        return d();
    }

    @Override
    public String getParentIndexableName() {
        return n();
    }

    @Override
    public String getParentStationName() {
        return z();
    }

    @Override
    public String getTypeStation() {
        return A();
    }

    @Override
    public RegionModel getProvince() {
        return h();
    }

    @Override
    public RealmList<CountryRealmModel> getStops() {
        return C();
    }

    @Override
    public String getLongitudeGPS() {
        return v();
    }

    @Override
    public String getLatitudeGPS() {
        return J();
    }

    @Override
    public String getIndexableName() {
        return I();
    }

    // Field accessors of the Realm proxy interface.

    @Override
    public Integer e() {
        return id;
    }

    @Override
    public void f(Integer id) {
        this.id = id;
    }

    @Override
    public String d() {
        return name;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String I() {
        return alias;
    }

    @Override
    public void r(String alias) {
        this.alias = alias;
    }

    @Override
    public String n() {
        return localName;
    }

    @Override
    public void D(String localName) {
        this.localName = localName;
    }

    @Override
    public String z() {
        return flagCode;
    }

    @Override
    public void u(String flagCode) {
        this.flagCode = flagCode;
    }

    @Override
    public String A() {
        return isoCode;
    }

    @Override
    public void w(String isoCode) {
        this.isoCode = isoCode;
    }

    @Override
    public RegionModel h() {
        return region;
    }

    @Override
    public void B(RegionModel region) {
        this.region = region;
    }

    @Override
    public CountryModel2 g() {
        return countryModel;
    }

    @Override
    public void m(CountryModel2 countryModel) {
        this.countryModel = countryModel;
    }

    @Override
    public String v() {
        return phoneCode;
    }

    @Override
    public void j(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    @Override
    public String J() {
        return currencyCode;
    }

    @Override
    public void t(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public RealmList<CountryRealmModel> C() {
        return children;
    }

    @Override
    public void x(RealmList<CountryRealmModel> children) {
        this.children = children;
    }

    /**
     * A null list and an empty list both count as having no children.
     */
    @Override
    public boolean isLocation() {
        return C() != null && !C().isEmpty();
    }
}
