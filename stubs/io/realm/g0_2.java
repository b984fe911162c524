// Stands in for io.realm.RealmResults under its minified name g0_2: the objects a query found, in order, as
// detached copies. RealmResults adds the real-named members.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class g0_2<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final Realm realm;
    final Class<E> clazz;
    final List<String> rowKeys;
    final List<E> objects;

    g0_2(Realm realm, Class<E> clazz, List<String> rowKeys, List<E> objects) {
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
}
