// Stand-in for the Marketing Cloud SDK's identity store contract (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.storage

import com.salesforce.marketingcloud.sfmcsdk.components.identity.IdentityRecord

/** Table read and written by IdentityStorageManagerImpl; each save adds a row, reads take the newest. */
internal const val CREATE_TABLE_STATEMENT =
    "CREATE TABLE IF NOT EXISTS identity_storage (" +
        "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        "profile_id TEXT, " +
        "party_identification_name TEXT, " +
        "party_identification_number TEXT, " +
        "party_identification_type TEXT, " +
        "attributes TEXT, " +
        "timestamp INTEGER, " +
        "version INTEGER)"

internal interface IdentityStorageManager {
    fun getIdentity(): IdentityRecord

    fun saveIdentity(identity: IdentityRecord): Boolean

    fun clearIdentity(): Boolean
}
