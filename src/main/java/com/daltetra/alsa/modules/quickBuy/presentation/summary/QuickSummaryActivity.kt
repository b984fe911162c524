/*
 * Shows a quick-booking summary for a list of journeys passed in its intent. initViews hands that
 * list to the presenter, and showSummary renders the result in the bar. Tracking, search results,
 * bonuses and onClose are empty overrides, so this screen reacts only to the summary and to
 * payment-mode selection.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.summary

import android.content.Context
import android.content.Intent
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import app.bookingpayment.mode.PaymentModeItem
import payment.points.adapters.PaymentPointsListener
import app.quickbuy.injectors.QuickBuyResumeActivity

class QuickSummaryActivity : QuickBuyResumeActivity(), PaymentTypeSelectorListener,
    PaymentPointsListener {

    companion object {
        /**
         * The journeys are stored as a Serializable extra under key_journey_model, which is the
         * key initViews reads back.
         */
        fun createIntent(context: Context?, journeys: ArrayList<JourneyModel>) =
            Intent(context, QuickSummaryActivity::class.java).apply {
                putExtra("key_journey_model", journeys)
            }
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * No tracking events are sent from this screen.
     */
    override fun showBookingTracking(model: BookingTrackingModel?) {}

    override fun initViews() {
        // The extra has to be present, because casting a missing value to the non-null ArrayList
        // type throws. Start this activity only through createIntent.
        presenter.persistQuickBooking(intent.extras?.getSerializable("key_journey_model") as ArrayList<JourneyModel>)
    }

    override fun initDependencies() {

        toolbar.setOnBackClickListener { closeActivity() }

        toolbar.setTitle(getString(com.daltetra.alsa.R.string.buy_2_title))

        setupToolbar(toolbar)
    }

    override fun onPointsViewModel(viewModel: PaymentModeItem) {
        presenter.selectPaymentMode(viewModel)
    }

    override fun showSummary(model: SummaryBookingModel?) {
        showSummaryInBar(model)
    }

    override fun showSearchResults(
        originCode: Int,
        destinationCode: Int,
        searchDate: Long,
        voucherType: String?,
    ) {

    }

    override fun showBonuses(bonusListModel: ArrayList<BonusModel>) {

    }

    override fun onClose() {

    }
}
