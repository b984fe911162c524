// Stand-in for the Marketing Cloud push feature's notification component (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.salesforce.marketingcloud.pushfeature.PushFeatureInitializationStatus
import com.salesforce.marketingcloud.pushfeature.PushFeatureModuleComponent
import com.salesforce.marketingcloud.pushfeature.config.PushFeatureConfig
import com.salesforce.marketingcloud.pushfeature.storage.PushStorageManager
import com.salesforce.marketingcloud.pushmodels.NotificationMessage
import com.salesforce.marketingcloud.pushmodels.NotificationMessageAccessor
import com.salesforce.marketingcloud.pushmodels.asNotificationDisplayedEvent
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import org.json.JSONObject

/**
 * Shows push messages: each gets the next notification id (kept in the push storage) and is built
 * by [NotificationCustomizer] from the configured options.
 */
class NotificationComponent private constructor(
    private val context: Context,
    private val config: PushFeatureConfig,
    private val sdkComponents: SFMCSdkComponents,
    private val storageManager: PushStorageManager,
) : NotificationManager, PushFeatureModuleComponent {

    private val customizer = config.notificationCustomizationOptions.let {
        NotificationCustomizer(it.smallIconResId, it.launchIntentProvider, it.notificationBuilder, it.channelIdProvider)
    }

    @Volatile
    private var tornDown = false

    override fun showNotificationMessage(message: NotificationMessage) {
        if (tornDown) return
        val listener = config.shouldShowNotificationListener
        if (listener != null && !listener.shouldShowNotification(context, message)) {
            SdkLogger.Push.d(TAG) { "App chose not to show message ${message.id}" }
            return
        }
        val id = storageManager.getNotificationId() + 1
        storageManager.setNotificationId(id)
        NotificationMessageAccessor.notificationId(message, id)
        try {
            val builder = customizer.setupNotificationBuilder(context, message)
            NotificationManagerCompat.from(context).notify(id, builder.build())
            sdkComponents.eventMessenger.publish(message.asNotificationDisplayedEvent())
        } catch (e: SecurityException) {
            SdkLogger.Push.w(TAG, e) { "No permission to post notification ${message.id}" }
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Unable to show notification ${message.id}" }
        }
    }

    override fun componentName(): String = TAG

    override fun componentState(): JSONObject = JSONObject().apply {
        put("tornDown", tornDown)
        put("lastNotificationId", storageManager.getNotificationId())
    }

    override fun init(statusBuilder: PushFeatureInitializationStatus.Builder) {
        tornDown = false
    }

    override fun tearDown(changingApplication: Boolean) {
        tornDown = true
    }

    companion object {
        private const val TAG = "NotificationComponent"

        @JvmStatic
        fun create(
            context: Context,
            config: PushFeatureConfig,
            sdkComponents: SFMCSdkComponents,
            storageManager: PushStorageManager,
        ): NotificationComponent = NotificationComponent(context, config, sdkComponents, storageManager)
    }
}
