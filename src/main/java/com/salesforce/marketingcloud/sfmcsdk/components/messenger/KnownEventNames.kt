package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.Behavior

/**
 * Names that toSdkEvent matches against. IDENTITY_UPDATE is a fixed string, while the other four
 * are read at runtime from the simple class names of Behavior types.
 */
internal object KnownEventNames {
    const val IDENTITY_UPDATE = "IdentityUpdate"
    val APP_FOREGROUNDED: String = Behavior.AppForegrounded::class.java.simpleName
    val APP_BACKGROUNDED: String = Behavior.AppBackgrounded::class.java.simpleName
    val APP_VERSION_CHANGED: String = Behavior.AppVersionChanged::class.java.simpleName
    val SCREEN_ENTRY: String = Behavior.ScreenEntry::class.java.simpleName
}
