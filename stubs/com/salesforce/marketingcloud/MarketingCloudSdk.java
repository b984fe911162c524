// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
// Registration is delayed until a contact key is set (the app's configuration), so no registration
// event is sent here; listeners are kept.
package com.salesforce.marketingcloud;

import android.util.Log;

import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MarketingCloudSdk {
    private static int logLevel = Log.WARN;
    private static MCLogListener logListener;
    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final MarketingCloudConfig config;
    private final AnalyticsManager analyticsManager = new AnalyticsManager();
    private final List<RegistrationManager.RegistrationEventListener> registrationListeners =
            new CopyOnWriteArrayList<>();
    private final RegistrationManager registrationManager = new RegistrationManager() {
        @Override
        public void registerForRegistrationEvents(RegistrationEventListener listener) {
            registrationListeners.add(listener);
        }

        @Override
        public void unregisterForRegistrationEvents(RegistrationEventListener listener) {
            registrationListeners.remove(listener);
        }
    };

    private MarketingCloudSdk(MarketingCloudConfig config) {
        this.config = config;
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogListener(MCLogListener listener) {
        logListener = listener;
    }

    /** Null until the SDK has been configured. */
    public static synchronized MarketingCloudSdk getInstance() {
        return instance;
    }

    /** Set up synchronously by init, so the SDK is never seen initializing. */
    public static boolean isInitializing() {
        return false;
    }

    public static synchronized boolean isReady() {
        return instance != null;
    }

    /** Runs the listener once the SDK is ready (at once when it already is). */
    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    /** Called by SFMCSdk.configure with the engagement module configuration. */
    public static void init(MarketingCloudConfig config) {
        List<WhenReadyListener> ready;
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            if (instance == null) {
                instance = new MarketingCloudSdk(config);
            }
            sdk = instance;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        log(Log.INFO, "MarketingCloudSdk", "initialized for " + config.applicationId(), null);
        for (WhenReadyListener listener : ready) {
            listener.ready(sdk);
        }
    }

    static void log(int level, String tag, String message, Throwable throwable) {
        if (logListener != null && level >= logLevel) {
            logListener.out(level, tag, message, throwable);
        }
    }

    public MarketingCloudConfig getMarketingCloudConfig() {
        return config;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    /** Null: this stand-in has no in-app message server, so no in-app message is ever shown. */
    public InAppMessageManager getInAppMessageManager() {
        return null;
    }
}
