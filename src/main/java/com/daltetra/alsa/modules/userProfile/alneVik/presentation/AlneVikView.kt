/*
 * Lists the calls AlneVikPresenter makes to render the loyalty card, user name, benefits, history
 * and promos.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.presentation

import app.loyalty.EcoKmsHistory
import app.loyalty.LoyaltyBenefitsConfigModel
import app.loyalty.LoyaltyCardModel
import app.loyalty.LoyaltyPromosModel
import com.daltetra.alsa.app.presentation.base.BaseView
import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum
import annotations.Keep

@Keep
interface AlneVikView : BaseView {

    fun showLoyaltyCard (loyaltyCardModel: LoyaltyCardModel)
    fun showUserName (name: String)

    /**
     * level is null when no card has been stored yet.
     */
    fun showBenefitsConfig(config: LoyaltyBenefitsConfigModel, level: UserLevelEnum?)
    fun showHistorical (loyaltyHistoricalModel: EcoKmsHistory)
    fun showLoyaltyPromos (loyaltyPromos: List<LoyaltyPromosModel>)
}
