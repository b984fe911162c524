/*
 * Declares the view contract for the payment and booking side of the quick-buy flow: card form,
 * gateway, payment methods and type, points, vouchers, bonuses, summary, booking result and
 * tracking. Like QuickBuyView, it only receives data and returns nothing. Pairs such as
 * showRetry/hideRetry, showExpired/hideExpired and showFares/hideFares leave it to the caller to
 * undo each show. Several parameters are nullable (journey, booking, summary, gateway, payment
 * type, voucher type), so implementations have to render something when given null.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.base

import app.bookingpayment.mode.PaymentOption
import app.bookingpayment.mode.PaymentModeItem
import com.daltetra.alsa.app.presentation.base.BaseView
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import jobevents.Item
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenListener
import annotations.Keep
import java.util.ArrayList

/**
 * Also extends DorreFenListener, so implementers must handle its callbacks too. Members
 * matching QuickBuyView signatures, such as showProgress, showCodes or showPassengerAndContact,
 * share one override in a class implementing both.
 */
@Keep
interface QuickBaseView : BaseView, DorreFenListener {

    fun hideBuyerForm()
    fun showCardForm()
    /**
     * The journey may be null but the seat label may not, so an implementation must still show a
     * label when no journey details are given.
     */
    fun showSeat(journey: JourneyModel?, seatLabel: String)
    fun showPaymentStep()
    fun showProgress()
    fun hideKeyboard()
    fun trackBooking(bookingTrackingModel: BookingTrackingModel)
    /**
     * Accepts null, so the implementation decides what to show when no gateway model is given.
     */
    fun showGateway(paymentGatewayModel: PaymentGatewayModel?)
    /**
     * Answers a failed payment (the presenter calls it on a NoOp error); pair each call with hidePaymentFailure.
     */
    fun showPaymentFailure()


    fun showPassengersDialog()
    fun showDestinations()
    fun hidePayment()
    fun showVoucher()
    fun showRetry()
    fun hideRetry()
    fun showTimeout()
    fun showContactForm()
    fun showExtras()

    fun hideExtras()

    /**
     * Receives the balance as text together with a java.util.ArrayList of items, so implementers
     * must accept that concrete list type.
     */
    fun showPaymentPoints(balance: String, paymentPointsViewModel: ArrayList<PaymentModeItem>)
    /**
     * Has the same shape as showSeat: a nullable model with a non-null seat label.
     */
    fun showBooking(bookingModel: BookingModel?, seatLabel: String)
    fun showSummary(summaryBookingModel: SummaryBookingModel?)
    fun showCodes(codeList: ArrayList<String>)
    fun showEmptyState()
    fun showInformation(information: String)
    fun showPaymentMethods(paymentMethodList: List<PaymentOption>)
    fun showExpired()
    fun hideExpired()
    fun showTerms()
    fun showError(errorModel: Item)
    fun hideTerms()
    fun showDiscount()
    fun hideDiscount()
    fun showNoResults()
    fun hideNoResults()
    fun showPaymentType(paymentType: PaymentOption?)
    /**
     * Origin and destination arrive as Int codes and the date as a Long. voucherType may be null.
     */
    fun showSearchResults(originCode: Int, destinationCode: Int, searchDate: Long, voucherType: String?)
    fun showFares()
    fun hideFares()
    fun showBonuses(bonusListModel: ArrayList<BonusModel>)

    fun showPassengerAndContact(passengerModel: PersonModel, contactModel: BuyerModel)
    fun showRetryPayment()
    fun showPaymentConfirmation()
    fun hidePaymentFailure()
    fun hideBonusLoader()
    fun showSupraAlert()
    fun showAlert()
    /**
     * Paired with disableContinue. The view keeps no rule of its own about when continuing is
     * allowed.
     */
    fun enableContinue()
    fun disableContinue()

}
