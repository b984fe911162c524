// Stand-in for the legacy GCM client library (not served by any registry). GCM is gone and this
// machine has no push service, so a registration fails with SERVICE_NOT_AVAILABLE, delivered to the
// app's GCMBaseIntentService (the service that handles REGISTRATION intents in the manifest).
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

public final class GCMRegistrar {
    private GCMRegistrar() {
    }

    public static void register(Context context, String... senderIds) {
        Intent intent = new Intent(GCMConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK)
                .setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            Log.w("GCMRegistrar", "no service handles " + intent.getAction());
            return;
        }
        ResolveInfo info = services.get(0);
        intent.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
        intent.putExtra(GCMConstants.EXTRA_ERROR, GCMConstants.ERROR_SERVICE_NOT_AVAILABLE);
        context.startService(intent);
    }

    /** No registration id can be had here. */
    public static String getRegistrationId(Context context) {
        return "";
    }
}
