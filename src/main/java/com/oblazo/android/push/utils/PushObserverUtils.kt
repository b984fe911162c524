package com.oblazo.android.push.utils

import android.content.Context
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.models.ErrorMessage
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.commons.utils.ObserverUtils
import com.oblazo.android.push.callbacks.DeviceCallback
import com.oblazo.android.push.callbacks.InitCallBack
import com.oblazo.android.push.models.Device
import com.oblazo.android.push.models.Permission

/**
 * Utility methods for managing the notification logic flow.
 *
 * It is responsible for managing communication between Push and Core.
 */
class PushObserverUtils {

    companion object {

        /**
         * Method that initializes the core observer through [ObserverUtils.initObserver].
         *
         * @param context the context
         */
        @JvmStatic
        fun initObserver(context: Context) {
            ObserverUtils.initObserver(context)
        }

        /**
         * Method that checks whether the SDK is on foreground.
         *
         * This method calls [ObserverUtils.isNotOnForeground] and returns the opposite result.
         *
         * @param context    the context
         * @param fromTag    the name of the class that called to this method.
         * @param fromMethod the name of the method that called to this method.
         *
         * @return true if it is on foreground.
         */
        fun isOnForeground(context: Context, fromTag: String, fromMethod: String): Boolean {
            // This inverts ObserverUtils.isNotOnForeground, so true means on foreground.
            return !ObserverUtils.isNotOnForeground(context, fromTag, fromMethod)
        }

        /**
         * Method that checks whether the SDK is on foreground.
         *
         * If it is not, the stored device is passed to the callback, or an error if
         * there is no device stored yet.
         *
         * @param context    the context
         * @param fromTag    the name of the class that called to this method.
         * @param fromMethod the name of the method that called to this method.
         * @param callback   the callback for receive information
         *
         * @return true if it is on foreground.
         */
        @JvmStatic
        fun isOnForeground(context: Context, fromTag: String, fromMethod: String, callback: DeviceCallback?): Boolean {
            // The callback is used only when not on foreground, and then the method returns false.
            // On foreground it returns true without touching the callback.
            return if (!isOnForeground(context, fromTag, fromMethod)) {
                try {
                    val device = PushPreferenceUtils.getDeviceJson(context)
                    if (device != null) {
                        callback?.onSuccess(Device(context, device))
                    } else {
                        // If errorId is null, the !! throws, and the catch below swallows it, so
                        // the callback gets nothing.
                        callback?.onError(ErrorCode.DEVICE_NOT_REGISTERED.errorId!!, ErrorMessage.DEVICE_NOT_REGISTERED.errorMessage, "there no device generated yet")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                false
            } else {
                true
            }
        }

        /**
         * Method that checks whether the SDK is on foreground.
         *
         * If it is not, the permissions and the stored device are passed to the callback,
         * or an error if there is no device stored yet.
         *
         * @param context    the context
         * @param fromTag    the name of the class that called to this method.
         * @param fromMethod the name of the method that called to this method.
         * @param callBack   the callback for receive information
         *
         * @return true if it is on foreground.
         */
        @JvmStatic
        fun isOnForeground(context: Context, fromTag: String, fromMethod: String, callBack: InitCallBack?): Boolean {
            // Same flow as the DeviceCallback overload: the callback is used only off foreground,
            // where the result is false.
            return if (!isOnForeground(context, fromTag, fromMethod)) {
                try {
                    val device = PushPreferenceUtils.getDeviceJson(context)
                    if (device != null) {
                        // Permissions are read at this moment from the context, together with the
                        // stored device.
                        callBack?.onOblazoInitialized(Permission.getPermissions(context), Device(context, device))
                    } else {
                        callBack?.onErrorInitialized(ErrorModel(ErrorCode.DEVICE_NOT_REGISTERED, ErrorMessage.DEVICE_NOT_REGISTERED, "there no device generated yet"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                false
            } else {
                true
            }
        }
    }
}
