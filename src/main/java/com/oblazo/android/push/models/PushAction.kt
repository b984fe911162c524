package com.oblazo.android.push.models

import com.oblazo.android.commons.models.CorePushAction

/**
 * Class that represents the action object inside a push.
 *
 * @constructor Constructor
 */
class PushAction(jsonAction: Any?): CorePushAction(jsonAction) {

    /**
     * Left empty so that companion extension functions have a receiver.
     */
    companion object
}
