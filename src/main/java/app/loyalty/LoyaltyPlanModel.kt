/*
 * A level's plan: its title and its display-ready benefits.
 */
package app.loyalty

import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum

data class LoyaltyPlanModel(
    val level: UserLevelEnum,
    val title: String,
    val benefits: List<LoyaltyBenefitUiModel>,
)
