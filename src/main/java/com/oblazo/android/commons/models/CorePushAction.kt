package com.oblazo.android.commons.models

/**
 * Core Push Action
 *
 * Abstace and reusable class to manage the Push Actions Built structure
 *
 * @property obj the data of the action to be done
 */
open class CorePushAction(private val obj: Any?) : CoreAction(obj) {
    /**
     * The empty companion lets extension functions be declared on CorePushAction.Companion.
     */
    companion object {
    }
}
