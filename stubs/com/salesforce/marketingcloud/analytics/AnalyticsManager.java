// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
// Page views are kept in memory; this machine has no Marketing Cloud server to send them to.
package com.salesforce.marketingcloud.analytics;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsManager {
    private final List<String[]> pageViews = new ArrayList<>();

    public synchronized void trackPageView(String url, String title) {
        pageViews.add(new String[]{url, title});
    }

    public synchronized int pageViewCount() {
        return pageViews.size();
    }
}
