/*
 * Receives Firebase Cloud Messaging callbacks for the push library. For each data message,
 * onMessageReceived turns the data map into JSON, builds a Push from it, and shows a notification
 * and reports a received event only when the push's app key matches the stored one. onNewToken
 * registers a refreshed token with the backend when it is new or has changed, then saves it in
 * push preferences. showNotification is protected, so a subclass can replace how the notification
 * is displayed.
 */
package com.oblazo.android.push.services;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.CoreValidations;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.push.models.Push;
import com.oblazo.android.push.models.PushNotification;
import com.oblazo.android.push.utils.PushPreferenceUtils;
import com.oblazo.android.push.utils.PushServiceUtils;
import com.oblazo.android.push.utils.ServiceUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase para gestionar el servicio de la librería de Firebase
 *
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Holds the Push built from the most recent data message; each message overwrites it.
     */
    Push push;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Context appContext = getApplicationContext();
        Log log = new Log("[IND][FCM]Message", appContext);
        log.d("From: " + remoteMessage.getFrom() + "\nTo: " + remoteMessage.getTo()).writeLog();
        // Check if message contains a data payload.
        if (remoteMessage.getData() != null) {
            Map<String, String> map = remoteMessage.getData();
            // Each data key becomes a JSON field with a string value.
            JSONObject jsonData = new JSONObject(map);
            try {
                // toString(4) pretty-prints with an indent of 4 and can throw the JSONException
                // caught below.
                log.i("Data: " + jsonData.toString(4)).writeLog();
                push = new Push(appContext, jsonData);
                log.d("appKey: " + push.getAppKey()).writeLog();
                // A push whose app key is missing, fails validation or differs from the app key in
                // core preferences is dropped with nothing shown or reported.
                if (push != null && push.getAppKey() != null && CoreValidations.isValidated(push.getAppKey()) && push.getAppKey().equals(CorePreferenceUtils.getAppKey(appContext))) {
                    showNotification(appContext, push);
                    // The received event is sent only after the notification has been shown.
                    PushServiceUtils.Companion.sendPushEventReceived(appContext, push);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Método instanciado cuando se actualiza el Token
     */
    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        try {
            String TAG = "[IND][FCM]Message";
            android.util.Log.d(TAG, "Refreshed token: " + refreshedToken);
            Context context = getApplicationContext();
            // Store the token
            if (PushPreferenceUtils.Companion.getPushToken(context) == null || (refreshedToken != null && !refreshedToken.equals(PushPreferenceUtils.Companion.getPushToken(context)))) {
                ServiceUtils.registerPushToken(context, refreshedToken, -1);
            }
            // The token is saved after the comparison above, so that check still sees the previous
            // value; if registration throws, this line is skipped.
            PushPreferenceUtils.Companion.setPushToken(context, refreshedToken);
        } catch (Exception e) {
            // Any exception is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    protected void showNotification(Context appContext, Push push) {
        PushNotification pushNotification = new PushNotification(push);
        pushNotification.showNotification(appContext);
    }
}
