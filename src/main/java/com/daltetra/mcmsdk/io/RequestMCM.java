/*
 * Central request layer of the SDK. It builds two Retrofit clients, one for the metrics backend
 * and one for the environment-dependent config host, and routes SDK requests to job objects that
 * run them. Metrics records either go out at once or are queued in an in-memory cache that a
 * main-thread Handler flushes periodically between initRequestPeriod and stopRequestPeriod. Most
 * other methods read app and device data from the Tracker singleton and hand it, with the caller's
 * callback, to a dedicated job. The constructor must finish before any request, since every job
 * receives the API objects it creates.
 */
package com.daltetra.mcmsdk.io;

import com.daltetra.alsa.app.data.api.BackendSetting;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.interfaces.IDeleteInbox;
import com.daltetra.mcmsdk.interfaces.IGetAllNotifications;
import com.daltetra.mcmsdk.interfaces.IGetInbox;
import com.daltetra.mcmsdk.interfaces.INotificationsActivateAction;
import com.daltetra.mcmsdk.interfaces.INotificationsActived;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.jobs.ActivateNotificationsJob;
import com.daltetra.mcmsdk.io.jobs.AllNotificationsJob;
import com.daltetra.mcmsdk.io.jobs.ConfigFileJob;
import com.daltetra.mcmsdk.io.jobs.InboxNotificationsByUserIdJob;
import com.daltetra.mcmsdk.io.jobs.InboxNotificationsJob;
import com.daltetra.mcmsdk.io.jobs.MobileMetricsJob;
import com.daltetra.mcmsdk.io.jobs.NotificationDeleteJob;
import com.daltetra.mcmsdk.io.jobs.NotificationReadByUserIdJob;
import com.daltetra.mcmsdk.io.jobs.NotificationReadJob;
import com.daltetra.mcmsdk.io.jobs.NotificationsActivatedJob;
import com.daltetra.mcmsdk.io.jobs.RegisterGCMJob;
import com.daltetra.mcmsdk.utils.Constants;
import com.daltetra.mcmsdk.utils.EnvironmentEnum;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.NetworkUtils;
import com.daltetra.mcmsdk.utils.RequestCache;

