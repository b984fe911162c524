/*
 * Dagger factory for CookieStore. The factory itself is a lazily created singleton held in
 * SingletonHolder, but create and get return a new CookieStore, with its own empty cookies, on
 * every call.
 */
package app.cache;

import dagger.internal.Factory;

/**
 * Cookie store factory.
 * 
 */
public final class CookieStoreProvider implements Factory<CookieStore> {

    private static final class SingletonHolder {
        static final CookieStoreProvider INSTANCE = new CookieStoreProvider();
    }

    public static CookieStoreProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static CookieStore create() {
        return new CookieStore();
    }

    @Override
    public CookieStore get() {
        return create();
    }
}
