/*
 * Builds and posts one system notification from a received push and can then animate it with a
 * sequence of image frames. showNotification must be called first: it stores the context, logger,
 * package info, tinted small icon, downloaded large icon and the builder in fields, and every
 * layout helper and getIntent reads that shared state. It then picks a style or custom RemoteViews
 * layout depending on whether an image downloaded and which layout is configured, and attaches tap
 * and button PendingIntents from getIntent. It posts under push.id, and if frames were found,
 * startGif keeps re-posting that same id from a background thread.
 */
package com.oblazo.android.hms.models

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.oblazo.android.commons.models.CoreAction
import com.oblazo.android.commons.models.CorePushAction
import com.oblazo.android.commons.models.Layout
import com.oblazo.android.commons.models.LayoutBasic
import com.oblazo.android.commons.utils.AppUtils
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.IntentUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.commons.utils.Utils
import com.oblazo.android.hms.R
import com.oblazo.android.push.utils.GifDecoder
import com.oblazo.android.hms.utils.HMSImageUtils
import com.oblazo.android.hms.utils.HMSPreferenceUtils

import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.ArrayList

/**
 * HMSPushNotification
 *
 * Class to construct a notification from a push notification object
 */
open class HMSPushNotification(private val push: HMSPush) {

    /**
     * Set by showNotification; null until then, so helpers called earlier build RemoteViews and
     * intents without a package or context and end in their catch blocks.
     */
    private var context: Context? = null
    private var pm: PackageManager? = null
    private var appInfo: ApplicationInfo? = null
    /**
     * Resource ids read from application metadata; 0 means the entry was absent and the library
     * defaults are used.
     */
    private var colorManifest: Int = 0
    private var iconManifest: Int = 0
    /**
     * Bitmap of the small icon tinted with the notification color, drawn inside custom layouts;
     * the status bar uses the resource id instead.
     */
    private var smallIcon: Bitmap? = null
    /**
     * Downloaded from push.icon; stays null if there is no URL or the download fails, which hides
     * the icon area in custom layouts.
     */
    private var largeIcon: Bitmap? = null
    private var log: Log? = null
    /**
     * Shared between showNotification, the layout helpers and the GIF thread, which keeps mutating
     * and rebuilding it after the first post.
     */
    private var builder: NotificationCompat.Builder? = null

    companion object {
        /**
         * Keys of the extras placed on the intent that launches the intermediate activity in
         * getIntent.
         */
        private const val EXTRA_APP_KEY = "StatisticService.EXTRA_APP_KEY"
        private const val EXTRA_EVENT_TYPE = "StatisticService.EXTRA_EVENT_TYPE"
        private const val EXTRA_PUSH_ID = "StatisticService.EXTRA_PUSH_ID"
        private const val EXTRA_SENDING_ID = "StatisticService.EXTRA_SENDING_ID"
        private const val EXTRA_CAMPAIGN_ID = "StatisticService.EXTRA_CAMPAIGN_ID"
        private const val EXTRA_JSON_PUSH = "StatisticService.EXTRA_JSON_PUSH"
        private const val EXTRA_CLICKED_BUTTON = "StatisticService.EXTRA_CLICKED_BUTTON"
        private const val EXTRA_INTENT_ACTION = "StatisticService.EXTRA_INTENT_ACTION"
        private const val EXTRA_ACTION_TOPICS = "StatisticService.EXTRA_ACTION_TOPICS"
        private const val EXTRA_JOURNEY_STATE_ID = "StatisticService.EXTRA_JOURNEY_STATE_ID"
        private const val EXTRA_CJ_CURRENT_STATE_ID = "StatisticService.EXTRA_CJ_CURRENT_STATE_ID"
        private const val EXTRA_JOURNEY_EXECUTION = "StatisticService.EXTRA_JOURNEY_EXECUTION"
    }

