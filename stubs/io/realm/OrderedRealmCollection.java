// Stands in for io.realm.OrderedRealmCollection: the ordered collection type shared by RealmList and the query
// results.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
