/*
 * Turns each received Uri into a user notification whose tap opens that Uri as a pkpass document
 * in a viewer activity. onUri builds the notification, makes sure the notification channel exists,
 * then posts it under a new id taken from a per-instance counter. The channel is created lazily,
 * only when the manager is present and no channel with the fixed id is registered yet.
 */
package app.wallet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import app.callbacks.UriCallback;

public class WalletNotifier implements UriCallback {

    private final Context context;
    private final NotificationManager notificationManager;
    /**
     * Incremented after every post, so each notification gets its own id and earlier ones stay
     * visible instead of being replaced; it starts at 0 for each new notifier.
     */
    private int notificationCounter = 0;

    public WalletNotifier(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
    }

    private void ensureChannel () {
        if (notificationManager != null && !channelExists()) {
            createChannel();
        }
    }

    private PendingIntent buildViewIntent (Uri deepedUri){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW); //"android.intent.action.VIEW"
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setDataAndType(deepedUri, "application/vnd.apple.pkpass");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The request code is always 0, so two calls with the same Uri resolve to the same
        // PendingIntent, which FLAG_UPDATE_CURRENT refreshes; FLAG_IMMUTABLE stops other apps from
        // altering the wrapped intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void createChannel () {
        CharSequence name = context.getString(2131952832);
        final String id = "alsa_wallet_notification_channel_id";
        int mImportance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(id, name, mImportance);
        mChannel.canShowBadge();
        mChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);

        notificationManager.createNotificationChannel(mChannel);
    }

    private boolean channelExists () {
        final String id = "alsa_wallet_notification_channel_id";
        NotificationChannel channel = notificationManager.getNotificationChannel(id);
        if(channel != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onUri(Uri data) {
        // Instantiate a Builder object.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setContentTitle(context.getText(2131952832))
                .setContentText(context.getText(2131952831))
                .setSmallIcon(2131231422)
                .setContentIntent(buildViewIntent(data))
                .setAutoCancel(true);

        builder
                .setLocalOnly(true);

        // The channel has to be registered before notify, because on Android 8 and later a
        // notification posted to a channel that does not exist is not shown.
        ensureChannel();

        final String channelId = "alsa_wallet_notification_channel_id";
        builder.setChannelId(channelId);
        // Builds and issues the notification
        notificationManager.notify(
                notificationCounter++,
                builder.build()
        );
    }
}
