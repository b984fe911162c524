// Stand-in for the Marketing Cloud SDK's component contract (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components

import org.json.JSONObject

interface SFMCSdkComponent {
    fun componentName(): String

    fun componentState(): JSONObject

    fun init(): ComponentInitStatus

    fun tearDown()
}
