// Stands in for io.realm.RealmConfiguration and its Builder: the file name, schema version, migration and
// encryption key of a Realm.
package io.realm;

import java.io.File;
import java.util.Arrays;

public class RealmConfiguration {

    static final int KEY_LENGTH = 64;

    private final File file;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final byte[] encryptionKey;

    private RealmConfiguration(File file, long schemaVersion, RealmMigration migration, byte[] encryptionKey) {
        this.file = file;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
        this.encryptionKey = encryptionKey;
    }

    File getFile() {
        return file;
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    RealmMigration getMigration() {
        return migration;
    }

    byte[] getEncryptionKey() {
        return encryptionKey == null ? null : encryptionKey.clone();
    }

    public static class Builder {

        private final File directory;
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private byte[] encryptionKey;

        // The file goes in the directory given to Realm's init (the app's files directory).
        public Builder() {
            directory = Realm.initDirectory();
        }

        public Builder name(String fileName) {
            if (fileName == null || fileName.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = fileName;
            return this;
        }

        public Builder schemaVersion(long version) {
            if (version < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + version);
            }
            schemaVersion = version;
            return this;
        }

        public Builder migration(RealmMigration realmMigration) {
            if (realmMigration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            migration = realmMigration;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != KEY_LENGTH) {
                throw new IllegalArgumentException("The provided key must be " + KEY_LENGTH + " bytes. Yours was: " + key.length);
            }
            encryptionKey = Arrays.copyOf(key, key.length);
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name), schemaVersion, migration,
                    encryptionKey == null ? null : encryptionKey.clone());
        }
    }
}
