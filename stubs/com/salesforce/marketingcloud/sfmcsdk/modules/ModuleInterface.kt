// Stand-in for the Marketing Cloud SDK's module contract (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.modules

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import org.json.JSONObject

/** A module of the SDK: it reports its state and runs the jobs dispatched to it. */
interface ModuleInterface {
    fun getState(): JSONObject

    fun onPerformJob(sdk: SFMCSdk, jobConfig: JobConfig): JobResult
}
