/*
 * Holds the display fields for one partner benefit entry and implements Serializable, so it can go
 * through Java serialization.
 */
package app.client

import java.io.Serializable

data class OtherBenefitsConfigModel(
        var order: Int? = -1,
        var active: Boolean? = null,
        var partnerName: String? = "",
        var redirectTo: String? = "",
        var partnerUrl: String? = "",
        var logo: String? = "",
        var title: String? = "",
        var linkText: String? = ""
) : Serializable
