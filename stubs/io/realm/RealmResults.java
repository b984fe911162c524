// Stands in for io.realm.RealmResults: query results, which can delete the rows they came from.
package io.realm;

import com.google.gson.JsonObject;

import java.util.List;

public class RealmResults<E> extends g0_2<E> {

    RealmResults(Realm realm, Class<E> clazz, List<String> rowKeys, List<E> objects) {
        super(realm, clazz, rowKeys, objects);
    }

    // Must run inside a write transaction; afterwards the results are empty.
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        JsonObject rows = RealmStore.rowsOrNull(realm.store.writeView(), clazz.getSimpleName());
        boolean deleted = false;
        if (rows != null) {
            for (String key : rowKeys) {
                deleted |= rows.remove(key) != null;
            }
        }
        rowKeys.clear();
        objects.clear();
        modCount++;
        return deleted;
    }
}
