package recovery.models

/**
 * Answer to a password-recovery or OTP request: the result code and message, the token that goes
 * with the next step, and the phone the code was sent to.
 */
data class RecoveryResponse(
    val code: String?,
    val message: String?,
    val recoveryToken: String?,
    val phone: String?,
    /** The session token an OTP check hands back; null where the answer carries none. */
    val jwtToken: String? = null
)
