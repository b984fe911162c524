// Stands in for io.realm.OrderedRealmCollection (minified name X_2): the ordered collection type shared by
// RealmList and the query results.
package io.realm;

import java.util.List;

public interface X_2<E> extends List<E> {
}
