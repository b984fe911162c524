// Stand-in for the Marketing Cloud push feature's image preloader (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.push

import android.webkit.URLUtil
import com.salesforce.marketingcloud.pushmodels.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.components.cache.ImageCacheApi

/** Loads the images of a message's rich features into the cache before it is shown. */
class RichFeaturePreloader(private val imageCache: ImageCacheApi) {
    fun preWarmRichFeaturesCache(message: NotificationMessage) {
        message.richFeatures?.largeIcon?.takeIf { URLUtil.isValidUrl(it) }?.let { imageCache.loadImage(it, null) }
    }
}
