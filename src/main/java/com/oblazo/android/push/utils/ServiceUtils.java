/*
 * Static helpers that connect the push SDK to Android platform services. They fetch the Firebase
 * messaging token and register it with the backend, and they start location updates through the
 * fused provider or a Harmony helper loaded by reflection. They also schedule periodic location
 * work and a wifi alarm, and forward statistics extras to a service. registerServices is the broad
 * entry point: it reads both configurations and stored preferences, gathers runtime permissions
 * into one request when called from an Activity, and starts location and network tasks when
 * permissions and flags allow. registerLocationService and unregisterLocationService build
 * matching PendingIntents so that removal cancels the registered updates.
 */
package com.oblazo.android.push.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oblazo.android.commons.models.ErrorModel;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.IntentUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.Utils;
import com.oblazo.android.push.Configuration;
import com.oblazo.android.push.api.Client;
import com.oblazo.android.push.api.requests.DeviceRequest;
import com.oblazo.android.push.callbacks.DeviceCallback;
import com.oblazo.android.push.callbacks.PushTokenCallback;
import com.oblazo.android.push.models.Device;
import com.oblazo.android.push.models.PushErrorCode;
import com.oblazo.android.push.receivers.LocationReceiver;
import com.oblazo.android.push.receivers.WifiWakeLockReceiver;
import com.oblazo.android.push.services.LocationWorker;
import com.oblazo.android.push.services.StatisticService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ServiceUtils {

    /**
     * Tag given to every Log instance created in this class.
     */
    private static final String TAG = "[IND]service";
    /**
     * Suffix appended to the package name to form the broadcast action sent after a device update
     * succeeds, e.g. package com.example.app gives com.example.app.action.REGISTER_PUSH_TOKEN.
     */
    private static final String ACTION_REGISTER_PUSH_TOKEN = ".action.REGISTER_PUSH_TOKEN";
    private static ArrayList<Geofence> mGeofenceList = new ArrayList<>();

    /**
     * Method to create the location request
     *
     * @param interval time to update location
     * @return LocationRequest
     */
    private static LocationRequest getLocationRequest(long interval) {
        // The same interval is used as the desired update interval and as the maximum batching
        // delay, so results are not held back longer than one interval. A minimum distance of 0
        // delivers updates even when the device has not moved, and waiting for an accurate fix can
        // delay the first update.
        return new LocationRequest.Builder(interval)
                .setMinUpdateDistanceMeters(0)
                .setMaxUpdateDelayMillis(interval)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setWaitForAccurateLocation(true)
                .build();
    }

    /**
     * Asynchronously fetches the current FCM token and reports through callback. Exceptions thrown
     * while starting the request are reported synchronously; task outcomes arrive later on the
     * listeners.
     */
    public static void getPushToken(final Context context, final @NonNull PushTokenCallback callback) {
        final Log log = new Log(TAG, context);
        try {
            PushPreferenceUtils.Companion.getSenderId(context);
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            // A failed task is logged here, and only a cancelled one is reported
                            // from this branch. A failure that is not a cancellation reaches the
                            // failure listener below, which reports PUSH_FCM_GET_INSTANCE, so each
                            // outcome produces at most one error.
                            if (!task.isSuccessful()) {
                                String message = "";
                                if (task.getException() != null) {
                                    message = task.getException().getLocalizedMessage();
                                }
                                log.w("Fetching FCM registration token failed" + message)
                                        .writeLog();
                                if (task.isCanceled()) {
                                    callback.onError(PushErrorUtils.showError(PushErrorCode.PUSH_FCM_REGISTRATION, message));
                                }
                            } else if (task.getResult() != null) {
                                callback.onSuccess(task.getResult());
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            callback.onError(PushErrorUtils.showError(PushErrorCode.PUSH_FCM_GET_INSTANCE, e.getLocalizedMessage()));
                        }
                    });
        } catch (Exception ex) {
            // Covers exceptions raised before the task exists, such as from the preference read or
            // the FirebaseMessaging lookup; the message is prefixed with the method name.
            callback.onError(PushErrorUtils.showError(PushErrorCode.PUSH_TOKEN_ERROR, "getPushToken: " + ex.getLocalizedMessage()));
        }
    }

    /**
     * True only when Play services report SUCCESS; any other status, or an exception from the
     * check, yields false.
     */
    public static boolean isGoogleServicesEnabled(Context context) {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Method to call location register
     *
     * @param context Context of activity or service
     */
    @SuppressLint("MissingPermission")
    public static void registerLocationService(Context context) {
        Log log = new Log(TAG, context);
        // Stored minutes converted to milliseconds, e.g. 15 minutes gives 900000 ms.
        long locationUpdateMinutes = CorePreferenceUtils.getLocationUpdateMinutes(context) * 60000L;

        // The fused provider is used whenever Play services are available, and also when Harmony
        // is not enabled even without Play services. Only the case of no Play services with
        // Harmony enabled takes the reflective path.
        if (isGoogleServicesEnabled(context) || !CorePreferenceUtils.getHarmonyEnabled(context)) {
            //request location updates
            FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
            LocationRequest locationRequest = getLocationRequest(locationUpdateMinutes);
            Intent sIntent = new Intent(context, LocationReceiver.class);
            sIntent.setAction("[IND]LocationReceiver.Action.LOCATION_UPDATE");
            // Request code 50012, receiver class and action must stay identical in
            // unregisterLocationService, or removal will not match this PendingIntent. The intent
            // is mutable from API 31 so the location provider can add results to it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 50012, sIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
            locationClient.requestLocationUpdates(locationRequest, pendingIntent);
        } else {
            try {
                // The Harmony helper is looked up by class name, so this code runs without that
                // module present; when the class is absent an error is logged and no updates are
                // requested.
                Class<?> claseHMS = Utils.isImplementedClass("com.oblazo.android.hms.utils.HMSServiceUtils");
                if (claseHMS != null) {
                    Method method = claseHMS.getDeclaredMethod("registerLocationHarmonyService", Context.class, boolean.class);
                    method.invoke(claseHMS, context, false);
                } else {
                    log.e("HMS is not implemented correctly: hmsServiceUtils is not found").writeLog();
                }
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Logged on both paths; the value is converted back to minutes, e.g. 900000 / 60000 = 15.
        log.d("LocationService registered to " + locationUpdateMinutes / 60000L + " minutes").writeLog();
    }

    /**
     * Register the device with the push token
     *
     * @param context   Context of the activity or service
     * @param pushToken Push token (FCM token)
     */
    public static void registerPushToken(final Context context, final String pushToken, final int retriesCount) {
        // Does nothing unless the token is non-null and the stored device id is non-null, not the
        // text "null" and not empty.
        final Log log = new Log(TAG, context);
        try {
            if (pushToken != null && CorePreferenceUtils.getDeviceId(context) != null && !CorePreferenceUtils.getDeviceId(context).equals("null") && !CorePreferenceUtils.getDeviceId(context).equals("")) {
                // The token is saved before the DeviceRequest is built from the context.
                PushPreferenceUtils.Companion.setPushToken(context, pushToken);
                DeviceRequest deviceRequest = new DeviceRequest(context);
                // The device id format is checked before any network call; an invalid id only
                // produces a warning.
                if (deviceRequest.getDevice() != null && PushValidations.isDeviceIdFormat(deviceRequest.getDevice().getDeviceId())) {
                    // retriesCount is passed through unchanged to Client.putDevice.
                    Client.putDevice(deviceRequest, retriesCount, new DeviceCallback(context) {
                        @Override
                        public void onSuccess(Device device) {
                            // On success, a broadcast limited to this app's own package carries
                            // the token in EXTRA_TEXT, so only receivers in the same app get it.
                            Intent intentPushToken = new Intent();
                            intentPushToken.setAction(context.getPackageName() + ACTION_REGISTER_PUSH_TOKEN);
                            intentPushToken.setPackage(context.getPackageName());
                            intentPushToken.putExtra(Intent.EXTRA_TEXT, pushToken);
                            context.sendBroadcast(intentPushToken);
                        }

                        @Override
                        public void onFail(ErrorModel error) {
                            log.e(error).writeLog();
                        }
                    });
                } else {
                    log.w("deviceId has not correct format: " + (deviceRequest.getDevice() != null ? deviceRequest.getDevice().getDeviceId() : "")).writeLog();
                }
            }
        } catch (Exception e) {
            // Exceptions are swallowed after printing the stack trace, so the caller gets no
            // signal of failure.
            e.printStackTrace();
        }
    }

    /**
     * configuration may be null, but configurationHms is dereferenced directly and must be
     * non-null. Permission requests are only issued when context is an Activity.
     */
    public static void registerServices(Context context, Configuration configuration, Configuration configurationHms) {
        Log log = new Log(TAG, context);
        ArrayList<String> permissions = new ArrayList<>();
        if (configuration != null && !configuration.isPushServiceDisabled()) {
            // Because && binds tighter than ||, this reads auto-request && (state == -1 || (state
            // == 0 && notifications enabled)). For example, auto-request on, state 0 and
            // notifications on asks again; state 0 with notifications off does not.
            if (configuration.getAutoRequestPushPermission() && (PushPreferenceUtils.Companion.getPushEnabled(context) == -1 || PushPreferenceUtils.Companion.getPushEnabled(context) == 0 && NotificationManagerCompat.from(context).areNotificationsEnabled())) {
                //Enabled if Api 33
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // versions add nothing here.
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS);
                }
            } else if (PushPreferenceUtils.Companion.getPushEnabled(context) == 1 && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                // Runs when auto-request is off or the state did not qualify: a stored enabled
                // state of 1 is downgraded to 0 when the system has notifications turned off.
                PushPreferenceUtils.Companion.setPushEnabled(context, 0);
            }
        }

        if (configurationHms.isLocationEnabled()) {
            // Fine location alone registers foreground updates; the periodic worker additionally
            // needs background and coarse location.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                registerLocationService(context);

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    startPeriodicLocationUpdates(context);
                }
            } else if (context instanceof Activity && configuration != null) {
                if (configuration.getAutoRequestPermissionLocation()) {
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                if (configuration.getAutoRequestPermissionTelephony()) {
                    permissions.add(Manifest.permission.CALL_PHONE);
                }
            }
        }

        //request all permissions
        try {
            if (!permissions.isEmpty() && context instanceof Activity) {
                // All collected permissions go in one request with code 50001; the result returns
                // to the Activity's permission callback.
                ActivityCompat.requestPermissions((Activity) context, permissions.toArray(new String[permissions.size()]), 50001);
            }
        } catch (Exception e) {
            log.e(e.getLocalizedMessage()).writeLog();
        }

        try {
            // Every nested condition must hold before the wifi alarm is scheduled: a positive
            // network interval, a WifiManager, the wifi filter and the stored network-events flag.
            if (configurationHms.isNetworkEventsEnabled()) {
                if (PushPreferenceUtils.Companion.getNetworkUpdateMinutes(context) > 0) {
                    if (((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)) != null) {
                        if (PushPreferenceUtils.Companion.getWifiFilterEnabled(context)) {
                            if (PushPreferenceUtils.Companion.getNetworkEventsEnabled(context)) {
                                registerWifiAlarmService(context);
                            }
                        }
                    }
                }
            } else {
                // Disabling network events in the configuration also clears the stored flag, so
                // later reads see them as off.
                PushPreferenceUtils.Companion.setNetworkEventsEnabled(context, false);
            }
        } catch (Exception e) {
            log.e(e.getLocalizedMessage()).writeLog();
        }
    }

    /**
     * Copies the six statistics extras from the incoming intent into an explicit StatisticService
     * intent and starts the service.
     */
    public static void registerStatistics(Context context, Intent intent) {
        Intent sIntent = new Intent(context, StatisticService.class);
        sIntent.putExtra("StatisticService.EXTRA_APP_KEY", intent.getStringExtra("StatisticService.EXTRA_APP_KEY"));
        // Integer extras default to 0 when the incoming intent lacks them; missing string extras
        // are copied as null.
        sIntent.putExtra("StatisticService.EXTRA_PUSH_ID", intent.getIntExtra("StatisticService.EXTRA_PUSH_ID", 0));
        sIntent.putExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", intent.getIntExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", 0));
        sIntent.putExtra("StatisticService.EXTRA_CLICKED_BUTTON", intent.getIntExtra("StatisticService.EXTRA_CLICKED_BUTTON", 0));
        sIntent.putExtra("StatisticService.EXTRA_ACTION_TOPICS", intent.getStringExtra("StatisticService.EXTRA_ACTION_TOPICS"));
        sIntent.putExtra("StatisticService.EXTRA_JSON_PUSH", intent.getStringExtra("StatisticService.EXTRA_JSON_PUSH"));
        context.startService(sIntent);
    }

    private static Calendar cal_nightService = null;

    /**
     * Method that sets a timer for the wake up service
     *
     * @param context Context of the service
     */
    private static void registerWifiAlarmService(Context context) {
        // Schedules a one-shot wakeup alarm that targets the wifi wake-lock receiver.
        Log log = new Log(TAG, context);
        // Retrieve a PendingIntent that will perform a broadcast
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intentWifiWakeLockReceiver = new Intent(context, WifiWakeLockReceiver.class);
        intentWifiWakeLockReceiver.setAction(WifiWakeLockReceiver.ACTION_NETWORK_ALARM);
        // Request code 0 with FLAG_UPDATE_CURRENT, passed through IntentUtils, reuses the same
        // PendingIntent on each call, so a new alarm replaces any pending one.
        PendingIntent pending =
                PendingIntent.getBroadcast(context, 0, intentWifiWakeLockReceiver, IntentUtils.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
        try {
            log.d("Service Utils->registerWifiAlarmService").writeLog();
            // The trigger time is now, so the alarm is due at once; set() is inexact from API 19,
            // so the system may defer delivery somewhat.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pending);
        } catch (NullPointerException e) {
            log.e(e.toString());
        }
    }

    public static void startPeriodicLocationUpdates(Context context) {
        // 15 minutes is the smallest repeat interval WorkManager allows. The worker runs only with
        // a connected network and is not held back by low battery.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(LocationWorker.class, 15L, TimeUnit.MINUTES)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresBatteryNotLow(false) // Enable background execution in low battery
                        .build())
                .build();

        // With a unique name and the KEEP policy, repeated calls keep the existing work
        // instead of queuing a second worker.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "PeriodicLocationWork",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
        );
    }

    /**
     * Removes the location updates bound in registerLocationService.
     */
    public static void unregisterLocationService(Context context) {
        // Rebuilds the PendingIntent with the same receiver, action, request code and flags as
        // registerLocationService so the provider recognises it and removes those updates.
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
        Intent sIntent = new Intent(context, LocationReceiver.class);
        sIntent.setAction("[IND]LocationReceiver.Action.LOCATION_UPDATE");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 50012, sIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        locationClient.removeLocationUpdates(pendingIntent);
    }
}
