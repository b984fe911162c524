package app.cache;

import Oe.d_2;

/**
 * Cookie store factory.
 * 
 */
public final class CookieStoreProvider implements d_2<CookieStore> {

    private static final class SingletonHolder {
        static final CookieStoreProvider INSTANCE = new CookieStoreProvider();
    }

    public static CookieStoreProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static CookieStore create() {
        return new CookieStore();
    }

    /**
     * Only the provider is a singleton; each get() returns a new CookieStore with empty cookies.
     */
    @Override
    public CookieStore get() {
        return create();
    }
}
