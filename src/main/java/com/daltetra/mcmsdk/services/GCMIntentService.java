package com.daltetra.mcmsdk.services;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.gson.Gson;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.datamodel.NotificationMo2o;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Handle the GCM registration and unregistration callbacks.
 * <p>
 * Also handle the reception of push messages, storing them when configured
 * and showing the notification on the device.
 *
 */
public class GCMIntentService extends GCMBaseIntentService {

    private static final String NOTIF_ID = "notif_id";
    private static final String PREF_NOTIF_DATA = "notif_data";
    public static final String TAG = GCMIntentService.class.getSimpleName();
    private Context mContext;
    private boolean mMO2ODebug = true;
    /**
     * Extras of the message being shown. showNotification sets it and both intent builders read
     * it, so it always holds the latest message only.
     */
    private Bundle mExtras;

    private SharedPreferences notifPreferences;

	private Tracker mTracker;

    public GCMIntentService() {
        super("");
    }

    /**
     * This method is used to handle the error got when a REGISTRATION_ERROR
     * is arrived.
     */
    @Override
    protected void onError(Context context, String errorId) {


        if (mMO2ODebug)
            Log.e(TAG, "REGISTRATION: Error -> " + errorId);

    }


    /**
     * Handle the received push message from GCM server according to the
     * stored configuration.
     */
    @Override
    protected void onMessage(Context context, Intent intent) {

        /*  check if notifications are enabled or disabled
         * 	by default are enabled
         */
        boolean bln = Utils.getBoolean(context, "notifications_enabled", true);
        // Returns before the broadcast, so a disabled state sends, stores and shows nothing.
        if (!bln) {
            return;
        }

        // Sent for every message while notifications are enabled, including ones later dropped for
        // lacking "data.n".
        Intent notificationSend = new Intent();
        notificationSend.setAction("com.daltetra.mcm.message");
        sendBroadcast(notificationSend);
        String strTitle, strMessage;

        //get the title from preferences
        strTitle = Utils.getString(context, "notif_title", "");

        //get the Notification message from intent
        strMessage = intent.getExtras().getString("message");

        //Get URL Image
        String urlImage = intent.getExtras().getString("data.i");

        if(mMO2ODebug) Log.d(TAG,"Notification Menssage: "+strMessage);


        //trigger the notification
        boolean showNotification = true;

        // With this check on, messages without "data.n" are neither stored nor shown. With it off,
        // every message is shown and none is stored.
        boolean bGCM_Mo2o = Utils.getBoolean(context, "mo2o_notifications_check", false);
        if (bGCM_Mo2o) {
            String id_Notification = intent.getExtras().getString("data.n");
            if(id_Notification == null){
                showNotification = false;
                Log.d(TAG, "NOTIFICATION NOT TREATED ");
            } else {
                String url = intent.getExtras().getString("data.url");

                NotificationMo2o notificationMo2O = new NotificationMo2o();
                notificationMo2O.setDate(new Date().getTime());
                notificationMo2O.setId(id_Notification);
                notificationMo2O.setMessage(strMessage);
                notificationMo2O.setUrl(url);
                notificationMo2O.setImage(urlImage);

                HashMap<String, Object> params = new HashMap<>();

                // Copies every extra, including "message", "data.n" and "data.url", so the stored
                // record keeps the whole payload.
                Set<String> list = intent.getExtras().keySet();
                for (String key : list) {
                    Object object = intent.getExtras().get(key);
                    params.put(key, object);
                }
                notificationMo2O.setParams(params);

                saveNotification(context, notificationMo2O);
            }
        }

        if(showNotification) {
            // Also runs when the check is off, so any shown message carrying "data.n" updates the
            // last id.
            String idNotification = intent.getExtras().getString("data.n");
            if(idNotification != null){
                Tracker.getInstance(context).setIdLastNotificationMo2o(idNotification);
            }
            showNotification(intent, context, strTitle, strMessage, urlImage);
        }
    }


