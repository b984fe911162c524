package app.booking.model

import java.io.Serializable

/**
 * The lead passenger of a pass. Serializable so it can be written as part of TicketVoucherModel.
 */
class PassRoute(
    val name: String? = null,
    val firstSurname: String? = null,
    val secondSurname: String? = null,
    val personalId: String? = null,
    val documentType: String? = null
) : Serializable {

    /** The id the backend knows the lead passenger by: a pass is cancelled with it and its locator. */
    val fullName: String
        get() = personalId ?: ""
}
