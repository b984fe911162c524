// Stand-in for the Marketing Cloud SDK's job description (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler

/** A job [jobId] owned by the module [moduleName]. */
class JobConfig private constructor(val moduleName: String, val jobId: String) {
    class Builder(private val moduleName: String, private val jobId: String) {
        fun build(): JobConfig = JobConfig(moduleName, jobId)
    }

    override fun toString(): String = "JobConfig($moduleName, $jobId)"
}
