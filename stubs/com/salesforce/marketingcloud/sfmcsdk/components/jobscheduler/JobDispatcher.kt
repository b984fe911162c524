// Stand-in for the Marketing Cloud SDK's job dispatcher (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.UUID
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

    /** Runs the job for a worker and reports its result (CANCELLED once the worker was stopped). */
    fun onStartJob(config: JobConfig, callback: (JobResult) -> Unit) {
        executor.execute {
            val result = try {
                runJob(config)
            } catch (e: Exception) {
                SdkLogger.Unified.e(TAG, e) { "Job failed: $config" }
                JobResult.FAILURE
            }
            callback(if (cancelled.remove(config.jobId)) JobResult.CANCELLED else result)
        }
    }

    /** The worker of the job was stopped. */
    fun onJobCancelled(config: JobConfig, workId: UUID) {
        SdkLogger.Unified.d(TAG) { "Job $config cancelled (work $workId)" }
        cancelled.add(config.jobId)
    }

    private val cancelled: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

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

    companion object {
        private const val TAG = "JobDispatcher"

        /** The dispatcher of the SDK components created in this process. */
        @JvmStatic
        fun getSharedInstance(context: Context): JobDispatcher =
            SFMCSdkComponents.current?.jobDispatcher ?: throw IllegalStateException("The SDK components are not created")
    }
}
