/*
 * Renders one pass row in a list of editable passes, using one of two layouts that share the same
 * item view: a single-ticket card and a normal pass card. bind stores the element in pass and
 * picks the layout from its subtitle. The normal path then runs a fixed sequence of helpers, and
 * each helper sets one part of the card. Click handlers send cancel and use actions to
 * EditPassesListener. The see-journeys link expands a list of redeemed bonuses, which is rebuilt
 * as child views on each bind.
 */
package com.daltetra.alsa.modules.passes.presentation.adapter.holders

import adapters.BaseViewHolder
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.date.DateModel
import com.daltetra.alsa.app.domain.models.date.FormatDateModel
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentLittleButton
import com.daltetra.alsa.modules.journeys.domain.model.BonusRedeemModel
import app.format.DateFormatter
import app.passes.listener.EditPassesListener
import pass.items.PassItem
import app.tracking.AnalyticsTracker

/**
 * The listener receives the cancel and use actions, uiDate formats the journey dates, and
 * analytics records when the journey list is expanded.
 */
class EditPassesViewHolder(
        itemView: View,
        private val editPassesListener: EditPassesListener,
        private val uiDate: DateFormatter,
        private val analytics: AnalyticsTracker
) : BaseViewHolder<PassItem>(itemView) {

    init {
        // Runs before bind can be called, so every view field below is set before any helper reads
        // it. The lateinit fields have no initializers, so the declarations that follow do not
        // overwrite what ButterKnife assigns here.
        ButterKnife.bind(this, itemView)
    }

    companion object

    @BindView(R.id.view_list_journeys) lateinit var viewListJourneys: LinearLayout
    @BindView(R.id.see_journeys) lateinit var seeJourneys: TextView
    @BindView(R.id.button_use_pass) lateinit var buttonUsePass: TransparentLittleButton
    @BindView(R.id.textCancel) lateinit var textCancel: TextView
    @BindView(R.id.textDate) lateinit var textDate: TextView
    @BindView(R.id.textRemainingTickets) lateinit var textRemainingTickets: TextView
    @BindView(R.id.textTitle) lateinit var textTitle: TextView
    @BindView(R.id.progressBar) lateinit var progressBar: ProgressBar
    @BindView(R.id.normal_pass) lateinit var normalPass: ConstraintLayout

    @BindView(R.id.unique_ticket_view) lateinit var uniqueTicketView: ConstraintLayout
    @BindView(R.id.text_unique_ticket_title) lateinit var textUniqueTicketTitle: TextView
    @BindView(R.id.text_ut_dates) lateinit var textUTDates: TextView
    @BindView(R.id.text_ut_code) lateinit var textUTCode: TextView
    @BindView(R.id.text_ut_type) lateinit var textUTType: TextView
    @BindView(R.id.button_ut_use) lateinit var buttonUTUse: TransparentLittleButton

    /**
     * Whether the journey list is open. Only the see-journeys click flips it, and the same value
     * is read on the next click.
     */
    private var expanded = false

    /**
     * The click lambdas read this field when they run rather than copying it at bind time, so a
     * recycled holder acts on the pass it currently shows.
     */
    private var pass: PassItem? = null

    private fun updateNormalPassColor() {
        val holderName = pass?.holderName
        // The background switches to bg_solidary only when holderName equals "9". Any other value,
        // or null, falls back to white.
        if (!holderName.isNullOrEmpty() && holderName == "9") {
            normalPass.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_solidary))
        } else {
            normalPass.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_default_white))
        }
    }

    private fun setupCancelButton() {
        textCancel.paintFlags = textCancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        textCancel.setOnClickListener { editPassesListener.onCancelPass(pass) }
        // The link is visible only when all three hold: passengerCount is 0, isExpired on the
        // currency value returns true, and barcode is not "75". A null pass makes the first
        // comparison false, so the link is hidden.
        if (pass?.passengerCount == 0 && isExpired(pass?.currency) && pass?.barcode != "75") {
            textCancel.visibility = View.VISIBLE
        } else {
            textCancel.visibility = View.GONE
        }
    }

    private fun updateValidityText() {
        when (pass?.subtitle) {
            "87", "88" -> textDate.text = "Vigencia 30 días desde el primer viaje"
            "71" -> textDate.text = "Vigencia 365 días desde el primer viaje"
            else -> {
                val resource = context.resources.getString(R.string.validity_valid_until)
                // The validity_valid_until resource takes pass.currency as its argument. For
                // subtitles "87", "88" and "71", a fixed Spanish text is shown instead.
                textDate.text = String.format(resource, pass?.currency)
            }
        }
    }

    private fun setupUsePassButton() {
        // Uses the same holderName "9" test as the card color, so the button switches to a
        // transparent style on the bg_solidary background.
        if (!pass?.holderName.isNullOrEmpty() && pass?.holderName == "9") {
            buttonUsePass.setCustomBackground(R.drawable.rounded_button_whitetransparent_background)
            buttonUsePass.setTextColor(ContextCompat.getColor(context, R.color.bg_default_white))
        } else {
            buttonUsePass.setCustomBackground(R.drawable.rounded_button_primary_background)
            buttonUsePass.setTextColor(ContextCompat.getColor(context, R.color.bg_btn_white))
        }
        buttonUsePass.setOnClickListener { editPassesListener.onUseVoucher(pass?.pass) }
    }

    /**
     * Shows the normal card and hides the single-ticket card first, then fills each part of the
     * normal card.
     */
    private fun bindNormalPass() {
        normalPass.visibility = View.VISIBLE
        uniqueTicketView.visibility = View.GONE
        updateNormalPassColor()
        updateTitle()
        updateProgress()
        updateValidityText()
        updateRemainingTickets()
        setupUsePassButton()
        setupCancelButton()
        updateSeeJourneys()
    }

    private fun updateProgress() {
        // The holderName "9" case hides the bar entirely, so it skips both the max and progress
        // assignments.
        if (!pass?.holderName.isNullOrEmpty() && pass?.holderName == "9") {
            progressBar.visibility = View.GONE
        } else {
            when (pass?.subtitle) {
                "10", "87", "88", "89" -> {
                    progressBar.visibility = View.VISIBLE
                    // For these subtitles the bar is shown full by setting progress to the bar's
                    // current max.
                    progressBar.progress = progressBar.max
                }
                else -> {
                    progressBar.visibility = View.VISIBLE
                    // Example: seatCount 10 and tripCount 3 give max 10 and progress 3, so the bar
                    // is 30% full. A null count falls back to 0.
                    progressBar.max = pass?.seatCount ?: 0
                    progressBar.progress = pass?.tripCount ?: 0
                }
            }
        }
    }

    private fun updateSeeJourneys() {
        // With no bonuses the link and list are hidden and any previous rows are cleared.
        if (pass?.bonuses != null && pass?.bonuses?.isNotEmpty()!!) {
            seeJourneys.visibility = View.VISIBLE
            // With two bonuses the label becomes the seen_journeys string followed by " (2)".
            seeJourneys.text = context.getString(R.string.seen_journeys) + " (${pass?.bonuses?.size})"
            seeJourneys.paintFlags = textCancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            seeJourneys.setOnClickListener {
                if (expanded) {
                    viewListJourneys.visibility = View.GONE
                    seeJourneys
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue, 0)
                } else {
                    // Logged only when opening the list, not when collapsing it.
                    analytics.logEvent("interaction", analytics.buildInteractionBundle("Mis bonos", "CTA ver viajes usados", "Icono flecha"))
                    viewListJourneys.visibility = View.VISIBLE
                    seeJourneys
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0)
                }
                expanded = !expanded
            }
            // The rows are inflated here even while the list stays collapsed, so opening it only
            // changes visibility.
            bindJourneyList(pass?.bonuses)
        } else {
            seeJourneys.visibility = View.GONE
            viewListJourneys.visibility = View.GONE
            viewListJourneys.removeAllViews()
        }
    }

    private fun updateTitle() {
        textTitle.text = pass?.origin
    }

    private fun updateRemainingTickets() {
        if (!pass?.holderName.isNullOrEmpty() && pass?.holderName == "9") {
            textRemainingTickets.visibility = View.GONE
        } else {
            textRemainingTickets.visibility = View.VISIBLE
            when (pass?.subtitle) {
                "10", "87", "88", "89" -> {
                    // For these subtitles the line shows the passenger count instead of trips out
                    // of seats.
                    textRemainingTickets.text = context.getString(R.string.passengers) + " " + pass?.passengerCount
                }
                else -> {
                    val resource = context.resources.getString(R.string.remaining_tickets)

                    // The remaining_tickets resource receives tripCount then seatCount. For
                    // example, 3 and 10 are passed in that order.
                    textRemainingTickets.text = String.format(resource, pass?.tripCount, pass?.seatCount)

                }
            }
        }
    }

    private fun bindUniqueTicket() {
        normalPass.visibility = View.GONE
        uniqueTicketView.visibility = View.VISIBLE
        // The locator label, lead passenger name and first surname are joined by string
        // concatenation, so a null part appears as the text null.
        textUniqueTicketTitle.text = context.getString(R.string.unique_ticket_locator) + " | " + pass?.pass?.leadPassenger?.name + " " + pass?.pass?.leadPassenger?.firstSurname
        textUTDates.text = "${pass?.pass?.dateFrom} - ${pass?.pass?.dateTo}"
        textUTCode.text = pass?.pass?.codeSecurityBu
        textUTType.text = pass?.pass?.serviceNameType
        // This button always gets the transparent white style, unlike the normal card's button,
        // which depends on holderName.
        buttonUTUse.setCustomBackground(R.drawable.rounded_button_whitetransparent_background)
        buttonUTUse.setTextColor(ContextCompat.getColor(context, R.color.bg_default_white))
        buttonUTUse.setOnClickListener {
            editPassesListener.onUseVoucher(pass?.pass)
        }
    }

    private fun bindJourneyList(passesRedeem: ArrayList<BonusRedeemModel>?) {
        // Clears rows from the previously bound pass before adding the current ones, so rows are
        // not duplicated on rebind.
        viewListJourneys.removeAllViews()
        (passesRedeem ?: arrayListOf()).forEach { bonusRedeem ->
            val view = View.inflate(context, R.layout.element_logbooks_info, null) as ConstraintLayout
            //Locator
            val locatorTextView = view.findViewById<TextView>(R.id.text_view_locator_title)
            locatorTextView.text = context.getString(R.string.generic_locator, bonusRedeem.locator)
            //Promotional code
            val textViewPromotionalCode = view.findViewById<TextView>(R.id.text_view_promotional_code)
            textViewPromotionalCode.text = context.getString(R.string.promotional_code, bonusRedeem.promotionalCode)
            //OUT
            val outDate = bonusRedeem.departureDate
            // The outbound line stays in its layout default state unless departureDate is
            // non-empty. The return line below follows the same rule.
            if (!outDate.isNullOrEmpty()) {
                val textViewOut = view.findViewById<TextView>(R.id.text_view_out)
                textViewOut.visibility = View.VISIBLE
                // The date string is parsed with the FORMAT_DATE_ISO_ES pattern and then formatted
                // by uiDate, and the time is appended unchanged after " - ".
                val dateOut = DateModel(bonusRedeem.departureDate, FormatDateModel.FORMAT_DATE_ISO_ES)
                // The runs of spaces pad the label before the date, and the outbound and return
                // lines use different widths.
                textViewOut.text = context.getString(R.string.text_go_start) + "                   " +
                        "${uiDate.formatTitleDate(dateOut.date)} - ${bonusRedeem.departureTime}"
            }
            //RETURN
            val returnDate = bonusRedeem.returnDate
            if (!returnDate.isNullOrEmpty()) {
                val textViewReturn = view.findViewById<TextView>(R.id.text_view_return)
                textViewReturn.visibility = View.VISIBLE
                val dateReturn = DateModel(bonusRedeem.returnDate, FormatDateModel.FORMAT_DATE_ISO_ES)
                textViewReturn.text = context.getString(R.string.text_back_start) + "         " +
                        "${uiDate.formatTitleDate(dateReturn.date)} - ${bonusRedeem.returnTime}"
            }
            viewListJourneys.addView(view)
        }
    }

    //region: COMPROBACIÓN DE CANCELABLE
    private fun isExpired(toDate: String?): Boolean {
        // Returns true when today is before the date parsed from toDate, with the time of day
        // ignored.
        val dateEnd = DateModel(toDate, FormatDateModel.FORMAT_DATE_ISO_ES)
        val dateNow = DateModel()
        return dateNow.beforeWithoutTime(dateEnd)
    }
    //endregion

    override fun bind(element: PassItem) {
        // Stored before any helper runs, because every helper reads pass instead of taking the
        // element as a parameter.
        pass = element
        // Subtitles "13" and "14" use the single-ticket card. Every other value, including null,
        // uses the normal card.
        when (element.subtitle) {
            "13", "14" -> bindUniqueTicket()
            else -> bindNormalPass()
        }
    }
}
