/*
 * Passes the raw action value straight to CorePushAction and adds no behaviour of its own.
 */
package com.oblazo.android.inbox.models

import com.oblazo.android.commons.models.CorePushAction

class InboxPushAction(obj: Any?) : CorePushAction(obj) {
	companion object {
	}
}
