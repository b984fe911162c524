package com.daltetra.mcmsdk.handlers;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.MCMNotification;

/**
 * Registers a new push token with the MCM platform, as the tracker does for the token it reads at
 * start-up.
 */
public class TokenManager {

    private final Context context;

    public TokenManager(Context context) {
        this.context = context;
    }

    /** An empty token is ignored. */
    public void sendToken(String token) {
        if (token == null || token.isEmpty()) {
            return;
        }
        Tracker tracker = Tracker.getInstance(context);
        MCMNotification notification = new MCMNotification();
        notification.setRegId(token);
        tracker.setmMCMNotification(notification);
        tracker.getmRequest().sendRequest(2, null, false);
    }
}
