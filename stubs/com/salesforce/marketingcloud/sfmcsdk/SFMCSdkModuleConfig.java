// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudConfig;

public final class SFMCSdkModuleConfig {
    private final MarketingCloudConfig engagementModuleConfig;

    private SFMCSdkModuleConfig(MarketingCloudConfig engagementModuleConfig) {
        this.engagementModuleConfig = engagementModuleConfig;
    }

    public MarketingCloudConfig getEngagementModuleConfig() {
        return engagementModuleConfig;
    }

    public static final class Builder {
        private MarketingCloudConfig engagementModuleConfig;

        public Builder setEngagementModuleConfig(MarketingCloudConfig config) {
            this.engagementModuleConfig = config;
            return this;
        }

        public SFMCSdkModuleConfig build() {
            return new SFMCSdkModuleConfig(engagementModuleConfig);
        }
    }
}
