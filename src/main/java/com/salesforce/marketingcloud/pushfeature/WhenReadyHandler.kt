/*
 * Runs the subclass's execute(listener) once on a handler thread. deliverSdk() posts the runnable
 * at most once, and both paths lock on this instance to check the completed and running flags.
 */
package com.salesforce.marketingcloud.pushfeature

import android.os.Handler
import android.os.Looper

abstract class WhenReadyHandler(
    private val looper: Looper?,
    val listener: WhenReadyListener
) {
    private val runnable: Runnable
    private val handler: Handler

    @Volatile
    var completed: Boolean = false
        private set

    @Volatile
    private var running = false

    init {
        runnable = Runnable {
            synchronized(this@WhenReadyHandler) {
                if (!completed) {
                    execute(listener)
                    completed = true
                }
            }
        }
        // Picks the given looper if there is one, then the calling thread's looper, then the main
        // looper.
        handler = Handler(looper ?: Looper.myLooper() ?: Looper.getMainLooper())
    }

    fun deliverSdk() {
        synchronized(this) {
            if (!completed && !running) {
                running = true
                handler.post(runnable)
            }
        }
    }

    abstract fun execute(listener: WhenReadyListener)
}
