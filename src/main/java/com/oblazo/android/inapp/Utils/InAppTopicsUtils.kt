/*
 * Returns the stored topic list as JSON array text, narrowed to the current profile when one is
 * set. With a profile, only entries beginning with "<profile>_" are kept, and that prefix is
 * stripped from each. For example, profile "p1" with stored ["p1_news","p2_sport","p1_deals"]
 * gives ["news","deals"]. Without a profile, the whole list is parsed and re-serialised. Any
 * exception, such as malformed stored JSON, is printed and null is returned.
 */
package com.oblazo.android.inapp.Utils

import android.content.Context

import org.json.JSONArray

class InAppTopicsUtils() {

    companion object{
        @JvmStatic
        fun getTopicsFromPreferences(context: Context): String? {
            try {
                val profile = InAppPreferenceUtils.getInAppProfile(context)
                if (profile != null) {
                    val prefs = InAppPreferenceUtils.getInAppTopicList(context)
                    if (prefs != null) {
                        val jsonArray = JSONArray(prefs)
                        val movedTopicsArray = JSONArray()
                        for (i in 0 until jsonArray.length()) {
                            // Entries that belong to other profiles, or that carry no profile
                            // prefix, are dropped from the result.
                            if (jsonArray.getString(i).startsWith("${profile}_")) {
                                movedTopicsArray.put(jsonArray.getString(i).removePrefix("${profile}_"))
                            }
                        }
                        return movedTopicsArray.toString()
                    }
                }

                // Reached when there is no profile, or when a profile exists but the topic list is
                // null; in that second case this read is null again, so the method returns null.
                val prefs = InAppPreferenceUtils.getInAppTopicList(context)
                if (prefs != null) {
                    val jsonArray = JSONArray(prefs)
                    return jsonArray.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
