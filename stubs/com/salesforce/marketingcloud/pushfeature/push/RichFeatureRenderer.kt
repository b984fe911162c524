// Stand-in for the Marketing Cloud push feature's rich renderer (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.push

import android.content.Context
import androidx.core.app.NotificationCompat
import com.salesforce.marketingcloud.pushmodels.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.components.cache.ImageCacheApi

/**
 * Renders the rich parts of a notification. The icons and system buttons are set by the
 * customizer; this stand-in has no custom layouts, so nothing is added here.
 */
object RichFeatureRenderer {
    @Volatile
    var imageHandler: ImageCacheApi? = null
        private set

    @JvmStatic
    fun setImageHandler(imageCache: ImageCacheApi) {
        imageHandler = imageCache
    }

    @JvmStatic
    fun render(context: Context, message: NotificationMessage, builder: NotificationCompat.Builder) {
    }
}
