/*
 * Builds the networking stack. Base URLs are passed through BackendSetting.apply, one logging
 * interceptor writes to the settings source, and one OkHttpClient gets cookies, auth and token
 * interceptors, timeouts and SSL settings. Retrofit instances are then built on that client, and
 * typed API interfaces are created from them. Each service method takes the Gson, client and base
 * URL it is handed, so which host a service reaches depends on the string the graph passes in.
 * Order id, order type and the session error text are read from the Application's string
 * resources.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;

import android.app.Application;

import app.cache.CookieStore;

import com.google.gson.Gson;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.data.api.BackendSetting;
import com.daltetra.alsa.app.data.api.ContentApi;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.MiscApi;
import com.daltetra.alsa.app.data.api.SslSetup;

import contents.ContentsService;
import app.network.auth.AuthHeaderInterceptor;
import app.network.auth.TokenInterceptor;
import settings.SettingsSource;

import java.util.concurrent.TimeUnit;

public class ApiModule {

    /**
     * Only the logging interceptor goes on this client, so ContentApi calls get OkHttp's defaults:
     * no cookie jar, no auth or token interceptors, no custom SSL factory and none of the
     * 40-second timeouts.
     */
    ContentApi provideApi3Service(Gson gson, HttpLoggingInterceptor interceptor, String baseUrl) {
        // built on a fresh client, not on the shared one
        final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        retrofit2.Retrofit ApiRetrofit = new retrofit2.Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(builder.build())
                .build();

        return ApiRetrofit.create(ContentApi.class);
    }

    /**
     * The literal address is not returned directly; whatever BackendSetting.apply makes of it is.
     * The other base URL methods here follow the same rule.
     */
    String provideApi3BaseUrl() {
        return BackendSetting.apply("https://api3.vendor.example/");
    }

    /**
     * This method reuses the client it is given, so MiscApi calls share that client's cookies,
     * interceptors, timeouts and SSL setup when the graph passes in the one from
     * provideOkHttpClient.
     */
    MiscApi provideApiService(Gson gson, okhttp3.OkHttpClient client, String baseUrl) {
        retrofit2.Retrofit ApiRetrofit = new retrofit2.Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(client)
                .build();

        return ApiRetrofit.create(MiscApi.class);
    }

    String provideApi4BaseUrl() {
        return BackendSetting.apply("https://api4.vendor.example/");
    }

    /**
     * This is built the same way as provideApiService but yields ContentsService, with the
     * caller's client and base URL.
     */
    ContentsService provideContentsService(Gson gson, okhttp3.OkHttpClient client, String baseUrl) {
        retrofit2.Retrofit ApiRetrofit = new retrofit2.Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(client)
                .build();

        return ApiRetrofit.create(ContentsService.class);
    }

    String provideContentsBaseUrl() {
        return BackendSetting.apply("https://www.carrier.example/bus/apps/contenidos-apps/");
    }

    /**
     * Unlike the three services above, this reuses the retrofit2.Retrofit passed in rather than building one.
     */
    AlsaApiService provideCoreApi(retrofit2.Retrofit ApiRetrofit) {
        return ApiRetrofit.create(AlsaApiService.class);
    }

    /**
     * The resource is read on each call, so the value follows the current resource configuration;
     * provideSessionTaskError and provideOrderId behave the same way.
     */
    public String provideOrderType(Application app) {
        return app.getResources().getString(R.string.order_type);
    }

    public String provideSessionTaskError(Application app) {
        return app.getResources().getString(R.string.session_task_error);
    }

    String provideWsBaseUrl() {
        return BackendSetting.apply("https://ws.vendor.example/");
    }

    /**
     * Every log line goes to SettingsSource.log. At BODY level, headers and full request and
     * response bodies are logged, so anything carried in a body reaches that logger.
     */
    HttpLoggingInterceptor provideHttpLoggingInterceptor(final SettingsSource logger){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(logger::log);
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    /**
     * OkHttp runs application interceptors in the order they are added. authHeaderInterceptor
     * therefore handles each request before tokenInterceptor. The cookie jar stores and sends
     * cookies for every call made through this client.
     */
    okhttp3.OkHttpClient provideOkHttpClient(SslSetup sslSetup, HttpLoggingInterceptor loggingInterceptor,
                                                     AuthHeaderInterceptor authHeaderInterceptor,
                                                     TokenInterceptor tokenInterceptor,
                                                     CookieStore cookieStore) {

        final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.cookieJar(cookieStore);
        builder.addInterceptor(authHeaderInterceptor);
        builder.addInterceptor(tokenInterceptor);
        // The same 40 seconds goes to all three timeouts; change all three together to keep them equal.
        builder.readTimeout(40, TimeUnit.SECONDS);
        builder.writeTimeout(40, TimeUnit.SECONDS);
        builder.connectTimeout(40, TimeUnit.SECONDS);
        // The socket factory and the trust manager both come from the same sslSetup, so they stay
        // a matching pair.
        builder.sslSocketFactory(sslSetup.getSslContext().getSocketFactory(), sslSetup.getTrustManager());
        return builder.build();
    }

    public String provideOrderId(Application app) {
        return app.getResources().getString(R.string.order_id);
    }

    retrofit2.Retrofit provideRetrofitBuilder(Gson gson, okhttp3.OkHttpClient client,
                                     String baseUrl) {

        // Retrofit throws IllegalArgumentException at build if the base URL does not end in '/'.
        // The URL must still end that way after BackendSetting.apply.
        return new retrofit2.Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(client)
                .build();
    }

    SslSetup provideSessionManager(Application app, String pinsUrl, String pattern,
                                                   String algorithm) {
        return new SslSetup(app, pinsUrl, pattern, algorithm);
    }
}
