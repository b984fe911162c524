/*
 * Holds promotion and registration texts, where only promotionCodeSaved can change after
 * construction.
 */
package app.client

data class YoungDiscountConfigModel(
        val promotionCode: String?,
        val checkHomeLabel: String?,
        val titleModal: String?,
        val inputMask: String?,
        val registerLabel: String?,
        val registerUrl: String?,
        var promotionCodeSaved: String?
)
