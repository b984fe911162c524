// Stands in for io.realm.RealmList: the list type of model fields. The stand-in stores a list together with the
// object that holds it.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
}
