// Stands in for io.realm.RealmModel (minified name a0_2): the marker type of every object Realm stores.
package io.realm;

public interface a0_2 {
}
