/*
 * OkHttp cookie jar that keeps cookies in memory for the life of each instance. Saving and loading
 * both go to a JavaNetCookieJar over a java.net CookieManager that accepts every cookie.
 */
package app.cache;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import okhttp3.JavaNetCookieJar;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie store that accepts all cookies.
 *
 */
public class CookieStore implements CookieJar {

    private final JavaNetCookieJar cookieManager;

    public CookieStore() {
        final CookieManager cookieManager = new CookieManager();
        // ACCEPT_ALL replaces the CookieManager default, which accepts only cookies from the
        // original server.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        this.cookieManager = new JavaNetCookieJar(cookieManager);
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> cookies) {
        cookieManager.saveFromResponse(httpUrl, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
        return cookieManager.loadForRequest(httpUrl);
    }
}
