// Stand-in for the Marketing Cloud push feature's notification options (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.notifications

/** How notifications are built: the small icon and the app's optional hooks. */
data class NotificationCustomizationOptions(
    val smallIconResId: Int,
    val launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider? = null,
    val notificationBuilder: NotificationManager.NotificationBuilder? = null,
    val channelIdProvider: NotificationManager.NotificationChannelIdProvider? = null,
) {
    companion object {
        @JvmStatic
        fun create(smallIconResId: Int): NotificationCustomizationOptions = NotificationCustomizationOptions(smallIconResId)
    }
}
