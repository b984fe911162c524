// Stand-in for the legacy GCM client library (not served by any registry). GCM is gone and this
// machine has no push service, so a registration fails with SERVICE_NOT_AVAILABLE, delivered to the
// app's GCMBaseIntentService (the service that handles REGISTRATION intents in the manifest).
package com.google.android.gcm;

public final class GCMConstants {
    public static final String INTENT_FROM_GCM_REGISTRATION_CALLBACK = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String INTENT_FROM_GCM_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String EXTRA_REGISTRATION_ID = "registration_id";
    public static final String EXTRA_UNREGISTERED = "unregistered";
    public static final String EXTRA_ERROR = "error";
    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    private GCMConstants() {
    }
}