    /**
     * It checks what type of intent to launch according to the background
     * running task.
     * <p>
     * It is used in case a push message is received.
     *
     * @param context context where the listener is running
     * @return {@link Intent} created for launching a {@link android.app.Activity}
     */
    private Intent getNotificationIntent(Context context) {

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the 20 most recent tasks are checked. Any exception in this block, such as an
            // unknown class in Class.forName, falls back to the foreground intent.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
            String packageName = Utils.getString(context, "notification_activity_2_launch_package", "");
            String notificationActivity2Launch2 = Utils.getString(context, "notification_activity_2_launch", "");

            for (int i = 0; i < list.size(); i++) {
                ActivityManager.RunningTaskInfo taskInfo = list.get(i);
                // The first matching task wins, even when later tasks would also match.
                if (isActivityConfiguratedForGCM(taskInfo, packageName, notificationActivity2Launch2)) {
                    return configureIntentToLaunchBackground(context, taskInfo);
                }
            }
        } catch (Exception ex) {
            Log.d(TAG, "getNotificationIntent error activity");
            ex.printStackTrace();
        }

        //in case the application is not running
        return configureIntentToLaunchForeground(context);

    }

    /**
     * it build the notification object to show according to android version
     *
     * @param context  context where the listener is running
     * @param strTitle title string
     * @param msg      message to show
     */
    @SuppressLint("NewApi")
    private void showNotification(Intent intent, Context context, String strTitle, String msg, String urlImage) {

        // Must be set before getNotificationIntent, because both intent builders copy these
        // extras.
        mExtras = intent.getExtras();

        int contadorNotifs = 0;
        Notification notification = null;
        PendingIntent resultPendingIntent;
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //Current time used as request code
        contadorNotifs = (int) System.currentTimeMillis();
        resultPendingIntent = PendingIntent.getActivity(context, contadorNotifs, getNotificationIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);

        //build notification according to SDK version
        if (Integer.valueOf(Build.VERSION.SDK_INT) < Build.VERSION_CODES.JELLY_BEAN) {

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(getStatusBarIcon(context))
                    .setContentTitle(strTitle)
                    .setContentText(msg);
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setAutoCancel(true);
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

            notification = mBuilder.build();
        } else {

            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle(strTitle)
                    .setContentText(msg)
                    .setSmallIcon(getStatusBarIcon(context))
                    .setContentIntent(resultPendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true);


            // getBitmapFromURL returns null on any IOException, including a malformed URL, so the
            // big picture may be empty.
            if (urlImage != null && !urlImage.equals("")) {
                notification = new Notification.BigPictureStyle(builder).bigPicture(getBitmapFromURL(urlImage)).setSummaryText(msg).build();
            } else {
                notification = new Notification.BigTextStyle(builder).bigText(msg).build();
            }
        }
        // Without enqueueing, every notification uses id 0 and replaces the one before. With it,
        // ids come from a stored counter, e.g. 0, 1, 2, so each notification stays.
        int id = 0;
        if (Utils.getBoolean(context, "mo2o_notifications_enqueue", false)){
            notifPreferences = getSharedPreferences(PREF_NOTIF_DATA, MODE_PRIVATE);
            id = notifPreferences.getInt(NOTIF_ID, 0);
            SharedPreferences.Editor editor = notifPreferences.edit();
            editor.putInt(NOTIF_ID, id + 1);
            editor.commit();
        }
        mNotifyMgr.notify(id, notification);
    }


    /**
     * search the id of the smallIcon
     *
     * @param context context used to look up the drawable
     * @return image id
     */
    private int getStatusBarIcon(Context context) {

        int icon_id;

        // The "mt_" icon takes precedence. The result is 0 when neither drawable exists.
        icon_id = context.getResources().getIdentifier("mt_status_bar_icon", "drawable", context.getPackageName());

        if (icon_id == 0) {
            icon_id = context.getResources().getIdentifier("status_bar_icon", "drawable", context.getPackageName());
        }

        return icon_id;

    }


    /**
     * check if this activity is the one configured in the preferences
     *
     * @param taskInfo               TaskInfo to extract the BaseActivity
     * @param packageName            package name of app to launch
     * @param notificationActivity2L notification activity to launch
     * @return if this activity is the expected one
     */
    private boolean isActivityConfiguratedForGCM(
            ActivityManager.RunningTaskInfo taskInfo, String packageName, String notificationActivity2L) {
        // The package is compared ignoring case, but the class is only a substring test, so an
        // empty configured class matches any top activity. Tasks with no activities are skipped.
        return taskInfo.baseActivity.getPackageName().equalsIgnoreCase(packageName)
                    && taskInfo.numActivities != 0
                    && taskInfo.topActivity.getClassName().contains(notificationActivity2L);

    }


    /**
     * create the Intent to launch the configured notification activity to
     * be showed according to the background running flags.
     *
     * @param context  context where the listener is running
     * @param taskInfo TaskInfo to extract the BaseActivity
     * @return {@link Intent} to launch configured {@link android.app.Activity}
     * @throws ClassNotFoundException Class not configured right on server
     */
    private Intent configureIntentToLaunchBackground(Context context, ActivityManager.RunningTaskInfo taskInfo) throws ClassNotFoundException {

        // Relaunches the task's current top activity, which may differ from the configured one.
        // SINGLE_TOP reuses it when it is already on top.
        ComponentName componentInfo = taskInfo.topActivity;
        if (mMO2ODebug) Log.d("Lanzar desde Background: " + componentInfo.getClassName());
        Intent in = new Intent(context, Class.forName(componentInfo.getClassName()));
        in.putExtra("gcm", true);
        in.putExtras(mExtras);
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return in;
    }

    /**
     * create the Intent to launch the configured notification activity to
     * be showed according to the foreground running flags.
     *
     * @param context context where the listener is running
     * @return {@link Intent} to launch configured {@link android.app.Activity}
     */
    private Intent configureIntentToLaunchForeground(Context context) {
        String mPackage = Utils.getString(context, "notification_activity_2_launch_package", "");
        String mClass = Utils.getString(context, "notification_activity_2_launch", "");

        // Builds the full class name. Package "com.example.app" with "MainActivity" gives
        // "com.example.app.MainActivity", and with ".ui.Main" gives "com.example.app.ui.Main". An
        // empty package matches startsWith, so the class is left unchanged.
        if (mClass.startsWith(mPackage) == false && (mClass.startsWith(".") || mClass.contains(".") == false)) {
            if (mClass.contains(".") == false) {
                mClass = "." + mClass;
            }
            mClass = mPackage + mClass;

        }
        if (mMO2ODebug) Log.d("Lanzar desde Foreground: " + mPackage + " - " + mClass);
        Intent in = new Intent();
        in.setComponent(new ComponentName(mPackage, mClass));
        in.putExtra("gcm", true);
        in.putExtras(mExtras);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return in;
    }

    /**
     * This method is used to handle the onRegistered callback of GCM
     * request when Push notifications are used.
     */
    @Override
    protected void onRegistered(Context context, String regId) {

        if (mMO2ODebug) {
            mContext = context;
            Log.i(TAG, "REGISTRATION: Registrado OK.  Token: \n" + regId);
        }

        // The registration id is set on the tracker before request type 2 is sent.
        mTracker = Tracker.getInstance(mContext);
        MCMNotification gcmData = new MCMNotification();
        gcmData.setRegId(regId);
        mTracker.setmMCMNotification(gcmData);
        mTracker.getmRequest().sendRequest(2, null, false);
    }

    /**
     * This method is used to handle the onUnregistered callback of GCM
     * request when Push notifications are used.
     */
    @Override
    protected void onUnregistered(Context context, String regId) {


        if (mMO2ODebug) {
            Log.d(TAG, "REGISTRATION: Desregistrado OK.");
        }

    }

    private static void saveNotification (Context context, NotificationMo2o notificationMo2O) {
        SharedPreferences preferences = context.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int index = preferences.getInt("notificationsIndex", 0);
        Gson gson = new Gson();
        String json = gson.toJson(notificationMo2O);
        // Each record goes under "notificationsRecord" + index. For example, index 3 writes
        // "notificationsRecord3", then sets the index to 4. Nothing here removes records, so the
        // index only grows.
        editor.putString("notificationsRecord" + index, json).commit();
        editor.putInt("notificationsIndex", ++index).commit();
        Tracker.getInstance(context).setIdLastNotificationMo2o(notificationMo2O.getId());
    }

    /**
     * Runs on the calling thread and returns null on IOException. decodeStream also gives null for
     * data it cannot decode. A URL that is neither http nor https fails the cast with a
     * ClassCastException, which is not caught here.
     */
    public Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

}
