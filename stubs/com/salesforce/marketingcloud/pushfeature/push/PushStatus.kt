// Stand-in for the Marketing Cloud push feature's push state (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.push

/** Whether pushes are shown: both the SDK flag and the system permission must allow it. */
enum class PushStatus {
    Enabled,
    DisabledInSdk,
    NoSystemPermission;

    companion object {
        @JvmStatic
        fun create(isPushSdkEnabled: Boolean, hasSystemPermissions: Boolean): PushStatus = when {
            !isPushSdkEnabled -> DisabledInSdk
            !hasSystemPermissions -> NoSystemPermission
            else -> Enabled
        }
    }
}
