// Stand-in for the Marketing Cloud push feature's init listener (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature

/** Called once with the result of PushFeature.init. */
fun interface InitializationListener {
    fun complete(status: PushFeatureInitializationStatus)
}
