/*
 * A journey's origin and destination names, either of which may be null.
 */
package app.loyalty

data class Journey(
    val destinationName: String?,
    val originName: String?
)
