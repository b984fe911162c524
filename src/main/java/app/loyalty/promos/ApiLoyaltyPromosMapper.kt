/*
 * Converts one promotion from the API model to LoyaltyPromosModel; all thirteen fields are copied
 * by name with no defaults or conversion.
 */
package app.loyalty.promos

import app.loyalty.LoyaltyPromosModel
import com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyPromos.api.models.ApiResponseLoyaltyPromos
import mapper.Mapper

/**
 * Copies one loyalty promotion as received.
 */
class ApiLoyaltyPromosMapper : Mapper<ApiResponseLoyaltyPromos, LoyaltyPromosModel> {
    /**
     * Named arguments keep each value in its own field even where names are close, such as
     * promotionCode and promotionalCode, or the sale dates and the promotional-code dates; nulls
     * pass through.
     */
    override fun map(from: ApiResponseLoyaltyPromos): LoyaltyPromosModel =
        LoyaltyPromosModel(
            dateFrom = from.dateFrom,
            discountPercentage = from.discountPercentage,
            endDatePromotionalCode = from.endDatePromotionalCode,
            endSaleDate = from.endSaleDate,
            fromSaleDate = from.fromSaleDate,
            groupingPromotion = from.groupingPromotion,
            observations = from.observations,
            promotionCode = from.promotionCode,
            promotionDescription = from.promotionDescription,
            promotionalCode = from.promotionalCode,
            startDatePromotionalCode = from.startDatePromotionalCode,
            toDate = from.toDate,
            pictoPromo = from.pictoPromo
        )
}
