/*
 * Reads the metadata bundle declared for the running application package. A lookup failure is
 * written to the log as GENERAL_ERROR, and the method then returns null.
 */
package com.oblazo.android.commons.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import com.oblazo.android.commons.models.ErrorCode

internal class AppUtils {

    companion object {
        private const val TAG = "[IND]AppUtils"
        fun getAppMetada(context: Context) : Bundle? {
            val log = Log(TAG, context)
            try {
                // GET_META_DATA is needed for metaData to be filled in; a missing package or a
                // null pointer is caught, logged, and falls through to the null return.
                return context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                log.e(ErrorUtils.showError(ErrorCode.GENERAL_ERROR, e.localizedMessage)).writeLog()
            } catch (e: NullPointerException) {
                log.e(ErrorUtils.showError(ErrorCode.GENERAL_ERROR, e.localizedMessage)).writeLog()
            }
            return null
        }
    }
}
