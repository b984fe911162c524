// Stand-in for the Marketing Cloud SDK's storage base (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.Context
import android.content.SharedPreferences
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptedSharedPreferences
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.registration.RegistrationIdManager
import com.salesforce.marketingcloud.sfmcsdk.util.getFilenameForModuleInstallation

/** Gives each module encrypted preference files of its own installation. */
abstract class StorageManager internal constructor(
    private val context: Context,
    private val appId: String,
    private val registrationIdManager: RegistrationIdManager,
) {
    abstract val encryptionManager: EncryptionManager

    fun getSecurePrefs(name: String): SharedPreferences = EncryptedSharedPreferences.create(
        context,
        getFilenameForModuleInstallation(name, appId, registrationIdManager.registrationId),
        encryptionManager.encryptionKey,
    )
}
