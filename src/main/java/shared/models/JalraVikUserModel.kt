package shared.models

/**
 * A new account's data as the registration forms collect it. The social fields are set only for
 * sign-ups through a social network.
 */
data class JalraVikUserModel(
        val name: String?,
        val surname: String?,
        val taxNumber: String?,
        val birthDate: String?,
        val email: String?,
        val password: String?,
        val phoneNumber: String?,
        val promoCode: String?,
        val giveData: Boolean,
        val giveDataThird: Boolean,
        var accessType: String?,
        var externalAccessId: String?
) {
    /** The social network and its token, sent as accessType and externalAccessId. */
    var socialNetwork: String? by this::accessType
    var socialToken: String? by this::externalAccessId
}
