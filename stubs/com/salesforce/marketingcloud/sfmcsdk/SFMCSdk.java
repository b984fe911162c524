// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
package com.salesforce.marketingcloud.sfmcsdk;

import android.app.Application;

import com.salesforce.marketingcloud.MarketingCloudSdk;

public final class SFMCSdk {
    private SFMCSdk() {
    }

    public interface InitializationListener {
        void onInitialized(InitializationStatus status);
    }

    /** Sets the SDK up and reports SUCCESS, or FAILURE when no engagement module is configured. */
    public static void configure(Application application, SFMCSdkModuleConfig config, InitializationListener listener) {
        if (config.getEngagementModuleConfig() == null) {
            listener.onInitialized(new InitializationStatus(InitializationStatus.FAILURE,
                    new IllegalStateException("no module configured")));
            return;
        }
        MarketingCloudSdk.init(config.getEngagementModuleConfig());
        listener.onInitialized(new InitializationStatus(InitializationStatus.SUCCESS, null));
    }
}
