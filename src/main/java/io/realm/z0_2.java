// Field-accessor interface that Realm's annotation processor generates for CountryRealmModel (minified name
// z0_2). It names project types, so it lives with the project sources rather than in stubs/.
package io.realm;

import app.countries.realm.CountryRealmModel;
import geography.CountryModel2;
import geography.RegionModel;

public interface z0_2 {
    String A();
    void B(RegionModel region);
    void b(String name);
    RealmList<CountryRealmModel> C();
    void D(String localName);
    String d();
    Integer e();
    void f(Integer id);
    CountryModel2 g();
    RegionModel h();
    String I();
    String J();
    void j(String phoneCode);
    void m(CountryModel2 countryModel);
    String n();
    void r(String alias);
    void t(String currencyCode);
    void u(String flagCode);
    String v();
    void w(String isoCode);
    void x(RealmList<CountryRealmModel> children);
    String z();
}
