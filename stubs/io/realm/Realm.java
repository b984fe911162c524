// Stands in for io.realm.Realm: the app's local database. Static members under the minified names the app calls
// (f1 = init, k1 = setDefaultConfiguration, c1 = getInstance, j1 = removeDefaultConfiguration, q = deleteRealm,
// P = writeEncryptedCopyTo) plus the real-named ones. Objects read from it are detached copies.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Realm extends O_2 {

    private static File directory;
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void f1(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        directory = context.getFilesDir();
    }

    static synchronized File initDirectory() {
        if (directory == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return directory;
    }

    public static synchronized void k1(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized void j1() {
        defaultConfiguration = null;
    }

    public static Realm c1(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration before calling this method.");
        }
        return new Realm(configuration);
    }

    // Deletes the file of a Realm that has no open instance.
    public static boolean q(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmStore.delete(configuration.getFile());
    }

    public void P(File destination, byte[] key) {
        checkOpen();
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
        store.writeCopy(destination, key);
    }

    public void executeTransaction(Transaction transaction) {
        Y0(transaction);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return l1(clazz);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        upsert(object, true);
        return copy(object);
    }
}
