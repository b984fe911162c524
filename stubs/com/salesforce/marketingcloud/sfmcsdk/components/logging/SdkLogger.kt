// Stand-in for the Marketing Cloud SDK's module logger (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.logging

import android.util.Log

/** Per-module loggers; the message is built only when its level is loggable. */
object SdkLogger {
    val Unified = Logger(ModuleLogger.UNIFIED)
    val Push = Logger(ModuleLogger.PUSH)

    /** Debug lines are dropped. */
    private const val MIN_LEVEL = Log.INFO

    class Logger(private val module: ModuleLogger) {
        fun d(location: String, throwable: Throwable? = null, message: () -> String) =
            log(Log.DEBUG, location, throwable, message)

        fun i(location: String, throwable: Throwable? = null, message: () -> String) =
            log(Log.INFO, location, throwable, message)

        fun w(location: String, throwable: Throwable? = null, message: () -> String) =
            log(Log.WARN, location, throwable, message)

        fun e(location: String, throwable: Throwable? = null, message: () -> String) =
            log(Log.ERROR, location, throwable, message)

        private fun log(level: Int, location: String, throwable: Throwable?, message: () -> String) {
            if (level < MIN_LEVEL) return
            val text = try {
                message()
            } catch (e: Exception) {
                "log message failed: $e"
            }
            val tag = module.tagPrefix + location
            Log.println(level, tag, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
