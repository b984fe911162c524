/*
 * Handles geofence transition intents delivered by Google Play location services. onHandleIntent
 * decodes a GeofencingEvent and chooses a log tag and message. An error code maps to an English
 * description. An enter, exit or dwell transition gives a Spanish summary that names the
 * triggering geofence request IDs, and that summary goes to sendNotification. Any other transition
 * logs its raw number. On Android O and later, onCreate creates a notification channel and moves
 * the service to the foreground before any intent is handled.
 */
package com.oblazo.android.push.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.oblazo.android.commons.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class GeofenceTransitionsIntentService extends IntentService {

    /**
     * Channel created in onCreate and used by the foreground notification.
     */
    private static final String CHANNEL_ID = "geofence_service";

    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIntentService");
    }

    /**
     * Maps three GeofenceStatusCodes values to text; every other code, including unrecognised
     * ones, returns "Unknown error".
     */
    private static String geofenceErrorMessages(int error) {
        String msg = "Unknown error";
        switch (error) {
            case GeofenceStatusCodes
                    .GEOFENCE_NOT_AVAILABLE:
                msg = "Geofences not available";
                break;
            case GeofenceStatusCodes
                    .GEOFENCE_TOO_MANY_GEOFENCES:
                msg = "Too many Geofences";
                break;
            case GeofenceStatusCodes
                    .GEOFENCE_TOO_MANY_PENDING_INTENTS:
                msg = "Too many pending intents";
                break;
            default:
        }
        return msg;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later the service runs in the foreground, using notification ID 2 with
        // an empty notification on a low-importance channel, as Android O requires a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Geofences", NotificationManager.IMPORTANCE_LOW));
            startForeground(2, new Notification.Builder(this, CHANNEL_ID).build());
        }
    }

    private void sendNotification(String msg) {
    }

    /**
     * Builds the summary as a transition prefix followed by the request IDs joined with " y de".
     * For example, ENTER with IDs "home" and "work" yields "Estás cerca dehome y dework". An empty
     * list yields just the prefix, and an unmatched transition gives an empty prefix.
     */
    private static String getGeofenceTransitionDetails(int geofenceTransition, List<Geofence> triggeringGeofences) {
        String statusMessage = "";

        List<String> idsGeofences = new ArrayList<>();
        for (Geofence geofence : triggeringGeofences) {
            idsGeofences.add(geofence.getRequestId());
        }

        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            statusMessage = "Estás cerca de";
        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            statusMessage = "Has salido de";
        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            statusMessage = "Llevas 10 minutos dentro de";
        }
        return statusMessage + TextUtils.join(
                " y de", idsGeofences);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log log = new com.oblazo.android.commons.utils.Log("GeofenceTransitionsIntentService", getApplicationContext());
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // Serves as the tag of the final log line; this default stays only on the error path.
        String errorLog = "GeofenceServ hasError";
        String message;
        if (geofencingEvent.hasError()) {
            message = geofenceErrorMessages(geofencingEvent.getErrorCode());
        } else {
            int geofenceTransition = geofencingEvent.getGeofenceTransition();
            // Only these three transition types produce a geofence summary; any other value is
            // logged as its number under the "Error transicion" tag.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                    geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT ||
                    geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
                String geofenceTransitionDetails = getGeofenceTransitionDetails(geofenceTransition, triggeringGeofences);
                sendNotification(geofenceTransitionDetails);
                errorLog = "SendNotification ";
                message = geofenceTransitionDetails;
            } else {
                errorLog = "Error transicion";
                message = String.valueOf(geofenceTransition);
            }
        }
        // Every branch ends here with one warning-level line.
        android.util.Log.w(errorLog, message);
    }
}
