/*
 * Satisfies DocumentDataSource by asking the document verification network service whether a
 * document id is valid.
 */
package app.bookingpayment.factories

import app.document.DocumentVerificationNetService
import app.bookingpayment.gateway.DocumentDataSource

class DocumentRepositoryImpl(
    private val netDataStore: DocumentVerificationNetService
) : DocumentDataSource {
    /**
     * Passes documentId, including null, straight to checkDocument and returns its result.
     */
    override fun isDocumentValid(documentId: String?): Boolean =
        netDataStore.checkDocument(documentId)
}
