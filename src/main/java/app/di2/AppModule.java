/*
 * Creates application-wide objects: the context, caches, JSON conversion and Gson, the request
 * queue and executor wiring, date-time services, loaders, trackers and system services. Most
 * methods return a new instance on every call, so whether one instance is shared depends on how
 * the graph scopes it. A few methods only pass an argument along. provideRequestLogger returns the
 * SettingsProvider it receives as a SettingsSource. provideWorkerFactory builds a
 * DefaultDateTimeService from the DateTimeService.Builder type that provideJobBuilder supplies.
 */
package app.di2;

import datetime.DateTimeService;
import datetime.DefaultDateTimeService;
import datetime.DefaultJobBuilder;

import app.tracking.AnalyticsTracker;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import dynamicreviews.AuthService;

import app.cache.Cache;
import app.cache.DiskAppCache;
import app.cache.LruCacheStore;

import app.crypto.Base64Cipher;
import app.crypto.PlainTextCipher;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daltetra.alsa.app.commons.json.GsonInterfaceAdapter;
import com.daltetra.alsa.app.domain.models.uid.UniqueKey;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;

import jobs.BookingService;
import executor.BoundedBlockingQueue;
import executor.DefaultNetworkPolicy;
import executor.DefaultRequestExecutor;
import jobs.JobInvoker;
import jobs.JourneyLoader;
import executor.NamedThreadFactory;

import app.executor.HandlerExecutor;

import image.ImageLoader;

import imagecache.CachedImageLoader;

import injection.AppViewInjector;
import injector.DefaultAppViewInjector;

import app.json.GsonJsonConverter;
import app.json.JsonConverter;

import app.language.LanguageProvider;
import app.language.LocaleLanguageProvider;

import app.notification.booking.BookingNotificationScheduler;

import settings.SettingsProvider;
import settings.SettingsSource;

import executor.TaskExecutor;

import app.tiles.Tile;

import typeface.AppTypeface;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public class AppModule {

    public Context provideAppContext(Application app) {
        return app.getApplicationContext();
    }

    public Cache provideThrottler() {
        return new LruCacheStore(24);
    }

    public DateTimeService.Builder provideJobBuilder() {
        return new DefaultJobBuilder();
    }

    public DateTimeService provideWorkerFactory(DateTimeService.Builder builder) {
        return new DefaultDateTimeService(builder);
    }

    public BlockingQueue<Runnable> provideRequestQueue() {
        return new BoundedBlockingQueue(100);
    }

    /**
     * This method and provideFallbackDownloadManager build a DiskAppCache from the same context
     * and JsonConverter. They differ only in the cipher: Base64Cipher here, PlainTextCipher there.
     * provideThrottler also returns Cache, so any injection point asking for a Cache depends on
     * how the graph tells these three apart.
     */
    public Cache provideDownloadManager(Context context, JsonConverter mapper) {
        return new DiskAppCache(context, mapper, new Base64Cipher());
    }

    public Cache provideFallbackDownloadManager(Context context, JsonConverter mapper) {
        return new DiskAppCache(context, mapper, new PlainTextCipher());
    }

    public AuthService provideRxHelper() {
        return new AuthService();
    }

    public AnalyticsTracker provideLocalStorage(Context context) {
        return new AnalyticsTracker(context);
    }

    public BookingService provideNetworkPolicy() {
        return new DefaultNetworkPolicy();
    }

    public Gson provideGson() {
        // UniqueKey, Tile and PaymentType are each read and written through their own
        // GsonInterfaceAdapter. In the date pattern, Z gives a signed four-digit offset with no
        // colon.
        return new GsonBuilder().registerTypeAdapter(UniqueKey.class, new GsonInterfaceAdapter<UniqueKey>())
                .registerTypeAdapter(Tile.class, new GsonInterfaceAdapter<Tile>())
                .registerTypeAdapter(PaymentType.class, new GsonInterfaceAdapter<PaymentType>())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

    }

    public JobInvoker provideRequestExecutor(ExecutorService executorService, JourneyLoader journeyLoader) {
        return new DefaultRequestExecutor(executorService, journeyLoader);
    }

    public JsonConverter provideCacheStore(Gson gson) {
        return new GsonJsonConverter(gson);
    }

    public LanguageProvider provideCrashReporter() {
        return new LocaleLanguageProvider();
    }

    public AppTypeface provideSharedPreferences(Context context) {
        return new AppTypeface(context);
    }

    /**
     * No new object is made. The given SettingsProvider is exposed as the SettingsSource type that
     * ApiModule's logging interceptor takes.
     */
    public SettingsSource provideRequestLogger(final SettingsProvider settingsProvider) {
        return settingsProvider;
    }

    public JourneyLoader provideTaskScheduler() {
        return new JourneyLoader();
    }

    public TaskExecutor provideRouter() {
        return new HandlerExecutor();
    }

    /**
     * This builds its own HandlerExecutor, so the one inside DefaultAppViewInjector is a different
     * object from the TaskExecutor that provideRouter returns.
     */
    public AppViewInjector provideTracker() {
        return new DefaultAppViewInjector(new HandlerExecutor());
    }

    public NotificationManager provideNotificationManager(Context context) {
        // getSystemService returns Object, hence the cast; Android may return null if the service
        // is unavailable.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public PackageInfo provideAppPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        // Flags of 0 ask for basic package data only. Any exception, NameNotFoundException
        // included, falls through to an empty PackageInfo. Callers never get null, but they must
        // expect versionName to be null and versionCode to be 0 in that case.
        try {
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
        }
        return new PackageInfo();
    }

    public ThreadFactory provideThreadFactory() {
        return new NamedThreadFactory();
    }

    public ImageLoader provideImageLoader(Application application, Cache cache) {
        return new CachedImageLoader(application, cache);
    }

    public int provideSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public BookingNotificationScheduler provideLocationProvider(Context context) {
        return new BookingNotificationScheduler(context);
    }
}
