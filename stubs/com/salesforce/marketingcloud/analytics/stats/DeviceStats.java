// Stand-in for the Salesforce Marketing Cloud SDK's device stats (not served by any registry); the tree
// only uses its log tag.
package com.salesforce.marketingcloud.analytics.stats;

import com.salesforce.marketingcloud.MCLogger;

public final class DeviceStats {
    public static final String TAG = MCLogger.createTag("DeviceStats");

    private DeviceStats() {
    }
}
