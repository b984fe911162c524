package com.oblazo.android.commons.models

/**
 * The type Core push.
 */
// region Model Esential
open class CorePush {


    /**
     * The Id.
     */
    var id: Int = 0

    /**
     * The App key.
     */
    var appKey: String? = null

    /**
     * The Title.
     */
    var title: String? = null

    /**
     * The Body.
     */
    var body: String? = null

    /**
     * The Application id.
     */
    var applicationId: Int? = null

    /**
     * The Data.
     */
    var data: String? = null

    /**
     * Disposable push. If true it will be deleted
     */
    var isDisposable = true

    /**
     * The empty companion lets extension functions be declared on CorePush.Companion.
     */
    companion object {
    }

    /**
     * The Push id. Inbox
     */
    var pushId: Int = 0
    /**
     * The Campaign id. Inbox
     */
    var campaignId: String? = null

    /**
     * Secured type or transport decrypted data
     */
    var securedData: String? = null

    /**
     * The sending id
     */
    var sendingId: String? = null

    /**
     * icon URL
     */
    var icon: String? = null

    /**
     * image URL
     */
    var image: String? = null

    /**
     * Push layout
     */
    var layout: Layout? = null

    /**
     * gif data
     */
    var gif: ArrayList<String>? = null

    /**
     * Send CJ ACK event
     */
    var sendEventAck = false

    /**
     * CJ IDs
     */
    var journeyExecution = 0

    /**
     * Like journeyExecution, these stay 0 when no journey data is assigned.
     */
    var journeyStateId = 0

    var cjCurrentStateId = 0

    /**
     * Silent push
     */
    var silent: Boolean = false
}
