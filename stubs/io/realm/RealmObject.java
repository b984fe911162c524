// Stands in for io.realm.RealmObject: base class of the app's stored models. It has no state of its own, so the
// stand-in's storage sees only the model's fields.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
