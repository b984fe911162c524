/*
 * Runs one scheduled SDK job under WorkManager. It decodes a JobConfig from the worker's input
 * data, hands it to the shared JobDispatcher, and completes the returned future when the
 * dispatcher reports a JobResult. The fields isStopped and currentJobConfig are shared between
 * startWork and onStopped. Once the worker is stopped, any result reported later still completes
 * the future, but always as failure. onStopped notifies the dispatcher only for jobs marked
 * cancellable.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.concurrent.atomic.AtomicBoolean

internal class SFMCWorker(private val context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    /**
     * Set by onStopped and read in startWork and inside the dispatcher callback, so the flag is
     * atomic for reads across threads.
     */
    private val isStopped = AtomicBoolean(false)
    /**
     * Holds the running job only so that onStopped can tell which job to report; it is null before
     * startWork and after cleanup.
     */
    private var currentJobConfig: JobConfig? = null

    companion object {
        const val TAG = "SFMCWorker"
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture<Result> { completer ->
            val jobConfig = JobConfig.fromData(inputData)
            currentJobConfig = jobConfig
            val workId = id

            SdkLogger.Unified.d(TAG) { "Starting job: $jobConfig with workId: $workId" }

            // A stop that arrives before the job is dispatched skips the dispatcher entirely, and
            // the work ends as failure.
            if (isStopped.get()) {
                SdkLogger.Unified.w(TAG) { "Job cancelled before execution: $jobConfig" }
                completer.set(Result.failure())
                return@getFuture null
            }

            JobDispatcher.getSharedInstance(context).onStartJob(jobConfig) { result ->
                if (!isStopped.get()) {
                    SdkLogger.Unified.d(TAG) { "Job completed: $jobConfig with result: $result" }
                    // CANCELLED is treated like FAILURE, so only RETRY asks WorkManager to run the
                    // work again.
                    when (result) {
                        JobResult.SUCCESS -> completer.set(Result.success())
                        JobResult.RETRY -> completer.set(Result.retry())
                        JobResult.FAILURE, JobResult.CANCELLED -> completer.set(Result.failure())
                    }
                } else {
                    SdkLogger.Unified.w(TAG) { "Job result ignored due to cancellation: $jobConfig with result: $result" }
                    completer.set(Result.failure())
                }
            }

            "SFMCWorker-$workId"
        }
    }

    override fun onStopped() {
        super.onStopped()
        isStopped.set(true)

        val jobConfig = currentJobConfig
        val workId = id
        SdkLogger.Unified.d(TAG) { "Worker stopped/cancelled for job: $jobConfig with workId: $workId" }

        // Only notify JobDispatcher if job is cancellable
        if (jobConfig != null) {
            // For a non-cancellable job the dispatcher is not told, and the job keeps running; its
            // later result is still reported as failure because isStopped is already true.
            if (jobConfig.isCancellable) {
                SdkLogger.Unified.d(TAG) { "Notifying JobDispatcher of job cancellation: $jobConfig" }
                JobDispatcher.getSharedInstance(context).onJobCancelled(jobConfig, workId)
            } else {
                SdkLogger.Unified.w(TAG) { "Job marked as non-cancellable, continuing execution: $jobConfig" }
            }
        }

        // Cleared after the notification so that a repeated stop finds no job to report.
        currentJobConfig = null
        SdkLogger.Unified.d(TAG) { "Worker cleanup completed for workId: $workId" }
    }
}
