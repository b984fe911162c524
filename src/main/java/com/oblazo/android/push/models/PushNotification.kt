/*
 * Builds and posts an Android notification for one Push, using its title, body, icon, image,
 * buttons, actions and GIF frames. showNotification must run first: it stores the context, log,
 * package manager, app info and the small and large icon bitmaps in fields, and the layout helpers
 * and getIntent read those fields. It reads color and icon resource ids from app metadata and
 * creates a channel on API 26 and above. It then fills a NotificationCompat.Builder and chooses
 * either a standard style or a custom RemoteViews layout, depending on whether the image downloads
 * and on the layout settings. All images download synchronously from their URLs on the calling
 * thread. When GIF frames exist and the push is not silent, startGif starts a thread that re-posts
 * the same notification id every two seconds, showing the next frame each time.
 */
package com.oblazo.android.push.models

import android.annotation.SuppressLint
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
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.os.Build
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.oblazo.android.R
import com.oblazo.android.commons.models.CoreAction
import com.oblazo.android.commons.models.Layout
import com.oblazo.android.commons.models.LayoutBasic
import com.oblazo.android.commons.utils.AppUtils
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.IntentUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.push.HiddenActivity
import com.oblazo.android.push.utils.GifDecoder
import com.oblazo.android.push.utils.ImageUtils
import com.oblazo.android.push.utils.PushPreferenceUtils
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * Class to Push Notification
 */
open class PushNotification(private val push: Push) {
    // region Variables
    private var builder: NotificationCompat.Builder? = null
    /**
     * Set only by showNotification; before that call, the helpers pass a null package name to
     * RemoteViews and getIntent returns null.
     */
    private var context: Context? = null
    /**
     * Created in showNotification, so log calls made before then do nothing.
     */
    private var log: Log? = null
    /**
     * Used only to read the application label shown in the header of the custom layouts.
     */
    private var pm: PackageManager? = null
    /**
     * Downloaded from push.icon; shown in the custom layouts' large_icon view and as the
     * BigPictureStyle large icon.
     */
    private var largeIcon: Bitmap? = null
    /**
     * Bitmap copy of the small icon, tinted with the notification color, for the small_icon view
     * of the custom layouts; the builder gets the resource id separately through setSmallIcon.
     */
    private var smallIcon: Bitmap? = null
    /**
     * Resource id read from the "oblazo.color" metadata key; 0 means the key is absent, because
     * Bundle.getInt returns 0 for a missing key.
     */
    private var colorManifest: Int = 0
    /**
     * Resource id read from the "oblazo.icon" metadata key; 0 means the default launcher
     * foreground icon is used instead.
     */
    private var iconManifest: Int = 0
    private var appInfo: ApplicationInfo? = null
    // endregion

    // region Private Methods

    /**
     * Method to configure the default channel
     */
    private fun configureDefaultChannel(channel: NotificationChannel) {
        // Applied only when no stored channel exists, so a stored channel is created without
        // lights, vibration or badge settings.
        channel.enableLights(true)
        channel.lightColor = Color.WHITE
        channel.enableVibration(true)
        channel.setShowBadge(true)
        // In an Android vibration pattern, the first value is the delay before vibrating and the
        // second is how long to vibrate, both in milliseconds.
        channel.vibrationPattern = longArrayOf(100, 300)
    }

    // endregion

    // region Protected Methods

