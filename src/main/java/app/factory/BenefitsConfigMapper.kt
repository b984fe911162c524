/*
 * Builds the loyalty benefits configuration from a possibly null response, handing each catalog
 * entry to mapBenefit and each plan to mapPlan.
 */
package app.factory

import app.loyalty.LoyaltyBenefitsConfigModel
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponseLoyaltyBenefitsConfig

class BenefitsConfigMapper {

    // Función principal para mapear la configuración de beneficios
    fun mapLoyaltyBenefits(model: ResponseLoyaltyBenefitsConfig?): LoyaltyBenefitsConfigModel {
        // A null model yields a disabled config with an empty catalog and no plans instead of
        // failing.
        val responseModel = LoyaltyBenefitsConfigModel(
            enabled = model?.enabled ?: false,
            benefitsCatalog = model?.benefitsCatalog?.map {
                it.mapBenefit()
            }.orEmpty(),
            plans = model?.plans?.mapValues {
                it.value.mapPlan()
            }.orEmpty()
        )
        return responseModel
    }
}
