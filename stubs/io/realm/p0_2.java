// Stands in for the field-accessor interface that Realm's annotation processor generates for KeyValuePair
// (minified name p0_2); the model overrides these and its managed proxies would too.
package io.realm;

public interface p0_2 {
    void a1(String first);
    String K2();
    String M2();
    void u2(String second);
}
