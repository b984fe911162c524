package com.jalrilix.sdk.client.android.encryption

class EncryptData {
    private var accountOnFileId: Int? = null
    private var clientSessionId: String? = null
    private var nonce: String? = null
    private var paymentProductId: Int? = null
    private var tokenize: Boolean = false
    private var paymentValues: Map<String, String>? = null

    fun getAccountOnFileId(): Int? = accountOnFileId

    fun getClientSessionId(): String? = clientSessionId

    fun getNonce(): String? = nonce

    fun getPaymentProductId(): Int? = paymentProductId

    fun getPaymentValues(): Map<String, String>? = paymentValues

    fun getTokenize(): Boolean = tokenize
}
