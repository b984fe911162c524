/*
 * Parses an audience response before the typed onSuccess runs, storing its last-update time for
 * the next audiences request's lastSync and saving its audiences when present.
 */
package com.oblazo.android.inapp.callbacks

import android.content.Context
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.inapp.Utils.InAppAudienceUtils
import com.oblazo.android.inapp.Utils.InAppPreferenceUtils
import com.oblazo.android.inapp.models.InAppAudience
import org.json.JSONObject

abstract class InAppAudienceCallback(private val context: Context) : BaseCallback() {
    override fun onSuccess(json: JSONObject?) {
        // A null response calls neither onSuccess nor onFail.
        if(json!=null){
            val audience = InAppAudience(json)
            // A missing lastUpdate keeps the stored value.
            audience.lastUpdate?.let { InAppPreferenceUtils.setAudienceLastUpdate(context, it) }
            if (audience.audiences != null) {
                InAppAudienceUtils.saveAudiences(context, audience)
            }
            onSuccess(audience)
        }
    }
    
    public abstract fun onSuccess(inAppAudience: InAppAudience)
}
