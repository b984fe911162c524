// Stand-in for the Marketing Cloud SDK's executors (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One thread for disk work, a small pool for network work. */
class SdkExecutors(
    val diskIO: ExecutorService = Executors.newSingleThreadExecutor(),
    @get:JvmName("networkIO")
    val networkIO: ExecutorService = Executors.newFixedThreadPool(3),
) {
    fun getNetworkIO(): ExecutorService = networkIO
}

/** Runs [block] on this executor with the worker thread named [name] while it runs. */
fun ExecutorService.namedRunnable(name: String, block: () -> Unit) {
    execute {
        val thread = Thread.currentThread()
        val previous = thread.name
        thread.name = name
        try {
            block()
        } finally {
            thread.name = previous
        }
    }
}
