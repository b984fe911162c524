/*
 * Extension functions convert network benefit and plan items into domain models, filling a missing
 * id or icon with an empty string and a missing enabled flag with false. Translated texts are
 * picked from the device language at the moment of each call, and mapPlan relies on mapPlanBenefit
 * for every entry of its benefits map.
 */
package app.factory

import app.loyalty.BenefitDomainModel
import app.loyalty.PlanBenefitDomainModel
import app.loyalty.PlanDomainModel
import com.daltetra.alsa.modules.app.data.datasources.net.models.BenefitItem
import com.daltetra.alsa.modules.app.data.datasources.net.models.PlanBenefitItem
import com.daltetra.alsa.modules.app.data.datasources.net.models.PlanItem
import java.util.Locale

// Mapeo de un solo beneficio
fun BenefitItem.mapBenefit(): BenefitDomainModel {
    return BenefitDomainModel(
        id = id ?: "",
        icon = icon ?: ""
    )
}

// Mapeo de un solo beneficio de un plan
fun PlanBenefitItem.mapPlanBenefit(): PlanBenefitDomainModel {
    // Any language other than Spanish, French for example, selects the English text; label and
    // description stay null when the chosen translation is missing.
    return PlanBenefitDomainModel(
        enabled = enabled ?: false,
        label = if (Locale.getDefault().language == "es") label?.es else label?.en,
        description = if (Locale.getDefault().language == "es") description?.es else description?.en
    )
}

// Mapeo de un plan completo
fun PlanItem.mapPlan(): PlanDomainModel {
    return PlanDomainModel(
        name = if (Locale.getDefault().language == "es") name?.es else name?.en,
        benefits = benefits?.mapValues { it.value.mapPlanBenefit() }.orEmpty()
    )
}
