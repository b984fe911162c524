// Stand-in for the Marketing Cloud SDK's job dispatcher (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs dispatched jobs through [runJob] on [executor]; a RETRY result runs the job again after
 * [retryDelayMs], at most [maxAttempts] times in all.
 */
class JobDispatcher(
    private val executor: ScheduledExecutorService,
    private val runJob: (JobConfig) -> JobResult,
    private val retryDelayMs: Long = 60_000L,
    private val maxAttempts: Int = 3,
) {
    fun dispatch(config: JobConfig) {
        schedule(config, 1, 0L)
    }

    private fun schedule(config: JobConfig, attempt: Int, delayMs: Long) {
        executor.schedule({
            val result = try {
                runJob(config)
            } catch (e: Exception) {
                SdkLogger.Unified.e(TAG, e) { "Job failed: $config" }
                JobResult.FAILURE
            }
            SdkLogger.Unified.d(TAG) { "Job $config attempt $attempt: $result" }
            if (result == JobResult.RETRY && attempt < maxAttempts) {
                schedule(config, attempt + 1, retryDelayMs)
            }
        }, delayMs, TimeUnit.MILLISECONDS)
    }

    private companion object {
        const val TAG = "JobDispatcher"
    }
}
