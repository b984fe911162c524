// Stand-in for the Marketing Cloud SDK's push errors (not held in the tree); written from their callers.
package com.salesforce.marketingcloud.pushmodels.exceptions

/** A required field [field] is absent or empty. */
class MissingFieldException(val field: String) : PushException("Missing required field: $field")
