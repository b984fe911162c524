package errortypes

/**
 * Codes of the unique-ticket check errors that the errors dialog explains with its own texts:
 * NEW for a ticket that does not exist, RENEW for an expired one.
 */
enum class UniqueTicketErrorType(val code: Int) {
    NEW(404),
    RENEW(410)
}
