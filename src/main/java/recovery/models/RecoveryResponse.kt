package recovery.models

/**
 * Answer to a password-recovery or OTP request: the result code and message, the token that goes
 * with the next step, and the session token that sets the new password once the code is verified.
 */
data class RecoveryResponse(
    val code: String?,
    val message: String?,
    val recoveryToken: String?,
    /** The session token of a recovery request, handed on to the code screen. */
    val phone: String?,
    /** The session token an OTP check hands back; null where the answer carries none. */
    val jwtToken: String? = null
)
