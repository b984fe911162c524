// Stands in for io.realm.Sort: the direction of a query sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
