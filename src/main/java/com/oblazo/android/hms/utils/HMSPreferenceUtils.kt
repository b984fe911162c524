/*
 * Reads and writes the HMS push token and the layout choice as preferences, using the string and
 * int accessors inherited from CorePreferenceUtils.
 */
package com.oblazo.android.hms.utils

import android.content.Context
import com.oblazo.android.commons.models.LayoutBasic
import com.oblazo.android.commons.utils.CorePreferenceUtils

/**
 * HMS preferences on top of CorePreferenceUtils
 */
internal class HMSPreferenceUtils : CorePreferenceUtils() {

    companion object {

        private const val PROPERTY_HMS_PUSH_TOKEN = "com.oblazo.push.prefs.hmsPushToken"

        fun getPushToken(context: Context): String? = getString(context, PROPERTY_HMS_PUSH_TOKEN)

        fun setPushToken(context: Context, pushToken: String?): Boolean =
            setString(context, PROPERTY_HMS_PUSH_TOKEN, pushToken)

        /**
         * Retrieve the basic layout
         */
        fun getLayoutBasic(context: Context): LayoutBasic {
            // Only a stored int equal to LayoutBasic.custom.value selects custom. Any other value,
            // including whatever getInt yields when nothing was saved, gives basic_native.
            return when (getInt(context, "com.oblazo.push.prefs.layoutCustom")) {
                LayoutBasic.custom.value -> LayoutBasic.custom
                else -> LayoutBasic.basic_native
            }
        }

    }

}
