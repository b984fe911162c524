package app.bookingpayment.gateway

/**
 * Checks identity documents against the backend.
 */
interface DocumentDataSource {
    fun isDocumentValid(documentId: String?): Boolean
}
