// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
package com.salesforce.marketingcloud;

import android.content.Context;

/**
 * Unlike the SDK's config, which exposes accessToken() and mid(), this stub keeps both values but
 * offers no getter for either of them.
 */
public final class MarketingCloudConfig {
    private final String applicationId;
    private final String accessToken;
    private final String marketingCloudServerUrl;
    private final String mid;
    private final boolean delayRegistrationUntilContactKeyIsSet;
    private final boolean inboxEnabled;

    private MarketingCloudConfig(Builder builder) {
        applicationId = builder.applicationId;
        accessToken = builder.accessToken;
        marketingCloudServerUrl = builder.marketingCloudServerUrl;
        mid = builder.mid;
        delayRegistrationUntilContactKeyIsSet = builder.delayRegistrationUntilContactKeyIsSet;
        inboxEnabled = builder.inboxEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String applicationId() {
        return applicationId;
    }

    public String marketingCloudServerUrl() {
        return marketingCloudServerUrl;
    }

    public boolean delayRegistrationUntilContactKeyIsSet() {
        return delayRegistrationUntilContactKeyIsSet;
    }

    public boolean inboxEnabled() {
        return inboxEnabled;
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String marketingCloudServerUrl;
        private String mid;
        private boolean delayRegistrationUntilContactKeyIsSet;
        private boolean inboxEnabled;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setMarketingCloudServerUrl(String url) {
            this.marketingCloudServerUrl = url;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) {
            this.delayRegistrationUntilContactKeyIsSet = delay;
            return this;
        }

        public Builder setInboxEnabled(boolean inboxEnabled) {
            this.inboxEnabled = inboxEnabled;
            return this;
        }

        /** Fails like the SDK when a required value is missing. */
        public MarketingCloudConfig build(Context context) {
            if (applicationId == null || applicationId.isEmpty()) {
                throw new IllegalStateException("applicationId is required");
            }
            if (accessToken == null || accessToken.isEmpty()) {
                throw new IllegalStateException("accessToken is required");
            }
            if (marketingCloudServerUrl == null || marketingCloudServerUrl.isEmpty()) {
                throw new IllegalStateException("marketingCloudServerUrl is required");
            }
            return new MarketingCloudConfig(this);
        }
    }
}
