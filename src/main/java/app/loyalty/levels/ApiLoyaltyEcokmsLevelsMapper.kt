/*
 * Builds the domain level from the API level by named arguments, with no defaults.
 */
package app.loyalty.levels

import app.loyalty.LoyaltyEcokmsLevelsModel
import com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyEcokmsLevels.api.models.ApiResponseLoyaltyEcokmsLevels
import mapper.Mapper

/**
 * Copies one eco-kms level as received.
 */
class ApiLoyaltyEcokmsLevelsMapper : Mapper<ApiResponseLoyaltyEcokmsLevels, LoyaltyEcokmsLevelsModel> {
    /**
     * Example: minEcokms 0 and maxEcokms 500 arrive unchanged, and nothing checks that min is
     * below max.
     */
    override fun map(from: ApiResponseLoyaltyEcokmsLevels): LoyaltyEcokmsLevelsModel =
        LoyaltyEcokmsLevelsModel(
            jalravikLevel = from.jalravikLevel,
            maxEcokms = from.maxEcokms,
            minEcokms = from.minEcokms
        )
}
