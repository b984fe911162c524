/*
 * Shows a dialog where the user edits a journey search (origin, destination, outbound and return
 * dates, passengers and promotional code) and returns the edited BookingModel to the
 * OpenReturnJourneyView listener on Save. createView must run first, because it inflates the
 * layout and binds the lateinit views through ButterKnife. Then bindBooking stores the model and
 * fills every field through bindListeners. The station selectors, calendars and passenger modal
 * report back through the public on…Selected and updatePassengers methods. Each of those writes
 * straight into the shared bookingModel and redraws only its own field.
 */
package com.daltetra.alsa.modules.journeys.presentation.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.Navigator
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel
import com.daltetra.alsa.modules.booking.presentation.views.promotionalcode.PromotionalCodeModalDialog
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal

import app.di.dialogs.OpenReturnJourneyView
import app.factory3.DateRangeFactory
import app.factory3.PassengerLabels
import app.format.DateFormatter
import app.format.StringUtils
import app.tracking.AnalyticsTracker
import app.travel.dates.TripDates

import datetime.DateTimeService

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog

import java.util.Date

class EditableSearchDialog(
    context: Context,
    private val listener: OpenReturnJourneyView,
    private val uiDate: DateFormatter,
    private val dateTimeService: DateTimeService,
    private val navigator: Navigator,
    private val factory: DateRangeFactory,
    private val typesPassengerSelectorModal: TypesPassengerSelectorModal,
    private val promotionalCodeModalDialog: PromotionalCodeModalDialog,
    private val analytics: AnalyticsTracker
) : BaseDialog(context, R.style.MyDialogTheme) {
    /**
     * Filled by ButterKnife.bind in createView; reading any of these views before that throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.buttonBack)
    lateinit var buttonBack: TextView

    @BindView(R.id.buttonSave)
    lateinit var buttonSave: TextView

    @BindView(R.id.imgReverse)
    lateinit var imgReverse: TextView

    @BindView(R.id.inputOrigin)
    lateinit var inputOrigin: TextView

    @BindView(R.id.inputDestination)
    lateinit var inputDestination: TextView

    @BindView(R.id.inputOutboundDate)
    lateinit var inputOutboundDate: TextView

    @BindView(R.id.inputReturnDate)
    lateinit var inputReturnDate: TextView

    @BindView(R.id.imageRemoveReturnDate)
    lateinit var imageRemoveReturnDate: ImageView

    @BindView(R.id.inputPassengers)
    lateinit var inputPassengers: TextView

    @BindView(R.id.containerPromotionCodeSelected)
    lateinit var containerPromotionCodeSelected: LinearLayout

    @BindView(R.id.inputPromotionalCode)
    lateinit var inputPromotionalCode: TextView

    @BindView(R.id.inputPromotionalCodeSelected)
    lateinit var inputPromotionalCodeSelected: TextView

    @BindView(R.id.imageRemovePromoCode)
    lateinit var imageRemovePromoCode: TextView

    /**
     * This is the caller's own instance, not a copy, so every edit lands on it at once. Pressing
     * Back hides the dialog but does not undo changes already made to it.
     */
    private lateinit var bookingModel: BookingModel

    /**
     * Picks the first matching case. If the model passes isValidDepartureDate for today, the
     * formatted returnDate is shown even when the booking is also open return. Otherwise an open
     * return shows its label. Any other state shows the grey "search return" prompt with an add
     * icon.
     */
    private fun refreshReturnDate() {
        when {
            bookingModel.isValidDepartureDate(dateTimeService.getCurrentDate()) -> {
                inputReturnDate.setTextColor(ContextCompat.getColor(context, R.color.alsa_blue))
                inputReturnDate.text = uiDate.formatMonthNoDot(bookingModel.returnDate)
                imageRemoveReturnDate.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_border_blue_piker))
            }

            bookingModel.isOpenReturn() -> {
                inputReturnDate.setTextColor(ContextCompat.getColor(context, R.color.alsa_blue))
                inputReturnDate.text = context.getString(R.string.title_date_return_open)
                imageRemoveReturnDate.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_border_blue_piker))
            }
            else -> {
                inputReturnDate.setTextColor(ContextCompat.getColor(context, R.color.alsa_hint_grey))
                inputReturnDate.text = context.getString(R.string.title_date_return_search)
                imageRemoveReturnDate.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_border_grey_piker))
            }
        }
    }

    /**
     * Opens the departure-station selector; its result is expected back through
     * onOriginStationSelected.
     */
    private fun openOriginSearch() {
        navigator.openDepartStationSelectorBothTrue(context)
    }

    /**
     * Although wired to the destination field, this opens the arrive-station selector and passes
     * the current departFrom, which may be null.
     */
    private fun openOriginSelector() {
        navigator.openArriveStationSelectorModal(context, bookingModel.departFrom, true)
    }

    /**
     * Passes the current outbound and return dates in RETURN mode, plus a true flag that the
     * outbound calendar does not send.
     */
    private fun openReturnCalendar() {
        navigator.openEndCalendarBooking(
            context, buildReturnSearchParams(), CalendarBookingActivity.CalendarBookingMode.RETURN, true
        )
    }

    private fun openOutboundCalendar() {
        navigator.openStartCalendarBookingModal(
            context, buildOutboundSearchParams(), CalendarBookingActivity.CalendarBookingMode.OUTGOING
        )
    }

    /**
     * An empty string is the "no code" state for setPromotionCode, not a code value.
     */
    private fun clearPromotionCode() {
        setPromotionCode("")
    }

    /**
     * Drops both a chosen return date and an open return, going back to a one-way search, then
     * redraws the return field from the new state.
     */
    private fun clearReturnDate() {
        bookingModel.bookingType = TypeJourney.OUTBOUND_JOURNEY
        bookingModel.returnDate = null
        refreshReturnDate()
    }

    /**
     * After the model swaps its stations, only non-null stations are relabelled. If one side is
     * null, its view keeps its previous text.
     */
    private fun reverseStations() {
        bookingModel.changeStations()
        if (bookingModel.departFrom != null) {
            inputOrigin.text = StringUtils.toTitleCase(bookingModel.departFrom!!.name)
        }
        if (bookingModel.arriveTo != null) {
            inputDestination.text = StringUtils.toTitleCase(bookingModel.arriveTo!!.name)
        }
    }

    /**
     * If PassengerLabels produces an empty summary, it falls back to "1 " plus the localized adult
     * title, for example "1 Adult".
     */
    private fun showPassengerSummary(passengerBookingModel: PassengerBookingModel) {
        var summary = PassengerLabels.buildPassengerSummary(passengerBookingModel, context.resources)
        if (summary.isEmpty()) {
            summary = "1 " + context.getString(R.string.title_adult)
        }
        inputPassengers.text = summary
    }

    /**
     * Keeps the model and the two views in step. With a code, the prompt is blanked and the code
     * container is shown. With an empty string, the prompt returns and the container is hidden.
     */
    private fun setPromotionCode(promotionalCode: String) {
        bookingModel.promotionCode = promotionalCode
        if (promotionalCode.isEmpty()) {
            inputPromotionalCode.text = context.getString(R.string.title_search_promotional_code)
            inputPromotionalCodeSelected.text = ""
            containerPromotionCodeSelected.visibility = View.GONE
        } else {
            inputPromotionalCode.text = ""
            inputPromotionalCodeSelected.text = promotionalCode
            containerPromotionCodeSelected.visibility = View.VISIBLE
        }
    }

    /**
     * Only a confirmed selection changes the booking; a cancelled selection leaves the passengers
     * as they were.
     */
    private fun listenPassengerSelector() {
        typesPassengerSelectorModal.setSelectionListener(object : TypesPassengerSelectorModal.SelectionListener {
            override fun notifySelected(
                passengerBookingModel: PassengerBookingModel,
                generalPassengersTypes: List<TypePassengerModel>
            ) {
                updatePassengers(passengerBookingModel, generalPassengersTypes)
            }

            override fun notifyCancelled() = Unit

            fun notifyClosed() = Unit
        })
    }

    /**
     * A code already on the model is shown at once. A null or empty code leaves the views as
     * inflated.
     */
    private fun setupPromotionCode() {
        if (bookingModel.promotionCode != null && bookingModel.promotionCode!!.isNotEmpty()) {
            inputPromotionalCode.text = ""
            inputPromotionalCodeSelected.text = bookingModel.promotionCode
            containerPromotionCodeSelected.visibility = View.VISIBLE
        }

        promotionalCodeModalDialog.setListener(object : PromotionalCodeModalDialog.PromotionalCodeListener {
            override fun onCodeSubmitted(promotionalCode: String) {
                applyPromotionCode(promotionalCode)
            }

            // Cancelling the code modal clears any code already applied, rather than keeping the
            // previous one.
            override fun onCancelled() {
                applyPromotionCode("")
            }

            fun onClosed() = Unit
        })
    }

    /**
     * Fills each field from the model and attaches its click handler. Origin and destination start
     * from the model's city names, while later station selections show station names.
     */
    private fun bindListeners() {
        inputOrigin.text = StringUtils.toTitleCase(bookingModel.originCityName)
        inputOrigin.setOnClickListener {
            openOriginSearch()
        }

        inputDestination.text = StringUtils.toTitleCase(bookingModel.destinationCityName)
        inputDestination.setOnClickListener {
            openOriginSelector()
        }

        imgReverse.setOnClickListener {
            reverseStations()
        }

        inputOutboundDate.text = uiDate.formatMonthNoDot(bookingModel.departureDate)
        inputOutboundDate.setOnClickListener {
            openOutboundCalendar()
        }

        refreshReturnDate()
        inputReturnDate.setOnClickListener {
            openReturnCalendar()
        }

        // The add icon is set after clearReturnDate, so it replaces whichever icon
        // refreshReturnDate just chose.
        imageRemoveReturnDate.setOnClickListener {
            clearReturnDate()
            imageRemoveReturnDate.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_border_grey_piker))
        }

        listenPassengerSelector()
        showPassengerSummary(bookingModel.passengersBooking)
        inputPassengers.setOnClickListener {
            showPassengers(bookingModel.passengersBooking)
        }

        setupPromotionCode()

        inputPromotionalCode.setOnClickListener {
            promotionalCodeModalDialog.show()
        }

        imageRemovePromoCode.setOnClickListener {
            clearPromotionCode()
        }
    }

    /**
     * It can run before bindBooking. In that case only the label changes, and bindBooking later
     * overwrites it with originCityName while the station is lost.
     */
    fun onOriginStationSelected(originStation: StationModel) {
        // The booking may not be bound yet
        if (::bookingModel.isInitialized) {
            bookingModel.departFrom = originStation
        }
        inputOrigin.text = StringUtils.toTitleCase(originStation.name)
    }

    /**
     * Same unbound case as the origin: the destination station is kept only once a booking is
     * bound.
     */
    fun onDestinationStationSelected(destinationStation: StationModel) {
        // The booking may not be bound yet
        if (::bookingModel.isInitialized) {
            bookingModel.arriveTo = destinationStation
        }
        inputDestination.text = StringUtils.toTitleCase(destinationStation.name)
    }

    /**
     * Builds the calendar range from today to the date given by add(6) on a calendar of today,
     * with the current departure date and no return date.
     */
    private fun buildOutboundSearchParams(): TripDates {
        val today = dateTimeService.getCurrentDate()
        return factory.create(
            today,
            dateTimeService.calendarOf(today).add(6).toDate(),
            bookingModel.departureDate,
            null
        )
    }

    /**
     * Same range as the outbound search, but it also carries the current return date, which may be
     * null.
     */
    private fun buildReturnSearchParams(): TripDates {
        val today = dateTimeService.getCurrentDate()
        return factory.create(
            today,
            dateTimeService.calendarOf(today).add(6).toDate(),
            bookingModel.departureDate,
            bookingModel.returnDate
        )
    }

    override fun createView(): View {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_view_editable_search, null, false)
        ButterKnife.bind(this, dialogView)
        return dialogView
    }

    /**
     * Needs the views bound by createView. It replaces the stored model and re-wires every
     * handler, so calling it again rebinds the dialog to a new booking.
     */
    @SuppressLint("SetTextI18n")
    fun bindBooking(bookingModel: BookingModel) {
        setCancelable(true)
        this.bookingModel = bookingModel
        buttonBack.setOnClickListener {
            onCancelClicked(view = it)
        }

        // Logs the save interaction, hands the mutated model to the listener, then hides the
        // dialog. Back skips the first two steps.
        buttonSave.setOnClickListener {
            analytics.logEvent(
                "interaction",
                analytics.buildInteractionBundle(
                    "Busqueda editable",
                    "Guardar",
                    buttonSave.text.toString()
                )
            )
            listener.onBookingSelected(bookingModel)
            onCancelClicked(view = it)
        }

        // Logs only cancels that go through the dialog's cancel path (setCancelable(true) enables
        // them); Back and Save do not trigger this.
        dialog.setOnCancelListener {
            analytics.logEvent(
                "interaction",
                analytics.buildInteractionBundle(
                    "Busqueda editable",
                    "Click fuera pantalla",
                    ""
                )
            )
        }

        bindListeners()
    }

    /**
     * Hands the current passengers to the modal; its result comes back through the listener set in
     * listenPassengerSelector.
     */
    fun showPassengers(passengerBookingModel: PassengerBookingModel) {
        typesPassengerSelectorModal.bindBookingSnapshot(passengerBookingModel)
    }

    /**
     * Replaces the whole passenger object, then attaches the general passenger types to the new
     * instance before redrawing the summary.
     */
    fun updatePassengers(
        passengerBookingModel: PassengerBookingModel,
        generalPassengersTypes: List<TypePassengerModel>
    ) {
        bookingModel.passengersBooking = passengerBookingModel
        bookingModel.passengersBooking.generalPassengersTypes = generalPassengersTypes
        showPassengerSummary(passengerBookingModel = bookingModel.passengersBooking)
    }

    /**
     * Sets the open-return state and draws its label directly instead of going through
     * refreshReturnDate.
     */
    fun onOpenReturnSelected() {
        bookingModel.bookingType = TypeJourney.OPEN_RETURN_JOURNEY
        bookingModel.returnDate = null
        inputReturnDate.setTextColor(ContextCompat.getColor(context, R.color.alsa_blue))
        inputReturnDate.text = context.getString(R.string.title_date_return_open)
        imageRemoveReturnDate.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_border_blue_piker))
    }

    /**
     * A new outbound date always resets the return leg. Any return date or open return is dropped
     * and the type becomes OUTBOUND_JOURNEY.
     */
    fun onOutboundDateSelected(startDate: Date) {
        bookingModel.departureDate = startDate
        inputOutboundDate.text = uiDate.formatMonthNoDot(startDate)
        clearReturnDate()
    }

    /**
     * Choosing a date turns the booking into OUTBOUND_RETURN_JOURNEY, replacing a one-way or
     * open-return state.
     */
    fun onReturnDateSelected(returnDate: Date) {
        bookingModel.bookingType = TypeJourney.OUTBOUND_RETURN_JOURNEY
        bookingModel.returnDate = returnDate
        inputReturnDate.setTextColor(ContextCompat.getColor(context, R.color.alsa_blue))
        inputReturnDate.text = uiDate.formatMonthNoDot(returnDate)
        imageRemoveReturnDate.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_border_blue_piker))
    }

    /**
     * Back and Save both end here and only hide the dialog.
     */
    private fun onCancelClicked(view: View) {
        hide()
    }

    /**
     * Both the submit and the cancel callbacks of the code modal route through here.
     */
    private fun applyPromotionCode(code: String) {
        setPromotionCode(code)
    }
}
