// Stand-in for the Marketing Cloud SDK's file naming helper (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.util

/** "<module>_<registration>_<name>", so each module and installation has its own file. */
fun getFilenameForModuleInstallation(name: String, moduleId: String, registrationId: String): String =
    "${moduleId}_${registrationId}_$name"
