// Stand-in for the Marketing Cloud SDK's image cache contract (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.cache

import android.graphics.Bitmap

interface ImageCacheApi {
    var defaultCacheHitPolicy: CacheHitPolicy

    fun loadImage(imageUrl: String, callback: ImageCallback?)

    fun loadImageSync(imageUrl: String): Bitmap?

    fun clearCache(type: CacheType = CacheType.ALL)

    fun getCacheInfo(): String

    /** Where a lookup may find an image before it goes to the network. */
    enum class CacheHitPolicy { NONE, MEMORY_ONLY, DISK_ONLY, ALL }

    enum class CacheType { MEMORY, DISK, ALL }

    interface ImageCallback {
        fun onSuccess(bitmap: Bitmap)

        fun onError(e: Exception)
    }
}
