// Stand-in for the Marketing Cloud SDK's push view contract (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushmodels.data

/** A piece of push content with an optional style and actions. */
interface PushView {
    val style: Style.StyleImpl?
    val actions: List<Action>?
}
