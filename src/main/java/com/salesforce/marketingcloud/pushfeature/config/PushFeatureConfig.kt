/*
 * Holds the push feature module settings and links SDK module startup to PushFeature. init()
 * checks senderId, calls PushFeature.init, and hands the ModuleReadyListener either the
 * PushFeature instance or null. Every failure path the code catches ends in ready(null). The
 * Builder enforces the required notification options and a non-blank senderId, and toBuilder()
 * copies an existing config back into a builder for editing. Equality treats the listener and URL
 * handler by identity and the other fields by value.
 */
package com.salesforce.marketingcloud.pushfeature.config

import android.content.Context
import com.salesforce.marketingcloud.pushfeature.PushFeature
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationManager
import com.salesforce.marketingcloud.pushfeature.push.UrlHandler
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.pushfeature.PushFeatureModuleConfig

/**
 * Because equals, hashCode and toString are overridden below, the generated versions are replaced,
 * while copy() and componentN() are still generated from these four properties.
 */
data class PushFeatureConfig(
    @JvmField val senderId: String?,
    @JvmField val notificationCustomizationOptions: NotificationCustomizationOptions,
    @JvmField val shouldShowNotificationListener: NotificationManager.ShouldShowNotificationListener?,
    @JvmField val urlHandler: UrlHandler?
) : PushFeatureModuleConfig() {

    companion object {
        private const val TAG = "PushFeatureConfig"

        @JvmStatic
        fun builder(): Builder = Builder()
    }

    override fun init(
        context: Context,
        components: SFMCSdkComponents,
        listener: ModuleReadyListener
    ) {
        // Catches exceptions thrown before or during the PushFeature.init call, including the
        // IllegalArgumentException from validateConfiguration.
        try {
            SdkLogger.Push.d(TAG) {
                "Initializing Push Feature Module with application ID: $moduleApplicationId"
            }

            validateConfiguration()

            PushFeature.init(context, this, components) { status ->
                SdkLogger.Push.d(TAG) { "PushFeature initialization completed with status: $status" }
                // Exceptions raised inside the callback, such as getInstance failing, are caught
                // here so that the listener still receives null.
                try {
                    if (status.isUsable) {
                        val pushFeature = PushFeature.getInstance()
                        SdkLogger.Push.d(TAG) { "PushFeature module is ready" }
                        listener.ready(pushFeature)
                    } else {
                        SdkLogger.Push.e(TAG) {
                            "PushFeature initialization failed: ${status.unrecoverableException?.message}"
                        }
                        listener.ready(null)
                    }
                } catch (e: Exception) {
                    SdkLogger.Push.e(TAG, e) {
                        "Failed to get PushFeature instance after initialization"
                    }
                    listener.ready(null)
                }
            }
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Failed to initialize Push Feature Module" }
            listener.ready(null)
        }
    }

    override fun notifyReady() {
        PushFeature.notifyReady()
    }

    fun toBuilder(): Builder = Builder(this)

    private fun validateConfiguration() {
        // Null passes this check, but an empty or whitespace-only value such as "  " fails require
        // with an IllegalArgumentException. The Builder rejects the same values with
        // IllegalStateException instead.
        senderId?.let { id ->
            require(id.isNotBlank()) {
                "senderId cannot be blank if provided"
            }
        }

        SdkLogger.Push.d(TAG) {
            "Configuration validation passed"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushFeatureConfig) return false
        // The listener and URL handler are compared by reference, so two configs holding separate
        // but equal handler objects are not equal.
        return moduleApplicationId == other.moduleApplicationId &&
                senderId == other.senderId &&
                notificationCustomizationOptions == other.notificationCustomizationOptions &&
                shouldShowNotificationListener === other.shouldShowNotificationListener &&
                urlHandler === other.urlHandler
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals and hashes the two handlers with identityHashCode to
        // match the reference comparison. Null fields contribute 0, and each step multiplies by
        // 31.
        var result = moduleApplicationId.hashCode()
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + notificationCustomizationOptions.hashCode()
        result = 31 * result + (shouldShowNotificationListener?.let { System.identityHashCode(it) } ?: 0)
        result = 31 * result + (urlHandler?.let { System.identityHashCode(it) } ?: 0)
        return result
    }

    /**
     * moduleApplicationId is left out of this text even though equals compares it.
     */
    override fun toString(): String {
        return "PushFeatureConfig(" +
                "senderId=$senderId, " +
                "notificationCustomizationOptions=$notificationCustomizationOptions, " +
                "shouldShowNotificationListener=$shouldShowNotificationListener, " +
                "urlHandler=$urlHandler" +
                ")"
    }

    class Builder {
        private var senderId: String? = null
        private var notificationCustomizationOptions: NotificationCustomizationOptions? = null
        private var shouldShowNotificationListener: NotificationManager.ShouldShowNotificationListener? = null
        private var urlHandler: UrlHandler? = null

        constructor()

        /**
         * Backs toBuilder(). The field values are shared with the source config, not copied.
         */
        constructor(config: PushFeatureConfig) {
            this.senderId = config.senderId
            this.notificationCustomizationOptions = config.notificationCustomizationOptions
            this.shouldShowNotificationListener = config.shouldShowNotificationListener
            this.urlHandler = config.urlHandler
        }

        fun setSenderId(senderId: String?): Builder {
            this.senderId = senderId
            return this
        }

        fun setNotificationCustomizationOptions(notificationCustomizationOptions: NotificationCustomizationOptions): Builder {
            this.notificationCustomizationOptions = notificationCustomizationOptions
            return this
        }

        fun setShouldShowNotificationListener(shouldShowNotificationListener: NotificationManager.ShouldShowNotificationListener?): Builder {
            this.shouldShowNotificationListener = shouldShowNotificationListener
            return this
        }

        fun setUrlHandler(urlHandler: UrlHandler?): Builder {
            this.urlHandler = urlHandler
            return this
        }

        fun build(): PushFeatureConfig {
            // Notification customization options are required, so build() throws
            // IllegalStateException if they were never set.
            checkNotNull(notificationCustomizationOptions) {
                "notificationCustomizationOptions == null"
            }

            val validatedSenderId = senderId
            // For example, "" and "   " are rejected here, while a null senderId is accepted.
            if (validatedSenderId != null && validatedSenderId.isBlank()) {
                throw IllegalStateException("The senderId cannot be empty if provided.")
            }

            // A mutable property does not smart-cast after checkNotNull, which is why the !!
            // appears below on a value that was already checked.
            return PushFeatureConfig(
                senderId = validatedSenderId,
                notificationCustomizationOptions = notificationCustomizationOptions!!,
                shouldShowNotificationListener = shouldShowNotificationListener,
                urlHandler = urlHandler
            )
        }
    }
}
