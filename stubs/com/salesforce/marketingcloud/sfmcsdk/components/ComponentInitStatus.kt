// Stand-in for the Marketing Cloud SDK's component init result (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components

sealed class ComponentInitStatus(val componentName: String) {
    class Success(componentName: String) : ComponentInitStatus(componentName) {
        override fun toString(): String = "Success($componentName)"
    }

    class Failure(componentName: String, val message: String) : ComponentInitStatus(componentName) {
        override fun toString(): String = "Failure($componentName, $message)"
    }
}
