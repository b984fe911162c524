package com.oblazo.android.commons.utils

import android.util.Patterns

/**
 * URL checks of the SDK.
 */
class URLUtils {
    companion object {
        /** True for a non-empty web address (http or https, or a bare domain). */
        @JvmStatic
        fun isValidURL(url: String?): Boolean =
            !url.isNullOrEmpty() && Patterns.WEB_URL.matcher(url).matches()
    }
}
