/*
 * Holds the in-app settings, which are created through Builder and copied into shared preferences
 * when updateConfiguration runs with a Context. Some values are written only when nothing is
 * stored yet: the product name, the product version and the maintenance window. The default
 * activity is written only when it changes. Log level, API URL, location, cypher, popup,
 * intent-action, profile and carousel settings are overwritten on every call. When Google services
 * are not enabled, the product name is chosen by probing an HMS helper class through reflection.
 */
package com.oblazo.android.inapp

import android.content.Context
import com.oblazo.android.commons.CoreConfiguration
import com.oblazo.android.commons.models.LogLevel
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.Utils
import com.oblazo.android.inapp.Utils.InAppPreferenceUtils
import com.oblazo.android.inapp.Utils.ServiceUtils
import java.lang.reflect.InvocationTargetException

/**
 * All app configuration to oblazo.
 *
 * @see [InAppConfiguration.Builder]
 */
class InAppConfiguration : CoreConfiguration() {

    /**
     * If the popup must be closed when it is clicked.
     */
    var closePopupWhenClicked: Boolean = false

    /**
     * If it is necessary set the custom url service.
     * Default value = "https://device-api.sdk-vendor.example/v2"
     */
    private var urlInAppApi: String = "https://device-api.sdk-vendor.example/v2"

    /**
     * If it is necessary to disable the intent action when a user click in a inApp.
     */
    private var intentActionDisabled: Boolean = false

    /**
     * Custom user profile.
     */
    private var profile: String? = null

    /**
     * Set milliseconds to custom time to change the slide in carousel
     */
    private var timeSlideForCarousel: Int = 0

    /**
     * Update configuration
     * @param context is the application context
     */

