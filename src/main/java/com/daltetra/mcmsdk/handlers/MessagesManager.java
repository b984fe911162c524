/*
 * Turns one push data payload into a posted notification. After checking the enabled flag, it
 * broadcasts a received signal inside the app and records the MCM id with the tracker. It then
 * builds the notification on its own channel with an icon, a tap intent, and either a picture or a
 * big-text style. Settings come from Utils lookups by name, and the only state kept across calls
 * is the counter in the notif_data preferences, used when enqueueing is on.
 */
package com.daltetra.mcmsdk.handlers;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.util.Map;

/**
 * Shows the MCM push messages (FCM/HMS data payloads) as phone notifications: "message" is the
 * text, "title" the title (else the app's notif_title), "data.i" an optional image and "data.n"
 * the MCM id of the notification. A tap opens the configured activity (else the launcher) with
 * the payload as extras.
 */
public class MessagesManager {

    private static final String CHANNEL_ID = "mcm_notifications";
    private static final String PREF_NOTIF_DATA = "notif_data";
    private static final String NOTIF_ID = "notif_id";

    private final Context context;

    public MessagesManager(Context context) {
        this.context = context;
    }

    public void createNotification(Map<String, String> data) {
        // Notifications are on unless the app turns them off.
        if (data == null || !Utils.getBoolean(context, "notifications_enabled", true)) {
            return;
        }
        Intent received = new Intent("com.daltetra.mcm.message");
        // Setting the package limits the broadcast to receivers inside this app.
        received.setPackage(context.getPackageName());
        context.sendBroadcast(received);

        String message = data.get("message");
        String title = data.get("title");
        // The app's notif_title, or "", is used only when the payload has no title key.
        if (title == null) {
            title = Utils.getString(context, "notif_title", "");
        }
        String idNotification = data.get("data.n");
        if (idNotification != null) {
            Tracker.getInstance(context).setIdLastNotificationMo2o(idNotification);
        }

        // The current time, cast to int, serves as request code so each notification gets its own
        // PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite earlier taps'
        // extras. FLAG_IMMUTABLE keeps the intent from being changed by whoever fires it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId())
                .setSmallIcon(getStatusBarIcon())
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                        getOpenIntent(data), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setAutoCancel(true);
        String urlImage = data.get("data.i");
        // A missing or empty URL skips the download. A null bitmap falls back to big text, so long
        // messages still expand.
        Bitmap image = urlImage != null && !urlImage.isEmpty() ? Utils.getBitmapFromURL(urlImage) : null;
        if (image != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(message));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        try {
            // A SecurityException from posting is logged, and the notification is dropped rather
            // than crashing the caller.
            NotificationManagerCompat.from(context).notify(nextId(), builder.build());
        } catch (SecurityException e) {
            Log.e("MessagesManager: no permission to post notifications");
        }
    }

    /** Without enqueueing every message replaces the last one (id 0); with it ids count up. */
    private int nextId() {
        // With enqueueing off, the id is always 0, so each message replaces the previous one. With
        // it on, a stored 4 returns 4 and saves 5; apply writes asynchronously.
        if (!Utils.getBoolean(context, "mo2o_notifications_enqueue", false)) {
            return 0;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREF_NOTIF_DATA, Context.MODE_PRIVATE);
        int id = preferences.getInt(NOTIF_ID, 0);
        preferences.edit().putInt(NOTIF_ID, id + 1).apply();
        return id;
    }

    private String channelId() {
        // Channels exist only from Android O. The lookup creates the channel once, named after the
        // app, and older versions ignore the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        Utils.getApplicationName(context), android.app.NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return CHANNEL_ID;
    }

    /** The "mt_" status bar icon, else "status_bar_icon", else the app icon. */
    private int getStatusBarIcon() {
        // The resource lookup gives 0 for a missing drawable, which triggers the next fallback.
        int icon = Utils.getResourceIdentifier(context, "mt_status_bar_icon", "drawable");
        if (icon == 0) {
            icon = Utils.getResourceIdentifier(context, "status_bar_icon", "drawable");
        }
        return icon != 0 ? icon : context.getApplicationInfo().icon;
    }

    /** The activity configured for notifications, else the app's launcher, with the payload. */
    private Intent getOpenIntent(Map<String, String> data) {
        String mPackage = Utils.getString(context, "notification_activity_2_launch_package", "");
        String mClass = Utils.getString(context, "notification_activity_2_launch", "");
        Intent intent;
        if (!mPackage.isEmpty() && !mClass.isEmpty()) {
            // Turns a short class into a full name. With package "com.x.app", ".Main" becomes
            // "com.x.app.Main" and "Main" also becomes "com.x.app.Main". A dotted name such as
            // "com.y.Main" is kept as given.
            if (!mClass.startsWith(mPackage) && (mClass.startsWith(".") || !mClass.contains("."))) {
                mClass = mPackage + (mClass.startsWith(".") ? "" : ".") + mClass;
            }
            intent = new Intent().setComponent(new ComponentName(mPackage, mClass));
        } else {
            // getLaunchIntentForPackage gives null when the app has no launcher activity, leaving
            // a bare intent.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
        }
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // Every payload entry becomes a string extra, and "gcm" marks the launch as coming
            // from a push.
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.putExtra("gcm", true);
        // setFlags replaces any flags the launch intent carried. SINGLE_TOP delivers the intent to
        // an instance already on top instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
