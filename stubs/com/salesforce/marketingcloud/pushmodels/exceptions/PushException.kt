// Stand-in for the Marketing Cloud SDK's push errors (not held in the tree); written from their callers.
package com.salesforce.marketingcloud.pushmodels.exceptions

/** Base of the errors raised while reading or showing a push message. */
open class PushException(message: String?, cause: Throwable? = null) : Exception(message, cause)
