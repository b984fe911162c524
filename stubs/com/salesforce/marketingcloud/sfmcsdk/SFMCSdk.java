// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
package com.salesforce.marketingcloud.sfmcsdk;

import android.app.Application;

import com.salesforce.marketingcloud.MarketingCloudSdk;

import java.util.ArrayList;
import java.util.List;

public final class SFMCSdk {
    private static final SFMCSdk INSTANCE = new SFMCSdk();
    private static final List<WhenReadyListener> waiting = new ArrayList<>();
    private static InitializationState state = InitializationState.NOT_INITIALIZED;

    private SFMCSdk() {
    }

    public interface InitializationListener {
        void onInitialized(InitializationStatus status);
    }

    public interface WhenReadyListener {
        void ready(SFMCSdk sdk);
    }

    public static synchronized InitializationState getInitializationState() {
        return state;
    }

    /** Runs the listener once the SDK is ready (at once when it already is). */
    public static void requestSdk(WhenReadyListener listener) {
        synchronized (SFMCSdk.class) {
            if (state != InitializationState.READY) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(INSTANCE);
    }

    /** Sets the SDK up and reports SUCCESS, or FAILURE when no engagement module is configured. */
    public static void configure(Application application, SFMCSdkModuleConfig config, InitializationListener listener) {
        if (config.getEngagementModuleConfig() == null) {
            synchronized (SFMCSdk.class) {
                state = InitializationState.FAILED;
            }
            listener.onInitialized(new InitializationStatus(InitializationStatus.FAILURE,
                    new IllegalStateException("no module configured")));
            return;
        }
        MarketingCloudSdk.init(config.getEngagementModuleConfig());
        List<WhenReadyListener> ready;
        synchronized (SFMCSdk.class) {
            state = InitializationState.READY;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        listener.onInitialized(new InitializationStatus(InitializationStatus.SUCCESS, null));
        for (WhenReadyListener waiter : ready) {
            waiter.ready(INSTANCE);
        }
    }
}
