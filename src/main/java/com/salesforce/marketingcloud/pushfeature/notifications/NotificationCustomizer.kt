/*
 * Turns a push message into an Android notification builder. App-supplied hooks for the builder,
 * the channel ID and the launch intent are tried first. Each one falls back to SDK defaults when
 * it is absent, throws, or returns null. When no custom builder is produced,
 * setupNotificationBuilder calls getDefaultBuilder, which sets icons, then title, text and media,
 * then either rich features or a big-text style, then sound, and finally attaches an open intent
 * routed through NotificationManager.redirectIntentForAnalytics. The companion also creates the
 * default and foreground channels on Android O and later.
 */
package com.salesforce.marketingcloud.pushfeature.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.Settings
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import com.salesforce.marketingcloud.pushfeature.R
import com.salesforce.marketingcloud.pushfeature.media.MediaProvider
import com.salesforce.marketingcloud.pushfeature.push.IntentProvider
import com.salesforce.marketingcloud.pushfeature.push.RichFeatureRenderer
import com.salesforce.marketingcloud.pushfeature.util.Utils
import com.salesforce.marketingcloud.pushmodels.NotificationMessage
import com.salesforce.marketingcloud.pushmodels.exceptions.BadMediaException
import com.salesforce.marketingcloud.pushmodels.exceptions.PushException
import com.salesforce.marketingcloud.pushmodels.rich.RichFeatures
import com.salesforce.marketingcloud.pushmodels.rich.buttons.RichButtonTemplate
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

/**
 * Implements NotificationBuilder and also wraps an optional app-supplied one, so it can be handed
 * anywhere a builder is expected. smallIconResId is applied only when it is greater than zero.
 */
