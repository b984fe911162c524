/*
 * Data class holding two optional texts, both nullable with defaults.
 */
package shared.models

data class TermsTextModel (val promoText: String? = "",
                           val registerLoyalty: String? = "")