    fun updateConfiguration(context: Context) {
        // The default activity is written only when one is configured and it differs from the
        // stored value, which also covers the case where nothing is stored.
        if (defaultActivity != null && (CorePreferenceUtils.getDefaultActivity(context) == null || CorePreferenceUtils.getDefaultActivity(
                context
            ) != defaultActivity)
        ) {
            CorePreferenceUtils.setDefaultActivity(context, defaultActivity)
        }
        if (appKey != null) {
            CorePreferenceUtils.setAppKey(context, appKey)
        }
        if (CorePreferenceUtils.getProductName(context) == null) {
            // Without Google services, the HMS helper class is looked up by name. If it is found,
            // its isHarmonyEnabled(Context) is invoked reflectively with the class passed as
            // receiver.
            if (!ServiceUtils.isGoogleServicesEnabled(context)) {
                val cls: Class<*>? = Utils.isImplementedClass("com.oblazo.android.hms.utils.HMSUtils")
                cls?.let {
                    try {
                        val isHarmonyEnabled = cls.getDeclaredMethod("isHarmonyEnabled", Context::class.java).invoke(cls, context)
                        // A true result records Harmony and names the product "harmony". Each of
                        // the three caught reflection failures below records Harmony as disabled.
                        if (isHarmonyEnabled as Boolean) {
                            CorePreferenceUtils.setHarmonyEnabled(context, true)
                            CorePreferenceUtils.setProductName(context, "harmony")
                        } else CorePreferenceUtils.setHarmonyEnabled(context, false)
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                        CorePreferenceUtils.setHarmonyEnabled(context, false)
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                        CorePreferenceUtils.setHarmonyEnabled(context, false)
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        CorePreferenceUtils.setHarmonyEnabled(context, false)
                    }
                }
            } else {
                CorePreferenceUtils.setHarmonyEnabled(context, false)
            }
            // When the Harmony flag is false and no name was set above, the product becomes
            // "android". If the helper class was not found, the flag is not written in this pass,
            // so a previously stored flag decides.
            if (!CorePreferenceUtils.getHarmonyEnabled(context) && CorePreferenceUtils.getProductName(context) == null) {
                CorePreferenceUtils.setProductName(context, "android")
            }
        }

        // An existing product version is kept, and "5.25.0" is written only when none is stored.
        if (CorePreferenceUtils.getProductVersion(context) == null) {
            CorePreferenceUtils.setProductVersion(
                context,
                if (CorePreferenceUtils.getProductVersion(context) != null) CorePreferenceUtils.getProductVersion(context) else "5.25.0"
            )
        }

        // The sync time is seeded from serviceSyncTime only while the stored value is 0. Once it
        // is non-zero, every later call replaces it with 21600000 ms (6 × 60 × 60 × 1000). For
        // example, a first call with 3600000 stores 3600000, and the next call stores 21600000.
        if (InAppPreferenceUtils.getConfigInAppV2ServiceSyncTime(context) == 0) {
            InAppPreferenceUtils.setConfigInAppV2ServiceSyncTime(context, serviceSyncTime)
        } else {
            InAppPreferenceUtils.setConfigInAppV2ServiceSyncTime(context, 21600000) // 6h
        }


        // The maintenance window is written only when none is stored yet.
        if (CorePreferenceUtils.getMaintenanceStart(context) == null) {
            CorePreferenceUtils.setMaintenanceStart(context, maintenanceStart)
        }
        if (CorePreferenceUtils.getMaintenanceEnd(context) == null) {
            CorePreferenceUtils.setMaintenanceEnd(context, maintenanceEnd)
        }

        // From here on, each value is written on every call and replaces whatever an earlier
        // configuration stored.
        CorePreferenceUtils.setLogLevel(context, logLevel)
        InAppPreferenceUtils.setInAppApiURL(context, urlInAppApi)
        CorePreferenceUtils.setLocationEnabled(context, locationEnabled)
        CorePreferenceUtils.setLocationAccuracy(context, locationAccuracy)
        CorePreferenceUtils.setLocationDistance(context, locationDistance)
        CorePreferenceUtils.setLocationUpdateMinutes(context, locationUpdateMinutes)

        /* configuration to cypher */
        CorePreferenceUtils.setAvoidCypher(context, avoidCypher)
        InAppPreferenceUtils.setClosePopupWhenClicked(context, closePopupWhenClicked)
        InAppPreferenceUtils.setIntentActionDisabled(context, intentActionDisabled)

        InAppPreferenceUtils.setInAppProfile(context, profile)

        InAppPreferenceUtils.setInAppCarouselTimeSlide(context, timeSlideForCarousel)
        // The condition reduces to non-null and non-zero. Null or 0 store 0, while 5000 stores
        // 5000.
        if (timeoutRequestsInMilliseconds != null && (timeoutRequestsInMilliseconds == null || timeoutRequestsInMilliseconds != 0)) {
            CorePreferenceUtils.setTimeoutRequests(context, timeoutRequestsInMilliseconds!!)
        } else {
            CorePreferenceUtils.setTimeoutRequests(context, 0)
        }
    }


    /**
     * Sets the app key and a DEBUG log level up front. Only closePopupWhenClicked and urlInAppApi
     * can be changed through the builder.
     */
    class Builder constructor(appKey: String) {
        private val configuration: InAppConfiguration

        init {
            configuration = InAppConfiguration()
            configuration.appKey = appKey
            configuration.logLevel = LogLevel.DEBUG
        }

        /**
         * Construction of a new instance of  [InAppConfiguration] with the current configuration made with a [InAppConfiguration.Builder].
         *
         * @return an instance of [InAppConfiguration] with the current configuration
         */
        fun build(): InAppConfiguration {
            // Returns the same instance the builder keeps mutating, so setter calls made after
            // build still change the returned configuration.
            return configuration
        }

        /**
         * Set the close popup when it click.
         */
        fun setClosePopupWhenClicked(closePopupWhenClicked: Boolean): Builder {
            this.configuration.closePopupWhenClicked = closePopupWhenClicked
            return this
        }

        fun setUrlInAppApi(urlInAppApi: String): Builder {
            this.configuration.urlInAppApi = urlInAppApi
            return this
        }



    }
}