open class NotificationCustomizer(
    val smallIconResId: Int,
    private val openIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
    private val notificationBuilder: NotificationManager.NotificationBuilder?,
    private val channelIdProvider: NotificationManager.NotificationChannelIdProvider?
) : NotificationManager.NotificationBuilder {

    /**
     * Returns the channel ID supplied by the app, or creates the default foreground notification channel
     * with [createForegroundNotificationChannel] and returns its ID.
     *
     * @param context A context.
     * @param message The message being processed.
     */
    @SuppressLint("NewApi")
    private fun getForegroundNotificationChannelId(context: Context, message: NotificationMessage): String {
        // An exception from the app's provider is logged and then treated like a null result.
        // Either way the code falls back to the SDK's foreground channel.
        var notificationChannelId: String? = null
        channelIdProvider?.let {
            try {
                notificationChannelId = it.getNotificationChannelId(context, message)
            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Exception thrown while app determined channel id for notification message." }
            }
        }
        if (notificationChannelId == null) {
            notificationChannelId = createForegroundNotificationChannel(context, false)
        }
        // The non-null assertion holds because the fallback branch always assigns the String
        // returned by createForegroundNotificationChannel.
        return notificationChannelId!!
    }

    /**
     * Same resolution as the foreground variant, but the fallback is the default channel from
     * createNotificationChannel, which also shows badges and keeps the channel's default sound.
     */
    @SuppressLint("NewApi")
    private fun getNotificationChannelId(context: Context, message: NotificationMessage): String {
        var notificationChannelId: String? = null
        channelIdProvider?.let {
            try {
                notificationChannelId = it.getNotificationChannelId(context, message)
            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Exception thrown while app determined channel id for notification message." }
            }
        }
        if (notificationChannelId == null) {
            notificationChannelId = createNotificationChannel(context, false)
        }
        return notificationChannelId!!
    }

    /**
     * The return inside let leaves this method with whatever the provider gives, including null.
     * So a provider that returns null suppresses the default intent. The fallback below runs only
     * when there is no provider or it throws IllegalArgumentException. Other exceptions propagate
     * to the caller.
     */
    private fun getNotificationOpenIntent(context: Context, message: NotificationMessage): PendingIntent? {
        try {
            openIntentProvider?.let { return it.getNotificationPendingIntent(context, message) }
        } catch (e: IllegalArgumentException) {
            SdkLogger.Push.e(TAG, e) { "Missing FLAG_IMMUTABLE or FLAG_MUTABLE flag in PendingIntent" }
        }
        // FLAG_UPDATE_CURRENT means a later PendingIntent with the same request code replaces the
        // extras of an earlier one. The immutable flag is added only where the Utils helper
        // decides it applies.
        val pendingIntentFlags = Utils.appendImmutableFlagIfApplicable(PendingIntent.FLAG_UPDATE_CURRENT)
        var pendingIntent: PendingIntent? = null
        // This is null when the app declares no launchable activity. In that case no content
        // intent is set and tapping the notification opens nothing.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (intent != null) {
            val messageIntent = NotificationManager.addMessage(intent, message)
            messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The request code is message.notificationId, so each notification ID keeps its own
            // PendingIntent. Two messages sharing an ID share one intent, and the later message's
            // extras win.
            pendingIntent = PendingIntent.getActivity(
                context,
                message.notificationId,
                messageIntent,
                pendingIntentFlags
            )
        }
        return pendingIntent
    }

    /**
     * Entry point for building a notification. A builder from the app hook is returned as is, with
     * no channel, icon, sound or content intent added here. Only the default path gets the SDK's
     * channel and open intent.
     */
    @Throws(PushException::class)
    override fun setupNotificationBuilder(context: Context, message: NotificationMessage): NotificationCompat.Builder {
        var builder: NotificationCompat.Builder? = null
        // A throwing custom builder is logged and ignored. A custom builder that returns null
        // falls through to the default builder in the same way.
        notificationBuilder?.let {
            try {
                builder = it.setupNotificationBuilder(context, message)
            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Custom notification builder threw an exception.  Using default notification builder." }
            }
        }
        if (builder == null) {
            builder = getDefaultBuilder(
                context,
                message,
                getNotificationChannelId(context, message),
                smallIconResId
            )

            // A null open intent leaves the notification without a content intent rather than
            // failing the build.
            getNotificationOpenIntent(context, message)?.let {
                builder!!.setContentIntent(
                    NotificationManager.redirectIntentForAnalytics(context, it, message, true)
                )
            }
        }

        return builder!!
    }

    companion object {
        private const val TAG = "NotificationCustomizer"

        // Setup the large and small icon if it exists.
        private fun setupBasicIcons(context: Context, mBuilder: NotificationCompat.Builder, smallIconResId: Int) {
            // Resource ID 0 means the app has no icon. A positive ID is decoded into the
            // large-icon bitmap, which rich features may later replace.
            if (context.applicationInfo.icon > 0) {
                mBuilder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        context.applicationInfo.icon
                    )
                )
            }
            // With a non-positive ID no small icon is set here. A rich-feature small icon can
            // still supply one later.
            if (smallIconResId > 0) {
                mBuilder.setSmallIcon(smallIconResId)
            }
        }

        // Setup the title of the notification message and image if payload exists.
        private fun setupContent(message: NotificationMessage, builder: NotificationCompat.Builder): String? {
            // Returns null when a picture style was applied. Otherwise it returns the alert text,
            // possibly swapped for mediaAltText, which getDefaultBuilder uses for a big-text
            // style. Example: no mediaUrl gives success false and returns message.alert.
            if (message.title != null) {
                builder.setContentTitle(message.title)
            }
            var alertText = message.alert

            var success = false
            try {
                // A media URL that fails to load throws BadMediaException. The catch below then
                // falls back to a big-text layout, so the notification still shows. It uses the
                // alt text if that is non-blank after trimming, otherwise the original alert.
                success = setupMediaContent(message, builder, alertText)
            } catch (e: BadMediaException) {
                SdkLogger.Push.e(TAG, e) { "Unable to load notification image ${message.mediaUrl}" }
                val mediaAltText = message.mediaAltText
                if (mediaAltText != null && mediaAltText.trim().isNotEmpty()) {
                    alertText = message.mediaAltText
                    SdkLogger.Push.d(TAG) { "Using mediaAltText as alert text" }
                } else {
                    SdkLogger.Push.d(TAG) { "mediaAltText is null or blank, keep original alert text" }
                }
                builder.setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(alertText)
                        .setBigContentTitle(message.title)
                )
            } finally {
                // Runs on success and on failure, so the collapsed text and subtext always match
                // the text actually chosen. If a different exception escapes, this still runs
                // before it propagates.
                builder.setContentText(alertText)
                    .setSubText(alertText)
            }
            // Auto-cancel removes the notification on tap. Only-alert-once keeps updates to the
            // same notification from sounding again.
            builder.setAutoCancel(true)
                .setOnlyAlertOnce(true)
            return if (success) null else alertText
        }

        private fun setupMediaContent(
            message: NotificationMessage,
            builder: NotificationCompat.Builder,
            alertText: String?
        ): Boolean {
            // TextUtils.isEmpty treats both null and "" as empty, so a message with no media URL
            // returns false and gets the text layout.
            if (!TextUtils.isEmpty(message.mediaUrl)) {
                // The download runs synchronously on the calling thread. A failure surfaces as
                // BadMediaException to setupContent. The alert text becomes the picture's summary
                // line.
                val bitmap = message.mediaUrl?.let { MediaProvider.getBitmapFromURL(it) }
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setSummaryText(alertText)
                builder.setStyle(bigPictureStyle)
                return true
            }
            return false
        }

        private fun setupRichFeatureButtons(
            context: Context,
            message: NotificationMessage,
            features: RichFeatures,
            builder: NotificationCompat.Builder
        ) {
            // Buttons are used only when the template says system buttons should be drawn.
            // Otherwise no actions are added here, even if buttons exist.
            val buttonTemplate = features.buttons?.let { buttons ->
                if (RichButtonTemplate.shouldRenderSystemButtons(buttons)) {
                    buttons
                } else {
                    null
                }
            }

            buttonTemplate?.also { buttons ->
                val provider = IntentProvider(context, message)

                // One action per template item, in template order, with icon 0 and the item's
                // title text. Each pending intent carries the BUTTON_CLICK action string, the
                // item's identifier and title, and its action list as an array.
                buttons.items.forEach { action ->
                    val title = action.title?.text
                    builder.addAction(
                        NotificationCompat.Action(
                            0,
                            title,
                            provider.getActionPendingIntent(
                                action.actions?.toTypedArray(),
                                "com.salesforce.marketingcloud.notifications.BUTTON_CLICK",
                                action.identifier,
                                title
                            )
                        )
                    )
                }
            }
        }

        private fun setupRichFeatureIcons(context: Context, features: RichFeatures, builder: NotificationCompat.Builder) {
            // A rich large icon overrides the app icon set by setupBasicIcons because it is
            // applied afterwards on the same builder.
            features.largeIcon?.let { setupRichFeatureLargeIcon(context, it, builder) }

            // A named small icon is resolved to a drawable resource and replaces any small icon
            // from the constructor's ID.
            features.smallIcon?.let { MediaProvider.getDrawableRes(context, it) }
                ?.also { builder.setSmallIcon(it) }
        }

        private fun setupRichFeatureLargeIcon(
            context: Context,
            richFeatureLargeIcon: String,
            builder: NotificationCompat.Builder
        ) {
            // A valid URL is downloaded and scaled to fit a square whose side is the
            // mcsdk_push_large_icon_size dimension. Any other string is treated as a drawable
            // resource name.
            if (URLUtil.isValidUrl(richFeatureLargeIcon)) {
                try {
                    val largeIconSize = context.resources.getDimensionPixelSize(R.dimen.mcsdk_push_large_icon_size)
                    MediaProvider.getBitmapFromURL(richFeatureLargeIcon)
                        .let {
                            MediaProvider.scaleBitmapToFit(
                                it,
                                largeIconSize,
                                largeIconSize
                            )
                        }
                        .also { builder.setLargeIcon(it) }
                } catch (e: BadMediaException) {
                    // On a failed download the earlier large icon, if any, stays in place.
                    SdkLogger.Push.e(TAG, e) { "Unable to load notification large icon: $richFeatureLargeIcon" }
                }
            } else {
                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        MediaProvider.getDrawableRes(context, richFeatureLargeIcon)
                    )
                )
            }
        }

        private fun setupRichFeatures(
            context: Context,
            message: NotificationMessage,
            builder: NotificationCompat.Builder
        ) {
            // The order is icons, then buttons, then RichFeatureRenderer.render, so the renderer
            // sees a builder that already has the rich icons and actions.
            message.richFeatures?.also {
                SdkLogger.Push.d(TAG) { "Applying rich features to notification: ${message.id}" }
                setupRichFeatureIcons(context, it, builder)
                setupRichFeatureButtons(context, message, it, builder)
                RichFeatureRenderer.render(context, message, builder)
            }
        }

        private fun setupSound(
            context: Context,
            message: NotificationMessage,
            builder: NotificationCompat.Builder
        ) {
            // DEFAULT uses the system notification sound and NONE clears it. CUSTOM with a name
            // resolves the sound through MediaProvider, passing the default URI as its fallback.
            // CUSTOM without a name is silent. Any other value leaves the builder's sound unset.
            // On Android O and later the channel's sound applies instead.
            when (message.sound) {
                NotificationMessage.Sound.DEFAULT -> {
                    builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    SdkLogger.Push.d(TAG) { "Default sound was set for notification." }
                    return
                }
                NotificationMessage.Sound.NONE -> {
                    builder.setSound(null)
                    SdkLogger.Push.d(TAG) { "No sound was set for notification." }
                    return
                }
                NotificationMessage.Sound.CUSTOM -> message.soundName?.also {
                    SdkLogger.Push.d(TAG) { "Custom sound was set for notification." }
                    val customSoundUri = MediaProvider.getCustomSoundUri(
                        context,
                        it,
                        Settings.System.DEFAULT_NOTIFICATION_URI
                    )
                    builder.setSound(customSoundUri)
                } ?: run {
                    builder.setSound(null)
                    SdkLogger.Push.d(TAG) { "message.soundName was null." }
                }

                else -> {}
            }
        }

        /**
         * Creates the default foreground notification channel if needed.
         *
         * @param context A context.
         * @return The notification channel ID of the created (or already existing) notification channel.
         */
        fun createForegroundNotificationChannel(context: Context, forceRecreate: Boolean): String {
            // Below Android O nothing is created, but the fixed ID is still returned because older
            // versions ignore channel IDs.
            if (Utils.isAtLeastO()) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager?
                if (notificationManager != null &&
                    (notificationManager.getNotificationChannel(
                            "com.salesforce.pushfeature.DEFAULT_FOREGROUND_CHANNEL"
                        ) == null ||
                        forceRecreate)
                ) {
                    val notificationChannel = NotificationChannel(
                        "com.salesforce.pushfeature.DEFAULT_FOREGROUND_CHANNEL",
                        context.getString(R.string.mcsdk_foreground_notification_channel_name),
                        android.app.NotificationManager.IMPORTANCE_DEFAULT
                    )
                    // The foreground channel is fully quiet: no lights, vibration, badge or sound,
                    // and it shows redacted content on the lock screen.
                    notificationChannel.enableLights(false)
                    notificationChannel.enableVibration(false)
                    notificationChannel.setShowBadge(false)
                    notificationChannel.setSound(null, null)
                    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            // The same ID is returned whether the channel was created, already existed, or could
            // not be created because the system service was null.
            return "com.salesforce.pushfeature.DEFAULT_FOREGROUND_CHANNEL"
        }

        /**
         * Creates the default notification channel if needed.
         *
         * @param context A context.
         * @return The notification channel ID of the created (or already existing) notification channel.
         */
        fun createNotificationChannel(context: Context, forceRecreate: Boolean): String {
            if (Utils.isAtLeastO()) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager?
                if (notificationManager != null &&
                    (notificationManager.getNotificationChannel("com.salesforce.pushfeature.DEFAULT_CHANNEL") == null ||
                        forceRecreate)
                ) {
                    // Unlike the foreground channel, this one shows a badge and keeps the
                    // channel's default sound.
                    val notificationChannel = NotificationChannel(
                        "com.salesforce.pushfeature.DEFAULT_CHANNEL",
                        context.getString(R.string.mcsdk_default_notification_channel_name),
                        android.app.NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.enableLights(false)
                    notificationChannel.enableVibration(false)
                    notificationChannel.setShowBadge(true)
                    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            return "com.salesforce.pushfeature.DEFAULT_CHANNEL"
        }

        /**
         * channelName is passed to the builder as the channel ID, not a display name. setupContent
         * must run before the rich features so rich icons overwrite the basic ones. When rich
         * features are present, the big-text fallback is skipped even if alertText is non-null.
         */
        fun getDefaultBuilder(
            context: Context,
            message: NotificationMessage,
            channelName: String,
            smallIconResId: Int
        ): NotificationCompat.Builder {
            val builder = NotificationCompat.Builder(context, channelName)

            setupBasicIcons(context, builder, smallIconResId)
            val alertText = setupContent(message, builder)

            if (message.richFeatures != null) {
                setupRichFeatures(context, message, builder)
            } else if (alertText != null) {
                builder.setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(alertText)
                        .setBigContentTitle(message.title)
                )
            }
            // Sound is applied last, after any rich-feature rendering.
            setupSound(context, message, builder)
            return builder
        }
    }
}
