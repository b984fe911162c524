/*
 * Offers two journeys for a pass, outbound and return, and starts a search for the chosen one
 * through SearchNavigator. bindPass labels each option with holderName and description in opposite
 * orders. Each option's click passes destination and station in the matching order, along with
 * priceText. createView must run before bindPass so that the ButterKnife-bound views exist.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import app.ticket.navigation.SearchNavigator
import pass.items.PassDetailItem

class SwitchJourneyPassDialog(context: Context?, private val listener: SearchNavigator) :
    BaseDialog(context) {
    @BindView(R.id.viewOutboundJourney)
    lateinit var viewOutboundJourney: ConstraintLayout

    @BindView(R.id.viewReturnJourney)
    lateinit var viewReturnJourney: ConstraintLayout

    @BindView(R.id.textOutboundOutbound)
    lateinit var textOutboundOutbound: TextView

    @BindView(R.id.textOutboundReturn)
    lateinit var textOutboundReturn: TextView

    @BindView(R.id.textReturnOutbound)
    lateinit var textReturnOutbound: TextView

    @BindView(R.id.textReturnReturn)
    lateinit var textReturnReturn: TextView

    fun bindPass(passViewModel: PassDetailItem) {
        textOutboundOutbound.text = passViewModel.holderName
        textOutboundReturn.text = passViewModel.description
        textReturnOutbound.text = passViewModel.description
        textReturnReturn.text = passViewModel.holderName

        // The outbound option passes destination first, then station. If either is null the click
        // does nothing.
        viewOutboundJourney.setOnClickListener {
            listener.openSearch(passViewModel.destination ?: return@setOnClickListener, passViewModel.station ?: return@setOnClickListener, passViewModel.priceText)
        }

        // Return swaps the two, passing station first and then destination, to match its reversed
        // labels.
        viewReturnJourney.setOnClickListener {
            listener.openSearch(passViewModel.station ?: return@setOnClickListener, passViewModel.destination ?: return@setOnClickListener, passViewModel.priceText)
        }

    }

    @SuppressLint("InflateParams")
    override fun createView(): View {
        val dialog =
            LayoutInflater.from(context).inflate(R.layout.dialog_pass_switch_journey, null, false)
        ButterKnife.bind(this, dialog)
        return dialog
    }

}
