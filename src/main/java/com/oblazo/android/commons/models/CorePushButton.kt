package com.oblazo.android.commons.models

/**
 * Core Push Button
 *
 * Abstace and reusable class to manage the Push Buttons features
 *
 */
open class CorePushButton {

    /**
     * the button label
     */
    var label: String? = null

    /**
     * If specific, the button should be shown only in the selected topics
     */
    var topics: Array<String?>? = null
    /**
     * The empty companion lets extension functions be declared on CorePushButton.Companion.
     */
    companion object {
    }
}
