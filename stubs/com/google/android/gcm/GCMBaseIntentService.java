// Stand-in for the legacy GCM client library (not served by any registry). GCM is gone and this
// machine has no push service, so a registration fails with SERVICE_NOT_AVAILABLE, delivered to the
// app's GCMBaseIntentService (the service that handles REGISTRATION intents in the manifest).
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Context context = getApplicationContext();
        String action = intent.getAction();
        if (GCMConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK.equals(action)) {
            String error = intent.getStringExtra(GCMConstants.EXTRA_ERROR);
            String registrationId = intent.getStringExtra(GCMConstants.EXTRA_REGISTRATION_ID);
            String unregistered = intent.getStringExtra(GCMConstants.EXTRA_UNREGISTERED);
            if (error != null) {
                onError(context, error);
            } else if (registrationId != null) {
                onRegistered(context, registrationId);
            } else if (unregistered != null) {
                onUnregistered(context, unregistered);
            }
        } else if (GCMConstants.INTENT_FROM_GCM_MESSAGE.equals(action)) {
            onMessage(context, intent);
        }
    }
}
