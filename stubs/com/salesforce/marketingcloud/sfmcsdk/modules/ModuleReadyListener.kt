// Stand-in for the Marketing Cloud SDK's module ready listener (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.modules

/** Called with the module once it is ready, or with null when it could not start. */
fun interface ModuleReadyListener {
    fun ready(module: ModuleInterface?)
}
