/*
 * Loads or creates a per-install registration identifier kept in encrypted shared preferences,
 * doing all work once in the constructor. It opens the store with the encryption manager's key,
 * clears installation prefs when encryption verification fails, then reads the stored id or
 * generates and saves a random UUID.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.registration

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptedSharedPreferences
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.UUID

internal class RegistrationIdManager(
    context: Context,
    encryptionManager: EncryptionManager = EncryptionManager(context, context.packageName)
) {

    val registrationId: String
    val encryptionChanged:Boolean

    init {
        val prefs = EncryptedSharedPreferences.create(
            context,
            REGISTRATION_ID_STORAGE,
            encryptionManager.encryptionKey,
        ) as EncryptedSharedPreferences

        // True when verifyEncryption returns false; the clear runs before the read below, so the
        // read sees the cleared store.
        encryptionChanged = !prefs.verifyEncryption()
        if (encryptionChanged) {
            prefs.clearInstallationPrefs()
        }

        // With no stored id, a new UUID is saved through apply() and used for this instance.
        registrationId = prefs.getString(KEY_PREFS_REGISTRATION_ID, null)?.also { installId ->
            SdkLogger.Unified.d(TAG) { "RegistrationIdManager was initialized with existing install id: $installId" }
        } ?: UUID.randomUUID().toString().also { generated ->
            prefs.edit().putString(KEY_PREFS_REGISTRATION_ID, generated).apply()
            SdkLogger.Unified.d(TAG) { "RegistrationIdManager was initialized with new install id: $generated" }
        }
    }

    companion object {
        private const val TAG = "RegistrationIdManager"
        private const val KEY_PREFS_REGISTRATION_ID = "registrationId"
        private const val REGISTRATION_ID_STORAGE = "unified_sdk_registration"
    }
}
