// Stand-in for the Salesforce Marketing Cloud SDK's device stats event (not served by any registry);
// written from its callers in the tree.
package com.salesforce.marketingcloud.analytics.stats;

import org.json.JSONException;
import org.json.JSONObject;

/** A stats event whose payload is JSON. */
public class StatsEvent {
    private final JSONObject payload = new JSONObject();

    public void setTimeInApp(int seconds) throws JSONException {
        payload.put("timeInApp", seconds);
    }
}
