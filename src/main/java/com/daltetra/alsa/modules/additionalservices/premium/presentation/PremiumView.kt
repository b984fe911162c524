/*
 * Declares what a presenter can ask a premium-selection screen to do: show or hide outbound and
 * return premium choices, display the title, dates and total price, and report on an entered code;
 * implementers must also satisfy BaseView.
 */
package com.daltetra.alsa.modules.additionalservices.premium.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import itinerary.TextValue
import java.util.Date
import app.premium.services.OutboundPremiumModel
import app.premium.services.ReturnPremiumModel
import annotations.Keep

@Keep
interface PremiumView : BaseView {
    fun showOutgoingSelector()

    fun hideReturnPremium()

    fun hidePremiumSelector()

    fun clearPremiumCode()

    fun showPremiumUnavailable()

    fun showTitle(title: String)

    fun showDepartureDate(departureDate: Date)

    fun showReturnDate(returnDate: Date)

    fun showTotalPrice(totalPriceViewModel: TextValue)

    fun showOutgoingPremium(outgoingPremium: OutboundPremiumModel)

    fun showReturnPremium(returnPremium: ReturnPremiumModel)

    /**
     * codeType is a bare Int with no values defined here, so callers and implementers must agree
     * on its meaning, as with showPremiumType.
     */
    fun showCodeApplied(applied: Boolean, codeType: Int)

    fun showPremiumType(codeType: Int)
}
