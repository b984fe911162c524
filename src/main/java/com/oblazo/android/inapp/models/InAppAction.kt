package com.oblazo.android.inapp.models

import com.oblazo.android.commons.models.CoreAction

/**
 * Action of an in-app campaign, parsed like every other action from a JSON string or object.
 */
open class InAppAction(obj: Any?) : CoreAction(obj)
