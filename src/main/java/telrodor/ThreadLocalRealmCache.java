/*
 * Keeps three per-thread caches, one each for Realm results, ordered collections and single
 * objects, each mapping objects by reference identity to an integer count. Each ThreadLocal builds
 * its own empty IdentityCache the first time a thread reads it, so threads never see each other's
 * entries.
 */
package telrodor;

import io.reactivex.BackpressureStrategy;
import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A {@link RealmCache} implementation that keeps track of Realm objects by their identity
 * in {@link ThreadLocal} variables.
 */
public class ThreadLocalRealmCache implements RealmCache {

    private final boolean cacheEnabled;
    private static final BackpressureStrategy backpressureStrategy = BackpressureStrategy.LATEST;

    private ThreadLocal<IdentityCache<RealmResults>> realmResultsCache = new ThreadLocal<IdentityCache<RealmResults>>() {
        @Override
        protected IdentityCache<RealmResults> initialValue() {
            return new IdentityCache<>();
        }
    };

    private ThreadLocal<IdentityCache<OrderedRealmCollection>> realmListsCache = new ThreadLocal<IdentityCache<OrderedRealmCollection>>() {
        @Override
        protected IdentityCache<OrderedRealmCollection> initialValue() {
            return new IdentityCache<>();
        }
    };

    private ThreadLocal<IdentityCache<RealmModel>> realmObjectsCache = new ThreadLocal<IdentityCache<RealmModel>>() {
        @Override
        protected IdentityCache<RealmModel> initialValue() {
            return new IdentityCache<>();
        }
    };

    public ThreadLocalRealmCache(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Any two instances are equal whatever their cacheEnabled value, and the constant hashCode
     * keeps that consistent with equals.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ThreadLocalRealmCache;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    private static class IdentityCache<K> {

        /**
         * IdentityHashMap compares keys with ==, so two distinct objects that are equal under
         * equals still get separate counts.
         */
        private final Map<K, Integer> identityCounts = new IdentityHashMap<>();

    }

}
