package app.di2;

import Lh.a_2;

import android.app.Application;

import app.cache.CookieStore;

import com.google.gson.Gson;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.data.api.ContentApi;
import com.daltetra.alsa.app.data.api.CoreApiService;
import com.daltetra.alsa.app.data.api.MiscApi;
import com.daltetra.alsa.app.data.api.SslSetup;

import contents.ContentsService;
import app.network.auth.AuthHeaderInterceptor;
import app.network.auth.TokenInterceptor;
import settings.SettingsSource;

import java.util.concurrent.TimeUnit;

public class ApiModule {

    ContentApi provideApi3Service(Gson gson, a_2 interceptor, String baseUrl) {
        // built on a fresh client, not on the shared one
        final th.D_2.a_2 builder = new th.D_2.a_2();
        wi.y_2 ApiRetrofit = new wi.y_2.b_2()
                .a(xi.a_2.g(gson))
                .b(baseUrl)
                .f(builder.c())
                .d();

        return ApiRetrofit.b(ContentApi.class);
    }

    String provideApi3BaseUrl() {
        return "https://api3.vendor.example/";
    }

    MiscApi provideApiService(Gson gson, th.D_2 client, String baseUrl) {
        wi.y_2 ApiRetrofit = new wi.y_2.b_2()
                .a(xi.a_2.g(gson))
                .b(baseUrl)
                .f(client)
                .d();

        return ApiRetrofit.b(MiscApi.class);
    }

    String provideApi4BaseUrl() {
        return "https://api4.vendor.example/";
    }

    ContentsService provideContentsService(Gson gson, th.D_2 client, String baseUrl) {
        wi.y_2 ApiRetrofit = new wi.y_2.b_2()
                .a(xi.a_2.g(gson))
                .b(baseUrl)
                .f(client)
                .d();

        return ApiRetrofit.b(ContentsService.class);
    }

    /**
     * Keep the trailing slash: under standard relative URL resolution it keeps contenidos-apps/ in
     * the request path.
     */
    String provideContentsBaseUrl() {
        return "https://www.carrier.example/bus/apps/contenidos-apps/";
    }

    /**
     * Unlike the three services above, this reuses the wi.y_2 passed in rather than building one.
     */
    CoreApiService provideCoreApi(wi.y_2 ApiRetrofit) {
        return ApiRetrofit.b(CoreApiService.class);
    }

    /**
     * Read on each call, so the text follows the app's current resource configuration.
     */
    public String provideStringResource1(Application app) {
        return app.getResources().getString(R.string.order_type);
    }

    public String provideStringResource2(Application app) {
        return app.getResources().getString(R.string.session_task_error);
    }

    String provideWsBaseUrl() {
        return "https://ws.vendor.example/";
    }

    a_2 provideHttpLoggingInterceptor(final SettingsSource logger){
        a_2 logging = new a_2(logger::log);
        logging.e(a_2.b_2.BODY);
        return logging;
    }

    th.D_2 provideOkHttpClient(SslSetup sslSetup, a_2 loggingInterceptor,
                                                     AuthHeaderInterceptor authHeaderInterceptor,
                                                     TokenInterceptor tokenInterceptor,
                                                     CookieStore cookieStore) {

        final th.D_2.a_2 builder = new th.D_2.a_2();
        builder.g(cookieStore);
        // authHeaderInterceptor is registered before tokenInterceptor; swapping these two calls
        // changes their order.
        builder.a(authHeaderInterceptor);
        builder.a(tokenInterceptor);
        // The same 40 seconds goes to S, W and e; change all three together to keep them equal.
        builder.S(40, TimeUnit.SECONDS);
        builder.W(40, TimeUnit.SECONDS);
        builder.e(40, TimeUnit.SECONDS);
        // Socket factory and trust manager both come from sslSetup; getSslContext must return an
        // initialised context or getSocketFactory throws.
        builder.V(sslSetup.getSslContext().getSocketFactory(), sslSetup.getTrustManager());
        return builder.c();
    }

    public String provideStringResource3(Application app) {
        return app.getResources().getString(R.string.order_id);
    }

    wi.y_2 provideRetrofitBuilder(Gson gson, th.D_2 client,
                                     String baseUrl) {

        return new wi.y_2.b_2()
                .a(xi.a_2.g(gson))
                .b(baseUrl)
                .f(client)
                .d();
    }

    /**
     * Three String parameters: callers must pass pinsUrl, pattern and algorithm in this order,
     * because the types cannot tell them apart.
     */
    SslSetup provideSessionManager(Application app, String pinsUrl, String pattern,
                                                   String algorithm) {
        return new SslSetup(app, pinsUrl, pattern, algorithm);
    }
}
