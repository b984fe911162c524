// Stand-in for the Marketing Cloud SDK's push model string helper (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushmodels.util

fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this
