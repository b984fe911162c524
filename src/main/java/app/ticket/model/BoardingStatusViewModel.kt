/*
 * Holds a nullable boarding status code and description. It is serializable so it can be stored
 * inside a serialized real-time ticket info object.
 */
package app.ticket.model

import java.io.Serializable

data class BoardingStatusViewModel(
    val code: Long?,
    val description: String?
) : Serializable