    /**
     * Channel definition
     */
    @TargetApi(Build.VERSION_CODES.O)
    protected fun createChannel(): NotificationChannel {
        // The id "default" matches the channel id used by the pre-Oreo builder, so both paths
        // refer to the same channel name.
        val channel = NotificationChannel("default", "default", NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.lightColor = Color.WHITE
        channel.enableVibration(true)
        channel.setShowBadge(true)
        // Android reads this as alternating off/on durations: wait 100 ms, then vibrate 300 ms.
        channel.vibrationPattern = longArrayOf(100, 300)
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        return channel
    }

    /**
     * Custom layout for basic type
     */
    protected fun customBasic(builder: NotificationCompat.Builder?, color: String?) {
        // Any failure, such as an unparsable color or a missing context, is logged and skips the
        // builder calls at the end, leaving the standard notification look in place.
        try {
            val collapsedView = RemoteViews(
                context?.packageName,
                R.layout.hms_notification_custom_base
            )

            smallIcon?.let { collapsedView.setImageViewBitmap(R.id.small_icon, it) }
            appInfo?.let { collapsedView.setTextViewText(R.id.app_name, pm?.getApplicationLabel(it)) }
            // color is the string form of a color resource; Color.parseColor throws
            // IllegalArgumentException on null or malformed input, which lands in the catch below.
            collapsedView.setTextColor(R.id.app_name, Color.parseColor(color))
            // These setters are invoked by method name, so the view with id time must expose
            // setShowRelativeTime(boolean) and setTime(long).
            collapsedView.setBoolean(R.id.time, "setShowRelativeTime", true)
            collapsedView.setLong(R.id.time, "setTime", System.currentTimeMillis())

            val arrow: Bitmap = BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.ic_arrow_up_hms
            )

            val arrowTinted = HMSImageUtils.tintBitmap(arrow, color)

            // A 180-degree turn; createBitmap with this matrix keeps the same width and height,
            // and the final true enables filtering.
            val matrix = Matrix()
            matrix.postRotate(180f)
            val rotated = arrowTinted?.let {
                Bitmap.createBitmap(
                    it, 0, 0,
                    it.width,
                    it.height, matrix, true
                )
            }

            rotated?.let { collapsedView.setImageViewBitmap(R.id.arrow, it) }

            collapsedView.setTextViewText(R.id.title, push.title)
            collapsedView.setTextViewText(R.id.body, push.body)
            // The icon area is only made visible when the large icon actually downloaded, so a
            // failed download leaves the text layout without an empty frame.
            if (largeIcon != null) {
                collapsedView.setImageViewBitmap(R.id.large_icon, largeIcon)
                collapsedView.setViewVisibility(R.id.icon_content, View.VISIBLE)
            }

            // The same RemoteViews serves as both the collapsed and the heads-up view.
            builder?.setCustomContentView(collapsedView)
            builder?.setCustomHeadsUpContentView(collapsedView)
        } catch (e: Exception) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + "customBasic: " + e.localizedMessage)?.writeLog()
        }
    }

    /**
     * Custom layout for full width image
     */
    fun customFullWidth(builder: NotificationCompat.Builder?, image: Bitmap?) {
        // Shows only the image, with no app name, time or text, and replaces both the collapsed
        // and heads-up views.
        try {
            val collapsedView = RemoteViews(
                context?.packageName,
                R.layout.hms_notification_custom_full_width
            )

            image?.let { collapsedView.setImageViewBitmap(R.id.image, it) }

            builder?.setCustomContentView(collapsedView)
            builder?.setCustomHeadsUpContentView(collapsedView)
        } catch (e: Exception) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + "customFullWidth: " + e.localizedMessage)?.writeLog()
        }
    }

    /**
     * Custom layout for half width image
     */
    protected fun customHalfWidth(builder: NotificationCompat.Builder?, color: String?, image: Bitmap?) {
        // Same header as customBasic, plus the pushed image placed next to the text instead of the
        // large icon.
        try {
            val collapsedView = RemoteViews(
                context?.packageName,
                R.layout.hms_notification_custom_half_width
            )

            smallIcon?.let { collapsedView.setImageViewBitmap(R.id.small_icon, it) }
            appInfo?.let { collapsedView.setTextViewText(R.id.app_name, pm?.getApplicationLabel(it)) }
            collapsedView.setTextColor(R.id.app_name, Color.parseColor(color))
            collapsedView.setBoolean(R.id.time, "setShowRelativeTime", true)
            collapsedView.setLong(R.id.time, "setTime", System.currentTimeMillis())

            val arrow: Bitmap = BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.ic_arrow_up_hms
            )

            val arrowTinted = HMSImageUtils.tintBitmap(arrow, color)

            val matrix = Matrix()
            matrix.postRotate(180f)
            val rotated = arrowTinted?.let {
                Bitmap.createBitmap(
                    it, 0, 0,
                    it.width,
                    it.height, matrix, true
                )
            }

            rotated?.let { collapsedView.setImageViewBitmap(R.id.arrow, it) }

            collapsedView.setTextViewText(R.id.title, push.title)
            collapsedView.setTextViewText(R.id.body, push.body)

            image?.let { collapsedView.setImageViewBitmap(R.id.image, it) }

            builder?.setCustomContentView(collapsedView)
            builder?.setCustomHeadsUpContentView(collapsedView)
        } catch (e: Exception) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + "customHalfWidth: " + e.localizedMessage)?.writeLog()
        }
    }

    /**
     * Get bitmaps array decoded from gif url
     */
    protected fun decodeGif(imgUrl: String?): Array<Bitmap?>? {
        // Returns an empty array if the stream cannot be opened, and null if decoding fails before
        // the array is created.
        var result: Array<Bitmap?>? = null
        var inputStream: InputStream? = null
        try {
            // A null or malformed URL throws MalformedURLException, which is an IOException, so it
            // is caught here and leads to the empty-array branch.
            inputStream = URL(imgUrl).openStream()
        } catch (e: IOException) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + "decodeGif: " + e.localizedMessage)?.writeLog()
        }

        try {
            if (inputStream != null) {
                val gifDecoder = GifDecoder()
                gifDecoder.read(inputStream, 0)
                val n: Int = gifDecoder.frameCount
                // The array is created before decoding starts, so an exception part way through
                // returns it with the remaining slots still null.
                result = arrayOfNulls(n)
                for (i in 0 until n) {                // decode gif frame by frame
                    gifDecoder.advance() // move control to next frame
                    result[i] = Bitmap.createBitmap(gifDecoder.nextFrame) // copy the current frame
                }
            } else {
                result = arrayOfNulls(0)
            }
        } catch (e: Exception) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + "decodeGif: " + e.localizedMessage)?.writeLog()
        } finally {
            // Close errors are swallowed so they cannot replace the decoded result.
            runCatching { inputStream?.close() }
        }

        return result
    }

    /**
     * Get bitmap form gif
     */
    protected fun getGif(gif: ArrayList<String>?): Array<Bitmap?>? {
        // Stays null for a null or empty list, which showNotification treats as no animation.
        var result: Array<Bitmap?>? = null

        try {
            if (gif != null && gif.size > 0) {
                // Example: ["x.gif"] is decoded frame by frame from one file, while ["a.png",
                // "b.png"] yields two bitmaps, one download each, with null wherever a download
                // fails.
                if (gif.size == 1 && gif[0].contains(".gif")) {
                    result = decodeGif(gif[0])
                } else {
                    result = arrayOfNulls(gif.size)
                    for (i in gif.indices) {
                        result[i] = getImage(gif[i])
                    }
                }
            }
        } catch (e: Exception) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + "getGif: " + e.localizedMessage)?.writeLog()
        }

        return result
    }

    /**
     * Get bitmap from url
     */
    protected fun getImage(path: String?): Bitmap? {
        try {
            // A null path yields null without touching the network; decodeStream also returns null
            // for data it cannot decode.
            val urlConnection: java.net.URL? = path?.let { URL(it) }
            return urlConnection?.openStream()?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + "getImage: " + e.localizedMessage)?.writeLog()
        }

        return null
    }

    /**
     * Get pending intent to an action
     */
    open fun getIntent(pushAction: CorePushAction?, clickedButton: Int): PendingIntent? {
        try {
            var intent: Intent? = null

            // The action builds its own target intent, which is then carried as an extra instead
            // of being launched directly.
            if (context != null && pushAction != null) {
                intent = pushAction.getIntent(context!!)
            }

            if (intent != null) {

                // Only APP-type actions receive the whole push as a string extra.
                if (pushAction?.type == CoreAction.Type.APP) {
                    intent.putExtra("com.oblazo.android.EXTRA_PUSH", push.toString())
                }

                // The resolved class becomes the component of the launcher intent, so a tap first
                // opens that activity with the statistics extras and the wrapped target intent.
                val implementedClass =
                    Utils.isImplementedClass("com.oblazo.android.push.HiddenActivity")

                val startActivity = Intent(context, implementedClass)
                startActivity.putExtra(EXTRA_APP_KEY, CorePreferenceUtils.getAppKey(context))
                startActivity.putExtra(EXTRA_PUSH_ID, push.id)

                // A journeyStateId of 0 is treated as absent and sends no extra.
                if (push.journeyStateId != 0) {
                    startActivity.putExtra(EXTRA_JOURNEY_STATE_ID, push.journeyStateId)
                }

                startActivity.putExtra(EXTRA_JSON_PUSH, push.jsonPush.toString())
                startActivity.putExtra(EXTRA_CLICKED_BUTTON, clickedButton)
                startActivity.putExtra(EXTRA_INTENT_ACTION, intent)
                // Topics are sent only when the list is non-empty.
                if (pushAction?.topics != null && !pushAction.topics.isNullOrEmpty()) {
                    startActivity.putExtra(EXTRA_ACTION_TOPICS, pushAction.topicsToString())
                }

                // Adding the parent stack lets back navigation follow the parent declared for that
                // activity in the manifest.
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addNextIntentWithParentStack(startActivity)
                if (pushAction != null) {
                    // The request code keeps each target's PendingIntent distinct: for push.id 42,
                    // the body tap (0) uses 420 and the second button uses 422, so
                    // FLAG_UPDATE_CURRENT refreshes only that slot.
                    return if (pushAction.isDestroy) stackBuilder
                        .getPendingIntent(
                            push.id * 10 + clickedButton,
                            IntentUtils.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
                        )
                    else {
                        // Actions that are not isDestroy get a PendingIntent for an empty Intent
                        // with request code 0 instead of the launcher intent.
                        PendingIntent
                            .getActivity(
                                context,
                                0,
                                Intent(),
                                IntentUtils.getPendingIntentFlags(0)
                            )
                    }
                }
            }
        } catch (e: Exception) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + " getIntent: " + e.localizedMessage)?.writeLog()
        }

        // Reached when the context or action is missing, the action yields no intent, or building
        // the intent throws.
        return null
    }

    /**
     * Custom layout for complete image composition
     */
    fun setImageComposition(builder: NotificationCompat.Builder?, image: Bitmap?, color: String?) {
        // Builds the expanded view: header, text, optional large icon, the image and up to two
        // buttons.
        try {
            val collapsedView = RemoteViews(
                context?.packageName,
                R.layout.hms_notification_custom_big_content
            )

            smallIcon?.let { collapsedView.setImageViewBitmap(R.id.small_icon, it) }
            appInfo?.let { collapsedView.setTextViewText(R.id.app_name, pm?.getApplicationLabel(it)) }
            collapsedView.setTextColor(R.id.app_name, Color.parseColor(color))
            collapsedView.setBoolean(R.id.time, "setShowRelativeTime", true)
            collapsedView.setLong(R.id.time, "setTime", System.currentTimeMillis())
            val arrow: Bitmap = BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.ic_arrow_up_hms
            )

            val arrowTinted: Bitmap? = HMSImageUtils.tintBitmap(arrow, color)

            // Unlike the other custom layouts, the arrow is tinted but not rotated here.
            arrowTinted?.let { collapsedView.setImageViewBitmap(R.id.arrow, it) }

            collapsedView.setTextViewText(R.id.title, push.title)
            collapsedView.setTextViewText(R.id.body, push.body)
            if (largeIcon != null) {
                collapsedView.setImageViewBitmap(R.id.large_icon, largeIcon)
                collapsedView.setViewVisibility(R.id.icon_content, View.VISIBLE)
            }

            collapsedView.setImageViewBitmap(R.id.image, image)
            // The builder keeps this RemoteViews object, so the button changes made below are
            // still part of it when build() runs.
            builder?.setCustomBigContentView(collapsedView)
            builder?.setStyle(NotificationCompat.BigPictureStyle())

            val buttons = push.buttons

            // With no buttons the layout is already applied and the button row stays hidden.
            if (buttons == null || buttons.isEmpty()) return

            collapsedView.setViewVisibility(R.id.buttons_content, View.VISIBLE)

            collapsedView.setViewVisibility(R.id.button1, View.VISIBLE)
            collapsedView.setTextViewText(R.id.text_button1, buttons[0].label)
            collapsedView.setTextColor(R.id.text_button1, Color.parseColor(color))
            // Request codes 1 and 2 match those given to addAction in showNotification, so both
            // paths use the same PendingIntent slots.
            collapsedView.setOnClickPendingIntent(R.id.button1, getIntent(buttons[0].action, 1))

            // Only the first two buttons are used; any further entries are ignored.
            if (buttons.size > 1) {
                collapsedView.setViewVisibility(R.id.button2, View.VISIBLE)
                collapsedView.setTextViewText(R.id.text_button2, buttons[1].label)
                collapsedView.setTextColor(R.id.text_button2, Color.parseColor(color))
                collapsedView.setOnClickPendingIntent(R.id.button2, getIntent(buttons[1].action, 2))
            }
        } catch (e: Exception) {
            log!!.e(HMSErrorCode.PUSH_RECEPTION_ERROR + "setImageComposition: " + e.localizedMessage).writeLog()
        }
    }

    /**
     * Function to create and show notification
     */
    @SuppressLint("RestrictedApi")
    open fun showNotification(context: Context) {
        // These assignments must come first, because every helper below reads context and log from
        // the fields.
        this.context = context
        this.log = Log("[IND]PushNotification", context)
        var color: String
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            // Only lookup and null-pointer failures are caught here; either leaves colorManifest
            // and iconManifest at 0, so the defaults apply.
            pm = context.packageManager
            appInfo = pm?.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )

            // Bundle.getInt returns 0 for a missing key, which is the value that means not
            // configured.
            val bMetaData = AppUtils.getAppMetada(context)

            bMetaData?.let {
                colorManifest = it.getInt("oblazo.color")
                iconManifest = it.getInt("oblazo.icon")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + " showNotification: " + e.localizedMessage)?.writeLog()
        } catch (e: NullPointerException) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + " showNotification: " + e.localizedMessage)?.writeLog()
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = createChannel()
                // On Oreo and later the channel must exist before notifications posted to it can
                // appear.
                if (channel != null) {
                    manager.createNotificationChannel(channel)
                    builder = NotificationCompat.Builder(context, channel.id)
                    builder?.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                }
            } else {
                builder = NotificationCompat.Builder(context, "default")
            }
            // The color is kept as a string for the custom layouts' parseColor and tinting, and as
            // an int for builder.setColor.
            color = context.resources.getString(R.color.colorHmsNotificationDefault)
            builder?.setColor(ContextCompat.getColor(context, R.color.colorHmsNotificationDefault))
            if (colorManifest != 0) {
                try {
                    // The app's color replaces the default only if the resource resolves;
                    // otherwise the default set above stays.
                    color = context.resources.getString(colorManifest)
                    builder?.setColor(ContextCompat.getColor(context, colorManifest))
                } catch (e: Resources.NotFoundException) {
                    log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + " showNotification: " + e.localizedMessage)?.writeLog()
                }
            }
            if (iconManifest != 0) {
                // The tinted bitmap is drawn in custom layouts, while the status bar uses the raw
                // resource id.
                smallIcon = HMSImageUtils.tintBitmap(
                    BitmapFactory.decodeResource(
                        context.resources,
                        iconManifest
                    ), color
                )
                builder?.setSmallIcon(iconManifest)
            } else {
                smallIcon = HMSImageUtils.tintBitmap(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_launcher_foreground
                    ), color
                )
                builder?.setSmallIcon(R.mipmap.ic_launcher_foreground)
            }

            // Downloads run synchronously on the calling thread before the notification is posted.
            if (push.icon != null) {
                largeIcon = getImage(push.icon)
            }

            largeIcon?.let { builder?.setLargeIcon(it) }

            builder?.setContentTitle(push.title)

            builder?.setContentText(push.body)

            val action = push.action
            if (action != null) {
                // Auto-cancel follows isDestroy, and only such actions make the body tappable.
                builder?.setAutoCancel(action.isDestroy)
                if (action.isDestroy)
                    builder?.setContentIntent(getIntent(action, 0))
            }

            val buttons = push.buttons
            if (buttons != null && !buttons.isEmpty()) {
                // Icon 0 shows text-only buttons; request codes 1 and 2 keep each button's
                // PendingIntent separate from the body tap's 0.
                builder?.addAction(
                    NotificationCompat.Action.Builder(
                        0, buttons[0].label,
                        getIntent(buttons[0].action, 1)
                    ).build()
                )
                if (buttons.size > 1) {
                    builder?.addAction(
                        NotificationCompat.Action.Builder(
                            0, buttons[1].label,
                            getIntent(buttons[1].action, 2)
                        ).build()
                    )
                }
            }

            var image: Bitmap? = null
            if (push.image != null) {
                image = getImage(push.image)
            }

            // The style depends on a successful download: with an image the big-picture or custom
            // layouts apply, otherwise the body is shown as expandable text.
            if (image != null) {
                val layoutBasic = HMSPreferenceUtils.getLayoutBasic(context)

                if (layoutBasic == LayoutBasic.custom) {
                    customBasic(builder, color)
                } else {
                    builder?.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(image)
                            .setSummaryText(push.body)
                            .bigLargeIcon(largeIcon)
                    )
                }

                // This choice runs after the one above, so its content view replaces
                // customBasic's; for example, a custom basic layout with a full_width push ends
                // with the full-width image as the collapsed and heads-up view.
                if (push.layout === Layout.half_width) {
                    customHalfWidth(builder, color, image)
                } else if (push.layout === Layout.full_width) {
                    customFullWidth(builder, image)
                } else if (push.layout === Layout.custom || layoutBasic == LayoutBasic.custom) {
                    setImageComposition(builder, image, color)
                }
            } else {
                builder?.setStyle(NotificationCompat.BigTextStyle().bigText(push.body))
            }
            // Frames are fetched before the silent check, so their downloads happen even when
            // nothing is posted.
            val gif = getGif(push.gif)
            builder?.setPriority(NotificationCompat.PRIORITY_MAX)

            // Non-disposable pushes become ongoing, which keeps them from being swiped away.
            if (!push.isDisposable) {
                builder?.setOngoing(true)
            }
            // A silent push is fully built but never posted. Posting under push.id lets later
            // notify calls with that id replace this notification in place.
            if (!push.silent) {
                val id: Int = push.id
                manager.notify(id, builder?.build())
                if (gif != null && gif.size > 0) {
                    startGif(manager, builder, gif)
                }
            }
        } catch (e: Exception) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + " showNotification: " + e.localizedMessage)?.writeLog()
        }
    }

    /**
     * Start animation of push notification if has gif.
     *
     * @param notificationManager object of manager notification
     * @param builder             builder of notification
     * @param listImage           array of images (gif animation) Bitmap
     */
    protected fun startGif(
        notificationManager: NotificationManager,
        builder: NotificationCompat.Builder?,
        listImage: Array<Bitmap?>
    ) {
        // Runs on its own thread because each cycle sleeps; it mutates the shared builder and
        // re-posts under the same id.
        val mThread = Thread {
            try {
                val maxImg = listImage.size
                // start over when running thru frames
                var i = 0
                // Clearing sound, vibration and lights and setting only-alert-once keep each frame
                // update from alerting the user again.
                builder?.setSound(null)
                builder?.setVibrate(LongArray(0))
                builder?.setLights(0, 0, 0)
                builder?.setOnlyAlertOnce(true)
                // Check when push notification is cancel.
                var activeNotifications: Array<StatusBarNotification> =
                    notificationManager.activeNotifications
                // The loop continues only while the first active notification has this push's id;
                // once it is dismissed, or another notification comes first, the animation stops.
                while (activeNotifications.isNotEmpty() && activeNotifications[0].id == push.id) {
                    // change notification
                    updateImage(builder, listImage[i])
                    notificationManager.notify(push.id, builder?.build())
                    // Frame indices wrap around: with three frames the sequence is 0, 1, 2, 0, 1,
                    // one frame every 2000 ms.
                    if (++i >= maxImg) {
                        i = 0
                    }
                    try {
                        Thread.sleep(2000)
                    } catch (e: InterruptedException) {
                        // An interrupt is logged and the loop keeps running.
                        log?.d("Gif -> sleep failure")?.writeLog()
                    }
                    // Re-read every cycle so that dismissal is noticed within about one frame
                    // period.
                    activeNotifications = notificationManager.activeNotifications
                }
            } catch (e: Exception) {
                log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + "startGif: " + e.localizedMessage)?.writeLog()
            }
        }
        mThread.start()
    }

    /**
     * update image to notification
     */
    @SuppressLint("RestrictedApi")
    protected fun updateImage(builder: NotificationCompat.Builder?, image: Bitmap?) {
        // Swaps the frame in both the big-picture style and, when a custom content view was set,
        // its image view; with no custom content view only the style changes.
        try {
            builder?.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .bigLargeIcon(largeIcon)
            )
            // getContentView returns the custom content view set earlier on this builder, or null
            // when none was set.
            val collapsedView = builder?.getContentView()
            collapsedView?.setImageViewBitmap(R.id.image, image)
        } catch (e: Exception) {
            log?.e(HMSErrorCode.PUSH_RECEPTION_ERROR + "updateImage: " + e.localizedMessage)?.writeLog()
        }
    }
}
