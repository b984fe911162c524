// Stand-in for the Marketing Cloud SDK's identity DSL marker (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.identity

@DslMarker
annotation class IdentityMarker