import java.util.ArrayList;
import java.util.Date;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RequestMCM {

    public static final int RESPONSE_OK = 200;

    public static final String TAG = RequestMCM.class.getSimpleName();

    private Context mContext;

    private SharedPreferences mPrefs;

    /**
     * Start time passed into each composed metrics record; stays null until setmStartDate is
     * called.
     */
    private Date mStartDate;

    /**
     * Main-looper handler driving the periodic flush; it stays null if creating it throws, and
     * then the flush runs only once per initRequestPeriod.
     */
    private Handler mHandler;

    /**
     * The currently scheduled flush task, kept so it can be removed before a new one is scheduled
     * or when the period stops.
     */
    private Runnable mRequestRunnable;

    /**
     * Metrics records waiting for the next flush; sendMobilemetricsCache locks on this object
     * while taking its contents.
     */
    RequestCache mRequestCache;

    /**
     * Built once in the constructor; every job that talks to the metrics backend receives this
     * instance.
     */
    Mo2oApi mMo2oApi;

    EnviromentApi mEnviromentApi;

    /**
     * Builds the retrofit clients with certificate pinning and the given interceptors.
     */
    public RequestMCM(Context context, EnvironmentEnum environment, String versionsCertificate, Interceptor... interceptors) {
        mContext = context;
        try {
            mHandler = new Handler(Looper.getMainLooper());
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequestCache = new RequestCache();
        // Private preferences file read when composing each metrics record.
        mPrefs = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);

        Log.d(TAG, "environment " + environment);
        String configUrl = "https://api3-env.metrics.example/";
        // Comparison is by string value, ignoring case. An environment printing as PRE turns the
        // -env marker into -PRE, while any environment other than PRE or DEV drops the marker and
        // yields the bare host.
        if(environment.toString().equalsIgnoreCase(EnvironmentEnum.PRE.toString()) || environment.toString().equalsIgnoreCase(EnvironmentEnum.DEV.toString())){
            configUrl = configUrl.replace("-env", "-"+environment.toString());
        }else{
            configUrl = configUrl.replace("-env", "");
        }
        Log.d(TAG, "environment "+environment+" Final URL "+configUrl);

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Empty key managers mean no client certificate is offered; trust comes from the
            // pinning setup for the given certificate version. On any failure sslContext stays
            // null, and the clients below keep OkHttp's default TLS settings.
            sslContext.init(new KeyManager[0], NetworkUtils.configurePinning(mContext, versionsCertificate), null);
        }catch (Exception e){
            Log.e("Exception " + e.toString());
        }
        if(mMo2oApi == null){
            //inicializa api
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Bodies are logged only in debug mode; otherwise the interceptor logs nothing.
            if(Log.DEBUG_MODE){
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            }else{
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp needs a trust manager alongside the socket factory, so the first one from the
            // pinning setup is supplied with it.
            if(sslContext != null)builder.sslSocketFactory(sslContext.getSocketFactory(), NetworkUtils.configurePinning(mContext, versionsCertificate)[0]);

            // Caller interceptors run first, in the order given, then the backend setting
            // interceptor. Logging comes last, so it records the request as the others left it.
            for(Interceptor interceptor : interceptors){
                builder = builder.addInterceptor(interceptor);
            }
            OkHttpClient client = builder.addInterceptor(BackendSetting.INTERCEPTOR).addInterceptor(logging)
                    .build();

            // The main API always uses the production host
            mMo2oApi = new Retrofit.Builder()
                    .baseUrl(BackendSetting.apply("https://api3-env.metrics.example/".replace("-env", "")))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build().create(Mo2oApi.class);
        }


        // Built the same way as the metrics client, but its base URL is the environment-specific
        // host computed above.
        if(mEnviromentApi == null){
            //INIT ENVIROMENT API
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            if(Log.DEBUG_MODE){
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            }else{
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if(sslContext != null)builder.sslSocketFactory(sslContext.getSocketFactory(), NetworkUtils.configurePinning(mContext, versionsCertificate)[0]);
            for(Interceptor interceptor : interceptors){
                builder = builder.addInterceptor(interceptor);
            }
            OkHttpClient client = builder.addInterceptor(BackendSetting.INTERCEPTOR).addInterceptor(logging)
                    .build();

            mEnviromentApi = new Retrofit.Builder()
                    .baseUrl(BackendSetting.apply(configUrl))
                    .client(client)
                    // The config answer drives the version alert (a dialog): deliver it on the main
                    // thread, as Retrofit does on Android, on any host.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(EnviromentApi.class);


        }

    }

    /**
     * Send the request to the specific endpoint
     */
    public String sendRequest(int idRequestData, Object data, boolean cache) {
        // Public entry without extra params; the returned string is always empty.
        return sendRequest(idRequestData, data, null, cache);
    }

    private String sendRequest(int idRequestData, Object data, String params, boolean cache) {

        String res = "";
        // Ids 0 and 5 both send metrics, 2 registers for push and 3 records a received
        // notification; any other id does nothing.
        switch (idRequestData) {
            case 0:
            case 5:
                // The caller's data is merged with stored preferences and the start date into one
                // record.
                MobileMetricsData mobileMetricsData = NetworkUtils.composeMobileMetricsData(mContext, mPrefs, mStartDate, data);
                Log.d("Send request " + mobileMetricsData.toString());
                // A cached record waits for the next flush; otherwise a job sends this one record
                // at once.
                if(cache){
                    addDataToCache(mobileMetricsData);
                }else{
                    new MobileMetricsJob(getmMo2oApi(), mobileMetricsData).sendMobileMetricsData();
                }
                break;
            case 2:
                registerGCM();
                break;
            case 3:
                setNotificationReceived();
                break;
        }
        return res;
    }

    private void setNotificationReceived() {
        // The status is switched to notifReceived first; then a record with no extra data is
        // composed and queued for the next flush rather than sent at once.
        Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.notifReceived);
        MobileMetricsData dataPushPressed = NetworkUtils.composeMobileMetricsData(mContext, mPrefs, mStartDate, null);
        addDataToCache(dataPushPressed);
    }

    public void registerGCM() {
        // Any exception is logged and swallowed; if the job throws before returning, location
        // tracking is left running.
        try{
            Tracker tracker = Tracker.getInstance(mContext);
            new RegisterGCMJob(getmMo2oApi(), mContext).registerGCM();
            // Location tracking is stopped once the job's registerGCM call has returned.
            tracker.getmUserData().stopTrackingLocation();
        }catch (Exception e){
            Log.e("Register device failed " + e.toString());
        }
    }

    public void setmStartDate(Date startDate) {
        this.mStartDate = startDate;
    }

    private void addDataToCache(MobileMetricsData data) {
        Log.i(Tracker.TAG, "addDataToCache.. ");
        // Records accumulate until sendMobilemetricsCache takes them all.
        mRequestCache.add(data);
        Log.i(Tracker.TAG, "addDataToCache.. size " + mRequestCache.size());
    }

    public void stopRequestPeriod() {
        // Pending periodic runs are removed first, then whatever is cached is sent one final time.
        cancelRequestPeriod();
        sendMobilemetricsCache();
    }

    public void initRequestPeriod() {
        // Cancelling first keeps at most one schedule alive even when this is called repeatedly.
        cancelRequestPeriod();
        Log.d(TAG, "initRequestPeriod ");
        mRequestRunnable = new Runnable() {
            @Override
            public void run() {
                //Send request cache previous
                sendMobilemetricsCache();
                //Schedule the next run after REQUEST_PERIOD
                if (mHandler != null) {
                    // Reposts itself, so flushes repeat every REQUEST_PERIOD on the main thread
                    // until cancelRequestPeriod removes it.
                    mHandler.postDelayed(mRequestRunnable, Constants.REQUEST_PERIOD);
                }
            }
        };
        // The first flush runs immediately on the calling thread; only later ones come from the
        // handler.
        mRequestRunnable.run();
    }

    private void cancelRequestPeriod() {
        if (mHandler != null && mRequestRunnable != null) {
            mHandler.removeCallbacks(mRequestRunnable);
        }
    }

    public void sendMobilemetricsCache() {
        Log.i(Tracker.TAG, "Sending urls.. ");
        try {
            ArrayList<MobileMetricsData> urlsToSend;
            // The cache is copied and emptied under its lock, so records added while sending wait
            // for the next flush instead of being cleared unsent.
            synchronized (mRequestCache) {
                urlsToSend = new ArrayList<>(mRequestCache);
                mRequestCache.clear();
            }
            int size = urlsToSend.size();
            // One job per record. An exception stops the loop, and records already taken from the
            // cache are not put back.
            for (int i = 0; i < size; i++) {
                MobileMetricsData data = urlsToSend.get(i);
                Log.i(Tracker.TAG, "Sending .. " + i);
                new MobileMetricsJob(getmMo2oApi(), data).sendMobileMetricsData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getConfigFile(final IConfigFileFinish configFileFinish){
        Tracker track = Tracker.getInstance(mContext);
        ApplicationClientData dataApp = track.getmApplication();
        // Uses the config client rather than the metrics client, with the app id and language code
        // held by the Tracker.
        new ConfigFileJob(mEnviromentApi, dataApp.getmAppId(), dataApp.getmLanguageCode(), configFileFinish).getConfigFile();
    }

    //INBOX
    public void getNotificationsInbox(final IGetInbox iGetInbox, int limit){
        Tracker track = Tracker.getInstance(mContext);
        // Inbox jobs receive the whole Tracker and read the identifiers they need from it.
        new InboxNotificationsJob(getmMo2oApi(), track, limit, iGetInbox).getInboxNotifications();
    }

    public void getAllNotifications(final IGetAllNotifications iGetInbox, int limit){
        Tracker track = Tracker.getInstance(mContext);
        new AllNotificationsJob(getmMo2oApi(), track, limit, iGetInbox).getAllNotifications();
    }

    public void setNotificationRead(final IReadInbox readInbox, String id){
        Tracker track = Tracker.getInstance(mContext);
        new NotificationReadJob(getmMo2oApi(), id, track, readInbox).readNotification();
    }

    public void deleteNotification(final IDeleteInbox iDeleteInbox, String notifId, String message){
        Tracker track = Tracker.getInstance(mContext);
        // The message is handed to the job together with the notification id and callback.
        new NotificationDeleteJob(getmMo2oApi(), notifId, track, iDeleteInbox, message).deleteNotification();
    }

    /** user ID */
    public void getNotificationsInboxByUserId(final IGetInbox iGetInbox, int limit, String dni){
        Tracker track = Tracker.getInstance(mContext);
        // dni replaces the device udid as the identifier for these inbox calls.
        new InboxNotificationsByUserIdJob(getmMo2oApi(), track, limit, dni, iGetInbox).getInboxNotificationsByUserId();
    }

    public void setNotificationReadByUserId(final IReadInbox readInbox, String id, String dni){
        Tracker track = Tracker.getInstance(mContext);
        new NotificationReadByUserIdJob(getmMo2oApi(), id, track, readInbox, dni).readNotificationByUserId();
    }

    public void isNotificationsActivated(final INotificationsActived iNotificationsActived) {
        Tracker track = Tracker.getInstance(mContext);
        // The app id and device UDID are read here and passed as plain values, unlike the inbox
        // jobs, which receive the Tracker.
        new NotificationsActivatedJob(mMo2oApi, track.getmApplication().getmAppId(), track.getmDevice().getmDeviceUDID(), iNotificationsActived).isNotificationActivated();
    }

    public void setNotificationsActivated(final INotificationsActivateAction iEnablePushNotifications, boolean enable) {
        Tracker track = Tracker.getInstance(mContext);
        // enable carries the requested state; the callback receives the outcome.
        new ActivateNotificationsJob(mMo2oApi, track.getmApplication().getmAppId(), track.getmDevice().getmDeviceUDID(), enable, iEnablePushNotifications).enableNotifications();
    }


    public EnviromentApi getmEnviromentApi() {
        return mEnviromentApi;
    }

    public Mo2oApi getmMo2oApi() {
        return mMo2oApi;
    }


}
