/*
 * Push action type that passes any raw value straight to CorePushAction.
 */
package com.oblazo.android.hms.models

import com.oblazo.android.commons.models.CorePushAction

class HMSPushAction(obj: Any?): CorePushAction(obj) {
    companion object
}
