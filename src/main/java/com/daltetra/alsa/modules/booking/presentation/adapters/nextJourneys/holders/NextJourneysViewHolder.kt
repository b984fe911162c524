/*
 * Fills one row of the upcoming-journeys list from a BookingItem. bind stores the item, then
 * bindViews formats the outbound date and picks between a times block and an arrow icon by origin
 * code. It also title-cases both city names and attaches the ticket button handler. That handler
 * reads the stored item only when clicked, logs an analytics interaction and asks the presenter to
 * show the journey's info.
 */
package com.daltetra.alsa.modules.booking.presentation.adapters.nextJourneys.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import app.format.DateFormatter
import app.format.StringUtils
import app.ticket.model.ChoiceItem
import app.tracking.AnalyticsTracker

import com.daltetra.alsa.R
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.booking.presentation.BookingPresenter

import datetime.DateTimeService
import adapters.BaseViewHolder
import journey.BookingItem

class NextJourneysViewHolder<P : BookingItem>(
    view: View, private val presenter: BookingPresenter,
    private val uiDate: DateFormatter,
    private val dateTimeService: DateTimeService,
    private val analytics: AnalyticsTracker
) : BaseViewHolder<P>(view) {

    companion object

    /**
     * Set only by bind and null before the first call; the click handler reads this field at click
     * time, so it acts on the most recently bound item.
     */
    private var model: P? = null

    @JvmField
    @BindView(R.id.textOutboundDate)
    var textOutboundDate: TextView? = null

    @JvmField
    @BindView(R.id.iconArrowCities)
    var iconArrowCities: ImageView? = null

    @JvmField
    @BindView(R.id.viewOutboundTimeJourney)
    var viewOutboundTimeJourney: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.viewReturnTimeJourney)
    var viewReturnTimeJourney: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.viewOriginName)
    var viewOriginName: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.viewDestinationName)
    var viewDestinationName: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.buttonTicket)
    var btnTicket: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.viewTimes)
    var viewTimes: ConstraintLayout? = null

    // Journeys from these origins are shown without departure/return times
    private fun isSpecialOrigin(originCode: String): Boolean =
        Integer.parseInt(originCode) == BookingModel.STATION_CODE_NAUTIC_DRASSANES || Integer.parseInt(originCode) == BookingModel.STATION_CODE_NAUTIC_MOLL

    private fun bindViews() {
        // The outbound date string is parsed with the day/month/year pattern, then reformatted for
        // display.
        val date =
            dateTimeService.parseDate(model?.outboundDate, "dd/MM/yyyy")

        textOutboundDate?.text = uiDate.formatMonthNoDot(date)

        // A missing code becomes "-1" so Integer.parseInt still receives a number; any non-numeric
        // origin code makes parseInt throw.
        val originCode = model?.originCode ?: "-1"
        // Both branches set both visibilities because a recycled holder would otherwise keep the
        // previous row's state.
        if (isSpecialOrigin(originCode)) {
            viewTimes?.visibility = View.GONE
            iconArrowCities?.visibility = View.VISIBLE
        } else {
            viewTimes?.visibility = View.VISIBLE
            iconArrowCities?.visibility = View.GONE
            viewOutboundTimeJourney?.text = model?.outboundTime
            viewReturnTimeJourney?.text = model?.returnTime
        }
        viewOriginName?.text = StringUtils.toTitleCase(model?.originName)
        viewDestinationName?.text = StringUtils.toTitleCase(model?.destinationName)
        // Registered again on every bind, replacing the listener from the earlier item.
        btnTicket?.setOnClickListener {
                // Logs an interaction for the Home screen with the button's current text as the
                // label.
                analytics.logEvent(
                    "interaction",
                    analytics.buildInteractionBundle(
                        "Home",
                        "CTA ver viaje",
                        btnTicket?.text.toString()
                    )
                )
            // The ChoiceItem carries the code and name, with the raw outbound date string as the
            // selected option and the outbound time as its label.
            presenter.showInfo(
                ChoiceItem(
                    model?.code,
                    model?.name
                ).apply {
                    selectedOption = model?.outboundDate
                    selectedLabel = model?.outboundTime
                }
            )
        }
    }

    override fun bind(model: P) {
        this.model = model
        bindViews()
    }
}
