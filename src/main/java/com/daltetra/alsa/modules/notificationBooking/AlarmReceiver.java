/*
 * Reacts to an alarm broadcast by posting a booking reminder notification. The text comes from a
 * format string filled with the origin and destination extras, followed by a briefcase emoji.
 * Tapping the notification opens `SplashActivity` in a fresh task with a booking flag set. Every
 * notification uses the fixed id 100, so a later alarm replaces the earlier one rather than adding
 * another.
 */
package com.daltetra.alsa.modules.notificationBooking;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.splash.presentation.SplashActivity;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * `Character.toChars` yields a surrogate pair for code points above 0xFFFF, so 0x1F4BC becomes
     * a two-char string.
     */
    public String toStringFromCodePoint(int codePoint){
        return new String(Character.toChars(codePoint));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final BaseBundle extras = intent.getExtras();
        String origin = "";
        String destination = "";
        // Without extras, both values stay "". With extras but a missing key, `getString` returns
        // null, which `String.format` prints as "null".
        if(extras != null){
            origin = extras.getString("extra.ORIGIN");
            destination = extras.getString("extra.DESTINATION");
        }

        final Intent intentHome = new Intent(context, SplashActivity.class);
        intentHome.putExtra("extra.BOOKING_NOTIFICATION",true);
        // `NEW_TASK` is needed to start an activity from a receiver's context; `CLEAR_TASK`
        // removes the existing task, so the splash screen becomes its root.
        intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with `FLAG_UPDATE_CURRENT` reuses a single PendingIntent and refreshes
        // its extras on each alarm.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intentHome, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The format string receives origin as its first argument and destination as its second.
        String message =  String.format(context.getString(R.string.notify_booking_message_text), origin, destination);

        // Briefcase emoji
        message = message.concat(" " + toStringFromCodePoint(0x1F4BC));

        String channel_id = "alsa_notification_channel_id";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel_id)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.logo_alsa_push)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.alsa_push_icon))
                .setContentIntent(pendingIntent)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setChannelId("alsa_notification_channel_id")
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The fixed id 100 makes each new reminder overwrite the one already shown.
            manager.notify(100, builder.build());
        }
    }
}
