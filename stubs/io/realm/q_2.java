// Stands in for io.realm.FieldAttribute (minified name q_2): attributes a migration gives a new field.
package io.realm;

public enum q_2 {
    PRIMARY_KEY
}
