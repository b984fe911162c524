// Stand-in for the Marketing Cloud SDK's job result (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler

enum class JobResult {
    SUCCESS,
    RETRY,
    FAILURE,
    CANCELLED,
}