    /**
     * Method to create channel by SDK versions >= 26
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected fun createChannel(): NotificationChannel {
        // The id and name come from the stored channel and fall back to "default" when it is
        // absent or the value is empty; for example, a stored channel with id "" and name "Promos"
        // gives id "default" with name "Promos".
        val currentNotificationChannel =
            context?.let { CustomNotificationChannel.getCurrentNotificationChannel(it) }
        val channelId = currentNotificationChannel?.channelID?.takeIf {
            it.isNotEmpty()
        } ?: "default"
        val channelName = currentNotificationChannel?.channelName?.takeIf {
            it.isNotEmpty()
        } ?: "default"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        // The check is on the stored object, not its values, so a stored channel with empty fields
        // still skips the default lights and vibration.
        if (currentNotificationChannel == null) {
            configureDefaultChannel(notificationChannel)
        }
        return notificationChannel
    }

    /**
     * Method to get the RemoteViews with the base Layout
     *
     * @param builder notification to configure
     * @param color   color of texts and arrow
     */
    protected fun customBasic(builder: NotificationCompat.Builder?, color: String) {
        // Builds the collapsed and heads-up view: a header with the small icon, the tinted app
        // label, the current time and a down arrow, then the title, body and an optional large
        // icon. Any exception is caught and logged, and because the builder is only touched at the
        // end, the builder then keeps its previous views.
        try {
            val view = RemoteViews(context?.packageName, R.layout.notification_custom_base)
            smallIcon?.let { icon ->
                view.setImageViewBitmap(R.id.small_icon, icon)
            }
            appInfo?.let { info ->
                view.setTextViewText(R.id.app_name, pm?.getApplicationLabel(info))
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // the catch below handles it.
            view.setTextColor(R.id.app_name, Color.parseColor(color))
            // RemoteViews calls these setters by name on the view with id time, so that view in
            // the layout must provide setShowRelativeTime and setTime.
            view.setBoolean(R.id.time, "setShowRelativeTime", true)
            view.setLong(R.id.time, "setTime", System.currentTimeMillis())
            // If decoding or tinting returns null, the !! below throws and the catch abandons the
            // whole custom view.
            var arrow = BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.ic_arrow_up
            )
            arrow = ImageUtils.tintBitmap(arrow, color)
            val matrix = Matrix()
            // A 180 degree rotation turns the up arrow resource so it points down in the collapsed
            // layout.
            matrix.postRotate(180f)
            val rotatedBitmap = Bitmap.createBitmap(
                arrow!!,
                0,
                0,
                arrow.width,
                arrow.height,
                matrix,
                true
            )
            rotatedBitmap?.let {
                view.setImageViewBitmap(R.id.arrow, it)
            }
            view.setTextViewText(R.id.title, push.title)
            view.setTextViewText(R.id.body, push.body)

            // The large icon container is made visible only when an icon was downloaded; otherwise
            // it keeps the visibility set in the layout.
            largeIcon?.let {
                view.setImageViewBitmap(R.id.large_icon, it)
                view.setViewVisibility(R.id.icon_content, View.VISIBLE)
            }
            // The same RemoteViews object serves as both the normal and the heads-up view.
            builder?.setCustomContentView(view)
            builder?.setCustomHeadsUpContentView(view)
        } catch (e: Exception) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR}customBasic: ${e.localizedMessage}")?.writeLog()
        }
    }

    /**
     * Method to get the RemoteViews with a layout banner
     *
     * @param builder notification to configure
     * @param bitmap  of image of push
     */
    fun customFullWidth(builder: NotificationCompat.Builder?, bitmap: Bitmap?) {
        // Banner layout that holds only the image; with a null bitmap, the image view keeps its
        // layout default and the custom views are still set.
        try {
            val view = RemoteViews(context?.packageName, R.layout.notification_custom_full_width)
            bitmap?.let {
                view.setImageViewBitmap(R.id.image, it)
            }
            builder?.setCustomContentView(view)
            builder?.setCustomHeadsUpContentView(view)
        } catch (e: Exception) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR}customFullWidth: ${e.localizedMessage}")?.writeLog()
        }
    }

    /**
     * Method to get the RemoteViews with a layout custom to the right
     *
     * @param builder notification to configure
     * @param color   color of texts and arrow
     * @param bitmap  of image of push
     */
    protected fun customHalfWidth(
        builder: NotificationCompat.Builder?,
        color: String,
        bitmap: Bitmap?
    ) {
        // Same header, arrow, title and body as customBasic, but with the pushed image in the
        // layout's image view instead of the large icon.
        try {
            val view = RemoteViews(context?.packageName, R.layout.notification_custom_half_width)
            smallIcon?.let {
                view.setImageViewBitmap(R.id.small_icon, it)
            }
            appInfo?.let {
                view.setTextViewText(R.id.app_name, pm?.getApplicationLabel(it))
            }
            view.setTextColor(R.id.app_name, Color.parseColor(color))

            view.setBoolean(R.id.time, "setShowRelativeTime", true)
            view.setLong(R.id.time, "setTime", System.currentTimeMillis())
            var arrow = BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.ic_arrow_up
            )
            arrow = ImageUtils.tintBitmap(arrow, color)
            val matrix = Matrix()
            matrix.postRotate(180f)
            val rotatedBitmap = Bitmap.createBitmap(
                arrow,
                0,
                0,
                arrow.width,
                arrow.height,
                matrix,
                true
            )
            rotatedBitmap?.let {
                view.setImageViewBitmap(R.id.arrow, it)
            }

            view.setTextViewText(R.id.title, push.title)
            view.setTextViewText(R.id.body, push.body)

            bitmap?.let {
                view.setImageViewBitmap(R.id.image, it)
            }

            builder?.setCustomContentView(view)
            builder?.setCustomHeadsUpContentView(view)
        } catch (e: Exception) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR}customHalfWidth: ${e.localizedMessage}")?.writeLog()
        }
    }

    /**
     * Method to decode gif
     *
     * @param url url of gif to download
     * @return array of bitmap to create a gif
     */
    protected fun decodeGif(url: String): Array<Bitmap?>? {
        // A failure to open the stream is only logged; input stays null, and the method then
        // returns an empty array rather than null.
        var input: InputStream? = null
        try {
            input = URL(url).openStream()
        } catch (e: IOException) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR}decodeGif: ${e.localizedMessage}")?.writeLog()
        }
        var images: Array<Bitmap?>? = null
        try {
            if (input != null) {
                val decoder = GifDecoder()
                // The decoder reads the whole stream first, so frameCount is known before any
                // frame is taken.
                decoder.read(input, 0)
                val frames = decoder.frameCount
                images = arrayOfNulls(frames)
                for (i in 0 until frames) {
                    // advance must come before each nextFrame, which gives frames 0 to
                    // frameCount-1 in order.
                    decoder.advance()
                    images[i] = Bitmap.createBitmap(decoder.nextFrame)
                }
            } else {
                images = arrayOfNulls(0)
            }
        } catch (e: Exception) {
            // If decoding fails after the array has been allocated, the partly filled array is
            // returned with nulls in the later slots; a failure before allocation returns null.
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR}decodeGif: ${e.localizedMessage}")?.writeLog()
        } finally {
            // Closing is best effort; an exception from close is ignored.
            runCatching { input?.close() }
        }
        return images
    }

    /**
     * Method to download image of push
     *
     * @param urls url of images
     * @return array of images of gif
     */
    protected fun getGif(urls: ArrayList<String>?): Array<Bitmap?>? {
        // A null or empty list returns null. A single URL containing ".gif" (case-sensitive) is
        // decoded as an animated GIF. Otherwise each URL is downloaded as one still frame, and a
        // failed download leaves a null slot; for example, three URLs with the second failing give
        // [b1, null, b3].
        try {
            if (urls != null && urls.size > 0) {
                val size = urls.size
                if (size == 1 && urls[0].contains(".gif")) {
                    return decodeGif(urls[0])
                }
                val bitmaps = arrayOfNulls<Bitmap>(size)
                for (i in 0 until size) {
                    val image = getImage(urls[i])
                    bitmaps[i] = image
                }
                return bitmaps
            }
        } catch (e: Exception) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR}getGif: ${e.localizedMessage}")?.writeLog()
        }
        return null
    }

    /**
     * Method to get the image
     *
     * @param urlImage url of image to download
     * @return image bitmap
     */
    protected fun getImage(urlImage: String?): Bitmap? {
        // A null URL returns null. Otherwise the stream is opened and decoded on the calling
        // thread and closed by use; decodeStream returns null for data it cannot decode.
        try {
            urlImage?.let {
                val imageUrl: URL
                try {
                    imageUrl = URL(urlImage)
                    log?.d("imageUrl: $urlImage")?.writeLog()
                    return imageUrl.openStream().use { BitmapFactory.decodeStream(it) }
                } catch (exception: SecurityException) {
                    log?.e(
                        "${PushErrorCode.PUSH_RECEPTION_ERROR}" +
                                " getImage SecurityException: ${exception.localizedMessage}"
                    )?.writeLog()
                } catch (exception: FileNotFoundException) {
                    log?.e(
                        "${PushErrorCode.PUSH_RECEPTION_ERROR}" +
                                " getImage FileNotFoundException: ${exception.localizedMessage}"
                    )?.writeLog()
                } catch (exception: ImageDecoder.DecodeException) {
                    log?.e(
                        "${PushErrorCode.PUSH_RECEPTION_ERROR}" +
                                " getImage DecodeException: ${exception.localizedMessage}"
                    )?.writeLog()
                }
            }
        } catch (e: Exception) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR} getImage Exception: ${e.localizedMessage}")
                ?.writeLog()
        }
        return null
    }

    /**
     * Method to create a Pending intent from the struct Action
     *
     * @param action      request action
     * @param actionIndex index of the action (0 for the notification, 1 and 2 for the buttons);
     * the request code is push id * 10 + actionIndex
     * @return Pending intent from the action
     */
    open fun getIntent(action: PushAction?, actionIndex: Int): PendingIntent? {
        // Returns null without a context or when the action produces no intent. The target intent
        // is wrapped in a HiddenActivity intent that carries statistics extras. Any exception is
        // logged and gives null.
        try {
            context?.let { ctx ->
                val intent = action?.getIntent(ctx)
                if (intent != null && action != null) {
                    // Records the index on push.action, not on the action passed in, so clicks on
                    // buttons are also recorded on the push's main action.
                    push.action?.setClickedButton(actionIndex)
                    if (action.type == CoreAction.Type.APP || action.type == CoreAction.Type.WEBVIEW) {
                        // Only APP and WEBVIEW targets receive the serialized push as an extra.
                        intent.putExtra("com.oblazo.android.EXTRA_PUSH", push.toString())
                    }
                    // Intent to use for HiddenActivity
                    val hiddenIntent = Intent(ctx, HiddenActivity::class.java)
                    hiddenIntent.putExtra(
                        "StatisticService.EXTRA_APP_KEY",
                        CorePreferenceUtils.getAppKey(ctx)
                    )
                    hiddenIntent.putExtra(
                        "StatisticService.EXTRA_PUSH_ID",
                        push.id
                    )
                    // A journey state id of 0 is treated as absent and left out of the extras.
                    if (push.journeyStateId != 0) {
                        hiddenIntent.putExtra(
                            "StatisticService.EXTRA_JOURNEY_STATE_ID",
                            push.journeyStateId
                        )
                    }
                    hiddenIntent.putExtra(
                        "StatisticService.EXTRA_JSON_PUSH",
                        push.jsonPush.toString()
                    )
                    hiddenIntent.putExtra(
                        "StatisticService.EXTRA_CLICKED_BUTTON",
                        actionIndex
                    )
                    hiddenIntent.putExtra(
                        "StatisticService.EXTRA_INTENT_ACTION",
                        intent
                    )
                    val actionTopics = action.topics
                    // Topics are added only when the action has at least one topic.
                    if (actionTopics != null && actionTopics.isNotEmpty()) {
                        hiddenIntent.putExtra(
                            "StatisticService.EXTRA_ACTION_TOPICS",
                            action.topicsToString()
                        )
                    }

                    val stackBuilder = TaskStackBuilder.create(ctx)
                    // addNextIntentWithParentStack also adds the parent activities declared for
                    // HiddenActivity in the manifest.
                    stackBuilder.addNextIntentWithParentStack(hiddenIntent)
                    // The request code keeps the body and both buttons distinct for each push:
                    // push id 42 gives 420, 421 and 422, and FLAG_UPDATE_CURRENT makes a later
                    // call with the same code replace the extras.
                    if (action.isDestroy) {
                        return stackBuilder.getPendingIntent(
                            push.id * 10 + actionIndex,
                            IntentUtils.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
                        )
                    }
                    // When the action is not a destroy action, a PendingIntent for an empty Intent
                    // with request code 0 is returned.
                    return PendingIntent.getActivity(ctx, 0, Intent(), IntentUtils.getPendingIntentFlags(0))
                }
            }
        } catch (e: Exception) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR} getIntent: ${e.localizedMessage}")?.writeLog()
        }
        return null
    }

    /**
     * Method to complete notification with the ugly picture and buttons
     *
     * @param builder notification to customize
     * @param bitmap  of picture composition of push
     * @param color   of texts of buttons
     */
    fun setImageComposition(
        builder: NotificationCompat.Builder?,
        bitmap: Bitmap?,
        color: String
    ) {
        // Builds the expanded view with the same header, title, body and large icon as
        // customBasic, plus the image and up to two buttons; the arrow here is not rotated.
        try {
            val customView = RemoteViews(
                context?.packageName, R.layout.notification_custom_big_content
            )
            smallIcon?.let {
                customView.setImageViewBitmap(
                    R.id.small_icon,
                    it
                )
            }
            appInfo?.let {
                customView.setTextViewText(R.id.app_name, pm?.getApplicationLabel(it))
            }
            customView.setTextColor(R.id.app_name, Color.parseColor(color))

            customView.setBoolean(R.id.time, "setShowRelativeTime", true)
            customView.setLong(R.id.time, "setTime", System.currentTimeMillis())
            var arrow = BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.ic_arrow_up
            )
            arrow = ImageUtils.tintBitmap(arrow, color)
            arrow?.let {
                customView.setImageViewBitmap(R.id.arrow, it)
            }

            customView.setTextViewText(R.id.title, push.title)
            customView.setTextViewText(R.id.body, push.body)
            largeIcon?.let {
                customView.setImageViewBitmap(R.id.large_icon, it)
                customView.setViewVisibility(R.id.icon_content, View.VISIBLE)
            }

            // A null bitmap leaves the image view with no picture.
            customView.setImageViewBitmap(R.id.image, bitmap)
            // The builder keeps this same RemoteViews object, so the button settings made below
            // still take effect when showNotification builds the notification.
            builder?.setCustomBigContentView(customView)
            builder?.setStyle(
                NotificationCompat.BigPictureStyle()
            )
            val buttons = push.buttons
            // Only the first two buttons are shown; they use action indices 1 and 2, the same as
            // the action buttons added in showNotification.
            if (buttons != null && buttons.isNotEmpty()) {
                customView.setViewVisibility(
                    R.id.buttons_content,
                    View.VISIBLE
                )
                customView.setViewVisibility(R.id.button1, View.VISIBLE)
                customView.setTextViewText(
                    R.id.text_button1,
                    buttons[0].label
                )
                customView.setTextColor(
                    R.id.text_button1,
                    Color.parseColor(color)
                )
                customView.setOnClickPendingIntent(
                    R.id.button1,
                    getIntent(buttons[0].action, 1)
                )
                if (buttons.size > 1) {
                    customView.setViewVisibility(
                        R.id.button2,
                        View.VISIBLE
                    )
                    customView.setTextViewText(
                        R.id.text_button2,
                        buttons[1].label
                    )
                    customView.setTextColor(
                        R.id.text_button2,
                        Color.parseColor(color)
                    )
                    customView.setOnClickPendingIntent(
                        R.id.button2,
                        getIntent(buttons[1].action, 2)
                    )
                }
            }
        } catch (e: Exception) {
            log!!.e("${PushErrorCode.PUSH_RECEPTION_ERROR}setImageComposition: ${e.localizedMessage}").writeLog()
        }
    }

    // endregion
    // region Public Methods

    /**
     * Method to show a notification
     *
     * @param context calling context
     */
    @SuppressLint("RestrictedApi")
    open fun showNotification(context: Context) {
        // Order matters: the fields set here and below are read later by the layout helpers and by
        // getIntent.
        this.context = context
        log = Log("[IND]PushNotification", context)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var color: String
        try {
            pm = context.packageManager
            appInfo =
                pm?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing package or a null value is logged, and the method goes on with 0 for both
            // metadata ids.
            val bundle =
                AppUtils.getAppMetada(context)
            if (bundle != null) {
                colorManifest = bundle.getInt("oblazo.color")
                iconManifest = bundle.getInt("oblazo.icon")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR} showNotification: ${e.localizedMessage}")
                ?.writeLog()
        } catch (e: NullPointerException) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR} showNotification: ${e.localizedMessage}")
                ?.writeLog()
        }

        try {
            // The channel is created on every call; for an id that already exists,
            // createNotificationChannel does not change that channel's importance or vibration
            // settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = createChannel()
                notificationManager.createNotificationChannel(notificationChannel)
                builder = NotificationCompat.Builder(context, notificationChannel.id)
                builder?.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            } else {
                builder = NotificationCompat.Builder(context, "default")
            }

            // The color is kept both as a string, used by Color.parseColor in the layouts and for
            // icon tinting, and as an int used by setColor.
            color = context.resources.getString(R.color.colorNotificationDefault)

            builder?.setColor(ContextCompat.getColor(context, R.color.colorNotificationDefault))
            // The manifest color replaces the default; if the id does not resolve,
            // NotFoundException is logged and the default stays.
            if (colorManifest != 0) {
                try {
                    color = context.resources.getString(colorManifest)
                    builder?.setColor(ContextCompat.getColor(context, colorManifest))
                } catch (e: Resources.NotFoundException) {
                    log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR} showNotification: ${e.localizedMessage}")
                        ?.writeLog()
                }
            }
            // The builder gets the resource id, while smallIcon holds a tinted bitmap of the same
            // icon for the custom header.
            if (iconManifest != 0) {
                smallIcon = ImageUtils.getBitmap(
                    context,
                    iconManifest,
                    color
                )
                builder?.setSmallIcon(iconManifest)
            } else {
                smallIcon = BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher_foreground
                )
                smallIcon = ImageUtils.tintBitmap(smallIcon, color)
                builder?.setSmallIcon(R.mipmap.ic_launcher_foreground)
            }
            // !== compares by reference, which against null works the same as a plain null check.
            if (push.icon !== null) {
                largeIcon = getImage(push.icon)
            }
            largeIcon?.let {
                builder?.setLargeIcon(it)
            }
            builder?.setContentTitle(push.title)
            builder?.setContentText(push.body)
            // Auto-cancel follows isDestroy, and a content intent with index 0 is set only for
            // destroy actions.
            var actionPush = push.action
            if (actionPush != null) {
                val pIntent = actionPush.isDestroy
                builder?.setAutoCancel(pIntent)
                if (actionPush.isDestroy) {
                    builder?.setContentIntent(getIntent(actionPush, 0))
                }
            }
            val actions = push.buttons
            // Only the first two buttons become action buttons, with indices 1 and 2; any further
            // buttons are ignored.
            if (actions != null && actions.isNotEmpty()) {
                actionPush = actions[0].action
                builder?.addAction(
                    NotificationCompat.Action.Builder(
                        0,
                        actions[0].label, getIntent(actionPush, 1)
                    )
                        .build()
                )
                if (actions.size > 1) {
                    actionPush = actions[1].action
                    builder?.addAction(
                        NotificationCompat.Action.Builder(
                            0,
                            actions[1].label, getIntent(actionPush, 2)
                        )
                            .build()
                    )
                }
            }
            var image: Bitmap? = null
            if (push.image != null) {
                image = getImage(push.image)
            }
            //Set Standard Image or Text Notification.
            if (image != null) {
                val layoutBasic =
                    PushPreferenceUtils.getLayoutBasic(context)
                if (layoutBasic == LayoutBasic.custom) {
                    customBasic(builder, color)
                } else {
                    val bigPictureStyle = NotificationCompat.BigPictureStyle()
                        .bigPicture(image).setSummaryText(push.body)
                        .bigLargeIcon(largeIcon)
                    builder?.setStyle(bigPictureStyle)
                }
                if (push.layout == Layout.half_width) {
                    customHalfWidth(builder, color, image)
                } else if (push.layout == Layout.full_width) {
                    customFullWidth(builder, image)
                } else if (push.layout == Layout.custom || layoutBasic == LayoutBasic.custom) {
                    setImageComposition(builder, image, color)
                }
            } else {
                val inboxStyle =
                    NotificationCompat.BigTextStyle().bigText(push.body)
                builder?.setStyle(inboxStyle)
            }
            // The frames are downloaded even for silent pushes, although they are only used when
            // the push is shown.
            val gifImages = getGif(push.gif)
            builder?.setPriority(NotificationCompat.PRIORITY_MAX)
            // A push that is not disposable becomes ongoing, so the user cannot swipe it away.
            if (!push.isDisposable) {
                builder?.setOngoing(true)
            }
            // A silent push posts nothing and starts no animation; posting with push.id replaces
            // any earlier notification with that id.
            if (!push.silent) {
                val idNotification = push.id
                notificationManager.notify(idNotification, builder?.build())
                // The animation starts only when at least one frame slot exists; slots may still
                // be null.
                if (gifImages != null && gifImages.size > 0) {
                    startGif(notificationManager, builder, gifImages)
                }
            }
        } catch (e: Exception) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR} showNotification: ${e.localizedMessage}")
                ?.writeLog()
        }
    }

    /**
     * Method to show a GIF of push
     *
     * @param notificationManager to reset notification and display
     * @param builder             notification to update
     * @param images              array of images to show gif
     */
    protected fun startGif(
        notificationManager: NotificationManager,
        builder: NotificationCompat.Builder?,
        images: Array<Bitmap?>
    ) {
        // Runs on a new thread. It turns off sound, vibration and lights and sets only-alert-once,
        // so the repeated notify calls do not alert the user again.
        val thread = Thread {
            try {
                var active: Array<StatusBarNotification> = notificationManager.activeNotifications
                val numberFrames = images.size
                var n = 0
                builder?.setSound(null)
                builder?.setVibrate(longArrayOf())
                builder?.setLights(0, 0, 0)
                builder?.setOnlyAlertOnce(true)
                // Only the first entry of the active notifications is checked; the loop stops when
                // that entry's id is no longer push.id, for example after the notification is
                // dismissed.
                while (active.isNotEmpty() && active[0].id == push.id) {
                    updateImage(builder, images[n])
                    val idNotification = push.id
                    notificationManager.notify(idNotification, builder?.build())
                    n++
                    if (n >= numberFrames) {
                        n = 0
                    }
                    try {
                        Thread.sleep(2000)
                    } catch (e: InterruptedException) {
                        log?.d("Gif -> sleep failure")?.writeLog()
                    }
                    active = notificationManager.activeNotifications
                }
            } catch (e: Exception) {
                log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR}startGif: ${e.localizedMessage}")?.writeLog()
            }
        }
        thread.start()
    }

    /**
     * Method to show a gif update the image of composition view
     *
     * @param builder notification to update
     * @param image   to show in the gif
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("RestrictedApi")
    protected fun updateImage(builder: NotificationCompat.Builder?, image: Bitmap?) {
        // Each frame replaces the builder's style with a new BigPictureStyle. The frame is also
        // set on the builder's custom content view when one exists, which covers the half-width
        // and full-width layouts; the big view from setImageComposition is not updated.
        try {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(image).bigLargeIcon(largeIcon)
            builder?.setStyle(bigPictureStyle)

            // contentView is read from the builder directly, which is why RestrictedApi is
            // suppressed; it is null when no custom content view was set.
            val contentView = builder?.contentView
            contentView?.setImageViewBitmap(R.id.image, image)
        } catch (e: Exception) {
            log?.e("${PushErrorCode.PUSH_RECEPTION_ERROR}updateImage: ${e.localizedMessage}")
                ?.writeLog()
        }

    }
    // endregion

    companion object
}
