// Stands in for io.realm.RealmResults: the objects a query found, in order, as detached copies; the results can
// delete the rows they came from.
package io.realm;

import com.google.gson.JsonObject;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final Realm realm;
    final Class<E> clazz;
    final List<String> rowKeys;
    final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<String> rowKeys, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.rowKeys = rowKeys;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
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
