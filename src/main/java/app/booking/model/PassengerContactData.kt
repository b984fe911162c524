/*
 * Passenger contact fields that can be Java-serialized. Each is nullable, defaults to empty, and
 * email and message stay private.
 */
package app.booking.model

import java.io.Serializable

class PassengerContactData(
    val personalId: String? = "",
    private val email: String? = "",
    val promotionalCode: String? = "",
    private val message: String? = ""
): Serializable
