// Stand-in for the Marketing Cloud push feature's silent push listener (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.push

fun interface SilentPushListener {
    fun onSilentPushReceived(data: Map<String, String>)
}
