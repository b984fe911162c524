/*
 * Drives a checkout screen on top of QuickBuyResumeActivity. initViews asks the presenter to
 * persist the fast checkout, and the results come back through the show* overrides: summary,
 * bonuses, tracking and a jump to the passes editor. onClose logs an interaction and opens the
 * additional-services screen through resultLauncher. When that screen returns RESULT_OK, the
 * launcher asks the presenter for the summary again, so the flow loops until the user leaves with
 * the toolbar back button.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.fastCheckout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.bonus.BonusCardView
import app.ui.bonus.DigitalBonusView
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import com.daltetra.alsa.app.presentation.tracking.models.PurchaseModel
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity
import app.bookingpayment.mode.PaymentModeItem
import payment.points.adapters.PaymentPointsListener
import app.quickbuy.injectors.QuickBuyResumeActivity
import tracking.TrackingEvent

class FastCheckoutActivity :
    QuickBuyResumeActivity(), PaymentTypeSelectorListener, BonusCardView.Listener,
    DigitalBonusView.Listener, PaymentPointsListener {

    companion object {
        fun createIntent(context: Context?) = Intent(context, FastCheckoutActivity::class.java)
    }

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the activity reaches STARTED. Only RESULT_OK triggers a summary refresh, and any
     * other result code leaves the screen as it is.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.requestFastCheckoutSummary()
            }
        }

    private fun closeActivity() {
        finish()
    }

    /**
     * A null model sends nothing. Otherwise it sends three items: a screen view, an
     * ADD_SHIPPING_INFO event whose bundle is built from a PurchaseModel filled from the model,
     * and a funnel-step event built from the model itself.
     */
    override fun showBookingTracking(model: BookingTrackingModel?) {
        if (model != null) {
            val purchaseModel = PurchaseModel().also {
                it.populateFromBookingTrackingModel(model)
            }
            trackScreen(
                "Finaliza tu compra",
                "Funnel",
                "Finaliza tu compra"
            )
            trackTypedEvent(TrackingEvent.ADD_SHIPPING_INFO, analytics.buildPurchaseBundle(purchaseModel))
            trackEvent(
                "purchase_route_process",
                analytics.buildFunnelBundle(
                    "04 - Finaliza tu compra",
                    model
                )
            )
        }
    }

    /**
     * Only starts the presenter; the views are filled later by the show* callbacks.
     */
    override fun initViews() {
        presenter.persistFastCheckout()
    }

    /**
     * The toolbar back button finishes this activity, and it is the screen's only exit shown here.
     */
    override fun initDependencies() {

        toolbar.setOnBackClickListener { closeActivity() }

        toolbar.setTitle(getString(com.daltetra.alsa.R.string.buy_title))

        setupToolbar(toolbar)
    }

    override fun onPointsViewModel(viewModel: PaymentModeItem) {
        presenter.selectPaymentMode(viewModel)
    }

    /**
     * Requests user data before rendering the compact summary.
     */
    override fun showSummary(model: SummaryBookingModel?) {
        presenter.loadUserData()
        showSummaryCompact(model)
    }

    override fun onVoucherAction(buttonBuy: Boolean, voucherType: String?) {
        this.presenter.trackPurchase(buttonBuy, voucherType)
    }

    /**
     * Opens the passes editor in the BUY_PASSES flow with a modal transition. Origin, destination,
     * date and voucher type travel as extras under these exact string keys, so the receiving
     * screen has to read the same keys.
     */
    override fun showSearchResults(
        originCode: Int,
        destinationCode: Int,
        searchDate: Long,
        voucherType: String?,
    ) {
        val back = EditPassesActivity.createIntent(
            this,
            EditPassesActivity.PassesFlow.BUY_PASSES
        ).apply {
            putExtra("key_header_origin", originCode)
            putExtra("key_header_destination", destinationCode)
            putExtra("key_header_date", searchDate)
            putExtra("key_voucher_type", voucherType)
            putExtra("key_transition", TransitionStyle.MODAL)
        }
        startActivity(back)
    }

    override fun showBonuses(bonusListModel: ArrayList<BonusModel>) {
        // Clearing first rebuilds the rows from scratch, so repeated calls don't pile up duplicate
        // views.
        binding.rowsLayout.removeAllViews()
        bonusListModel.forEach { bonusListModel ->
            if (bonusListModel.digitalVoucherType != null && bonusListModel.digitalVoucherType == "10") {
                val bonusCardView = BonusCardView(this, this, bonusListModel)
                binding.rowsLayout.addView(bonusCardView)
            } else {
                val digitalBonusView = DigitalBonusView(this, this, bonusListModel)
                binding.rowsLayout.addView(digitalBonusView)
            }
        }
    }

    override fun onClose() {
        analytics.logEvent(
            "interaction",
            analytics.buildInteractionBundle(
                "Datos del pasajero",
                "Agregar extras",
                getString(com.daltetra.alsa.R.string.alsema_number)
            )
        )

        // KEY_FROM_CHECKOUT is set to true, and the screen is launched through resultLauncher
        // rather than startActivity so that an OK result refreshes the summary.
        val intent = AdditionalServicesActivity.createIntent(this)
        intent.putExtra("KEY_FROM_CHECKOUT", true)
        intent.putExtra("key_transition", TransitionStyle.MODAL)

        resultLauncher.launch(intent)
    }
}
