/*
 * Renders one PassDetailItem as a list row that holds two alternative layouts, a normal pass card
 * and a unique-ticket card, and shows one of them at a time. bind stores the item in element and
 * picks the layout by status. Each bind helper then reads element again to fill one part of the
 * card. Seat class "9" and several status codes change colours, progress display, texts and which
 * presenter method the use buttons call. ButterKnife binds the views in init, before any helper
 * touches them.
 */
package com.daltetra.alsa.modules.passes.presentation.adapter.holders

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import adapters.BaseViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentLittleButton
import com.daltetra.alsa.modules.booking.presentation.BookingPresenter
import pass.items.PassDetailItem

class PassViewHolder(
    itemView: View,
    private val presenter: BookingPresenter,
) : BaseViewHolder<PassDetailItem>(itemView) {

    companion object {
        @LayoutRes
        @JvmField
        val layoutId = R.layout.item_pass
    }

    @BindView(R.id.normal_pass)
    lateinit var normalPass: ConstraintLayout

    @BindView(R.id.unique_ticket_view)
    lateinit var uniqueTicketView: ConstraintLayout

    @BindView(R.id.text_title)
    lateinit var textTitle: TextView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.text_date)
    lateinit var textDate: TextView

    @BindView(R.id.text_remaining_tickets)
    lateinit var textRemainingTickets: TextView

    @BindView(R.id.button_use_pass)
    lateinit var buttonUsePass: TransparentLittleButton

    @BindView(R.id.text_unique_ticket_title)
    lateinit var textUniqueTicketTitle: TextView

    @BindView(R.id.text_ut_dates)
    lateinit var textUTDates: TextView

    @BindView(R.id.text_ut_code)
    lateinit var textUTCode: TextView

    @BindView(R.id.text_ut_type)
    lateinit var textUTType: TextView

    @BindView(R.id.button_ut_use)
    lateinit var buttonUTUse: TransparentLittleButton

    /**
     * Item from the latest bind call, null until bind runs, so the helpers use safe calls and the
     * click handlers act on whatever item the row currently shows.
     */
    private var element: PassDetailItem? = null

    init {
        // Fills every @BindView field and wires the @OnClick method; the lateinit views throw if
        // they are read before this runs.
        ButterKnife.bind(this, itemView)
    }

    private fun updateBackgroundColor() {
        // Only the exact code "9" picks the green colour; null, empty and every other code fall to
        // the yellow one.
        val classCode = element?.seatClass
        if (!classCode.isNullOrEmpty() && classCode == "9") normalPass.setBackgroundColor(ContextCompat.getColor(context, R.color.colorVerde102))
        else normalPass.setBackgroundColor(ContextCompat.getColor(context, R.color.changeYellow))
    }

    private fun bindDateText() {
        val status = element?.status
        // Statuses "87", "88" and "71" get fixed validity texts; any other status, including null,
        // formats the vigencia resource with subtitle.
        if (status == "87" || status == "88")
            textDate.text = "Vigencia 30 días desde el primer viaje"
        else if (status == "71")
            textDate.text = "Vigencia 365 días desde el primer viaje"
        else {
            val vigenciaRemoteString = context.resources.getString(R.string.vigencia)
            textDate.text = String.format(vigenciaRemoteString, element?.subtitle)
        }

    }

    private fun bindUseButtonStyle() {
        val classCode = element?.seatClass
        if (!classCode.isNullOrEmpty() && classCode == "9") {
            buttonUsePass.setCustomBackground(R.drawable.button_bg_background)
            buttonUsePass.setTextColor(ContextCompat.getColor(context, R.color.changeYellow))
        } else {
            buttonUsePass.setCustomBackground(R.drawable.button_bg_blue)
            buttonUsePass.setTextColor(ContextCompat.getColor(context, R.color.white102))
        }
    }

    private fun bindNormalPass() {
        // Both visibilities are set on every bind because a recycled row may last have shown the
        // other layout.
        normalPass.visibility = View.VISIBLE
        uniqueTicketView.visibility = View.GONE

        updateBackgroundColor()
        bindTitle()
        bindProgress()
        bindDateText()
        bindRemainingTickets()
        bindUseButtonStyle()
    }

    private fun bindProgress() {
        val classCode = element?.seatClass
        if (!classCode.isNullOrEmpty() && classCode == "9") {
            // For class "9" the bar is hidden; otherwise it is made visible again, since a
            // recycled row may have hidden it.
            progressBar.visibility = View.GONE
        } else {
            val status = element?.status
            // These statuses show the bar full at its current max; others scale it as tripCount
            // out of seatCount, e.g. seatCount 10 and tripCount 3 draws 3/10. A missing seatCount
            // gives max 0 and a missing tripCount gives 100.
            if (status == "10" || status == "87" || status == "88" || status == "89") {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = progressBar.max
            } else {
                progressBar.visibility = View.VISIBLE
                progressBar.max = element?.seatCount ?: 0
                progressBar.progress = element?.tripCount ?: 100
            }
        }
    }

    private fun bindTitle() {
        textTitle.text = element?.note
    }

    private fun bindRemainingTickets() {
        val classCode = element?.seatClass
        if (!classCode.isNullOrEmpty() && classCode == "9") {
            textRemainingTickets.visibility = View.GONE
        } else {
            textRemainingTickets.visibility = View.VISIBLE
            val status = element?.status
            // Same status set as bindProgress: the viajeRemaining label followed by
            // passengerCount; otherwise trips_count formatted with tripCount then seatCount, e.g.
            // 3 and 10.
            if (status == "10" || status == "87" || status == "88" || status == "89") {
                val viajeRemainingRemoteString = context.getString(R.string.viajeRemaining)
                textRemainingTickets.text = "$viajeRemainingRemoteString ${element?.passengerCount}"
            } else {
                val tripCountRemoteString = context.resources.getString(R.string.trips_count)
                textRemainingTickets.text =
                    String.format(tripCountRemoteString, element?.tripCount, element?.seatCount)
            }
        }
    }

    private fun bindUniqueTicket() {
        normalPass.visibility = View.GONE
        uniqueTicketView.visibility = View.VISIBLE
        val uniqueTicketViewRemoteString = context.getString(R.string.uniqueTicketView)
        val pass = element?.pass
        val leadPassenger = pass?.leadPassenger
        val originString = pass?.originName
        val destinationString = pass?.destinationName
        // Joins the uniqueTicketView label with origin and destination; any null part of pass is
        // interpolated as the text "null".
        textUniqueTicketTitle.text =
            "$uniqueTicketViewRemoteString | $originString $destinationString"
        val dateFromString = pass?.dateFrom
        val dateToString = pass?.dateTo
        textUTDates.text = "$dateFromString - $dateToString"
        textUTCode.text = pass?.codeSecurityBu
        textUTType.text = pass?.serviceNameType
        buttonUTUse.setCustomBackground(R.drawable.button_bg_background)
        buttonUTUse.setTextColor(ContextCompat.getColor(context, R.color.changeYellow))
        // The listener is replaced on every bind and reads element when clicked, so it acts on the
        // item bound last.
        buttonUTUse.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.applyPromotion(element)
            }
        })
    }

    override fun bind(element: PassDetailItem) {
        this.element = element
        // Statuses 13 and 14 are shown as a unique ticket
        val status = this.element?.status
        if (status == "13" || status == "14") {
            bindUniqueTicket()
        } else {
            // Any other status, including null, goes to the normal card.
            bindNormalPass()
        }
    }

    @OnClick(R.id.button_use_pass)
    fun onClickUse() {
        val classCode = element?.seatClass
        // On the normal card, class code "9" routes the click to requestPromotionValidation; every other code
        // goes to applyPromotion.
        if (!classCode.isNullOrEmpty() && classCode == "9")
            presenter.requestPromotionValidation(element)
        else
            presenter.applyPromotion(element)
    }

}
