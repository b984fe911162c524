// Stand-in for the Marketing Cloud push feature's ready listener (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature

/** Called with the push feature once it is ready. */
fun interface WhenReadyListener {
    fun ready(pushFeature: PushFeature)
}
