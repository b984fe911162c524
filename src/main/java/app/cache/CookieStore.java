package app.cache;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import th.A_2;
import th.n_2;
import th.o_2;
import th.y_2;

/**
 * Cookie store that accepts all cookies.
 *
 */
public class CookieStore implements o_2 {

    private final A_2 cookieManager;

    public CookieStore() {
        // Each instance has its own in-memory JDK cookie manager accepting every cookie, so
        // cookies are not shared between instances.
        final CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        this.cookieManager = new A_2(cookieManager);
    }

    @Override
    public void a(y_2 httpUrl, List<n_2> cookies) {
        cookieManager.a(httpUrl, cookies);
    }

    @Override
    public List<n_2> b(y_2 httpUrl) {
        return cookieManager.b(httpUrl);
    }
}
