// Stand-in for the Marketing Cloud SDK's HTTP response status (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.http

class Response(val code: Int, val message: String) {
    val isSuccessful: Boolean
        get() = code in 200..299
}
