// Stand-in for the Marketing Cloud SDK's shared components holder (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.sfmcsdk.components.cache.ImageCacheApi
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobDispatcher
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.EventMessenger
import com.salesforce.marketingcloud.sfmcsdk.components.storage.StorageManager
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors

/** The components the SDK shares with its modules; the last one created is the process's current one. */
class SFMCSdkComponents(
    val eventMessenger: EventMessenger,
    val executors: SdkExecutors,
    val imageCache: ImageCacheApi,
    val jobDispatcher: JobDispatcher,
    val storageManager: StorageManager,
) {
    init {
        current = this
    }

    companion object {
        @Volatile
        var current: SFMCSdkComponents? = null
            private set
    }
}
