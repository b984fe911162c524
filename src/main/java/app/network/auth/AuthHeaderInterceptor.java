/*
 * Rewrites each outgoing OkHttp request so it carries a fixed set of JSON, locale, device,
 * app-version and OS headers, then passes it down the chain. intercept calls buildRequest, which
 * copies the URL through buildUrl, sets the headers and adds the session token through
 * addAuthHeader. The token is read from tokenStore on every request, so a token saved after this
 * interceptor was built is still sent.
 */
package app.network.auth;

import android.content.pm.PackageInfo;

import java.io.IOException;
import java.util.Locale;

import app.delegate.Delegate;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import device.DeviceInfo;

public class AuthHeaderInterceptor implements Interceptor {
    private final DeviceInfo deviceInfo;
    private final PackageInfo packageInfo;
    private final int osVersion;
    private final Delegate tokenStore;

    public AuthHeaderInterceptor(PackageInfo packageInfo, Delegate delegate, DeviceInfo deviceInfo, int osVersion) {
        this.packageInfo = packageInfo;
        this.tokenStore = delegate;
        this.deviceInfo = deviceInfo;
        this.osVersion = osVersion;
    }

    private void addAuthHeader(Request.Builder builder) {
        String token = this.tokenStore.getSession().getToken();
        // A null token adds nothing, so any Authorization header already on the original request
        // is kept as it was.
        if (token != null) {
            builder.header("Authorization", token);
        }
    }

    private Request buildRequest(Interceptor.Chain chain) {
        HttpUrl url = buildUrl(chain);
        Request request = chain.request();
        // header() replaces any header of the same name the caller set, so these values win.
        // Accept-Language is read from the default Locale on each request, for example en_US.
        Request.Builder builder = request.newBuilder().url(url).header("Accept", "application/json").header("Content-Type", "application/json").header("Accept-Language", Locale.getDefault().toString()).header("App-Source", getAppSource()).header("Phone-Model", this.deviceInfo.getModel()).header("App-Version", this.packageInfo.versionName).header("OS-Version", Integer.toString(this.osVersion)).header("App-Environment", "PRO").header("API-Version", "v1");
        addAuthHeader(builder);
        // Reapplies the original method and body, so a POST stays a POST with its payload.
        builder.method(request.method(), request.body());
        return builder.build();
    }

    private HttpUrl buildUrl(Interceptor.Chain chain) {
        return chain.request().url().newBuilder().build();
    }

    private String getAppSource() {
        return "ANDROID_APP";
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(buildRequest(chain));
    }
}
