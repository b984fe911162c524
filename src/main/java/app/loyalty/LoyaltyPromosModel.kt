/*
 * Promotion data where every field is a nullable string, so dates and the discount percentage must
 * be parsed before use; promotionCode and promotionalCode are separate fields.
 */
package app.loyalty

data class LoyaltyPromosModel(
    val dateFrom: String?,
    val discountPercentage: String?,
    val endDatePromotionalCode: String?,
    val endSaleDate: String?,
    val fromSaleDate: String?,
    val groupingPromotion: String?,
    val observations: String?,
    val promotionCode: String?,
    val promotionDescription: String?,
    val promotionalCode: String?,
    val startDatePromotionalCode: String?,
    val toDate: String?,
    val pictoPromo: String?
)
