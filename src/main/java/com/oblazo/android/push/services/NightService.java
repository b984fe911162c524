package com.oblazo.android.push.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.models.ErrorModel;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.push.Configuration;
import com.oblazo.android.push.api.Client;
import com.oblazo.android.push.api.requests.ApplicationRequest;
import com.oblazo.android.push.api.requests.DeviceRequest;

import org.json.JSONObject;

/**
 * IntentService that refreshes the SDK configuration and sends the device info.
 */
public class NightService extends IntentService {

    private static final String TAG = "NightService";
    private static final String CHANNEL_ID = "night_service";

    /**
     * IntentService requires a name; it is used for the worker thread that runs onHandleIntent.
     */
    public NightService() {
        super("NightService");
    }

    /**
     * Event called when the Service is created.<br>
     * Starts the Service in the foreground.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // startForeground needs a non-zero notification id, hence 1. Calling it in onCreate makes
        // the service foreground before any intent is handled. Android O and later reject a
        // foreground notification without a channel, so it gets a low-importance one.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW).setName("Configuration").build());
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID).build());
    }

    /**
     * Event called when a new event is added to IntentService.
     * The Service will refresh the configuration through
     * {@link Client#getApplicationAll(ApplicationRequest, BaseCallback)}
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        final Context context = this.getApplicationContext();
        new Log(TAG, context).i(TAG + " started").writeLog();
        // The device is only sent after the application data is fetched; a failure leaves the
        // stored configuration as it is.
        Client.getApplicationAll(new ApplicationRequest(context), new BaseCallback() {
            @Override
            public void onSuccess(JSONObject successObject) {
                //Create a new instance of configuration and update the current one
                Configuration configuration = new Configuration(successObject);
                // Stored first, so the device PUT is only sent once the new configuration is in
                // place.
                configuration.updateConfiguration(context, true);
                //Send the device info
                Client.putDevice(new DeviceRequest(context, successObject), -1, null);
            }

            @Override
            public void onFail(ErrorModel errorModel) {
            }
        });
    }

}
