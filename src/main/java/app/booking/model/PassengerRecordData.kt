/*
 * Java-serializable passenger record data whose nullable string fields default to empty, with
 * personalId private.
 */
package app.booking.model

import java.io.Serializable

class PassengerRecordData(
    private val personalId: String? = "",
    val recordPromotionalCode: String? = "",
    val message: String? = ""
): Serializable
