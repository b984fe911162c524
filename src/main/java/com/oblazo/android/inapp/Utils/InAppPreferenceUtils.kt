/*
 * Reads and writes the in-app module's settings and caches as key-value preferences, using the
 * getters and setters inherited from CorePreferenceUtils. Each key is PREFS_NAME followed by a
 * suffix, so all values share one prefix. Most getters are paired with a setter over the same key.
 * For the profile, audience data and audience TTL strings, an empty value means "absent" and the
 * getter returns null. The in-app cache is stored as the text of a JSONArray and parsed back on
 * every read.
 */
package com.oblazo.android.inapp.Utils

import android.content.Context

import com.oblazo.android.commons.utils.CorePreferenceUtils

import org.json.JSONArray
import org.json.JSONException

class InAppPreferenceUtils : CorePreferenceUtils() {


    companion object {
        /**
         * Every key below is built from this prefix, so changing it leaves all previously stored
         * values behind under the old keys.
         */
        private const val PREFS_NAME = "com.oblazo.inapp.prefs"

        private val PREFS_INAPP_API_URL = "$PREFS_NAME.InAppApiURL"
        private val PREFS_INAPP_ENABLED = "$PREFS_NAME.inAppEnabled"
        private val PREFS_INAPP_SHOW_ONCE = "$PREFS_NAME.inAppShowOnce"
        private val PREFS_INAPP_TIMES_CLICKED = "$PREFS_NAME.inAppTimesClicked"
        private val PREFS_INAPP_WAS_SHOWN = "$PREFS_NAME.inAppWasShown"
        private val PREFS_INAPP_DISMISS_FOREVER = "$PREFS_NAME.inAppDismissForever"
        private val PREFS_INAPP_TOPIC_LIST = "$PREFS_NAME.inAppTopicList"
        private val PREFS_CLOSE_POPUP_WHEN_CLICKED = "$PREFS_NAME.closePopupWhenClicked"
        private val PREFS_CONFIG_INAPP_V2_SERVICE_SYNC_TIME = "$PREFS_NAME.configInappV2ServiceSyncTime"
        private val PREFS_INTENT_ACTION_DISABLED = "$PREFS_NAME.intentActionDisabled"
        private val PREFS_AUDIENCE_DATE_CACHE_TTL = "$PREFS_NAME.audienceDateCacheTtl"

        private val PREFS_INAPP_AUDIENCES = "$PREFS_NAME.audiences"
        private val PREFS_INAPP_AUDIENCES_CACHE = "$PREFS_NAME.audienceCache"
        private val PREFS_INAPP_AUDIENCES_LAST_UPDATE = "$PREFS_NAME.audienceLastUpdate"
        private val PREFS_INAPP_CACHE = "$PREFS_NAME.inAppCache"
        private val PREFS_INAPP_LIMIT_TO_IGNORE = "$PREFS_NAME.InAppLimitToIgnore"
        private val PREFS_INAPP_PROFILE = "$PREFS_NAME.inAppProfile"
        private val PREFS_INAPP_TOPICS_LIST_LIMIT = "$PREFS_NAME.inAppTopicListLimit"
        private val PREFS_INAPP_TIMESLIDE_CAROUSEL = "$PREFS_NAME.inAppCarouselTimeSlide"


        @JvmStatic
        fun getClosePopupWhenClicked(context: Context?): Boolean {
            return getBoolean(context,PREFS_CLOSE_POPUP_WHEN_CLICKED)
        }

        @JvmStatic
        fun getInAppApiURL(context: Context?): String? = getString(context, PREFS_INAPP_API_URL)


        /**
         * An empty stored string counts as no profile. For example, setInAppProfile(ctx, null)
         * writes "", and this getter then returns null.
         */
        @JvmStatic
        fun getInAppProfile(context: Context?): String? =
            if (getString(context, PREFS_INAPP_PROFILE)!="") getString(context, PREFS_INAPP_PROFILE) else null

        fun getAudienceCache(context: Context?): Int = getInt(context, PREFS_INAPP_AUDIENCES_CACHE)

        /**
         * As with the profile, an empty stored string comes back as null, so callers only need a
         * null check.
         */
        fun getAudienceLastUpdate(context: Context?): String? =
            if (getString(context, PREFS_INAPP_AUDIENCES_LAST_UPDATE)!="") getString(context, PREFS_INAPP_AUDIENCES_LAST_UPDATE) else null

        fun getAudienceModel(context: Context?): String? =
            if (getString(context, PREFS_INAPP_AUDIENCES)!="") getString(context, PREFS_INAPP_AUDIENCES) else null

        fun getConfigInAppV2ServiceSyncTime(context: Context?): Int = getInt(context, PREFS_CONFIG_INAPP_V2_SERVICE_SYNC_TIME)

        fun getInAppAudienceDateCacheTtl(context: Context?): String? =
            if (getString(context, PREFS_AUDIENCE_DATE_CACHE_TTL)!="") getString(context, PREFS_AUDIENCE_DATE_CACHE_TTL) else null

        /**
         * A null or empty stored value gives a new empty array, so callers can always iterate the
         * result. Stored text that is not valid JSON array syntax throws JSONException from the
         * JSONArray constructor.
         */
        @Throws(JSONException::class)
        fun getInAppCache(context: Context?): JSONArray {
            // Despite its name, this holds the raw JSON text read for PREFS_INAPP_CACHE.
            val sharedPreferences = getString(context, PREFS_INAPP_CACHE)
            return if (sharedPreferences != null && sharedPreferences.isNotEmpty()) JSONArray(sharedPreferences) else JSONArray()
        }

        // Falls back to 10 seconds when no time slide has been stored
        fun getInAppCarouselTimeSlide(context: Context?): Int {
            // A stored 0 cannot be told apart from a missing value. Calling
            // setInAppCarouselTimeSlide(ctx, 0) therefore still reads back as 10000.
            val value = getInt(context, PREFS_INAPP_TIMESLIDE_CAROUSEL)
            return if (value == 0) 10000 else value
        }

        fun getInAppLimitToIgnore(context: Context?): Int = getInt(context, PREFS_INAPP_LIMIT_TO_IGNORE)

        /**
         * Unlike the profile getter, this does not treat an empty string as null; InAppTopicsUtils
         * parses whatever this returns.
         */
        fun getInAppTopicList(context: Context?): String? = getString(context, PREFS_INAPP_TOPIC_LIST)

        fun getIntentActionDisabled(context: Context?): Boolean = getBoolean(context, PREFS_INTENT_ACTION_DISABLED)

        fun setAudienceCache(context: Context?, value: Int): Boolean = setInt(context, PREFS_INAPP_AUDIENCES_CACHE, value)

        fun setAudienceLastUpdate(context: Context?, value: String): Boolean =
            setString(context, PREFS_INAPP_AUDIENCES_LAST_UPDATE, value)

        fun setAudienceModel(context: Context?, value: String): Boolean = setString(context, PREFS_INAPP_AUDIENCES, value)

        fun setClosePopupWhenClicked(context: Context?, closePopupWhenClicked: Boolean): Boolean {
            return setBoolean(context, PREFS_CLOSE_POPUP_WHEN_CLICKED, closePopupWhenClicked)
        }

        fun setConfigInAppV2ServiceSyncTime(context: Context?, value: Int): Boolean =
            setInt(context, PREFS_CONFIG_INAPP_V2_SERVICE_SYNC_TIME, value)

        fun setInAppApiURL(context: Context?, url: String?): Boolean = setString(context, PREFS_INAPP_API_URL, url)

        fun setInAppAudienceDateCacheTtl(context: Context?, value: String): Boolean =
            setString(context, PREFS_AUDIENCE_DATE_CACHE_TTL, value)

        /**
         * Serialises the array to text so that getInAppCache can rebuild it with the JSONArray
         * constructor.
         */
        fun setInAppCache(context: Context?, value: JSONArray): Boolean =
            setString(context, PREFS_INAPP_CACHE, value.toString())

        fun setInAppCarouselTimeSlide(context: Context?, value: Int): Boolean =
            setInt(context, PREFS_INAPP_TIMESLIDE_CAROUSEL, value)

        fun setInAppLimitToIgnore(context: Context?, value: Int): Boolean =
            setInt(context, PREFS_INAPP_LIMIT_TO_IGNORE, value)

        /**
         * A null profile is stored as "", which getInAppProfile maps back to null.
         */
        fun setInAppProfile(context: Context?, profile: String?): Boolean {
            return if (profile == null) setString(context, PREFS_INAPP_PROFILE, "") else setString(
                context,
                PREFS_INAPP_PROFILE,
                profile
            )
        }

        fun setIntentActionDisabled(context: Context?, disabled: Boolean): Boolean =
            setBoolean(context, PREFS_INTENT_ACTION_DISABLED, disabled)
    }

}
