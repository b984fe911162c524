/*
 * Declares the screen-side contract of a quick-buy flow: a caller steps the view through
 * passenger, contact, seat, date, fare, payment and confirmation screens, and switches the
 * progress, terms, discount, fares and no-results states on and off in show/hide pairs. Every
 * method returns nothing and receives only display data, so the flow's state stays with the
 * caller.
 */
package com.daltetra.alsa.modules.quickBuy.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import annotations.Keep
import java.util.ArrayList

@Keep
interface QuickBuyView : BaseView {

    fun showPassengerForm()
    fun hideBuyerForm()
    fun showProgress()
    fun hideProgress()
    fun showSeatMap()
    fun hideKeyboard()
    fun showDatePicker()
    fun showSummary()
    fun clearFields()
    /**
     * Takes city names that are already resolved rather than station models, unlike showStation,
     * so any lookup has to happen before the call.
     */
    fun showRoute(originCityName: String, destinationCityName: String)
    fun showOrigin(name: String)
    fun showPassengersDialog()
    fun showPayment()
    fun showDestinations()
    fun hidePayment()
    fun showPassenger(passengerModel: PassengerModel)
    fun showContactForm()
    fun showJourneyList()
    fun showDestination(name: String)
    fun showCodes(codeList: ArrayList<String>)
    fun showEmptyState()
    fun showStation(stationModel: StationModel)
    fun showBookingSuccess()
    fun hideContact()
    fun showTerms()
    fun hideTerms()
    fun showDiscount()
    fun hideDiscount()
    fun showNoResults()
    fun hideNoResults()
    fun showFares()
    fun hideFares()
    fun showPassengerAndContact(passengerModel: PersonModel, contactModel: BuyerModel)
    fun showConfirmation()
}
