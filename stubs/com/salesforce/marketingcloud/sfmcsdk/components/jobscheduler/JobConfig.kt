// Stand-in for the Marketing Cloud SDK's job description (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler

import androidx.work.Data

/** A job [jobId] owned by the module [moduleName]; a cancellable job stops when its worker is stopped. */
class JobConfig private constructor(val moduleName: String, val jobId: String, val isCancellable: Boolean) {
    class Builder(private val moduleName: String, private val jobId: String) {
        private var cancellable = true

        fun setCancellable(cancellable: Boolean): Builder = apply { this.cancellable = cancellable }

        fun build(): JobConfig = JobConfig(moduleName, jobId, cancellable)
    }

    override fun toString(): String = "JobConfig($moduleName, $jobId)"

    companion object {
        const val KEY_MODULE = "moduleName"
        const val KEY_JOB_ID = "jobId"
        const val KEY_CANCELLABLE = "cancellable"

        /** The job described by a worker's input data. */
        @JvmStatic
        fun fromData(data: Data): JobConfig = JobConfig(
            data.getString(KEY_MODULE) ?: "",
            data.getString(KEY_JOB_ID) ?: "",
            data.getBoolean(KEY_CANCELLABLE, true),
        )
    }
}
