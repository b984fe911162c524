// Stand-in for the Marketing Cloud SDK's push errors (not held in the tree); written from their callers.
package com.salesforce.marketingcloud.pushmodels.exceptions

class InvalidJsonException(message: String?, cause: Throwable? = null) : PushException(message, cause)
