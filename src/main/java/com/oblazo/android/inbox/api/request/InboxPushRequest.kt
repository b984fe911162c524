package com.oblazo.android.inbox.api.request

import android.content.Context
import com.oblazo.android.commons.api.requests.BaseRequest
import com.oblazo.android.commons.models.EncryptionType
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.inbox.models.InboxAuthMode
import com.oblazo.android.inbox.models.InboxStatus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Locale

class InboxPushRequest(context: Context?) : BaseRequest(context) {

    private var externalId: String? = null
    private var page: Int? = null
    private var pageSize: Int? = null
    private var dateFrom: String? = null
    private var dateTo: String? = null
    private var status: String? = null
    private var allStatus: Array<InboxStatus>? = null
    /**
     * Defaults to 0, and that value goes into the path if setSendingId was never called.
     */
    private var sendingId: Int = 0
    private var sendingIds: ArrayList<Int>? = null
    private var initialStatus: String? = null
    /**
     * Must match the placeholder text in InboxClient's sending-id endpoint, or the path value will
     * not line up.
     */
    private var sendingIdTag = "{sendingId}"

    init {
        this.context = context
        val externalId = CorePreferenceUtils.getExternalId(context)
        if (externalId != null) {
            // The external id is URL-encoded only for RAW encryption or when ciphering is avoided;
            // otherwise it goes into the query exactly as stored.
            this.externalId = if (CorePreferenceUtils.getEncryptionType(context) == EncryptionType.RAW || CorePreferenceUtils.isAvoidCypher(context)) {
                // setting encoded external id
                URLEncoder.encode(externalId, "UTF-8")
            } else {
                // setting original external id
                externalId
            }
        }

        // check if inbox has authWebhook mode and add header if token is saved
        if (CorePreferenceUtils.getInboxAuthMode(context) == InboxAuthMode.WEBHOOK.mode) {
            // Authorization is added only in webhook auth mode and only once a token has been
            // saved.
            val authToken = CorePreferenceUtils.getAuthToken(context)
            if (authToken != null) {
                val authorization = headers.put("Authorization", "Bearer $authToken")
            }
        }
    }

    /**
     * Build the request to get inbox messages
     */
    fun getInboxPushRequest(): BaseRequest {
        // Each build method overwrites params and body on this same object, so the last one called
        // wins.
        this.params = createQueryString()
        return this
    }

    fun putInboxPushRequest(): BaseRequest {
        this.params = createQueryStringExternalId()
        this.body = createBodyJson()
        return this
    }

    fun putInboxPushRequestWithSendingId(): BaseRequest {
        this.path.put(this.sendingIdTag, this.sendingId.toString())
        this.params = createQueryStringExternalId()
        this.body = createBodyStatusJson()

        return this
    }

    /**
     * Create body json
     */
    private fun createBodyJson(): JSONObject {

        //initialize body Json
        val bodyPush = JSONObject()

        val sendingIds = JSONArray()

        //set item to json
        try {

            // On Android, putting a null value removes the key, so "status" is left out when
            // setStatus was never called.
            bodyPush.put("status", this.status)

            if (this.initialStatus != null) bodyPush.put("initialStatus", this.initialStatus)

            // "sendingIds" is sent only when a list was set; an empty list yields an empty array.
            this.sendingIds?.let {
                val size: Int = it.size
                for (i in 0 until size) {
                    sendingIds.put(it[i])
                }
                bodyPush.put("sendingIds", sendingIds)
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        return bodyPush
    }

    /**
     * Create body json
     */
    private fun createBodyStatusJson(): JSONObject {

        //initialize body Json
        val bodyPush = JSONObject()

        //set item to json
        bodyPush.put("status", this.status)

        return bodyPush
    }

    /**
     * Create queryString for inbox msg params
     * get url with params encode to UTF-8
     */
    private fun createQueryString(): String {
        // Every optional field ends with "&" and the externalId/platform tail has none, giving for
        // example "page=1&pageSize=20&externalId=abc&platform=android".
        var query = ""

        if (this.page != null) {
            query += "page=${this.page}&"
        }
        if (this.pageSize != null) {
            query += "pageSize=${this.pageSize}&"
        }
        if (this.dateFrom != null) {
            // dateFrom and dateTo are appended without encoding, so callers must pass URL-safe
            // text.
            query += "dateFrom=${this.dateFrom}&"
        }
        if (this.dateTo != null) {
            query += "dateTo=${this.dateTo}&"
        }
        if (this.allStatus != null) {
            var data: String = ""
            this.allStatus?.let {
                for (i in it.indices) {
                    // Statuses are joined with commas, lowercased, then URL-encoded as one value,
                    // so each comma is sent as %2C.
                    data += it[i]
                    if (i != it.size - 1) {
                        data += ","
                    }
                }

                data = data.lowercase(Locale.getDefault())

                query += "status=${URLEncoder.encode(data, "UTF-8")}&"
            }
        }
        query += createQueryStringExternalId()

        return query
    }

    private fun createQueryStringExternalId(): String {
        var query = ""
        if (this.externalId != null) {
            query += "externalId=${this.externalId}&"
        }
        // The platform value follows the Harmony flag, matching the branch the location receiver
        // takes.
        val platform = if (CorePreferenceUtils.getHarmonyEnabled(context)) {
            "harmony"
        } else {
            "android"
        }
        query += "platform=${platform}"

        return query
    }


    /**
     * Set statuses
     * [allStatus] statuses used for filter oblazo server
     */
    fun setAllStatus(allStatus: Array<InboxStatus>) {
        this.allStatus = allStatus
    }

    /**
     * Set dateFrom
     * [dateFrom] dateFrom used for filter oblazo server
     */
    fun setDateFrom(dateFrom: String) {
        this.dateFrom = dateFrom
    }

    /**
     * Set dateTo
     * [dateTo] dateTo used for filter oblazo server
     */
    fun setDateTo(dateTo: String) {
        this.dateTo = dateTo
    }

    /**
     * Set initialStatus
     * [status] initial status sent in the request body
     */
    fun setInitialStatus(status: String) {
        this.initialStatus = status
    }

    /**
     * Set page
     * [page] page used for filter oblazo server
     */
    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * Set pageSize
     * [pageSize] pageSize used for filter oblazo server
     */
    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    /**
     * Set SendingId
     * [sendingId] sendingId used in the request path
     */
    fun setSendingId(sendingId: Int) {
        this.sendingId = sendingId
    }

    /**
     * Set sendingIds list
     * [sendingIds] list sendingIds used to send
     */
    fun setSendingIds(sendingIds: ArrayList<Int>) {
        this.sendingIds = sendingIds
    }

    /**
     * Set status
     * [status] status sent in the request body
     */
    fun setStatus(status: String) {
        this.status = status
    }
}
