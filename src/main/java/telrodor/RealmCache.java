package telrodor;

/**
 * Cache of the Realm objects, results and lists handed out to observers.
 */
public interface RealmCache {
}
