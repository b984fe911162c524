// Stand-in for the Marketing Cloud push feature's component contract (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature

import org.json.JSONObject

/** A part of the push feature, initialised and torn down by PushFeature. */
interface PushFeatureModuleComponent {
    fun componentName(): String

    fun componentState(): JSONObject

    fun init(statusBuilder: PushFeatureInitializationStatus.Builder)

    fun tearDown(changingApplication: Boolean)
}
