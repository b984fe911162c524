/*
 * Specializes StorageManager for component storage by supplying an EncryptionManager built from
 * the same context and app ID handed to the base class; everything else is inherited.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.registration.RegistrationIdManager

class ComponentStorageManager internal constructor(
    context: Context,
    appId: String,
    registrationIdManager: RegistrationIdManager,
) : StorageManager(context, appId, registrationIdManager) {
    override val encryptionManager: EncryptionManager = EncryptionManager(context, appId)
}
