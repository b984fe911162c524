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

    /** The name parts that are present, joined by spaces. */
    val fullName: String
        get() = listOfNotNull(name, firstSurname, secondSurname).joinToString(" ")
}
