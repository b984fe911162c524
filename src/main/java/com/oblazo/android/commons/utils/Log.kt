package com.oblazo.android.commons.utils

import android.content.Context

import com.oblazo.android.commons.models.LogLevel

/**
 * SDK log of one caller (tag). d, i, w and e gather lines and writeLog sends them to the system
 * log, keeping only those at or above the log level stored in the preferences (DEBUG when there
 * is no context or no level stored).
 */
class Log @JvmOverloads constructor(private val tag: String, private val context: Context? = null) {

    private val lines = ArrayList<Pair<LogLevel, String>>()

    fun d(message: Any?): Log = add(LogLevel.DEBUG, message)

    fun i(message: Any?): Log = add(LogLevel.INFO, message)

    fun w(message: Any?): Log = add(LogLevel.WARNING, message)

    fun e(message: Any?): Log = add(LogLevel.ERROR, message)

    private fun add(level: LogLevel, message: Any?): Log {
        synchronized(lines) {
            lines.add(level to message.toString())
        }
        return this
    }

    /** Writes the gathered lines that reach the level, then forgets all of them. */
    fun writeLog() {
        val threshold = CorePreferenceUtils.getLogLevel(context).level
        val pending = synchronized(lines) {
            val copy = ArrayList(lines)
            lines.clear()
            copy
        }
        for ((level, message) in pending) {
            if (level.level < threshold) continue
            when (level) {
                LogLevel.DEBUG -> android.util.Log.d(tag, message)
                LogLevel.INFO -> android.util.Log.i(tag, message)
                LogLevel.WARNING -> android.util.Log.w(tag, message)
                LogLevel.ERROR -> android.util.Log.e(tag, message)
            }
        }
    }
}
