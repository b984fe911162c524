package com.oblazo.android.commons.api.requests

import android.content.Context

import com.oblazo.android.commons.utils.CorePreferenceUtils

/**
 * Superclass for requests that query the application config filtered by platform and channels
 *
 * @constructor
 *
 * @param context app context to pass to the [BaseRequest] constructor
 * @param channels list of channels to query
 */
open class BaseApplicationRequest(context: Context,
                                  private val channels: List<String>) : BaseRequest(context) {


    /**
     * Creates query string
     * 
     * @return string with query
     */
    private fun createQueryString(): String {
        // The platform is read from the stored Harmony flag each time the query is built, not when
        // the request is constructed.
        var query = "platform=" + if (CorePreferenceUtils.getHarmonyEnabled(context)) "harmony" else "android"
        if (channels.isNotEmpty()) {
            for (channel in channels) {
                // Each channel adds its own repeated key, so channels [a, b] give
                // platform=android&channel=a&channel=b.
                query += "&channel=$channel"
            }
        }
        return query
    }

    /**
     * Sets the platform and channels query as the request params
     *
     * @return this request
     */
    fun getApplicationRequest(): BaseRequest {
        params = createQueryString()
        return this
    }
}
