// Stand-in for the Marketing Cloud SDK's push module configuration (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.modules.pushfeature

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener

/** Configuration of the push module: it starts the module and is told when the SDK is ready. */
abstract class PushFeatureModuleConfig {
    /** The application id the module runs for (empty until the SDK sets it). */
    var moduleApplicationId: String = ""

    abstract fun init(context: Context, components: SFMCSdkComponents, listener: ModuleReadyListener)

    abstract fun notifyReady()
}
