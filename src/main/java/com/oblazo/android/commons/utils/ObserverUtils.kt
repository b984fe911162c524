/*
 * Decides from the local and remote background-request settings whether foreground gating applies.
 * When it does, initObserver registers OblazoLifeObserver on the process lifecycle, and
 * isNotOnForeground reports true while the stored observer state is anything other than
 * FOREGROUND. Both methods recompute the same check on each call from preferences.
 */
package com.oblazo.android.commons.utils

import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import com.oblazo.android.commons.models.BackgroundRequestsState
import com.oblazo.android.commons.models.ObserverState
import com.oblazo.android.commons.observers.OblazoLifeObserver

class ObserverUtils {

    companion object {

        private fun checkIsBackground(context: Context): Boolean {
            // When the local flag is set, gating applies unless the remote state is DISABLED. When
            // it is not set, gating applies only if the remote state is ENABLED.
            return  (CorePreferenceUtils.isBackgroundRequestsDisabled(context) &&
                    CorePreferenceUtils.isConfigRemoteBackgroundRequestsDisabled(context) != BackgroundRequestsState.DISABLED)
                    ||
                    (!CorePreferenceUtils.isBackgroundRequestsDisabled(context) &&
                    CorePreferenceUtils.isConfigRemoteBackgroundRequestsDisabled(context) == BackgroundRequestsState.ENABLED)

        }

        fun initObserver(context: Context) {
            // No observer is registered when gating is off, so nothing is added to the lifecycle
            // in that case.
            if (checkIsBackground(context)) {
                val observer = OblazoLifeObserver(context)
                ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
            }
        }

        fun isNotOnForeground(context: Context, fromTag: String, fromMethod: String): Boolean{
            val log = Log(fromTag, context)
            if(checkIsBackground(context)) {
                // Any stored state other than FOREGROUND, including one never set, is treated as
                // background.
                if (CorePreferenceUtils.getObserverState(context) != ObserverState.FOREGROUND) {
                    log.d("app is not on foreground and call $fromMethod can overload our server")
                        .writeLog()
                    return true
                } else {
                    log.d("app is on foreground and can run correctly").writeLog()
                }
            }
            // Also reached whenever gating is off, so callers are never blocked in that case.
            return false
        }
    }

}
