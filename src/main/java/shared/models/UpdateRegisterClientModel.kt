package shared.models

/**
 * Birth date and sex may be null; both consent flags must always be given.
 */
data class UpdateRegisterClientModel(
        val birthDate: String?,
        val sex: String?,
        val giveData: Boolean,
        val giveDataThird: Boolean
)
