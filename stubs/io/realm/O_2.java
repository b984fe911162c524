// Stands in for io.realm.Realm under its minified name O_2 (a1 = getDefaultInstance, Y0 = executeTransaction,
// X0 = delete, l1 = where, h1 = insertOrUpdate, q0 = copyFromRealm). Every instance is a Realm; Realm adds the
// members the app calls by their real names.
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.util.Map;

public abstract class O_2 implements Closeable {

    final RealmStore store;
    private boolean closed;

    O_2(RealmConfiguration configuration) {
        store = RealmStore.open(configuration);
    }

    public static O_2 a1() {
        return Realm.getDefaultInstance();
    }

    // Runs the transaction and commits it to the file; anything thrown cancels every change it made.
    public void Y0(Realm.Transaction transaction) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        store.beginTransaction();
        try {
            transaction.execute((Realm) this);
        } catch (Throwable e) {
            store.cancelTransaction();
            throw e;
        }
        store.commitTransaction();
    }

    public void X0(Class<? extends RealmModel> clazz) {
        checkOpen();
        JsonObject rows = RealmStore.rowsOrNull(store.writeView(), clazz.getSimpleName());
        if (rows != null) {
            for (String key : rows.keySet().toArray(new String[0])) {
                rows.remove(key);
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> l1(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>((Realm) this, clazz);
    }

    public void h1(RealmModel object) {
        checkOpen();
        upsert(object, false);
    }

    public <E extends RealmModel> E q0(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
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
