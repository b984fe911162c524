// Stand-in for the Marketing Cloud push feature's token listener (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.push

fun interface PushTokenRefreshListener {
    fun onTokenRefreshed(token: String)
}
