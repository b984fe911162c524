// Stands in for io.realm.Realm: the app's local database, opened from a RealmConfiguration. Objects read from it
// are detached copies.
package io.realm;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static File directory;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        store = RealmStore.open(configuration);
    }

    public static synchronized void init(Context context) {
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

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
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
    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmStore.delete(configuration.getFile());
    }

    public void writeEncryptedCopyTo(File destination, byte[] key) {
        checkOpen();
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
        store.writeCopy(destination, key);
    }

    // Runs the transaction and commits it to the file; anything thrown cancels every change it made.
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        store.beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            store.cancelTransaction();
            throw e;
        }
        store.commitTransaction();
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        JsonObject rows = RealmStore.rowsOrNull(store.writeView(), clazz.getSimpleName());
        if (rows != null) {
            for (String key : rows.keySet().toArray(new String[0])) {
                rows.remove(key);
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        upsert(object, false);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return copy(object);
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

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            store.release();
        }
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // Stores the object's fields as one row. With a primary key, a row holding the same key value is replaced;
    // without one the object is added as a new row, unless an update was required.
    void upsert(RealmModel object, boolean requirePrimaryKey) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        JsonObject root = store.writeView();
        Class<?> clazz = object.getClass();
        JsonObject entry = RealmStore.register(root, clazz);
        String primaryKey = entry.has("primaryKey") ? entry.get("primaryKey").getAsString() : null;
        if (primaryKey == null && requirePrimaryKey) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        JsonObject row = RealmStore.GSON.toJsonTree(object, clazz).getAsJsonObject();
        JsonObject table = RealmStore.table(root, clazz.getSimpleName());
        JsonObject rows = table.getAsJsonObject("rows");
        if (primaryKey != null) {
            for (Map.Entry<String, JsonElement> stored : rows.entrySet()) {
                if (RealmStore.sameValue(row.get(primaryKey), stored.getValue().getAsJsonObject().get(primaryKey))) {
                    rows.add(stored.getKey(), row);
                    return;
                }
            }
        }
        long next = table.get("next").getAsLong();
        table.addProperty("next", next + 1);
        rows.add(Long.toString(next), row);
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        Class<E> clazz = (Class<E>) object.getClass();
        return RealmStore.GSON.fromJson(RealmStore.GSON.toJsonTree(object, clazz), clazz);
    }
}
