/*
 * Holds the short name of an applied discount and can be Java-serialized.
 */
package app.booking.model

import java.io.Serializable

class AppliedDiscount (
    val discountShortName: String?
) : Serializable
