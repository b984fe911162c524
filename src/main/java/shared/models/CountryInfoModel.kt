/*
 * Only countryCode is readable outside; description and diallingCode are private.
 */
package shared.models

class CountryInfoModel(val countryCode: String? = "",
                       private val description: String? = "",
                       private val diallingCode: String? = "")
