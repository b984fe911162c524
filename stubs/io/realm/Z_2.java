// Stands in for io.realm.RealmMigration (minified name Z_2): the hook run when the stored schema version is lower
// than the configured one.
package io.realm;

public interface Z_2 {
    void a(n_2 realm, long oldVersion, long newVersion);
}
