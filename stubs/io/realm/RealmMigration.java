// Stands in for io.realm.RealmMigration: the hook run when the stored schema version is lower than the configured
// one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
