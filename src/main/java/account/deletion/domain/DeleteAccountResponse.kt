package account.deletion.domain

/**
 * Whether the backend deleted the user's account.
 */
data class DeleteAccountResponse(val deleted: Boolean)
