/*
 * Holds the current Identity for one registration id, loading it from IdentityStorageManager in
 * init() and replacing it in update(). init() must run first, since reading identity,
 * componentState() and toString() throw IllegalStateException until it has. Writes to the held
 * identity happen under a lock, and update() hands the save and optional event tracking to the
 * disk IO executor.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.identity

import com.salesforce.marketingcloud.sfmcsdk.components.ComponentInitStatus
import com.salesforce.marketingcloud.sfmcsdk.components.SFMCSdkComponent
import com.salesforce.marketingcloud.sfmcsdk.components.storage.IdentityStorageManager
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors
import com.salesforce.marketingcloud.sfmcsdk.components.utils.namedRunnable
import org.json.JSONObject

internal class IdentityManager(
    private val registrationId: String,
    private val identityStorageManager: IdentityStorageManager,
    private val sdkExecutors: SdkExecutors
) : SFMCSdkComponent {

    companion object {
        private const val COMPONENT_NAME = "IdentityManager"
    }

    /**
     * Copies the stored fields into an Identity and adds this manager's registration id and the
     * manager itself.
     */
    private fun IdentityRecord.toModelObject(): Identity {
        return Identity(
            profileId,
            partyIdentificationName,
            partyIdentificationNumber,
            partyIdentificationType,
            attributes,
            registrationId,
            this@IdentityManager
        )
    }

    override fun componentName(): String = COMPONENT_NAME

    override fun componentState() = JSONObject().apply {
        put("identity", identity.toJson())
    }

    private val lock = Any()

    @Volatile
    private var _identity: Identity? = null

    val identity: Identity
        get() = _identity ?: throw IllegalStateException("init() must be called first")

    override fun init(): ComponentInitStatus {
        synchronized(lock) {
            _identity = identityStorageManager.getIdentity().toModelObject()
        }
        return ComponentInitStatus.Success(componentName())
    }

    override fun tearDown() {
        // Not used for now
    }

    override fun toString(): String {
        return identity.toString()
    }

    fun update(identity: Identity, shouldTrackEvent: Boolean) {
        synchronized(lock) {
            _identity = identity
            sdkExecutors.diskIO.namedRunnable("UpdateIdentityDb") {
                identityStorageManager.saveIdentity(identity.toRecord())

                if (shouldTrackEvent) {
                    // createIdentityEvent may return null, in which case nothing is tracked.
                    identity.createIdentityEvent()?.track()
                }
            }
        }
    }
}
