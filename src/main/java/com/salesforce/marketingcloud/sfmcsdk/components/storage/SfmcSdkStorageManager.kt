/*
 * Storage component that opens the SDK database once, at construction, and serves identity data
 * through an IdentityStorageManagerImpl that uses the shared EncryptionManager. init checks the
 * identity table and reports the result as a ComponentInitStatus instead of throwing. tearDown
 * closes the same connection identityStorageManager holds, so identity access after tearDown works
 * on a closed database.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.salesforce.marketingcloud.sfmcsdk.components.ComponentInitStatus
import com.salesforce.marketingcloud.sfmcsdk.components.SFMCSdkComponent
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.registration.RegistrationIdManager

import org.json.JSONObject

internal class SfmcSdkStorageManager(
    context: Context,
    packageName: String,
    registrationIdManager: RegistrationIdManager,
    dbHelper: SfmcSdkDatabaseHelper = SfmcSdkDatabaseHelper(context, packageName, registrationIdManager.registrationId),
    override val encryptionManager: EncryptionManager = EncryptionManager(context, packageName)
) : StorageManager(context, packageName, registrationIdManager), SFMCSdkComponent {

    companion object {
        private const val COMPONENT_NAME = "SfmcSdkStorageManager"
    }

    override fun componentName(): String = COMPONENT_NAME

    override fun componentState(): JSONObject {
        return JSONObject()
    }

    /**
     * Opening here can run onCreate, onUpgrade or onDowngrade, so construction may throw. This
     * property must stay above identityStorageManager, whose initializer reads it.
     */
    private val database: SQLiteDatabase = dbHelper.writableDatabase

    internal val identityStorageManager: IdentityStorageManager = IdentityStorageManagerImpl(database, encryptionManager)

    /**
     * Validates the identity table and returns the resulting [ComponentInitStatus].
     */
    override fun init(): ComponentInitStatus {
        return try {
            if (IdentityStorageManagerImpl.validateTable(database))
                ComponentInitStatus.Success(COMPONENT_NAME)
            else
                ComponentInitStatus.Failure(COMPONENT_NAME, "Identity DB not valid")
        } catch (e: Exception) {
            // An exception without a message still gives a Failure with a fixed text.
            ComponentInitStatus.Failure(COMPONENT_NAME, e.message ?: "Unknown error during initialization")
        }
    }

    /**
     * Closes the database.
     */
    override fun tearDown() {
        database.close()
    }
}
