// Stands in for io.realm.RealmModel: the marker type of every object Realm stores.
package io.realm;

public interface RealmModel {
}
