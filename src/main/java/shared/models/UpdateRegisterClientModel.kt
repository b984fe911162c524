package shared.models

/**
 * Birth date and sex may be null; both consent flags must always be given. The BusPlus form also
 * gives the name, surnames and document number; the Plus upgrade leaves them null.
 */
data class UpdateRegisterClientModel(
        val birthDate: String?,
        val sex: String?,
        val giveData: Boolean,
        val giveDataThird: Boolean,
        val name: String? = null,
        val surname: String? = null,
        val secondSurname: String? = null,
        val taxNumber: String? = null
)
